package com.symenex.gprinter.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;

import com.symenex.gprinter.R;
import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.util.TemplateParser;

import java.io.File;

/**
 * Downloads a template of the server into the cache folder and opens it on the template screen
 * (its language, the remote path, and the cached file name).
 */
class FileDownloadTask extends AsyncTask<String, Void, PrinterParameter> {
    private final ShowTemplateActivity activity;
    private final String fileName;
    private String remotePath;

    FileDownloadTask(ShowTemplateActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    protected PrinterParameter doInBackground(String... paths) {
        remotePath = paths[0];
        File local = new File(activity.getCacheDir(), fileName);
        try {
            activity.ftpConnection.download(remotePath, local);
            return TemplateParser.parse(activity, local.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            local.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(PrinterParameter template) {
        if (template == null) {
            activity.handler.sendMessage(Message.obtain(activity.handler, FileHandlerCallback.FAILED,
                    activity.getString(R.string.str_download_failure)));
            return;
        }
        activity.refreshLayout.setRefreshing(false);
        Intent intent = new Intent(activity, TemplateActivity.class);
        intent.putExtra("type", template.getType());
        intent.putExtra("remote", remotePath);
        intent.putExtra("fileName", fileName);
        activity.startActivity(intent);
    }
}
