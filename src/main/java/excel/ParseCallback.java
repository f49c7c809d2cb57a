package excel;

import java.util.List;

/**
 * Receives the rows of one sheet from ExcelReader, in row order, then the end of the sheet.
 */
public interface ParseCallback {

    /**
     * cells holds the text of each cell of the row, with null for a cell that is not there.
     */
    void onRow(int sheetIndex, int row, List cells);

    void onFinish(int sheetIndex);
}
