package com.symenex.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.prideza.sdk2.Printer;
import com.prideza.sdk2.PrinterContentProvider;
import com.symenex.data.DataRepository;
import com.symenex.data.entity.LabelBoard;
import com.symenex.data.entity.LabelText;
import com.symenex.data.entity.db.LabelBoardEntity;
import com.symenex.print.databinding.PrintActivityLabelEditBinding;
import com.symenex.print.databinding.PrintActivityPrintBinding;
import com.symenex.print.databinding.PrintFragmentMyProductBinding;
import com.symenex.print.ui.printer.BarcodeCaptureActivity;
import com.symenex.print.ui.printer.LabelEditActivity;
import com.symenex.print.ui.printer.PrintActivity;
import com.symenex.print.ui.printer.dialog.ScanResultProductDialog;
import com.symenex.print.ui.table.MyProductActivity;
import com.symenex.print.ui.table.fragment.MyProductFragmentViewModel;
import com.symenex.print.ui.widget.LabelView;
import com.symenex.print.ui.widget.SelectPrintIndexView;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stubs.StandIns;

/**
 * Product library import: barcode and name rows land in Room; a barcode of 14 digits stops the import at its line.
 * Imported goods scanned into the print module's label editor print row after row.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductImportTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Screens.standIns("product-import");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @After
    public void disconnect() {
        for (Printer p : Printer.getConnectedPrinters().values()) p.disconnect();
        LabelBoard.Companion.setExcel(null);
        RxJavaPlugins.reset();
    }

    /** A workbook of goods: a title row, then a row per (barcode, name, price) triple of cells. */
    private static File products(String name, Object... cells) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook()) {
            Sheet sheet = book.createSheet();
            Row title = sheet.createRow(0);
            title.createCell(0).setCellValue("barcode");
            title.createCell(1).setCellValue("name");
            title.createCell(2).setCellValue("price");
            for (int i = 0; i < cells.length; i += 3) {
                Row row = sheet.createRow(i / 3 + 1);
                row.createCell(0).setCellValue((Double) cells[i]);
                row.createCell(1).setCellValue((String) cells[i + 1]);
                row.createCell(2).setCellValue((Double) cells[i + 2]);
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
        model.importProduct(products("goods.xlsx", 6901234567892d, "item 0", 1.5, 9999999999999d, "item 1", 2.5), activity, false);
        Screens.await(() -> imported.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(imported, ShadowToast.getTextOfLatestToast());
        assertEquals("item 1", DataRepository.INSTANCE.getProduct(9999999999999L).subscribeOn(Schedulers.io()).blockingGet().getName());

        String invalid = String.format(activity.getString(R.string.print_excel_import_invalid_line), 2);
        model.importProduct(products("bad.xlsx", 6901234567000d, "item 0", 1.5, 10000000000000d, "item 1", 2.5), activity, false);
        Screens.await(() -> invalid.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        assertEquals(0, DataRepository.INSTANCE.getProduct(6901234567000L).subscribeOn(Schedulers.io())
                .map(p -> 1).onErrorReturnItem(0).blockingGet().intValue());
    }

    /**
     * Goods scanned in the editor (add menu "扫描" -> code, a camera frame of the EAN-13, the product confirmed) and
     * printed: Cup, 2 copies -> Cup then Jam; Jam, the last row, 1 copy -> Jam, no error; the row selector's "2" -> Cup.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedGoodsPrintRowByRow() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        MyProductActivity activity = Robolectric.buildActivity(MyProductActivity.class).setup().get();
        Screens.idle();
        MyProductFragmentViewModel model = Screens.<PrintFragmentMyProductBinding>bindingOf(
                activity.getSupportFragmentManager().findFragmentByTag("MyProductFragment").getView()).getViewmodel();
        String imported = String.format(activity.getString(R.string.print_excel_import_size), 3);
        model.importProduct(products("goods.xlsx", 6901234567892d, "Tea", 3.5, 4006381333931d, "Cup", 12.8, 5000112637922d, "Jam", 4.2), activity, false);
        Screens.await(() -> imported.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Robolectric.setupContentProvider(PrinterContentProvider.class, "com.symenex.gprinter.printer-sdk");
        new Printer().connectByTcp("127.0.0.1", 9100);
        Screens.await(() -> !Printer.getConnectedPrinters().isEmpty());

        // Jam, the last row, 1 copy: one label; the page change after it ends with no error (checked after the next scan).
        ActivityController<LabelEditActivity> jam = scan(activity, "5000112637922");
        assertEquals(Arrays.asList("5000112637922", "Jam", "4.2"), contents(jam.get()));
        assertEquals(1, print(jam.get(), 1).size());
        jam.pause().stop().destroy();
        // Cup, 2 copies: two labels, the same as 2 copies from row 2 (Cup) picked on the row selector.
        ActivityController<LabelEditActivity> cup = scan(activity, "4006381333931");
        LabelEditActivity editor = cup.get();
        assertEquals(Arrays.asList("4006381333931", "Cup", "12.8"), contents(editor));
        assertTrue(errors.toString(), errors.isEmpty());
        List<String> cupThenJam = print(editor, 2);
        assertEquals(2, cupThenJam.size());
        assertFalse("2 copies after scanning Cup: the second is Cup's label again", cupThenJam.get(0).equals(cupThenJam.get(1)));
        SelectPrintIndexView rows = Screens.<PrintActivityLabelEditBinding>binding(editor).selectPrintIndex;
        rows.getChildAt(0).performClick(); // "-": row 1
        Screens.await(() -> "Tea".equals(contents(editor).get(1)));
        rows.getChildAt(2).performClick(); // "+": row 2
        Screens.await(() -> !"Tea".equals(contents(editor).get(1)));
        assertEquals("2", ((TextView) rows.getChildAt(3)).getText().toString());
        assertEquals(Arrays.asList("4006381333931", "Cup", "12.8"), contents(editor));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("2 copies after scanning Cup: Cup, then Jam", cupThenJam.equals(print(editor, 2)));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /** A new editor opened from the goods library: add menu "扫描" -> code, a camera frame showing the EAN-13, the product confirmed. */
    private static ActivityController<LabelEditActivity> scan(Activity from, String code) throws Exception {
        LabelEditActivity.Companion.start(from, new LabelBoardEntity());
        ActivityController<LabelEditActivity> controller = Robolectric.buildActivity(LabelEditActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        LabelEditActivity editor = controller.get();
        PrintActivityLabelEditBinding edit = Screens.binding(editor);
        Screens.await(() -> edit.getViewmodel().getBoardLiveData().getValue() != null);
        com.symenex.gprinter.ui.activity.Screens.tap(edit.menu, 5);
        ShadowDialog.getLatestDialog().findViewById(R.id.code_scan).performClick();
        Screens.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        BarcodeCaptureActivity capture = Robolectric.buildActivity(BarcodeCaptureActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        Camera camera = capture.getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 200);
        BitMatrix bars = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, size.width - 40, size.height / 2);
        for (int y = 0; y < bars.getHeight(); y++)
            for (int x = 0; x < bars.getWidth(); x++)
                if (bars.get(x, y)) frame[(y + 20) * size.width + x + 20] = 20;
        capture.onPreviewFrame(frame, camera);
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof ScanResultProductDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Screens.await(() -> !contents(editor).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame lays the labels out
        return controller;
    }

    private static List<String> contents(LabelEditActivity editor) {
        List<String> contents = new ArrayList<>();
        for (LabelView<?> view : Screens.<PrintActivityLabelEditBinding>binding(editor).drawBoard.getLabelViews())
            contents.add(((LabelText) view.getLabel()).getContent());
        return contents;
    }

    /** The editor's print, copies at the printer stand-in: the labels that reached it, each from its first bitmap on; no "出错了". */
    private static List<String> print(LabelEditActivity editor, int copies) throws Exception {
        int before = printed().split("PRINT 1").length - 1;
        DataRepository.INSTANCE.getSettingParam().setPrintCount(copies);
        editor.clickPrint(null);
        Intent printIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, printIntent).setup().get();
        Screens.<PrintActivityPrintBinding>binding(print).btnPrint.performClick();
        shadowOf(editor).receiveResult(printIntent, Activity.RESULT_OK, null);
        String error = editor.getString(R.string.print_error);
        Screens.await(() -> printed().split("PRINT 1").length - 1 >= before + copies || ShadowToast.showedToast(error));
        assertFalse(error, ShadowToast.showedToast(error));
        String[] pages = printed().split("PRINT 1");
        List<String> labels = new ArrayList<>();
        for (int i = before; i < pages.length - 1; i++) labels.add(pages[i].substring(pages[i].indexOf("BITMAP")));
        return labels;
    }

    private static String printed() {
        try {
            return new String(standIns.printed(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
