package com.tencent.tauth;

/**
 * Stand-in for com.tencent.tauth.IUiListener (QQ open SDK, no registry serves it): the outcome of
 * a QQ call.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
