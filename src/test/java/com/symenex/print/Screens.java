package com.symenex.print;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import stubs.StandIns;

/** Small helpers of the module tests. */
public final class Screens {
    private Screens() {
    }

    /** The data binding of the screen's content view. */
    public static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The data binding of an inflated view (a fragment's root). */
    public static <B extends ViewDataBinding> B bindingOf(android.view.View root) {
        return DataBindingUtil.getBinding(root);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the stand-ins, waiting while another run on this machine holds their ports. */
    public static StandIns standIns(String name) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return StandIns.start(name, null);
            } catch (IllegalStateException e) {
                if (i == 60 || !String.valueOf(e.getMessage()).contains("already in use")) throw e;
                Thread.sleep(5000);
            }
        }
    }
}
