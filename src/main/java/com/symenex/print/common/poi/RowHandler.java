/*
 * Callback that receives each row's cell values by sheet and row index, and a signal when a sheet
 * is complete.
 */
package com.symenex.print.common.poi;

import java.util.List;

public interface RowHandler {
    void handle(int sheetIndex, int rowIndex, List<Object> rowlist);

    void handleCompleted(int sheetIndex);
}
