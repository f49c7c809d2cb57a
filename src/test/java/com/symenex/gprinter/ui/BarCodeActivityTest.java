package com.symenex.gprinter.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.symenex.gprinter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** G2 barcode and QR labels: the symbology picked on the barcode screen reaches a label printer as its TSPL command. */
@RunWith(RobolectricTestRunner.class)
public class BarCodeActivityTest {
    static String print(G2Printer printer, int tab, int row) throws Exception {
        printer.connect(2);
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
            String label = print(printer, R.id.btnSelectBarcode, 1);
            assertTrue(label, label.contains("BARCODE 16,0,\"EAN13\",90,1,0,2,2,\"6941952003135\"\r\nPRINT 1"));
        }
    }

    @Test
    public void qrCodePrintsTspl() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            String label = print(printer, R.id.btnSelectQRCode, 0);
            assertTrue(label, label.contains("QRCODE 16,0,L,6,A,0,\"Printer\"\r\nPRINT 1"));
        }
    }
}
