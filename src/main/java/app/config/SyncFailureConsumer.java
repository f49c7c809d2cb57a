package app.config;

import collections.util.LongCounterHolder;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import lang.CommandHolder;

final class SyncFailureConsumer implements Consumer {
    final LongCounterHolder counter;
    final CommandHolder pair;
    final ObservableEmitter emitter;

    SyncFailureConsumer(LongCounterHolder counter, CommandHolder pair, ObservableEmitter emitter) {
        this.counter = counter;
        this.pair = pair;
        this.emitter = emitter;
    }

    /**
     * A failed upload also counts as handled, so one failure cannot stall the sync; the result is
     * still TRUE.
     */
    public final void onError(Throwable it) {
        it.printStackTrace();
        if (++counter.value == ((List) pair.getLocals()).size()) {
            emitter.onNext(Boolean.TRUE);
            emitter.onComplete();
        }
    }

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }
}
