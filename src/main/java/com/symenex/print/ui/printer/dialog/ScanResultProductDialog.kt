/*
 * Shows a scanned product in a two-column grid and hands it back on OK. The product property reads
 * and writes the adapter's product directly, so the grid and the callback share one value. OK
 * dismisses first, then invokes callback with that product, which may be null.
 */
package com.symenex.print.ui.printer.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symenex.data.entity.db.Product
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogScanResultProductBinding
import com.symenex.print.ui.adapter.ScanResultAdapter

class ScanResultProductDialog(context: Context) : AlertDialog(context) {

    private lateinit var binding: PrintDialogScanResultProductBinding
    var product: Product?
        get() = adapter.product
        set(value) {
            adapter.product = value
        }
    var callback: ((Product?)->Unit)? = null
    /**
     * Declared after product, but product reaches it only through its accessors, which run after
     * construction.
     */
    private val adapter = ScanResultAdapter()

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.print_dialog_scan_result_product, null, false)
        binding.recycleView.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.recycleView.adapter = adapter
        binding.btnOk.setOnClickListener {
            dismiss()
            callback?.invoke(product)
        }
        setView(binding.root)
    }

}
