package ui.view;

/**
 * Row-major order of the drawn cells once a merged block has been added.
 */
class CellPositionComparator extends RowCellComparator {
    CellPositionComparator(ScaleTableView view) {
        super(view);
    }
}
