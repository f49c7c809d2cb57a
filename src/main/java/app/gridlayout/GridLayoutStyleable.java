/*
 * Constants for the grid layout: four alignment values, five mode values, and two arrays of
 * Android attribute ids, one for the layout and one for its children's layout params.
 */
package app.gridlayout;

public abstract class GridLayoutStyleable {

    public static final int START = 0;
    public static final int CENTER = 1;
    public static final int END = 2;
    public static final int FILL = 3;

    public static final int MODE_UNDEFINED = 0;
    public static final int MODE_ROW = 1;
    public static final int MODE_COLUMN = 2;
    public static final int MODE_BOTH = 3;
    public static final int MODE_NONE = 4;

    /**
     * Layout-level attributes: line color, row and column counts, and stroke width.
     */
    public static final int[] GRID_LAYOUT_STYLEABLE = new int[] {
        android.R.attr.color,
        android.R.attr.rowCount,
        android.R.attr.columnCount,
        android.R.attr.strokeWidth,
    };
    /**
     * Per-child attributes that place a view in a row or column, with span and gravity.
     */
    public static final int[] LAYOUT_PARAMS_STYLEABLE = new int[] {
        android.R.attr.layout_gravity,
        android.R.attr.layout_column,
        android.R.attr.layout_row,
        android.R.attr.layout_rowSpan,
        android.R.attr.layout_columnSpan,
    };
}
