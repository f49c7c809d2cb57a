/*
 * Lets the user find and pick a printer. It checks Bluetooth and location prerequisites, starts a
 * search through the presenter, and adds each device reported by the PrinterFinder callbacks to
 * the list adapter. Tapping an entry asks the presenter to connect; the presenter reports back
 * through the PrinterConnectView methods, and a success closes the screen. The status row
 * (progress bar, icon, text) mirrors whether a search runs, and clickSearch reads the progress
 * bar's visibility to choose between stopping and restarting. Network printers can also be added
 * by hand, with the last address kept in shared preferences.
 */
package com.prideza.sdk2.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.viewmodel.BluetoothPrinterDevice;
import app.viewmodel.PrinterConfig;
import app.viewmodel.PrinterInfo;
import app.viewmodel.TcpDevice;
import app.viewmodel.UsbAccessoryDevice;
import app.viewmodel.UsbHostDevice;

import app.printing.LoadingDialog;

import printer.PrinterFinder;
import printer.StringIds;
import printer.ViewIds;
import printer.WidgetIds;

/**
 * 连接打印机界面
 */
public class PrinterConnectActivity extends Activity implements AdapterView.OnItemClickListener, PrinterConnectView, PrinterFinder.PrinterSearchListener {

    private ListView listView;
    private ProgressBar progressBar;
    private ImageView statusIcon;
    private TextView statusText;
    /**
     * Modal dialog shown while a connection attempt is in progress.
     */
    private LoadingDialog progressDialog;

    private PrinterListAdapter adapter;
    private PrinterConnectPresenter presenter;

    private final PrinterConfig printerSearcher = new PrinterConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.idPrimary);

        listView = findViewById(WidgetIds.printerList);
        progressBar = findViewById(WidgetIds.searchProgress);
        statusIcon = findViewById(WidgetIds.searchIcon);
        statusText = findViewById(WidgetIds.searchStatus);

        adapter = new PrinterListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        progressDialog = new LoadingDialog(this, false, null);
        progressDialog.setMessageText(getString(StringIds.connecting));
        presenter = new PrinterConnectPresenter(this, this);
        // The search starts here only if checkPermissions finds everything in place; otherwise it
        // starts from onRequestPermissionsResult.
        checkPermissions();
    }

    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions;
            // API 31 and later use the dedicated BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions,
            // while older versions need BLUETOOTH plus fine location.
            if (Build.VERSION.SDK_INT >= 31) {
                permissions = new String[]{
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_FINE_LOCATION};
            } else {
                permissions = new String[]{
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.ACCESS_FINE_LOCATION};


                // On API 23 to 30 the search also needs either the GPS or the network location
                // provider enabled.
                LocationManager locationManager
                        = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean isGPSProviderOk = false;
                if (locationManager != null
                        && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    isGPSProviderOk = true;
                }

                boolean isNetworkProviderOk = false;
                if (locationManager != null
                        && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ) {
                    isNetworkProviderOk = true;
                }

                if (!isGPSProviderOk && !isNetworkProviderOk) {

                    // The dialog asks the user to turn on location and has a button that opens the
                    // location settings screen.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("请打开定位功能")
                            .setMessage("安卓6以上需要启用定位功能后才能连接蓝牙")
                            .setPositiveButton("去打开", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                }
                            })
                            .show();

                    // Returns without searching. The search starts only on a later
                    // checkPermissions call, such as one from clickSearch.
                    return;
                }

            }
            for (String permission : permissions) {
                // A single missing permission is enough to request the whole set, with request
                // code 100.
                if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(permission)) {
                    requestPermissions(permissions, 100);
                    return;
                }
            }
        }
        // Below API 23 the code skips all checks and reaches this line directly.
        presenter.startSearch(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter.destroy unregisters the presenter from Printer's listeners and stops the
        // search.
        progressDialog.dismiss();
        presenter.destroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.connectPrinter(adapter.getItem(position));
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is examined, and the request code is not checked. With the API 31
        // set, the first result is BLUETOOTH_SCAN.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.startSearch(this);
        } else {
            Toast.makeText(this, StringIds.permissionDenied, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            statusText.setText(StringIds.searchStopped);
        }
    }

    @Override
    public void onSearchBluetoothPrinter(BluetoothPrinterDevice printer) {
        System.out.println("onSearchBluetoothPrinter");
        // Bluetooth devices whose name is null or empty are not listed.
        if (!TextUtils.isEmpty(printer.getDevice().getName())) {
            adapter.add(printer);
        }
    }

    @Override
    public void onSearchUsbPrinter(UsbAccessoryDevice device) {
        adapter.add(device);
    }

    @Override
    public void onSearchUsbPrinter(UsbHostDevice device) {
        adapter.add(device);
    }

    @Override
    public void onSearchNetworkPrinter(PrinterInfo networkPrinter) {
        adapter.add(networkPrinter);
    }

    @Override
    public void onSearchSerialPortPrinter(TcpDevice tcpDevice) {
        adapter.add(tcpDevice);
    }

    @Override
    public void onSearchCompleted() {
        Toast.makeText(this, StringIds.searchCompleted, Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
        statusIcon.setVisibility(View.VISIBLE);
        statusText.setText(StringIds.searchStopped);
        System.out.println("onSearchCompleted");
    }

    @Override
    public void showProgress() {
        // The presenter calls this before connecting to any device that is not a PrinterInfo.
        progressDialog.show();
        progressBar.setVisibility(View.VISIBLE);
        statusIcon.setVisibility(View.GONE);
        statusText.setText(StringIds.searching);
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
        progressBar.setVisibility(View.GONE);
        statusIcon.setVisibility(View.VISIBLE);
        statusText.setText(StringIds.searchStopped);
    }

    @Override
    public void onConnectFinished(final boolean success) {
        if (success) {
            // Closes the screen after a successful connection. A failure keeps the list open so
            // the user can pick another printer.
            finish();
        } else {
            Toast.makeText(PrinterConnectActivity.this, StringIds.connectFailed, Toast.LENGTH_SHORT).show();
        }
    }

    public void clickAdd(View view) {
        // The address and port last confirmed in addWifiPrinter prefill the dialog; the built-in
        // defaults apply until one is saved.
        SharedPreferences sharedPreferences = getSharedPreferences("printersdk", MODE_PRIVATE);
        String ip = sharedPreferences.getString("wifi_device_ip", "192.168.123.100");
        int port = sharedPreferences.getInt("wifi_device_port", 9100);
        WifiAddressDialog dialog = new WifiAddressDialog(this, ip, port);
        dialog.setOnAddressConfirmListener(new WifiAddressDialog.OnAddressConfirmListener() {
            @Override
            public void onConfirm(String ip, int port) {
                addWifiPrinter(ip, port);
            }
        }).show();
    }

    public void addWifiPrinter(String ip, int port) {
        PrinterInfo printerInfo = new PrinterInfo();
        // The IP goes into the serial field and the port into the battery field, and the display
        // name joins the two with a colon.
        printerInfo.setSerial(ip);
        printerInfo.setBattery(port);
        printerInfo.setDisplayName(ip + ":" + port);

        SharedPreferences sharedPreferences = getSharedPreferences("printersdk", MODE_PRIVATE);
        // Saved so that the next clickAdd offers the same address.
        sharedPreferences.edit().putString("wifi_device_ip", ip).apply();
        sharedPreferences.edit().putInt("wifi_device_port", port).apply();

        adapter.add(printerInfo);
        adapter.notifyDataSetChanged();
    }

    public void clickBack(View view) {
        presenter.stopSearch();
        finish();
    }


    public void clickSearch(View view) {
        // The progress bar's visibility is the only record of whether a search is running.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            statusText.setText(StringIds.searchStopped);
            presenter.stopSearch();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            statusIcon.setVisibility(View.GONE);
            statusText.setText(StringIds.searching);


            // Clears the previous results before a new search.
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();

            // A restarted search goes through the permission and location checks again.
            checkPermissions();
        }
    }
}
