/*
 * A gesture listener with empty up and cancel hooks for subclasses to override.
 */
package app.gridlayout;

import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {

    public void onUp(MotionEvent ev) {
    }

    public void onCancel(MotionEvent ev) {
    }
}
