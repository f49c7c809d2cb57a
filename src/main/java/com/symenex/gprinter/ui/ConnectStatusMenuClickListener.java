package com.symenex.gprinter.ui;

import android.content.Intent;
import android.view.MenuItem;

/**
 * The connection status in the toolbar opens the printer settings (unless they are already open).
 */
class ConnectStatusMenuClickListener implements MenuItem.OnMenuItemClickListener {
    private final BaseActivity activity;

    ConnectStatusMenuClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!(activity instanceof SettingActivity)) {
            activity.startActivity(new Intent(activity, SettingActivity.class));
        }
        return true;
    }
}
