/*
 * Shows a full-width dialog with a progress bar and a percentage label, which callers update
 * during a download.
 */
package com.symenex.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.symenex.setting.databinding.SettingDialogDownloadBinding

/**
 * 下载字体界面
 */
class DownloadProgressDialog : DialogFragment() {

    private lateinit var binding: SettingDialogDownloadBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingDialogDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Can only be called after `onCreateView` has assigned `binding`. Before that, the lateinit
     * field throws. The label shows the raw value with a percent sign, for example 42 becomes
     * "42%".
     */
    fun setProgress(progress: Int) {
        binding.progress.progress = progress
        binding.progressText.text = "${progress}%"
    }

    /**
     * The width is set in `onStart` because the dialog's window exists by then. Writing the
     * changed attributes back is what applies `MATCH_PARENT`.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                val background = attributes
                background.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes = background
            }
        }
    }
}
