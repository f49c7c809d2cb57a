package com.symenex.print.common.poi;

import org.apache.poi.poifs.filesystem.FileMagic;

import java.io.IOException;
import java.io.InputStream;

/**
 * Tells the Excel formats apart by the first bytes of the stream.
 */
public class ExcelFileUtil {

    /**
     * True for an Excel 2007 (xlsx, OOXML zip) stream. The stream must support mark; it is reset to
     * where it was.
     */
    public static boolean isXlsx(InputStream in) {
        try {
            return FileMagic.valueOf(in) == FileMagic.OOXML;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
