/*
 * Hosts the login screen, registering with WeChat when data is set up. Activity results are routed
 * by request code: QQ login results go to Tencent's SDK with the view model's listener, and a
 * result for the view model's register request closes this screen once a user is logged in.
 */
package com.symenex.account

import android.content.Intent
import android.os.Bundle
import com.symenex.account.databinding.AccountActivityLoginBinding
import com.symenex.base.base.BaseActivity
import com.symenex.data.DataRepository
import com.tencent.tauth.Tencent

class LoginActivity : BaseActivity<AccountActivityLoginBinding, LoginViewModel>() {

    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.account_activity_login
    }

    override fun initData() {
        super.initData()
        viewModel.registerAppToWX(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QQ login request code
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, viewModel.qqLoginListener)
        }
        // If the register flow ended without a login, the login screen stays open.
        if (requestCode == viewModel.request_code_register) {
            if (DataRepository.isUserLogin()) {
                finish()
            }
        }
    }
}
