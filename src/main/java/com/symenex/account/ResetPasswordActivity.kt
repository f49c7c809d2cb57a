/*
 * Hosts the reset-password screen, supplying its layout and binding ResetPasswordViewModel to the
 * layout's viewmodel variable.
 */
package com.symenex.account

import android.os.Bundle
import com.symenex.account.databinding.AccountActivityResetPasswordBinding
import com.symenex.base.base.BaseActivity

class ResetPasswordActivity :
    BaseActivity<AccountActivityResetPasswordBinding, ResetPasswordViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.account_activity_reset_password

    override fun initVariableId() = BR.viewmodel

}
