package com.symenex.gprinter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.oned.EAN13Reader;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.prideza.sdk2.PrinterContentProvider;
import com.symenex.data.DataRepository;
import com.symenex.gprinter.CreateNewDialog;
import com.symenex.gprinter.MainMenuActivity;
import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelEditMenuFragment;
import com.symenex.gprinter.ui.fragment.LabelPropertyFragment;
import com.symenex.gprinter.ui.viewmodel.ConnectPrinterViewModel;
import com.symenex.gprinter.ui.viewmodel.FileSelectViewModel;
import com.symenex.gprinter.ui.viewmodel.PrintPdfViewModel;
import com.symenex.gprinter.ui.widget.LabelBarcodeView;
import com.symenex.gprinter.ui.widget.LabelPanel;
import com.symenex.setting.databinding.SettingFragmentPrinterBinding;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config.AppRepository;
import app.databinding.ConnectPrinterBinding;
import app.databinding.LabelEditMainBinding;
import app.databinding.LabelMenu1Binding;
import app.databinding.MainMenuBinding;
import app.databinding.PrintBinding;
import app.databinding.TextRecyclerBinding;
import app.printing.SelectListDialog;
import app.util.LowPixelCompat;
import app.viewmodel.PrinterInfo;
import printer.Printer;
import stubs.StandIns;

/** J2, J6: the Wi-Fi printer the app has stored is listed on its connect screen; a label from the editor reaches it as TSPL, and as ESC once the device tab chooses ESC; a barcode from the editor's add menu prints its digits below its bars; a PDF prints in label-sized strips. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the printer and print statics of earlier tests in this JVM stay out of it.
@Config(instrumentedPackages = "app.print")
public class LabelPrintTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start("g4t-print", null);
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void labelFromTheEditorReachesTheWifiPrinter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host creates the printer SDK's provider as the manifest declares it (Robolectric does not).
        Robolectric.setupContentProvider(PrinterContentProvider.class, "com.symenex.gprinter.printer-sdk");
        AppRepository.INSTANCE.getSharedPrefs().saveWifiDevice("127.0.0.1", 9100);
        ConnectPrinterActivity connect = Screens.open(new Intent(app, ConnectPrinterActivity.class));
        ConnectPrinterBinding list = Screens.binding(connect);
        Screens.waitFor("the stored printer listed", () -> list.deviceList.getAdapter() != null && list.deviceList.getAdapter().getItemCount() > 0);
        // The screen's tap pings the address first (no ping program here), then connects this device.
        PrinterInfo device = (PrinterInfo) new ViewModelProvider(connect).get(ConnectPrinterViewModel.class).getItems().get(0);
        Printer.connect(device);
        Screens.waitFor("the printer connected", () -> !Printer.getConnectedPrinters().isEmpty());

        LabelBoard board = new LabelBoard();
        board.setVersion(6);
        board.setName("Crate");
        board.setWidth(40);
        board.setHeight(30);
        LabelText text = new LabelText();
        text.setContent("Pears");
        board.getLabelTexts().add(text);
        LabelEditActivity editor = LabelEditActivityTest.editor(connect, board);
        LabelEditActivityTest.canvas(editor, "Crate");
        Screens.waitFor("the menu", () -> editor.getSupportFragmentManager().findFragmentByTag(LabelEditMenuFragment.class.getCanonicalName()) != null);
        Fragment menu = editor.getSupportFragmentManager().findFragmentByTag(LabelEditMenuFragment.class.getCanonicalName());

        print(editor, menu);
        Screens.waitFor("the label at the printer", () -> printed().contains("PRINT "));
        assertTrue(printed(), printed().contains("SIZE 40 mm,30 mm"));
        // No handle of the element is printed: its text draws nothing here, so the label's bitmap is blank.
        Matcher bitmap = Pattern.compile("BITMAP 0,0,(\\d+),(\\d+),0,").matcher(printed());
        assertTrue(bitmap.find());
        assertTrue("a handle printed", printed().substring(bitmap.end(), bitmap.end() + Integer.parseInt(bitmap.group(1)) * Integer.parseInt(bitmap.group(2))).chars().allMatch(c -> c == 0xFF));

        // One set of settings: ESC chosen on the main menu's device tab is what the editor prints next.
        MainMenuActivity main = Screens.open(new Intent(app, MainMenuActivity.class));
        MainMenuBinding tabs = Screens.binding(main);
        tabs.bottomNavigation.setSelectedItemId(tabs.bottomNavigation.getMenu().getItem(2).getItemId());
        Screens.waitFor("the device tab", () -> main.getSupportFragmentManager().findFragmentByTag("f2") != null && main.getSupportFragmentManager().findFragmentByTag("f2").getView() != null);
        ((SettingFragmentPrinterBinding) DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("f2").getView())).mode.performClick();
        BottomMenu modes = (BottomMenu) BaseDialog.getRunningDialogList().get(BaseDialog.getRunningDialogList().size() - 1);
        modes.getOnMenuItemClickListener().onClick(modes, "ESC", 0);
        int before = printed().length();
        print(editor, menu);
        // GS v 0: 40 x 30 mm at 200 dpi is 320 dots (40 bytes) wide and 240 rows high.
        String raster = new String(new byte[]{29, 118, 48, 0, 40, 0, (byte) 240, 0}, StandardCharsets.ISO_8859_1);
        Screens.waitFor("the ESC raster at the printer", () -> printed().indexOf(raster, before) >= 0);
    }

    /** A barcode from the editor's add menu prints its digits in a band below its bars, as CODE128 and as EAN-13; with no text its bars fill its box. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void barcodeFromTheAddMenuPrintsItsDigitsBelowTheBars() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PrinterContentProvider.class, "com.symenex.gprinter.printer-sdk");
        PrinterInfo device = new PrinterInfo();
        device.setSerial("127.0.0.1");
        device.setBattery(9100);
        Printer.connect(device);
        Screens.waitFor("the printer connected", () -> !Printer.getConnectedPrinters().isEmpty());
        LabelBoard board = new LabelBoard();
        board.setVersion(6);
        board.setName("Tin");
        board.setWidth(60);
        board.setHeight(40);
        LabelEditActivity editor = LabelEditActivityTest.editor(Screens.open(new Intent(app, NewBoardActivity.class)), board);
        LabelPanel panel = LabelEditActivityTest.canvas(editor, "Tin").labelPanel;
        Fragment menu = editor.getSupportFragmentManager().findFragmentByTag(LabelEditMenuFragment.class.getCanonicalName());
        Screens.waitFor("the add menu", () -> menu.getChildFragmentManager().findFragmentByTag("f0") != null);
        // The add menu's barcode (CODE128, text below): its content dialog opens at once; the user types the EAN.
        ((LabelMenu1Binding) DataBindingUtil.getBinding(menu.getChildFragmentManager().findFragmentByTag("f0").requireView())).firstMenu.getChildAt(1).performClick();
        Dialog content = ShadowDialog.getLatestDialog();
        ((EditText) content.findViewById(R.id.edit1)).setText("6901234567892");
        content.findViewById(R.id.btn_ok).performClick();
        Screens.waitFor("the barcode on the panel", () -> panel.getLabelChildCount() == 1);
        LabelBarcodeView code = (LabelBarcodeView) panel.getLabelChild().get(0);
        LabelBarcode barcode = (LabelBarcode) code.getLabelValue();
        // The user drags it in from the board's top left corner (an EAN-13 reader wants the blank margin before the bars).
        long t = SystemClock.uptimeMillis();
        code.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        code.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 80, 0));
        code.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 80, 0));
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        int fontPx = LowPixelCompat.Companion.getPixelSize(barcode.getFontSize(), metrics, () -> (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, barcode.getFontSize(), metrics));

        // Printed: the bars read as the content, the digits below them are at least as tall as at the element's font size
        // (LabelPrinter draws the panel at the label's width in dots).
        BinaryBitmap label = printedLabel(editor, panel);
        float dots = label.getWidth() / panel.getLabel().getWidthOnScreen();
        Result read = new MultiFormatReader().decode(label, Map.of(DecodeHintType.POSSIBLE_FORMATS, List.of(BarcodeFormat.CODE_128), DecodeHintType.TRY_HARDER, true));
        assertEquals("6901234567892", read.getText());
        Screens.assertTextBelowBars(label, read, fontPx * dots);

        // Tapped again, its type tab: EAN13 from the type list.
        View type = barcodePage(editor, code, 1);
        ((ViewGroup) type).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = editor.getSupportFragmentManager().getFragments();
        SelectListDialog types = (SelectListDialog) shown.get(shown.size() - 1);
        Screens.tap(((TextRecyclerBinding) DataBindingUtil.getBinding(((ViewGroup) types.requireView()).getChildAt(1))).itemRecyclerView, 1);
        label = printedLabel(editor, panel);
        read = new MultiFormatReader().decode(label, Map.of(DecodeHintType.POSSIBLE_FORMATS, List.of(BarcodeFormat.EAN_13), DecodeHintType.TRY_HARDER, true));
        assertEquals(BarcodeFormat.EAN_13, read.getBarcodeFormat());
        assertEquals("6901234567892", read.getText());
        // The view hands on the 12 digits before the check digit; the number under the bars is the whole 13.
        assertEquals(13, Screens.assertTextBelowBars(label, read, fontPx * dots));

        // Its style tab, text location none: the bars run down to the element's bottom.
        barcodePage(editor, code, 2).findViewById(R.id.radio_barcode_text_none).performClick();
        label = printedLabel(editor, panel);
        int top = (int) Math.ceil(code.getY() * dots), bottom = (int) ((code.getY() + code.getHeight()) * dots) - 1;
        for (int row : new int[]{top, bottom}) assertEquals("6901234567892", new EAN13Reader().decodeRow(row, label.getBlackRow(row, null), null).getText());
    }

    /** A tap on the bare board brings the menu back; its print: the label's dots as the printer got them. */
    private static BinaryBitmap printedLabel(LabelEditActivity editor, LabelPanel panel) throws Exception {
        int before = printed().length();
        Screens.tapAt(panel, panel.getWidth() - 2, panel.getHeight() - 2);
        Screens.waitFor("the menu", () -> editor.getSupportFragmentManager().findFragmentByTag(LabelEditMenuFragment.class.getCanonicalName()) != null);
        print(editor, editor.getSupportFragmentManager().findFragmentByTag(LabelEditMenuFragment.class.getCanonicalName()));
        Screens.waitFor("the label at the printer", () -> printed().indexOf("PRINT ", before) >= 0);
        return Screens.tsplBitmaps(printed().substring(before)).get(0);
    }

    /** A tap on the barcode opens its properties: the page of its tab at position (in the page's scroll view). */
    private static View barcodePage(LabelEditActivity editor, LabelBarcodeView code, int position) throws Exception {
        Screens.tapAt(code, 20, 20);
        Screens.waitFor("its properties", () -> editor.getSupportFragmentManager().findFragmentByTag(LabelPropertyFragment.class.getCanonicalName()) != null);
        Fragment properties = editor.getSupportFragmentManager().findFragmentByTag(LabelPropertyFragment.class.getCanonicalName());
        ((TabLayout) properties.requireView().findViewById(R.id.tab)).getTabAt(position).select();
        Screens.waitFor("the tab's page", () -> properties.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        return ((ViewGroup) properties.getChildFragmentManager().findFragmentByTag("f" + position).requireView()).getChildAt(0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pdfFromTheFileManagerPrintsLabelSizedStrips() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PrinterContentProvider.class, "com.symenex.gprinter.printer-sdk");
        PrinterInfo device = new PrinterInfo();
        device.setSerial("127.0.0.1");
        device.setBattery(9100);
        Printer.connect(device);
        Screens.waitFor("the printer connected", () -> !Printer.getConnectedPrinters().isEmpty());
        // "+" -> document: the file screen (on a device with shared storage); its file-manager button opens the system picker, which returns a PDF.
        ShadowEnvironment.addExternalDir("sdcard");
        MainMenuActivity main = Screens.open(new Intent(app, MainMenuActivity.class));
        main.findViewById(R.id.fab_new).performClick();
        Screens.waitFor("the new-label sheet", () -> main.getSupportFragmentManager().findFragmentByTag(CreateNewDialog.class.getCanonicalName()) != null);
        main.getSupportFragmentManager().findFragmentByTag(CreateNewDialog.class.getCanonicalName()).requireView().findViewById(R.id.new_pdf).performClick();
        FileSelectActivity files = Screens.open(shadowOf(main).getNextStartedActivity());
        files.findViewById(R.id.file_browser).performClick();
        ShadowActivity.IntentForResult picker;
        do picker = shadowOf(files).getNextStartedActivityForResult(); while (picker != null && !Intent.ACTION_GET_CONTENT.equals(picker.intent.getAction()));
        assertNotNull("no system picker", picker);
        File pdf = new File(app.getFilesDir(), "two-pages.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        shadowOf(files).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        PrintPdfActivity screen = Screens.open(shadowOf(files).getNextStartedActivity());
        // The host renders the two pages as the platform's PdfRenderer would (Robolectric has none): 400 x 316 px each,
        // white with black rows 250-269, in the 76-row tail below the first label's 240 rows.
        PrintPdfViewModel model = new ViewModelProvider(screen).get(PrintPdfViewModel.class);
        int[] pixels = new int[400 * 316];
        Arrays.fill(pixels, Color.WHITE);
        Arrays.fill(pixels, 400 * 250, 400 * 270, Color.BLACK);
        for (int i = 0; i < 2; i++) {
            File page = new File(app.getFilesDir(), "page" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(page)) {
                Bitmap.createBitmap(pixels, 400, 316, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            model.getItems().add(page.getAbsolutePath());
        }
        Field pages = PrintPdfViewModel.class.getDeclaredField("totalPageCount");
        pages.setAccessible(true);
        pages.setInt(model, 2);

        // Printed at 50 x 30 mm, 1 copy: each page is two strips, each a 50 x 30 mm label of 400 x 240 dots; the second
        // holds the page's tail at the page's scale (black rows 10-29), white below it.
        screen.findViewById(R.id.btn_print).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        ((EditText) settings.findViewById(R.id.width)).setText("50");
        ((EditText) settings.findViewById(R.id.height)).setText("30");
        ((EditText) settings.findViewById(R.id.copies)).setText("1");
        settings.findViewById(R.id.ok).performClick();
        Screens.waitFor("four strips at the printer", () -> printed().split("PRINT ", -1).length - 1 == 4);
        assertEquals(printed(), 4, printed().split("SIZE 50 mm,30 mm\r\n", -1).length - 1);
        assertEquals(printed(), 4, printed().split("BITMAP 0,0,50,240,", -1).length - 1);
        StringBuilder tail = new StringBuilder();
        for (int row = 0; row < 240; row++) tail.append((row >= 10 && row < 30 ? "\0" : "\u00ff").repeat(50));
        Matcher strip = Pattern.compile("BITMAP 0,0,50,240,0,").matcher(printed());
        for (int i = 0; i < 4; i++) {
            assertTrue(strip.find());
            assertTrue("strip " + i, printed().startsWith(i % 2 == 1 ? tail.toString() : "\u00ff".repeat(50 * 240), strip.end()));
        }
    }

    /** The PDF file screen lists a PDF with its name and size beside its preview button, which opens it for preview. */
    @Test
    public void pdfRowShowsNameSizeAndPreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        FileSelectActivity files = Screens.open(new Intent(app, FileSelectActivity.class).putExtra(FileSelectActivity.EXTRA_FILE_SUFFIX, new String[]{"pdf"}));
        File pdf = new File(app.getFilesDir(), "listed.pdf");
        Files.write(pdf.toPath(), new byte[1536]);
        new ViewModelProvider(files).get(FileSelectViewModel.class).getFileItems().add(pdf);
        RecyclerView list = files.findViewById(R.id.recycle_view);
        Screens.waitFor("the PDF listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("listed.pdf", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(String.format("%.2fkb", 1.5f), ((TextView) row.findViewById(R.id.size)).getText().toString());
        assertEquals(app.getString(R.string.print_preview), ((TextView) row.findViewById(R.id.open)).getText().toString());
        Intent opened;
        do opened = shadowOf(files).getNextStartedActivity(); while (opened != null);
        row.findViewById(R.id.open).performClick();
        opened = shadowOf(files).getNextStartedActivity();
        assertEquals(PrintPdfActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra(PrintPdfActivity.IS_PREVIEW, false));
    }

    @Before
    public void tsplAndNothingPrinted() throws Exception {
        // The settings object outlives each test's application in this JVM; each test reads what it sent.
        DataRepository.INSTANCE.getSettingParam().setInstruction(1);
        sent = standIns.printed().length;
    }

    @After
    public void disconnect() throws Exception {
        for (Printer printer : new ArrayList<>(Printer.getConnectedPrinters())) printer.disconnect();
        Screens.waitFor("the printer released", () -> Printer.getConnectedPrinters().isEmpty());
    }

    /** The print tab of the editor's menu, then the print screen's button; the editor prints what the screen returns. */
    private static void print(LabelEditActivity editor, Fragment menu) throws Exception {
        ((LabelEditMainBinding) DataBindingUtil.getBinding(menu.requireView())).tabTwoText.performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        PrintActivity print = Screens.open(request.intent);
        ((PrintBinding) Screens.binding(print)).actionButton.performClick();
        assertTrue(print.isFinishing());
        shadowOf(editor).receiveResult(request.intent, shadowOf(print).getResultCode(), shadowOf(print).getResultIntent());
    }

    private static int sent;

    private static String printed() {
        try {
            return new String(standIns.printed(), StandardCharsets.ISO_8859_1).substring(sent);
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
