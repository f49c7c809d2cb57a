package com.symenex.gprinter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

/** G1 simple label (LabelEditIntent 1): the typed text reaches a label printer as TSPL and a receipt printer as ESC/POS; a QR label's cut follows its image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GprinterApp.class)
public class LabelEditActivityTest {
    /** The label set-up every TSPL print starts with, for the default 60 x 30 mm label. */
    static final String HEADER = "SIZE 60 mm,30 mm\r\nGAP 2 mm,0 mm\r\nSPEED 2\r\nDENSITY 8\r\nDIRECTION 0\r\n"
            + "SET TEAR OFF\r\nSET PEEL OFF\r\nSET CUTTER OFF\r\nSET PARTIAL_CUTTER ON\r\nREFERENCE 0,0\r\n"
            + "SHIFT 0\r\nCLS\r\n";

    /** Taps the editor's print button and returns what the printer received. */
    static String print(LabelEditActivity editor, Socket printer, int length) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        editor.getWindow().getDecorView().findViewsWithText(found, editor.getString(R.string.legacy_print),
                View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) if (view instanceof Button) view.performClick();
        byte[] received = new byte[length];
        new DataInputStream(printer.getInputStream()).readFully(received);
        return new String(received, "GB2312");
    }

    @Test
    public void simpleLabelPrintsTspl() throws Exception {
        String expected = HEADER + "TEXT 0,24,\"TSS24.BF2\",0,1,1,\"ABC\"\r\nPRINT 1,1\r\n";
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterSetupActivityTest.connect(server);
            try (Socket printer = server.accept()) {
                printer.setSoTimeout(5000);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelEditActivity.class)
                        .putExtra("LabelEditIntent", 1);
                LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, intent).setup().get();
                ((EditText) editor.findViewById(R.id.etLabelEdit0)).setText("ABC");
                assertEquals(expected, print(editor, printer, expected.length()));
            }
        }
    }

    @Test
    public void receiptPrinterGetsEscPos() throws Exception {
        // printer type 1: 58 mm receipt printer
        RuntimeEnvironment.getApplication().getSharedPreferences("PrinterSettingsInfo", 0).edit().putInt("PrinterType", 1).commit();
        // initialise, left aligned, normal size, not bold, the text
        String expected = "\u001b@\u001ba\u0000\u001d!\u0000\u001bE\u0000ABC\n\n";
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterSetupActivityTest.connect(server);
            try (Socket printer = server.accept()) {
                printer.setSoTimeout(5000);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelEditActivity.class)
                        .putExtra("LabelEditIntent", 1);
                LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, intent).setup().get();
                ((EditText) editor.findViewById(R.id.etLabelEdit0)).setText("ABC");
                assertEquals(expected, print(editor, printer, expected.length()));
            }
        }
    }

    @Test
    public void receiptQrLabelIsCutAfterItsImage() throws Exception {
        // receipt printer, paper cut after printing
        RuntimeEnvironment.getApplication().getSharedPreferences("PrinterSettingsInfo", 0).edit().putInt("PrinterType", 1)
                .putInt("CutPaperMode", 2).commit();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterSetupActivityTest.connect(server);
            try (Socket printer = server.accept()) {
                printer.setSoTimeout(5000);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelEditActivity.class)
                        .putExtra("LabelEditIntent", 2).putExtra("BarcodeDimension", 1).putExtra("BarcodeContent", "ABC");
                LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, intent).setup().get();
                // initialise, then the GS v 0 raster (m, width in bytes, height, the rows, a line feed), then the cut
                assertEquals("\u001b@", print(editor, printer, 2));
                DataInputStream in = new DataInputStream(printer.getInputStream());
                byte[] head = new byte[8];
                in.readFully(head);
                assertArrayEquals(new byte[] {0x1d, 'v', '0', 0}, java.util.Arrays.copyOf(head, 4));
                in.readFully(new byte[((head[4] & 0xff) | (head[5] & 0xff) << 8) * ((head[6] & 0xff) | (head[7] & 0xff) << 8) + 1]);
                byte[] cut = new byte[3];
                in.readFully(cut);
                assertArrayEquals(new byte[] {0x1d, 'V', 1}, cut);
            }
        }
    }
}
