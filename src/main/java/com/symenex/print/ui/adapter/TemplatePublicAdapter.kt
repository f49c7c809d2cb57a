/*
 * Lists public label boards from the server with name, size, hot count and a lock icon. Each
 * entry's content JSON is decoded into a LabelBoard to build a display Item. dataList and
 * labelBoards stay parallel, so a position maps to both. Assigning labelBoards replaces the list,
 * addLabelBoards appends a page, and both redraw.
 */
package com.symenex.print.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.http.response.LabelPublicResponse
import com.symenex.print.R
import com.symenex.print.databinding.PrintWidgetTemplateItemPublicBinding

class TemplatePublicAdapter : RecyclerView.Adapter<TemplatePublicAdapter.Holder>() {

    /**
     * The setter rebuilds dataList from scratch. Entries whose content fails to parse are logged
     * and left out of both dataList and labelBoards, so positions in the two lists match.
     */
    var labelBoards: MutableList<LabelPublicResponse.LabelPublic> = ArrayList()
        set(value) {
            // The setter stores a fresh list and refills it below through the getter, so the
            // caller's list object is not kept and its unparsable entries never reach the field.
            field = ArrayList()
            dataList.clear()
            value.forEach {
                try {
                    val labelBoard = Gson().fromJson(it.content, LabelBoard::class.java)
                    dataList.add(Item(labelBoard.previewUrl, labelBoard.name, labelBoard.width, labelBoard.height, it.hot, it.createUserId))
                    labelBoards.add(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            notifyDataSetChanged()
        }

    // 登录的用户id
    var loginUserId: Long = -1

    private val dataList: MutableList<Item> = ArrayList()

    fun addLabelBoards(data: List<LabelPublicResponse.LabelPublic>) {
        // Parsed entries are collected and appended after the loop, so labelBoards grows by
        // exactly the rows added to dataList.
        val added = ArrayList<LabelPublicResponse.LabelPublic>()
        data.forEach {
            try {
                val labelBoard = Gson().fromJson(it.content, LabelBoard::class.java)
                dataList.add(Item(labelBoard.previewUrl, labelBoard.name, labelBoard.width, labelBoard.height, it.hot, it.createUserId))
                added.add(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        labelBoards.addAll(added)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplatePublicAdapter.Holder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.print_widget_template_item_public, parent, false)
        return Holder(itemView, DataBindingUtil.bind(itemView))
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemId(position: Int): Long {
        // Returns -1 for a position outside labelBoards.
        return labelBoards.getOrNull(position)?.id
                ?: -1
    }

    override fun onBindViewHolder(holder: TemplatePublicAdapter.Holder, position: Int) {
        val item = dataList[position]
        holder.binding?.text1?.text = item.name
        holder.binding?.text2?.text = "(${item.width}*${item.height})"
        holder.binding?.btn1?.buttonTextView?.text = item.hot.toString()
        // A non-positive id, such as the default -1, means no login, and the lock stays hidden.
        // When a user is logged in, rows created by another user show it.
        if (loginUserId > 0) {
            holder.binding?.imageLock?.visibility = if (item.createUserId != loginUserId) View.VISIBLE else View.GONE
        } else {
            holder.binding?.imageLock?.visibility = View.GONE
        }

        try {
            holder.binding?.let {
                // Without a binding nothing is loaded; Glide errors are printed instead of
                // stopping the bind.
                Glide.with(holder.itemView)
                    .load(item.url)
                    .into(it.image)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class Holder(itemView: View, val binding: PrintWidgetTemplateItemPublicBinding?) : RecyclerView.ViewHolder(itemView)

    /**
     * The defaults apply only when an argument is omitted; both builders pass every value from the
     * parsed board and the response entry.
     */
    inner class Item(
            var url: String = "",
            var name: String = "",
            var width: Int = 0,
            var height: Int = 0,
            var hot: Int = 0,
            var createUserId: Long = 1)
}
