/*
 * Shows a single-choice list as a sheet pinned to the bottom of the screen. Items are drawn in a
 * RecyclerView, and a check image marks the row at selectedPosition. Tapping a row only moves that
 * mark. The OK button dismisses the dialog and passes selectedPosition to onItemSelectListener.
 * Callers set title, items, selectedPosition and the listener, then call show(), which restyles
 * the window.
 */
package com.symenex.print.ui.table.preview

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symenex.print.R
import com.symenex.print.common.OnRecycleViewItemClickListener

/**
 * @description 单选列表封装
 */
class ListSelectDialog(context: Context) : AlertDialog(context) {

    /**
     * The initializer assigns the backing field directly and skips this setter. That matters
     * because tvTitle is only assigned later, in init.
     */
    var title: String = ""
        set(value) {
            field = value
            tvTitle.text = value
        }

    /**
     * Every assignment refreshes the whole list. Rows show each item's toString(), so any element
     * type can be displayed.
     */
    var items : List<Any>? = null
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    /**
     * This is a zero-based row index with no range check against items. It defaults to 0, so the
     * first row is marked if the caller sets nothing.
     */
    var selectedPosition = 0

    var onItemSelectListener: ((position: Int) -> Unit)? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvTitle: TextView
    private lateinit var btnOk: View
    /**
     * Property initializers and init blocks run in source order. Declaring adapter here, above
     * init, means it already exists when init hands it to the RecyclerView.
     */
    private val adapter = MyAdapter()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.print_dialog_list_select_bottom, null)
        tvTitle = view.findViewById(R.id.title)
        btnOk = view.findViewById(R.id.btn_ok)
        view.findViewById<View>(R.id.btn_ok).setOnClickListener {
            dismiss()
            // The start value of 0 and tapped positions are never negative. So only a negative
            // value set by the caller suppresses the callback.
            if (selectedPosition >= 0) {
                onItemSelectListener?.invoke(selectedPosition)
            }
        }
        recyclerView = view.findViewById(R.id.recycle_view)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(object : OnRecycleViewItemClickListener(recyclerView) {
            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                selectedPosition = position
                // All rows are rebound, not just the tapped one, so the mark disappears from the
                // previously selected row.
                adapter.notifyDataSetChanged()
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder, position: Int) {

            }
        })
        setView(view)
    }

    /**
     * The window attributes are changed after super.show(). The result is a full-width sheet at
     * the bottom edge with no vertical offset.
     */
    override fun show() {
        super.show()
        val window = this.window
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialogAnimation)
            window.setBackgroundDrawableResource(R.drawable.bg_white_radius_8dp_top)
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            params.y = 0
            window.attributes = params
        }
    }

    inner class MyAdapter : RecyclerView.Adapter<MyHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.print_adapter_list_item, parent, false)
            val textView = view.findViewById<TextView>(R.id.text)
            val imageView = view.findViewById<ImageView>(R.id.image)
            return MyHolder(view, textView, imageView)
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            // The non-null assertion never fails here, because getItemCount returns 0 when items
            // is null and no row gets bound.
            holder.textView.text = items!![position].toString()
            // INVISIBLE rather than GONE keeps the image's space, so the text lines up on every
            // row.
            holder.imageView.visibility = if (selectedPosition == position) View.VISIBLE else View.INVISIBLE
        }
    }

    class MyHolder(itemView: View, val textView: TextView, val imageView: ImageView) : RecyclerView.ViewHolder(itemView)
}
