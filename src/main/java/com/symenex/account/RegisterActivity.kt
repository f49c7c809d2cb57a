/*
 * Shows the registration screen bound to RegisterViewModel and turns the agreement sentence into
 * text with two tappable titles. The sentence is formatted from string resources. Then the first
 * and the last 《…》 ranges each get an underline, a blue color and a click handler that opens
 * WebViewActivity on a protocol page.
 */
package com.symenex.account

import com.symenex.setting.WebViewActivity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.symenex.account.databinding.AccountActivityRegisterBinding
import com.symenex.base.base.BaseActivity

class RegisterActivity : BaseActivity<AccountActivityRegisterBinding, RegisterViewModel>() {
    /**
     * Supplies the data-binding variable id under which the view model is bound to the layout.
     */
    override fun initVariableId() = BR.viewmodel

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.account_activity_register

    /**
     * The movement method must be set for ClickableSpan taps to reach onClick; without it the
     * titles would look like links but do nothing.
     */
    override fun initData() {
        super.initData()
        binding!!.protocolAgreeText.movementMethod = LinkMovementMethod.getInstance()
        binding!!.protocolAgreeText.text = clickableSpan
    }

    /**
     * Rebuilt on every read, so each access formats the text again and creates new span objects.
     */
    private val clickableSpan: SpannableString
        get() {
            // The format fills the privacy title first and the user title second, which is the
            // order the index lookups below rely on.
            val source = getString(R.string.account_protocol_agree_privacy_user)
            val protocolStr = String.format(
                source, getString(R.string.account_privacy_protocol),
                getString(R.string.account_user_protocol)
            )
            val spanStr = SpannableString(protocolStr)
            val underlineSpan = UnderlineSpan()
            var beginOne = protocolStr.indexOf("《")
            // Adding 1 includes the closing 》 because setSpan's end is exclusive; if the text has
            // no 《 the start is -1 and setSpan throws.
            var endOne = protocolStr.indexOf("》") + 1
            spanStr.setSpan(underlineSpan, beginOne, endOne, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStr.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(widget.context, null, "http://protocol.example:8888/static/privacy_protocol.html")
                }
            }, beginOne, endOne, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStr.setSpan(
                ForegroundColorSpan(Color.BLUE),
                beginOne,
                endOne,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val userProtocolUnderlineSpan = UnderlineSpan()
            // lastIndexOf picks the second title; if the text holds only one bracketed title, both
            // sets of spans cover the same range.
            beginOne = protocolStr.lastIndexOf("《")
            endOne = protocolStr.lastIndexOf("》") + 1
            spanStr.setSpan(userProtocolUnderlineSpan, beginOne, endOne, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStr.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(widget.context, null, "http://protocol.example:8888/static/user_protocol.html")
                }
            }, beginOne, endOne, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStr.setSpan(
                ForegroundColorSpan(Color.BLUE),
                beginOne,
                endOne,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spanStr
        }
}
