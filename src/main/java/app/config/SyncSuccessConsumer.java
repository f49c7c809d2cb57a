package app.config;

import collections.util.LongCounterHolder;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import lang.CommandHolder;

/**
 * Counts one finished local upload. When the count reaches the number of locals, it emits TRUE and
 * completes the sync.
 */
final class SyncSuccessConsumer implements Consumer {
    final LongCounterHolder counter;
    final CommandHolder pair;
    final ObservableEmitter emitter;

    SyncSuccessConsumer(LongCounterHolder counter, CommandHolder pair, ObservableEmitter emitter) {
        this.counter = counter;
        this.pair = pair;
        this.emitter = emitter;
    }

    public final void onSaved(int count) {
        // completes once every local label has been handled
        if (++counter.value == ((List) pair.getLocals()).size()) {
            emitter.onNext(Boolean.TRUE);
            emitter.onComplete();
        }
    }

    @Override
    public void accept(Object o) {
        onSaved(((Number) o).intValue());
    }
}
