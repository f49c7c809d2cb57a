/*
 * Counts a successfully saved upload for LocalSyncFunction. The row count returned by the database
 * save is ignored.
 */
package app.config;

import kotlin.jvm.internal.Ref;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import kotlin.Pair;

final class SyncSuccessConsumer implements Consumer {
    final Ref.LongRef counter;
    final Pair pair;
    final ObservableEmitter emitter;

    SyncSuccessConsumer(Ref.LongRef counter, Pair pair, ObservableEmitter emitter) {
        this.counter = counter;
        this.pair = pair;
        this.emitter = emitter;
    }

    /**
     * Shares the counter with SyncFailureConsumer and the no-upload path, so whichever handles the
     * last row finishes the stream.
     */
    public final void onSaved(int count) {
        // completes once every local label has been handled
        if (++counter.element == ((List) pair.getFirst()).size()) {
            emitter.onNext(Boolean.TRUE);
            emitter.onComplete();
        }
    }

    @Override
    public void accept(Object o) {
        onSaved(((Number) o).intValue());
    }
}
