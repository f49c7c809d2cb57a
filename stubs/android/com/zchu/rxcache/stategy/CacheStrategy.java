package com.zchu.rxcache.stategy;

import com.zchu.rxcache.RxCache;
import com.zchu.rxcache.data.CacheResult;

import java.lang.reflect.Type;

import io.reactivex.rxjava3.core.Observable;

/**
 * Stand-in for com.zchu.rxcache.stategy.CacheStrategy (RxCache, no registry serves it): the
 * strategies the app uses.
 */
public final class CacheStrategy {
    private CacheStrategy() {
    }

    /**
     * A cached value younger than the timeout is used instead of the source; otherwise the source
     * is asked and each value it gives is saved (before it is passed on) and passed on.
     */
    public static IObservableStrategy firstCacheTimeoutSync(final long milliSecond) {
        return new IObservableStrategy() {
            @Override
            public <T> Observable<CacheResult<T>> execute(RxCache rxCache, String key, Observable<T> source, Type type) {
                return Observable.defer(() -> {
                    T cached = rxCache.load(key, type, milliSecond);
                    if (cached != null) {
                        return Observable.just(new CacheResult<>(cached));
                    }
                    return source.map(data -> {
                        rxCache.save(key, data);
                        return new CacheResult<>(data);
                    });
                });
            }
        };
    }
}
