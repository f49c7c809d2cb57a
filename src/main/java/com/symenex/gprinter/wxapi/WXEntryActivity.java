package com.symenex.gprinter.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.symenex.gprinter.MainMenuActivity;
import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.http.response.LoginResponse;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AppRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import xyz.mxlei.mvvmx.utils.ToastUtils;

/**
 * WeChat calls back here after the SendAuth request of LoginViewModel.openWechatLogin; the auth
 * code is exchanged for a login, as the scan login does.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WaitDialog.dismiss();
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AppRepository.INSTANCE.loginByCode(((SendAuth.Resp) resp).code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        if (((LoginResponse) it).getCode() == 200) {
                            startActivity(new Intent(getApplicationContext(), MainMenuActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            ToastUtils.showShort(R.string.account_login_fail);
                        }
                    }, e -> {
                        ((Throwable) e).printStackTrace();
                        ToastUtils.showShort(R.string.account_login_fail);
                    });
        }
        finish();
    }
}
