/*
 * Carries the paging values sent with a list request: a page number, a page size and a search
 * keyword, each read and replaced through plain accessors. The class is left open, and
 * LabelPublicParamPage extends it with two filter ids.
 */
package com.symenex.gprinter.entity.http.param;

import kotlin.jvm.internal.Intrinsics;

/** 分页参数 */
public class HttpRequestParamPage {
    /** 当前页码 */
    private int current;

    /** 每页数量 */
    private int size;

    /**
     * Starts empty, so the first two constructors leave a non-null keyword; setKeyword keeps it
     * non-null by throwing on null.
     */
    private String keyword = "";

    /**
     * current and size stay 0 until set.
     */
    public HttpRequestParamPage() {
    }

    public HttpRequestParamPage(int current, int size) {
        this.current = current;
        this.size = size;
    }

    public HttpRequestParamPage(int current, int size, String keyword) {
        this.current = current;
        this.size = size;
        this.keyword = keyword;
    }

    public final int getCurrent() {
        return this.current;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final int getSize() {
        return this.size;
    }

    public final void setCurrent(int current) {
        this.current = current;
    }

    public final void setKeyword(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "<set-?>");
        this.keyword = keyword;
    }

    public final void setSize(int size) {
        this.size = size;
    }
}
