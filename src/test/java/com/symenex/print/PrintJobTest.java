package com.symenex.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prideza.sdk2.Printer;
import com.prideza.sdk2.PrinterConfig;
import com.prideza.sdk2.PrinterContentProvider;
import com.prideza.sdk2.model.Instruction;
import com.symenex.data.DataRepository;
import com.symenex.data.entity.LabelText;
import com.symenex.data.entity.db.LabelBoardEntity;
import com.symenex.print.databinding.PrintActivityLabelDocumentBinding;
import com.symenex.print.databinding.PrintActivityLabelEditBinding;
import com.symenex.print.databinding.PrintActivityPrintBinding;
import com.symenex.print.ui.connect.ConnectActivity;
import com.symenex.print.ui.connect.ConnectViewModel;
import com.symenex.print.ui.connect.Device;
import com.symenex.print.ui.document.LabelDocumentActivity;
import com.symenex.print.ui.document.LabelDocumentViewModel;
import com.symenex.print.ui.printer.LabelEditActivity;
import com.symenex.print.ui.printer.PrintActivity;
import com.symenex.print.ui.widget.LabelTextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import stubs.StandIns;

/** Print tab: a Wi-Fi printer added on the connect screen, a label from the editor printed to it; the SDK's bitmap print and instruction query on it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintJobTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Screens.standIns("modt-print");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void wifiPrinterAddedThenLabelPrintedInCommandMode() throws Exception {
        ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        ConnectViewModel connectModel = Screens.<com.symenex.print.databinding.PrintActivityConnectBinding>binding(connect).getViewmodel();
        ((ViewGroup) ((ViewGroup) connect.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit1)).setText("127.0.0.1");
        ((EditText) dialog.findViewById(R.id.edit2)).setText("9100");
        dialog.findViewById(R.id.ok).performClick();
        Device device = (Device) connectModel.getItems().get(0);
        assertEquals("127.0.0.1:9100", device.getName());
        assertEquals(Integer.valueOf(9100), DataRepository.INSTANCE.getMyWifiDevice().get("127.0.0.1"));
        // The view model pings a reachable address, then connects by TCP (this host has no ping program);
        // the system creates the SDK's provider at start, which Robolectric leaves to the test.
        Robolectric.setupContentProvider(PrinterContentProvider.class, "com.symenex.gprinter.printer-sdk");
        new Printer().connectByTcp(device.getAddress(), device.getPort());
        for (long end = System.currentTimeMillis() + 5000; Printer.getConnectedPrinters().isEmpty() && System.currentTimeMillis() < end; Screens.idle())
            Thread.sleep(50);
        assertEquals(1, Printer.getConnectedPrinters().size());

        printFromEditor(connect);
        String printed = "";
        for (long end = System.currentTimeMillis() + 10000; !printed.contains("PRINT") && System.currentTimeMillis() < end; Screens.idle()) {
            Thread.sleep(100);
            printed = new String(standIns.printed(), StandardCharsets.ISO_8859_1);
        }
        assertTrue(printed, printed.contains("SIZE 50 mm") && printed.contains("PRINT 1"));

        // The SDK on this printer: print(Bitmap) returns the bytes it sent, and the instruction query is answered.
        Printer printer = Printer.getConnectedPrinters().values().iterator().next();
        int before = standIns.printed().length;
        byte[] sent = printer.print(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888), 1, new PrinterConfig());
        byte[] received = standIns.printed();
        for (long end = System.currentTimeMillis() + 5000; received.length < before + sent.length && System.currentTimeMillis() < end; received = standIns.printed())
            Thread.sleep(50);
        assertArrayEquals(Arrays.copyOfRange(received, before, received.length), sent);
        AtomicReference<Instruction> instruction = new AtomicReference<>();
        printer.getPrinterInstruction(instruction::set);
        Screens.await(() -> instruction.get() != null);
        assertEquals(Instruction.TSC, instruction.get());
    }

    @Test
    public void escModeSendsTheLabelAsARasterImage() throws Exception {
        Robolectric.setupContentProvider(PrinterContentProvider.class, "com.symenex.gprinter.printer-sdk");
        new Printer().connectByTcp("127.0.0.1", 9100);
        Screens.await(() -> !Printer.getConnectedPrinters().isEmpty());
        DataRepository.INSTANCE.getSettingParam().setInstruction(2);
        DataRepository.INSTANCE.getSettingParam().setDpi(300);
        int before = standIns.printed().length;
        printFromEditor(Robolectric.buildActivity(ConnectActivity.class).setup().get());
        // GS v 0: a 50 x 30 mm label at 300 dpi (12 dots a mm) is 600 dots (75 bytes) wide and 360 rows high.
        byte[] raster = {29, 118, 48, 0, 75, 0, 104, 1};
        byte[] printed = new byte[0];
        for (long end = System.currentTimeMillis() + 10000; printed.length < before + raster.length + 75 * 360 && System.currentTimeMillis() < end; Screens.idle()) {
            Thread.sleep(100);
            printed = standIns.printed();
        }
        String sent = new String(printed, before, printed.length - before, StandardCharsets.ISO_8859_1);
        assertTrue(Arrays.toString(Arrays.copyOfRange(printed, before, Math.min(printed.length, before + 16))),
                sent.contains(new String(raster, StandardCharsets.ISO_8859_1)));
        int start = before + sent.indexOf(new String(raster, StandardCharsets.ISO_8859_1)) + raster.length;
        // Both texts are printed (the top half holds the one at y 0, the bottom half the one at y 100), and no handle:
        // a handle prints as a solid square 20 dp (over 40 dots) wide, while the texts' strokes are far thinner.
        int[] black = new int[2];
        int longest = 0;
        for (int r = 0; r < 360; r++)
            for (int c = 0, run = 0; c < 600; c++) {
                run = (printed[start + r * 75 + c / 8] & (0x80 >> (c % 8))) != 0 ? run + 1 : 0;
                black[r / 180] += run > 0 ? 1 : 0;
                longest = Math.max(longest, run);
            }
        assertTrue(Arrays.toString(black), black[0] > 0 && black[1] > 0);
        assertTrue("black run of " + longest + " dots", longest < 30);
    }

    /** A PDF of two pages, each cut into two 50 x 30 mm strips, in tear mode 3 (cut at the end): only the last strip is cut. */
    @Test
    public void pdfInTearModeThreeCutsAfterTheLastStrip() throws Exception {
        Robolectric.setupContentProvider(PrinterContentProvider.class, "com.symenex.gprinter.printer-sdk");
        new Printer().connectByTcp("127.0.0.1", 9100);
        Screens.await(() -> !Printer.getConnectedPrinters().isEmpty());
        DataRepository.INSTANCE.getSettingParam().setTearMode(3);
        java.io.File pdf = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "two.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        LabelDocumentActivity screen = Robolectric.buildActivity(LabelDocumentActivity.class,
                new Intent().putExtra(LabelDocumentActivity.PARAM_FILE, pdf)).setup().get();
        // Robolectric has no PDF renderer: the host puts the rendered pages (400 x 316 px) in the view model.
        LabelDocumentViewModel model = Screens.<PrintActivityLabelDocumentBinding>binding(screen).getViewmodel();
        for (int i = 0; i < 2; i++) {
            java.io.File page = new java.io.File(pdf.getParent(), "page" + i + ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(page)) {
                Bitmap.createBitmap(400, 316, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            model.getItems().add(page.getAbsolutePath());
        }
        int before = standIns.printed().length;
        Screens.<PrintActivityLabelDocumentBinding>binding(screen).btnPrint.performClick();
        android.app.Dialog size = ShadowDialog.getLatestDialog();
        ((EditText) size.findViewById(R.id.width)).setText("50");
        ((EditText) size.findViewById(R.id.height)).setText("30");
        size.findViewById(R.id.ok).performClick();
        String[] strips = {};
        for (long end = System.currentTimeMillis() + 10000; (strips.length < 5 || !strips[4].contains("PRINT")) && System.currentTimeMillis() < end; Screens.idle()) {
            Thread.sleep(100);
            strips = new String(standIns.printed(), before, standIns.printed().length - before, StandardCharsets.ISO_8859_1).split("SIZE ");
        }
        DataRepository.INSTANCE.getSettingParam().setTearMode(0);
        assertEquals(5, strips.length);
        for (int i = 1; i < 5; i++) assertEquals("strip " + i, i == 4, strips[i].contains("SET CUTTER 1"));
    }

    @Before
    public void defaultMode() {
        // The repository object outlives each test's application in this JVM.
        DataRepository.INSTANCE.getSettingParam().setInstruction(1);
        DataRepository.INSTANCE.getSettingParam().setDpi(200);
    }

    @After
    public void disconnect() {
        for (Printer p : Printer.getConnectedPrinters().values()) p.disconnect();
    }

    /** Opens the editor as the template tabs open it, adds two text labels, taps one and prints them through the print screen. */
    private static void printFromEditor(Activity from) throws Exception {
        LabelEditActivity.Companion.start(from, new LabelBoardEntity());
        Intent editIntent = shadowOf(from).getNextStartedActivity();
        LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, editIntent).setup().get();
        Screens.idle();
        PrintActivityLabelEditBinding edit = Screens.binding(editor);
        // The board handed over by start() is shown once decoded; elements go on it after that.
        Screens.await(() -> edit.getViewmodel().getBoardLiveData().getValue() != null);
        LabelTextView<LabelText> other = addText(edit, "other 456", 100), tapped = addText(edit, "stand-in 123", 0);
        // Each element turns in from -90 degrees over 500 ms once attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The handles (the children after the content) show only on an element the user taps.
        for (LabelTextView<LabelText> v : Arrays.asList(tapped, other))
            for (int i = 1; i < v.getChildCount(); i++) assertNotEquals(View.VISIBLE, v.getChildAt(i).getVisibility());
        int[] at = new int[2];
        tapped.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            editor.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + tapped.getChildAt(0).getWidth() / 2f, at[1] + tapped.getChildAt(0).getHeight() / 2f, 0));
        assertTrue(tapped.getLabelSelected());
        assertEquals(View.VISIBLE, tapped.findViewById(R.id.delete).getVisibility());
        assertEquals(View.VISIBLE, tapped.findViewById(R.id.zoom).getVisibility());
        assertNotEquals(View.VISIBLE, other.findViewById(R.id.delete).getVisibility());
        editor.clickPrint(null);
        Intent printIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, printIntent).setup().get();
        Screens.<PrintActivityPrintBinding>binding(print).btnPrint.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(print).getResultCode());
        shadowOf(editor).receiveResult(printIntent, Activity.RESULT_OK, null);
    }

    private static LabelTextView<LabelText> addText(PrintActivityLabelEditBinding edit, String content, float y) {
        LabelText text = new LabelText();
        text.setContent(content);
        text.setY(y);
        LabelTextView<LabelText> view = new LabelTextView<>(edit.drawBoard.getContext());
        view.onSetLabel(text);
        edit.drawBoard.addView(view);
        return view;
    }
}
