/*
 * Supplies a RecyclerView with one TextView row per category, created in onCreateViewHolder and
 * filled in onBindViewHolder through bindCategory. bindCategory picks the Chinese or the default
 * name from the locale and colors the row at selectedIndex blue with white text. Changing
 * selectedIndex rebinds every row, so the previously selected row loses its highlight.
 */
package label.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceUtils
import com.symenex.gprinter.R
import com.symenex.gprinter.entity.http.response.LabelCategoryResponse

/**
 * 标签分类列表适配器
 */
class LabelCategoryRecyclerAdapter : RecyclerView.Adapter<LabelCategoryRecyclerAdapter.CategoryViewHolder>() {

    /**
     * 分类列表
     */
    var categories: List<LabelCategoryResponse.LabelCategory>? = null

    /**
     * 当前选中分类索引
     */
    var selectedIndex: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * 判断是否为中文环境
     */
    private fun isChineseLocale(context: Context): Boolean {
        val currentLocale = ResourceUtils.getLocale(context)
        // Only Chinese for mainland China counts; other Chinese regions and a null locale get the
        // default name.
        return currentLocale != null && currentLocale.language == "zh"
                && currentLocale.country == "CN"
    }

    /**
     * 绑定分类项数据
     */
    fun bindCategory(holder: CategoryViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates TextView items.
        val textView = holder.itemView as TextView

        // 根据当前语言环境选择显示文本
        val categoryName =
            if (isChineseLocale(textView.context)) {
                // If categories is null the name is null, which clears the row's text.
                categories?.get(position)?.nameCn
            } else {
                categories?.get(position)?.name
            }

        textView.text = categoryName

        if (selectedIndex == position) {
            textView.setBackgroundColor(ContextCompat.getColor(textView.context, R.color.catalinaBlue))
            textView.setTextColor(Color.WHITE)
        } else {
            // Both colors are reset because a recycled holder may still show the selected style.
            textView.setBackgroundColor(Color.TRANSPARENT)
            textView.setTextColor(Color.BLACK)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val textView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            // Converts 10 dp to pixels, so the spacing scales with screen density.
            val padding = ResourceUtils.dpToPx(10F)
            setPadding(0, padding, 0, padding)
            textSize = 16F
            // Full width makes the background color span the whole row.
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return CategoryViewHolder(textView)
    }

    override fun getItemCount(): Int = categories?.size ?: 0

    /**
     * Falls back to 0 when there is no list.
     */
    override fun getItemId(position: Int): Long = categories?.get(position)?.id ?: 0L

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        bindCategory(holder, position)
    }

    /**
     * 分类项ViewHolder
     */
    inner class CategoryViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView)
}
