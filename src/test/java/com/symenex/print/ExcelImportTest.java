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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** Excel import (My Excel screen) and the SAX readers of both formats it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ExcelImportTest {
    /** A title row (Product / Price / Code) over 3 rows: text and numbers; a formula and a date; an empty first cell. */
    public static File sheet(Workbook book, String name) throws Exception {
        Sheet sheet = book.createSheet("goods");
        Row title = sheet.createRow(0);
        title.createCell(0).setCellValue("Product");
        title.createCell(1).setCellValue("Price");
        title.createCell(2).setCellValue("Code");
        Row tea = sheet.createRow(1);
        tea.createCell(0).setCellValue("Tea");
        tea.createCell(1).setCellValue(3.5);
        tea.createCell(2).setCellValue(6901234567892d);
        Row cup = sheet.createRow(2);
        cup.createCell(0).setCellValue("Cup");
        cup.createCell(1).setCellFormula("1+1");
        cup.createCell(2).setCellValue(6901234567908d);
        CellStyle date = book.createCellStyle();
        date.setDataFormat(book.createDataFormat().getFormat("yyyy-mm-dd"));
        cup.createCell(3).setCellValue(new GregorianCalendar(2024, 0, 31).getTime());
        cup.getCell(3).setCellStyle(date);
        Row unnamed = sheet.createRow(3);
        unnamed.createCell(1).setCellValue(0.8);
        unnamed.createCell(2).setCellValue(6901234567915d);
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
                Arrays.asList("Product", "Price", "Code"),
                Arrays.asList("Tea", 3.5, 6901234567892L),
                Arrays.asList("Cup", 2L, 6901234567908L, "2024-01-31"),
                Arrays.asList(null, 0.8, 6901234567915L),
                null);
        assertEquals(expected, read(sheet(new HSSFWorkbook(), "goods.xls")));
        assertEquals(expected, read(sheet(new XSSFWorkbook(), "goods.xlsx")));
    }

    @Test
    public void xlsxRowsWithoutTheirNumberReadInOrder() throws Exception {
        File file = sheet(new XSSFWorkbook(), "numbered.xlsx");
        // The same workbook with the optional r attribute left out of every row, as some writers do.
        File unnumbered = new File(file.getParent(), "unnumbered.xlsx");
        try (ZipFile in = new ZipFile(file); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(unnumbered))) {
            for (ZipEntry entry : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(entry).readAllBytes();
                if (entry.getName().startsWith("xl/worksheets/"))
                    data = new String(data, StandardCharsets.UTF_8).replaceAll("(<row\\b[^>]*?) r=\"\\d+\"", "$1").getBytes(StandardCharsets.UTF_8);
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(data);
            }
        }
        assertEquals(read(file), read(unnumbered));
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
        assertEquals(3, excel.getRowCount());
        List<ExcelRow> rows = DataRepository.INSTANCE.getExcelRow(excel.getId()).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(Arrays.asList("Tea", "3.5", "6901234567892"), rows.get(0).getCells());
        assertEquals(Arrays.asList("Cup", "2", "6901234567908", "2024-01-31"), rows.get(1).getCells());
        assertEquals(1L, rows.get(1).getRowIndex());
        assertEquals(Arrays.asList("", "0.8", "6901234567915"), rows.get(2).getCells());
    }
}
