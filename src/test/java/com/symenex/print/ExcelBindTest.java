package com.symenex.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.qrcode.QRCodeReader;
import com.prideza.sdk2.Printer;
import com.prideza.sdk2.PrinterContentProvider;
import com.symenex.data.DataRepository;
import com.symenex.data.entity.LabelBoard;
import com.symenex.data.entity.LabelText;
import com.symenex.data.entity.db.LabelBoardEntity;
import com.symenex.print.databinding.PrintActivityExcelBindColumnBinding;
import com.symenex.print.databinding.PrintActivityExcelBindRowBinding;
import com.symenex.print.databinding.PrintActivityLabelEditBinding;
import com.symenex.print.databinding.PrintActivityPrintBinding;
import com.symenex.print.databinding.PrintFragmentMyExcelBinding;
import com.symenex.print.ui.adapter.MyExcelBindAdapter;
import com.symenex.print.ui.printer.LabelEditActivity;
import com.symenex.print.ui.printer.PrintActivity;
import com.symenex.print.ui.table.ExcelBindColumnActivity;
import com.symenex.print.ui.table.ExcelBindRowActivity;
import com.symenex.print.ui.table.FileSelectActivity;
import com.symenex.print.ui.table.MyExcelActivity;
import com.symenex.print.ui.widget.LabelBarcodeView;
import com.symenex.print.ui.widget.LabelBoardView;
import com.symenex.print.ui.widget.LabelTextView;
import com.symenex.print.ui.widget.LabelView;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.StandIns;

/**
 * A workbook imported on My Excel (its title row left out by default), row 2 bound into a board that has a text, merged
 * on the editor's question; the text set to the Price column; 3 copies printed page through the rows. Also: a re-import
 * with the first-row switch on, codes bound to columns through their own dialogs, and printing from a bound row 2.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExcelBindTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Screens.standIns("excel-bind");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Before
    public void emptyPrinter() throws IOException {
        // Each test reads only the labels it prints.
        Files.write(standIns.root.resolve("printer/received.bin"), new byte[0]);
    }

    @After
    public void disconnect() {
        for (Printer p : Printer.getConnectedPrinters().values()) p.disconnect();
        LabelBoard.Companion.setExcel(null);
        RxJavaPlugins.reset();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void reimportTakesTheFirstRowSwitch() throws Exception {
        File book = ExcelImportTest.sheet(new XSSFWorkbook(), "again.xlsx");
        // My Excel opened twice: the workbook imported with the switch as the layout sets it (off), then again with "导入第一行"
        // on, answering the file-exists question; the row screen counts the title row only the second time.
        for (String rowsOffered : new String[]{"1 / 3", "1 / 4"}) {
            boolean again = rowsOffered.equals("1 / 4");
            MyExcelActivity myExcel = Robolectric.buildActivity(MyExcelActivity.class).setup().get();
            View list = myExcel.getSupportFragmentManager().findFragmentByTag("MyFileFragment").getView();
            Screens.<PrintFragmentMyExcelBinding>bindingOf(list).btnImport.performClick();
            FileSelectActivity.Companion.getSelectFileListener().invoke(book);
            Dialog dialog = ShadowDialog.getLatestDialog();
            CompoundButton firstRow = dialog.findViewById(R.id.import_first);
            assertFalse(firstRow.isChecked());
            if (again) firstRow.performClick();
            ShadowToast.reset();
            dialog.findViewById(R.id.btn_ok).performClick();
            if (again) {
                Screens.await(() -> myExcel.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive) != null);
                TextView reimport = myExcel.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive);
                assertEquals(myExcel.getString(R.string.print_excel_import), reimport.getText().toString());
                reimport.performClick();
            }
            Screens.await(() -> myExcel.getString(R.string.print_excel_read_success).equals(ShadowToast.getTextOfLatestToast()));
            Screens.await(() -> Screens.withText(list, "again.xlsx") != null);
            Screens.withText(list, "again.xlsx").performClick();
            ExcelBindRowActivity rows = Robolectric.buildActivity(ExcelBindRowActivity.class, shadowOf(myExcel).getNextStartedActivity()).setup().get();
            PrintActivityExcelBindRowBinding binding = Screens.binding(rows);
            Screens.await(() -> binding.recycleView.getAdapter().getItemCount() > 0);
            assertEquals(rowsOffered, binding.tvRow.getText().toString());
        }
    }

    @Test
    public void boundRowMergedOnTheEditorAndPrintedPageByPage() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        MyExcelActivity myExcel = Robolectric.buildActivity(MyExcelActivity.class).setup().get();
        LabelEditActivity.Companion.start(myExcel, new LabelBoardEntity());
        LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, shadowOf(myExcel).getNextStartedActivity()).setup().get();
        PrintActivityLabelEditBinding edit = Screens.binding(editor);
        Screens.await(() -> edit.getViewmodel().getBoardLiveData().getValue() != null);
        LabelText label = new LabelText();
        label.setContent("text");
        LabelTextView<LabelText> text = new LabelTextView<>(editor);
        text.onSetLabel(label);
        edit.drawBoard.addView(text);

        // On My Excel: import through the import dialog, its switch as the layout sets it.
        View list = myExcel.getSupportFragmentManager().findFragmentByTag("MyFileFragment").getView();
        Screens.<PrintFragmentMyExcelBinding>bindingOf(list).btnImport.performClick();
        assertEquals(FileSelectActivity.class.getName(), shadowOf(myExcel).getNextStartedActivity().getComponent().getClassName());
        // What picking the workbook on the file screen hands back.
        FileSelectActivity.Companion.getSelectFileListener().invoke(ExcelImportTest.sheet(new XSSFWorkbook(), "bind.xlsx"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Screens.await(() -> Screens.withText(list, "bind.xlsx") != null);
        Screens.withText(list, "bind.xlsx").performClick();

        ExcelBindRowActivity rows = Robolectric.buildActivity(ExcelBindRowActivity.class, shadowOf(myExcel).getNextStartedActivity()).setup().get();
        PrintActivityExcelBindRowBinding binding = Screens.binding(rows);
        MyExcelBindAdapter cells = (MyExcelBindAdapter) binding.recycleView.getAdapter();
        Screens.await(() -> cells.getItemCount() > 0);
        assertEquals("1 / 3", binding.tvRow.getText().toString());
        assertEquals(Arrays.asList("Tea", "3.5", "6901234567892"), cells.getExcelRow().getCells());
        binding.layoutPage.getChildAt(2).performClick();
        assertEquals("2 / 3", binding.tvRow.getText().toString());
        Screens.await(() -> "Cup".contentEquals(((TextView) binding.recycleView.getChildAt(0).findViewById(R.id.title)).getText()));
        binding.ok.performClick();
        Screens.await(() -> editor.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive) != null);
        TextView merge = editor.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive);
        assertEquals(editor.getString(R.string.print_excel_merge), merge.getText().toString());
        merge.performClick();
        Screens.idle();
        List<String> contents = new ArrayList<>();
        for (LabelView<?> view : edit.drawBoard.getLabelViews()) contents.add(((LabelText) view.getLabel()).getContent());
        assertEquals(Arrays.asList("text", "Cup", "2", "6901234567908"), contents);

        // The board's text, double-tapped: source Excel, then the second column (Price) on the column screen.
        text.onDoubleClick(text, 0, 0);
        Dialog textDialog = ShadowDialog.getLatestDialog();
        textDialog.findViewById(R.id.data_source_excel).performClick();
        Screens.idle();
        textDialog.findViewById(R.id.tv_excel_column).performClick();
        ExcelBindColumnActivity columns = Robolectric.buildActivity(ExcelBindColumnActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        PrintActivityExcelBindColumnBinding columnBinding = Screens.binding(columns);
        Screens.await(() -> columnBinding.recycleView.getChildCount() == 4);
        View price = columnBinding.recycleView.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        columnBinding.recycleView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, price.getX() + 5, price.getY() + 5, 0));
        columnBinding.recycleView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, price.getX() + 5, price.getY() + 5, 0));
        Screens.withText(columns.findViewById(android.R.id.content), columns.getString(R.string.print_ok)).performClick();
        assertEquals("2", ((TextView) textDialog.findViewById(R.id.et_content)).getText().toString());
        assertEquals("2", text.getLabel().getContent());
        assertTrue(errors.toString(), errors.isEmpty());
        textDialog.dismiss();

        // Back to the first row, then 3 copies printed to the stand-in printer: one label a row.
        edit.drawBoard.goToPage(0, null, null);
        Screens.await(() -> "3.5".equals(text.getLabel().getContent()));
        String[] pages = print(editor, 3);
        for (int i = 0; i < 3; i++) pages[i] = pages[i].substring(pages[i].lastIndexOf("CLS"));
        assertNotEquals(pages[0], pages[1]);
        assertNotEquals(pages[1], pages[2]);
        assertNotEquals(pages[0], pages[2]);
    }

    @Test
    public void codesTakeTheirColumnsAndEveryRowIsPrinted() throws Exception {
        // The code dialogs' spinners are given their selected view, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        MyExcelActivity myExcel = Robolectric.buildActivity(MyExcelActivity.class).setup().get();
        LabelEditActivity.Companion.start(myExcel, new LabelBoardEntity());
        LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, shadowOf(myExcel).getNextStartedActivity()).setup().get();
        PrintActivityLabelEditBinding edit = Screens.binding(editor);
        Screens.await(() -> edit.getViewmodel().getBoardLiveData().getValue() != null);

        // The workbook imported (the import dialog's OK, title row left out) and tapped; its row 1 bound with every cell unticked (no labels of its own).
        View list = myExcel.getSupportFragmentManager().findFragmentByTag("MyFileFragment").getView();
        Screens.<PrintFragmentMyExcelBinding>bindingOf(list).getViewmodel().showMessageDialog();
        Screens.<PrintFragmentMyExcelBinding>bindingOf(list).getViewmodel().importExcel(ExcelImportTest.sheet(new XSSFWorkbook(), "codes.xlsx"), false);
        Screens.await(() -> Screens.withText(list, "codes.xlsx") != null);
        Screens.withText(list, "codes.xlsx").performClick();
        PrintActivityExcelBindRowBinding rows = Screens.binding(Robolectric.buildActivity(ExcelBindRowActivity.class, shadowOf(myExcel).getNextStartedActivity()).setup().get());
        Screens.await(() -> rows.recycleView.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) rows.recycleView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.image).performClick();
        rows.ok.performClick();

        // A text on Price, a barcode on Code and a QR code on Price (row 3 has no Product), each added by the menu and bound in its own dialog.
        addBound(editor, 0, 0, 1);
        addBound(editor, 1, R.id.barcode, 2);
        addBound(editor, 1, R.id.qrcode, 1);
        assertTrue(errors.toString(), errors.isEmpty());

        // 3 copies from row 1 at the stand-in printer: one label a row, its codes decoded, the barcode's digits a font tall.
        String[] pages = print(editor, 3);
        assertEquals(Arrays.asList("6901234567892", "3.5"), codes(editor, pages[0]));
        assertEquals(Arrays.asList("6901234567908", "2"), codes(editor, pages[1]));
        assertEquals(Arrays.asList("6901234567915", "0.8"), codes(editor, pages[2]));
    }

    @Test
    public void printingAfterBindingStartsAtTheBoundRow() throws Exception {
        // Printing after binding row 2 starts at row 2; the merge/clear question says what clear does.
        MyExcelActivity myExcel = Robolectric.buildActivity(MyExcelActivity.class).setup().get();
        LabelEditActivity.Companion.start(myExcel, new LabelBoardEntity());
        LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, shadowOf(myExcel).getNextStartedActivity()).setup().get();
        PrintActivityLabelEditBinding edit = Screens.binding(editor);
        Screens.await(() -> edit.getViewmodel().getBoardLiveData().getValue() != null);
        LabelTextView<LabelText> text = new LabelTextView<>(editor);
        text.onSetLabel(new LabelText());
        edit.drawBoard.addView(text);
        View list = myExcel.getSupportFragmentManager().findFragmentByTag("MyFileFragment").getView();
        Screens.<PrintFragmentMyExcelBinding>bindingOf(list).btnImport.performClick();
        FileSelectActivity.Companion.getSelectFileListener().invoke(ExcelImportTest.sheet(new XSSFWorkbook(), "bind.xlsx"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Screens.await(() -> Screens.withText(list, "bind.xlsx") != null);

        // Row 2 bound twice, only its Code cell, as a barcode: onto the text, where the question's clear button empties the board, then onto the empty board.
        View shown = editor.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {
            Screens.withText(list, "bind.xlsx").performClick();
            PrintActivityExcelBindRowBinding rows = Screens.binding(Robolectric.buildActivity(ExcelBindRowActivity.class, shadowOf(myExcel).getNextStartedActivity()).setup().get());
            Screens.await(() -> rows.recycleView.getChildCount() == 3);
            rows.layoutPage.getChildAt(2).performClick();
            assertEquals("2 / 3", rows.tvRow.getText().toString());
            Screens.await(() -> "Cup".contentEquals(((TextView) rows.recycleView.getChildAt(0).findViewById(R.id.title)).getText()));
            // Product, Price and Code unticked, then Code picked again as a barcode (the list's second entry).
            for (int cell = 0; cell < 3; cell++) rows.recycleView.getChildAt(cell).findViewById(R.id.image).performClick();
            rows.recycleView.getChildAt(2).findViewById(R.id.image).performClick();
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, 1, 1);
            rows.ok.performClick();
            if (pass == 1) break;
            Screens.await(() -> shown.findViewById(com.kongzue.dialogx.R.id.btn_selectNegative) != null);
            assertEquals("画板上已有内容，是与Excel数据合并，还是清空画板？", ((TextView) shown.findViewById(com.kongzue.dialogx.R.id.txt_dialog_tip)).getText().toString());
            assertEquals(editor.getString(R.string.print_excel_clear), ((TextView) shown.findViewById(com.kongzue.dialogx.R.id.btn_selectNegative)).getText().toString());
            shown.findViewById(com.kongzue.dialogx.R.id.btn_selectNegative).performClick();
            Screens.idle();
            assertTrue(edit.drawBoard.getLabelViews().isEmpty());
        }
        Screens.await(() -> edit.drawBoard.getLabelViews().size() == 1);
        assertEquals("6901234567908", ((LabelBarcodeView) edit.drawBoard.getLabelViews().get(0)).getLabel().getContent());
        // A frame lays the new code out, as one does before the user taps print.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // 2 copies, with no page change before them: rows 2 and 3, their codes read off the TSPL bitmaps, their digits a font tall.
        List<String> codes = new ArrayList<>();
        for (String page : Arrays.asList(print(editor, 2)).subList(0, 2)) {
            List<BinaryBitmap> label = com.symenex.gprinter.ui.activity.Screens.tsplBitmaps(page);
            assertEquals(1, label.size());
            codes.add(barcode(editor, label.get(0), Map.of(DecodeHintType.TRY_HARDER, true)));
        }
        assertEquals(Arrays.asList("6901234567908", "6901234567915"), codes);
    }

    /** The editor's menu adds an element (its entry, then the code's type) and its dialog binds it: source Excel, then column on the column screen. */
    private static void addBound(LabelEditActivity editor, int entry, int type, int column) throws Exception {
        com.symenex.gprinter.ui.activity.Screens.tap(Screens.<PrintActivityLabelEditBinding>binding(editor).menu, entry);
        if (type != 0) ShadowDialog.getLatestDialog().findViewById(type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.data_source_excel).performClick();
        TextView bound = dialog.findViewById(R.id.tv_excel_column);
        Screens.await(() -> editor.getString(R.string.print_excel_click_select_cell).contentEquals(bound.getText()));
        bound.performClick();
        ExcelBindColumnActivity columns = Robolectric.buildActivity(ExcelBindColumnActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        PrintActivityExcelBindColumnBinding columnBinding = Screens.binding(columns);
        Screens.await(() -> columnBinding.recycleView.getAdapter().getItemCount() == 3);
        com.symenex.gprinter.ui.activity.Screens.tap(columnBinding.recycleView, column);
        Screens.withText(columns.findViewById(android.R.id.content), columns.getString(R.string.print_ok)).performClick();
        dialog.dismiss();
        Screens.idle();
    }

    /** The editor's print, copies at the printer stand-in: what it received, split at each label's end (copies + 1 parts). */
    private static String[] print(LabelEditActivity editor, int copies) throws Exception {
        Robolectric.setupContentProvider(PrinterContentProvider.class, "com.symenex.gprinter.printer-sdk");
        new Printer().connectByTcp("127.0.0.1", 9100);
        Screens.await(() -> !Printer.getConnectedPrinters().isEmpty());
        DataRepository.INSTANCE.getSettingParam().setPrintCount(copies);
        editor.clickPrint(null);
        Intent printIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        Screens.<PrintActivityPrintBinding>binding(Robolectric.buildActivity(PrintActivity.class, printIntent).setup().get()).btnPrint.performClick();
        shadowOf(editor).receiveResult(printIntent, Activity.RESULT_OK, null);
        Screens.await(() -> printed().split("PRINT 1", -1).length > copies);
        String[] pages = printed().split("PRINT 1", -1);
        assertEquals(copies + 1, pages.length);
        return pages;
    }

    /** The barcode's and the QR code's text on a printed page (its elements: text, barcode, QR code), read with zxing. */
    private static List<String> codes(LabelEditActivity editor, String page) throws Exception {
        List<BinaryBitmap> shown = com.symenex.gprinter.ui.activity.Screens.tsplBitmaps(page);
        assertEquals(3, shown.size());
        return Arrays.asList(barcode(editor, shown.get(1), Map.of(DecodeHintType.POSSIBLE_FORMATS, List.of(BarcodeFormat.CODE_128), DecodeHintType.TRY_HARDER, true)),
                new QRCodeReader().decode(shown.get(2)).getText());
    }

    /**
     * The editor's barcode as printed, read with zxing; the digits under its bars at least its font tall in dots: the
     * view's font size (sp to pixels, as the view sets it), times the print's zoom (the label's dots over the board's width on screen).
     */
    private static String barcode(LabelEditActivity editor, BinaryBitmap printed, Map<DecodeHintType, ?> hints) throws Exception {
        Result code = new MultiFormatReader().decode(printed, hints);
        LabelBoardView board = Screens.<PrintActivityLabelEditBinding>binding(editor).drawBoard;
        LabelBarcodeView view = (LabelBarcodeView) board.getLabelViews().stream().filter(LabelBarcodeView.class::isInstance).findFirst().get();
        float zoom = board.getLabelBoard().getWidth() * (DataRepository.INSTANCE.getSettingParam().getDpi() == 200 ? 8f : 12f) / board.getWidthOnScreen();
        int fontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, view.getLabel().getFontSize(), editor.getResources().getDisplayMetrics());
        com.symenex.gprinter.ui.activity.Screens.assertTextBelowBars(printed, code, fontSize * zoom);
        return code.getText();
    }

    private static String printed() {
        try {
            return new String(standIns.printed(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
