package ui.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.symenex.gprinter.model.FontModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import stubs.StandIns;
import utils.FontDownloader;

/** A font tapped for download lands on disk from the font server (stand-in, port 8082) and shows as in use; one the server lacks leaves no file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FontManageAdapterTest {

    @Test
    public void tappedFontLandsOnDisk() throws Exception {
        byte[] ttf = new byte[5000];
        Arrays.fill(ttf, (byte) 7);
        StandIns standIns = StandIns.start("g3fonts", root -> {
            Files.createDirectories(root.resolve("label-cloud/fonts"));
            Files.write(root.resolve("label-cloud/fonts/kt.ttf"), ttf);
        });
        try {
            Context context = RuntimeEnvironment.getApplication();
            List<FontModel> fonts = Arrays.asList(new FontModel("kt.ttf", 0, false), new FontModel("none.ttf", 0, false));
            FontManageAdapter adapter = new FontManageAdapter(context, fonts);
            for (int i = 0; i < 2; i++) {
                FontManageAdapter.FontViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
                adapter.onBindViewHolder(holder, i);
                holder.notAvailableButton.performClick();
            }
            for (long end = System.currentTimeMillis() + 20000; (fonts.get(0).isDownload() || fonts.get(1).isDownload())
                    && System.currentTimeMillis() < end; Thread.sleep(50))
                shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fonts.get(0).isAvailable());
            assertArrayEquals(ttf, Files.readAllBytes(FontDownloader.getFontFile(context, "kt.ttf").toPath()));
            assertFalse(fonts.get(1).isAvailable() || fonts.get(1).isDownload());
            assertFalse(FontDownloader.getFontFile(context, "none.ttf").exists());
        } finally {
            standIns.stop();
        }
    }
}
