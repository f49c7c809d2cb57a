package com.symenex.print;

import static org.junit.Assert.assertEquals;

import com.symenex.data.DataRepository;
import com.symenex.print.databinding.PrintFragmentMyProductBinding;
import com.symenex.print.ui.table.MyProductActivity;
import com.symenex.print.ui.table.fragment.MyProductFragmentViewModel;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.rxjava3.schedulers.Schedulers;

/** Product library import: barcode and name rows land in Room; a barcode of 14 digits stops the import at its line. */
@RunWith(RobolectricTestRunner.class)
public class ProductImportTest {
    private static File products(String name, double... barcodes) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook()) {
            Sheet sheet = book.createSheet();
            Row title = sheet.createRow(0);
            title.createCell(0).setCellValue("barcode");
            title.createCell(1).setCellValue("name");
            title.createCell(2).setCellValue("price");
            for (int i = 0; i < barcodes.length; i++) {
                Row row = sheet.createRow(i + 1);
                row.createCell(0).setCellValue(barcodes[i]);
                row.createCell(1).setCellValue("item " + i);
                row.createCell(2).setCellValue(1.5 + i);
            }
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                book.write(out);
            }
            return file;
        }
    }

    @Test
    public void productsImportAndABadBarcodeStopsTheImport() throws Exception {
        MyProductActivity activity = Robolectric.buildActivity(MyProductActivity.class).setup().get();
        Screens.idle();
        MyProductFragmentViewModel model = Screens.<PrintFragmentMyProductBinding>bindingOf(
                activity.getSupportFragmentManager().findFragmentByTag("MyProductFragment").getView()).getViewmodel();
        String imported = String.format(activity.getString(R.string.print_excel_import_size), 2);
        model.importProduct(products("goods.xlsx", 6901234567892d, 9999999999999d), activity, false);
        Screens.await(() -> imported.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(imported, ShadowToast.getTextOfLatestToast());
        assertEquals("item 1", DataRepository.INSTANCE.getProduct(9999999999999L).subscribeOn(Schedulers.io()).blockingGet().getName());

        String invalid = String.format(activity.getString(R.string.print_excel_import_invalid_line), 2);
        model.importProduct(products("bad.xlsx", 6901234567000d, 10000000000000d), activity, false);
        Screens.await(() -> invalid.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        assertEquals(0, DataRepository.INSTANCE.getProduct(6901234567000L).subscribeOn(Schedulers.io())
                .map(p -> 1).onErrorReturnItem(0).blockingGet().intValue());
    }
}
