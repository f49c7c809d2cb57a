package com.symenex.gprinter.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.RemoteException;
import android.util.Log;

import com.symenex.gprinter.R;

/**
 * Connects to the network printer typed into the IP dialog; the address and port are kept for
 * the next time the dialog opens.
 */
class ConnectEthernetListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    ConnectEthernetListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String ip = activity.ipLayout.getEditText().getText().toString().trim();
        String port = activity.portLayout.getEditText().getText().toString().trim();
        activity.getSharedPreferences(activity.getString(R.string.prefs_ip_port), Context.MODE_PRIVATE)
                .edit().putString("ip", ip).putString("port", port).apply();
        int portNumber;
        try {
            portNumber = port.length() == 0 ? 0 : Integer.parseInt(port);
        } catch (NumberFormatException e) {
            Log.e("SettingActivity", "invalid port: " + port, e);
            return;
        }
        activity.printerParam.b(ConnectType.ETHERNET.portType);
        activity.printerParam.c(ip);
        activity.printerParam.c(portNumber);
        try {
            activity.connectPrinter(ConnectType.ETHERNET.portType, ip, portNumber);
        } catch (RemoteException e) {
            Log.e("SettingActivity", "open ethernet port failed", e);
        }
    }
}
