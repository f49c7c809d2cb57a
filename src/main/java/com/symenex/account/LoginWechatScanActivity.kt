/*
 * Shows the WeChat login QR code: it observes qrcodeLiveData from its view model and puts each new
 * bitmap into the qrcode image view, skipping null or recycled bitmaps.
 */
package com.symenex.account

import android.os.Bundle
import com.symenex.account.databinding.AccountActivityLoginWechatScanBinding
import com.symenex.base.base.BaseActivity

class LoginWechatScanActivity : BaseActivity<AccountActivityLoginWechatScanBinding, LoginWechatScanViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.account_activity_login_wechat_scan
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.qrcodeLiveData.observe(this, {
            if (null != it && !it.isRecycled) {
                binding.qrcode.setImageBitmap(it)
            }
        })
    }

}
