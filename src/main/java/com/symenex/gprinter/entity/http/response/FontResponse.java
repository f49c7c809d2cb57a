/*
 * Response for a font list query: data holds the Font records and a total count. Both the wrapper
 * and its Data start non-null, so getData().getRecords() can be called on a fresh response.
 */
package com.symenex.gprinter.entity.http.response;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.entity.Font;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** 字体请求结果 */
public final class FontResponse extends HttpResponse {

    private Data data = new Data();

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    /**
     * total is kept as a String here, so callers needing a number must parse it. records starts as
     * Kotlin's read-only emptyList(), so replace it through setRecords instead of adding to it.
     */
    public static final class Data {
        /** 总记录数 */
        private String total = "";

        /** 字体 */
        private List<Font> records = CollectionsKt.emptyList();

        public final List<Font> getRecords() {
            return this.records;
        }

        public final String getTotal() {
            return this.total;
        }

        public final void setRecords(List<Font> records) {
            Intrinsics.checkNotNullParameter(records, "<set-?>");
            this.records = records;
        }

        public final void setTotal(String total) {
            Intrinsics.checkNotNullParameter(total, "<set-?>");
            this.total = total;
        }
    }
}
