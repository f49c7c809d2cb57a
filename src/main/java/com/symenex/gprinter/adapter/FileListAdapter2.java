package com.symenex.gprinter.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * The server file list of the template browser; the browser swaps the whole list when it moves
 * between folders.
 */
public class FileListAdapter2<T> extends FileListAdapter {

    public FileListAdapter2(Context context, List<Map<String, String>> entries) {
        super(context, entries);
    }

    public void updateEntries(List<Map<String, String>> entries) {
        replace(entries);
    }
}
