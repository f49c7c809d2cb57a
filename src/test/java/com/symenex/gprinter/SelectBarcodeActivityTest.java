package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.DataInputStream;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** G1 barcode label: a barcode picked from the list is printed with the printer's BARCODE command, a QR code as a readable bitmap; a receipt printer gets the ESC/POS barcode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GprinterApp.class)
public class SelectBarcodeActivityTest {
    @Test
    public void pickedBarcodePrints() throws Exception {
        assertPickedPrints(1, "BARCODE 20,40,\"EAN13\",80,1,0,2,2,\"123456789012\"\r\n");
    }

    @Test
    public void pickedCodabarPrints() throws Exception {
        assertPickedPrints(6, "BARCODE 20,40,\"CODA\",80,1,0,2,2,\"A12345678A\"\r\n");
    }

    /** Picks item {@code position} of the first group, prints the label the editor opens with, and checks its BARCODE line. */
    private static void assertPickedPrints(int position, String barcode) throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterSetupActivityTest.connect(server);
            try (Socket printer = server.accept()) {
                printer.setSoTimeout(5000);
                SelectBarcodeActivity picker = Robolectric.buildActivity(SelectBarcodeActivity.class).setup().get();
                ExpandableListView list = picker.findViewById(R.id.elvBarcode);
                list.expandGroup(0);
                list.performItemClick(null, position, 0);
                Intent next = shadowOf(picker).getNextStartedActivity();
                LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, next).setup().get();
                String expected = LabelEditActivityTest.HEADER + barcode + "PRINT 1,1\r\n";
                assertEquals(expected, LabelEditActivityTest.print(editor, printer, expected.length()));
            }
        }
    }

    @Test
    public void receiptPrinterGetsEscBarcode() throws Exception {
        // printer type 1: 58 mm receipt printer
        RuntimeEnvironment.getApplication().getSharedPreferences("PrinterSettingsInfo", 0).edit().putInt("PrinterType", 1).commit();
        // initialise; barcode height 80, module width 2, GS k EAN13 with its 12 digits
        String expected = "\u001b@\u001dhP\u001dw\u0002\u001dkC\u000c123456789012\n";
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterSetupActivityTest.connect(server);
            try (Socket printer = server.accept()) {
                printer.setSoTimeout(5000);
                SelectBarcodeActivity picker = Robolectric.buildActivity(SelectBarcodeActivity.class).setup().get();
                ExpandableListView list = picker.findViewById(R.id.elvBarcode);
                list.expandGroup(0);
                list.performItemClick(null, 1, 0);
                LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class,
                        shadowOf(picker).getNextStartedActivity()).setup().get();
                assertEquals(expected, LabelEditActivityTest.print(editor, printer, expected.length()));
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedQrCodePrintsReadableBitmap() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterSetupActivityTest.connect(server);
            try (Socket printer = server.accept()) {
                printer.setSoTimeout(5000);
                SelectBarcodeActivity picker = Robolectric.buildActivity(SelectBarcodeActivity.class).setup().get();
                ExpandableListView list = picker.findViewById(R.id.elvBarcode);
                list.expandGroup(1);
                list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
                Intent next = shadowOf(picker).getNextStartedActivity();
                LabelEditActivity editor = Robolectric.buildActivity(LabelEditActivity.class, next).setup().get();
                LabelEditActivityTest.print(editor, printer, 0);
                DataInputStream in = new DataInputStream(printer.getInputStream());
                byte[] header = new byte[LabelEditActivityTest.HEADER.length()];
                in.readFully(header);
                assertEquals(LabelEditActivityTest.HEADER, new String(header, "US-ASCII"));
                // BITMAP x,y,width in bytes,height,mode,data: 0 bits are black dots
                StringBuilder head = new StringBuilder();
                while (head.chars().filter(c -> c == ',').count() < 5) head.append((char) in.read());
                String[] fields = head.toString().split(",");
                int widthBytes = Integer.parseInt(fields[2]), height = Integer.parseInt(fields[3]);
                byte[] dots = new byte[widthBytes * height];
                in.readFully(dots);
                BitMatrix image = new BitMatrix(widthBytes * 8 + 16, height + 16);
                for (int y = 0; y < height; y++)
                    for (int x = 0; x < widthBytes * 8; x++)
                        if ((dots[y * widthBytes + x / 8] & (0x80 >> (x % 8))) == 0) image.set(x + 8, y + 8);
                Result read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BitMatrixSource(image))));
                assertEquals(next.getStringExtra("BarcodeContent"), read.getText());
            }
        }
    }

    /** The printed dots as an image for the reader. */
    static class BitMatrixSource extends LuminanceSource {
        final BitMatrix bits;

        BitMatrixSource(BitMatrix bits) {
            super(bits.getWidth(), bits.getHeight());
            this.bits = bits;
        }

        @Override
        public byte[] getRow(int y, byte[] row) {
            byte[] out = new byte[getWidth()];
            for (int x = 0; x < out.length; x++) out[x] = (byte) (bits.get(x, y) ? 0 : 255);
            return out;
        }

        @Override
        public byte[] getMatrix() {
            byte[] out = new byte[getWidth() * getHeight()];
            for (int y = 0; y < getHeight(); y++) System.arraycopy(getRow(y, null), 0, out, y * getWidth(), getWidth());
            return out;
        }
    }
}
