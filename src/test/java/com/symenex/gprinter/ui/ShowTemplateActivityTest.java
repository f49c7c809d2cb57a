package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ListView;

import com.symenex.gprinter.R;
import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.util.TemplateParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** G2 template browser: the template server's list is shown, and a tapped template is downloaded and opens filled in. */
@RunWith(RobolectricTestRunner.class)
public class ShowTemplateActivityTest {
    /**
     * The template server (www.printer-vendor.example, FTP port 21) on this machine: anonymous login, passive
     * mode, one template fruit.plist in its top folder.
     */
    static void serveFtp(ServerSocket server, byte[] template) {
        try (Socket control = server.accept()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(control.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = control.getOutputStream();
            out.write("220 ready\r\n".getBytes(StandardCharsets.UTF_8));
            ServerSocket data = null;
            for (String line; (line = in.readLine()) != null; ) {
                String reply;
                if (line.startsWith("USER")) reply = "331 password";
                else if (line.startsWith("PASV")) {
                    data = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
                    reply = "227 Entering Passive Mode (127,0,0,1," + data.getLocalPort() / 256 + "," + data.getLocalPort() % 256 + ")";
                } else if (line.startsWith("LIST") || line.startsWith("RETR")) {
                    out.write("150 sending\r\n".getBytes(StandardCharsets.UTF_8));
                    try (Socket transfer = data.accept()) {
                        transfer.getOutputStream().write(line.startsWith("LIST")
                                ? "-rw-r--r-- 1 ftp ftp 900 Jan 01 12:00 fruit.plist\r\n".getBytes(StandardCharsets.UTF_8) : template);
                    }
                    data.close();
                    reply = "226 done";
                } else reply = line.startsWith("QUIT") ? "221 bye" : "230 ok";
                out.write((reply + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
        }
    }

    @Test
    public void downloadedTemplateOpens() throws Exception {
        PrinterParameter template = TemplateParser.createTscParameter(RuntimeEnvironment.getApplication());
        template.addUnit(TemplateParser.createTscUnit("Apple", 0, "TSS24.BF2", 16, 16, 1, 1, Gravity.LEFT));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "served.plist");
        TemplateParser.saveTscTemplate(RuntimeEnvironment.getApplication(), template, file.getPath());
        byte[] served = Files.readAllBytes(file.toPath());
        try (ServerSocket server = new ServerSocket(21, 1, InetAddress.getByName("127.0.0.1"))) {
            G2Printer.bindService();
            ShowTemplateActivity browser = Robolectric.buildActivity(ShowTemplateActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ShowTemplateActivity.class)).setup().get();
            // the server answers after the screen's first frame (which shows the loading indicator), as a
            // server over the network does
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread ftp = new Thread(() -> serveFtp(server, served));
            ftp.setDaemon(true);
            ftp.start();
            for (int i = 0; i < 200 && browser.fileEntries.isEmpty(); i++) G2Printer.idle();
            G2Printer.idle();
            assertEquals("fruit", browser.fileEntries.get(0).get("key_name"));
            ListView list = browser.findViewById(R.id.ftpList);
            shadowOf(list).performItemClick(0);
            for (int i = 0; i < 200 && shadowOf(browser).peekNextStartedActivity() == null; i++) G2Printer.idle();
            Intent open = shadowOf(browser).getNextStartedActivity();
            TemplateActivity screen = Robolectric.buildActivity(TemplateActivity.class, open).setup().get();
            G2Printer.idle();
            EditText field = screen.findViewById(R.id.container).findViewWithTag("TEXT");
            assertEquals("Apple", field.getText().toString());
        }
    }
}
