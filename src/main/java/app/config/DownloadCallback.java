/*
 * Streams an HTTP response body into a file and reports the download through an RxJava emitter:
 * integer percents while writing, then completion or an error.
 */
package app.config;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadCallback implements Callback {
    final ObservableEmitter emitter;
    final String filePath;
    /**
     * Starts at -1, so the first computed percent, even 0, is emitted.
     */
    private int lastPercent;

    DownloadCallback(ObservableEmitter emitter, String filePath) {
        this.emitter = emitter;
        this.filePath = filePath;
        lastPercent = -1;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        emitter.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx status ends the stream with an IOException naming the status code, and no file
        // is created.
        if (!response.isSuccessful()) {
            response.close();
            emitter.tryOnError(new IOException("Unexpected HTTP status " + response.code()));
            return;
        }
        FileOutputStream fout;
        try {
            fout = new FileOutputStream(filePath);
        } catch (IOException e) {
            response.close();
            emitter.tryOnError(e);
            return;
        }
        byte[] buffer = new byte[1024];
        ResponseBody body = response.body();
        long downloaded = 0L;
        long total = body != null ? body.contentLength() : 0L;
        ResponseBody responseBody = response.body();
        InputStream input;
        if (responseBody != null) {
            input = responseBody.byteStream();
        } else {
            input = null;
        }
        try {
            // With no body nothing is read, so an empty file is left behind and the stream still
            // completes.
            if (input != null) {
                while (true) {
                    int read = input.read(buffer, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    fout.write(buffer, 0, read);
                    downloaded += (long) read;
                    // Example: a total of 2048 bytes read in 1024-byte chunks emits 50 and then
                    // 100. When the length is unknown (-1) or 0, no progress is emitted.
                    int percent = (int) ((float) 100 * downloaded / total);
                    if (total > 0 && lastPercent != percent) {
                        lastPercent = percent;
                        emitter.onNext(percent);
                    }
                }
                fout.flush();
                fout.close();
                input.close();
            }
        } catch (IOException e) {
            emitter.tryOnError(e);
            return;
        } finally {
            // Runs on success too. Closing each stream a second time has no effect here, and any
            // error from it is ignored.
            closeQuietly(fout);
            closeQuietly(input);
        }
        emitter.onComplete();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
