package com.symenex.gprinter.core;

import io.reactivex.rxjava3.functions.Function;

import api.ApiResult;

/**
 * Rx mapper that unwraps ApiResult data. Null data makes RxJava's map fail with
 * NullPointerException, and non-ApiResult input fails the cast.
 */
public final class ResultValueMapper implements Function {

    public static final ResultValueMapper INSTANCE = new ResultValueMapper();

    public final Object extractValue(ApiResult result) {
        return result.getData();
    }

    @Override
    public Object apply(Object o) {
        return extractValue((ApiResult) o);
    }
}
