/*
 * Shows the bound Excel file in a bottom-anchored dialog. Tapping the file name calls
 * nameClickListener, and the cancel button leads to an unbind confirmation. onCreateView inflates
 * the layout, onViewCreated wires both buttons, and onStart fills in the file name and styles the
 * window each time the dialog becomes visible.
 */
package com.symenex.gprinter.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.symenex.gprinter.R
import com.symenex.gprinter.databinding.DialogBindExcelBinding
import com.symenex.gprinter.repo.Repo
import app.util.ResourceUtils
import com.kongzue.dialogx.dialogs.MessageDialog

class ExcelBindDialogFragment(
    private val unBindListener: () -> Unit,
    private val nameClickListener: () -> Unit
) : DialogFragment() {

    /** Used by the system when it recreates the fragment; the callbacks are then no-ops. */
    constructor() : this({}, {})

    /**
     * Set in onCreateView. Every use is null-safe, so nothing runs if no view was created.
     */
    private var binding: DialogBindExcelBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_bind_excel,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet closes first and the confirmation is a separate MessageDialog; unBindListener
        // runs only when its OK button is pressed.
        binding?.cancel?.setOnClickListener {
            dismiss()
            MessageDialog.show(
                R.string.print_excel_unbind,
                R.string.print_excel_unbind_tips,
                android.R.string.ok,
                android.R.string.cancel
            ).setOkButtonClickListener { _, _ ->
                unBindListener()
                false
            }
        }

        binding?.name?.setOnClickListener {
            nameClickListener()
        }
    }

    override fun onStart() {
        super.onStart()
        binding?.name?.let {
            // Only the text after the last slash is shown, so /sdcard/a/list.xlsx appears as
            // list.xlsx after the label.
            it.text = getString(R.string.print_excel_file_name) + Repo.file.bindExcelFile?.substringAfterLast("/")
        }
        // The dialog and its window exist by onStart; the window gets the full screen width and
        // sits flush with the bottom edge.
        dialog?.also {
            val window = it.window
            window?.run {
                setWindowAnimations(R.style.BottomDialogAnimation)
                setBackgroundDrawableResource(R.drawable.bg_white_radius_8dp_top)
                val attributes = attributes
                attributes.width = ResourceUtils.getScreenWidth(this@ExcelBindDialogFragment.context)
                attributes.gravity = Gravity.BOTTOM
                attributes.y = 0
                setAttributes(attributes)
            }
        }
    }
}
