/*
 * View model for an about screen. It builds a version label once in the constructor and exposes it
 * as an observable field, and it opens a feedback screen or a web view on request. The constructor
 * throws NameNotFoundException if the package info lookup fails.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.ui.activity.FeedActivity;
import com.symenex.gprinter.ui.activity.WebViewActivity;

import kotlin.text.StringsKt;

import app.config.AppRepository;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public final class AboutUsViewModel extends BaseViewModel {
  private final ObservableField<String> versionName;

  public AboutUsViewModel(Application application) throws PackageManager.NameNotFoundException {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    ObservableField<String> version = new ObservableField<>();
    String currentVersion = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
    AppRepository repo = AppRepository.INSTANCE;
    String baseUrl = repo.getConfig().getBaseUrl();
    // Development servers also show the server address under the version.
    boolean isDev = StringsKt.contains(baseUrl, "192.168", false)
      || StringsKt.contains(repo.getConfig().getBaseUrl(), "test.labelapp.example", false);
    String versionLabel = isDev ? currentVersion + "\n" + repo.getConfig().getBaseUrl() : currentVersion;
    version.set(versionLabel);
    this.versionName = version;
  }

  public final void feedback() {
    ((BaseViewModel) this).startActivity((Class<?>) FeedActivity.class);
  }

  public final ObservableField<String> getVersionName() {
    return this.versionName;
  }

  public final void webView(View view, String url) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(url, "url");
    WebViewActivity.Companion companion = WebViewActivity.Companion;
    Context context = view.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    // Opens the web view with an empty string as its first text argument and the given URL.
    companion.start(context, "", url, false);
  }
}
