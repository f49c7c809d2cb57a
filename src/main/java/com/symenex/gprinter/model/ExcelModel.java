package com.symenex.gprinter.model;

/**
 * An Excel sheet binding for a table cell: the file, the sheet index, the fixed row and column, the
 * reset row and column, the value before each print, and whether printing walks down (true) or across.
 */
public class ExcelModel {
    private String fileName;
    private boolean direction;
    private int col;
    private int row;
    private int reset_col;
    private int reset_row;
    private String firstData;
    private int sheet;

    public String getFileName() {
        return fileName;
    }

    public boolean isDirection() {
        return direction;
    }

    public int getCol() {
        return col;
    }

    public int getRow() {
        return row;
    }

    public int getReset_col() {
        return reset_col;
    }

    public int getReset_row() {
        return reset_row;
    }

    public String getFirstData() {
        return firstData;
    }

    public int getSheet() {
        return sheet;
    }
}
