/*
 * Handles each password-login response: on code 200 it stores the returned user in AppRepository
 * and starts a default sync on the io scheduler. When that sync terminates, whether it completed
 * or failed, it posts a LabelBoardLocalChangedEvent on the RxBus. Other codes are ignored.
 */
package app.network;

import com.symenex.gprinter.entity.event.LabelBoardLocalChangedEvent;
import com.symenex.gprinter.entity.http.response.LoginResponse;

import app.config.AppRepository;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import xyz.mxlei.mvvmx.bus.RxBus;

final class LoginSuccessHandler implements Consumer<LoginResponse> {
    public static final LoginSuccessHandler INSTANCE = new LoginSuccessHandler();

    private static final void postLabelBoardChanged() {
        RxBus.getDefault().post(new LabelBoardLocalChangedEvent());
    }

    @Override
    public void accept(LoginResponse loginResponse) {
        onLoginResponse(loginResponse);
    }

    public final void onLoginResponse(LoginResponse response) {
        if (response.getCode() == 200) {
            AppRepository appRepository = AppRepository.INSTANCE;
            appRepository.updateLoginUser(response.getData().getLoginSysUserVo());
            // The subscription is not kept, and the login stream moves on without waiting for the
            // sync to finish.
            AppRepository.syncDefault(appRepository, false, 1, null).subscribeOn(Schedulers.io()).doOnTerminate(() -> postLabelBoardChanged()).subscribe();
        }
    }
}
