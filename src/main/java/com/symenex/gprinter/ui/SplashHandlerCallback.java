package com.symenex.gprinter.ui;

import android.os.Handler;
import android.os.Message;

import com.symenex.gprinter.R;

/**
 * Splash screen messages: CHECKING shows that the update check runs, OPEN opens the main screen
 * unless the update check has taken over the navigation.
 */
class SplashHandlerCallback implements Handler.Callback {
    static final int CHECKING = 0;
    static final int OPEN = 1;
    private final HomeActivity activity;

    SplashHandlerCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case CHECKING:
                if (activity.connectingText != null) {
                    activity.connectingText.setText(R.string.str_checing_for_update);
                }
                return true;
            case OPEN:
                if (activity.autoNavigate && !activity.isFinishing()) {
                    activity.autoNavigate = false;
                    activity.openMainActivity();
                }
                return true;
            default:
                return false;
        }
    }
}
