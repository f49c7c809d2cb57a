/*
 * A bottom-anchored dialog that shows the bound Excel file's name and offers an unbind action and
 * a tap action on the name, both given as constructor callbacks. onCreateView inflates the
 * data-binding layout and keeps the binding. onViewCreated wires the buttons, and onStart fills in
 * the name and styles the window. The binding must exist before the later steps run; otherwise
 * their safe calls quietly do nothing.
 */
package com.symenex.print.ui.printer.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.symenex.data.entity.LabelBoard
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogBindExcelBinding
import app.util.ResourceUtils
import com.kongzue.dialogx.dialogs.MessageDialog

class ExcelBindDialogFragment(
    private val unBindListener: () -> Unit,
    private val nameClickListener: () -> Unit
) : DialogFragment() {

    /** Used by the system when it recreates the fragment; the callbacks are then no-ops. */
    constructor() : this({}, {})

    /**
     * Stays null until onCreateView assigns it, and every use goes through ?. so nothing touches
     * views that were never inflated.
     */
    private var binding: PrintDialogBindExcelBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil
            .inflate<PrintDialogBindExcelBinding>(
                inflater,
                R.layout.print_dialog_bind_excel,
                container,
                false
            ).apply {
                binding = this
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This sheet closes first, and a separate confirmation dialog asks about unbinding;
        // unBindListener runs only from that dialog's OK button.
        binding?.cancel?.setOnClickListener {
            dismiss()

            MessageDialog.show(
                R.string.print_excel_unbind,
                R.string.print_excel_unbind_tips,
                android.R.string.ok,
                android.R.string.cancel
            ).apply {
                setOkButtonClickListener { _, _ ->
                    unBindListener.invoke()
                    false
                }
            }
        }

        binding?.name?.setOnClickListener { nameClickListener.invoke() }
    }

    override fun onStart() {
        super.onStart()
        // This is set in onStart rather than onViewCreated, so the name is re-read from
        // LabelBoard.excel every time the dialog becomes visible.
        binding?.name?.text =
            getString(R.string.print_excel_file_name) + LabelBoard.excel?.name
        // The window is null when the fragment has no dialog, and then all styling is skipped.
        val window: Window? = dialog?.window
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialogAnimation)
            window.setBackgroundDrawableResource(R.drawable.bg_white_radius_8dp_top)
            val layoutParams: LayoutParams = window.attributes
            // Full screen width, bottom gravity and y 0 make the sheet sit flush against the
            // bottom edge; writing attributes back is what applies the changed params.
            layoutParams.width = ResourceUtils.getScreenWidth(context)
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.y = 0
            window.attributes = layoutParams
        }
    }
}
