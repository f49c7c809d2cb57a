package com.prideza.sdk2;

/** 打印机响应回调 */
public interface PrinterResponse<T> {

    /** @param response 响应内容，超时无响应时为 null */
    void onPrinterResponse(T response);
}
