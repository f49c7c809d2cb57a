package com.github.lorvotra.tablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.gridlayout.TouchGestureDetector;
import app.gridlayout.TouchGestureListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of rowCount x columnCount cells drawn with lines of the given color and width. Cells can
 * hold a view, be merged over several rows and columns and be selected: a tap focuses a cell (and
 * in multi-select mode toggles it in the selection), a double tap reports the cell to the double
 * click listener.
 */
public class TableLayout extends ViewGroup {

    /** Returns true when the click was handled. */
    public interface OnItemClickListener {
        boolean onItemClick(TableCell cell);
    }

    private int rowCount = 1;
    private int columnCount = 1;
    private int borderWidth = 1;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<TableCell> cells = new ArrayList<>();
    private final List<TableCell> selectedCells = new ArrayList<>();
    private TableCell focusedCell;
    private boolean multiSelectMode;
    private boolean consumeTouchEvent = true;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener onItemDoubleClickListener;
    private final TouchGestureDetector gestureDetector;

    public TableLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.BLACK);
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setColor(0x3300A0FF);
        gestureDetector = new TouchGestureDetector(context, new TouchGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                TableCell cell = cellAt(e.getX(), e.getY());
                if (cell == null) {
                    return false;
                }
                focusedCell = cell;
                if (multiSelectMode) {
                    if (!selectedCells.remove(cell)) {
                        selectedCells.add(cell);
                    }
                } else {
                    selectedCells.clear();
                    selectedCells.add(cell);
                }
                invalidate();
                return onItemClickListener != null && onItemClickListener.onItemClick(cell);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                TableCell cell = cellAt(e.getX(), e.getY());
                return cell != null && onItemDoubleClickListener != null && onItemDoubleClickListener.onItemClick(cell);
            }
        });
        resetCells();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemDoubleClickListener(OnItemClickListener listener) {
        this.onItemDoubleClickListener = listener;
    }

    public void setConsumeTouchEvent(boolean consumeTouchEvent) {
        this.consumeTouchEvent = consumeTouchEvent;
    }

    public void setColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = Math.max(borderWidth, 0);
        linePaint.setStrokeWidth(this.borderWidth);
        requestLayout();
    }

    public void setRowCount(int rowCount) {
        if (this.rowCount != rowCount) {
            this.rowCount = Math.max(rowCount, 1);
            resetCells();
        }
    }

    public void setColumnCount(int columnCount) {
        if (this.columnCount != columnCount) {
            this.columnCount = Math.max(columnCount, 1);
            resetCells();
        }
    }

    public boolean getMultiSelectMode() {
        return multiSelectMode;
    }

    public void setMultiSelectMode(boolean multiSelectMode) {
        this.multiSelectMode = multiSelectMode;
    }

    public List<TableCell> getSelectedCells() {
        return new ArrayList<>(selectedCells);
    }

    public TableCell getFocusedCell() {
        return focusedCell;
    }

    /** Leaves only the focused cell selected (none when it is unset). */
    public void clearSelection() {
        selectedCells.clear();
        if (focusedCell != null && !multiSelectMode) {
            selectedCells.add(focusedCell);
        }
        invalidate();
    }

    /**
     * Replaces the cells at the positions of the given ones, with their spans and views; cells a
     * merged cell covers are hidden.
     */
    public void setTableCellData(List<TableCell> data) {
        for (TableCell cell : data) {
            int index = indexOf(cell.getRow(), cell.getColumn());
            if (index >= 0) {
                TableCell old = cells.get(index);
                if (old != cell && old.getView() != null && old.getView() != cell.getView()) {
                    removeView(old.getView());
                }
                cells.set(index, cell);
                if (cell.getView() != null) {
                    setCellView(cell.getView(), cell);
                }
            }
        }
        for (TableCell cell : cells) {
            if (cell.getView() != null && isCovered(cell)) {
                cell.getView().setVisibility(View.INVISIBLE);
            }
        }
        requestLayout();
    }

    /** The view shown at row and column, or null. */
    public View getCellView(int row, int column) {
        int index = indexOf(row, column);
        return index >= 0 ? cells.get(index).getView() : null;
    }

    public void setCellView(View view, TableCell cell) {
        if (cell.getView() != null && cell.getView() != view) {
            removeView(cell.getView());
        }
        cell.setView(view);
        if (view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        requestLayout();
    }

    public void removeCellView(TableCell cell) {
        if (cell.getView() != null) {
            removeView(cell.getView());
        }
    }

    public void setCellGravity(TableCell cell, int gravity) {
        cell.setGravity(gravity);
        requestLayout();
    }

    /** Merges the cells into the top-left one, which then spans the rectangle they cover. */
    public void mergeCells(List<TableCell> toMerge) {
        if (toMerge.size() < 2) {
            return;
        }
        int top = Integer.MAX_VALUE, left = Integer.MAX_VALUE, bottom = 0, right = 0;
        for (TableCell cell : toMerge) {
            top = Math.min(top, cell.getRow());
            left = Math.min(left, cell.getColumn());
            bottom = Math.max(bottom, cell.getRow() + cell.getRowSpan());
            right = Math.max(right, cell.getColumn() + cell.getColumnSpan());
        }
        TableCell anchor = cells.get(indexOf(top, left));
        anchor.setRowSpan(bottom - top);
        anchor.setColumnSpan(right - left);
        for (TableCell cell : cells) {
            if (cell != anchor && anchor.covers(cell.getRow(), cell.getColumn())) {
                cell.setRowSpan(1);
                cell.setColumnSpan(1);
                if (cell.getView() != null) {
                    cell.getView().setVisibility(View.INVISIBLE);
                }
            }
        }
        selectedCells.clear();
        selectedCells.add(anchor);
        focusedCell = anchor;
        requestLayout();
        invalidate();
    }

    /** Splits merged cells back into single cells. */
    public void splitCells(List<TableCell> toSplit) {
        for (TableCell merged : toSplit) {
            if (merged == null) {
                continue;
            }
            for (TableCell cell : cells) {
                if (cell != merged && merged.covers(cell.getRow(), cell.getColumn()) && cell.getView() != null) {
                    cell.getView().setVisibility(View.VISIBLE);
                }
            }
            merged.setRowSpan(1);
            merged.setColumnSpan(1);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        return consumeTouchEvent && handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (TableCell cell : cells) {
            View view = cell.getView();
            if (view != null) {
                view.measure(MeasureSpec.makeMeasureSpec(cellWidth(cell.getColumnSpan()), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(cellHeight(cell.getRowSpan()), MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (TableCell cell : cells) {
            View view = cell.getView();
            if (view == null) {
                continue;
            }
            int left = cellLeft(cell.getColumn());
            int top = cellTop(cell.getRow());
            int w = cellWidth(cell.getColumnSpan());
            int h = cellHeight(cell.getRowSpan());
            int vw = Math.min(view.getMeasuredWidth(), w);
            int vh = Math.min(view.getMeasuredHeight(), h);
            int horizontal = Gravity.getAbsoluteGravity(cell.getGravity(), getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = cell.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            int x = horizontal == Gravity.LEFT ? left : horizontal == Gravity.RIGHT ? left + w - vw : left + (w - vw) / 2;
            int y = vertical == Gravity.TOP ? top : vertical == Gravity.BOTTOM ? top + h - vh : top + (h - vh) / 2;
            view.layout(x, y, x + vw, y + vh);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (TableCell cell : selectedCells) {
            canvas.drawRect(cellLeft(cell.getColumn()), cellTop(cell.getRow()),
                    cellLeft(cell.getColumn()) + cellWidth(cell.getColumnSpan()),
                    cellTop(cell.getRow()) + cellHeight(cell.getRowSpan()), selectPaint);
        }
        if (borderWidth <= 0) {
            return;
        }
        float half = borderWidth / 2f;
        for (TableCell cell : cells) {
            if (isCovered(cell)) {
                continue;
            }
            float left = cellLeft(cell.getColumn()) - half;
            float top = cellTop(cell.getRow()) - half;
            canvas.drawRect(left, top, left + cellWidth(cell.getColumnSpan()) + borderWidth,
                    top + cellHeight(cell.getRowSpan()) + borderWidth, linePaint);
        }
    }

    private boolean isCovered(TableCell cell) {
        for (TableCell other : cells) {
            if (other != cell && (other.getRowSpan() > 1 || other.getColumnSpan() > 1)
                    && other.covers(cell.getRow(), cell.getColumn())) {
                return true;
            }
        }
        return false;
    }

    private TableCell cellAt(float x, float y) {
        int column = (int) ((x - borderWidth) / Math.max(unitWidth() + borderWidth, 1f));
        int row = (int) ((y - borderWidth) / Math.max(unitHeight() + borderWidth, 1f));
        int index = indexOf(row, column);
        if (index < 0) {
            return null;
        }
        for (TableCell cell : cells) {
            if ((cell.getRowSpan() > 1 || cell.getColumnSpan() > 1) && cell.covers(row, column)) {
                return cell;
            }
        }
        return cells.get(index);
    }

    private void resetCells() {
        List<TableCell> old = new ArrayList<>(cells);
        cells.clear();
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < columnCount; c++) {
                cells.add(new TableCell(r, c));
            }
        }
        for (TableCell cell : old) {
            int index = indexOf(cell.getRow(), cell.getColumn());
            if (index >= 0) {
                cells.set(index, cell);
            } else if (cell.getView() != null) {
                removeView(cell.getView());
            }
        }
        selectedCells.retainAll(cells);
        if (focusedCell != null && !cells.contains(focusedCell)) {
            focusedCell = null;
        }
        requestLayout();
        invalidate();
    }

    private int indexOf(int row, int column) {
        if (row < 0 || row >= rowCount || column < 0 || column >= columnCount) {
            return -1;
        }
        return row * columnCount + column;
    }

    private float unitWidth() {
        return (getMeasuredWidth() - borderWidth * (columnCount + 1f)) / columnCount;
    }

    private float unitHeight() {
        return (getMeasuredHeight() - borderWidth * (rowCount + 1f)) / rowCount;
    }

    private int cellLeft(int column) {
        return (int) (borderWidth + column * (unitWidth() + borderWidth));
    }

    private int cellTop(int row) {
        return (int) (borderWidth + row * (unitHeight() + borderWidth));
    }

    private int cellWidth(int span) {
        return Math.max((int) (span * unitWidth() + (span - 1) * borderWidth), 0);
    }

    private int cellHeight(int span) {
        return Math.max((int) (span * unitHeight() + (span - 1) * borderWidth), 0);
    }
}
