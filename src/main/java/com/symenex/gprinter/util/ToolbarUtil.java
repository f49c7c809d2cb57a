package com.symenex.gprinter.util;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar's back arrow closes the screen. The screens call it as setup and setupToolbar.
 */
public class ToolbarUtil {

    public static void setup(final Activity activity, Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public static void setupToolbar(Activity activity, Toolbar toolbar) {
        setup(activity, toolbar);
    }
}
