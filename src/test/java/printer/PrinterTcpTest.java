package printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.viewmodel.PrinterDpi;
import app.viewmodel.PrinterInfo;
import app.viewmodel.PrinterLanguage;

import com.prideza.sdk2.PrinterContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** A TSPL label from Printer.encodeBitmap reaches a TCP printer on this machine as TSPL commands, and comes back from it unchanged; a ZPL one sets its font height first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrinterTcpTest {
    @Test
    public void encodeBitmapSendsTsplOverTcp() throws Exception {
        PrinterContentProvider.context = RuntimeEnvironment.getApplication();
        // 2 mm x 2 mm at 203 dpi is 16 x 16 dots: left half black, right half white
        Bitmap label = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[16 * 16];
        for (int i = 0; i < pixels.length; i++) pixels[i] = i % 16 < 8 ? Color.BLACK : Color.WHITE;
        label.setPixels(pixels, 0, 16, 0, 0, 16, 16);
        PrintSettings settings = new PrintSettings();
        settings.setWidth(2);
        settings.setHeight(2);

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(("SIZE 2 mm,2 mm\r\nCLS\r\nDENSITY 8\r\nSPEED 4.0\r\nGAP 2 mm,0 mm\r\nREFERENCE 0,0\r\n"
                + "SET TEAR ON\r\nSET PEEL OFF\r\nSET CUTTER OFF\r\nBITMAP 0,0,2,16,0,").getBytes(StandardCharsets.US_ASCII));
        // TSPL bitmap rows: a black dot is bit 0
        for (int row = 0; row < 16; row++) expected.write(new byte[]{0x00, (byte) 0xFF});
        expected.write("\r\nPRINT 3\r\n".getBytes(StandardCharsets.US_ASCII));

        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterInfo device = new PrinterInfo();
            device.setSerial("127.0.0.1");
            device.setBattery(server.getLocalPort());
            Printer.connect(device);
            Printer printer = Printer.getConnectedPrinters().get(0);
            // the printer lets go first, so the socket's close below does not drop it a second time
            Socket client = server.accept();
            try {
                client.setSoTimeout(5000);
                // the bytes handed back are the bytes sent, the bitmap's 0xFF rows too
                assertArrayEquals(expected.toByteArray(), printer.encodeBitmap(label, 3, settings));
                byte[] received = new byte[expected.size()];
                new DataInputStream(client.getInputStream()).readFully(received);
                assertArrayEquals(expected.toByteArray(), received);
                // ZPL: the default font is set height first (^CF0,30,40 for 30 high, 40 wide).
                settings.setMediaType(PrinterLanguage.ZPL);
                printer.encodeBitmap(label, 1, settings);
                StringBuilder zpl = new StringBuilder();
                while (zpl.indexOf("^PW") < 0) zpl.append((char) client.getInputStream().read());
                assertTrue(zpl.toString(), zpl.toString().contains("^CF0,30,40^"));
            } finally {
                printer.disconnect();
                client.close();
            }
        }
    }

    @Test
    public void encodeBitmapSendsCpclAndZplHeaders() throws Exception {
        PrinterContentProvider.context = RuntimeEnvironment.getApplication();
        Bitmap label = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        label.eraseColor(Color.WHITE);
        PrintSettings settings = new PrintSettings();
        settings.setWidth(2);
        settings.setHeight(2);

        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterInfo device = new PrinterInfo();
            device.setSerial("127.0.0.1");
            device.setBattery(server.getLocalPort());
            Printer.connect(device);
            Printer printer = Printer.getConnectedPrinters().get(Printer.getConnectedPrinters().size() - 1);
            Socket client = server.accept();
            try {
                client.setSoTimeout(5000);
                // CPCL at 300 dpi: "! offset 300 300 height copies" (2 mm is 24 dots)
                settings.setMediaType(PrinterLanguage.CPCL);
                settings.setDpi(PrinterDpi.DPI_300);
                printer.encodeBitmap(label, 1, settings);
                StringBuilder received = new StringBuilder();
                while (received.indexOf("SPEED") < 0) received.append((char) client.getInputStream().read());
                assertTrue(received.toString(), received.toString().startsWith("\r\n! 0 300 300 24 1\r\n"));
                // ZPL: ^CD sets the comma itself as the delimiter
                settings.setMediaType(PrinterLanguage.ZPL);
                printer.encodeBitmap(label, 1, settings);
                received.setLength(0);
                while (received.indexOf("^PW") < 0) received.append((char) client.getInputStream().read());
                assertTrue(received.toString(), received.toString().contains("^CD,^"));
            } finally {
                printer.disconnect();
                client.close();
            }
        }
    }
}
