/*
 * Lists the kinds of upload file; toString gives the constant name as written, so excel gives
 * "excel".
 */
package com.symenex.gprinter.entity.http;

/**
 * 上传文件类型
 */

public enum UploadType {
    image, preview, background, excel, product, avatar;

    @Override
    public String toString() {
        return name();
    }
}
