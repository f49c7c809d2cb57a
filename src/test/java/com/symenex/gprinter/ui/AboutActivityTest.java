package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.symenex.gprinter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

/** G2 about screen: the help row opens the help page, which the app carries in its assets. */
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
}
