/*
 * Counts the latch down when a private preview upload fails, so the upload code waiting on the
 * latch is not left blocked.
 */
package app.config;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.CountDownLatch;

final class PrivatePreviewErrorConsumer implements Consumer {
    final CountDownLatch latch;

    PrivatePreviewErrorConsumer(CountDownLatch latch) {
        this.latch = latch;
    }

    public final void onError(Throwable it) {
        latch.countDown();
    }

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }
}
