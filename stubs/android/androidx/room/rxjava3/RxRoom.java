package androidx.room.rxjava3;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;

/**
 * Stand-in for androidx.room.rxjava3.RxRoom (room-rxjava3, which no registry here serves at any
 * version): the rxjava3 Single that the generated DAO code returns for a query.
 */
public final class RxRoom {
    private RxRoom() {
    }

    /** @return a Single that runs the query at each subscription and gives its result or its error */
    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
