/*
 * Hosts the password reset screen with its layout bound to ResetPasswordViewModel. On setup it
 * shows a short toast when the device has no network, but the screen still opens.
 */
package com.symenex.gprinter.ui.activity;

import android.os.Bundle;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;

import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel;

import app.databinding.ResetPasswordBinding;

import app.util.NetworkUtils;

import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class ResetPasswordActivity extends BaseActivity<ResetPasswordBinding, ResetPasswordViewModel> {
    private final String TAG = "APP";

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initData() {
        super.initData();
        // Checked only once in initData, so losing the network later brings no new warning.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            KLog.i(this.TAG, "\u8bf7\u5148\u8fde\u63a5\u7f51\u7edc");
            ToastUtils.showShort(getString(2131820784), new Object[0]);
        }
    }


}
