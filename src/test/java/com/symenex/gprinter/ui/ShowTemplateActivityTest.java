package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.StandIns;

/** G2 template browser: the list of the template server's stand-in (stubs/ftp) is shown, and a tapped template is downloaded and opens filled in. */
@RunWith(RobolectricTestRunner.class)
public class ShowTemplateActivityTest {
    @Test
    public void downloadedTemplateOpens() throws Exception {
        PrinterParameter template = TemplateParser.createTscParameter(RuntimeEnvironment.getApplication());
        template.addUnit(TemplateParser.createTscUnit("Apple", 0, "TSS24.BF2", 16, 16, 1, 1, Gravity.LEFT));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "served.plist");
        TemplateParser.saveTscTemplate(RuntimeEnvironment.getApplication(), template, file.getPath());
        // the template server's stand-in serves the template from its data folder
        StandIns standIns = StandIns.start("ftp", root -> Files.copy(file.toPath(), Files.createDirectories(root.resolve("ftp")).resolve("fruit.plist")));
        try {
            G2Printer.bindService();
            // the listing comes after the screen's first frame (which shows the loading indicator), as over the network
            List<Runnable> listing = new ArrayList<>();
            ShadowPausedAsyncTask.overrideExecutor(listing::add);
            ShowTemplateActivity browser = Robolectric.buildActivity(ShowTemplateActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ShowTemplateActivity.class)).setup().get();
            ShadowPausedAsyncTask.overrideExecutor(null);
            listing.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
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
        } finally {
            standIns.stop();
        }
    }
}
