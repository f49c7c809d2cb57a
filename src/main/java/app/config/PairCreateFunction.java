/*
 * Pairs the local rows, read from the database when the Observable is subscribed, with the remote
 * map, giving the (local list, remote map) pair that LocalSyncFunction consumes. Reading at that
 * point, after the merge step, lets rows written by the merge be included.
 */
package app.config;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.HashMap;

import kotlin.Pair;

final class PairCreateFunction implements Function {
    public static final PairCreateFunction INSTANCE = new PairCreateFunction();

    private static final void emitPair(HashMap remote, ObservableEmitter emitter) {
        emitter.onNext(new Pair(AppRepository.INSTANCE.getDatabase().getAllLabelBoardsNow(), remote));
        emitter.onComplete();
    }

    @Override
    public Object apply(Object o) {
        return toPair((HashMap) o);
    }

    public final ObservableSource toPair(HashMap remote) {
        return Observable.create(emitter -> emitPair(remote, emitter));
    }
}
