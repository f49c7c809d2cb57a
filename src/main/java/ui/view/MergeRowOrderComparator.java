package ui.view;

/**
 * Row-major order of the drawn cells before a rectangle merge, so contents join row by row.
 */
class MergeRowOrderComparator extends RowCellComparator {
    MergeRowOrderComparator(ScaleTableView view) {
        super(view);
    }
}
