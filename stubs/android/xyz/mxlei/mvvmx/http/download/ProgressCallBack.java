package xyz.mxlei.mvvmx.http.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Stand-in for xyz.mxlei.mvvmx.http.download.ProgressCallBack of the MVVM framework xyz.mxlei.mvvmx
 * (no registry serves it): where a download is saved (folder and file name) and what it reports.
 * DownLoadManager hands it the response body; progress, onSuccess (with the saved File) and onError
 * are called on the main thread.
 */
public abstract class ProgressCallBack<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String destFileDir;
    private final String destFileName;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);

    public abstract void onError(Throwable e);

    /** Writes the body to the destination file, reporting the bytes written, then onSuccess. */
    @SuppressWarnings("unchecked")
    public void saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        final File file = new File(dir, destFileName);
        final long total = body.contentLength();
        long written = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                written += n;
                final long done = written;
                MAIN.post(() -> progress(done, total > 0 ? total : done));
            }
        }
        MAIN.post(() -> onSuccess((T) file));
    }

    /** Reports the failure on the main thread. */
    public void fail(final Throwable e) {
        MAIN.post(() -> onError(e));
    }
}
