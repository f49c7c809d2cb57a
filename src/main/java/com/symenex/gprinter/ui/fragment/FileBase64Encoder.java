/*
 * Reads a whole file into memory and returns its bytes as one Base64 string with no line breaks,
 * as a step in an Rx chain; a read failure goes to the chain's error path.
 */
package com.symenex.gprinter.ui.fragment;

import android.util.Base64;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.io.IOException;

import kotlin.io.FilesKt;

final class FileBase64Encoder implements Function<String, String> {
    static final FileBase64Encoder INSTANCE = new FileBase64Encoder();

    private String encodeToBase64(String path) throws IOException {
        return Base64.encodeToString(FilesKt.readBytes(new File(path)), Base64.NO_WRAP);
    }

    @Override
    public String apply(String path) throws IOException {
        return encodeToBase64(path);
    }
}
