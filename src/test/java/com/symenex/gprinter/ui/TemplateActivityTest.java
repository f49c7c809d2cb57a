package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.gprinter.b.b_2;
import com.gprinter.b.c;
import com.symenex.gprinter.R;
import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.model.UnitEntity;
import com.symenex.gprinter.util.BitmapSaver;
import com.symenex.gprinter.util.PrinterLanguage;
import com.symenex.gprinter.util.TemplateParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** G2 templates: a saved template opens from the saved list, its field is filled in and it prints (label and receipt). */
@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {
    @Test
    public void filledTemplatePrints() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            printer.connect(2);
            PrinterParameter template = TemplateParser.createTscParameter(RuntimeEnvironment.getApplication());
            template.addUnit(TemplateParser.createTscUnit("Apple", 0, "TSS24.BF2", 16, 16, 1, 1, Gravity.LEFT));
            template.addUnit(TemplateParser.createBarcodeUnit("694195200313", "EAN13", 60, 1, 2, 0, 4, 16, 60, "", ""));
            UnitEntity box = new UnitEntity();
            box.setName("BOX");
            box.setxStart(8);
            box.setyStart(8);
            box.setxEnd(312);
            box.setyEnd(232);
            box.setThickness(2);
            template.addUnit(box);
            assertTrue(TemplateParser.saveTscTemplate(RuntimeEnvironment.getApplication(), template, "Template/fruit.plist"));

            SavedActivity saved = Robolectric.buildActivity(SavedActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SavedActivity.class)).setup().get();
            ListView list = saved.findViewById(R.id.listview);
            assertEquals("Template", saved.fileEntries.get(0).get("key_name"));
            shadowOf(list).performItemClick(0);
            shadowOf(list).performItemClick(1);
            Intent open = shadowOf(saved).getNextStartedActivity();
            assertEquals(TemplateActivity.class.getName(), open.getComponent().getClassName());
            TemplateActivity screen = Robolectric.buildActivity(TemplateActivity.class, open).setup().get();
            G2Printer.idle();
            EditText field = screen.findViewById(R.id.container).findViewWithTag("TEXT");
            assertEquals("Apple", field.getText().toString());
            field.setText("Pear");
            screen.findViewById(R.id.btn_print).performClick();
            String label = printer.received(200, "GB2312");
            assertTrue(label, label.contains("TEXT 16,16,\"TSS24.BF2\",0,1,1,\"Pear\"") && label.contains("PRINT 1"));
            // the barcode field shows and prints the code with its check digit
            assertTrue(label, label.contains("BARCODE 16,60,\"EAN13\",60,1,0,2,4,\"6941952003135\""));
            assertTrue(label, label.contains("BOX 8,8,312,232,2"));
        }
    }

    @Test
    public void receiptTemplatePrints() throws Exception {
        try (G2Printer printer = new G2Printer(false)) {
            printer.connect(0);
            Application app = RuntimeEnvironment.getApplication();
            PrinterParameter template = TemplateParser.createEscParameter(app);
            b_2 off = b_2.OFF;
            template.addUnit(TemplateParser.createEscUnit("Total", 0, 0, c.FONTA, off, off, off, off, off, off, off, off, 1));
            assertTrue(TemplateParser.saveEscTemplate(app, template, "Template/bill.plist"));
            // as the saved list opens a file of its template folder
            Intent open = new Intent(app, TemplateActivity.class).putExtra("type", "ESC").putExtra("remote", "")
                    .putExtra("fileName", new File(app.getFilesDir(), "Template/bill.plist").getPath());
            TemplateActivity screen = Robolectric.buildActivity(TemplateActivity.class, open).setup().get();
            G2Printer.idle();
            EditText field = screen.findViewById(R.id.container).findViewWithTag("TEXT");
            assertEquals("Total", field.getText().toString());
            field.setText("Total 5.00");
            screen.findViewById(R.id.btn_print).performClick();
            String receipt = printer.received(20, "GB2312");
            assertTrue(receipt, receipt.startsWith("\u001b@") && receipt.contains("Total 5.00"));
        }
    }

    @Test
    public void remoteLabelTemplateWithPictureOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrinterParameter template = TemplateParser.createTscParameter(app);
        template.addUnit(TemplateParser.createPictureUnit("logo.png", 8, 8));
        template.addUnit(TemplateParser.createTscUnit("Apple", 0, "TSS24.BF2", 16, 120, 1, 1, Gravity.LEFT));
        // as a downloaded public template opens: cached, with its remote folder
        assertTrue(TemplateParser.saveTscTemplate(app, template, new File(app.getCacheDir(), "logo.plist").getPath()));
        Intent open = new Intent(app, TemplateActivity.class).putExtra("type", "TSC").putExtra("remote", "/label")
                .putExtra("fileName", "logo.plist");
        TemplateActivity screen = Robolectric.buildActivity(TemplateActivity.class, open).setup().get();
        G2Printer.idle();
        assertNotNull(screen.findViewById(R.id.container).findViewWithTag("PICTURE"));
        EditText field = screen.findViewById(R.id.container).findViewWithTag("TEXT");
        assertEquals("Apple", field.getText().toString());
    }

    @Test
    public void editedReceiptQrCodePrints() throws Exception {
        try (G2Printer printer = new G2Printer(false)) {
            printer.connect(0);
            Application app = RuntimeEnvironment.getApplication();
            PrinterParameter template = TemplateParser.createEscParameter(app);
            UnitEntity qr = TemplateParser.createQrCodeUnit("shop-one", 6, "L", "A", 0, 0, 0, "", "", PrinterLanguage.ESC);
            qr.setHeight(200);
            template.addUnit(qr);
            assertTrue(TemplateParser.saveEscTemplate(app, template, "Template/qr.plist"));
            Intent open = new Intent(app, TemplateActivity.class).putExtra("type", "ESC").putExtra("remote", "")
                    .putExtra("fileName", new File(app.getFilesDir(), "Template/qr.plist").getPath());
            TemplateActivity screen = Robolectric.buildActivity(TemplateActivity.class, open).setup().get();
            G2Printer.idle();
            screen.findViewById(R.id.container).findViewWithTag("QRCODE").findViewById(R.id.iv_barcode).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText("shop-two");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            G2Printer.idle();
            screen.findViewById(R.id.btn_print).performClick();
            String receipt = printer.received(20, "GB2312");
            assertTrue(receipt, receipt.contains("shop-two") && !receipt.contains("shop-one"));
        }
    }

    @Test
    public void croppedPictureReplacesTemplatePicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String type : new String[] {"TSC", "ESC"}) {
            PrinterParameter template = type.equals("TSC") ? TemplateParser.createTscParameter(app) : TemplateParser.createEscParameter(app);
            template.addUnit(TemplateParser.createPictureUnit("logo.png", 8, 8));
            assertTrue(type.equals("TSC") ? TemplateParser.saveTscTemplate(app, template, "Template/pic.plist")
                    : TemplateParser.saveEscTemplate(app, template, "Template/pic.plist"));
            Intent open = new Intent(app, TemplateActivity.class).putExtra("type", type)
                    .putExtra("fileName", new File(app.getFilesDir(), "Template/pic.plist").getPath());
            TemplateActivity screen = Robolectric.buildActivity(TemplateActivity.class, open).setup().get();
            G2Printer.idle();
            ImageView picture = screen.findViewById(R.id.container).findViewWithTag("PICTURE");
            picture.performClick();
            // the album gives a 40 x 40 picture; the cropper writes its 10 x 20 cut where the crop asks
            File picked = new File(app.getCacheDir(), "picked.png");
            BitmapSaver.save(app, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), picked.getPath());
            Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
            Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertNotNull(output);
            BitmapSaver.save(app, Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888), output.getPath());
            shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
            assertEquals(type, 20, ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight());
        }
    }
}
