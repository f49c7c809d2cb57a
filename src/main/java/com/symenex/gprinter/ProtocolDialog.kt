/*
 * Shows a modal agreement prompt whose description includes the app name. It saves the user's
 * accept or decline choice to Repo.sp.agreeProtocol and reports it to an optional listener. Two
 * link views open the protocol pages in WebViewActivity without closing the prompt. All wiring
 * happens in init, so the dialog is ready once constructed.
 */
package com.symenex.gprinter

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.symenex.gprinter.repo.Repo
import com.symenex.gprinter.ui.activity.WebViewActivity

class ProtocolDialog
(context: Context, private val protocolAgreementListener: ProtocolAgreementListener?) :
    AlertDialog(context),
    View.OnClickListener {
    private val tvProtocolDescription: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_protocol, null, false)
        tvProtocolDescription = view.findViewById(R.id.protocol_description)
        view.findViewById<View>(R.id.disagree).setOnClickListener(this)
        view.findViewById<View>(R.id.agree).setOnClickListener(this)
        view.findViewById<View>(R.id.privacy_protocol).setOnClickListener(this)
        view.findViewById<View>(R.id.user_protocol).setOnClickListener(this)

        // Touches outside the dialog do not cancel it, so a choice is expected through the agree
        // or disagree buttons.
        setCanceledOnTouchOutside(false)
        val protocol = context.getString(R.string.print_protocol_description)
        // The description string is a format template, and the app name fills its placeholder.
        val text = String.format(protocol, context.getString(R.string.app_name))
        tvProtocolDescription.text = text
        setView(view)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.agree -> {
                // The preference is written before the listener runs, so a listener that reads
                // Repo.sp sees the new value.
                Repo.sp.agreeProtocol = true
                protocolAgreementListener?.onProtocolAgreementChanged(true)
                dismiss()
            }
            R.id.disagree -> {
                Repo.sp.agreeProtocol = false
                protocolAgreementListener?.onProtocolAgreementChanged(false)
                dismiss()
            }
            R.id.privacy_protocol -> {
                val context = v.context
                WebViewActivity.start(
                    context,
                    null,
                    "http://protocol.example:8888/static/privacy_protocol.html"
                )
            }
            R.id.user_protocol -> {
                val context = v.context
                WebViewActivity.start(
                    context,
                    null,
                    "http://protocol.example:8888/static/user_protocol.html"
                )
            }
        }
    }

    interface ProtocolAgreementListener {
        fun onProtocolAgreementChanged(agreement: Boolean)
    }
}
