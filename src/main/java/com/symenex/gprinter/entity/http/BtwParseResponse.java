/*
 * Response type extending HttpResponse with a LabelBoard payload; the no-argument constructor
 * passes code 0, an empty message and the current time, and data stays null until setData is
 * called.
 */
package com.symenex.gprinter.entity.http;

import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.http.response.HttpResponse;

import java.util.Date;

public final class BtwParseResponse extends HttpResponse {
    private LabelBoard data;

    public BtwParseResponse(int code, String msg, Date time) {
        super(code, msg, time);
    }

    public BtwParseResponse() {
        this(0, "", new Date());
    }

    public LabelBoard getData() {
        return data;
    }

    public void setData(LabelBoard data) {
        this.data = data;
    }
}
