package printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import app.viewmodel.PrinterInfo;

import com.prideza.sdk2.PrinterContentProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import stubs.StandIns;

/** Bytes that printer.Printer writes to the Wi-Fi printer at 127.0.0.1:9100 arrive at the printer stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrinterStandInTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start("printer", null);
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void writtenBytesArrive() throws Exception {
        PrinterContentProvider.context = RuntimeEnvironment.getApplication();
        PrinterInfo device = new PrinterInfo();
        device.setSerial("127.0.0.1");
        device.setBattery(9100);
        Printer.connect(device);
        Printer printer = Printer.getConnectedPrinters().get(0);
        assertTrue(printer.isConnected());
        byte[] label = "SIZE 40 mm,30 mm\r\nCLS\r\nTEXT 10,10,\"3\",0,1,1,\"stand-in\"\r\nPRINT 1,1\r\n".getBytes(StandardCharsets.US_ASCII);
        try {
            printer.write(label);
            byte[] printed = standIns.printed();
            for (long end = System.currentTimeMillis() + 5000; printed.length < label.length && System.currentTimeMillis() < end; printed = standIns.printed())
                Thread.sleep(50);
            assertArrayEquals(label, Arrays.copyOfRange(printed, Math.max(0, printed.length - label.length), printed.length));
        } finally {
            printer.disconnect();
        }
    }
}
