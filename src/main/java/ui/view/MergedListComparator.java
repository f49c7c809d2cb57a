package ui.view;

/**
 * Row-major order of a column merge's members: the first is the block's top-left cell, the last its bottom-right.
 */
class MergedListComparator extends RowCellComparator {
    MergedListComparator(ScaleTableView view) {
        super(view);
    }
}
