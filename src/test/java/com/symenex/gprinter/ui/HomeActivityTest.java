package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.symenex.gprinter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** G2 start: with no answer from the update server the splash opens the home screen, whose tiles open the editors. */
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
    }
}
