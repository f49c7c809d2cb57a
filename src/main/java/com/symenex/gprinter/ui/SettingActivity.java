/*
 * Lets the user choose a printer model and a connection interface, then connect over Ethernet,
 * Bluetooth or USB, run a test print, or disconnect. onCreate shows a modal loading dialog while
 * PrinterInfoTask runs, registers the discovery receiver, wires both spinners and restores their
 * saved selections. The spinner callback sets connectType and the mode fragment, and connectType
 * picks which dialog a tap on the connect row opens. Dialog listeners fill the shared printerParam
 * before connectPrinter saves it and opens the port, and every PrintCommands call here uses id 1.
 * onConnectStateChanged then greys or enables the connect and disconnect rows.
 */
package com.symenex.gprinter.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gprinter.service.GpPrintService;
import com.symenex.gprinter.App;
import com.symenex.gprinter.R;
import com.symenex.gprinter.adapter.BluetoothDeviceAdapter;
import com.symenex.gprinter.adapter.UsbDeviceAdapter;
import com.symenex.gprinter.ui.fragment.EscModeFragment;
import com.symenex.gprinter.ui.fragment.TscModeFragment;
import com.symenex.gprinter.util.MessageUtil;
import com.symenex.gprinter.util.PrefsUtil;
import com.symenex.gprinter.util.PrinterLanguage;
import com.symenex.gprinter.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SettingActivity extends BaseActivity implements View
        .OnClickListener, AdapterView.OnItemSelectedListener,StatusListener {
    private static final String TAG = "SettingActivity";
    /**
     * Static, so each onCreate overwrites both patterns from string resources; a spinner item
     * matching escRegex counts as an ESC model and one matching tscRegex as TSC.
     */
    private static String escRegex;
    private static String tscRegex;
    /**
     * Connection parameters shared by the dialogs and this class: read by isConnectionConfigured
     * and savePrinterInfo, passed to saveSettingToPrinter, and marked by showPrintResult when the
     * device is already open.
     */
    com.gprinter.d.i printerParam = new com.gprinter.d.i();
    /**
     * Backing list of pairedAdapter; refreshPairedBluetooth refills it in place so the adapter
     * keeps the same list object.
     */
    List<BluetoothDevice> pairedDevices = new ArrayList<>(5);
    private BluetoothDeviceAdapter pairedAdapter
            = new BluetoothDeviceAdapter(SettingActivity.this, pairedDevices);
    /**
     * Cleared by refreshUsbDevices; devices are added through usbAdapter.addDevice rather than
     * directly.
     */
    private List<UsbDevice> usbDevices = new ArrayList<>(5);
    UsbDeviceAdapter usbAdapter = new UsbDeviceAdapter(this, usbDevices);
    List<BluetoothDevice> searchedDevices = new ArrayList<>(10);
    BluetoothDeviceAdapter searchAdapter = new BluetoothDeviceAdapter
            (SettingActivity.this, searchedDevices);
    /**
     * Registered in onCreate through registerDiscoveryReceiver and unregistered in onDestroy.
     */
    private final BroadcastReceiver discoveryReceiver = new BluetoothDiscoveryReceiver(this);
    /**
     * Set only by initToolbar; onDestroy unbinds only when it is non-null.
     */
    private GpPrintServiceConnection serviceConnection;
    /**
     * The search, Bluetooth and Ethernet dialogs are built on first use and reshown afterwards.
     */
    AlertDialog searchDialog;
    private AlertDialog ethernetDialog;
    TextInputLayout ipLayout;
    TextInputLayout portLayout;
    AlertDialog loadingDialog;
    private EscModeFragment escFragment;
    private TscModeFragment tscFragment;
    private AppCompatSpinner printerSpinner;
    private AppCompatSpinner connectSpinner;
    private TextView printModeText;
    private LinearLayout connectTypeLayout;
    private LinearLayout testPrintLayout;
    private TextView connectTypeText;
    private LinearLayout disconnectLayout;
    private TextView disconnectText;
    private ConnectType connectType;
    View rootView;
    AlertDialog bluetoothDialog;
    private MenuItem connectStatusItem;
    /**
     * Set to true just before the settings are saved and the port is opened.
     */
    boolean connecting;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        escRegex = getString(R.string.str_check_esc_mode_regex);
        tscRegex = getString(R.string.str_check_tsc_mode_regex);
        registerDiscoveryReceiver();
        registerBluetoothReceiver();
        ToolbarUtil.setup(this,(Toolbar)findViewById(R.id.toolbar));
        loadPrinterDetails();

        registerConnectReceiver();
        setListener(this);
    }


    /**
     * Closes any open port first, then proceeds only if isConnectionConfigured passes; otherwise
     * the port stays closed and nothing is shown. gravity, message and position pass straight to
     * openPort, whose int result indexes com.gprinter.b.h.values(); status 0 maps to the first
     * constant, and a value past the last constant throws ArrayIndexOutOfBoundsException.
     */
    final void connectPrinter(int gravity, String message, int position) throws RemoteException {
        Log.e("SettingActivity","try to close port");
        PrintCommands.closePort(1);
        Log.e("SettingActivity","close port success,try to connect");

        if (isConnectionConfigured()) {
            connecting = true;
            // The dialogs' listeners have just put the picked printer into printerParam.
            saveSettingToPrinter(printerParam);
            int status = PrintCommands.openPort(1, gravity, message, position);

            showPrintResult(com.gprinter.b.h.values()[status]);
        }
    }

    /**
     * A successful open does nothing here; the UI follows later through onConnectStateChanged. Any
     * other result shows its message and closes the port again, and DEVICE_ALREADY_OPEN
     * additionally calls printerParam.a(true) before that.
     */
    private void showPrintResult(com.gprinter.b.h result) throws RemoteException {
        if (result != com.gprinter.b.h.SUCCESS) {
            if (result == com.gprinter.b.h.DEVICE_ALREADY_OPEN) {
               printerParam.a(true);
            }
            MessageUtil.show(this, result);
            PrintCommands.closePort(1);
        }
    }

    /**
     * Picks the value stored as App.connectedPrinter from printerParam.d(): 2 and 4 take b(), 3
     * takes c(), and any other value leaves it unchanged. The only caller passes the field, so the
     * argument and this.printerParam are the same object.
     */
    private void savePrinterInfo(com.gprinter.d.i printerParam){
        if(printerParam != null){
            switch (printerParam.d()){
                case 2:
                case 4:
                    ((App)getApplication()).connectedPrinter = this.printerParam.b();
                    break;
                case 3:

                    ((App)getApplication()).connectedPrinter = this.printerParam.c();
                break;
                default:
                    break;
            }
        }
    }

    /**
     * A new com.gprinter.g.b_2 is made per call and its three a methods are called in this order;
     * the "1" and 1 match the id passed to PrintCommands.
     */
    private void saveSettingToPrinter(com.gprinter.d.i printerParam){
        com.gprinter.g.b_2 task = new com.gprinter.g.b_2(this);

        task.a("1");

        //设置连接参数
      task.a(1,printerParam);

       task.a();
    }

    /**
     * Cancelling a running discovery first makes startDiscovery begin a fresh scan; found devices
     * and the end of the scan arrive through discoveryReceiver.
     */
    final void startBluetoothScan() {

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        if (adapter.isDiscovering())
            adapter.cancelDiscovery();

        BluetoothAdapter.getDefaultAdapter().startDiscovery();

    }

    /**
     * An empty bonded set leaves the list empty; notifying the adapter lets an already built
     * Bluetooth dialog show the new contents.
     */
    private void refreshPairedBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> devicesSet = adapter.getBondedDevices();
        pairedDevices.clear();
        if (devicesSet.size() > 0) {
            pairedDevices.addAll(devicesSet);
        }

        if (pairedAdapter != null) {
            pairedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the views, fills both spinners from array resources and restores their saved
     * positions; those setSelection calls reach onItemSelected, which sets connectType. Row states
     * come from App.connectStatus: when connected, the connect row is greyed and unclickable and
     * the disconnect row reads "disconnect (printer name)"; otherwise the reverse.
     */
    private void registerConnectReceiver() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        printerSpinner = ((AppCompatSpinner) findViewById(R.id.acp_select_printer));
        connectSpinner = ((AppCompatSpinner) findViewById(R.id.acp_select_connnect_interface));
        printModeText = ((TextView) findViewById(R.id.tv_current_print_mode));
        connectTypeLayout = ((LinearLayout) findViewById(R.id.ll_current_connect_type));
        testPrintLayout = ((LinearLayout) findViewById(R.id.cv_print_testself));
        connectTypeText = ((TextView) findViewById(R.id.tv_current_connect_type));
        disconnectLayout = ((LinearLayout) findViewById(R.id.ll_disconnect));
        disconnectText = ((TextView) findViewById(R.id.tv_disconnect));
        ArrayAdapter<CharSequence> printerAdapter = ArrayAdapter.createFromResource(this, R.array.array_printer_model
                , android.R.layout.simple_spinner_item);
        ArrayAdapter<CharSequence> interfaceAdapter = ArrayAdapter.createFromResource(this, R.array.array_printer_interface
                , android.R.layout.simple_spinner_item);
        printerAdapter.setDropDownViewResource(android.R.layout
                .simple_spinner_dropdown_item);
        interfaceAdapter.setDropDownViewResource(android.R.layout
                .simple_spinner_dropdown_item);
        printerSpinner.setAdapter(printerAdapter);
        connectSpinner.setAdapter(interfaceAdapter);
        printerSpinner.setOnItemSelectedListener(this);
        connectSpinner.setOnItemSelectedListener(this);
        connectTypeLayout.setOnClickListener(this);
        testPrintLayout.setOnClickListener(this);
        printerSpinner.setPrompt(getString(R.string.str_printer_type_prompt));
        connectSpinner.setPrompt(getString(R.string.str_printer_interface_prompt));
        escFragment = EscModeFragment.getInstance();
        tscFragment = TscModeFragment.getInstance();

        // Passed to MessageUtil.show by showEthernetDialog.
        rootView = getWindow().getDecorView().getRootView();
        printerSpinner.setSelection(PrefsUtil.getPrinterModelIndex(this));

        disconnectLayout.setOnClickListener(this);
        // Plain string comparison, so the status must equal the connected-state resource text
        // exactly.
        if (((App) getApplication()).connectStatus.equals(getString(R.string.str_state_connected))) {
            connectTypeLayout.setClickable(false);
            connectTypeText.setTextColor(getResources().getColor(R.color.little_grey));
            disconnectLayout.setClickable(true);
            disconnectText.setTextColor(getResources().getColor(R.color.black));
            disconnectText.setText(String.format("%s (%s)", getString(R.string.str_disconnect), ((App) getApplication()).connectedPrinter));
        } else {
            connectTypeLayout.setClickable(true);
            connectTypeText.setTextColor(getResources().getColor(R.color.black));
            disconnectLayout.setClickable(false);
            disconnectText.setTextColor(getResources().getColor(R.color.little_grey));
            disconnectText.setText(R.string.str_disconnect);

        }
        // Written by onItemSelected; 0 is used when nothing has been saved yet.
        SharedPreferences connect_type = getSharedPreferences("connect_type", Context.MODE_PRIVATE);
        int spinnerPosition = connect_type.getInt("connect_type_position", 0);
        connectSpinner.setSelection(spinnerPosition);


    }

    /**
     * startService keeps GpPrintService running independently of the binding, and BIND_AUTO_CREATE
     * creates it if needed; onDestroy unbinds through the saved connection.
     */
    final void initToolbar() {

        serviceConnection = new GpPrintServiceConnection(this);
        Intent intent = new Intent(this, GpPrintService.class);
        startService(intent);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    /**
     * The first call builds the non-cancelable loading dialog, later calls reshow it;
     * PrinterInfoTask runs on App.executor instead of the default executor.
     */
    private void loadPrinterDetails() {
        if (loadingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this, R.style.AppTheme_AlertDialog);
            View loadView = View.inflate(this, R.layout.loading_view, null);
            builder.setView(loadView);
            loadingDialog = builder.show();
            loadingDialog.setCancelable(false);
        } else {
            loadingDialog.show();
        }

        new PrinterInfoTask(this).executeOnExecutor(App.executor);

    }

    /**
     * The language comes from the printer spinner: a match of escRegex means ESC, anything else
     * TSC. It proceeds only when getPrinterType(1) is 0 with ESC or 1 with TSC; for example, an
     * ESC model with type 1 shows the select-correct-model message. Otherwise it reads getStatus
     * and shows a message for any non-success result.
     */
    private void testPrint() {
        try {

            PrinterLanguage language = printerSpinner.getSelectedItem().toString().matches(escRegex) ? PrinterLanguage.ESC : PrinterLanguage.TSC;
            if ((PrintCommands.getPrinterType(1) == 0 && language == PrinterLanguage.ESC) || (PrintCommands.getPrinterType(1) == 1 && language == PrinterLanguage.TSC)) {

                int stateCode = PrintCommands.getStatus(1);

                com.gprinter.b.h printResult = com.gprinter.b.h.values()[stateCode];
                Log.e(TAG,printResult.name());
                if (printResult
                        != com.gprinter.b.h.SUCCESS) {
                    MessageUtil.show(this, printResult);
                }
            } else {

                MessageUtil.show(this, getString(R.string.str_select_correct_print_model));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Before any spinner selection connectType is null, so a tap does nothing.
     */
    private void connectSelectedType() {
        if (connectType == ConnectType.ETHERNET) {
            showEthernetDialog();
        } else if (connectType == ConnectType.BLUETOOTH) {

            bindPrintService();
        } else if (connectType == ConnectType.USB) {
            showUsbDialog();
        }
    }

    /**
     * When Bluetooth is off, asks the system to enable it under request code 2, and
     * onActivityResult opens the paired list once the user agrees.
     */
    public void bindPrintService() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 2);
        } else {
            showPairedBluetooth();
        }
    }

    /**
     * Any result other than RESULT_OK, for any request code, shows the please-open-Bluetooth
     * message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 2:
                    showPairedBluetooth();
                    break;
                default:
                    break;
            }
        } else {
            MessageUtil.show(this, getString(R.string.str_please_open_bluetooth));
        }

    }

    /**
     * Refreshing before showing makes a reshown cached dialog list the current bonds; its positive
     * button leads to the search dialog.
     */
    private void showPairedBluetooth() {
        refreshPairedBluetooth();
        if (bluetoothDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this, R.style.AppTheme_AlertDialog);
            builder.setTitle(getString(R.string.str_already_paired_bluetootrh));
            builder.setAdapter(pairedAdapter, new PairedDeviceClickListener(this));
            builder.setPositiveButton(R.string.str_search_bluetooth, new SearchBluetoothListener(this));
            builder.setNegativeButton(R.string.str_cancel, new CancelBluetoothListener(this));
            bluetoothDialog = builder.show();
        } else {

            bluetoothDialog.show();
        }

    }

    /***
     * 显示WiFi连接对话框
     */
    private void showEthernetDialog() {
        // Inflates the view only when ipLayout or portLayout is still null; if both were already
        // set but the dialog was never built, view stays null and only an error message appears.
        // Saved values fill the fields once; a reshown dialog keeps whatever the fields last held.
        if (ethernetDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this, R.style.AppTheme_AlertDialog);
            builder.setTitle(getString(R.string.Printer_ip_and_port_setting));
            View view = null;
            if (ipLayout == null || portLayout == null) {
                view = View.inflate(this, R.layout.dialog_ethernet_setting, null);
                ipLayout = view.findViewById(R.id.ti_ipaddress);
                portLayout = view.findViewById(R.id.ti_ipport);
            }
            if (view == null) {
                MessageUtil.show(rootView, getString(R.string.str_init_error_try_again));
            } else {
                SharedPreferences sharedPreferences = getSharedPreferences(
                        getString(R.string.prefs_ip_port)
                        , Context.MODE_PRIVATE);
                // These defaults are used only when the prefs file has no "ip" or "port" entry.
                String defaultIp = sharedPreferences.getString("ip", "192.168.123.100");
                String defaultPort = sharedPreferences.getString("port", "9100");
                portLayout.getEditText().setText(defaultPort);
                ipLayout.getEditText().setText(defaultIp);
                builder.setView(view);
                builder.setPositiveButton(getString(R.string.str_connect), new ConnectEthernetListener(this));
                builder.setNegativeButton(R.string.str_cancel, new CancelEthernetListener(this));
                ethernetDialog = builder.show();
            }
        } else {
            ethernetDialog.show();
        }
    }

    /***
     * 显示USB连接对话框
     */
    private void showUsbDialog() {

        // Unlike the other dialogs, this one is rebuilt on every call after the device list is
        // refreshed.
        refreshUsbDevices();

        AlertDialog.Builder builder = new AlertDialog.Builder
                (SettingActivity.this, R.style.AppTheme_AlertDialog);
        builder.setTitle(getString(R.string.str_select_usb_and_connect));
        builder.setAdapter(usbAdapter, new UsbDeviceClickListener(this));
        builder.show();
    }

    /**
     * Any value of printerParam.d() other than 2, 3 or 4 leaves the result false. Case 4 needs a()
     * non-empty, case 3 needs c() non-empty and e() non-zero, and case 2 needs b() non-empty.
     */
    private boolean isConnectionConfigured() {
        boolean isConfigured = false;

        switch (printerParam.d()) {
            case 4:
                isConfigured = !printerParam.a().equals("");
                break;
            case 3:
                isConfigured = !printerParam.c().equals("")&&printerParam.e()!=0;
                break;
            case 2:
                isConfigured = !printerParam.b().equals("");
                break;
        }
        return isConfigured;
    }


    @Override
    public void onClick(View v) {
        // The disconnect confirmation is built fresh on each tap; CutConnectListener handles the
        // confirm button.
        switch (v.getId()) {

            case R.id.ll_current_connect_type:
                connectSelectedType();
                break;
            case R.id.cv_print_testself:
                testPrint();
                break;
            case R.id.ll_disconnect:

                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this, R.style.AppTheme_AlertDialog);
                builder.setTitle(getString(R.string.str_cut_the_connect));
                builder.setPositiveButton(getString(R.string.str_cut_connect), new CutConnectListener(this));
                builder.setNegativeButton(R.string.str_cancel, new CancelDisconnectListener(this));
                builder.show();

                break;
            default:
                break;
        }
    }

    /**
     * 显示蓝牙搜索对话框
     */
    final void showSearchDialog() {
        if (searchDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this, R.style.AppTheme_AlertDialog);
            builder.setTitle(getString(R.string.str_search_bluetooth));
            builder.setAdapter(searchAdapter, new SearchDeviceClickListener(this));
            builder.setNegativeButton(R.string.str_cancel, new CancelSearchListener(this));
            searchDialog = builder.show();
        } else {
            searchDialog.show();
        }
    }

    /**
     * When no USB device is attached at all, a toast is shown; when devices exist but none pass
     * isSupportedUsbPrinter, the list just stays empty without a toast.
     */
    private void refreshUsbDevices() {
        usbDevices.clear();
        UsbManager manager = ((UsbManager) getSystemService(USB_SERVICE));
        HashMap<String, UsbDevice> map = manager.getDeviceList();

        Iterator<UsbDevice> devicesIt = map.values().iterator();
        int count = map.size();
        Log.d(TAG,"count " +count);
        if (count > 0) {
            while (devicesIt.hasNext()) {
                UsbDevice usbDevice = devicesIt.next();
                boolean isPrinterDevice = isSupportedUsbPrinter(usbDevice);
                if (isPrinterDevice) {
                    usbAdapter.addDevice(usbDevice);
                }
            }
        } else {

            Toast.makeText(SettingActivity.this, R.string.str_none_usb_device, Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Stops any Bluetooth scan, unregisters the discovery receiver, unbinds the service if bound,
     * then saves the printer model name and position so the next onCreate can restore the spinner.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (BluetoothAdapter.getDefaultAdapter() != null) {

            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        }
        if (discoveryReceiver != null) {
            unregisterReceiver(discoveryReceiver);
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        //保存用户选择的打印机类型名称
        PrefsUtil.saveSelectedPrinter(this,printerSpinner.getSelectedItem().toString());
        //保存用户选择的打印机类型位置
        PrefsUtil.saveSelectedPosition(this,printerSpinner.getSelectedItemPosition());
    }

    private void registerDiscoveryReceiver() {
        IntentFilter discoveryFilter = new IntentFilter();
        discoveryFilter.addAction(BluetoothDevice.ACTION_FOUND);
        discoveryFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The custom action lets a broadcast tell the same receiver to stop a scan.
        discoveryFilter.addAction("action.cancel.discovery");
        registerReceiver(discoveryReceiver, discoveryFilter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        String connectTypeString = (String) adapter.getItem(position);
        Log.e(TAG,connectTypeString);

        if (connectTypeString.equals(getString(R.string.str_wifi_connect))) {
            connectTypeText.setText(R.string.str_connect_to_wifi);
            SharedPreferences sharedPreferences = getSharedPreferences("connect_type", Context.MODE_PRIVATE);
            sharedPreferences.edit().putInt("connect_type_position", position).commit();
            connectType = ConnectType.ETHERNET;
        } else if (connectTypeString.equals(getString(R.string.str_bluetooth_connect))) {
            connectTypeText.setText(R.string.str_search_bluetooth);
            connectType = ConnectType.BLUETOOTH;
            SharedPreferences sharedPreferences = getSharedPreferences("connect_type", Context.MODE_PRIVATE);
            sharedPreferences.edit().putInt("connect_type_position", position).commit();
        } else if (connectTypeString.equals(getString(R.string.str_device_device_connect))) {
            connectTypeText.setText(R.string.str_select_usb_device);
            connectType = ConnectType.USB;
            SharedPreferences sharedPreferences = getSharedPreferences("connect_type", Context.MODE_PRIVATE);
            sharedPreferences.edit().putInt("connect_type_position", position).commit();
        }


        if (connectTypeString.matches(escRegex)) {
            Log.e(TAG,"ESC MODE");
            printModeText.setText(getString(R.string.str_printer_esc_mode));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_mode_container, escFragment).commit();

        } else if (connectTypeString.matches(tscRegex)) {
            Log.e(TAG,"TSC MODE");
            printModeText.setText(getString(R.string.str_printer_tsc_mode));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_mode_container, tscFragment).commit();
        }
        // Logs the printer spinner's item whichever spinner fired.
        Log.e(TAG,"save printer PrinterParameter :" + printerSpinner.getSelectedItem().toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    // 判断USB设备的厂商ID和产品ID是否属于支持的打印机
    boolean isSupportedUsbPrinter(UsbDevice usbDevice) {

        int productId = usbDevice.getProductId();
        int vendorId = usbDevice.getVendorId();
        Log.d(TAG,"vid = "+vendorId + ",pid="+productId);
        return (vendorId == 0x8866 && productId == 0x100) || (vendorId == 0x0471 && productId == 0x0055) ||
                (vendorId == 0x1A86 && productId == 0x7584) || (vendorId == 0x6868 && productId == 0x0100) ||
                (vendorId == 0x6868 && productId == 0x0200) || (vendorId == 0x6868 && productId == 0x0300) ||
                (vendorId == 0x6868 && productId == 0x0400) || (vendorId == 0x6868 && productId == 0x0500) ||
                (vendorId == 0x6868 && productId == 0x0600);
    }

    @Override
    public void onConnectStateChanged(int connectState){
         int selectPosition = connectSpinner.getSelectedItemPosition();
        if (connectState == 2 ||connectState == 3 || connectState == 5) {
            connectTypeLayout.setClickable(false);
            connectTypeText.setTextColor(getResources().getColor(R.color.little_grey));
            if (connectState == 5) {
                disconnectLayout.setClickable(true);
                disconnectText.setTextColor(getResources().getColor(R.color.black));
                savePrinterInfo(printerParam);
                disconnectText.setText(String.format("%s (%s)", getString(R.string.str_disconnect), ((App) getApplication()).connectedPrinter));
            }

        } else {
            connectSpinner.setSelection(selectPosition);
            connectTypeLayout.setClickable(true);
            connectTypeText.setTextColor(Color.BLACK);
            disconnectLayout.setClickable(false);
            disconnectText.setTextColor(getResources().getColor(R.color.little_grey));
            disconnectText.setText(R.string.str_disconnect);
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        if (connectStatusItem != null) {
            connectStatusItem.setTitle(((App)getApplication()).connectStatus);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        connectStatusItem = menu.findItem(R.id.action_connect_status);
        connectStatusItem.setTitle(((App)getApplication()).connectStatus);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(connectStatusItem != null){
            connectStatusItem.setTitle(((App)getApplication()).connectStatus);
        }
    }
}
