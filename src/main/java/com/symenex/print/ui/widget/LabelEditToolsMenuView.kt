/*
 * Builds the label editor's tool strip: eleven icon-and-text buttons in a RecyclerView, plus two
 * sub-panels with their own buttons, one for moving and one for aligning, both hidden at first.
 * Taps are recognised from raw touch events and turned into LabelBoardEvent codes posted on RxBus,
 * so the board reacts without holding a reference to this view. Four buttons carry state:
 * multi-select, lock and the two panel toggles. Each state change calls notifyItemChanged on that
 * position, so onBindViewHolder redraws just that cell from the current state. The layout
 * direction follows the screen orientation.
 */
package com.symenex.print.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symenex.base.ui.DrawableTextView
import com.symenex.data.entity.event.LabelBoardEvent
import com.symenex.print.R
import xyz.mxlei.mvvmx.bus.RxBus
import kotlin.math.hypot

class LabelEditToolsMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
):LinearLayout(context, attrs, defStyle) {

    /**
     * Added after the two sub-panels, so it comes last in the strip.
     */
    private val recyclerView: RecyclerView = RecyclerView(context)

    /**
     * The visibility of these panels is the state that rows 9 and 10 display.
     */
    private var moveView:View? = null
    private var alignView:View? = null
    private var handwrite:Boolean = false

    /**
     * Lock state shown by row 8; it changes on a tap on that row or through setLocked.
     */
    private var locked = false

    init {

        // In landscape the panels and the list sit side by side (0 is horizontal) and the list
        // scrolls vertically. In portrait they stack (1 is vertical) and the list scrolls
        // horizontally.
        orientation = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            0
        } else {
            1
        }

        // Both panels start GONE, so they take no space until toggled.
        addView(initMoveView())

        addView(initAlignView())

        addView(recyclerView)

        recyclerView.layoutManager = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        } else {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        recyclerView.adapter = MyAdapter()
        // Taps are decided here from the finger's position at ACTION_UP rather than by per-item
        // click listeners.
        recyclerView.addOnItemTouchListener(object: RecyclerView.OnItemTouchListener{

            private var downX:Float = 0F
            private var downY:Float = 0F
            private var downTime:Long = 0L
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Events are passed to onTouchEvent directly and false is returned, so the list
                // keeps its own scrolling while taps are still detected.
                onTouchEvent(rv, e)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

                when(e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The start point and time of the gesture, compared again at ACTION_UP.
                        downX = e.x
                        downY = e.y
                        downTime = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_UP -> {
                        // only a short, nearly stationary touch counts as a tap
                        if (System.currentTimeMillis() - downTime > 300 || hypot(e.y - downY, e.x - downX) > 10){
                            // E.g. a lift 250 ms later and 6 px away goes on. A lift 400 ms later,
                            // or 8 px right and 8 px down (about 11.3 px), returns here.
                            return
                        }

                        // Stays -1 when the finger lifts over space with no child under it, which
                        // matches no branch and does nothing.
                        var s = -1
                        val view = rv.findChildViewUnder(e.x, e.y)
                        if (view != null) {
                            s =  rv.getChildLayoutPosition(view)
                        }
                        // Positions mirror the order of MyAdapter.data, so reordering that list
                        // changes which event each button posts. For example, position 7, the copy
                        // entry, posts code 2.
                        when(s) {
                            0 -> RxBus.getDefault().post(LabelBoardEvent(1))
                            1 -> RxBus.getDefault().post(LabelBoardEvent(7))
                            2 -> RxBus.getDefault().post(LabelBoardEvent(8))
                            3 -> RxBus.getDefault().post(LabelBoardEvent(9))
                            4 -> {
                                // The flag is shared on LabelView. It is flipped before the redraw
                                // so row 4 binds the new mode, and then the event announces the
                                // change.
                                LabelView.multiply_select_mode = !LabelView.multiply_select_mode
                                setMultiplySelectMode()
                                RxBus.getDefault().post(LabelBoardEvent(10))
                            }
                            5 -> RxBus.getDefault().post(LabelBoardEvent(5))
                            6 -> RxBus.getDefault().post(LabelBoardEvent(6))
                            7 -> RxBus.getDefault().post(LabelBoardEvent(2))
                            8 -> {
                                // The field is updated first so the posted event carries the new
                                // lock value.
                                setLocked(!locked)
                                RxBus.getDefault().post(LabelBoardEvent(11, 0L, locked))
                            }
                            9 -> toggleMoveView()
                            10 -> toggleAlignView()
                        }
                    }
                }
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }

        })
    }

    /**
     * Inflates the move panel without attaching it, so init can add it in order. Its first four
     * buttons post codes 12 to 15, and the fifth closes the panel through the same toggle as row
     * 9.
     */
    private fun initMoveView():View?{
        moveView = LayoutInflater.from(context).inflate(R.layout.print_widget_menu_tool_move, this, false)
        moveView?.visibility = View.GONE

        val listener = OnClickListener{
            when (it.id){
                R.id.btn1 -> RxBus.getDefault().post(LabelBoardEvent(12))
                R.id.btn2 -> RxBus.getDefault().post(LabelBoardEvent(13))
                R.id.btn3 -> RxBus.getDefault().post(LabelBoardEvent(14))
                R.id.btn4 -> RxBus.getDefault().post(LabelBoardEvent(15))
                R.id.btn5 -> toggleMoveView()
            }
        }

        moveView?.findViewById<View>(R.id.btn1)?.setOnClickListener(listener)

        moveView?.findViewById<View>(R.id.btn2)?.setOnClickListener(listener)

        moveView?.findViewById<View>(R.id.btn3)?.setOnClickListener(listener)

        moveView?.findViewById<View>(R.id.btn4)?.setOnClickListener(listener)

        moveView?.findViewById<View>(R.id.btn5)?.setOnClickListener(listener)
        return moveView
    }

    /**
     * Built like the move panel: buttons 1 to 5 post codes 16 to 20, and button 6 closes the panel
     * through the same toggle as row 10.
     */
    private fun initAlignView():View?{
        alignView = LayoutInflater.from(context).inflate(R.layout.print_widget_menu_tool_align, this, false)
        alignView?.visibility = View.GONE

        val listener = OnClickListener{
            when (it.id){
                R.id.btn1 -> RxBus.getDefault().post(LabelBoardEvent(16))
                R.id.btn2 -> RxBus.getDefault().post(LabelBoardEvent(17))
                R.id.btn3 -> RxBus.getDefault().post(LabelBoardEvent(18))
                R.id.btn4 -> RxBus.getDefault().post(LabelBoardEvent(19))
                R.id.btn5 -> RxBus.getDefault().post(LabelBoardEvent(20))
                R.id.btn6 -> toggleAlignView()
            }
        }

        alignView?.findViewById<View>(R.id.btn1)?.setOnClickListener(listener)

        alignView?.findViewById<View>(R.id.btn2)?.setOnClickListener(listener)

        alignView?.findViewById<View>(R.id.btn3)?.setOnClickListener(listener)

        alignView?.findViewById<View>(R.id.btn4)?.setOnClickListener(listener)

        alignView?.findViewById<View>(R.id.btn5)?.setOnClickListener(listener)

        alignView?.findViewById<View>(R.id.btn6)?.setOnClickListener(listener)
        return alignView
    }

    /**
     * Flips the panel between VISIBLE and GONE, then rebinds row 9 so its icon and colour match;
     * reached from both the row and the panel's own close button.
     */
    private fun toggleMoveView(){
        moveView?.let {
            if (it.visibility == View.VISIBLE) {
                it.visibility = View.GONE
            }else {
                it.visibility = View.VISIBLE
            }
        }
        // Without this refresh, row 9 would keep its old highlight until it was recycled.
        recyclerView.adapter?.notifyItemChanged(9)
    }

    /**
     * Same as toggleMoveView, but for the align panel and row 10.
     */
    private fun toggleAlignView(){

        alignView?.let {
            if (it.visibility == View.VISIBLE) {
                it.visibility = View.GONE
            }else {
                it.visibility = View.VISIBLE
            }
        }

        recyclerView.adapter?.notifyItemChanged(10)
    }

    /**
     * Only redraws row 4 from LabelView.multiply_select_mode and posts nothing, so code that
     * changes the flag elsewhere can bring the icon in line.
     */
    fun setMultiplySelectMode(){
        recyclerView.adapter?.notifyItemChanged(4)
    }

    /**
     * Changes the lock state and icon without posting an event; only the row-8 tap posts
     * LabelBoardEvent 11.
     */
    fun setLocked(locked: Boolean) {
        this.locked = locked
        recyclerView.adapter?.notifyItemChanged(8)
    }

    /**
     * One (string, icon) pair per row. The touch handler's positions and the special cases in
     * onBindViewHolder depend on this order.
     */
    inner class MyAdapter:RecyclerView.Adapter<MyHolder>() {
        /**
         * Entry 4 and entry 8 are only the unselected and unlocked looks; onBindViewHolder chooses
         * the actual look from state.
         */
        private val data = arrayListOf(
            Pair(R.string.print_tools_delete, R.drawable.print_ic_delete_black),
            Pair(R.string.print_tools_zoom_out, R.drawable.print_ic_zoom_down),
            Pair(R.string.print_tools_zoom_in, R.drawable.print_ic_zoom_up),
            Pair(R.string.print_tools_rotate, R.drawable.print_ic_rotation2),
            Pair(R.string.print_tools_select_single, R.drawable.print_ic_select_single),
            Pair(R.string.print_tools_undo, R.drawable.print_ic_undo),
            Pair(R.string.print_tools_redo, R.drawable.print_ic_redo),
            Pair(R.string.print_tools_copy, R.drawable.print_ic_copy),
            Pair(R.string.print_tools_lock, R.drawable.print_ic_lock),
            Pair(R.string.print_tools_move, R.drawable.print_ic_move),
            Pair(R.string.print_tools_align, R.drawable.print_ic_align)
        )

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            val textView = DrawableTextView(parent.context)
            textView.setTextColor(Color.BLACK)
            textView.textSize = 12f
            textView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            // 30 dp converted to pixels. It sets the icon size, and the cell width is 1.9 times
            // it; at density 2.0 that gives 60 px icons in 114 px cells.
            val padding:Float = 30 * parent.context.resources.displayMetrics.density

            textView.setCompoundDrawablesSize((padding).toInt())
            textView.setBackgroundResource(R.drawable.button_bg_white)
            textView.setSingleLine()
            textView.gravity = Gravity.CENTER
            textView.width = (padding * 1.9f).toInt()
            textView.isClickable = true
            return MyHolder(textView)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Rows 4 and 8 swap icon, label and colour with their state. Rows 9 and 10 swap only icon
         * and colour and keep their label. Every other row binds straight from data.
         */
        override fun onBindViewHolder(holder: MyHolder, position: Int) {

            when(position) {
                4 -> {
                    // Every branch sets the text colour because a recycled holder may still carry
                    // the primary colour of a highlighted row.
                    if (LabelView.multiply_select_mode) {
                        holder.textView.setCompoundDrawables(top = R.drawable.print_ic_multi_selected)
                        holder.textView.setText(R.string.print_tools_select_multiply)
                        holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    } else {
                        holder.textView.setCompoundDrawables(top = R.drawable.print_ic_select_single)
                        holder.textView.setText(R.string.print_tools_select_single)
                        holder.textView.setTextColor(Color.BLACK)
                    }
                }
                8 -> {
                    if (locked) {
                        holder.textView.setCompoundDrawables(top = R.drawable.print_ic_locked)
                        holder.textView.setText(R.string.print_tools_unlock)
                        holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    }else {
                        holder.textView.setCompoundDrawables(top = R.drawable.print_ic_lock)
                        holder.textView.setText(R.string.print_tools_lock)
                        holder.textView.setTextColor(Color.BLACK)
                    }

                }
                9 -> {
                    // isVisible is true only for VISIBLE, so a GONE panel shows the plain icon.
                    if (moveView?.isVisible == true) {
                        holder.textView.setCompoundDrawables(top = R.drawable.print_ic_move_pressed)
                        holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    }else {
                        holder.textView.setCompoundDrawables(top = R.drawable.print_ic_move)
                        holder.textView.setTextColor(Color.BLACK)
                    }
                    holder.textView.setText(data[position].first)
                }
                10 -> {
                    if (alignView?.isVisible == true) {
                        holder.textView.setCompoundDrawables(top = R.drawable.print_ic_align_pressed)
                        holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    }else {
                        holder.textView.setCompoundDrawables(top = R.drawable.print_ic_align)
                        holder.textView.setTextColor(Color.BLACK)
                    }
                    holder.textView.setText(data[position].first)
                }

                else -> {
                    holder.textView.setCompoundDrawables(top = data[position].second)
                    holder.textView.setText(data[position].first)
                    holder.textView.setTextColor(Color.BLACK)
                }
            }
        }
    }

    /**
     * Exposes the cell as a DrawableTextView so onBindViewHolder can change its top icon, text and
     * colour.
     */
    inner class MyHolder(val textView: DrawableTextView): RecyclerView.ViewHolder(textView)
}
