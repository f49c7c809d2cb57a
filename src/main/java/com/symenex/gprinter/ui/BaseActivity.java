/*
 * Common base for the app's screens. onCreate sets a base layout holding a toolbar and a root
 * LinearLayout, and the overridden setContentView methods add each subclass layout into that root
 * instead of replacing it. Each instance joins a static list of live activities, registers a
 * Bluetooth ACL-disconnect receiver, and starts and binds the GP print service; onDestroy undoes
 * the registration, binding and list entry. The connect-status receiver is registered in onResume
 * and unregistered in onPause, so it is active only while the screen is in the foreground.
 */
package com.symenex.gprinter.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.analytics.tracking.AnalyticsAgent;
import com.gprinter.aidl.GpService;
import com.gprinter.service.GpPrintService;
import com.symenex.gprinter.App;
import com.symenex.gprinter.R;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    private GpPrintServiceConnection printServiceConnection;
    protected GpService printer;
    MenuItem connectStatusMenuItem;
    private LinearLayout rootLayout;
    private Toolbar toolbar;

    private boolean reconnectFlag;

    App app;

    /**
     * Shared by all subclasses: added in onCreate, removed in onDestroy and walked by
     * finishAllActivities; 15 is only an initial capacity.
     */
    public static List<Activity> activities = new ArrayList<Activity>(15); // 存储生成过的Activity

    StatusListener listener;

    /**
     * Each receiver is created per instance and holds this activity.
     */
    private BroadcastReceiver connectStatusReceiver = new ConnectStatusReceiver(this);

    protected BroadcastReceiver printerStatusReceiver = new PrinterStatusReceiver(this);

    protected BroadcastReceiver bluetoothDisconnectReceiver = new BluetoothDisconnectReceiver(this);


    private void bindPrintService() {
        printServiceConnection = new GpPrintServiceConnection(this);
        Intent intent = new Intent(this, GpPrintService.class);
        // Started as well as bound, so the service can outlive the binding; with BIND_AUTO_CREATE
        // alone it would live only while bound.
        startService(intent);
        bindService(intent, printServiceConnection, Context.BIND_AUTO_CREATE);

    }


    private void registerConnectReceiver() {
        // Custom action string; senders must broadcast exactly this action to reach
        // connectStatusReceiver.
        IntentFilter filter = new IntentFilter("action.connect.status");
        registerReceiver(connectStatusReceiver, filter);
    }


    private void initToolbar(){
        toolbar = findViewById(R.id.toolbar);
        // Layouts without R.id.toolbar keep whatever action bar the theme provides.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

    }

    protected void registerBluetoothReceiver() {
        IntentFilter filter = new IntentFilter("android.bluetooth.device.action.ACL_DISCONNECTED");
        registerReceiver(bluetoothDisconnectReceiver, filter);
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    /**
     * 关闭所有已新建activiy，并杀死进程
     */
    protected void finishAllActivities(){
        for (Activity activity: activities){
            activity.finish();
        }
        // finish() only schedules each activity to close, and the process is then killed right
        // away, so nothing after this call runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super directly so that the base layout itself becomes the content; the overrides
        // below would try to add it into the root instead.
        super.setContentView(R.layout.activity_base);
        Log.d("Build.VERSION.SDK_INT " , "" + Build.VERSION.SDK_INT);
        if(android.os.Build.VERSION.SDK_INT >= 19){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The translucent-status flag is ORed into the existing window flags on API 19 and
            // above.
            lp.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | lp.flags);
        }

        activities.add(this);
        initToolbar();
        registerBluetoothReceiver();
        bindPrintService();
        app = (App) getApplication();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_base, menu);
        connectStatusMenuItem = menu.findItem(R.id.action_connect_status);
        // Clicks on the connect-status item go to a listener that holds this activity.
        connectStatusMenuItem.setOnMenuItemClickListener(new ConnectStatusMenuClickListener(this));
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this depends on onCreate having registered it.
        unregisterReceiver(bluetoothDisconnectReceiver);
        // Null only if onCreate never reached bindPrintService.
        if (printServiceConnection != null) {
            unbindService(printServiceConnection);
        }
        activities.remove(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Balanced with the registration in onResume, so the receiver is registered at most once
        // per visible period.
        unregisterReceiver(connectStatusReceiver);
       AnalyticsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerConnectReceiver();
        reconnectFlag = false;
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent so that setContentView(View) can add the view into the root
        // layout.
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // Looks up the root of the base layout set in onCreate; if it is not found, the view is
        // not added.
        rootLayout = findViewById(R.id.root_linearlayout);
        if (rootLayout != null) {
            rootLayout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The toolbar is looked up again after the subclass layout has been added.
            initToolbar();
        }
    }

}
