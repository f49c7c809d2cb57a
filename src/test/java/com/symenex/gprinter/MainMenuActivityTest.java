package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.symenex.gprinter.ui.activity.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.MainMenuBinding;

/** J0: each item of the main menu's bottom navigation opens its tab page (local, online, device, mine). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    @Test
    public void bottomNavigationOpensTheFourTabs() throws Exception {
        MainMenuActivity menu = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        MainMenuBinding binding = Screens.binding(menu);
        Menu items = binding.bottomNavigation.getMenu();
        String[] tabs = {"com.symenex.print.ui.printer.fragment.TemplateLocalFragment", "com.symenex.print.ui.printer.fragment.TemplateOnlineFragment",
                "com.symenex.setting.fragment.PrinterFragment", "com.symenex.setting.fragment.MineFragment"};
        for (int i = 0; i < tabs.length; i++) {
            binding.bottomNavigation.setSelectedItemId(items.getItem(i).getItemId());
            String tag = "f" + i;
            Screens.waitFor("tab " + i, () -> menu.getSupportFragmentManager().findFragmentByTag(tag) != null
                    && menu.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
            Fragment page = menu.getSupportFragmentManager().findFragmentByTag(tag);
            assertEquals(i, binding.viewPager.getCurrentItem());
            assertEquals(tabs[i], page.getClass().getName());
            assertNotNull(page.getView());
        }
    }
}
