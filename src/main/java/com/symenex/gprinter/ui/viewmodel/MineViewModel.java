/*
 * Backs a profile screen through data-bound state and click handlers. isLogin, head and nickname
 * are observable fields the layout can bind to. onResume refreshes them from AppRepository, so a
 * login or logout done elsewhere shows up when the screen returns. The remaining methods open
 * activities or web pages, taking their URLs from the repository config. Before checking for
 * updates, checkUpdate first tests that the network is available.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.config.AppRepository;
import app.printing.UpdateDialog;
import app.util.NetworkUtils;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.entity.http.response.LoginResponse;
import com.symenex.setting.AboutUsActivity;
import com.symenex.gprinter.ui.activity.AccountActivity;
import com.symenex.gprinter.ui.activity.FontActivity;
import com.symenex.gprinter.ui.activity.LoginActivity;
import com.symenex.gprinter.ui.activity.WebViewActivity;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class MineViewModel extends BaseViewModel {
    /**
     * The setters below replace these holder objects outright instead of setting their values.
     */
    private ObservableBoolean isLogin = new ObservableBoolean();
    private ObservableField head = new ObservableField();
    private ObservableField nickname = new ObservableField();

    public MineViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final ObservableBoolean isLogin() {
        return this.isLogin;
    }

    public final void setLogin(ObservableBoolean observableBoolean) {
        Intrinsics.checkNotNullParameter(observableBoolean, "<set-?>");
        this.isLogin = observableBoolean;
    }

    public final ObservableField getHead() {
        return this.head;
    }

    public final void setHead(ObservableField observableField) {
        Intrinsics.checkNotNullParameter(observableField, "<set-?>");
        this.head = observableField;
    }

    public final ObservableField getNickname() {
        return this.nickname;
    }

    public final void setNickname(ObservableField observableField) {
        Intrinsics.checkNotNullParameter(observableField, "<set-?>");
        this.nickname = observableField;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLoginStatus();
    }

    /**
     * Each read is null-safe: with no logged-in user, head and nickname become null, which clears
     * values left over from an earlier session.
     */
    private final void refreshLoginStatus() {
        this.isLogin.set(AppRepository.INSTANCE.isLoggedIn());
        LoginResponse.LoginSysUserVo loginUser = AppRepository.INSTANCE.getLoginUser();
        this.head.set(loginUser != null ? loginUser.getHead() : null);
        LoginResponse.LoginSysUserVo nicknameUser = AppRepository.INSTANCE.getLoginUser();
        this.nickname.set(nicknameUser != null ? nicknameUser.getNickname() : null);
    }

    public final void openAboutUs() {
        startActivity(AboutUsActivity.class);
    }

    public final void openAccount() {
        // Logged-in users go to the account screen and everyone else goes to login, judged at
        // click time.
        startActivity(AppRepository.INSTANCE.isLoggedIn() ? AccountActivity.class : LoginActivity.class);
    }

    public final void openPrintFont() {
        startActivity(FontActivity.class);
    }

    public final void openTutorial(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Default-arguments call: mask 8 leaves the last flag at its declared default
        WebViewActivity.Companion.start$default(WebViewActivity.Companion, context, context.getString(2131821132),
                AppRepository.INSTANCE.getConfig().getTutorialUrl(), false, 8, null);
    }

    public final void openOfficalMall(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The title is empty, and the same default mask leaves the last flag at its default.
        WebViewActivity.Companion.start$default(WebViewActivity.Companion, context, "",
                AppRepository.INSTANCE.getConfig().getOfficialSiteUrl(), false, 8, null);
    }

    public final void checkUpdate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // With no network only a toast is shown and no update check runs.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showShort(context.getString(2131820784), new Object[0]);
        } else {
            UpdateDialog.companion.checkForUpdate(context);
        }
    }
}
