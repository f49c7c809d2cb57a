/*
 * Counts the latch down when a private background upload fails, so the waiting upload code is not
 * left blocked; the error is otherwise ignored.
 */
package app.config;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.CountDownLatch;

final class PrivateBackgroundErrorConsumer implements Consumer {
    final CountDownLatch latch;

    PrivateBackgroundErrorConsumer(CountDownLatch latch) {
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
