/*
 * Turns raw RecyclerView touches into item click and long-click callbacks for subclasses. Every
 * event goes through one gesture detector. A single tap-up or long press is resolved to the child
 * view under the touch point, and its ViewHolder and layout position are passed to onItemClick or
 * onItemLongClick. Touches over empty space produce no callback.
 */
package com.symenex.print.common

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

abstract class OnRecycleViewItemClickListener(private val rlView: RecyclerView) : RecyclerView.OnItemTouchListener {

    private val mGestureDetector: GestureDetectorCompat = GestureDetectorCompat(rlView.context, ItemTouchHelperGestureListener())

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        mGestureDetector.onTouchEvent(e)
        // Returning false leaves the gesture to the RecyclerView, so scrolling and child views
        // keep working while the detector only observes.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        mGestureDetector.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    abstract fun onItemClick(vh: RecyclerView.ViewHolder, position: Int)
    abstract fun onItemLongClick(vh: RecyclerView.ViewHolder, position: Int)

    private inner class ItemTouchHelperGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val child: View? = rlView.findChildViewUnder(e.x, e.y)
            if (child != null) {
                val vh: RecyclerView.ViewHolder = rlView.getChildViewHolder(child)
                // Layout position can differ from adapter position while adapter changes are still
                // pending.
                val layoutPosition: Int = rlView.getChildLayoutPosition(child)
                onItemClick(vh, layoutPosition)
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            val child: View? = rlView.findChildViewUnder(e.x, e.y)
            if (child != null) {
                val vh: RecyclerView.ViewHolder = rlView.getChildViewHolder(child)
                val layoutPosition: Int = rlView.getChildLayoutPosition(child)
                onItemLongClick(vh, layoutPosition)
            }
        }
    }
}
