package ui.adapter;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import utils.FontDownloader;

/**
 * Saves a downloaded font to its file (FontDownloader.getFontFile) and tells the adapter's DownloadHandler
 * the progress as whole percentages (each value once), then that it is done or failed. A failed request or
 * an error answer leaves no font file behind.
 */
class DownloadCallback implements Callback {
    private final FontManageAdapter adapter;
    private final ProgressBar progressBar;
    private final Button downButton;
    private final TextView downText;
    private final int position;
    private int lastPercent = -1;

    DownloadCallback(FontManageAdapter adapter, ProgressBar progressBar, Button downButton, TextView downText, int position) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.downButton = downButton;
        this.downText = downText;
        this.position = position;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        send(DownloadHandler.FAILED, 0);
    }

    @Override
    public void onResponse(Call call, Response response) {
        File file = FontDownloader.getFontFile(adapter.context, adapter.fonts.get(position).getFontName());
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            file.getParentFile().mkdirs();
            long total = body.contentLength();
            long downloaded = 0;
            byte[] buffer = new byte[1024];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    int percent = total > 0 ? (int) (100 * downloaded / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        send(DownloadHandler.PROGRESS, percent);
                    }
                }
            }
            send(DownloadHandler.DONE, 100);
        } catch (IOException e) {
            file.delete();
            send(DownloadHandler.FAILED, 0);
        }
    }

    private void send(int what, int progress) {
        adapter.downloadHandler.obtainMessage(what, position, 0,
                adapter.new DownloadState(progressBar, downButton, downText, progress)).sendToTarget();
    }
}
