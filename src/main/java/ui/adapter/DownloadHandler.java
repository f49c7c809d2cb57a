package ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.symenex.gprinter.R;
import com.symenex.gprinter.model.FontModel;

/**
 * Shows a font download on its row, on the main thread: the progress, then the font as available (done) or
 * the download button back in use with a message (failed). msg.arg1 is the font's position.
 */
class DownloadHandler extends Handler {
    static final int PROGRESS = 0;
    static final int DONE = 1;
    static final int FAILED = 2;
    private final FontManageAdapter adapter;

    DownloadHandler(FontManageAdapter adapter) {
        super(Looper.getMainLooper());
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        FontManageAdapter.DownloadState state = (FontManageAdapter.DownloadState) msg.obj;
        if (msg.what == PROGRESS) {
            state.progressBar.setProgress(state.progress);
            state.downloadText.setText(state.progress + "%");
            return;
        }
        FontModel font = adapter.fonts.get(msg.arg1);
        font.setDownload(false);
        state.progressBar.setVisibility(View.GONE);
        state.downloadText.setVisibility(View.GONE);
        if (msg.what == DONE) {
            font.setAvailable(true);
            adapter.notifyItemChanged(msg.arg1);
        } else {
            state.downloadButton.setClickable(true);
            Toast.makeText(adapter.context, R.string.str_download_failure, Toast.LENGTH_SHORT).show();
        }
    }
}
