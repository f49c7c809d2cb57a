package com.symenex.gprinter;

import com.kongzue.dialogx.DialogX;
import com.symenex.base.base.AppModuleConfig;
import com.symenex.data.DataRepository;
import com.symenex.umeng.Umeng;

import app.config.AppRepository;

/**
 * The one Application class. Older screens cast it to GprinterApp or read the connection state
 * fields below; the current app needs its repositories, modules and dialogs set up here, before
 * the first screen opens.
 */
public class App extends GprinterApp {
    /** Connection state texts and the connected printer shown by the older screens' menus. */
    public String connectStatus;
    public String connectStatusText;
    public String connectionStatus;
    public String connectedPrinter;

    @Override
    public void onCreate() {
        super.onCreate();
        AppRepository.INSTANCE.init(this);
        DataRepository.INSTANCE.init(this);
        AppModuleConfig.INSTANCE.initAppModules(this);
        DialogX.init(this);
        Umeng.init(this);
    }
}
