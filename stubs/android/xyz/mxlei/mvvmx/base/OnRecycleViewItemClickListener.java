package xyz.mxlei.mvvmx.base;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for xyz.mxlei.mvvmx.base.OnRecycleViewItemClickListener of the MVVM framework
 * xyz.mxlei.mvvmx (no registry serves it): an item touch listener that reports taps and long presses
 * on the items of the RecyclerView it is added to. A tap that onItemClick reports as handled (true)
 * is taken from the item's own views.
 */
public abstract class OnRecycleViewItemClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    private GestureDetectorCompat detector(RecyclerView rv) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    return child != null && onItemClick(recyclerView.getChildViewHolder(child), recyclerView.getChildLayoutPosition(child));
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        onItemLongClick(recyclerView.getChildViewHolder(child), recyclerView.getChildLayoutPosition(child));
                    }
                }
            });
        }
        return gestureDetector;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        return detector(rv).onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        detector(rv).onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** @return true when the tap is handled (the item's views then do not get it) */
    protected abstract boolean onItemClick(RecyclerView.ViewHolder vh, int position);

    protected void onItemLongClick(RecyclerView.ViewHolder vh, int position) {
    }
}
