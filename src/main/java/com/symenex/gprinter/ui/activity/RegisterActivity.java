/*
 * Sets up the registration screen. The prompt text's two 《...》 titles become tappable links to the
 * user agreement and privacy policy pages, and a toast warns when no network is available.
 * getClickableSpan builds the linked text and initData installs it.
 */
package com.symenex.gprinter.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.symenex.gprinter.base.BaseActivity;
import com.symenex.gprinter.ui.viewmodel.RegisterViewModel;

import app.util.NetworkUtils;

import java.util.Arrays;

import kotlin.Unit;

import app.databinding.RegisterBinding;

import kotlin.text.StringsKt;

import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class RegisterActivity extends BaseActivity<RegisterBinding, RegisterViewModel> {
    private final String TAG = "APP";

    // Links the first and the last 《...》 part of the prompt to the user agreement and the privacy policy
    private final SpannableString getClickableSpan() {
        String string = getString(2131820601);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String agreementTitle = getString(2131820599);
        String policyTitle = getString(2131820613);
        // The prompt template gets the agreement title and the policy title as its two format
        // arguments.
        String format = String.format(string, Arrays.copyOf(new Object[]{agreementTitle, policyTitle}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");

        SpannableString spannableString = new SpannableString(format);

        UnderlineSpan underlineSpan = new UnderlineSpan();

        int agreementStart = StringsKt.indexOf((CharSequence) format, "《", 0, false);
        // The end index is exclusive, hence the +1. For example, in "Agree to 《A》 and 《B》" the
        // first 《 is at 9 and the first 》 at 11, so the span covers 9 to 12, which is 《A》 with
        // both brackets.
        int agreementEnd = StringsKt.indexOf((CharSequence) format, "》", 0, false) + 1;
        // Text typed at either edge does not extend the span.
        spannableString.setSpan(underlineSpan, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Underline, tap handling and blue color are three separate spans placed on the same
        // range.
        spannableString.setSpan(new UserAgreementSpan(), agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        UnderlineSpan policyUnderline = new UnderlineSpan();

        // Searching back from the last index finds the final pair: in the example, 《 at 17 and 》
        // at 19, giving 17 to 20. If there is only one pair, both links land on the same text. If
        // the text has no 《, the index is -1 and setSpan throws IndexOutOfBoundsException.
        int policyStart = StringsKt.lastIndexOf((CharSequence) format, "《", StringsKt.getLastIndex(format), false);
        int policyEnd = StringsKt.lastIndexOf((CharSequence) format, "》", StringsKt.getLastIndex(format), false) + 1;
        spannableString.setSpan(policyUnderline, policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new PrivacyPolicySpan(), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        super.initData();
        Intrinsics.checkNotNull(this.binding);
        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the links only
        // show as styled text.
        this.binding.hintText.setMovementMethod(LinkMovementMethod.getInstance());
        Intrinsics.checkNotNull(this.binding);
        this.binding.hintText.setText(getClickableSpan());

        // The network check runs once, at setup, and only shows a toast; the screen stays usable
        // offline.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            KLog.i(this.TAG, "\u8bf7\u5148\u8fde\u63a5\u7f51\u7edc");
            ToastUtils.showShort(getString(2131820784), new Object[0]);
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
