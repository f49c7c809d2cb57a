package com.symenex.todo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Icon library: the grid lists the icons of the asset folder and a tap hands the icon's address back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageActivity2Test {
    @Test
    public void iconTapReturnsItsUrl() {
        ImageActivity2 library = Robolectric.buildActivity(ImageActivity2.class).setup().get();
        RecyclerView grid = library.findViewById(R.id.rv_icons);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        grid.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(library).getResultCode());
        assertEquals("file:///android_asset/common/dry/dry_1.png",
                shadowOf(library).getResultIntent().getStringExtra(ImageActivity2.KEY_ICON_URL));
    }
}
