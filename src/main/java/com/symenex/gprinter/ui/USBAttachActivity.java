/*
 * Closes itself as soon as it is created, showing nothing and doing nothing else.
 */
package com.symenex.gprinter.ui;

import android.app.Activity;
import android.os.Bundle;

public class USBAttachActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //结束本Activity
        finish();
    }
}
