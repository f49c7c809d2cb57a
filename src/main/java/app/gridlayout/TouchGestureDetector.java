/*
 * A gesture detector that also reports finger-up and cancel events, which the base detector has no
 * separate callbacks for.
 */
package app.gridlayout;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class TouchGestureDetector extends GestureDetector {

    private TouchGestureListener listener;

    public TouchGestureDetector(Context context, TouchGestureListener listener) {
        this(context, listener, null);
    }

    public TouchGestureDetector(Context context, TouchGestureListener listener, Handler handler) {
        super(context, listener, handler);
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With a null listener, events go only to the base detector.
        if (listener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    listener.onUp(ev);
                    break;

                case MotionEvent.ACTION_CANCEL:
                    listener.onCancel(ev);
                    break;
            }
        }
        // The extra hooks run before the base detector sees the event, and the base detector's
        // result is returned.
        return super.onTouchEvent(ev);
    }
}
