/*
 * Supplies the list of shape and image tools, pairing each drawable in imgs with the string at the
 * same index in strs. Each row is inflated once. Its icon and label views are cached in a Holder
 * stored as the view's tag, so a recycled view reuses that Holder and only the image and text are
 * reset.
 */
package com.symenex.print.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.symenex.print.R

class ImageTypeAdapter : BaseAdapter() {
    /**
     * Icons are matched to strs by index, so reordering one array without the other gives tools
     * the wrong labels.
     */
    private val imgs = intArrayOf(
        R.drawable.print_ic_line,
        R.drawable.print_ic_rounded_rectangle,
        R.drawable.print_ic_rectangle,
        R.drawable.print_ic_oval,
        R.drawable.print_ic_round,
        R.drawable.print_ic_logo,
        R.drawable.print_ic_photo,
        R.drawable.print_ic_background,
        R.drawable.print_ic_clear,
    )

    private val strs = intArrayOf(
        R.string.print_shap_line,
        R.string.print_shap_round_rectangle,
        R.string.print_shap_rectangle,
        R.string.print_shap_oval,
        R.string.print_shap_circle,
        R.string.print_icon,
        R.string.print_image,
        R.string.print_image_background,
        R.string.print_image_background_remove,
    )


    /**
     * Uses the shorter array's length so neither index lookup in getView can overflow; with nine
     * entries in each array, the list shows nine items.
     */
    override fun getCount(): Int {
        return if (imgs.size > strs.size) {
            strs.size
        } else imgs.size
    }

    /**
     * Returns the string resource id of the item, not its resolved text.
     */
    override fun getItem(position: Int): Any {
        return strs[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    private inner class Holder {
        var imageView: ImageView? = null
        var textView: TextView? = null
    }

    /**
     * A null convertView means a fresh row, which needs a non-null parent for its context;
     * otherwise the tag set below must already hold a Holder.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var converView = convertView
        val holder: Holder
        if (converView == null) {
            converView = LayoutInflater.from(parent!!.context)
                .inflate(R.layout.print_adapter_image_type, parent, false)
            holder = Holder()
            holder.imageView = converView.findViewById<ImageView>(R.id.icon)
            holder.textView = converView.findViewById(R.id.button_text)
            converView.tag = holder
        } else holder = converView.tag as Holder

        holder.textView!!.setText(strs[position])
        if (holder.imageView != null) holder.imageView?.setImageResource(imgs[position])

        return converView!!
    }
}
