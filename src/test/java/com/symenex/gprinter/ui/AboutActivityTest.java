package com.symenex.gprinter.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;
import com.symenex.gprinter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** G2 about screen: the help row opens the help page, which the app carries in its assets; the update row installs a newer version. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void helpPageOpens() throws Exception {
        G2Printer.bindService();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        about.findViewById(R.id.ll_help).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, next).setup().get();
        String url = shadowOf((WebView) help.findViewById(R.id.webviewHelp)).getLastLoadedUrl();
        assertEquals("file:///android_asset/html/help.html", url);
        try (InputStream page = help.getAssets().open("html/help.html")) {
            assertTrue(page.read() > 0);
        }
    }

    @Test
    public void updateRowInstallsNewerVersion() throws Exception {
        byte[] apk = "new APK".getBytes(StandardCharsets.UTF_8);
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = HomeActivityTest.updateServer(apk, asked);
        try {
            G2Printer.bindService();
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
            about.findViewById(R.id.llCheckUpdate).performClick();
            for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) G2Printer.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 200 && shadowOf(about).peekNextStartedActivity() == null; i++) G2Printer.idle();
            Intent install = shadowOf(about).getNextStartedActivity();
            assertEquals(asked.toString(), "application/vnd.android.package-archive", install.getType());
            assertArrayEquals(apk, Files.readAllBytes(Paths.get(install.getData().getPath())));
        } finally {
            server.stop(0);
        }
    }
}
