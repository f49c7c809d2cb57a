/*
 * Feeds a ListView-style widget with one centered black TextView per category, showing nameCn and
 * painting the row at selectedIndex with the highlight color. Views are recycled through
 * convertView, which stores the view itself in its tag.
 */
package label.ui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.symenex.gprinter.R
import com.symenex.gprinter.entity.http.response.LabelCategoryResponse

class LabelCategoryAdapter : BaseAdapter() {

    /**
     * A null list acts as empty because getCount returns 0, so getItem's !! is not reached through
     * getView.
     */
    var categories: List<LabelCategoryResponse.LabelCategory>? = null

    override fun getCount() = categories?.size ?: 0

    override fun getItem(position: Int): LabelCategoryResponse.LabelCategory {
        return categories!![position]
    }

    override fun getItemId(position: Int): Long = getItem(position).id


    /**
     * Every assignment redraws all rows, even when the value is unchanged.
     */
    var selectedIndex: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val view = if (convertView == null) {
            TextView(parent!!.context).apply {
                setPadding(0, 20, 0, 20)
                gravity = Gravity.CENTER
                textSize = 16F
                setTextColor(Color.BLACK)
                tag = this
            }
        } else {
            convertView.tag as TextView
        }

        view.setBackgroundResource(
                if (selectedIndex == position) R.color.catalinaBlue else android.R.color.white
        )

        val category = getItem(position)
        // Always the Chinese name, whatever the device locale.
        view.text = category.nameCn
        return view
    }
}
