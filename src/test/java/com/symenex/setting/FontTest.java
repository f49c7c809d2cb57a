package com.symenex.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.symenex.data.DataRepository;
import com.symenex.gprinter.MainMenuActivity;
import com.symenex.gprinter.entity.Font;
import com.symenex.print.Screens;
import com.symenex.setting.databinding.SettingActivityFontBinding;
import com.symenex.setting.databinding.SettingFragmentMineBinding;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.databinding.MainMenuBinding;
import stubs.StandIns;

/** Mine tab -> print fonts: a font of the server is downloaded on a tap, a second tap makes it the default. */
@RunWith(RobolectricTestRunner.class)
public class FontTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Screens.standIns("modt-font", root -> {
            Files.createDirectories(root.resolve("label-cloud/fonts"));
            Files.write(root.resolve("label-cloud/fonts/brush.ttf"), new byte[4096]);
        });
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void fontIsDownloadedThenChosen() throws Exception {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        MainMenuBinding main = Screens.binding(menu);
        main.bottomNavigation.setSelectedItemId(main.bottomNavigation.getMenu().getItem(3).getItemId());
        Screens.idle();
        SettingFragmentMineBinding mine = Screens.bindingOf(menu.getSupportFragmentManager().findFragmentByTag("f3").getView());
        Screens.withText(mine.getRoot(), menu.getString(R.string.setting_print_font)).performClick();
        FontActivity fonts = Robolectric.buildActivity(FontActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        SettingActivityFontBinding binding = Screens.binding(fonts);
        FontViewModel model = binding.getViewmodel();
        Screens.await(() -> !model.getItems().isEmpty());
        Font brush = model.getItems().get(0);
        assertFalse(brush.isExist());

        binding.lvFont.getChildAt(0).performClick();
        MessageDialog ask = (MessageDialog) BaseDialog.getRunningDialogList().get(BaseDialog.getRunningDialogList().size() - 1);
        ask.getOkButtonClickListener().onClick(ask, binding.lvFont);
        File file = new File(fonts.getExternalFilesDir("font"), brush.getDownUrl().substring(brush.getDownUrl().lastIndexOf('/') + 1));
        Screens.await(() -> file.length() == 4096 && !model.getItems().isEmpty() && model.getItems().get(0).isExist());
        assertEquals(4096, file.length());
        assertTrue(model.getItems().get(0).isExist());

        Screens.idle();
        binding.lvFont.getChildAt(0).performClick();
        assertEquals(brush.getId(), DataRepository.INSTANCE.getSettingParam().getDefaultFontId());
        assertEquals(brush.getId(), model.getDefaultFontId().get());
    }

    @Test
    public void downloadThatFailsEndsInAnError() {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing-folder/brush.ttf");
        DataRepository.INSTANCE.download(DataRepository.HTTP_BAST_URL + "/Font/brush.ttf", file.getPath())
                .test().awaitDone(10, TimeUnit.SECONDS).assertError(FileNotFoundException.class);
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.ttf");
        DataRepository.INSTANCE.download(DataRepository.HTTP_BAST_URL + "/Font/missing.ttf", missing.getPath())
                .test().awaitDone(10, TimeUnit.SECONDS).assertError(IOException.class);
        assertFalse(missing.exists());
    }
}
