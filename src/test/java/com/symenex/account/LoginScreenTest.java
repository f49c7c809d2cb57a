package com.symenex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.symenex.account.databinding.AccountActivityLoginBinding;
import com.symenex.account.databinding.AccountActivityRegisterBinding;
import com.symenex.gprinter.MainMenuActivity;
import com.symenex.print.Screens;
import com.symenex.setting.databinding.SettingFragmentMineBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.MainMenuBinding;

/** Mine tab -> log-in screen (its QQ and WeChat buttons each start their own flow) -> register, each with its own binding; the form rules stop a bad phone number, a short password or a missing code. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    @Test
    public void mineTabOpensLoginWhoseFormRulesHold() throws Exception {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        MainMenuBinding main = Screens.binding(menu);
        main.bottomNavigation.setSelectedItemId(main.bottomNavigation.getMenu().getItem(3).getItemId());
        Screens.idle();
        SettingFragmentMineBinding mine = Screens.bindingOf(menu.getSupportFragmentManager().findFragmentByTag("f3").getView());
        mine.userProfile.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        AccountActivityLoginBinding binding = Screens.binding(login);
        // The WeChat button opens the scan screen (no WeChat app here), the QQ button starts the QQ SDK's login.
        login.findViewById(R.id.login_wechat).performClick();
        assertEquals(LoginWechatScanActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.login_qq).performClick();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNotNull(binding.getViewmodel().getQqLoginListener());
        View loginButton = Screens.withText(binding.getRoot(), login.getString(R.string.account_login));
        binding.phone.setText("1380013");
        binding.password.setText("secret12");
        loginButton.performClick();
        Screens.idle();
        assertEquals(login.getString(R.string.account_phone_number_invalid), ShadowToast.getTextOfLatestToast());

        binding.phone.setText("13800138000");
        binding.password.setText("12345");
        loginButton.performClick();
        Screens.idle();
        assertEquals(login.getString(R.string.account_password_hint), ShadowToast.getTextOfLatestToast());
        assertEquals("13800138000", binding.getViewmodel().getPhone().get());

        // Code login: no code entered yet.
        binding.radio2.performClick();
        assertEquals(Integer.valueOf(2), binding.getViewmodel().getLoginType().get());
        loginButton.performClick();
        Screens.idle();
        assertEquals(login.getString(R.string.account_get_verify_code_please), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // Register (opened for a result): a code is asked for first, then a valid phone number.
        Screens.withText(binding.getRoot(), login.getString(R.string.account_register)).performClick();
        Intent registerIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, registerIntent).setup().get();
        AccountActivityRegisterBinding form = Screens.binding(register);
        form.protocolAgree.performClick();
        form.phone.setText("1380013");
        form.register.performClick();
        Screens.idle();
        assertEquals(login.getString(R.string.account_get_verify_code_please), ShadowToast.getTextOfLatestToast());
        form.verificationCode.setText("123456");
        form.register.performClick();
        Screens.idle();
        assertEquals(login.getString(R.string.account_phone_number_invalid), ShadowToast.getTextOfLatestToast());
    }
}
