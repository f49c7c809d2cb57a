package com.symenex.gprinter.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * The server file list of the template browser; the browser swaps the whole list when it moves
 * between folders.
 */
public class TemplateFileListAdapter<T> extends FileListAdapter {

    public TemplateFileListAdapter(Context context, List<Map<String, String>> entries) {
        super(context, entries);
    }

    public void updateEntries(List<Map<String, String>> entries) {
        replace(entries);
    }
}
