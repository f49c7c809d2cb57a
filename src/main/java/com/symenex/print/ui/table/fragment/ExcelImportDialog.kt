/*
 * Shows a confirmation dialog for one file, with its name, a readable size and an importFirst
 * checkbox. OK hands the dialog, the file and the checkbox state to the callback. Cancel only
 * dismisses.
 */
package com.symenex.print.ui.table.fragment

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogExcelImportBinding
import java.io.File

class ExcelImportDialog(context: Context, private val file: File, private val callback: (dialog: Dialog, fl: File, firstRemark: Boolean) -> Unit) : AlertDialog(context) {
    init {
        val binding = DataBindingUtil.inflate<PrintDialogExcelImportBinding>(LayoutInflater.from(context),
                R.layout.print_dialog_excel_import, null, false)
        binding.name.setText(file.name)
        // Files over 1 MiB show megabytes to one decimal, so 1,572,864 bytes gives "1.5m". Smaller
        // files show whole kilobytes, truncated, so 1,500 bytes gives "1k".
        if (file.length() > 1024 * 1024) {
            binding.size.setText(String.format("%.1fm", file.length() / 1024F / 1024F))
        } else {
            binding.size.setText(String.format("%dk", (file.length() / 1024).toInt()))
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        // OK does not dismiss the dialog itself, so the callback gets the dialog and must close
        // it.
        binding.btnOk.setOnClickListener { callback(this, file, binding.importFirst.isChecked) }
        setView(binding.root)
    }
}
