package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * The update is declined: go on to the main screen.
 */
class HomeUpdateCancelListener implements DialogInterface.OnClickListener {
    private final HomeActivity activity;

    HomeUpdateCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.openMainActivity();
    }
}
