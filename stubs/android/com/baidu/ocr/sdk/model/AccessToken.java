package com.baidu.ocr.sdk.model;

/**
 * Stand-in for com.baidu.ocr.sdk.model.AccessToken (Baidu OCR SDK, no registry serves it). The
 * stand-in OCR never issues one.
 */
public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
