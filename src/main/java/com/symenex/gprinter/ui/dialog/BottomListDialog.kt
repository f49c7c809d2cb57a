/*
 * Shows a bottom dialog that lists text items in one of three modes: plain, single-choice with
 * radio icons, or multi-choice with checkboxes and a confirm button. Builder-style setters store
 * the title, items, gravity, mode and selections in fields. The inner Adapter reads those fields
 * on every bind, so a row's look always follows the current state. A touch listener on the
 * RecyclerView handles taps: it updates the selection, redraws the affected rows, then passes the
 * position to the click callback. Setters may run before the dialog is shown, and initView applies
 * the stored title and mode afterwards.
 */
package com.symenex.gprinter.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.symenex.gprinter.R
import com.symenex.gprinter.base.BaseBottomDialog
import com.symenex.gprinter.databinding.DialogBottomListBinding

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer

import xyz.mxlei.mvvmx.base.OnRecycleViewItemClickListener

class BottomListDialog : BaseBottomDialog<DialogBottomListBinding>() {

    companion object {
        /**
         * 列表项为普通item
         */
        const val ITEM_MODE_TEXT: Int = 0

        /**
         * 列表项为单选item
         */
        const val ITEM_MODE_SINGLE_SELECT: Int = 1

        /**
         * 列表项为多选item
         */
        const val ITEM_MODE_MULTI_SELECT: Int = 2
    }

    /**
     * Shown in tvTitle only when it is non-empty; a null or empty title hides the title view.
     */
    private var mTitle: CharSequence? = null

    /**
     * 列表项内容
     */
    private var items: List<CharSequence>? = null

    /**
     * 列表项点击
     */
    private var itemClickListener: BiFunction<BottomListDialog, Int, Boolean>? = null

    /**
     * Receives the selection set when the confirm button is pressed, and that button is visible
     * only in multi-select mode.
     */
    private var itemMultiSelectListener: Consumer<Set<Int>>? = null

    /**
     * 列表项文字的对齐方式
     */
    private var itemGravity = Gravity.CENTER_VERTICAL

    /**
     * 列表项模式
     */
    private var itemMode = 0

    /**
     * Position drawn with the selected radio icon in single-select mode; it starts at row 0, so
     * the first row appears selected unless setSingleSelect gives another index.
     */
    private var itemSingleSelection = 0

    /**
     * Positions checked in multi-select mode; being insertion-ordered, it gives the confirm
     * callback positions in the order they were first checked, each one only once.
     */
    private val itemMultiSelection = LinkedHashSet<Int>()

    /**
     * Created in initView; refreshUi checks isAdded so that setters called earlier never touch it
     * before it exists.
     */
    private lateinit var adapter: Adapter

    override fun initLayoutId(): Int {
        return R.layout.dialog_bottom_list
    }

    override fun initView() {
        adapter = Adapter()

        // Passes the field's own set and does not dismiss; closing after confirmation is left to
        // the callback.
        binding.btnOk.setOnClickListener { itemMultiSelectListener?.accept(itemMultiSelection) }

        binding.recyclerview.addOnItemTouchListener(object : OnRecycleViewItemClickListener() {
            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int): Boolean {
                // Tapping a checked multi-select row unchecks it, e.g. {1, 3} and a tap on 3 gives
                // {1}. In single-select mode both the old and the new row are redrawn so the old
                // radio clears; text mode changes nothing here.
                when (itemMode) {
                    ITEM_MODE_MULTI_SELECT -> {
                        if (itemMultiSelection.contains(position)) {
                            itemMultiSelection.remove(position)
                        } else {
                            itemMultiSelection.add(position)
                        }
                        adapter.notifyItemChanged(position)
                    }

                    ITEM_MODE_SINGLE_SELECT -> {
                        val previous = itemSingleSelection
                        itemSingleSelection = position
                        adapter.notifyItemChanged(previous)
                        adapter.notifyItemChanged(position)
                    }
                }

                // A callback returning true keeps the dialog open; false, or no callback at all,
                // closes it, except in multi-select mode, where it stays open so several rows can
                // be toggled.
                if (itemClickListener?.apply(this@BottomListDialog, position) != true) {
                    if (itemMode != ITEM_MODE_MULTI_SELECT) dismiss()
                }
                return true
            }
        })

        binding.recyclerview.adapter = adapter

        if (mTitle.isNullOrEmpty()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = mTitle
        }

        // The confirm button is the only path that delivers a multi-selection, so it is shown just
        // in that mode.
        if (itemMode == ITEM_MODE_MULTI_SELECT) {
            binding.btnOk.visibility = View.VISIBLE
        } else {
            binding.btnOk.visibility = View.GONE
        }

    }

    fun setOnItemClickListener(listener: BiFunction<BottomListDialog, Int, Boolean>): BottomListDialog {
        itemClickListener = listener
        return this
    }

    fun setOnItemMultiSelectedListener(listener: Consumer<Set<Int>>): BottomListDialog {
        itemMultiSelectListener = listener
        return this
    }

    fun setSingleSelect(selectedIndex: Int?): BottomListDialog {
        itemMode = ITEM_MODE_SINGLE_SELECT
        // A null index falls back to row 0, matching the field's default.
        itemSingleSelection = selectedIndex ?: 0
        refreshUi()
        return this
    }

    fun setMultiSelect(selectedPositions: List<Int>): BottomListDialog {
        itemMode = ITEM_MODE_MULTI_SELECT
        // Adds to any positions already held without clearing them, so repeated calls accumulate;
        // duplicates collapse because the field is a set.
        itemMultiSelection.addAll(selectedPositions)
        refreshUi()
        return this
    }

    fun setTitle(title: CharSequence?): BottomListDialog {
        mTitle = title
        refreshUi()
        return this
    }

    fun setItems(items: List<CharSequence>): BottomListDialog {
        this.items = items
        refreshUi()
        return this
    }

    fun setItemGravity(gravity: Int): BottomListDialog {
        itemGravity = gravity
        refreshUi()
        return this
    }

    /**
     * Before the dialog is added, adapter is not yet initialized, so the call is skipped; initView
     * builds the adapter from the stored fields anyway.
     */
    private fun refreshUi() {
        if (isAdded) {
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Looks up the row's text, mode icon and container once so that each bind reuses them.
     */
    private inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.text)

        val radioImage: ImageView = itemView.findViewById(R.id.icon)

        val viewParent: LinearLayout = itemView.findViewById(R.id.layout_item)

    }


    private inner class Adapter : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_bootom_item, parent, false)
            return ViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            // Zero rows while items is null, so onBindViewHolder's non-null assertion is never
            // reached in that case.
            return items?.size ?: 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val text = items!![position]
            holder.textView.text = text
            // The icon is set on every bind because a recycled row keeps the previous row's image
            // and visibility.
            when (itemMode) {
                ITEM_MODE_TEXT -> {
                    holder.radioImage.visibility = View.GONE
                }

                ITEM_MODE_SINGLE_SELECT -> {
                    holder.radioImage.visibility = View.VISIBLE
                    if (itemSingleSelection == position) {
                        holder.radioImage.setImageResource(R.drawable.ic_radio_button_select)
                    } else {
                        holder.radioImage.setImageResource(R.drawable.ic_radio_button_unselect)
                    }
                }

                ITEM_MODE_MULTI_SELECT -> {
                    holder.radioImage.visibility = View.VISIBLE
                    if (itemMultiSelection.contains(position)) {
                        holder.radioImage.setImageResource(R.drawable.ic_checkbox_checked)
                    } else {
                        holder.radioImage.setImageResource(R.drawable.ic_checkbox_unchecked)
                    }
                }
            }

            // Applied to the row container on every bind, so setItemGravity reaches all rows
            // through refreshUi.
            holder.viewParent.gravity = itemGravity
        }
    }

}
