package com.baidu.ocr.sdk.exception;

/**
 * Stand-in for com.baidu.ocr.sdk.exception.OCRError (Baidu OCR SDK, no registry serves it): why an
 * OCR call failed.
 */
public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
