/*
 * Dialog for editing two spacing numbers with plus and minus buttons that step by 0.1. The first
 * value is floored at 0 and the second at 1. Both values are shown in EditTexts. On OK the dialog
 * dismisses, reparses whatever the fields contain and passes both numbers to the listener.
 */
package com.symenex.print.ui.printer.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.symenex.print.R

@SuppressLint("SetTextI18n")
class TextSpaceDialog(
    context: Context,
    private var value1: Float = 0f,
    private var value2: Float = 1f,
    val listener: ((Float, Float) -> Unit)? = null
) :
    AlertDialog(context) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.print_dialog_text_space, null, false)
        view.findViewById<EditText>(R.id.value1).setText("$value1")
        view.findViewById<EditText>(R.id.value2).setText("$value2")
        view.findViewById<ImageView>(R.id.increase1).setOnClickListener {
            // Repeated float steps can pile up rounding error, and the text shows the raw float.
            value1 += 0.1f
            view.findViewById<EditText>(R.id.value1).setText("$value1")
        }
        view.findViewById<ImageView>(R.id.decrease1).setOnClickListener {
            value1 -= 0.1f
            // Anything under 0.1 snaps to 0. For example, 0.15 - 0.1 = 0.05 becomes 0.
            if (value1 < 0.1f) {
                value1 = 0f
            }
            view.findViewById<EditText>(R.id.value1).setText("$value1")
        }
        view.findViewById<ImageView>(R.id.increase2).setOnClickListener {
            value2 += 0.1f
            view.findViewById<EditText>(R.id.value2).setText("$value2")
        }
        view.findViewById<ImageView>(R.id.decrease2).setOnClickListener {
            value2 -= 0.1f
            // The second value never goes below 1. For example, 1.05 - 0.1 = 0.95 is clamped to 1.
            if (value2 < 1f) {
                value2 = 1f
            }
            view.findViewById<EditText>(R.id.value2).setText("$value2")
        }
        view.findViewById<Button>(R.id.ok).setOnClickListener {
            dismiss()
            // Typed text overrides the stepped values. Empty or non-numeric text makes toFloat
            // throw NumberFormatException after the dialog is already dismissed.
            value1 = view.findViewById<EditText>(R.id.value1).text.toString().trim().toFloat()
            value2 = view.findViewById<EditText>(R.id.value2).text.toString().trim().toFloat()
            listener?.invoke(value1, value2)
        }
        setView(view)
    }
}
