/*
 * Passes each WeChat login response through unchanged. On code 200 it first saves a fresh
 * LoginParam to AppSettings with the returned username, access token and openId and login type 3,
 * which loginSync sends through the WeChat sync call.
 */
package app.network;

import com.symenex.gprinter.entity.http.param.LoginParam;
import com.symenex.gprinter.entity.http.response.LoginResponse;

import io.reactivex.rxjava3.functions.Function;

import app.state.AppSettings;

final class WechatLoginMapper implements Function<LoginResponse, LoginResponse> {
    public static final WechatLoginMapper INSTANCE = new WechatLoginMapper();

    public final LoginResponse recordWechatLogin(LoginResponse response) {
        if (response.getCode() == 200) {
            LoginParam param = new LoginParam();
            param.setUsername(response.getData().getLoginSysUserVo().getUsername());
            param.setAccessToken(response.getData().getAccessToken());
            param.setOpenId(response.getData().getOpenId());
            param.setLoginType(3);
            AppSettings.INSTANCE.setLoginParam(param);
        }
        return response;
    }

    @Override
    public LoginResponse apply(LoginResponse loginResponse) {
        return recordWechatLogin(loginResponse);
    }
}
