package com.symenex.gprinter.adapter;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of attached USB printers (device name, vendor and product id) for the USB dialog.
 */
public class UsbDeviceAdapter extends BaseAdapter {
    private final Context context;
    private final List<UsbDevice> devices;

    public UsbDeviceAdapter(Context context, List<UsbDevice> devices) {
        this.context = context;
        this.devices = devices;
    }

    public void addDevice(UsbDevice device) {
        devices.add(device);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public UsbDevice getItem(int position) {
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
        UsbDevice device = devices.get(position);
        view.setText(device.getDeviceName() + "\nVID " + device.getVendorId() + " PID " + device.getProductId());
        return view;
    }
}
