/*
 * Lets the user view and change printer settings held in a DeviceParameters object taken from the
 * application's loaded printer settings, and writes them to shared preferences whenever the screen
 * stops. onCreate fetches the DeviceManager from GprinterApp, points the parameters' context at
 * this activity, and registers a receiver for printer status and Bluetooth disconnect broadcasts.
 * It then calls initViews, which fills each spinner from a string array, preselects the stored
 * index and attaches a listener class. The connection state and the views it drives are static
 * fields, so the static setConnectionState works only after onCreate has set app and initViews has
 * bound those views. Port and device choices made in child screens come back through
 * onActivityResult and go straight into the shared parameters.
 */
package com.symenex.gprinter;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.printer.sdk.DeviceManager;
import com.printer.sdk.DeviceParameters;
import com.printer.sdk.ErrorCode;
import com.printer.sdk.ErrorMessages;
import com.printer.sdk.PrinterBroadcasts;

public class PrinterSetupActivity extends Activity {
     /**
      * Read only by setConnectionState, which appends it to the status text and passes it to the
      * app as the connected device name when the state becomes 3.
      */
     static String bluetoothAddress=null;
     /**
      * Set in onCreate before initViews; setConnectionState dereferences it on every call, so
      * calling that method before onCreate throws a NullPointerException.
      */
     static GprinterApp app=null;
     
    /**
     * Static so that setConnectionState can reach it. initViews rebinds it, connectProgress and
     * statusText each time an instance builds its views, so the static method drives the most
     * recently built screen.
     */
    private static Button connectButton=null;
    static ProgressBar connectProgress=null;    
    /**
     * After initViews this points at the right-hand title text, which shows the connection state,
     * not at the left title.
     */
    private static TextView statusText;
    
    private Button portConfigButton=null;
    private TextView cashDrawerLabel=null;
    private TextView beepLabel=null;
    private TextView cutPaperLabel=null;
    private TextView labelSizeLabel=null;
    private TextView labelGapLabel=null;
    private TextView copiesLabel=null;    
    private Spinner labelSizeSpinner=null;
    private Spinner labelGapSpinner=null;
    private Spinner cutPaperSpinner=null;
    private Spinner cashDrawerSpinner=null;
    private Spinner beepSpinner=null;
    EditText copiesEdit=null;
    private BluetoothDisconnectReceiver disconnectReceiver=null;
    DeviceManager deviceManager;
    DeviceParameters deviceParameters;
    /**
     * Holds the codes handled by setConnectionState: 0 not connected, 2 connecting, 3 connected.
     * onDestroy compares it with 3 to decide whether to warn that no printer is connected.
     */
    static int connectionState;

    
    /**
     * Updates the title text, progress bar and connect button for the given code, then stores the
     * code and forwards it to the app, where the other screens read it. Code 2 leaves the button
     * label as it was, and any other code, such as 1, changes no view but is still stored and
     * forwarded. For example, 3 shows the connected text followed by bluetoothAddress, relabels
     * the button to disconnect and hides the progress bar.
     */
    static void setConnectionState(int state) {
        switch(state) {
        case 0:
            statusText.setText(R.string.not_connected);
            connectProgress.setVisibility(View.GONE);
            connectButton.setText(R.string.connect);
            break;
        case 2:
            statusText.setText(R.string.connecting);
            connectProgress.setVisibility(View.VISIBLE);
            break;
        case 3:
            statusText.setText(R.string.connected);
            statusText.append(bluetoothAddress);
            connectButton.setText(R.string.disconnect);
            app.setConnectDeviceName(bluetoothAddress);
            connectProgress.setVisibility(View.GONE);
            break;
        }
        connectionState=state;
        app.setConnectState(state);        
    }   

    
    
    /**
     * Labels the configuration button for the selected port: 0 shows the Bluetooth pairing text, 1
     * the IP setting text and 2 the USB list text, and any other index leaves the label unchanged.
     * Codes 0 and 1 match the portType values that onActivityResult stores for a Bluetooth device
     * and for a network address.
     */
    final void updatePortButton(int portIndex) {
        switch(portIndex) {
        case 0:
            portConfigButton.setText(R.string.bluetooth_pair);
            break;
        case 1:
            portConfigButton.setText(R.string.ip_setting);
            break;
        case 2:
            portConfigButton.setText(R.string.usb_list);
            break;
        }
    }
    /**
     * Must run after onCreate has set app and deviceParameters, because it reads the stored
     * indexes from them. Each spinner gets its adapter and its stored selection before its
     * listener is attached. setConnectionState runs last because it needs connectProgress, which
     * is bound partway through.
     */
    public void initViews() {
        // The left title is set once to the screen name, then statusText is rebound to the right
        // title, which setConnectionState rewrites.
        statusText =  findViewById(R.id.titel_left_text);
        statusText.setText(R.string.printer_setup);
        statusText =  findViewById(R.id.titel_right_text);
        // Taken from the app so that the screen reflects a connection made before it opened.
        connectionState=app.getConnectState();
        //Setup printer type spinner
        Spinner spp = findViewById(R.id.spPrinterType);
        ArrayAdapter<CharSequence> adapterPrinterType= ArrayAdapter.createFromResource(
                this, R.array.setup_printer_type_array,R.layout.custom_spinner_item );
        adapterPrinterType.setDropDownViewResource(R.layout.printer_setup_spinner_dropdown);
        spp.setAdapter(adapterPrinterType);
        int printerTypeIndex=deviceParameters.getPrinterTypeIndex();
        spp.setSelection(printerTypeIndex, true);
        spp.setOnItemSelectedListener(new PrinterTypeSelectedListener(this));
        Log.d("PrinterSetup", "PRINTER_TYPE INDEX: "+printerTypeIndex);
        //Setup configuration button
        portConfigButton=findViewById(R.id.btPortConfiguration);
        portConfigButton.setOnClickListener(new PortConfigClickListener(this));
        
        connectButton=findViewById(R.id.btConnectPrinter);
        connectButton.setOnClickListener(new ConnectClickListener(this));
        if(connectionState==3) connectButton.setText(R.string.disconnect);
        connectProgress=findViewById(R.id.pbConnect);
        //Setup port spinner
        spp = findViewById(R.id.spPrinterPort);
        ArrayAdapter<CharSequence> adapterPrinterPort= ArrayAdapter.createFromResource(
                this, R.array.setup_printer_port_array, R.layout.custom_spinner_item);
        adapterPrinterPort.setDropDownViewResource(R.layout.printer_setup_spinner_dropdown);
        spp.setAdapter(adapterPrinterPort);
        int portTypeIndex=deviceParameters.portType;
        spp.setSelection(portTypeIndex);
        spp.setSelection(portTypeIndex, true);
        spp.setOnItemSelectedListener(new PortSelectedListener(this));
        Log.d("PrinterSetup", "PORT_TYPE INDEX: "+portTypeIndex);
        // Labels the configuration button for the stored port before the user changes anything.
        updatePortButton(portTypeIndex);
        Button button=findViewById(R.id.btPrintTestPage);
        button.setOnClickListener(new PrintTestPageClickListener(this)
        );
        labelSizeLabel=findViewById(R.id.tvLabelSize);
        labelSizeSpinner=findViewById(R.id.spLabelSize);
        //Label Size Setup
        spp = labelSizeSpinner;
        ArrayAdapter<CharSequence> adapterPrintLane = ArrayAdapter.createFromResource(
                this, R.array.label_size_array,R.layout.custom_spinner_item);
        adapterPrintLane.setDropDownViewResource(R.layout.printer_setup_spinner_dropdown);
        spp.setAdapter(adapterPrintLane);
        int paperSizeIndex=deviceParameters.getLabelSizeIndex();
        Log.d("PrinterSetup", "PAPER_SIZE_INDEX: "+paperSizeIndex);
        spp.setSelection(paperSizeIndex);
        spp.setSelection(paperSizeIndex, true);
        // Writes the width and height parsed from the selected entry into the parameters, so the
        // paper size matches the shown label size even if the user never touches this spinner.
        setLabelSize(paperSizeIndex);
        spp.setOnItemSelectedListener(new LabelSizeSelectedListener(this));
        labelGapLabel=findViewById(R.id.tvLabelGap);
        labelGapSpinner=findViewById(R.id.spLabelGap);

        //Paper Gap Setup
        spp = labelGapSpinner;
        ArrayAdapter<CharSequence> adapterPrintDirection = ArrayAdapter.createFromResource(
                this,R.array.label_gap_array,R.layout.custom_spinner_item);
            adapterPrintDirection.setDropDownViewResource(R.layout.printer_setup_spinner_dropdown);
        spp.setAdapter(adapterPrintDirection);
        int paperGap=deviceParameters.getLabelGapIndex();
        Log.d("PrinterSetup", "PAPER_GAP_INDEX: "+paperGap);
        spp.setSelection(paperGap);
        spp.setSelection(paperGap, true);
        spp.setOnItemSelectedListener(new LabelGapSelectedListener(this));
        copiesLabel=findViewById(R.id.tvPrintCopies);
        copiesEdit=findViewById(R.id.etPrintCopies);
        
        int copies=deviceParameters.getPrintCopies();
        copiesEdit.setText(String.valueOf(copies));
        copiesEdit.addTextChangedListener(new CopiesTextWatcher(this));
        Log.d("PrinterSetup", "PRINT_COPIES_SAVE:"+copies);
        cutPaperLabel=findViewById(R.id.tvCutPaperSettings);
        cutPaperSpinner=findViewById(R.id.spCutPaperSettings);
        spp = cutPaperSpinner;
        ArrayAdapter<CharSequence> adapterCutPaperSettings= ArrayAdapter.createFromResource(
                this, R.array.cut_paper_settings_array,R.layout.custom_spinner_item);
        adapterCutPaperSettings.setDropDownViewResource(R.layout.printer_setup_spinner_dropdown);
        spp.setAdapter(adapterCutPaperSettings);
        int cutPaperIndex=deviceParameters.getCutPaperMode();
        spp.setSelection(cutPaperIndex, true);
        spp.setOnItemSelectedListener(new CutPaperSelectedListener(this));
        Log.d("PrinterSetup", "CUT_PAPER INDEX:"+cutPaperIndex);   
            
        cashDrawerLabel=findViewById(R.id.tvCashDrawerSettings);
        cashDrawerSpinner=findViewById(R.id.spCashDrawerSettings);
        spp = cashDrawerSpinner;
        ArrayAdapter<CharSequence> adapterCashDrawerSettings = ArrayAdapter.createFromResource(
                this,R.array.cash_drawer_settings_array,R.layout.custom_spinner_item);
        adapterCashDrawerSettings.setDropDownViewResource(R.layout.printer_setup_spinner_dropdown);
        spp.setAdapter(adapterCashDrawerSettings);
        int cashDrawerIndex=deviceParameters.getCashDrawerMode();
        spp.setSelection(cashDrawerIndex, true);
        spp.setOnItemSelectedListener(new CashDrawerSelectedListener(this));
        Log.d("PrinterSetup", "CASH_DRAWER:"+cashDrawerIndex);
        beepLabel=findViewById(R.id.tvBeepSettings);
        beepSpinner=findViewById(R.id.spBeepSettings);
        spp = beepSpinner;
        ArrayAdapter<CharSequence> adapterBeepSettings = ArrayAdapter.createFromResource(
                this,R.array.beep_settings_array,R.layout.custom_spinner_item);
        adapterBeepSettings.setDropDownViewResource(R.layout.printer_setup_spinner_dropdown);
        spp.setAdapter(adapterBeepSettings);
        int beepModeIndex=deviceParameters.getBeepMode();
        spp.setSelection(beepModeIndex, true);
        spp.setOnItemSelectedListener(new BeepSelectedListener(this));
        Log.d("PrinterSetup", "BEEP_MODE:"+beepModeIndex);
        button=findViewById(R.id.btSaveSettings);
        button.setOnClickListener(new SaveSettingsClickListener(this));
        // Repaints the title, progress bar and button for the state read from the app, now that
        // every view it touches is bound. It also sends the same state back to the app.
        setConnectionState(connectionState);
        // Shows only the controls that apply to the stored printer type.
        setPrinterTypeVisibility(deviceParameters.getPrinterType());
    }   

    /**
     * Printer types 0 and 3 show the copies, label size and label gap controls and hide cash
     * drawer, cut paper and beep. Types 1 and 2 do the reverse, and any other value changes
     * nothing. initViews must already have bound every view used here.
     */
    public void setPrinterTypeVisibility(int printerType) {
        switch(printerType) {
        case 0:
            copiesEdit.setVisibility(View.VISIBLE);
            copiesLabel.setVisibility(View.VISIBLE);
            labelSizeLabel.setVisibility(View.VISIBLE);
            labelSizeSpinner.setVisibility(View.VISIBLE);
            labelGapLabel.setVisibility(View.VISIBLE);
            labelGapSpinner.setVisibility(View.VISIBLE);
            cashDrawerLabel.setVisibility(View.GONE);
            cashDrawerSpinner.setVisibility(View.GONE);
            cutPaperLabel.setVisibility(View.GONE);
            cutPaperSpinner.setVisibility(View.GONE);
            beepLabel.setVisibility(View.GONE);
            beepSpinner.setVisibility(View.GONE);
            copiesEdit.setEnabled(true);
            break;
        case 1:
            cashDrawerLabel.setVisibility(View.VISIBLE);
            cashDrawerSpinner.setVisibility(View.VISIBLE);
            cutPaperLabel.setVisibility(View.VISIBLE);
            cutPaperSpinner.setVisibility(View.VISIBLE);
            beepLabel.setVisibility(View.VISIBLE);
            beepSpinner.setVisibility(View.VISIBLE);
            // Forces one copy and locks the field for this type. setText also notifies the
            // CopiesTextWatcher added in initViews.
            copiesEdit.setText("1");
            copiesEdit.setEnabled(false);
            copiesEdit.setVisibility(View.GONE);
            copiesLabel.setVisibility(View.GONE);
            labelSizeLabel.setVisibility(View.GONE);
            labelSizeSpinner.setVisibility(View.GONE);
            labelGapLabel.setVisibility(View.GONE);
            labelGapSpinner.setVisibility(View.GONE);
            break;

        case 2:
            cashDrawerLabel.setVisibility(View.VISIBLE);
            cashDrawerSpinner.setVisibility(View.VISIBLE);
            cutPaperLabel.setVisibility(View.VISIBLE);
            cutPaperSpinner.setVisibility(View.VISIBLE);
            beepLabel.setVisibility(View.VISIBLE);
            beepSpinner.setVisibility(View.VISIBLE);
            copiesEdit.setText("1");
            copiesEdit.setEnabled(false);
            copiesEdit.setVisibility(View.GONE);
            copiesLabel.setVisibility(View.GONE);
            labelSizeLabel.setVisibility(View.GONE);
            labelSizeSpinner.setVisibility(View.GONE);
            labelGapLabel.setVisibility(View.GONE);
            labelGapSpinner.setVisibility(View.GONE);
            break;
        case 3:
            copiesEdit.setVisibility(View.VISIBLE);
            copiesLabel.setVisibility(View.VISIBLE);
            labelSizeLabel.setVisibility(View.VISIBLE);
            labelSizeSpinner.setVisibility(View.VISIBLE);
            labelGapLabel.setVisibility(View.VISIBLE);
            labelGapSpinner.setVisibility(View.VISIBLE);
            cashDrawerLabel.setVisibility(View.GONE);
            cashDrawerSpinner.setVisibility(View.GONE);
            cutPaperLabel.setVisibility(View.GONE);
            cutPaperSpinner.setVisibility(View.GONE);
            beepLabel.setVisibility(View.GONE);
            beepSpinner.setVisibility(View.GONE);
            copiesEdit.setEnabled(true);
            break;
        }
    }
    
    /**
     * Posts a ShowMessageRunnable to the UI thread, so this can be called from a background
     * thread. The runnable takes the title before the message, the reverse of this method's
     * parameter order.
     */
    public void showMessage(Context context, String ErrorMessage, String title) {
        PrinterSetupActivity.this.runOnUiThread(new ShowMessageRunnable(this,context, title, ErrorMessage));
    }

    /**
     * Has three outcomes. With no Bluetooth adapter it shows an error. With Bluetooth off it asks
     * the system to enable it and continues in onActivityResult under REQUEST_ENABLE_BT. Otherwise
     * it opens BluetoothDeviceList, whose chosen address arrives under REQUEST_CONNECT_DEVICE.
     * Only the no-adapter path leaves result other than SUCCESS, so only that path reaches the
     * error message.
     */
    public void openBluetoothDevice(){

        ErrorCode result = ErrorCode.SUCCESS;
        
    /*
    * Get local Bluetooth adapter
    */
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        
    // If the adapter is null, then Bluetooth is not supported
        if (mBluetoothAdapter == null) {
            result = ErrorCode.BLUETOOTH_IS_NOT_SUPPORT;
        } else {
            // Check if Bluetooth is enabled
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
            } else {
                // Launch the BluetoothDeviceList to see devices and do scan
                Intent serverIntent = new Intent(this, BluetoothDeviceList.class);
                startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
            }
        }

        if (result != ErrorCode.SUCCESS) {
            String errorMessage = ErrorMessages.getErrorText(result);
            Log.d("SampleCode", "Error from openDevice: " + errorMessage);
            showMessage(this,errorMessage, "SampleCode 0: openDevice Error");
        }


    }
    
    /**
     * Takes the entry at index in label_size_array and stores its two numbers as paper width and
     * length. The split pattern is a regular expression meaning zero or more spaces followed by a
     * space, so it splits on any run of spaces. An entry shaped like "40 * 30" becomes ["40", "*",
     * "30"], giving width 40 and height 30, which is why elements 0 and 2 are read. An index
     * outside the array, or an entry without two numbers laid out this way, throws.
     */
    void setLabelSize(int index) {
        String[] array=this.getResources().getStringArray(R.array.label_size_array);
        String sizestr = array[index];
        Log.d("PrinterSetup","setLabelSizestr"+sizestr);
        int width=0;
        int height=0;
        String[] twoStrings = sizestr.split(" * ");
        Log.d("PrinterSetup","width"+twoStrings[0]);
        Log.d("PrinterSetup","heignt"+twoStrings[2]);
        width=Integer.parseInt(twoStrings[0]);
        height=Integer.parseInt(twoStrings[2]);
        Log.d("PrinterSetup","width"+width);
        Log.d("PrinterSetup","heignt"+height);    

        deviceParameters.setPaperWidth(width);
        deviceParameters.setPaperLength(height);
        
    }
    
    /**
     * Writes each listed parameter to the private "PrinterSettingsInfo" preferences under the keys
     * below, and commit writes synchronously on the calling thread. The key spellings, such as
     * "BlueToothAdrress", are the stored format, so renaming one loses the value already saved
     * under the old name.
     */
    public void saveSettings() {
        Log.d("PrinterSetup", "Save Settings");
        SharedPreferences.Editor preferences = getSharedPreferences("PrinterSettingsInfo", Context.MODE_PRIVATE).edit();
        preferences.putInt("PrinterType", deviceParameters.getPrinterTypeIndex());
        preferences.putInt("PortType", deviceParameters.portType);
        preferences.putString("BlueToothAdrress", deviceParameters.bluetoothAddress);
        preferences.putInt("PaperWidth", deviceParameters.getPaperWidth());
        preferences.putInt("PaperLength", deviceParameters.getPaperLength());
        preferences.putInt("LabelSizeIndex", deviceParameters.getLabelSizeIndex());
        preferences.putInt("LabelGapIndex", deviceParameters.getLabelGapIndex());
        preferences.putInt("PaperGap", deviceParameters.getPaperGap());
        preferences.putInt("PrintDensity", deviceParameters.getPrintDensity());
        preferences.putInt("PrintSpeed", deviceParameters.getPrintSpeed());
        preferences.putInt("PrintDirection", deviceParameters.getPrintDirection());
        preferences.putInt("PrintCopies", deviceParameters.getPrintCopies());
        preferences.putInt("CutPaperMode", deviceParameters.getCutPaperMode());
        preferences.putInt("CashDrawerMode", deviceParameters.getCashDrawerMode());
        preferences.putInt("BeepMode", deviceParameters.getBeepMode());
        preferences.commit();

        
    }

    
    /**
     * Handles results from the three screens this activity starts, told apart by the request codes
     * at the end of the class. A network result sets portType 1 and copies the IP address and port
     * from the extras. A Bluetooth enable result either opens the device list or shows a toast. A
     * device list result sets portType 0 and stores the chosen address. Each change goes only into
     * deviceParameters and reaches preferences when onStop calls saveSettings. On RESULT_OK the
     * data intent and its extras are assumed to be present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("PrinterSetup", "requestCode" + requestCode + "\nresultCode"+resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NET_CONNECT) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = new Bundle();
                bundle = data.getExtras();
                deviceParameters.portType=1;
                deviceParameters.ipAddress = bundle.getString("ip_adress");
                deviceParameters.portNumber=bundle.getInt("wifi_port_number");
                Log.d("PrinterSetup", "IPaddress"+deviceParameters.ipAddress);
                Log.d("PrinterSetup", "PortNumber" +deviceParameters.portNumber);
            }
        } else if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                //Launch the BluetoothDeviceList to see devices and do scan
                Intent serverIntent = new Intent(this, BluetoothDeviceList.class);
                startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);

            } else {
                // User did not enable Bluetooth or an error occured

                Toast.makeText(this, R.string.bluetooth_is_not_enabled, Toast.LENGTH_SHORT).show();

            }
        } else if (requestCode == REQUEST_CONNECT_DEVICE)
    {
        // The device list reports its choice only with RESULT_OK, so a cancelled pick leaves the
        // port and address unchanged.
        if (resultCode == Activity.RESULT_OK)
        {
                // Get the device MAC address
                String deviceAddress = data.getExtras().getString(BluetoothDeviceList.EXTRA_DEVICE_ADDRESS);

                deviceParameters.portType=0;
                deviceParameters.bluetoothAddress = deviceAddress;
                Log.d("PrinterSetup", "BluetoothAddress"+deviceAddress);

        }
    }
        
    }
    

    /**
     * The custom title feature must be requested before setContentView, and app and
     * deviceParameters must be set before initViews reads them. The receiver registered here is
     * unregistered in onDestroy.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_printer_setup);
        // The custom title layout supplies the left and right title text views that initViews
        // looks up.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_titel);
        app=(GprinterApp)getApplication();
        deviceManager=app.loadPrinterSettings();
        deviceParameters=deviceManager.getDeviceParameters();
        // Lets the shared parameters use this activity as their context while it is alive;
        // onDestroy hands them the application context instead.
        deviceParameters.context=this;
        disconnectReceiver = new BluetoothDisconnectReceiver(this);
        // Register for printer status and Bluetooth disconnect broadcasts
        IntentFilter filter = new IntentFilter(PrinterBroadcasts.ACTION_DEVICE_STATUS);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(disconnectReceiver, filter);
        initViews();
        
    }
    /**
     * Unregisters the receiver added in onCreate and, if the parameters still point at this
     * activity, moves them to the application context. It then warns when no printer is connected.
     * For port type 2 only the state check applies. For other ports, an app that is not ready also
     * has its port closed, so two warnings can appear.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(disconnectReceiver);
        if(deviceParameters.context==this) deviceParameters.context=getApplicationContext();
        Log.e("PrinterSetup", "onDestroy");
        Log.e("PrinterSetup", "mGpComDeviceParameters.getLabelSizeIndex()" + deviceParameters.getLabelSizeIndex());
        Log.e("PrinterSetup", "mGpComDeviceParameters.PortType"+deviceParameters.portType);

        if(deviceParameters.portType==2) {
            if(connectionState != 3)
                Toast.makeText(this, R.string.please_connect_printer, Toast.LENGTH_LONG).show();
        } 
        else {
            if(!app.ready) {
                 deviceManager.closePort();
                 Toast.makeText(this, R.string.please_connect_printer, Toast.LENGTH_LONG).show();
            }

            if(connectionState != 3)
                Toast.makeText(this, R.string.please_connect_printer, Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public synchronized void onResume() {
        super.onResume();
        Log.e("PrinterSetup", "+ ON RESUME +");
    }

    
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("PrinterSetup", "onStart");
    }
    /**
     * Saves on every stop, so choices made here persist as soon as the user leaves the screen, not
     * only when it is destroyed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        saveSettings();
        Log.e("PrinterSetup", "onStop");
    }

    
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; they must
     * stay distinct from one another.
     */
    private static final int REQUEST_CONNECT_DEVICE = 3;
    private static final int REQUEST_ENABLE_BT = 2;
    private static final int REQUEST_NET_CONNECT = 0;
}
