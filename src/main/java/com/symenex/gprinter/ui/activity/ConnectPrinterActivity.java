/*
 * Lists printers found by the view model and lets the user connect, disconnect and rescan.
 * initData adds tap and long-press handlers to the device list, registers two broadcast receivers
 * and starts the search. The Bluetooth receiver restarts the search when the adapter turns on, and
 * the USB receiver passes a granted device to the view model. onDestroy unregisters both
 * receivers. The handlers index viewModel.getItems() by list position, so they rely on the list
 * showing those items in the same order.
 */
package com.symenex.gprinter.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.ui.viewmodel.ConnectPrinterViewModel;

import app.databinding.ConnectPrinterBinding;

import com.kongzue.dialogx.dialogs.MessageDialog;

import printer.Printer;

import app.viewmodel.NamedDevice;
import app.viewmodel.PrinterInfo;

import xyz.mxlei.mvvmx.base.OnRecycleViewItemClickListener;

public final class ConnectPrinterActivity extends BaseActivity<ConnectPrinterBinding, ConnectPrinterViewModel> {

    public static final String ACTION_USB_PERMISSION = "com.symenex.gprinter.USB_PERMISSION";
    public static final Companion Companion = new Companion();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_connect;
    }

    @Override
    public void initData() {
        super.initData();

        // 连接点击处理
        binding.deviceList.addOnItemTouchListener(new OnRecycleViewItemClickListener() {

            @Override
            protected boolean onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                // A tap connects only while no printer is connected. Any running search is stopped
                // before connecting. The tap is reported as handled by returning true in every
                // case.
                if (Printer.getConnectedPrinters().isEmpty()) {
                    // 未连接任何打印机，连接当前打印机
                    viewModel.stopSearchDevices(ConnectPrinterActivity.this);
                    viewModel.connect(ConnectPrinterActivity.this, viewModel.getItems().get(position));
                }
                return true;
            }

            @Override
            protected void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position) {
                NamedDevice device = viewModel.getItems().get(position);
                // Only PrinterInfo entries can be disconnected. A long press on any other named
                // device does nothing.
                if (device instanceof PrinterInfo) {
                    MessageDialog.build()
                        .setTitle(R.string.printer_disconnect)
                        .setMessage(R.string.disconnect_desc)
                        .setCancelButton(android.R.string.cancel)
                        .setOkButtonClickListener((d, v) -> {
                            // Returning false from the OK listener lets the dialog close after the
                            // removal.
                            viewModel.removeDevice(viewModel.getItems().get(position));
                            return false;
                        }).show();
                }
            }
        });

        // 注册蓝牙状态广播接收器
        IntentFilter bluetoothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // 注册USB权限广播接收器，获得USB权限后连接可用的打印机
        IntentFilter usbFilter = new IntentFilter(ACTION_USB_PERMISSION);
        // The exported flag exists from Android 13. RECEIVER_NOT_EXPORTED keeps other apps'
        // broadcasts from reaching these receivers, and older versions use the overload without a
        // flag.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  // Android 13
            registerReceiver(bluetoothStateReceiver, bluetoothFilter, Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(usbPermissionReceiver, usbFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bluetoothStateReceiver, bluetoothFilter);
            registerReceiver(usbPermissionReceiver, usbFilter);
        }

        viewModel.searchDevices(this);
        viewModel.searchDevices(this); // 第2次
    }

    /**
     * 蓝牙状态广播接收器，检测到蓝牙开启后立即开始搜索
     *
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent == null ? null : intent.getAction())) {
                // A missing state extra defaults to STATE_OFF, so only an explicit STATE_ON
                // triggers a rescan. The current search is stopped first so the new one starts
                // from scratch.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                if (state == BluetoothAdapter.STATE_ON) {
                    viewModel.stopSearchDevices(ConnectPrinterActivity.this);
                    viewModel.searchDevices(ConnectPrinterActivity.this);   // 蓝牙开后自动搜索
                }
            }
        }
    };

    /**
     * USB权限广播接收器，获得USB权限后连接可用的打印机
     *
     */
    private final BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("收到USB权限广播");
            if (ACTION_USB_PERMISSION.equals(intent == null ? null : intent.getAction())) {
                // A missing granted extra counts as denied.
                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                // 根据 granted 和 usbDevice 处理USB权限结果
                if (granted) {
                    // The denial toast shows both when permission is refused and when it is
                    // granted but the intent carries no device.
                    if (device != null) {
                        viewModel.handleUsbPermissionGranted(ConnectPrinterActivity.this, device);
                        return;
                    }
                }
                Toast.makeText(context, "usb权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onDestroy() {
        // Any open dialog is dismissed before super.onDestroy. The two receivers registered in
        // initData are unregistered after it.
        dismissDialog();

        super.onDestroy();
        // 取消注册蓝牙状态广播接收器
        unregisterReceiver(bluetoothStateReceiver);
        // 取消注册USB权限广播接收器
        unregisterReceiver(usbPermissionReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 is the search permission request. Any result for it reruns the search,
        // whatever the grant results contain.
        if (requestCode == 100) {
            viewModel.searchDevices(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
