package com.symenex.print.common.poi;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Entry points that read one sheet of an Excel workbook row by row through a RowHandler. The
 * stream content picks the reader: the 2007 (xlsx) SAX reader or the 2003 (xls) one.
 */
public class ExcelUtil {


    /**
     * 使用Sax读取Excel文件
     * @param file Excel文件路径
     * @param sheetIndex 页码，0表示第一个sheet
     * @param rowHandler 行处理器，用于获取每一列的数据
     */
    public static void readBySax(String file, int sheetIndex, RowHandler rowHandler) {
        // A null or empty path, or a path to a file that does not exist, returns without calling
        // the handler.
        if(file != null && file.length() > 0) {
            File excelFile = new File(file);
            if(excelFile.exists()) {
                readBySax(excelFile, sheetIndex, rowHandler);
            }
        }

    }

    public static void readBySax(File file, int sheetIndex, RowHandler rowHandler) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // BufferedInputStream supports mark/reset. The stream overload adds this wrapper only
            // when mark is unsupported, so isXlsx always gets a mark-capable stream. The same
            // stream is then passed on to the chosen reader.
            inputStream = new BufferedInputStream(inputStream);
            if(ExcelFileUtil.isXlsx(inputStream)) {
                read07BySax(inputStream, sheetIndex, rowHandler);
            } else {
                read03BySax(inputStream, sheetIndex, rowHandler);
            }
        } catch (FileNotFoundException e) {
            if(inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ie) {

                }
            }
        }
    }

    /**
     * A null stream returns without calling the handler.
     */
    public static void readBySax(InputStream inputStream, int sheetIndex, RowHandler rowHandler) {
        if(inputStream == null) {
            return;
        }
        // Only streams without mark support are wrapped. A stream that already supports mark is
        // passed through unchanged.
        if(inputStream.markSupported() == false) {
            inputStream = new BufferedInputStream(inputStream);
        }
        if(ExcelFileUtil.isXlsx(inputStream)) {
            read07BySax(inputStream, sheetIndex, rowHandler);
        } else {
            read03BySax(inputStream, sheetIndex, rowHandler);
        }
    }


    /**
     * 07版Excel Sax方式读取
     * @param in       {@link InputStream} Excel输入流
     * @param sheetIndex  指定sheet
     * @param rowHandler 行处理器
     * @return {@link Excel07SaxReader}
     */
    private static Excel07SaxReader read07BySax(InputStream in, int sheetIndex, RowHandler rowHandler) {
        // A new reader is built per call, so no reader state is shared between reads.
        return new Excel07SaxReader(rowHandler).read(in, sheetIndex);
    }

    /**
     * 07版Excel Sax方式读取
     * @param file       {@link File} Excel文件
     * @param sheetIndex  指定sheet
     * @param rowHandler 行处理器
     * @return {@link Excel07SaxReader}
     */
    private static Excel07SaxReader read07BySax(File file, int sheetIndex, RowHandler rowHandler) {
        return new Excel07SaxReader(rowHandler).read(file, sheetIndex);
    }

    /**
     * 07版Excel Sax方式读取
     * @param path       Excel文件路径
     * @param sheetIndex 指定sheet
     * @param rowHandler 行处理器
     * @return {@link Excel07SaxReader}
     */
    private static Excel07SaxReader read07BySax(String path, int sheetIndex, RowHandler rowHandler) {
        return new Excel07SaxReader(rowHandler).read(path, sheetIndex);
    }


    /**
     * 03版Excel使用Sax读取方式
     * @param in       {@link InputStream} Excel输入流
     * @param sheetIndex 指定sheet
     * @param rowHandler 行处理器
     * @return {@link Excel03SaxReader}
     */
    private static Excel03SaxReader read03BySax(InputStream in, int sheetIndex, RowHandler rowHandler) {
        return new Excel03SaxReader(rowHandler).read(in, sheetIndex);
    }


    /**
     * 03版Excel使用Sax读取方式
     * @param file       {@link File} Excel文件
     * @param sheetIndex 指定sheet
     * @param rowHandler 行处理器
     * @return {@link Excel03SaxReader}
     */
    private static Excel03SaxReader read03BySax(File file, int sheetIndex, RowHandler rowHandler) {
        return new Excel03SaxReader(rowHandler).read(file, sheetIndex);
    }


    /**
     * 03版Excel使用Sax读取方式
     * @param path 待读取Excel路径
     * @param sheetIndex 指定sheet
     * @param rowHandler 行处理器
     * @return {@link Excel03SaxReader}
     */
    private static Excel03SaxReader read03BySax(String path, int sheetIndex, RowHandler rowHandler) {
        return new Excel03SaxReader(rowHandler).read(path, sheetIndex);
    }

}
