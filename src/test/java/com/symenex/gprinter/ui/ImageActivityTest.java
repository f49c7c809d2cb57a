package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.symenex.gprinter.R;
import com.symenex.gprinter.prefs.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** G2 picture label: a picture from the album, cropped, reaches a label printer as a TSPL bitmap and a receipt printer as an ESC/POS raster; saved, it reopens and reprints. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActivityTest {
    static void writePng(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Opens the picture screen and puts a picture in it through the album and the crop tool. */
    static ImageActivity pickAndCrop() throws Exception {
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)).setup().get();
        G2Printer.idle();
        screen.findViewById(R.id.btn_album).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(screen.getCacheDir(), "photo.png");
        writePng(photo, 64, 48);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // the crop tool writes its picture where the screen asked
        writePng(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 48, 24);
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
        return screen;
    }

    @Test
    public void croppedPicturePrints() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            printer.connect(2);
            pickAndCrop().findViewById(R.id.btn_print).performClick();
            String label = printer.received(200, "ISO-8859-1");
            assertTrue(label, label.contains("BITMAP 16,0,"));
            assertTrue(label, label.contains("PRINT 1"));
        }
    }

    /** What arrived once a label after the given text has been sent and followed by its beep. */
    static String untilBeep(G2Printer printer, String before) throws Exception {
        String sent = printer.received(before.length() + 1, "ISO-8859-1");
        for (int i = 0; i < 40 && !sent.substring(before.length()).matches("(?s).*PRINT 1.*SOUND.*"); i++) {
            sent = printer.received(sent.length() + 1, "ISO-8859-1");
        }
        return sent;
    }

    @Test
    public void beepAfterLabelIsNotResentWithNextLabel() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            printer.connect(2);
            // the label settings: beep after the label
            PrefsStore.prefs(RuntimeEnvironment.getApplication()).edit().putInt("beep", 2).commit();
            ImageActivity screen = pickAndCrop();
            screen.findViewById(R.id.btn_print).performClick();
            String first = untilBeep(printer, "");
            screen.findViewById(R.id.btn_print).performClick();
            String sent = untilBeep(printer, first);
            // each label once, each followed by one beep
            assertEquals(sent, 2, sent.split("PRINT 1", -1).length - 1);
            assertEquals(sent, 2, sent.split("SOUND 1,500", -1).length - 1);
        }
    }

    @Test
    public void receiptPrinterGetsRaster() throws Exception {
        try (G2Printer printer = new G2Printer(false)) {
            // the settings screen keeps the chosen receipt model when it closes
            printer.connect(0).pause().stop().destroy();
            pickAndCrop().findViewById(R.id.btn_print).performClick();
            String receipt = printer.received(100, "ISO-8859-1");
            // GS v 0: a raster bit image
            assertTrue(receipt, receipt.contains("\u001dv0"));
        }
    }

    @Test
    public void savedPictureReopensAndPrints() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            printer.connect(2);
            Intent reopen = SavedActivityTest.saveAndReopen(pickAndCrop(), "pic", "Image");
            ImageActivity reopened = Robolectric.buildActivity(ImageActivity.class, reopen).setup().get();
            G2Printer.idle();
            reopened.findViewById(R.id.btn_print).performClick();
            String label = printer.received(200, "ISO-8859-1");
            assertTrue(label, label.contains("BITMAP 16,0,") && label.contains("PRINT 1"));
        }
    }
}
