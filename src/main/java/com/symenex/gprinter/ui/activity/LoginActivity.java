/*
 * Hosts the login screen bound to LoginViewModel and shows a toast on start when there is no
 * network. onActivityResult forwards results with request code 11101 to the Tencent SDK, using the
 * view model's QQ login listener. It closes the screen when the view model's register request
 * returns and AppRepository reports a logged-in user.
 */
package com.symenex.gprinter.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.ui.viewmodel.LoginViewModel;
import com.tencent.tauth.Tencent;

import app.util.NetworkUtils;

import app.databinding.LoginBinding;

import app.config.AppRepository;

import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class LoginActivity extends BaseActivity<LoginBinding, LoginViewModel> {
    private final String TAG = "ZYW";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        super.initData();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            KLog.i(this.TAG, "请先连接网络");
            ToastUtils.showShort(getString(R.string.no_network), new Object[0]);
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK reports the login outcome to the listener only when the result is forwarded
        // here.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this.viewModel.getQqLoginListener());
        }
        // A register result without a logged-in user keeps the login screen open.
        if (requestCode == this.viewModel.getREQUEST_CODE_REGISTER() && AppRepository.INSTANCE.isLoggedIn()) {
            KLog.i(this.TAG, "LoginActivity.onActivityResult.REQUEST_CODE_REGISTER");
            finish();
        }
    }
}
