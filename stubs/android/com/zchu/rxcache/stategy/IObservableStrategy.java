package com.zchu.rxcache.stategy;

import com.zchu.rxcache.RxCache;
import com.zchu.rxcache.data.CacheResult;

import java.lang.reflect.Type;

import io.reactivex.rxjava3.core.Observable;

/**
 * Stand-in for com.zchu.rxcache.stategy.IObservableStrategy (RxCache, no registry serves it): how
 * a cached stream chooses between the cache and its source.
 */
public interface IObservableStrategy {
    <T> Observable<CacheResult<T>> execute(RxCache rxCache, String key, Observable<T> source, Type type);
}
