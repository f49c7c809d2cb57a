package com.tencent.tauth;

/**
 * Stand-in for com.tencent.tauth.UiError (QQ open SDK, no registry serves it): why a QQ call
 * failed.
 */
public class UiError {
    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
