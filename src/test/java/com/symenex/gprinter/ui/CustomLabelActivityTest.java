package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.codescan.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** G2 free-form label: an added text prints as a TSPL bitmap; a code scanned with the camera lands on the label. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomLabelActivityTest {
    static CustomLabelActivity open() throws InterruptedException {
        CustomLabelActivity editor = Robolectric.buildActivity(CustomLabelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomLabelActivity.class)).setup().get();
        G2Printer.idle();
        return editor;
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
            int start = label.indexOf("BITMAP 0,0,");
            assertTrue(label, start >= 0 && label.contains("PRINT 1"));
            // the text is drawn: some of the bitmap's dots are black (0 bits)
            String[] head = label.substring(start + 7).split(",", 5);
            int bytes = Integer.parseInt(head[2]) * Integer.parseInt(head[3]);
            assertTrue(head[4].substring(2, 2 + bytes).chars().anyMatch(c -> c != 0xFF));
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
