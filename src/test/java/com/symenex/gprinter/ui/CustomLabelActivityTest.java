package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.view.LabelImageView;
import com.symenex.gprinter.ui.codescan.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** G2 free-form label: an added text, barcode or picture prints as a TSPL bitmap, on a receipt printer as an ESC/POS raster; a code scanned with the camera lands on the label. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomLabelActivityTest {
    static CustomLabelActivity open() throws InterruptedException {
        CustomLabelActivity editor = Robolectric.buildActivity(CustomLabelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomLabelActivity.class)).setup().get();
        G2Printer.idle();
        return editor;
    }

    /** Whether the label's BITMAP has black dots (0 bits). */
    static boolean hasBlackDots(String label) {
        String[] head = label.substring(label.indexOf("BITMAP 0,0,") + 7).split(",", 5);
        int bytes = Integer.parseInt(head[2]) * Integer.parseInt(head[3]);
        return head[4].substring(2, 2 + bytes).chars().anyMatch(c -> c != 0xFF);
    }

    @Test
    public void textLabelPrintsAsBitmap() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            printer.connect(2);
            CustomLabelActivity editor = open();
            editor.findViewById(R.id.btn_add_text).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.tvText)).setText("ABC");
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            G2Printer.idle();
            assertEquals(1, editor.labelLayout.getChildCount());
            editor.findViewById(R.id.btn_print).performClick();
            String label = printer.received(9000, "ISO-8859-1");
            assertTrue(label, label.contains("PRINT 1"));
            assertTrue(hasBlackDots(label));
        }
    }

    @Test
    public void receiptPrinterGetsRaster() throws Exception {
        try (G2Printer printer = new G2Printer(false)) {
            // the settings screen keeps the chosen receipt model when it closes
            printer.connect(0).pause().stop().destroy();
            CustomLabelActivity editor = open();
            editor.findViewById(R.id.btn_add_text).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.tvText)).setText("ABC");
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            G2Printer.idle();
            editor.findViewById(R.id.btn_print).performClick();
            String receipt = printer.received(100, "ISO-8859-1");
            // GS v 0: a raster bit image
            assertTrue(receipt, receipt.startsWith("\u001b@") && receipt.contains("\u001dv0"));
        }
    }

    @Test
    public void addedBarcodePrints() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            printer.connect(2);
            CustomLabelActivity editor = open();
            editor.findViewById(R.id.btn_add_barcode).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // the first type of the dialog: EAN-8, seven digits; the label shows them with their check digit
            ((EditText) dialog.findViewById(R.id.etBarcode)).setText("1234567");
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            G2Printer.idle();
            assertEquals("12345670", ((LabelImageView) editor.labelLayout.getChildAt(0)).getBarcodeNumber());
            editor.findViewById(R.id.btn_print).performClick();
            assertTrue(hasBlackDots(printer.received(9000, "ISO-8859-1")));
        }
    }

    /** Adds a barcode through the barcode dialog, its type picked by row. */
    static void addBarcode(CustomLabelActivity editor, int type, String number) throws InterruptedException {
        editor.findViewById(R.id.btn_add_barcode).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinnerBarcodeType)).setSelection(type);
        G2Printer.idle();
        ((EditText) dialog.findViewById(R.id.etBarcode)).setText(number);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        G2Printer.idle();
    }

    @Test
    public void upcaTakesElevenDigits() throws Exception {
        CustomLabelActivity editor = open();
        addBarcode(editor, 2, "01234567890");
        // shown with its check digit
        assertEquals("012345678905", ((LabelImageView) editor.labelLayout.getChildAt(0)).getBarcodeNumber());
    }

    @Test
    public void removedBarcodeTakesOnlyItsUnit() throws Exception {
        CustomLabelActivity editor = open();
        addBarcode(editor, 0, "1234567");
        editor.findViewById(R.id.btn_add_text).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tvText)).setText("ABC");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        G2Printer.idle();
        editor.labelLayout.getChildAt(0).performClick();
        editor.findViewById(R.id.btn_remove_view).performClick();
        assertEquals(1, editor.labelLayout.getChildCount());
        assertEquals(1, editor.printParameter.getUnit().size());
        assertEquals("ABC", editor.printParameter.getUnit().get(0).getContent());
    }

    @Test
    public void editedBarcodeKeepsNewNumber() throws Exception {
        CustomLabelActivity editor = open();
        addBarcode(editor, 0, "1234567");
        editor.showBarcodeDialog(editor.labelLayout.getChildAt(0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        G2Printer.idle();
        ((EditText) dialog.findViewById(R.id.etBarcode)).setText("7654321");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        G2Printer.idle();
        assertEquals("76543210", ((LabelImageView) editor.labelLayout.getChildAt(0)).getBarcodeNumber());
    }

    @Test
    public void fontNamesPickTheirTypeface() throws Exception {
        CustomLabelActivity editor = open();
        assertEquals(Typeface.SANS_SERIF, editor.createTypeface("Sans-serif"));
        assertEquals(Typeface.SERIF, editor.createTypeface("Serif"));
    }

    @Test
    public void brokenTemplateClosesTheEditor() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken.plist");
        Files.write(file.toPath(), "<?xml version=\"1.0\"?><plist><dict>".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomLabelActivity.class)
                .putExtra("plist", file.getPath()).putExtra("type", "TSC");
        assertTrue(Robolectric.buildActivity(CustomLabelActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void addedPicturePrints() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            printer.connect(2);
            CustomLabelActivity editor = open();
            editor.findViewById(R.id.btn_add_img).performClick();
            Intent pick = shadowOf(editor).getNextStartedActivity();
            File photo = new File(editor.getCacheDir(), "photo.png");
            ImageActivityTest.writePng(photo, 64, 48);
            shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            Intent crop = shadowOf(editor).getNextStartedActivity();
            ImageActivityTest.writePng(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 40, 40);
            shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent());
            G2Printer.idle();
            assertEquals("PICTURE", editor.labelLayout.getChildAt(0).getTag());
            editor.findViewById(R.id.btn_print).performClick();
            assertTrue(hasBlackDots(printer.received(9000, "ISO-8859-1")));
        }
    }

    @Test
    public void scannedQrCodeIsAdded() throws Exception {
        CustomLabelActivity editor = open();
        int before = editor.labelLayout.getChildCount();
        editor.findViewById(R.id.btn_scan_code).performClick();
        Intent open = shadowOf(editor).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), open.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, open).create().get();
        // one NV21 preview frame of the camera, a QR code on grey paper
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 200);
        BitMatrix code = new QRCodeWriter().encode("https://label.example/42", BarcodeFormat.QR_CODE, 200, 200);
        for (int y = 0; y < code.getHeight(); y++)
            for (int x = 0; x < code.getWidth(); x++)
                if (code.get(x, y)) frame[(y + 20) * size.width + x + 40] = 20;
        capture.onPreviewFrame(frame, camera);
        for (int i = 0; i < 200 && !capture.isFinishing(); i++) G2Printer.idle();
        assertEquals("https://label.example/42", shadowOf(capture).getResultIntent().getStringExtra("result"));
        shadowOf(editor).receiveResult(open, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals(before + 1, editor.labelLayout.getChildCount());
    }
}
