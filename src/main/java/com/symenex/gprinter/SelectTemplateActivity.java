/*
 * Shows the label templates as a list of images, with a title bar that reports the printer
 * connection state. initViews binds a SimpleAdapter to the list from buildTemplateList and
 * attaches click and long-click listener classes. onCreate then reads the connection state and
 * device name from the app, registers a receiver for printer status and Bluetooth disconnect
 * broadcasts, and repaints the title. onDestroy unregisters the receiver.
 */
package com.symenex.gprinter;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.printer.sdk.PrinterBroadcasts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectTemplateActivity extends Activity {
    private GprinterApp app=null;
    String bluetoothAddress=null;
    /**
     * After initViews this holds the right title, which setConnectionState rewrites.
     */
    private TextView titleText;
    private int connectionState;
    private TemplateDisconnectReceiver receiver=null;
    
    private void initViews() {
        titleText = findViewById(R.id.titel_left_text);
        titleText.setText(R.string.select_template);
        titleText = findViewById(R.id.titel_right_text);
        ListView listView=findViewById(R.id.lvSelectTemplate);
        SimpleAdapter adapter=new SimpleAdapter(this, 
                buildTemplateList(),
                R.layout.template_list_item,
                new String[] { "img" },
                new int[] { R.id.ivTemplate });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TemplateItemClickListener (this));
        listView.setOnItemLongClickListener(new TemplateItemLongClickListener (this));        
    }
    
    /**
     * As in the barcode screen, codes 0, 2 and 3 set the title, with 3 appending the device name.
     * The code is stored and written back to the app in every case.
     */
    final void setConnectionState(int state) {
        switch(state) {
        case 0:
            titleText.setText(R.string.not_connected);
            break;
        case 2:
            titleText.setText(R.string.connecting);
            break;
        case 3:
            titleText.setText(R.string.connected);
            titleText.append(bluetoothAddress);
            break;
        }
        connectionState=state;
        app.setConnectState(state);        
    }   

    /**
     * Builds one map per template drawable, holding the resource id under "img", the key the
     * adapter binds to the ImageView ivTemplate. The four entries keep array order, so list
     * position 0 is template0.
     */
    private List buildTemplateList(){
        int template[]={R.drawable.template0, R.drawable.template1, R.drawable.template2, R.drawable.template3};
        List list=new ArrayList();
        Map map=null;
        for(int i=0;i<template.length;i++)
        {
            map = new HashMap();
            map.put("img",template[i]);
            list.add(map);
        }
        return list;
    }
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_select_template);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_titel);
        initViews();
        app=(GprinterApp)getApplication();
        bluetoothAddress=app.getConnectDeviceName();
        receiver = new TemplateDisconnectReceiver(this);
        // Register for printer status and Bluetooth disconnect broadcasts
        IntentFilter filter = new IntentFilter(PrinterBroadcasts.ACTION_DEVICE_STATUS);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(receiver, filter);
        connectionState=app.getConnectState();
        // Called after app and bluetoothAddress are set, since it reads both.
        setConnectionState(connectionState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("SelectTemplateActivity", "onDestroy");
        unregisterReceiver(receiver);
    }

}
