package com.symenex.gprinter.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.sun.net.httpserver.HttpServer;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.activity.FileSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** G2 start: with no answer from the update server the splash opens the home screen, whose tiles open the editors and the PDF file picker; a newer version is downloaded and installed; the connection status in a screen's toolbar opens the settings. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void splashOpensHomeAndItsScreens() throws Exception {
        G2Printer.bindService();
        HomeActivity splash = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        for (int i = 0; i < 200 && shadowOf(splash).peekNextStartedActivity() == null; i++) G2Printer.idle();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        int[] tiles = {R.id.setting_item, R.id.simple_label_item, R.id.barcode_item, R.id.picture_item,
                R.id.template_item, R.id.custom_item, R.id.save_item, R.id.about_item};
        Class<?>[] screens = {SettingActivity.class, SimpleLabelEditActivity.class, BarCodeActivity.class,
                ImageActivity.class, ShowTemplateActivity.class, CustomLabelActivity.class, SavedActivity.class,
                AboutActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i], next).setup().get();
            // the screen's own layout sits below the shared toolbar
            assertEquals(2, ((ViewGroup) screen.findViewById(R.id.root_linearlayout)).getChildCount());
        }
        // the PDF tile picks a PDF file, as the "+" sheet of the main menu does
        main.findViewById(R.id.pdf_item).performClick();
        Intent pdf = shadowOf(main).getNextStartedActivity();
        assertEquals(FileSelectActivity.class.getName(), pdf.getComponent().getClassName());
        assertArrayEquals(new String[]{"pdf"}, pdf.getStringArrayExtra(FileSelectActivity.EXTRA_FILE_SUFFIX));
    }

    @Test
    public void statusItemOpensSettings() {
        G2Printer.bindService();
        BarCodeActivity screen = Robolectric.buildActivity(BarCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BarCodeActivity.class)).setup().get();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_connect_status, 0));
        assertEquals(SettingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The update server (www.printer-vendor.example, port 80) on this machine: version 6.0.0 in its list, and the APK. */
    static HttpServer updateServer(byte[] apk, List<String> asked) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/androidupdate/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            byte[] body = exchange.getRequestURI().getPath().endsWith("androidversion.json")
                    ? "[{\"verCode\":\"600\",\"verName\":\"6.0.0\",\"apkname\":\"gprinter.apk\",\"orientation\":{}}]"
                    .getBytes(StandardCharsets.UTF_8) : apk;
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        byte[] apk = "new APK".getBytes(StandardCharsets.UTF_8);
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = updateServer(apk, asked);
        try {
            G2Printer.bindService();
            HomeActivity splash = Robolectric.buildActivity(HomeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
            for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) G2Printer.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // the splash's 3 s timer does not wait under Robolectric (SystemClock.sleep returns at once), so its
            // start of the home screen may come first: skip it
            Intent install = null;
            for (int i = 0; i < 200 && (install == null || install.getType() == null); i++) {
                G2Printer.idle();
                install = shadowOf(splash).getNextStartedActivity();
            }
            assertEquals(asked.toString(), "application/vnd.android.package-archive", install.getType());
            assertArrayEquals(apk, Files.readAllBytes(Paths.get(install.getData().getPath())));
        } finally {
            server.stop(0);
        }
    }
}
