/*
 * Lists the available fonts and lets the user pick the default font or download a missing one.
 * `defaultFontId` is read from the saved settings and bound to every row, so rows can show which
 * font is selected. Tapping a font that exists saves its id. Tapping one that doesn't asks for
 * confirmation, downloads it behind a progress dialog that can't be cancelled, and then reloads
 * the list.
 */
package com.symenex.setting

import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentActivity
import com.symenex.base.util.getActivity
import com.symenex.data.DataRepository
import com.symenex.gprinter.entity.Font
import com.kongzue.dialogx.dialogs.MessageDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import me.tatarka.bindingcollectionadapter2.ItemBinding
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.binding.BindingCommand
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.ToastUtils

class FontViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Read once from the saved settings when the view model is built. After that, it changes only
     * when a font is chosen.
     */
    var defaultFontId = ObservableInt(DataRepository.settingParam.defaultFontId)
    private val itemClickListener = object : BindingCommand<Font> {
        override fun call(v: View, font: Font) {
            if (font.isExist) {
                KLog.d("选择字体：" + font.nameCn)
                // The observable is updated first so the rows redraw at once, and then the same id
                // is written to the settings and saved.
                defaultFontId.set(font.id)
                DataRepository.settingParam.defaultFontId = font.id
                DataRepository.saveSettingParam()
            } else {
                MessageDialog.show(
                    "是否下载此字体",
                    "", "是", "否"
                ).setOkButtonClickListener { _, v ->
                    val dialog = DownloadProgressDialog()
                    // The file name is the last path segment of the download URL, so
                    // ".../fonts/a.ttf" is saved as "a.ttf" in the app's external "font" folder.
                    val file = File(v.context.getExternalFilesDir("font"), font.downUrl.substringAfterLast("/"))
                    // `localUrl` is set to the target path before the download starts.
                    font.localUrl = file.absolutePath
                    dialog.isCancelable = false
                    dialog.show(
                        (v.context.getActivity() as FragmentActivity).supportFragmentManager,
                        "DownloadProgressDialog"
                    )

                    addSubscribe(DataRepository.download(font.downUrl, file.absolutePath)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // Each emitted value is multiplied by 100 and truncated, so 0.375
                            // shows as 37%.
                            dialog.setProgress((it*100).toInt())
                        }
                        .doOnError {
                            dialog.dismiss()
                            ToastUtils.showShort("下载失败")
                        }
                        .doOnComplete {
                            ToastUtils.showShort("下载完成")
                            dialog.dismiss()
                            // The list is reloaded after completion so the downloaded font now
                            // counts as existing.
                            refreshLocalFont()
                        }
                        .subscribe({}, {}))
                    false
                }
            }
        }

    }
    val items = ObservableArrayList<Font>()
    /**
     * Each row inflates `setting_list_item_font` with the font as `item`, and gets the shared
     * click command and selected-id observable as extras.
     */
    val itemBinding = ItemBinding.of<Font>(BR.item, R.layout.setting_list_item_font)
        .bindExtra(BR.itemClickListener, itemClickListener)
        .bindExtra(BR.defaultFontId, defaultFontId)

    override fun onCreate() {
        super.onCreate()
        refreshLocalFont()
    }

    /**
     * 查询本地所有字体
     */
    private fun refreshLocalFont() {
        // The list is emptied first, so a reload after a download does not duplicate entries. It
        // stays empty until the query returns.
        items.clear()
        addSubscribe(
            DataRepository.getFonts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    KLog.d("获取${it.size}个字体")
                    items.addAll(it)
                }
        )
    }
}
