/*
 * A clickable text span that, when tapped, opens WebViewActivity on the user protocol url from the
 * app config. RegisterActivity places it on the first 《...》 part of its prompt.
 */
package com.symenex.gprinter.ui.activity;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.config.AppRepository;

public final class UserAgreementSpan extends ClickableSpan {
    UserAgreementSpan() {
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        WebViewActivity.Companion companion = WebViewActivity.Companion;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        // The url is read at tap time, so the value in the config at that moment is the one
        // opened.
        WebViewActivity.Companion.start$default(companion, context, null, AppRepository.INSTANCE.getConfig().getUserProtocolUrl(), false, 8, null);
    }
}
