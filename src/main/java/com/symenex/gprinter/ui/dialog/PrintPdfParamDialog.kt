/*
 * Collects a start page from a spinner and a page width and height from text fields, then on OK
 * closes the dialog and passes all three to listener as integers.
 */
package com.symenex.gprinter.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.symenex.gprinter.R
import com.symenex.gprinter.databinding.DialogPrintPdfParamBinding

/**
 * 打印pdf等文档时所需的配置项
 */
class PrintPdfParamDialog(
    context: Context,
    pageWidth: Int = 60,
    pageHeight: Int = 60,
    private val listener: (Int, Int, Int) -> Unit,
) : AlertDialog(context), AdapterView.OnItemSelectedListener {

    /**
     * Declared above init because property initializers and init blocks run in order, and init
     * uses binding at once.
     */
    private val binding = DataBindingUtil.inflate<DialogPrintPdfParamBinding>(
        LayoutInflater.from(context), R.layout.dialog_print_pdf_param, null, false
    )

    private var printStartPage = 0
    init {

        binding.cancel.setOnClickListener { this.dismiss() }
        binding.ok.setOnClickListener {
            val widthText = binding.width.text.toString().trim()
            // An empty field falls back to its hint text, which is then parsed with toInt; these
            // locals are strings that shadow the constructor's pageWidth and pageHeight.
            val pageWidth = widthText.ifEmpty { binding.width.hint.toString() }

            val heightText = binding.height.text.toString().trim()
            val pageHeight = heightText.ifEmpty { binding.height.hint.toString() }

            this.dismiss()

            // The first argument is the spinner's zero-based item position, not a number read from
            // a text field.
            listener((printStartPage).toInt(), pageWidth.toInt(), pageHeight.toInt())
        }
        binding.spinner.onItemSelectedListener = this

        binding.width.setText(pageWidth.toString())
        binding.height.setText(pageHeight.toString())

        setView(binding.root)
    }


    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Stays 0 until a selection arrives; onNothingSelected keeps the last value.
        printStartPage = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
