package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** G1 launch: the splash screen loads the printer settings and moves on to the main screen after its fade. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GprinterApp.class)
public class SplashScreenActivityTest {
    @Test
    public void splashOpensMainScreen() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainScreenActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainScreenActivity.class, next).setup();
    }
}
