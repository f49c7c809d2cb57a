/*
 * Response preloaded with a map from printer model strings to model names. A fresh object already
 * holds two entries, and both map to PT261.
 */
package com.symenex.gprinter.entity.http.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** 打印机型号映射图 */
public final class PrinterModelMapResponse extends HttpResponse {
    private final Map<String, String> data;

    public final Map<String, String> getData() {
        return this.data;
    }

    public PrinterModelMapResponse() {
        // Mask 7 gives code 0, an empty msg and the current time, so the nulls passed here are
        // never stored.
        super(0, (String) null, (Date) null, 7, (DefaultConstructorMarker) null);
        // LinkedHashMap keeps insertion order. There is no setter, but getData returns this live
        // map, so callers can add or replace entries.
        this.data = new LinkedHashMap<>();
        this.data.put("_GPT261", "PT261");
        this.data.put("MODEL:GPT-261", "PT261");
    }
}
