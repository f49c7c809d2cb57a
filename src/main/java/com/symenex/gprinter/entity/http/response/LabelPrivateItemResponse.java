/*
 * Response for a single saved label. data is one LabelPrivate, the record type the list response
 * also uses, and it starts as a fresh default instance.
 */
package com.symenex.gprinter.entity.http.response;

import kotlin.jvm.internal.Intrinsics;

public final class LabelPrivateItemResponse extends HttpResponse {
    private LabelPrivateResponse.LabelPrivate data = new LabelPrivateResponse.LabelPrivate();

    public final LabelPrivateResponse.LabelPrivate getData() {
        return this.data;
    }

    public final void setData(LabelPrivateResponse.LabelPrivate data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
