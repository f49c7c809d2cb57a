package com.zchu.rxcache.data;

/**
 * Stand-in for com.zchu.rxcache.data.CacheResult (RxCache, no registry serves it): a value, from
 * the cache or from the source.
 */
public class CacheResult<T> {
    private final T data;

    public CacheResult(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
