/*
 * Kotlin no-argument callback that returns one permit to the semaphore PagePrintJob's column loop
 * acquires, letting the next column proceed after a successful page change.
 */
package app.print;

import java.util.concurrent.Semaphore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PageSemaphoreReleaser extends Lambda implements Function0 {
    final Semaphore semaphore;

    PageSemaphoreReleaser(Semaphore semaphore) {
        super(0);
        this.semaphore = semaphore;
    }

    public final void release() {
        this.semaphore.release();
    }

    @Override
    public Object invoke() {
        release();
        return Unit.INSTANCE;
    }
}
