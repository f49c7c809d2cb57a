/*
 * Maps a picked file to the file the repository's file storage returns after importing it; the
 * single shared instance is used as the map step of the Excel import stream.
 */
package com.symenex.gprinter.ui.viewmodel;

import app.config.AppRepository;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;

final class ExcelFileResolver implements Function<File, File> {
    public static final ExcelFileResolver instance = new ExcelFileResolver();

    @Override
    public final File apply(File it) {
        File fileZ = AppRepository.INSTANCE.getFileStorage().importExcelFile(it);
        return fileZ;
    }
}
