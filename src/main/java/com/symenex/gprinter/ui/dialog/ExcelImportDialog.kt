/*
 * Shows a confirmation dialog with a file's name and a rough size, and passes the dialog and the
 * file to the callback when OK is pressed.
 */
package com.symenex.gprinter.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.symenex.gprinter.R
import com.symenex.gprinter.databinding.DialogExcelImportBinding

import java.io.File

class ExcelImportDialog(
    context: Context,
    private val file: File,
    private val callback: (Dialog, File) -> Unit
) : AlertDialog(context) {

    init {
        val binding = DataBindingUtil.inflate<DialogExcelImportBinding>(
            LayoutInflater.from(context), R.layout.dialog_excel_import, null, false
        )

        binding.name.setText(file.name)
        // Sizes above 1 MiB show one decimal in megabytes, e.g. 1,572,864 bytes gives 1.5m;
        // smaller sizes show whole kilobytes truncated down, so 1,500 bytes gives 1k and anything
        // under 1,024 bytes gives 0k.
        if (file.length() > 1024 * 1024){ // 1M
            binding.size.setText(String.format("%.1fm", file.length() / 1024f / 1024f))
        } else {
            binding.size.setText(String.format("%dk", (file.length() / 1024).toInt()))
        }

        binding.btnCancel.setOnClickListener { dismiss() }
        // OK does not dismiss; the callback receives the dialog so it can close it itself.
        binding.btnOk.setOnClickListener { callback(this, file) }

        setView(binding.root)
    }

}
