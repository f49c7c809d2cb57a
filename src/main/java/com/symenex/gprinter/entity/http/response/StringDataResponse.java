/*
 * Open response type with a string payload that starts empty. Its mask constructor fills in a
 * default for the time only.
 */
package com.symenex.gprinter.entity.http.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public class StringDataResponse extends HttpResponse {
    private String data = "";

    public final String getData() {
        return this.data;
    }

    public final void setData(String data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    /**
     * Delegates to HttpResponse, which throws on a null msg or time.
     */
    public StringDataResponse(int code, String msg, Date time) {
        super(code, msg, time);
    }

    /** 掩码位 4 时 time 使用当前时间 */
    public StringDataResponse(int code, String msg, Date time, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 4 is used: mask 4 with time null gives new Date(), while code and msg pass
        // through as given, so a null msg still throws.
        this(code, msg, (defaultsMask & 4) != 0 ? new Date() : time);
    }
}
