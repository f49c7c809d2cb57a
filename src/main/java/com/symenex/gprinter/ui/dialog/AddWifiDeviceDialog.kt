/*
 * Dialog that asks for a Wi-Fi printer's IPv4 address. Tapping OK validates the address, passes it
 * with port 9100 to the listener, then dismisses.
 */
package com.symenex.gprinter.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.symenex.gprinter.R
import xyz.mxlei.mvvmx.utils.ToastUtils

class AddWifiDeviceDialog(context: Context) : AlertDialog(context), View.OnClickListener {

    var edIP: EditText
    private val REG_IP = "((25[0-5]|2[0-4]\\d|[01]?\\d{1,2})\\.){3}(25[0-5]|2[0-4]\\d|[01]?\\d{1,2})".toRegex()
    private var onPosiTiveListener: OnPosiTiveListener? = null

    fun setOnPosiTiveListener(onPosiTiveListener: OnPosiTiveListener?): AddWifiDeviceDialog {
        this.onPosiTiveListener = onPosiTiveListener
        return this
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_device, null)
        edIP = view.findViewById(R.id.edit1)
        view.findViewById<View>(R.id.ok).setOnClickListener(this)
        setView(view)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ok -> {
                // Trims spaces and control characters from both ends before matching.
                val ip = edIP.text.toString().trim { it <= ' ' }
                if (!ip.matches(REG_IP)) {
                    ToastUtils.showShort(R.string.print_prompt_invalid_ip)
                    return
                }
                // The port is always 9100. The dialog closes only after a valid address; invalid
                // input just shows a toast and leaves it open.
                onPosiTiveListener?.onAddWifiDevice(ip, 9100)
                dismiss()
            }
        }
    }


    interface OnPosiTiveListener {
        fun onAddWifiDevice(ip: String, port: Int)
    }
}
