package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.symenex.gprinter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** G2 barcode and QR labels: the symbology picked on the barcode screen reaches a label printer as its TSPL command, a receipt printer as ESC/POS; a text added above prints above it. */
@RunWith(RobolectricTestRunner.class)
public class BarCodeActivityTest {
    static String print(G2Printer printer, int model, int tab, int row) throws Exception {
        // the settings screen keeps the chosen model when it closes
        printer.connect(model).pause().stop().destroy();
        BarCodeActivity picker = Robolectric.buildActivity(BarCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BarCodeActivity.class)).setup().get();
        picker.findViewById(tab).performClick();
        G2Printer.idle();
        ListView list = (ListView) ((android.view.ViewGroup) picker.findViewById(R.id.container)).getChildAt(0);
        shadowOf(list).performItemClick(row);
        Intent next = shadowOf(picker).getNextStartedActivity();
        DisplayBarCodeActivity editor = Robolectric.buildActivity(DisplayBarCodeActivity.class, next).setup().get();
        G2Printer.idle();
        editor.findViewById(R.id.btn_print).performClick();
        return printer.received(200, "GB2312");
    }

    @Test
    public void barcodePrintsTspl() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            String label = print(printer, 2, R.id.btnSelectBarcode, 1);
            assertTrue(label, label.contains("BARCODE 16,0,\"EAN13\",90,1,0,2,2,\"6941952003135\"\r\nPRINT 1"));
        }
    }

    @Test
    public void qrCodePrintsTspl() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            String label = print(printer, 2, R.id.btnSelectQRCode, 0);
            assertTrue(label, label.contains("QRCODE 16,0,L,6,A,0,\"Printer\"\r\nPRINT 1"));
        }
    }

    @Test
    public void receiptBarcodePrintsEscPos() throws Exception {
        try (G2Printer printer = new G2Printer(false)) {
            String receipt = print(printer, 0, R.id.btnSelectBarcode, 1);
            // GS k: the EAN13 barcode command with its digits
            assertTrue(receipt, receipt.startsWith("\u001b@") && receipt.contains("\u001dk") && receipt.contains("694195200313"));
        }
    }

    @Test
    public void withoutTypeScreenCloses() {
        DisplayBarCodeActivity editor = Robolectric.buildActivity(DisplayBarCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DisplayBarCodeActivity.class)).setup().get();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void inputDialogDropsOnlyAddedCheckDigit() throws Exception {
        // EAN13 gets a check digit on screen; ITF and CODE128 show just what was typed
        String[][] cases = {{"1", "694195200313"}, {"3", "12345678901234"}, {"5", "1234567891011"}};
        for (String[] c : cases) {
            DisplayBarCodeActivity editor = Robolectric.buildActivity(DisplayBarCodeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DisplayBarCodeActivity.class)
                            .putExtra("barCodeType", Integer.parseInt(c[0]))).setup().get();
            G2Printer.idle();
            editor.barcodeNumView.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(c[1], ((TextInputLayout) dialog.findViewById(R.id.til_input_barcode_num)).getEditText().getText().toString());
        }
    }

    @Test
    public void topTextPrintsAboveBarcode() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            printer.connect(2);
            DisplayBarCodeActivity editor = Robolectric.buildActivity(DisplayBarCodeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DisplayBarCodeActivity.class).putExtra("barCodeType", 1)).setup().get();
            G2Printer.idle();
            editor.findViewById(R.id.btn_add_text).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getListView().performItemClick(null, 0, 0);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            G2Printer.idle();
            editor.topTextEdit.setText("Tea");
            editor.findViewById(R.id.btn_print).performClick();
            // one text line of 28 dots above the barcode
            String label = printer.received(250, "GB2312");
            assertTrue(label, label.contains("TEXT 0,0,\"TSS24.BF2\",0,1,1,\"Tea\"\r\nBARCODE 16,28,\"EAN13\""));
        }
    }
}
