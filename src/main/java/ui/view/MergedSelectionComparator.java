package ui.view;

import com.symenex.gprinter.model.MultipleBean;

import java.util.Comparator;

/**
 * Row-major order of the cells picked in multi-select mode, so the first is the top-left corner of a
 * merge and the last the bottom-right one.
 */
class MergedSelectionComparator implements Comparator<MultipleBean> {
    MergedSelectionComparator(ScaleTableView view) {
    }

    @Override
    public int compare(MultipleBean a, MultipleBean b) {
        return a.row != b.row ? Integer.compare(a.row, b.row) : Integer.compare(a.col, b.col);
    }
}
