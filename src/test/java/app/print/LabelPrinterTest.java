package app.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.prideza.sdk2.PrinterContentProvider;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.data.entity.SettingParam;
import com.symenex.gprinter.ui.activity.LabelEditActivityTest;
import com.symenex.gprinter.ui.activity.NewBoardActivity;
import com.symenex.gprinter.ui.activity.Screens;
import com.symenex.gprinter.ui.widget.LabelPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config.AppRepository;
import app.viewmodel.PrinterInfo;
import io.reactivex.rxjava3.schedulers.Schedulers;
import printer.Printer;

/** J6 rules: TSPL copies of a label with a serial number are sent one page each, the number stepping per copy. */
@RunWith(RobolectricTestRunner.class)
public class LabelPrinterTest {
    @Test
    public void serialNumberStepsFromCopyToCopy() throws Exception {
        LabelBoard board = new LabelBoard();
        board.setVersion(6);
        board.setName("Serial");
        board.setWidth(30);
        board.setHeight(20);
        LabelText serial = new LabelText();
        serial.setContent("N1");
        serial.setContentType(2);
        serial.setInc(1);
        board.getLabelTexts().add(serial);
        byte[] bytes = printCopies(board, 3, 1);
        String[] pages = new String(bytes, StandardCharsets.ISO_8859_1).split("BITMAP");
        assertEquals(4, pages.length);
        // each copy carries its own number, so no two page images are alike
        assertNotEquals(pages[1], pages[2]);
        assertNotEquals(pages[2], pages[3]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void staticContentIsDownloadedAsBmpWithColorTable() throws Exception {
        LabelBoard board = new LabelBoard();
        board.setVersion(6);
        board.setName("Logo");
        board.setWidth(30);
        board.setHeight(20);
        LabelText title = new LabelText();
        title.setContent("A");
        board.getLabelTexts().add(title);
        LabelText serial = new LabelText();
        serial.setContent("N1");
        serial.setContentType(2);
        serial.setInc(1);
        board.getLabelTexts().add(serial);
        byte[] bytes = printCopies(board, 2, 1);
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        // DOWNLOAD "LOGO_0.BMP",<length>,<file>
        int start = text.indexOf(',', text.indexOf("DOWNLOAD \"LOGO_0.BMP\",") + 22) + 1;
        // a 1-bit BMP: file and info headers, then the two-entry color table (0 black, 1 white), then the dots
        assertEquals("BM", text.substring(start, start + 2));
        assertEquals(62, (bytes[start + 10] & 0xFF) | (bytes[start + 11] & 0xFF) << 8);
        assertEquals("\0\0\0\0\u00ff\u00ff\u00ff\0", text.substring(start + 54, start + 62));
    }

    /** ZPL in two 30 mm columns 2 mm apart: the page is 62 mm (496 dots) wide, so the second column (at 256 dots) is on it. */
    @Test
    public void zplPageHoldsEveryColumn() throws Exception {
        LabelBoard board = new LabelBoard();
        board.setVersion(6);
        board.setName("Columns");
        board.setWidth(30);
        board.setHeight(20);
        SettingParam settings = AppRepository.INSTANCE.getSettingParam();
        // The label size as the editor's print hands it to the job.
        settings.setLabelWidth(30);
        settings.setLabelHeight(20);
        settings.setMultiColumnSize(2);
        settings.setMultiColumnDividerSpace(2);
        String text = new String(printCopies(board, 1, 3), StandardCharsets.ISO_8859_1);
        settings.setMultiColumnSize(1);
        assertTrue(text, text.contains("^PW496"));
    }

    /** Prints the board's copies in TSPL (instruction 1) or ZPL (3) from its editor to a printer on a local socket and returns the bytes that it received. */
    private static byte[] printCopies(LabelBoard board, int copies, int instruction) throws Exception {
        NewBoardActivity caller = Screens.open(new Intent(RuntimeEnvironment.getApplication(), NewBoardActivity.class));
        LabelPanel panel = LabelEditActivityTest.canvas(LabelEditActivityTest.editor(caller, board), board.getName()).labelPanel;
        SettingParam settings = AppRepository.INSTANCE.getSettingParam();
        settings.setInstruction(instruction);
        settings.setPrintCount(copies);

        Robolectric.setupContentProvider(PrinterContentProvider.class, "com.symenex.gprinter.printer-sdk");
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterInfo device = new PrinterInfo();
            device.setSerial("127.0.0.1");
            device.setBattery(server.getLocalPort());
            Printer.connect(device);
            // the printer lets go first, so the socket's close below does not drop it a second time
            Socket client = server.accept();
            try {
                Thread reader = new Thread(() -> {
                    try (InputStream in = client.getInputStream()) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) synchronized (received) { received.write(buffer, 0, n); }
                    } catch (Exception ignored) {
                    }
                });
                reader.start();
                AtomicBoolean done = new AtomicBoolean();
                // ZPL goes out as the page job: a header format, then one format carrying the copies.
                (instruction == 3 ? new PagePrintJob(settings, panel).createObservable() : LabelPrinter.print(panel, settings)).subscribeOn(Schedulers.io()).doOnComplete(() -> done.set(true)).subscribe();
                Screens.waitFor(copies + " copies sent", () -> done.get() && (instruction == 3 ? count(received, "\\^XZ") == 2 : count(received, "PRINT ") == copies));
            } finally {
                Printer.getConnectedPrinters().get(0).disconnect();
                Screens.waitFor("the printer released", () -> Printer.getConnectedPrinters().isEmpty());
                client.close();
            }
        }
        settings.setPrintCount(1);
        synchronized (received) {
            return received.toByteArray();
        }
    }

    private static int count(ByteArrayOutputStream out, String command) {
        String text;
        synchronized (out) {
            text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        }
        return text.split(command, -1).length - 1;
    }
}
