package com.symenex.print;

import static org.junit.Assert.assertEquals;

import com.symenex.data.DataRepository;
import com.symenex.data.entity.db.Excel;
import com.symenex.data.entity.db.ExcelRow;
import com.symenex.print.common.poi.ExcelUtil;
import com.symenex.print.common.poi.RowHandler;
import com.symenex.print.ui.table.MyExcelActivity;
import com.symenex.print.ui.table.fragment.MyExcelFragment;
import com.symenex.print.ui.table.fragment.MyExcelFragmentViewModel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

/** Excel import (My Excel screen) and the SAX readers of both formats it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ExcelImportTest {
    /** A title row, a row of text and numbers, a row with an empty first cell, a date and a formula. */
    public static File sheet(Workbook book, String name) throws Exception {
        Sheet sheet = book.createSheet("goods");
        Row title = sheet.createRow(0);
        title.createCell(0).setCellValue("barcode");
        title.createCell(1).setCellValue("name");
        title.createCell(2).setCellValue("price");
        Row tea = sheet.createRow(1);
        tea.createCell(0).setCellValue(6901234567892d);
        tea.createCell(1).setCellValue("Tea");
        tea.createCell(2).setCellValue(3.5);
        Row cup = sheet.createRow(2);
        cup.createCell(1).setCellValue("Cup");
        cup.createCell(2).setCellFormula("1+1");
        CellStyle date = book.createCellStyle();
        date.setDataFormat(book.createDataFormat().getFormat("yyyy-mm-dd"));
        cup.createCell(3).setCellValue(new GregorianCalendar(2024, 0, 31).getTime());
        cup.getCell(3).setCellStyle(date);
        book.getCreationHelper().createFormulaEvaluator().evaluateAll();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            book.write(out);
        }
        return file;
    }

    private static List<List<Object>> read(File file) {
        List<List<Object>> rows = new ArrayList<>();
        ExcelUtil.readBySax(file, 0, new RowHandler() {
            @Override
            public void handle(int sheetIndex, int curRow, List<Object> rowList) {
                assertEquals(rows.size(), curRow);
                rows.add(rowList);
            }

            @Override
            public void handleCompleted(int sheetIndex) {
                rows.add(null);
            }
        });
        return rows;
    }

    @Test
    public void bothFormatsReadAlike() throws Exception {
        List<List<Object>> expected = Arrays.asList(
                Arrays.asList("barcode", "name", "price"),
                Arrays.asList(6901234567892L, "Tea", 3.5),
                Arrays.asList(null, "Cup", 2L, "2024-01-31"),
                null);
        assertEquals(expected, read(sheet(new HSSFWorkbook(), "goods.xls")));
        assertEquals(expected, read(sheet(new XSSFWorkbook(), "goods.xlsx")));
    }

    @Test
    public void importedSheetLandsInTheDatabase() throws Exception {
        File file = sheet(new XSSFWorkbook(), "import.xlsx");
        MyExcelActivity activity = Robolectric.buildActivity(MyExcelActivity.class).setup().get();
        Screens.idle();
        MyExcelFragment fragment = (MyExcelFragment) activity.getSupportFragmentManager().findFragmentByTag("MyFileFragment");
        MyExcelFragmentViewModel model = Screens.<com.symenex.print.databinding.PrintFragmentMyExcelBinding>bindingOf(fragment.getView()).getViewmodel();
        // What the import dialog's OK does with the first line kept out (its box unticked).
        model.showMessageDialog();
        model.importExcel(file, false);
        for (long end = System.currentTimeMillis() + 10000; model.getItems().isEmpty() && System.currentTimeMillis() < end; Screens.idle())
            Thread.sleep(50);
        Excel excel = model.getItems().get(0);
        assertEquals(file.getAbsolutePath(), excel.getUrl());
        assertEquals(2, excel.getRowCount());
        List<ExcelRow> rows = DataRepository.INSTANCE.getExcelRow(excel.getId()).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(Arrays.asList("6901234567892", "Tea", "3.5"), rows.get(0).getCells());
        assertEquals(Arrays.asList("", "Cup", "2", "2024-01-31"), rows.get(1).getCells());
        assertEquals(1L, rows.get(1).getRowIndex());
    }
}
