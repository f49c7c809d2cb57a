/*
 * Response whose payload is a single string. It starts empty and setData throws on null, so
 * getData never returns null.
 */
package com.symenex.gprinter.entity.http.response;

import kotlin.jvm.internal.Intrinsics;

public final class HttpStringResponse extends HttpResponse {
    private String data = "";

    public final String getData() {
        return this.data;
    }

    public final void setData(String data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
