/*
 * Dialog that collects a network printer's IP address and port, checks both, and passes them to a
 * registered listener. The init block inflates the layout and routes the OK button to onClick.
 * onClick trims both fields, parses the port, and shows a toast for the first check that fails.
 * Only when both pass does it call the listener and dismiss the dialog.
 */
package com.symenex.print.ui.connect

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import com.symenex.print.R

import xyz.mxlei.mvvmx.utils.ToastUtils

class AddWifiDeviceDialog(context: Context) : AlertDialog(context), View.OnClickListener {

    /**
     * matches() checks the whole string for four dot-separated numbers from 0 to 255.
     */
    private val REG_IP = "((25[0-5]|2[0-4]\\d|[01]?\\d{1,2})\\.){3}(25[0-5]|2[0-4]\\d|[01]?\\d{1,2})".toRegex()
    lateinit var edIP: EditText
    lateinit var edPort: EditText
    private var onPosiTiveListener: OnPosiTiveListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.print_dialog_add_device, null)
        edIP = view.findViewById(R.id.edit1);
        edPort = view.findViewById(R.id.edit2);
        view.findViewById<View>(R.id.ok).setOnClickListener(this)
        setView(view);
    }

    /**
     * Returns the dialog itself so the listener can be set in the same expression that creates it.
     */
    fun setOnPosiTiveListener(positiveListener: OnPosiTiveListener?): AddWifiDeviceDialog {
        onPosiTiveListener = positiveListener
        return this
    }

    interface OnPosiTiveListener {
        fun onAddWifiDevice(ip: String?, port: Int)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ok -> {
                // Trimming with it <= ' ' strips spaces and control characters at both ends.
                val ip = edIP.text.toString().trim { it <= ' ' }
                // Falls back to the default raw printing port when the input is not a number
                var port = 9100
                // An empty or non-numeric port such as "abc" keeps 9100, while "0" or "70000"
                // parse and are then rejected by the range check.
                try {
                    port = edPort.text.toString().trim { it <= ' ' }.toInt()
                } catch (_: Exception) {
                }
                val validationIP = REG_IP.matches(ip)
                val validationPort = port in 1..65535
                // The IP is checked first, so when both values are invalid only the IP toast
                // appears.
                if (!validationIP) {
                    ToastUtils.showShort(R.string.print_prompt_invalid_ip)
                    return
                }
                if (!validationPort) {
                    ToastUtils.showShort(
                        String.format(
                            context.getString(R.string.print_prompt_invalid_ip_port),
                            "1",
                            "65535"
                        )
                    )
                    return
                }
                // With no listener set, the dialog still closes and the values are discarded.
                onPosiTiveListener?.onAddWifiDevice(ip, port)
                dismiss()
            }
            else -> {

            }
        }
    }

}
