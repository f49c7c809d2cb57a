package com.symenex.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.prideza.sdk2.Printer;
import com.prideza.sdk2.PrinterContentProvider;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.symenex.data.DataRepository;
import com.symenex.data.entity.SettingParam;
import com.symenex.gprinter.MainMenuActivity;
import com.symenex.print.Screens;
import com.symenex.setting.databinding.SettingFragmentPrinterBinding;
import com.symenex.setting.fragment.PrinterFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.databinding.MainMenuBinding;
import stubs.StandIns;

/** Printer tab of the main menu: the connected printer's model, print mode menu, label gap steps, settings kept after the tab closes. */
@RunWith(RobolectricTestRunner.class)
public class PrinterTabTest {
    private static StandIns standIns;

    /** The cloud's model list names the printer stand-in's model PT261. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Screens.standIns("setting-printer", root -> StandIns.write(root.resolve("label-cloud/printer-models.json"), "{\"PRINTER-STANDIN\":\"PT261\"}"));
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void printModeAndGapAreSetAndKept() throws Exception {
        // A Wi-Fi printer connected (the SDK call the connect screen makes).
        Robolectric.setupContentProvider(PrinterContentProvider.class, "com.symenex.gprinter.printer-sdk");
        new Printer().connectByTcp("127.0.0.1", 9100);
        Screens.await(() -> !Printer.getConnectedPrinters().isEmpty());
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        MainMenuActivity menu = controller.get();
        MainMenuBinding main = Screens.binding(menu);
        main.bottomNavigation.setSelectedItemId(main.bottomNavigation.getMenu().getItem(2).getItemId());
        Screens.idle();
        PrinterFragment fragment = (PrinterFragment) menu.getSupportFragmentManager().findFragmentByTag("f2");
        SettingFragmentPrinterBinding binding = Screens.bindingOf(fragment.getView());
        String[] modes = menu.getResources().getStringArray(R.array.setting_mode_num);
        assertEquals(modes[1], ((TextView) binding.mode.findViewById(R.id.text2)).getText().toString());
        // The tab names the connected printer's model.
        Screens.await(() -> "PT261".equals(binding.tvConnectDevice.getText().toString()));
        assertEquals("PT261", binding.tvConnectDevice.getText().toString());

        // Mode menu: the first entry (ESC) stores instruction 2.
        binding.mode.performClick();
        Screens.idle();
        // The menu's own item listener (its list guards against taps while the sheet moves, which a host cannot place).
        BottomMenu bottomMenu = (BottomMenu) BaseDialog.getRunningDialogList().get(BaseDialog.getRunningDialogList().size() - 1);
        bottomMenu.getOnMenuItemClickListener().onClick(bottomMenu, "ESC", 0);
        Screens.idle();
        assertEquals(2, DataRepository.INSTANCE.getSettingParam().getInstruction());
        assertEquals("ESC", ((TextView) binding.mode.findViewById(R.id.text2)).getText().toString());

        // Label gap steps by one and stops at 10.
        DataRepository.INSTANCE.getSettingParam().setLabelSpace(9);
        binding.siGap.setViewText("9");
        View add = binding.siGap.findViewById(R.id.btn_add);
        add.performClick();
        add.performClick();
        assertEquals(10, DataRepository.INSTANCE.getSettingParam().getLabelSpace());

        // Leaving the menu saves the settings.
        controller.pause().stop().destroy();
        Screens.await(() -> com.symenex.data.source.sp.ShaPresDataSource.INSTANCE.getSettingParam().getLabelSpace() == 10);
        SettingParam saved = com.symenex.data.source.sp.ShaPresDataSource.INSTANCE.getSettingParam();
        assertEquals(10, saved.getLabelSpace());
        assertEquals(2, saved.getInstruction());
        for (Printer printer : Printer.getConnectedPrinters().values()) printer.disconnect();
    }
}
