/*
 * Backs a list or grid of image filter choices. Each localised name from the print_image_filters
 * string array is paired with the preview drawable at the same position. The row count follows the
 * string array, and the drawable resource id doubles as the item id, which getView hands to Glide
 * to load the preview. Rows are recycled through a Holder kept in each view's tag.
 */
package com.symenex.print.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.symenex.print.R

class ImageFilterAdapter(val context: Context) : BaseAdapter() {
    private val names: Array<String> = context.resources.getStringArray(R.array.print_image_filters)
    /**
     * The order must match the string array entries, because position i shows names[i] beside
     * drawables[i].
     */
    private val drawables = intArrayOf(
        R.drawable.print_ic_origin,
        R.drawable.print_ic_grayscale,
        R.drawable.print_ic_color_invert,
        R.drawable.print_ic_threshold_edge,
        R.drawable.print_ic_sketch,
        R.drawable.print_ic_cartoon,
        R.drawable.print_ic_vignette,
        R.drawable.print_ic_swirl,
        R.drawable.print_ic_emboss,
        R.drawable.print_ic_half_toon
    )

    override fun getCount(): Int {
        return names.size
    }

    override fun getItem(position: Int): String {
        return names[position]
    }

    override fun getItemId(position: Int): Long {
        // Names beyond the ten drawables fall back to the first one, so a name at position 10
        // shows print_ic_origin.
        return if (position < drawables.size) drawables[position].toLong() else drawables[0].toLong()
    }

    private inner class Holder {
        var imageView: ImageView? = null
        var textView: TextView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: Holder
        if (convertView == null) {
            holder = Holder()
            view = LayoutInflater.from(context).inflate(R.layout.print_widget_image_filter, parent,false)
            holder.imageView = view.findViewById(R.id.image)
            holder.textView = view.findViewById(R.id.text)
            // Storing the Holder in the tag lets a recycled convertView skip the findViewById
            // lookups.
            view.tag = holder
        } else {
            holder = convertView.tag as Holder
            view = convertView
        }
        // The item id is turned back into an Int resource id so Glide loads it as a drawable
        // resource.
        Glide.with(context).load(getItemId(position).toInt()).into(holder.imageView!!)
        holder.textView!!.text = getItem(position)
        return view
    }
}
