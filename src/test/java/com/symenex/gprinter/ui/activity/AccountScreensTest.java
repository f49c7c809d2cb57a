package com.symenex.gprinter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symenex.data.DataRepository;
import com.symenex.gprinter.MainMenuActivity;
import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.db.LabelBoardEntity;
import com.symenex.gprinter.entity.http.response.HttpResponse;
import com.symenex.gprinter.entity.http.response.LabelPrivateItemResponse;
import com.symenex.gprinter.entity.http.response.LoginResponse;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.config.AppRepository;
import app.databinding.MainMenuBinding;
import app.state.AppSettings;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stubs.StandIns;

/** J18/J19: sign-up with an SMS code, log-in, password reset (also from the Mine tab's account screen), binding a phone to a WeChat account, log-out (unsynced labels synced first) and account deletion against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start("account", null);
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    /** A login a test keeps would log the next test's app in as it starts (the data module's quiet login serves both repositories). */
    @After
    public void loggedOut() {
        AppSettings.INSTANCE.setLoginParam(null);
        AppRepository.INSTANCE.updateLoginUser(null);
    }

    @Test
    public void signUpWithSmsCodeLogsIn() throws Exception {
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        type(screen, R.id.phone, "13900000011");
        screen.findViewById(R.id.get_verification_code).performClick();
        String code = waitForCode("13900000011", 1);
        type(screen, R.id.verification_code, code);
        type(screen, R.id.password, "secret11");
        screen.findViewById(R.id.register).performClick();
        Screens.waitFor("registered and logged in", screen::isFinishing);
        assertEquals("13900000011", AppRepository.INSTANCE.getLoginUser().getUsername());

        // A second code within the minute: the API's limit code is shown as its own message.
        Activity again = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        type(again, R.id.phone, "13900000019");
        again.findViewById(R.id.get_verification_code).performClick();
        waitForCode("13900000019", 1);
        again.findViewById(R.id.get_verification_code).performClick();
        // shown at all, as the app's later background work may toast after it
        Screens.waitFor("limit message", () -> ShadowToast.showedToast(again.getString(R.string.toast_reach_limit_phone)));
    }

    @Test
    public void logInWithPasswordOpensTheMainMenu() throws Exception {
        register("13900000012", "secret12");
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(screen, R.id.phone, "13900000012");
        type(screen, R.id.password, "wrong12");
        click(screen, R.string.account_login);
        Screens.waitFor("refused", () -> screen.getString(R.string.error_username_password).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppRepository.INSTANCE.isLoggedIn());

        type(screen, R.id.password, "secret12");
        click(screen, R.string.account_login);
        Screens.waitFor("logged in", screen::isFinishing);
        assertEquals(MainMenuActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000012", AppRepository.INSTANCE.getLoginUser().getUsername());
        // The login is kept: the next start logs in again with it.
        AppRepository.INSTANCE.updateLoginUser(null);
        assertEquals(200, AppRepository.INSTANCE.autoLogin().getCode());
        assertTrue(AppRepository.INSTANCE.isLoggedIn());
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        register("13900000013", "secret13");
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        screen.findViewById(R.id.radio2).performClick();
        type(screen, R.id.phone, "13900000013");
        screen.findViewById(R.id.get_verification_code).performClick();
        type(screen, R.id.verification_code, waitForCode("13900000013", 2));
        click(screen, R.string.account_login);
        Screens.waitFor("logged in", screen::isFinishing);
        assertEquals("13900000013", AppRepository.INSTANCE.getLoginUser().getUsername());
    }

    @Test
    public void resetPasswordTakesTheNewOne() throws Exception {
        register("13900000014", "secret14");
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class));
        type(screen, R.id.phone, "13900000014");
        screen.findViewById(R.id.get_verification_code).performClick();
        type(screen, R.id.verification_code, waitForCode("13900000014", 3));
        type(screen, R.id.password, "changed14");
        screen.findViewById(R.id.register).performClick();
        Screens.waitFor("changed", screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(500, login("13900000014", "secret14").getCode());
        assertEquals(200, login("13900000014", "changed14").getCode());
    }

    @Test
    public void changePasswordFromTheMineTabsAccountScreen() throws Exception {
        register("13900000018", "secret18");
        assertEquals(200, DataRepository.INSTANCE.userLogin("13900000018", "secret18", "").timeout(30, TimeUnit.SECONDS).blockingFirst().getCode());
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        MainMenuBinding main = Screens.binding(menu);
        main.bottomNavigation.setSelectedItemId(main.bottomNavigation.getMenu().getItem(3).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        menu.getSupportFragmentManager().findFragmentByTag("f3").getView().findViewById(R.id.user_profile).performClick();
        Activity account = Screens.open(shadowOf(menu).getNextStartedActivity());
        click(account, R.string.account_change_password);
        Activity screen = Screens.open(shadowOf(account).getNextStartedActivity());
        assertEquals(com.symenex.account.ResetPasswordActivity.class, screen.getClass());
        assertEquals("13900000018", ((TextView) screen.findViewById(R.id.phone)).getText().toString());
        screen.findViewById(R.id.get_verification_code).performClick();
        type(screen, R.id.verification_code, waitForCode("13900000018", 3));
        type(screen, R.id.password, "changed18");
        screen.findViewById(R.id.register).performClick();
        Screens.waitFor("changed", screen::isFinishing);
        assertEquals(200, login("13900000018", "changed18").getCode());
    }

    @Test
    public void bindPhoneSetsThePasswordAndCloses() throws Exception {
        assertEquals(200, DataRepository.INSTANCE.userLoginByWechat("wechat-code-22").timeout(30, TimeUnit.SECONDS).blockingFirst().getCode());
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), com.symenex.account.BindPhoneActivity.class));
        type(screen, R.id.phone, "13900000022");
        screen.findViewById(R.id.get_verification_code).performClick();
        String code = waitForCode("13900000022", 1);
        // A wrong code: the server's own refusal is shown and the screen stays.
        type(screen, R.id.verification_code, code.equals("000000") ? "111111" : "000000");
        type(screen, R.id.password, "bound22");
        click(screen, R.string.account_bind_phone);
        Screens.waitFor("the bind's refusal", () -> ShadowToast.showedToast("wrong or expired verification code") || ShadowToast.showedToast("验证码错误或已过期"));
        assertFalse(screen.isFinishing());
        type(screen, R.id.verification_code, code);
        click(screen, R.string.account_bind_phone);
        Screens.waitFor("bound", screen::isFinishing);
        assertEquals(200, login("13900000022", "bound22").getCode());
    }

    @Test
    public void logOutAndDeleteAccount() throws Exception {
        register("13900000015", "secret15");
        assertEquals(200, login("13900000015", "secret15").getCode());
        Activity account = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        click(account, R.string.account_logout);
        confirm(account);
        Screens.waitFor("logged out", account::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppRepository.INSTANCE.isLoggedIn());
        Screens.waitFor("logout reached the server", () -> requests().contains("POST /logout -> 200"));

        assertEquals(200, login("13900000015", "secret15").getCode());
        Activity again = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        click(again, R.string.account_delete);
        confirm(again);
        Screens.waitFor("deleted", again::isFinishing);
        assertFalse(AppRepository.INSTANCE.isLoggedIn());
        assertEquals(500, login("13900000015", "secret15").getCode());

        // The Mine tab's log-out ends the "+" half's session too: the next user's "+" save lands in that user's account.
        register("13900000025", "secret25");
        assertEquals(200, DataRepository.INSTANCE.userLogin("13900000025", "secret25", "").timeout(30, TimeUnit.SECONDS).blockingFirst().getCode());
        assertEquals(200, plusSave("Shelf").getCode());
        int logouts = requests().split("POST /logout -> 200", -1).length;
        click(Screens.open(new Intent(RuntimeEnvironment.getApplication(), com.symenex.account.AccountActivity.class)), R.string.account_logout);
        Screens.waitFor("both halves logged out", () -> requests().split("POST /logout -> 200", -1).length >= logouts + 2);
        register("13900000026", "secret26");
        assertEquals(200, DataRepository.INSTANCE.userLogin("13900000026", "secret26", "").timeout(30, TimeUnit.SECONDS).blockingFirst().getCode());
        assertEquals(DataRepository.INSTANCE.getLoginUser().getId(), plusSave("Staff Badge").getData().getUserId());
    }

    /** The "+" editor's cloud save of a new board. */
    private static LabelPrivateItemResponse plusSave(String name) {
        LabelBoardEntity board = new LabelBoardEntity();
        board.setJson("{\"name\":\"" + name + "\",\"width\":40,\"height\":30,\"version\":6}");
        return (LabelPrivateItemResponse) first(AppRepository.INSTANCE.uploadLabel(board, false));
    }

    @Test
    public void nicknameChangeReachesTheServer() throws Exception {
        register("13900000017", "secret17");
        assertEquals(200, login("13900000017", "secret17").getCode());
        Activity account = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        click(account, R.string.account_nickname);
        Screens.waitFor("the input", () -> account.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.txt_input) != null);
        ((TextView) account.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.txt_input)).setText("Shelf keeper");
        confirm(account);
        Screens.waitFor("saved", () -> requests().contains("POST /sysUser/updateSelfBasicInfo -> 200"));
        assertEquals("Shelf keeper", login("13900000017", "secret17").getData().getLoginSysUserVo().getNickname());
    }

    @Test
    public void logOutWithUnsyncedLabelSyncsItFirst() throws Exception {
        register("13900000016", "secret16");
        assertEquals(200, login("13900000016", "secret16").getCode());
        // The sync a log-in starts has read the (empty) local list once its page list is back.
        Screens.waitFor("the log-in sync", () -> requests().lastIndexOf("getPageList2Simple -> ") > requests().lastIndexOf("/login -> 200"));
        Thread.sleep(300);
        LabelBoardEntity local = new LabelBoardEntity();
        local.setJson("{\"name\":\"Unsynced\",\"width\":40,\"height\":30,\"version\":6}");
        local.setUpdateTime(System.currentTimeMillis());
        AppRepository.INSTANCE.getDatabase().insertLabelBoard(local).subscribeOn(Schedulers.io()).blockingGet();

        Activity account = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        click(account, R.string.account_logout);
        confirm(account);
        Screens.waitFor("the label synced", () -> ((LabelBoardEntity) Single.fromCallable(() -> AppRepository.INSTANCE.getDatabase().getAllLabelBoardsNow().get(0))
                .subscribeOn(Schedulers.io()).blockingGet()).getSync());
        assertTrue(AppRepository.INSTANCE.isLoggedIn());
        assertFalse(account.isFinishing());
    }

    private static void register(String phone, String password) throws Exception {
        assertEquals(200, first(AppRepository.INSTANCE.getHttpApi().sendSms(phone, 1)).getCode());
        assertEquals(200, first(AppRepository.INSTANCE.getHttpApi().register(phone, password, standIns.smsCode(phone, 1))).getCode());
    }

    private static LoginResponse login(String phone, String password) {
        return (LoginResponse) first(AppRepository.INSTANCE.getHttpApi().login(phone, password, ""));
    }

    private static HttpResponse first(Observable<?> call) {
        return (HttpResponse) call.timeout(30, TimeUnit.SECONDS).blockingFirst();
    }

    private static String waitForCode(String phone, int type) throws InterruptedException {
        String[] code = new String[1];
        Screens.waitFor("SMS code for " + phone, () -> {
            try {
                code[0] = standIns.smsCode(phone, type);
                return true;
            } catch (Throwable e) {
                return false;
            }
        });
        return code[0];
    }

    private static String requests() {
        try {
            return new String(java.nio.file.Files.readAllBytes(standIns.root.resolve("label-cloud.log")));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The OK button of the message dialog the screen shows. */
    private static void confirm(Activity screen) throws InterruptedException {
        Screens.waitFor("confirmation", () -> screen.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive) != null);
        screen.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive).performClick();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int text) {
        find(screen.getWindow().getDecorView(), screen.getString(text)).performClick();
    }

    /** The clickable view (or the one holding it) that shows text, the last in the tree (a title comes first). */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
