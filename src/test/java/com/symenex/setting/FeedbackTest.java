package com.symenex.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.symenex.gprinter.MainMenuActivity;
import com.symenex.print.Screens;
import com.symenex.setting.databinding.SettingActivityFeedBinding;
import com.symenex.setting.databinding.SettingFragmentMineBinding;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.MainMenuBinding;
import stubs.StandIns;

/** Mine tab -> About us -> Feedback: empty fields are refused, a filled form reaches the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Screens.standIns("modt-feedback");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void feedbackFromTheMineTab() throws Exception {
        FeedActivity feed = openFeedback();
        SettingActivityFeedBinding binding = Screens.binding(feed);
        View send = Screens.withText(binding.getRoot(), feed.getString(R.string.setting_send));

        send.performClick();
        Screens.idle();
        assertEquals(feed.getString(R.string.setting_prompt_input_empty), ShadowToast.getTextOfLatestToast());
        binding.feedback.setText("The gap sensor misses black marks.");
        send.performClick();
        Screens.idle();
        assertEquals(feed.getString(R.string.setting_prompt_input_phone_empty), ShadowToast.getTextOfLatestToast());
        binding.phone.setText("13800138000");
        send.performClick();
        Screens.await(() -> binding.thank.getVisibility() == View.VISIBLE);
        assertEquals(feed.getString(R.string.setting_send_success), ShadowToast.getTextOfLatestToast());
    }

    /** A send that does not reach the API shows the error toast, not the thanks text. */
    @Test
    public void failedSendShowsNoThanks() throws Exception {
        FeedActivity feed = openFeedback();
        SettingActivityFeedBinding binding = Screens.binding(feed);
        binding.feedback.setText("The gap sensor misses black marks.");
        binding.phone.setText("13800138000");
        standIns.stop();
        try {
            Screens.withText(binding.getRoot(), feed.getString(R.string.setting_send)).performClick();
            Screens.await(() -> feed.getString(R.string.setting_error).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(feed.getString(R.string.setting_error), ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, binding.thank.getVisibility());
        } finally {
            standIns = Screens.standIns("modt-feedback");
        }
    }

    /** Mine tab -> About us -> Feedback, as a user reaches the feedback screen. */
    private static FeedActivity openFeedback() throws Exception {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        MainMenuBinding main = Screens.binding(menu);
        main.bottomNavigation.setSelectedItemId(main.bottomNavigation.getMenu().getItem(3).getItemId());
        Screens.idle();
        SettingFragmentMineBinding mine = Screens.bindingOf(menu.getSupportFragmentManager().findFragmentByTag("f3").getView());
        mine.about.performClick();
        Intent aboutIntent = shadowOf(menu).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, aboutIntent).setup().get();
        Screens.withText(Screens.<com.symenex.setting.databinding.SettingActivityAboutUsBinding>binding(about).getRoot(),
                about.getString(R.string.setting_feedback)).performClick();
        Intent feedIntent = shadowOf(about).getNextStartedActivity();
        return Robolectric.buildActivity(FeedActivity.class, feedIntent).setup().get();
    }
}
