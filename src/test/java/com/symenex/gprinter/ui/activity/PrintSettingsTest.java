package com.symenex.gprinter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;

import com.symenex.gprinter.R;
import com.symenex.print.Screens;
import com.symenex.setting.PrinterSettingActivity;
import com.symenex.setting.databinding.SettingFragmentPrinterBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.config.AppRepository;
import app.state.AppSettings;

/** J3: a print direction chosen on the print screen, and a gap set on its "more settings" page, are used at once and kept in the stored settings when the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingsTest {
    @Test
    public void chosenDirectionIsStored() throws Exception {
        ActivityController<PrintActivity> screen = Robolectric.buildActivity(PrintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrintActivity.class)).setup();
        ((RadioButton) screen.get().findViewById(R.id.rotate90)).setChecked(true);
        assertEquals(90, AppRepository.INSTANCE.getSettingParam().getPrintDirection());
        // More settings: the printer settings page, whose gap step changes the print screen's settings.
        Screens.withText(screen.get().findViewById(android.R.id.content), screen.get().getString(R.string.print_more_setting)).performClick();
        PrinterSettingActivity more = Robolectric.buildActivity(PrinterSettingActivity.class, shadowOf(screen.get()).getNextStartedActivity()).setup().get();
        Screens.idle();
        View page = more.getSupportFragmentManager().findFragmentById(R.id.printer_setting).requireView();
        int gap = AppRepository.INSTANCE.getSettingParam().getLabelSpace();
        ((SettingFragmentPrinterBinding) DataBindingUtil.getBinding(page)).siGap.findViewById(R.id.btn_add).performClick();
        assertEquals(gap + 1, AppRepository.INSTANCE.getSettingParam().getLabelSpace());
        screen.pause().stop().destroy();
        assertEquals(gap + 1, AppSettings.INSTANCE.getSettingParameter().getLabelSpace());
        assertEquals(90, AppSettings.INSTANCE.getSettingParameter().getPrintDirection());
        // The settings outlive this test (one store for the JVM): back to the default direction.
        AppRepository.INSTANCE.getSettingParam().setPrintDirection(0);
        AppRepository.INSTANCE.getSettingParam().setLabelSpace(gap);
        AppRepository.INSTANCE.persistSettings();
    }
}
