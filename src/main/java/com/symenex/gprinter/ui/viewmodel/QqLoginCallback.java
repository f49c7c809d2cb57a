/*
 * Receives QQ login results for a LoginViewModel. When a token arrives, it logs the Tencent
 * session out using the application context and passes the token and openId to
 * loginWithQQAccessToken.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.content.Context;

import com.symenex.gprinter.ui.activity.QqLoginListener;
import com.tencent.tauth.Tencent;

public final class QqLoginCallback extends QqLoginListener {

    final LoginViewModel viewModel;
    final Context context;

    @Override
    public void onTokenReceived(final String accessToken, final String openid) {
        Tencent tencent = this.viewModel.getTencent();
        if (tencent != null) {
            tencent.logout(this.context.getApplicationContext());
        }
        this.viewModel.loginWithQQAccessToken(accessToken, openid);
    }

    @Override
    public void onWarning(final int errorCode) {
    }

    QqLoginCallback(final LoginViewModel viewModel, final Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }
}
