package com.prideza.sdk2.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.viewmodel.NamedDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索到的打印机列表，每行显示设备名称
 */
class PrinterListAdapter extends BaseAdapter {
    private final List<NamedDevice> items = new ArrayList<>();

    /** 添加设备并刷新列表 */
    public void add(NamedDevice device) {
        items.add(device);
        notifyDataSetChanged();
    }

    public List<NamedDevice> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NamedDevice getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(String.valueOf(getItem(position)));
        return convertView;
    }
}
