package excel;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one sheet of an .xls or .xlsx file with POI and hands each row to a ParseCallback.
 */
public final class ExcelReader {

    private ExcelReader() {
    }

    /**
     * Blocking. Cells are given as the text POI shows for them (formulas evaluated); a missing
     * row or cell is null. A file that cannot be read throws UncheckedIOException and onFinish is
     * not called.
     */
    public static void read(String path, int sheetIndex, ParseCallback callback) {
        try (Workbook workbook = WorkbookFactory.create(new File(path), null, true)) {
            Sheet sheet = workbook.getSheetAt(sheetIndex);
            DataFormatter formatter = new DataFormatter();
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
            for (int r = sheet.getFirstRowNum(); r >= 0 && r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                List<String> cells = new ArrayList<>();
                if (row != null) {
                    for (int c = 0; c < row.getLastCellNum(); c++) {
                        Cell cell = row.getCell(c);
                        cells.add(cell == null ? null : formatter.formatCellValue(cell, evaluator));
                    }
                }
                callback.onRow(sheetIndex, r, cells);
            }
            callback.onFinish(sheetIndex);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
