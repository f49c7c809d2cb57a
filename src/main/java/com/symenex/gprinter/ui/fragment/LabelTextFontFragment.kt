/*
 * Font picker for a text label. It shows AppRepository's fonts, sorted by id, in a grid and
 * applies the tapped font to the shared label. A tap on a downloaded font that the label does not
 * already use stores its id in the label, re-posts the label, redraws the grid and posts a
 * LabelBoardEvent. A tap on a font that is neither downloaded nor downloading starts a download.
 * ProgressConsumer, the doOnComplete block and ErrorConsumer write the download state into the
 * Font object and redraw it through FontAdapter.
 */
package com.symenex.gprinter.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import app.databinding.BaseLabelEditBinding
import com.bumptech.glide.Glide
import com.symenex.gprinter.entity.Font
import com.symenex.gprinter.entity.LabelText
import com.symenex.gprinter.entity.event.LabelBoardEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.config.AppRepository
import xyz.mxlei.mvvmx.R
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.KLog

/**
 * 标签文字字体设置界面
 */
class LabelTextFontFragment
/**
 * @param label 通过展示的标签实体类
 */
    (label: MutableLiveData<LabelText>) :
    BaseLabelEditFragment<LabelText, BaseLabelEditBinding, LabelTextFontViewModel>(label) {
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): Int {
        // 加载fragment布局
        return 2131492975
    }

    override fun onChanged(value: LabelText) {
        // Pushes every new label value into the layout binding so the bound views follow edits.
        binding.setVariable(8, value)
    }

    // 按字体id排序
    private val fonts: List<Font> = (AppRepository.INSTANCE.fontSet as Set<Font>).sortedBy { it.id }

    private var nowFontPosition = 0
    val adapter = FontAdapter()
    override fun initData() {
        super.initData()
        binding.itemGrid.adapter = adapter
        binding.itemGrid.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l ->
                KLog.i("click $i")
                val item = adapter.getItem(i)
                // Selecting the font the label already has does nothing.
                if (item.isExist) {
                    // 设置为当前字体及同步标签内容
                    if (item.id != label.value?.fontId) {
                        nowFontPosition = i
                        // 设置字体
                        label.value?.fontId = item.id
                        // Changing fontId in place notifies nobody, so the same object is set
                        // again to trigger observers, including onChanged.
                        label.setValue(label.value)
                        adapter.notifyDataSetChanged()
                        RxBus.getDefault().post(LabelBoardEvent(33))
                    }
                } else if (item.downloadProgress == -1) {
                    // 开始下载
                    AppRepository.INSTANCE.downloadFont(item)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(ProgressConsumer(item, this@LabelTextFontFragment))
                        .doOnComplete {
                            // Back to -1 with isExist set, so the next getView shows the font as
                            // selectable.
                            item.downloadProgress = -1
                            item.isExist = true
                            adapter.notifyDataSetChanged()
                        }
                        .doOnError(ErrorConsumer(item, this@LabelTextFontFragment))
                        .subscribe({ }, { })
                }
            }
    }

    // Caches the row's views in the row's tag so recycled rows skip findViewById.
    private inner class Holder(val itemView: View) {
        val textView: TextView = itemView.findViewById(R.id.text)
        val imageView: ImageView = itemView.findViewById(R.id.image)
    }

    inner class FontAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return fonts.size
        }

        override fun getItem(position: Int): Font {
            return fonts[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val item = getItem(position)
            var h: Holder
            // A new row is inflated only when there is no recycled view to reuse.
            if (convertView == null) {
                val v = LayoutInflater.from(parent!!.context).inflate(2131493006, parent, false)
                h = Holder(v)
                v.tag = h
            } else {
                h = convertView.tag as Holder
            }
            // The font the label currently uses gets the highlighted background and no overlay.
            if (label.value != null && item.id == label.getValue()?.fontId) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    h.itemView.foreground = null
                }
                h.itemView.setBackgroundResource(2131230863)
            } else {
                h.itemView.setBackgroundResource(2131230859)
                // View.setForeground exists only from API 23. Undownloaded fonts get an overlay
                // drawable there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (item.isExist) {
                        h.itemView.foreground = null
                    } else {
                        h.itemView.foreground =
                            ResourcesCompat.getDrawable(resources, 2131230841, null)
                    }
                }
            }
            // A downloaded font shows its preview image, or its name when previewUrl is empty.
            if (item.isExist) {
                if (item.previewUrl.length == 0) {
                    h.textView.visibility = View.VISIBLE
                    h.imageView.visibility = View.GONE
                    h.textView.text = item.name
                } else {
                    h.textView.visibility = View.GONE
                    h.imageView.visibility = View.VISIBLE
                    Glide.with(h.itemView).load(item.previewUrl).into(h.imageView)
                }
            } else if (item.downloadProgress <= 0) {
                // Font id 1 shows a fixed string resource instead of a preview image.
                if (item.id == 1) {
                    h.textView.visibility = View.VISIBLE
                    h.imageView.visibility = View.GONE
                    h.textView.setText(2131821015)
                } else {
                    h.textView.visibility = View.GONE
                    h.imageView.visibility = View.VISIBLE
                    Glide.with(h.itemView).load(item.previewUrl).into(h.imageView)
                }
            } else {
                // A font being downloaded shows its percentage, for example 42 becomes "42%".
                h.textView.visibility = View.VISIBLE
                h.imageView.visibility = View.GONE
                h.textView.text = item.downloadProgress.toString() + "%"
            }
            return h.itemView
        }
    }
}
