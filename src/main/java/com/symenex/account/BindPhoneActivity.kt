/*
 * Hosts the phone-binding screen, with BindPhoneViewModel bound to its layout variable viewmodel.
 * In landscape the logo view is hidden once during data setup; in portrait it stays visible.
 */
package com.symenex.account

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.symenex.account.databinding.AccountActivityBindPhoneBinding
import com.symenex.base.base.BaseActivity

class BindPhoneActivity : BaseActivity<AccountActivityBindPhoneBinding, BindPhoneViewModel>() {

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.account_activity_bind_phone
    }

    override fun initData() {
        super.initData()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.logo.visibility = View.GONE
        }
    }
}
