package com.symenex.gprinter.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ftp.FtpConnection;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists a folder of the template server (connecting first when needed): ".." when below the top,
 * then the sub-folders and the .plist templates. The listing becomes the browser's list and the
 * entry of its folder level on the path stack.
 */
class DirectoryListTask extends AsyncTask<String, Void, List<Map<String, String>>> {
    private final ShowTemplateActivity activity;

    DirectoryListTask(ShowTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<Map<String, String>> doInBackground(String... paths) {
        String path = paths[0];
        try {
            if (activity.ftpConnection == null || !activity.ftpConnection.isConnected()) {
                activity.ftpConnection = new FtpConnection();
                activity.ftpConnection.connect();
            }
            List<Map<String, String>> entries = new ArrayList<>();
            if (!"/".equals(path)) {
                entries.add(entry("..", ".."));
            }
            for (FtpConnection.Entry item : activity.ftpConnection.list(path)) {
                if (item.directory || item.name.endsWith(".plist")) {
                    entries.add(entry(item.directory ? item.name : item.name.substring(0, item.name.length() - 6), item.name));
                }
            }
            return entries;
        } catch (IOException e) {
            e.printStackTrace();
            if (activity.ftpConnection != null) {
                activity.ftpConnection.close();
            }
            return null;
        }
    }

    private static Map<String, String> entry(String name, String path) {
        Map<String, String> entry = new HashMap<>();
        entry.put("key_name", name);
        entry.put("key_path", path);
        return entry;
    }

    @Override
    protected void onPostExecute(List<Map<String, String>> entries) {
        if (entries == null) {
            activity.handler.sendMessage(Message.obtain(activity.handler, FileHandlerCallback.FAILED,
                    activity.getString(R.string.str_open_failure)));
            if (!activity.pathRecordStack.isEmpty()) {
                activity.currentDir = activity.currentDir.getParentFile() == null ? activity.currentDir : activity.currentDir.getParentFile();
            }
            return;
        }
        // One stack entry per folder level: a reload of the same folder replaces its entry.
        int depth = 0;
        for (File dir = activity.currentDir; dir.getParentFile() != null; dir = dir.getParentFile()) {
            depth++;
        }
        while (activity.pathRecordStack.size() > depth) {
            activity.pathRecordStack.pop();
        }
        activity.pathRecordStack.push(entries);
        activity.fileEntries = entries;
        activity.adapter.updateEntries(entries);
        activity.refreshLayout.setRefreshing(false);
    }
}
