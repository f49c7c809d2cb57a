package com.symenex.gprinter.core;

import io.reactivex.rxjava3.functions.Function;

import com.zchu.rxcache.data.CacheResult;

/**
 * Rx mapper that unwraps CacheResult data. Null data makes RxJava's map fail with
 * NullPointerException, and non-CacheResult input fails the cast.
 */
public final class ResultValueMapper implements Function {

    public static final ResultValueMapper INSTANCE = new ResultValueMapper();

    public final Object extractValue(CacheResult result) {
        return result.getData();
    }

    @Override
    public Object apply(Object o) {
        return extractValue((CacheResult) o);
    }
}
