package com.symenex.gprinter;

import com.kongzue.dialogx.DialogX;
import com.symenex.base.base.AppModuleConfig;
import com.symenex.data.DataRepository;
import com.symenex.umeng.Umeng;

import app.config.AppRepository;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The one Application class. Older screens cast it to GprinterApp or read the connection state
 * fields below; the current app needs its repositories, modules and dialogs set up here, before
 * the first screen opens.
 */
public class App extends GprinterApp {
    /** The executor the older screens run their printer tasks on. */
    public static final Executor executor = Executors.newCachedThreadPool();
    /** Connection state text shown by the older screens' menus. */
    public String connectStatus;
    /** Name or address of the printer the older settings screen connected. */
    public String connectedPrinter;

    @Override
    public void onCreate() {
        super.onCreate();
        connectStatus = getString(R.string.str_state_disconnected);
        AppRepository.INSTANCE.init(this);
        DataRepository.INSTANCE.init(this);
        AppModuleConfig.INSTANCE.initAppModules(this);
        DialogX.init(this);
        Umeng.init(this);
    }
}
