/*
 * Sets a layout and then finishes at once in onCreate, so the activity never stays on screen.
 */
package com.symenex.gprinter;

import android.app.Activity;
import android.os.Bundle;

public class USBAttachActivity extends Activity
{
    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_titel);
        this.finish();

    }
}
