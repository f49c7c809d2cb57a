package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.symenex.gprinter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G2 simple label: the typed text reaches a label printer as TSPL (one TEXT a line; also centred at double size), or a receipt printer as ESC/POS. */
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
            ((EditText) editor.findViewById(R.id.et_content)).setText("ABC\nDE\nF");
            editor.findViewById(R.id.btn_print).performClick();
            // one TEXT a line, each 24 dots below the last
            String label = "SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\nDENSITY 8\r\nSPEED 4\r\nREFERENCE 0,0\r\nSHIFT 0\r\n"
                    + "TEXT 16,0,\"TSS24.BF2\",0,1,1,\"ABC\"\r\nTEXT 16,24,\"TSS24.BF2\",0,1,1,\"DE\"\r\n"
                    + "TEXT 16,48,\"TSS24.BF2\",0,1,1,\"F\"\r\nPRINT 1\r\n";
            assertTrue(printer.received(300, "GB2312").endsWith("CLS\r\nDIRECTION 0,0\r\n" + label));
        }
    }

    /** Picks row of the list dialog the button opens. */
    static void choose(SimpleLabelEditActivity editor, int button, int row) throws InterruptedException {
        editor.findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, row, row);
        G2Printer.idle();
    }

    @Test
    public void centredDoubleSizePrints() throws Exception {
        try (G2Printer printer = new G2Printer(true)) {
            printer.connect(2);
            SimpleLabelEditActivity editor = open();
            choose(editor, R.id.btn_font_size, 1);
            choose(editor, R.id.btn_align, 1);
            ((EditText) editor.findViewById(R.id.et_content)).setText("ABC");
            editor.findViewById(R.id.btn_print).performClick();
            // the middle of the 40 mm label less half of 3 characters 12 dots wide at double size: 160 - 36
            String label = printer.received(300, "GB2312");
            assertTrue(label, label.contains("TEXT 124,0,\"TSS24.BF2\",0,2,2,\"ABC\"\r\nPRINT 1"));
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
