/*
 * Generic wrapper for a response carrying a code, a message, a payload of type T and a total
 * count. Unlike the HttpResponse family it extends nothing and keeps no timestamp. Both
 * constructors and setMsg require a non-null msg.
 */
package com.symenex.gprinter.entity.http.response;

import kotlin.jvm.internal.Intrinsics;

/** Http响应信息 */
public final class BaseResponse<T> {

    /** 响应码 */
    private int code;

    /** 响应消息 */
    private String msg;

    /** 响应数据 */
    private T data;

    /** 总数据条数 */
    private int total;

    /**
     * Leaves data null and total 0. Neither constructor sets total, so callers fill it through
     * setTotal.
     */
    public BaseResponse(int code, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.code = code;
        this.msg = msg;
    }

    public BaseResponse(int code, String msg, T data) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    /**
     * Accepts null, unlike setMsg.
     */
    public final void setData(T data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
