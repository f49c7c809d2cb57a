package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.view.LabelImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** G2 saved labels: a saved label is listed in its folder and reopens in the editor that saved it (simple text; free-form with text, barcode and QR code, reprinted; barcode, reprinted). */
@RunWith(RobolectricTestRunner.class)
public class SavedActivityTest {
    /** Saves under name through the editor's save dialog, then opens it again from its folder of the saved list. */
    static Intent saveAndReopen(android.app.Activity editor, String name, String folder) throws Exception {
        editor.findViewById(R.id.btn_save).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.til_input_save_name)).getEditText().setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        G2Printer.idle();
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SavedActivity.class)).setup().get();
        ListView list = saved.findViewById(R.id.listview);
        assertEquals(folder, saved.fileEntries.get(0).get("key_name"));
        shadowOf(list).performItemClick(0);
        // inside the folder: the way back (to the start folder), then the label without its extension
        shadowOf(list).performItemClick(0);
        assertEquals(folder, saved.fileEntries.get(0).get("key_name"));
        shadowOf(list).performItemClick(0);
        assertEquals(name, saved.fileEntries.get(1).get("key_name"));
        shadowOf(list).performItemClick(1);
        return shadowOf(saved).getNextStartedActivity();
    }

    @Test
    public void savedLabelReopens() throws Exception {
        G2Printer.bindService();
        SimpleLabelEditActivity editor = SimpleLabelEditActivityTest.open();
        ((EditText) editor.findViewById(R.id.et_content)).setText("ABC");
        Intent reopen = saveAndReopen(editor, "shop", "Label");
        SimpleLabelEditActivity reopened = Robolectric.buildActivity(SimpleLabelEditActivity.class, reopen).setup().get();
        assertEquals("ABC", ((EditText) reopened.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void reopenedLabelSavedAgainKeepsOneText() throws Exception {
        G2Printer.bindService();
        SimpleLabelEditActivity editor = SimpleLabelEditActivityTest.open();
        ((EditText) editor.findViewById(R.id.et_content)).setText("ABC");
        SimpleLabelEditActivity reopened = Robolectric.buildActivity(SimpleLabelEditActivity.class,
                saveAndReopen(editor, "shop", "Label")).setup().get();
        ((EditText) reopened.findViewById(R.id.et_content)).setText("XYZ");
        SimpleLabelEditActivity again = Robolectric.buildActivity(SimpleLabelEditActivity.class,
                saveAndReopen(reopened, "shop", "Label")).setup().get();
        assertEquals(1, again.template.getUnit().size());
        assertEquals("XYZ", ((EditText) again.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void savedBarcodeReopensAndPrints() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            printer.connect(2);
            DisplayBarCodeActivity editor = Robolectric.buildActivity(DisplayBarCodeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DisplayBarCodeActivity.class).putExtra("barCodeType", 1)).setup().get();
            G2Printer.idle();
            Intent reopen = saveAndReopen(editor, "ean", "BarCode");
            DisplayBarCodeActivity reopened = Robolectric.buildActivity(DisplayBarCodeActivity.class, reopen).setup().get();
            G2Printer.idle();
            reopened.findViewById(R.id.btn_print).performClick();
            String label = printer.received(200, "GB2312");
            assertTrue(label, label.contains("BARCODE 16,0,\"EAN13\",90,1,0,2,2,\"6941952003135\"\r\nPRINT 1"));
        }
    }

    @Test
    public void savedCustomLabelReopensAndPrints() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            printer.connect(2);
            CustomLabelActivity editor = CustomLabelActivityTest.open();
            int[] buttons = {R.id.btn_add_text, R.id.btn_add_barcode, R.id.btn_add_qrcode};
            int[] fields = {R.id.tvText, R.id.etBarcode, R.id.etQrCode};
            String[] contents = {"ABC", "1234567", "https://label.example/42"};
            for (int i = 0; i < 3; i++) {
                editor.findViewById(buttons[i]).performClick();
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                ((EditText) dialog.findViewById(fields[i])).setText(contents[i]);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                G2Printer.idle();
            }
            Intent reopen = saveAndReopen(editor, "mine", "Custom");
            CustomLabelActivity reopened = Robolectric.buildActivity(CustomLabelActivity.class, reopen).setup().get();
            G2Printer.idle();
            assertEquals(3, reopened.labelLayout.getChildCount());
            assertEquals("ABC", ((android.widget.TextView) reopened.labelLayout.getChildAt(0)).getText().toString());
            assertEquals("12345670", ((LabelImageView) reopened.labelLayout.getChildAt(1)).getBarcodeNumber());
            assertEquals("https://label.example/42", ((LabelImageView) reopened.labelLayout.getChildAt(2)).getBarcodeNumber());
            reopened.findViewById(R.id.btn_print).performClick();
            assertTrue(CustomLabelActivityTest.hasBlackDots(printer.received(9000, "ISO-8859-1")));
        }
    }
}
