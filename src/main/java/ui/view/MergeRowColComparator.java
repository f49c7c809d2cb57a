package ui.view;

/**
 * Row-major order of all grid positions before a rectangle merge.
 */
class MergeRowColComparator extends RowCellComparator {
    MergeRowColComparator(ScaleTableView view) {
        super(view);
    }
}
