/*
 * Lists public label templates. Each LabelPublic's content JSON is parsed as a LabelBoard, and its
 * preview URL, name and size, plus the entry's hot count and creator id, are copied into an Item
 * row. dataList holds these rows and labelBoards holds the source entries at the same indexes.
 * Assigning labelBoards replaces both lists, addLabelBoards appends to both, and removeAt drops
 * the same index from both. Binding fills name, size and lock icon from the Item, and Glide loads
 * the preview image.
 */
package com.symenex.gprinter.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.symenex.gprinter.R
import com.symenex.gprinter.core.json.GsonUtil
import com.symenex.gprinter.databinding.WidgetTemplateItemPublicBinding
import com.symenex.gprinter.entity.LabelBoard
import com.symenex.gprinter.entity.http.response.LabelPublicResponse.LabelPublic

class TemplatePublicAdapter :
    RecyclerView.Adapter<TemplatePublicAdapter.Holder>() {

    inner class Holder(itemView: View, val binding: WidgetTemplateItemPublicBinding?) :
        RecyclerView.ViewHolder(itemView)

    /**
     * Display-only snapshot of one template, built once when entries are parsed so binding does
     * not parse JSON again.
     */
    inner class Item(
        var url: String = "",
        var name: String = "",
        var width: Int = 0,
        var height: Int = 0,
        var hot: Int = 0,
        var createUserId: Long = 1,
    )

    /**
     * Each entry's content is parsed as a LabelBoard JSON. An entry that fails to parse gets no
     * row in dataList and is not kept in labelBoards, so positions in the two lists match.
     */
    var labelBoards: MutableList<LabelPublic> = ArrayList()
        set(value) {
            /**
             * A fresh list is installed first; the labelBoards.add below goes through the getter
             * into this list, so the caller's list is never modified.
             */
            field = ArrayList()
            dataList.clear()
            value.forEach {
                try {
                    val labelBoard = GsonUtil.getGson().fromJson(
                        it.content,
                        LabelBoard::class.java
                    )
                    dataList.add(
                        Item(
                            labelBoard.previewUrl,
                            labelBoard.name,
                            labelBoard.width,
                            labelBoard.height,
                            it.hot,
                            it.createUserId
                        )
                    )
                    // Added only after the row was added, so a parse failure leaves both lists
                    // unchanged.
                    labelBoards.add(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            notifyDataSetChanged()
        }

    /**
     * 登录用户的id
     */
    var loginUserId: Long = -1
    private val dataList = ArrayList<Item>()

    fun addLabelBoards(data: List<LabelPublic>) {
        // Parsed entries are gathered here and appended after the loop, following the same
        // skip-on-failure rule as the setter.
        val added = ArrayList<LabelPublic>()
        data.forEach {
            try {
                val labelBoard = GsonUtil.getGson().fromJson(
                    it.content,
                    LabelBoard::class.java
                )
                dataList.add(
                    Item(
                        labelBoard.previewUrl,
                        labelBoard.name,
                        labelBoard.width,
                        labelBoard.height,
                        it.hot,
                        it.createUserId
                    )
                )
                added.add(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        labelBoards.addAll(added)
        notifyDataSetChanged()
    }

    /**
     * The same index is removed from both lists to keep them aligned; the adapter is not notified
     * here.
     */
    fun removeAt(index: Int) {
        labelBoards.removeAt(index)
        dataList.removeAt(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.widget_template_item_public, parent, false)
        // Every later binding access uses safe calls, so a null binding leaves the row's views
        // unfilled.
        val binding: WidgetTemplateItemPublicBinding? = DataBindingUtil.bind(view)
        return Holder(view, binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemId(position: Int): Long {
        // Returns -1 for a position outside labelBoards.
        return labelBoards.getOrNull(position)?.id ?: -1
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = dataList[position]
        holder.binding?.text1?.text = ( item.name)
        // For example, width 40 and height 30 show "(40*30)".
        holder.binding?.text2?.text = ("(" + item.width + "*" + item.height + ")")
        // The lock shows only for a logged-in user viewing a template someone else created, e.g.
        // loginUserId 5 with createUserId 1.
        if (loginUserId > 0) {
            holder.binding?.imageLock?.isVisible = item.createUserId != loginUserId
        } else {
            holder.binding?.imageLock?.isVisible = false
        }
        holder.binding?.let {
            // Any exception while starting the image load is printed and the row stays bound
            // without it.
            try {
                Glide.with(holder.itemView)
                    .load(item.url)
                    .into(it.image)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
