package ui.view;

/**
 * Row-major order of the drawn cells before a merge within one row, so contents join left to right.
 */
class RowCellOrderComparator extends RowCellComparator {
    RowCellOrderComparator(ScaleTableView view) {
        super(view);
    }
}
