/*
 * Handles the result of uploading a public label's preview. On code 200 with a non-empty path, it
 * deletes the local file and sets the board's preview to the returned path. The latch is counted
 * down on every result, so the waiting upload resumes after failure codes too.
 */
package app.config;

import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.http.response.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.concurrent.CountDownLatch;

final class PublicPreviewConsumer implements Consumer {
    final File file;
    final LabelBoard board;
    final CountDownLatch latch;

    PublicPreviewConsumer(File file, LabelBoard board, CountDownLatch latch) {
        this.file = file;
        this.board = board;
        this.latch = latch;
    }

    public final void onResponse(BaseResponse it) {
        String data = (String) it.getData();
        if (it.getCode() == 200 && data != null && data.length() != 0) {
            file.delete();
            board.setPreviewUrl(data);
        }
        latch.countDown();
    }

    @Override
    public void accept(Object o) {
        onResponse((BaseResponse) o);
    }
}
