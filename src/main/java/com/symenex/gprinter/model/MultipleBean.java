package com.symenex.gprinter.model;

/**
 * One cell picked in a table's multi-select mode: its grid key and its rectangle at the time it was
 * picked (refreshed before a merge).
 */
public class MultipleBean {
    public int row;
    public int col;
    public int startX;
    public int endX;
    public int startY;
    public int endY;

    public MultipleBean(int row, int col, int startX, int endX, int startY, int endY) {
        this.row = row;
        this.col = col;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public String toString() {
        return "MultipleBean{row=" + row + ", col=" + col + ", x=" + startX + ".." + endX + ", y=" + startY + ".." + endY + "}";
    }
}
