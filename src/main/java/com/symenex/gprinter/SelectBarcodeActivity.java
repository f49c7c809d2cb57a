/*
 * Shows an expandable list of barcode types, with a title bar that reports the printer connection
 * state. onCreate builds the views first, then reads the app and its connected device name,
 * registers a receiver for printer status and Bluetooth disconnect broadcasts, and repaints the
 * title from the state stored in the app. onDestroy unregisters that receiver. The sample data and
 * URL for a group are looked up by group position through getBarcodeSample and getBarcodeUrl.
 */
package com.symenex.gprinter;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.printer.sdk.PrinterBroadcasts;

public class SelectBarcodeActivity extends Activity {
    private GprinterApp app=null;
    /**
     * Set from the app's connected device name in onCreate and appended to the title when the
     * state is 3.
     */
    String bluetoothAddress=null;
    private TextView titleText;
    private int connectionState;
    private BarcodeDisconnectReceiver receiver=null;
    
    /**
     * The left title is set once to the screen name; titleText then keeps the right title, which
     * setConnectionState rewrites.
     */
    private void initViews() {
        titleText = findViewById(R.id.titel_left_text);
        titleText.setText(R.string.select_barcode_type);
        titleText = findViewById(R.id.titel_right_text);
        ExpandableListView elv = this.findViewById(R.id.elvBarcode);
        BarcodeListAdapter adapter = new BarcodeListAdapter (this);
        elv.setAdapter(adapter);
        elv.setOnChildClickListener(new BarcodeClickListener(this));
    }

    /**
     * Uses the same codes as the printer setup screen: 0 not connected, 2 connecting, 3 connected
     * with the device name appended, while other codes change no text. The code is stored and
     * written back to the app in every case, so app must be set first.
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
     * Returns the sample text for a group position from 0 to 6, and null for any other position.
     */
    public String getBarcodeSample(int groupPosition) {
        String barcodedSample=null;
        switch(groupPosition) {
        case 0:
            barcodedSample="123456789012";
            break;
        case 1:
            barcodedSample="1234567";
            break;
        case 2:
            barcodedSample="12345678901";
            break;
        case 3:
            barcodedSample="GPF16";
            break;
        case 4:
            barcodedSample="PrintDemo";
            break;
        case 5:
            barcodedSample="A12345678A";
            break;
        case 6:
            barcodedSample="1234567890";
            break;
        }
        return barcodedSample;
    }

    /**
     * Only group 0 has a URL; every other position returns null.
     */
    public String getBarcodeUrl(int groupPosition) {
        String barcodedUrl=null;
        switch(groupPosition) {
        case 0:
            barcodedUrl="www.barcode-sample.example";
            break;
        default:
            break;
        }
        return barcodedUrl;
    }
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_select_barcode);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_titel);
        // Runs before app is set, which works because initViews does not use app.
        // setConnectionState below needs both the views and app, so it comes last.
        initViews();
        app=(GprinterApp)getApplication();
        bluetoothAddress=app.getConnectDeviceName();
        receiver = new BarcodeDisconnectReceiver(this);
        // Register for printer status and Bluetooth disconnect broadcasts
        IntentFilter filter = new IntentFilter(PrinterBroadcasts.ACTION_DEVICE_STATUS);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(receiver, filter);
        connectionState=app.getConnectState();
        setConnectionState(connectionState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("SelectBarcodeActivity", "onDestroy");
        unregisterReceiver(receiver);
    }}
