package ui.view;

/**
 * Row-major order of the drawn cells once a merged block is split back into its members.
 */
class SplitCellComparator extends RowCellComparator {
    SplitCellComparator(ScaleTableView view) {
        super(view);
    }
}
