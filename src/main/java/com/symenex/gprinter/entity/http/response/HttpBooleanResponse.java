package com.symenex.gprinter.entity.http.response;

/**
 * Response whose payload is one boolean, false until setData is called; it is read back through
 * isData.
 */
public final class HttpBooleanResponse extends HttpResponse {
    private boolean isData;

    public final boolean isData() {
        return this.isData;
    }

    public final void setData(boolean isData) {
        this.isData = isData;
    }
}
