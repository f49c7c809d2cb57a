/*
 * Offers save, save-as and cancel actions in a dialog at the bottom of the screen. All three
 * buttons go to one onClick handler; save and save-as dismiss the dialog and then call the
 * optional SaveTypeListener, while cancel only dismisses. Callers set the listener through the
 * chaining setter and then call showOnBottom.
 */
package com.symenex.print.ui.printer.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.symenex.print.R

class SaveTypeDialog(context: Context) : Dialog(context, R.style.BottomDialogStyle), View.OnClickListener {

    private var listenr: SaveTypeListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.print_dialog_save_type, null, false)
        view.findViewById<View>(R.id.save).setOnClickListener(this)
        view.findViewById<View>(R.id.save_as).setOnClickListener(this)
        view.findViewById<View>(R.id.cancel).setOnClickListener(this)
        setContentView(view)
    }

    /**
     * With no listener set, save and save-as just close the dialog.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.save -> {
                dismiss()
                listenr?.onSave()
            }
            R.id.save_as -> {
                dismiss()
                listenr?.onSaveAs()
            }
            R.id.cancel -> dismiss()
        }
    }

    /**
     * The window is made full width with content height and bottom gravity, with zero decor
     * padding so the view reaches the screen edges. Back or a tap outside closes it.
     */
    fun showOnBottom() {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        show()
    }

    /**
     * Returns this so the setter can be chained before showOnBottom.
     */
    fun setListenr(listen: SaveTypeListener?): SaveTypeDialog {
        listenr = listen
        return this
    }

    interface SaveTypeListener {
        fun onSave()
        fun onSaveAs()
    }

}
