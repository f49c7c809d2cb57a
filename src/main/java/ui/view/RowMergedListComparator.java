package ui.view;

/**
 * Row-major order of a row merge's members: the first is the block's top-left cell, the last its bottom-right.
 */
class RowMergedListComparator extends RowCellComparator {
    RowMergedListComparator(ScaleTableView view) {
        super(view);
    }
}
