/*
 * Shows downloadable fonts with a preview image and a button whose look and click depend on
 * whether the font file already exists. Rows keep their views in a Holder stored in the view tag.
 * A missing font's button starts a DownLoadManager download whose callback marks the font as
 * existing and redraws the list. The shared downloading flag keeps downloads to one at a time, and
 * defaultFontid picks which downloaded font shows the normal icon.
 */
package com.symenex.setting.adapter

import android.Manifest
import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.symenex.gprinter.entity.Font
import com.symenex.setting.R
import xyz.mxlei.mvvmx.http.DownLoadManager
import xyz.mxlei.mvvmx.http.download.ProgressCallBack
import xyz.mxlei.mvvmx.utils.ToastUtils

class FontAdapter(private val activity: Activity) : BaseAdapter() {

    /**
     * Replacing the list resets defaultFontid to 1, so any other default must be set afterwards
     * through notifyDataSetChanged(Int).
     */
    var fonts: List<Font>? = null
        set(value) {
            field = value
            defaultFontid = 1
        }

    /**
     * 该参数与控制更新按钮与使用按钮的逻辑有关
     */
    var defaultFontid = 0

    /**
     * 要保证同时只能下载一个字体
     */
    var downloading = false

    /**
     * The plain form also resets the default id to 1; call the overload to keep the current id.
     */
    @Deprecated("")
    override fun notifyDataSetChanged() {
        notifyDataSetChanged(1)
    }

    /**
     * The id is stored before the redraw so that getView compares every row against the new value.
     */
    fun notifyDataSetChanged(defaultFontid: Int) {
        this.defaultFontid = defaultFontid
        super.notifyDataSetChanged()
    }

    override fun getCount(): Int = fonts?.size ?: 0

    override fun getItem(position: Int): Font? = fonts?.get(position)

    override fun getItemId(position: Int): Long = fonts?.get(position)?.id?.toLong() ?: 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: Holder
        val view: View
        // A new row inflates the layout and keeps its three views in a Holder set as the tag; a
        // recycled row reads that Holder back.
        if (null == convertView) {
            view = LayoutInflater.from(activity).inflate(R.layout.setting_widget_font_item, parent, false)
            holder = Holder()
            holder.img = view.findViewById(R.id.img)
            holder.button = view.findViewById(R.id.bt_download_font)
            holder.progressBar = view.findViewById(R.id.progress_horizontal)
            view.tag = holder;
        } else {
            view = convertView
            holder = convertView.tag as Holder
        }
        Glide.with(activity).load(getItem(position)?.previewUrl).into(holder.img!!)
        if (getItem(position)?.isExist == true) {
            //如果当前字体在文件夹中存在，则该字体已下载
            if (getItemId(position) == defaultFontid.toLong()) {
                holder.button!!.setBackgroundResource(R.drawable.setting_ic_normal)
            } else {
                holder.button!!.background = null
            }
            holder.button!!.setOnClickListener(null)
        } else {
            holder.button!!.setBackgroundResource(R.drawable.setting_ic_update)
            holder.button!!.setOnClickListener {
                if (downloading) {
                    ToastUtils.showShort(R.string.setting_prompt_exist_downloading)
                    return@setOnClickListener
                }
                if (!checkPermission()) return@setOnClickListener
                val url = getItem(position)?.localUrl!!
                val end = url.length
                if (TextUtils.isEmpty(url)) {
                    return@setOnClickListener
                }
                // localUrl is split at its last slash, so "/fonts/a.ttf" gives "/fonts" and
                // "a.ttf", and both parts go to the ProgressCallBack.
                val endName: Int = url.lastIndexOf("/")
                holder.progressBar!!.visibility = View.VISIBLE
                // This flag is set before the request and cleared in onSuccess and in onError;
                // while it is set, further clicks only show a toast.
                downloading = true
                DownLoadManager.getInstance()
                    .load(getItem(position)?.downUrl, object : ProgressCallBack<Any?>(
                            url.substring(0, endName), url.substring(endName + 1, end)
                        ) {
                        override fun onSuccess(t: Any?) {
                            getItem(position)?.isExist = true
                            // Passing the current default keeps the normal-icon choice while this
                            // row switches to its downloaded look.
                            notifyDataSetChanged(defaultFontid)
                            holder.progressBar!!.visibility = View.GONE
                            downloading = false
                        }

                        override fun progress(progress: Long, total: Long) {
                            // Scales the byte count to a percentage, so 512 of 2048 gives 25.
                            holder.progressBar!!.progress = (progress * 100 / total).toInt()
                        }

                        override fun onError(e: Throwable) {
                            holder.progressBar!!.visibility = View.GONE
                            downloading = false
                        }
                    })
            }
        }
        return view;
    }

    inner class Holder {
        var img: ImageView? = null
        var button: ImageButton? = null
        var progressBar: ProgressBar? = null
    }

    /**
     * On API 23 and later, both storage permissions must already be granted (0 is
     * PERMISSION_GRANTED). Otherwise it requests them with code 86865 and returns false, so the
     * click does nothing until the user taps again.
     */
    private fun checkPermission(): Boolean {
        if (activity == null) return false
        if (Build.VERSION.SDK_INT >= 23) {
            val readPermission = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            val writePermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (readPermission == 0 && writePermission == 0) {
                return true
            } else {
                activity.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 86865)
                return false
            }
        } else {
            return true
        }
    }
}
