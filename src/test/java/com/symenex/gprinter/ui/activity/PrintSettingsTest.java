package com.symenex.gprinter.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RadioButton;

import com.symenex.gprinter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.config.AppRepository;
import app.state.AppSettings;

/** J3: a print direction chosen on the print screen is used at once and kept in the stored settings when the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingsTest {
    @Test
    public void chosenDirectionIsStored() throws Exception {
        ActivityController<PrintActivity> screen = Robolectric.buildActivity(PrintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrintActivity.class)).setup();
        ((RadioButton) screen.get().findViewById(R.id.rotate90)).setChecked(true);
        assertEquals(90, AppRepository.INSTANCE.getSettingParam().getPrintDirection());
        screen.pause().stop().destroy();
        assertEquals(90, AppSettings.INSTANCE.getSettingParameter().getPrintDirection());
        // The settings outlive this test (one store for the JVM): back to the default direction.
        AppRepository.INSTANCE.getSettingParam().setPrintDirection(0);
        AppRepository.INSTANCE.persistSettings();
    }
}
