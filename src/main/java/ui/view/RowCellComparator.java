package ui.view;

import com.symenex.gprinter.model.ScaleViewBean;

import java.util.Comparator;

/**
 * Row-major order of a table's cells (by row, then column), the order initCells builds; a merged block
 * sorts by the row and column of its top-left member. Used after a row is appended.
 */
class RowCellComparator implements Comparator<ScaleViewBean> {
    RowCellComparator(ScaleTableView view) {
    }

    @Override
    public int compare(ScaleViewBean a, ScaleViewBean b) {
        return a.row != b.row ? Integer.compare(a.row, b.row) : Integer.compare(a.col, b.col);
    }
}
