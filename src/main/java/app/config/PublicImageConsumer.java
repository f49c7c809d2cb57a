/*
 * Handles the result of uploading one public label image. On code 200 with a non-empty path, it
 * deletes the local file and sets the image's url to the returned path. The latch is counted down
 * on every result, so the waiting upload resumes after failure codes too.
 */
package app.config;

import com.symenex.gprinter.entity.LabelImage;
import com.symenex.gprinter.entity.http.response.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.concurrent.CountDownLatch;

final class PublicImageConsumer implements Consumer {
    final File file;
    final LabelImage image;
    final CountDownLatch latch;

    PublicImageConsumer(File file, LabelImage image, CountDownLatch latch) {
        this.file = file;
        this.image = image;
        this.latch = latch;
    }

    public final void onResponse(BaseResponse it) {
        String data = (String) it.getData();
        if (it.getCode() == 200 && data != null && data.length() != 0) {
            file.delete();
            image.setUrl(data);
        }
        latch.countDown();
    }

    @Override
    public void accept(Object o) {
        onResponse((BaseResponse) o);
    }
}
