package com.github.lorvotra.tablelayout;

import android.view.Gravity;
import android.view.View;

/**
 * One cell of a TableLayout: its row and column, how many rows and columns it covers when merged,
 * the gravity of its view and the view itself (null for an empty cell).
 */
public final class TableCell {
    private final int row;
    private final int column;
    private int rowSpan = 1;
    private int columnSpan = 1;
    private int gravity = Gravity.CENTER;
    private View view;

    public TableCell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }

    public int getColumnSpan() {
        return columnSpan;
    }

    public void setColumnSpan(int columnSpan) {
        this.columnSpan = columnSpan;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /** Whether this cell, with its spans, covers the given position. */
    boolean covers(int r, int c) {
        return r >= row && r < row + rowSpan && c >= column && c < column + columnSpan;
    }
}
