/*
 * Kotlin one-argument callback that records a page-generation failure on a BitmapPrintJob, then
 * releases the semaphore its column loop waits on.
 */
package app.print;

import java.util.concurrent.Semaphore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BitmapErrorCallback extends Lambda implements Function1 {
    final BitmapPrintJob job;
    final Semaphore semaphore;

    BitmapErrorCallback(BitmapPrintJob job, Semaphore semaphore) {
        super(1);
        this.job = job;
        this.semaphore = semaphore;
    }

    @Override
    public Object invoke(Object error) {
        invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        // A null error is replaced with a generic exception, so the loop's non-null check still
        // sees the failure.
        BitmapPrintJob.setLastError(this.job, it != null ? it : new RuntimeException("Error on generate page"));
        this.semaphore.release();
    }
}
