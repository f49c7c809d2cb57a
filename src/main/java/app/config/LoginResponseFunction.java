/*
 * On a code-200 login response, stores the user, starts an incremental label sync in the
 * background, and posts LabelBoardLocalChangedEvent when that sync ends. The response passes
 * through unchanged, including on failure codes.
 */
package app.config;

import com.symenex.gprinter.entity.event.LabelBoardLocalChangedEvent;
import com.symenex.gprinter.entity.http.response.LoginResponse;

import io.reactivex.rxjava3.functions.Function;

import xyz.mxlei.mvvmx.bus.RxBus;

final class LoginResponseFunction implements Function {
    public static final LoginResponseFunction INSTANCE = new LoginResponseFunction();

    private static final void postLabelChangedEvent() {
        RxBus.getDefault().post(new LabelBoardLocalChangedEvent());
    }

    @Override
    public Object apply(Object o) {
        return onLogin((LoginResponse) o);
    }

    public final LoginResponse onLogin(LoginResponse response) {
        if (response.getCode() == 200) {
            AppRepository repository = AppRepository.INSTANCE;
            repository.updateLoginUser(response.getData().getLoginSysUserVo());
            // Mask 1 makes syncDefault run syncLabels(false), the list-endpoint sync.
            AppRepository.syncDefault(repository, false, 1, null).doOnTerminate(() -> postLabelChangedEvent()).subscribe();
        }
        return response;
    }
}
