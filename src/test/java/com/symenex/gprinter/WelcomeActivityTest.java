package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import app.config.AppRepository;
import app.databinding.MainMenuBinding;

/** J1: the launcher entry asks for the privacy terms on a first start; agreeing opens the main menu and is kept; a start with no server. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return welcome;
    }

    @Test
    public void agreeingOpensTheMainMenuAndIsKept() throws Exception {
        Activity welcome = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.agree).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppRepository.INSTANCE.getSharedPrefs().isAgreeProtocol());
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
        MainMenuBinding binding = DataBindingUtil.getBinding(((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0));
        assertFalse(binding.hasPendingBindings());
        assertEquals(4, binding.bottomNavigation.getMenu().size());

        // The next start goes straight to the main menu.
        ShadowDialog.reset();
        Activity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainMenuActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningEndsWithoutTheMainMenu() throws Exception {
        Activity welcome = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree).performClick();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(welcome.isFinishing());
        assertFalse(AppRepository.INSTANCE.getSharedPrefs().isAgreeProtocol());
    }

    /** With no server the start's font, settings and device-filter requests fail: that reaches no undelivered-error handler (on a device that ends the app). */
    @Test
    public void startWithNoServerFailsQuietly() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            launch();
            for (int i = 0; i < 300 && errors.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(errors.toString(), errors.isEmpty());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
