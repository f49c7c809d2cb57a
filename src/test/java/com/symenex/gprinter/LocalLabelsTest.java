package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeReader;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.prideza.sdk2.Printer;
import com.prideza.sdk2.PrinterContentProvider;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.symenex.data.DataRepository;
import com.symenex.data.entity.LabelBarcode;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.db.LabelBoardEntity;
import com.symenex.gprinter.ui.activity.Screens;
import com.symenex.print.ExcelImportTest;
import com.symenex.print.R;
import com.symenex.print.databinding.PrintActivityExcelBindRowBinding;
import com.symenex.print.databinding.PrintActivityLabelEditBinding;
import com.symenex.print.databinding.PrintActivityPrintBinding;
import com.symenex.print.databinding.PrintFragmentMyExcelBinding;
import com.symenex.print.databinding.PrintFragmentTemplateLocalBinding;
import com.symenex.print.ui.printer.LabelEditActivity;
import com.symenex.print.ui.table.ExcelBindRowActivity;
import com.symenex.print.ui.table.MyExcelActivity;
import com.symenex.print.ui.table.fragment.MyExcelFragmentViewModel;
import com.symenex.print.ui.widget.LabelBarcodeView;
import com.symenex.print.ui.widget.LabelFormView;
import com.symenex.print.ui.widget.LabelQRCodeView;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import app.config.AppRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stubs.StandIns;

/**
 * J9: a board the editor saved to the local database is listed on the Local tab, and a tap reopens it in an editor.
 * An EAN-13 code printed from the editor with its digits, then with no text.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: both Room singletons (app layer, data layer) outlive a test, so they must be made in this test's app.
@Config(instrumentedPackages = "com.symenex.data.source.db")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalLabelsTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        // The code dialogs' spinners are given their selected view, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        standIns = StandIns.start("local-labels", null);
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @After
    public void disconnect() {
        for (Printer p : Printer.getConnectedPrinters().values()) p.disconnect();
    }

    @Test
    public void savedBoardIsListedAndReopened() throws Exception {
        LabelBoard board = new LabelBoard();
        board.setVersion(6);
        board.setName("Jar");
        board.setWidth(40);
        board.setHeight(30);
        LabelBoardEntity entity = new LabelBoardEntity();
        entity.setLabel(board);
        entity.setJson(board.toString());
        AppRepository.INSTANCE.getDatabase().insertLabelBoard(entity).subscribeOn(Schedulers.io()).blockingGet();

        MainMenuActivity menu = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        Screens.waitFor("the Local tab", () -> menu.getSupportFragmentManager().findFragmentByTag("f0") != null);
        Fragment local = menu.getSupportFragmentManager().findFragmentByTag("f0");
        PrintFragmentTemplateLocalBinding list = DataBindingUtil.getBinding(local.requireView());
        Screens.waitFor("the saved board listed", () -> list.recycleView.getAdapter().getItemCount() == 1);
        Screens.tap(list.recycleView, 0);
        Intent edit = shadowOf(menu).getNextStartedActivity();
        assertEquals("com.symenex.print.ui.printer.LabelEditActivity", edit.getComponent().getClassName());
        LabelEditActivity editor = Screens.open(edit);

        // A barcode and a QR code added through the editor's menu and their dialogs are shown, saved, reopened and printed as such.
        PrintActivityLabelEditBinding shown = Screens.binding(editor);
        Screens.waitFor("the board shown", () -> shown.labelName.getText().toString().equals("Jar"));
        addCode(shown, R.id.barcode, "6901234567892");
        addCode(shown, R.id.qrcode, "https://shop.example/item/42");
        // The QR code is dragged off the barcode (both are put at the board's top left).
        View qr = shown.drawBoard.getLabelViews().get(1);
        long t = SystemClock.uptimeMillis();
        qr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        qr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, 150, 0));
        qr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 150, 0));
        assertCodes(shown);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.clickSave(null);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        Screens.waitFor("the codes saved", () -> Screens.savedBoards().get(0).getJson().contains("labelBarcodes\":[{"));
        com.symenex.data.entity.LabelBoard saved = new Gson().fromJson(Screens.savedBoards().get(0).getJson(), com.symenex.data.entity.LabelBoard.class);
        assertEquals("6901234567892", saved.getLabelBarcodes().get(0).getContent());
        assertEquals("https://shop.example/item/42", saved.getLabelQRCodes().get(0).getContent());
        assertEquals(0, saved.getLabelTexts().size());

        BinaryBitmap label = print(editor);
        Result code = new MultiFormatReader().decode(label, Map.of(DecodeHintType.POSSIBLE_FORMATS, List.of(BarcodeFormat.CODE_128), DecodeHintType.TRY_HARDER, true));
        assertEquals("6901234567892", code.getText());
        // The digits under the bars keep their font's height: the view's font px, scaled as the print scales the board (its 40 mm at 12 dots a mm, 300 dpi, over its width on screen).
        float font = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, ((LabelBarcodeView) shown.drawBoard.getLabelViews().get(0)).getLabel().getFontSize(), editor.getResources().getDisplayMetrics());
        Screens.assertTextBelowBars(label, code, font * 40 * 12 / shown.drawBoard.getLabelContainer().getWidth());
        assertEquals("https://shop.example/item/42", new QRCodeReader().decode(label).getText());

        list.refreshLayout.autoRefresh();
        Screens.waitFor("the saved board listed", () -> list.refreshLayout.getState() == RefreshState.None && list.recycleView.getAdapter().getItemCount() == 1);
        Screens.tap(list.recycleView, 0);
        ActivityController<LabelEditActivity> again = Robolectric.buildActivity(LabelEditActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        PrintActivityLabelEditBinding reopened = Screens.binding(again.get());
        Screens.waitFor("the codes reopened", () -> reopened.drawBoard.getLabelViews().size() == 2);
        assertCodes(reopened);
        // Closed again, so that only the first editor's board takes the Excel binding below.
        again.pause().stop().destroy();

        // An Excel cell bound as a barcode (the bind screen's pick for the Code column) takes the cell as a barcode.
        MyExcelActivity myExcel = Robolectric.buildActivity(MyExcelActivity.class).setup().get();
        MyExcelFragmentViewModel sheets = ((PrintFragmentMyExcelBinding) DataBindingUtil.getBinding(myExcel.getSupportFragmentManager().findFragmentByTag("MyFileFragment").requireView())).getViewmodel();
        sheets.showMessageDialog();
        sheets.importExcel(ExcelImportTest.sheet(new XSSFWorkbook(), "bind.xlsx"), false);
        Screens.waitFor("the sheet imported", () -> !sheets.getItems().isEmpty());
        ExcelBindRowActivity.Companion.start(editor, sheets.getItems().get(0));
        PrintActivityExcelBindRowBinding row = Screens.binding(Screens.open(shadowOf(editor).getNextStartedActivity()));
        Screens.waitFor("the row shown", () -> row.recycleView.getAdapter().getItemCount() == 3);
        row.recycleView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image).performClick();
        row.recycleView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, 1, 1);
        row.ok.performClick();
        MessageDialog merge = (MessageDialog) BaseDialog.getRunningDialogList().get(BaseDialog.getRunningDialogList().size() - 1);
        merge.getDialogImpl().btnSelectPositive.performClick();
        Screens.waitFor("the bound barcode shown", () -> shown.drawBoard.getLabelViews().size() == 5);
        LabelBarcode bound = null;
        for (Object view : shown.drawBoard.getLabelViews())
            if (view instanceof LabelBarcodeView && ((LabelBarcodeView) view).getLabel().isBindExcel()) bound = ((LabelBarcodeView) view).getLabel();
        assertEquals("6901234567892", bound.getContent());

        // The "new label" button: its dialog offers OK and cancel, and OK leaves an empty new board.
        PrintActivityLabelEditBinding editing = Screens.binding(editor);
        Screens.waitFor("the board shown", () -> editing.labelName.getText().toString().equals("Jar"));
        editor.findViewById(com.symenex.print.R.id.img_new).performClick();
        MessageDialog ask = (MessageDialog) BaseDialog.getRunningDialogList().get(BaseDialog.getRunningDialogList().size() - 1);
        assertEquals(View.VISIBLE, ask.getDialogImpl().btnSelectPositive.getVisibility());
        assertEquals(View.VISIBLE, ask.getDialogImpl().btnSelectNegative.getVisibility());
        ask.getDialogImpl().btnSelectPositive.performClick();
        Screens.waitFor("an empty new board", () -> !editing.labelName.getText().toString().equals("Jar") && editing.drawBoard.getLabelViews().isEmpty());
    }

    /** A barcode set to EAN-13 in its dialog prints its digits at their font size below the bars; with text "none" its bars fill its box. */
    @Test
    public void ean13PrintsItsDigitsAndNoTextFillsTheBox() throws Exception {
        // A new board opened in the editor from the main menu, as its Local tab opens a board.
        MainMenuActivity menu = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        LabelEditActivity.Companion.start(menu, new com.symenex.data.entity.db.LabelBoardEntity());
        LabelEditActivity editor = Screens.open(shadowOf(menu).getNextStartedActivity());
        PrintActivityLabelEditBinding shown = Screens.binding(editor);
        Screens.waitFor("the board shown", () -> shown.getViewmodel().getBoardLiveData().getValue() != null);
        addCode(shown, R.id.barcode, "6901234567892");
        // The barcode dragged off the board's left edge (an EAN reader wants white before the bars), double-tapped, and
        // EAN-13 picked in its dialog's type list (the field keeps the 12 digits before the check digit).
        LabelBarcodeView code = (LabelBarcodeView) shown.drawBoard.getLabelViews().get(0);
        long t = SystemClock.uptimeMillis();
        code.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        code.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 70, 70, 0));
        code.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 70, 70, 0));
        code.onDoubleClick(code, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner type = dialog.findViewById(R.id.spinner);
        type.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        BinaryBitmap label = print(editor);
        Result ean = new MultiFormatReader().decode(label, Map.of(DecodeHintType.TRY_HARDER, true));
        assertEquals("EAN_13 6901234567892", ean.getBarcodeFormat() + " " + ean.getText());
        // The print draws the board's pixels at the label's dots (12 a mm at 300 dpi); the view sizes the digits in sp.
        float dots = (float) label.getWidth() / shown.drawBoard.getLabelContainer().getWidth();
        // The number under the bars is the one they carry: the 12 digits and the check digit.
        float fontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, code.getLabel().getFontSize(), editor.getResources().getDisplayMetrics()) * dots;
        assertEquals(13, Screens.assertTextBelowBars(label, ean, fontSize));
        // UPC-E takes 6 digits (number system 0), ITF 13 (ITF-14 before its check digit); each prints the whole number.
        for (String[] kind : new String[][] {{"3", "123456", "UPC_E 01234565"}, {"4", "1234567890123", "ITF 12345678901231"}}) {
            type.setSelection(Integer.parseInt(kind[0]));
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) dialog.findViewById(R.id.edit1)).setText(kind[1]);
            label = print(editor);
            Result read = new MultiFormatReader().decode(label, Map.of(DecodeHintType.TRY_HARDER, true));
            assertEquals(kind[2], read.getBarcodeFormat() + " " + read.getText());
            assertEquals(read.getText().length(), Screens.assertTextBelowBars(label, read, fontSize));
        }

        // Back to CODE128 (the EAN types hide the text location) and text location "none": the bars run down to the code's bottom.
        type.setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.radio1).performClick();
        dialog.dismiss();
        label = print(editor);
        BitMatrix black = label.getBlackMatrix();
        int row = (int) new MultiFormatReader().decode(label, Map.of(DecodeHintType.TRY_HARDER, true)).getResultPoints()[0].getY();
        while (black.getRow(row + 1, null).equals(black.getRow(row, null))) row++;
        assertEquals((code.getY() + code.getHeight()) * dots, row + 1, 2);
    }

    /** A UPC-E code's six digits come back whole when its dialog is opened again. */
    @Test
    public void upcEDigitsReopenWhole() throws Exception {
        MainMenuActivity menu = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        LabelEditActivity.Companion.start(menu, new com.symenex.data.entity.db.LabelBoardEntity());
        PrintActivityLabelEditBinding shown = Screens.binding(Screens.open(shadowOf(menu).getNextStartedActivity()));
        Screens.waitFor("the board shown", () -> shown.getViewmodel().getBoardLiveData().getValue() != null);
        addCode(shown, R.id.barcode, "6901234567892");
        LabelBarcodeView code = (LabelBarcodeView) shown.drawBoard.getLabelViews().get(0);
        code.onDoubleClick(code, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.edit1)).setText("123456");
        dialog.dismiss();
        code.onDoubleClick(code, 0, 0);
        assertEquals("123456", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit1)).getText().toString());
    }

    /** A table's cells keep their texts when its column count drops, and its dialog's text box keeps editing its own cell. */
    @Test
    public void tableCellsStayInPlaceWhenColumnsDrop() throws Exception {
        MainMenuActivity menu = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        LabelEditActivity.Companion.start(menu, new com.symenex.data.entity.db.LabelBoardEntity());
        LabelEditActivity editor = Screens.open(shadowOf(menu).getNextStartedActivity());
        PrintActivityLabelEditBinding shown = Screens.binding(editor);
        Screens.waitFor("the board shown", () -> shown.getViewmodel().getBoardLiveData().getValue() != null);
        Screens.tap(shown.menu, 4);
        shadowOf(Looper.getMainLooper()).idle();
        LabelFormView form = (LabelFormView) shown.drawBoard.getLabelViews().get(0);
        // Cells are 100 x 50 with a border of 2: (50, 25) is row 0 column 0, (50, 75) row 1 column 0, (250, 25) row 0
        // column 2, (150, 75) row 1 column 1. The column bar at 30 gives 3 columns, at 15 2.
        ((SeekBar) editCell(form, 50, 25).findViewById(R.id.seekBar_column_count)).setProgress(30);
        ((EditText) editCell(form, 50, 75).findViewById(R.id.tv_content)).setText("D");
        ((EditText) editCell(form, 250, 25).findViewById(R.id.tv_content)).setText("C");
        Dialog dialog = editCell(form, 150, 75);
        ((SeekBar) dialog.findViewById(R.id.seekBar_column_count)).setProgress(15);
        ((EditText) dialog.findViewById(R.id.tv_content)).setText("E");
        assertEquals(2, form.getLabel().getColumnCount());
        assertEquals(Map.of(2, "D", 3, "E"), form.getLabel().getContents());
    }

    private static Dialog editCell(LabelFormView form, int x, int y) {
        Dialog open = ShadowDialog.getLatestDialog();
        if (open != null) open.dismiss();
        form.onDoubleClick(form, x, y);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The editor's menu: its code entry, then barcode or QR code, then the code's dialog takes the content. */
    private static void addCode(PrintActivityLabelEditBinding shown, int type, String content) throws Exception {
        Screens.tap(shown.menu, 1);
        ShadowDialog.getLatestDialog().findViewById(type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit1)).setText(content);
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertCodes(PrintActivityLabelEditBinding shown) {
        assertEquals("6901234567892", ((LabelBarcodeView) shown.drawBoard.getLabelViews().get(0)).getLabel().getContent());
        assertEquals("https://shop.example/item/42", ((LabelQRCodeView) shown.drawBoard.getLabelViews().get(1)).getLabel().getContent());
    }

    /** The editor's print at the printer stand-in (300 dpi), connected on the first print: the label as the printer got it. */
    private static BinaryBitmap print(LabelEditActivity editor) throws Exception {
        if (Printer.getConnectedPrinters().isEmpty()) {
            Robolectric.setupContentProvider(PrinterContentProvider.class, "com.symenex.gprinter.printer-sdk");
            new Printer().connectByTcp("127.0.0.1", 9100);
            Screens.waitFor("the printer connected", () -> !Printer.getConnectedPrinters().isEmpty());
        }
        // A 300 dpi printer: the 13 digits' 123 bar modules get near 3 dots each (at 200 dpi fewer than 2).
        DataRepository.INSTANCE.getSettingParam().setDpi(300);
        int before = standIns.printed().length;
        editor.clickPrint(null);
        Intent printing = shadowOf(editor).getNextStartedActivityForResult().intent;
        Screens.<PrintActivityPrintBinding>binding(Screens.open(printing)).btnPrint.performClick();
        shadowOf(editor).receiveResult(printing, Activity.RESULT_OK, null);
        Screens.waitFor("the label at the printer", () -> printed(before).contains("PRINT 1"));
        return Screens.tsplBitmaps(printed(before)).get(0);
    }

    private static String printed(int from) {
        try {
            return new String(standIns.printed(), StandardCharsets.ISO_8859_1).substring(from);
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
