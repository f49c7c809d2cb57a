/*
 * Shows locally stored label boards as selectable preview cards. addLabelBoards decodes each
 * entity's JSON into a LabelBoard and fills two parallel lists, data for display and
 * labelBoardList for the entities, so one position indexes both. Selection is a set of adapter
 * positions that binding reads to show the selected marker. Previews load through Glide from a
 * remote URL or from a local file.
 */
package com.symenex.print.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.MediaStoreSignature
import com.google.gson.Gson
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.db.LabelBoardEntity
import com.symenex.print.R
import com.symenex.print.databinding.PrintWidgetTemplateItemBinding
import java.io.File

class TemplateLocalAdapter : RecyclerView.Adapter<TemplateLocalAdapter.Holder>() {

    /**
     * Display rows built from the parsed JSON; the row at index i belongs to labelBoardList[i].
     */
    private val data: MutableList<Item> = ArrayList()
    private val labelBoardList: MutableList<LabelBoardEntity> = ArrayList()
    /**
     * Holds adapter positions, not entity ids, and LinkedHashSet keeps them in the order they were
     * selected. Assigning a new set redraws every row.
     */
    var selectedItemPosition: MutableSet<Int> = LinkedHashSet()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * MIME type for the jpg extension, used only in the Glide signature for local files.
     */
    private val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg")

    fun addLabelBoards(data: List<LabelBoardEntity?>?) {
        data?.forEach {
            if (it != null) {
                try {
                    // An entity goes into both lists only if its JSON is non-empty and parses, so
                    // a skipped entity never shifts positions between them.
                    if (!TextUtils.isEmpty(it.json)) {
                        val labelBoard = Gson().fromJson(it.json, LabelBoard::class.java)
                        this.data.add(Item(it.id, labelBoard.previewUrl, labelBoard.name, labelBoard.width, labelBoard.height))
                        labelBoardList.add(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        notifyDataSetChanged()
    }

    fun clearLabelBoards() {
        labelBoardList.clear()
        data.clear()
    }

    fun removeLabelBoard(labelBoardEntity: LabelBoardEntity) {
        labelBoardList.remove(labelBoardEntity)
        data.forEachIndexed { index, item ->
            if (item.id == labelBoardEntity.id) {
                data.removeAt(index)
                // Returning right after removeAt ends iteration over the list that was just
                // changed, and removes only the first row with that id.
                return
            }
        }
    }

    fun getLabelBoards(): List<LabelBoardEntity> {
        return labelBoardList
    }

    fun getItem(position: Int): LabelBoardEntity {
        return labelBoardList[position]
    }

    override fun getItemId(position: Int): Long {
        return labelBoardList[position].id.toLong()
    }

    fun select(position: Int, select: Boolean) {
        if (select) {
            selectedItemPosition.add(position)
        } else {
            selectedItemPosition.remove(position)
        }
        notifyDataSetChanged()
    }

    fun selectAll() {
        val count = itemCount
        for (position in 0 until count) {
            // Each call redraws the list, so selecting n rows triggers n full refreshes.
            select(position, true)
        }
    }

    fun isSelect(position: Int): Boolean {
        return selectedItemPosition.contains(position)
    }

    fun selectNone() {
        selectedItemPosition.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateLocalAdapter.Holder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.print_widget_template_item, parent, false)
        return Holder(itemView, DataBindingUtil.bind(itemView))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: TemplateLocalAdapter.Holder, position: Int) {
        try {
            val item = data[position]
            holder.binding?.text1?.text = item.name
            // Width 40 and height 30 give "(40*30)"; a null dimension is printed as null.
            holder.binding?.text2?.text = "(${item.width}*${item.height})"

            if (selectedItemPosition.contains(position)) {
                holder.binding?.selected?.visibility = View.VISIBLE
            } else {
                holder.binding?.selected?.visibility = View.INVISIBLE
            }

            val url = item.url
            if (url != null) {
                // The "http" prefix also matches https, and any other value is treated as a file
                // path.
                if (url.startsWith("oss://") || url.startsWith("http")) {
                    Glide.with(holder.itemView)
                            .load(url)
                            .into(holder.binding!!.image)
                } else {
                    // local file: the signature makes Glide reload once the file changes
                    val file = File(url)
                    if (file.exists() && holder.binding != null) {
                        Glide.with(holder.itemView)
                                .load(url)
                                .signature(MediaStoreSignature(mimeType, file.lastModified(), 0))
                                .into(holder.binding.image)
                    } else {
                        // A missing file clears the image, so a recycled holder does not keep the
                        // previous row's preview.
                        holder.binding?.image?.setImageBitmap(null)
                    }
                }
            }

            // Covers the null case that the branch above skips, so rows without a preview show no
            // image.
            if (item.url.isNullOrEmpty()) {
                holder.binding?.image?.setImageBitmap(null)
            }

        } catch (e: Exception) {
            // A binding error is printed, and the row keeps whatever was bound before it instead
            // of crashing the list.
            e.printStackTrace()
        }
    }

    inner class Holder(itemView: View, val binding: PrintWidgetTemplateItemBinding?) : RecyclerView.ViewHolder(itemView)

    inner class Item(
            var id: Int = 1,
            var url: String?,
            var name: String?,
            var width: Int?,
            var height: Int?)
}
