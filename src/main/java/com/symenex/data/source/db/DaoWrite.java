package com.symenex.data.source.db;

import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

/**
 * A Single that runs a write of the DAO implementations in one transaction when subscribed.
 */
final class DaoWrite {
    private DaoWrite() {
    }

    static <T> Single<T> of(RoomDatabase db, Callable<T> work) {
        return Single.fromCallable(() -> {
            db.beginTransaction();
            try {
                T result = work.call();
                db.setTransactionSuccessful();
                return result;
            } finally {
                db.endTransaction();
            }
        });
    }
}
