package ui.view;

/**
 * Row-major order of all grid positions before a merge within one row.
 */
class RowMergeCellComparator extends RowCellComparator {
    RowMergeCellComparator(ScaleTableView view) {
        super(view);
    }
}
