/*
 * Kotlin one-argument callback that stores a page-generation failure on a PagePrintJob, then
 * releases the semaphore its column loop waits on.
 */
package app.print;

import java.util.concurrent.Semaphore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PageErrorCallback extends Lambda implements Function1 {
    final PagePrintJob job;
    final Semaphore semaphore;

    PageErrorCallback(PagePrintJob job, Semaphore semaphore) {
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
        // A null error becomes a generic exception, so the loop's non-null check still ends the
        // job.
        PagePrintJob.setLastError(this.job, it != null ? it : new RuntimeException("Error on generate page"));
        this.semaphore.release();
    }
}
