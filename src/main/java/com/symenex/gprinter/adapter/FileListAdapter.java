package com.symenex.gprinter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Rows of a file list, each a map whose "key_name" is shown; the screen refills the list in place.
 */
public class FileListAdapter extends BaseAdapter {
    private final Context context;
    private List<Map<String, String>> entries;

    public FileListAdapter(Context context, List<Map<String, String>> entries) {
        this.context = context;
        this.entries = entries;
    }

    /** Shows another list. */
    protected void replace(List<Map<String, String>> entries) {
        this.entries = entries;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Map<String, String> getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(entries.get(position).get("key_name"));
        return view;
    }
}
