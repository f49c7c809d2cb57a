package ui.view;

import com.symenex.gprinter.model.ScaleViewBean;

import java.util.Comparator;

/**
 * Column-major order of a table's cells (by column, then row), so a column is walked top to bottom.
 * Used before a merge within one column.
 */
class ColumnMergeCellComparator implements Comparator<ScaleViewBean> {
    ColumnMergeCellComparator(ScaleTableView view) {
    }

    @Override
    public int compare(ScaleViewBean a, ScaleViewBean b) {
        return a.col != b.col ? Integer.compare(a.col, b.col) : Integer.compare(a.row, b.row);
    }
}
