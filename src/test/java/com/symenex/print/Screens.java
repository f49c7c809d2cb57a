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

    /** The clickable view that shows text under root: the text view or its nearest clickable parent (views bound only by a tag have no id). */
    public static android.view.View withText(android.view.View root, CharSequence text) {
        if (root instanceof android.widget.TextView && text.toString().contentEquals(((android.widget.TextView) root).getText())) {
            for (android.view.View v = root; v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null)
                if (v.isClickable()) return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.view.View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Idles the main looper until done holds (background work posts back to it). */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; idle())
            Thread.sleep(50);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the stand-ins, waiting while another run on this machine holds their ports. */
    public static StandIns standIns(String name) throws Exception {
        return standIns(name, null);
    }

    public static StandIns standIns(String name, StandIns.Preparer prepare) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return StandIns.start(name, prepare);
            } catch (IllegalStateException e) {
                if (i == 60 || !String.valueOf(e.getMessage()).contains("already in use")) throw e;
                Thread.sleep(5000);
            }
        }
    }
}
