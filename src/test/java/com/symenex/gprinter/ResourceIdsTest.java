package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code uses resource ids as literals: the built resources must keep those ids. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void literalIdsNameTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // setTheme(2131886091) in WelcomeActivity, the menu of the main tabs, a string and a layout
        assertEquals("AppTheme", res.getResourceEntryName(2131886091));
        assertEquals("manu_main_tab", res.getResourceEntryName(2131623936));
        assertEquals("account_bind_phone", res.getResourceEntryName(2131820571));
        assertEquals("activity_main_menu", res.getResourceEntryName(R.layout.activity_main_menu));
    }
}
