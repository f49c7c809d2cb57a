/*
 * Modal dialog that asks the user to accept the app's agreements. Agree and disagree both store
 * the answer in shared preferences, report it to the listener and dismiss the dialog. The two
 * agreement links open a web page whose URL comes from the app config, and the dialog stays open.
 * The message is a format string filled in with the app name.
 */
package com.symenex.gprinter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.config.AppRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.symenex.gprinter.ui.activity.WebViewActivity;

import java.util.Arrays;

public final class ProtocolDialog extends AlertDialog implements View.OnClickListener {
    /**
     * May be null; the answer is still stored even when no one is told about it.
     */
    private final ProtocolListener listener;
    private final TextView messageView;

    public interface ProtocolListener {
        void onProtocolAgreementChanged(boolean isAgreeProtocol);
    }

    public ProtocolDialog(Context context, ProtocolListener protocolListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = protocolListener;
        // Inflated without a parent, then passed to setView only after every click listener and
        // the message text are in place.
        View view = LayoutInflater.from(context).inflate(2131492953, null, false);
        View findViewById = view.findViewById(R.id.protocol_description);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.messageView = (TextView) findViewById;
        view.findViewById(R.id.disagree).setOnClickListener(this);
        view.findViewById(R.id.agree).setOnClickListener(this);
        view.findViewById(R.id.privacy_protocol).setOnClickListener(this);
        view.findViewById(R.id.user_protocol).setOnClickListener(this);
        // Touching outside does not close the dialog, so the user must use its buttons.
        setCanceledOnTouchOutside(false);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String string = context.getString(2131820969);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The string resource receives exactly one argument, the app name, so a second placeholder
        // in it would throw when formatted.
        String format = String.format(string, Arrays.copyOf(new Object[]{context.getString(com.umeng.umzid.R.string.app_name)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        this.messageView.setText(format);
        setView(view);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Stays false on the disagree path, and that is the value reported there.
        boolean isAgreeProtocol = false;
        switch (v.getId()) {
            case R.id.agree:
                // The preference is written before the listener runs, so a listener that reads it
                // sees the new answer.
                AppRepository.INSTANCE.getSharedPrefs().setAgreeProtocol(true);
                isAgreeProtocol = true;
                ProtocolListener protocolListener = this.listener;
                if (protocolListener != null) {
                    protocolListener.onProtocolAgreementChanged(isAgreeProtocol);
                }
                dismiss();
                return;
            case R.id.disagree:
                AppRepository.INSTANCE.getSharedPrefs().setAgreeProtocol(false);
                ProtocolListener listener = this.listener;
                if (listener != null) {
                    listener.onProtocolAgreementChanged(isAgreeProtocol);
                }
                dismiss();
                return;
            case R.id.privacy_protocol:
                WebViewActivity.Companion launcher = WebViewActivity.Companion;
                Context context = v.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Opens the privacy agreement URL from AppRepository's config in WebViewActivity,
                // and the dialog stays showing.
                WebViewActivity.Companion.start$default(launcher, context, null, AppRepository.INSTANCE.getConfig().getPrivacyProtocolUrl(), false, 8, null);
                return;
            case R.id.user_protocol:
                WebViewActivity.Companion userProtocolLauncher = WebViewActivity.Companion;
                Context userProtocolContext = v.getContext();
                Intrinsics.checkNotNullExpressionValue(userProtocolContext, "getContext(...)");
                // Opens the user agreement URL from the config the same way, without dismissing.
                WebViewActivity.Companion.start$default(userProtocolLauncher, userProtocolContext, null, AppRepository.INSTANCE.getConfig().getUserProtocolUrl(), false, 8, null);
                return;
            default:
                return;
        }
    }
}
