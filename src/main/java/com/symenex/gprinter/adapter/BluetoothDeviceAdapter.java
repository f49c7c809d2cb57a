package com.symenex.gprinter.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of Bluetooth devices (name and address) for the paired and search dialogs; it shows the
 * list it was given, which the screen refills in place.
 */
public class BluetoothDeviceAdapter extends BaseAdapter {
    private final Context context;
    private final List<BluetoothDevice> devices;

    public BluetoothDeviceAdapter(Context context, List<BluetoothDevice> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public BluetoothDevice getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        BluetoothDevice device = devices.get(position);
        view.setText(device.getName() + "\n" + device.getAddress());
        return view;
    }
}
