/*
 * Counts the latch down when a private image upload fails, so the upload code waiting on the latch
 * is not left blocked.
 */
package app.config;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.CountDownLatch;

final class PrivateImageErrorConsumer implements Consumer {
    final CountDownLatch latch;

    PrivateImageErrorConsumer(CountDownLatch latch) {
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
