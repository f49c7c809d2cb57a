package ui.view;

/**
 * Row-major order after a column is appended, so the new column's cells move into their rows.
 */
class ColumnCellComparator extends RowCellComparator {
    ColumnCellComparator(ScaleTableView view) {
        super(view);
    }
}
