/*
 * Screen that lists printers held by the view model, where a tap connects to a printer and a long
 * press on a TCP entry offers deletion. initData attaches the recycler touch listener before it
 * starts searchDevices. Both gestures cast viewModel.items[position] to Device, so every item in
 * that list is expected to be a Device.
 */
package com.symenex.print.ui.connect

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.prideza.sdk2.ConnectType
import com.prideza.sdk2.Printer
import com.symenex.base.base.BaseActivity
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.common.OnRecycleViewItemClickListener
import com.symenex.print.databinding.PrintActivityConnectBinding
import com.kongzue.dialogx.dialogs.MessageDialog

class ConnectActivity : BaseActivity<PrintActivityConnectBinding, ConnectViewModel>() {
    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.print_activity_connect
    }

    override fun initData() {
        super.initData()
        binding.recyclerView.addOnItemTouchListener(object :
            OnRecycleViewItemClickListener(binding.recyclerView) {
            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                //连接设备
                if (Printer.getConnectedPrinters().isEmpty()) {
                    viewModel.connect(
                        this@ConnectActivity,
                        viewModel.items[position] as Device
                    )
                }
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder, position: Int) {
                //TCP设备长按删除
                if ((viewModel.items[position] as Device).connectType != ConnectType.TCP)
                    return
                // The delete action reads items[position] again when OK is pressed, not when the
                // long press happens.
                MessageDialog.show(
                    R.string.print_prompt_delete_wifi_device,
                    0,
                    R.string.print_delete,
                    android.R.string.cancel
                ).setOkButtonClickListener { _, _ ->
                    viewModel.removeDevice(viewModel.items[position] as Device)
                false }
            }
        })
        // The search starts only after the click handling is attached.
        viewModel.searchDevices(this)
    }

    override fun onDestroy() {
        dismissDialog()
        super.onDestroy()
    }
}
