/*
 * Dialog that asks for the page to start printing from and for the label width and height. OK
 * closes it and passes the spinner position, width and height to the listener, while cancel just
 * closes it.
 */
package com.symenex.print.ui.document

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogPrintPdfParamBinding

class PrintPdfParamDialog(
    context: Context,
    pageWidth: Int = 60,
    pageHeight: Int = 60,
    private val listener: (start: Int, width: Int, height: Int) -> Unit
) : AlertDialog(context), AdapterView.OnItemSelectedListener {

    private var printStartPage = 0
    private val binding: PrintDialogPrintPdfParamBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.print_dialog_print_pdf_param, null, false)

    init {
        binding.cancel.setOnClickListener {
            this@PrintPdfParamDialog.dismiss()
        }
        binding.ok.setOnClickListener {
            // An empty field falls back to its hint text, and text that is not a whole number
            // makes toInt throw.
            val width = binding.width.text.toString().trim().ifEmpty {
                binding.width.hint.toString()
            }
            val height = binding.height.text.toString().trim().ifEmpty {
                binding.height.hint.toString()
            }
            this@PrintPdfParamDialog.dismiss()
            listener(printStartPage, width.toInt(), height.toInt())
        }
        binding.spinner.onItemSelectedListener = this
        binding.width.setText(pageWidth.toString())
        binding.height.setText(pageHeight.toString())
        setView(binding.root)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 makes the caller print from the first page; any other position starts at its
        // current page.
        printStartPage = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
