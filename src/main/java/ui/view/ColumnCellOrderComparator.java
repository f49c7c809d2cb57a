package ui.view;

/**
 * Column-major order of the drawn cells before a merge within one column, so contents join top to bottom.
 */
class ColumnCellOrderComparator extends ColumnMergeCellComparator {
    ColumnCellOrderComparator(ScaleTableView view) {
        super(view);
    }
}
