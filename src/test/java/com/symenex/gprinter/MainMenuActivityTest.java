package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.symenex.base.base.App;
import com.symenex.base.base.BaseActivity;
import com.symenex.gprinter.ui.activity.Screens;
import com.symenex.setting.databinding.SettingFragmentMineBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.MainMenuBinding;
import xyz.mxlei.mvvmx.utils.SPUtils;

/** J0: each item of the main menu's bottom navigation opens its tab page (local, online, device, mine); the Mine tab's night mode is kept and applied. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    private static Fragment openTab(MainMenuActivity menu, int i) throws InterruptedException {
        MainMenuBinding binding = Screens.binding(menu);
        binding.bottomNavigation.setSelectedItemId(binding.bottomNavigation.getMenu().getItem(i).getItemId());
        String tag = "f" + i;
        Screens.waitFor("tab " + i, () -> menu.getSupportFragmentManager().findFragmentByTag(tag) != null
                && menu.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return menu.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void bottomNavigationOpensTheFourTabs() throws Exception {
        MainMenuActivity menu = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        MainMenuBinding binding = Screens.binding(menu);
        String[] tabs = {"com.symenex.print.ui.printer.fragment.TemplateLocalFragment", "com.symenex.print.ui.printer.fragment.TemplateOnlineFragment",
                "com.symenex.setting.fragment.PrinterFragment", "com.symenex.setting.fragment.MineFragment"};
        for (int i = 0; i < tabs.length; i++) {
            Fragment page = openTab(menu, i);
            assertEquals(i, binding.viewPager.getCurrentItem());
            assertEquals(tabs[i], page.getClass().getName());
            assertNotNull(page.getView());
        }

        // Mine tab -> night mode -> on: kept under night_mode, applied app-wide, and shown on the row after a restart.
        SettingFragmentMineBinding mine = DataBindingUtil.getBinding(openTab(menu, 3).requireView());
        mine.nightMode.performClick();
        BottomMenu sheet = (BottomMenu) BaseDialog.getRunningDialogList().get(BaseDialog.getRunningDialogList().size() - 1);
        sheet.getOnMenuItemClickListener().onClick(sheet, "", 0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, SPUtils.getInstance().getInt("night_mode"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        BaseActivity.Companion.setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        new App().init(RuntimeEnvironment.getApplication(), true);
        MainMenuActivity again = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        SettingFragmentMineBinding row = DataBindingUtil.getBinding(openTab(again, 3).requireView());
        assertEquals(again.getString(com.symenex.setting.R.string.setting_night_mode_on), ((TextView) row.nightMode.findViewById(com.symenex.setting.R.id.text2)).getText().toString());
    }
}
