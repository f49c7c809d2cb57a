/*
 * Shows a list of strings in a dialog anchored to the bottom of the screen and reports the tapped
 * row to the caller. The constructor wraps each string in a one-entry map so a SimpleAdapter can
 * bind it to the row's text view, and show() then restyles the window.
 */
package com.symenex.print.ui.printer.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.SimpleAdapter
import com.symenex.print.R

class ListSelectDialog(context: Context, listMenu: List<String>,
                       private val onItemClickListener: AdapterView.OnItemClickListener) :
    AlertDialog(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.print_dialog_list_select, null, false)
        val listView = view.findViewById<ListView>(R.id.list)
        // Rows are added in listMenu order, so the position passed on equals the index into
        // listMenu; an empty list gives an empty dialog.
        val data = ArrayList<Map<String, String>>()
        for (name in listMenu) {
            data.add(mapOf("name" to name))
        }
        listView.adapter = SimpleAdapter(context, data, R.layout.print_adapter_simple_list, arrayOf("name"), intArrayOf(R.id.text))
        listView.setOnItemClickListener { parent, view, position, id ->
            dismiss()
            onItemClickListener.onItemClick(parent, view, position, id)
        }
        setView(view)
    }

    /**
     * Window settings are applied after super.show(): the dialog is stretched to full width at the
     * bottom edge with no vertical offset.
     */
    override fun show() {
        super.show()
        window?.let {
            it.setWindowAnimations(R.style.BottomDialogAnimation)
            it.setBackgroundDrawableResource(R.drawable.bg_white_radius_8dp_top)
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            params.y = 0
            it.attributes = params
        }
    }

}
