/*
 * Counts a failed upload as handled for LocalSyncFunction after printing the trace, so one failure
 * does not stop the sync from completing with TRUE.
 */
package app.config;

import kotlin.jvm.internal.Ref;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import kotlin.Pair;

final class SyncFailureConsumer implements Consumer {
    final Ref.LongRef counter;
    final Pair pair;
    final ObservableEmitter emitter;

    SyncFailureConsumer(Ref.LongRef counter, Pair pair, ObservableEmitter emitter) {
        this.counter = counter;
        this.pair = pair;
        this.emitter = emitter;
    }

    public final void onError(Throwable it) {
        it.printStackTrace();
        // The last row to be counted, whether it succeeded or failed, emits TRUE and completes the
        // stream.
        if (++counter.element == ((List) pair.getFirst()).size()) {
            emitter.onNext(Boolean.TRUE);
            emitter.onComplete();
        }
    }

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }
}
