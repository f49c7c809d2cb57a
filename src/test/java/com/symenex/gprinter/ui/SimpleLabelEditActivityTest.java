package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.symenex.gprinter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** G2 simple label: the typed text reaches a label printer as TSPL, or a receipt printer as ESC/POS. */
@RunWith(RobolectricTestRunner.class)
public class SimpleLabelEditActivityTest {
    static SimpleLabelEditActivity open() throws InterruptedException {
        SimpleLabelEditActivity editor = Robolectric.buildActivity(SimpleLabelEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimpleLabelEditActivity.class)).setup().get();
        G2Printer.idle();
        return editor;
    }

    @Test
    public void labelPrintsTspl() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            printer.connect(2);
            SimpleLabelEditActivity editor = open();
            ((EditText) editor.findViewById(R.id.et_content)).setText("ABC");
            editor.findViewById(R.id.btn_print).performClick();
            String label = "SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\nDENSITY 8\r\nSPEED 4\r\nREFERENCE 0,0\r\nSHIFT 0\r\n"
                    + "TEXT 16,0,\"TSS24.BF2\",0,1,1,\"ABC\"\r\nPRINT 1\r\n";
            assertTrue(printer.received(300, "GB2312").endsWith("CLS\r\nDIRECTION 0,0\r\n" + label));
        }
    }

    @Test
    public void receiptPrintsEscPos() throws Exception {
        try (G2Printer printer = new G2Printer(false)) {
            // the settings screen keeps the chosen receipt model when it closes
            printer.connect(0).pause().stop().destroy();
            SimpleLabelEditActivity editor = open();
            ((EditText) editor.findViewById(R.id.et_content)).setText("ABC");
            editor.findViewById(R.id.btn_print).performClick();
            // initialise, normal size, the text, print and feed
            String receipt = printer.received(20, "ISO-8859-1");
            assertTrue(receipt, receipt.startsWith("\u001b@") && receipt.endsWith("\u001d!\u0000ABC\u001bd\n"));
        }
    }

    @Test
    public void emptyTextOrOtherPrinterModelSendsNothing() throws Exception {
        try (G2Printer printer = new G2Printer(false)) {
            printer.connect(2);
            SimpleLabelEditActivity editor = open();
            editor.findViewById(R.id.btn_print).performClick();
            assertEquals(editor.getString(R.string.str_print_content_cannot_empty), ShadowToast.getTextOfLatestToast());
            // a label is set up, but the printer is a receipt printer
            ((EditText) editor.findViewById(R.id.et_content)).setText("ABC");
            editor.findViewById(R.id.btn_print).performClick();
            assertEquals(editor.getString(R.string.str_select_correct_print_model), ShadowToast.getTextOfLatestToast());
            assertEquals("", printer.received(1, "ISO-8859-1"));
        }
    }
}
