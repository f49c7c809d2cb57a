package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.hardware.usb.UsbDevice;
import android.os.RemoteException;
import android.util.Log;

/**
 * A USB printer was picked: connect to it on printer 1.
 */
class UsbDeviceClickListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    UsbDeviceClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UsbDevice device = activity.usbAdapter.getItem(which);
        activity.printerParam.b(ConnectType.USB.portType);
        activity.printerParam.b(device.getDeviceName());
        try {
            activity.connectPrinter(ConnectType.USB.portType, device.getDeviceName(), 0);
        } catch (RemoteException e) {
            Log.e("SettingActivity", "open usb port failed", e);
        }
    }
}
