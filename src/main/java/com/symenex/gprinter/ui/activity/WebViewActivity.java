/*
 * Shows one web page in a WebView screen configured from the title, url and open_by_browser intent
 * extras, and the companion start method builds that intent. initData binds the views into fields,
 * applies the extras, configures the WebView, and loads the url if it is non-empty. The chrome and
 * page clients keep the progress bar and title in step with loading. The back key walks the page
 * history until the starting URL, while the popup and downloads hand URLs to outside apps.
 * initData must run before the other handlers, which use the fields it sets.
 */
package com.symenex.gprinter.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseActivity;

import app.databinding.WebPageBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.repo.http.SslWebViewClient;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public final class WebViewActivity extends BaseActivity<WebPageBinding, BaseViewModel>
    implements DownloadListener {
  /**
   * Holds the static start helper that launches this screen.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * initData and start read these extras through their literal strings rather than these
   * constants, so a key change must update those literals too.
   */
  public static final String KEY_OPEN_BY_BROWSER = "open_by_browser";
  public static final String KEY_TITLE = "title";
  public static final String KEY_URL = "url";

  private ProgressBar progressBar;

  private String title;

  private String url;

  private WebView webView;

  private TextView tvTitle;

  private ImageView tvOpenBrowser;
  /**
   * This default matches the fallback in getBooleanExtra, but start$default falls back to false
   * instead.
   */
  private boolean openByBrowser = true;

  /**
   * Builds a one-item popup under the tapped view, and tapping the item opens the current page URL
   * in an outside app.
   */
  public final void click3dot(View view) {
    PopupWindow popupWindow = new PopupWindow();
    FrameLayout frameLayout = new FrameLayout(this);
    frameLayout.setBackgroundColor(Color.WHITE);
    frameLayout.setPadding(0, 5, 5, 0);
    TextView textView = new TextView(this);
    textView.setPadding(40, 20, 40, 20);
    textView.setTextSize(18.0f);
    textView.setTextColor(Color.BLACK);
    textView.setText(R.string.open_by_browser);
    textView.setBackgroundResource(R.drawable.popup_window_background);
    textView.setOnClickListener(
        v -> {
          Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
          Intrinsics.checkNotNullParameter(this, "this$0");
          popupWindow.dismiss();
          Uri uri = Uri.parse(webView.getUrl());
          startActivity(new Intent("android.intent.action.VIEW", uri));
        });
    frameLayout.addView(textView);
    popupWindow.setOutsideTouchable(true);
    // Both sides wrap the content, so the popup sizes itself to the text.
    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // This later call replaces the true value set above.
    popupWindow.setOutsideTouchable(false);
    popupWindow.setFocusable(true);
    popupWindow.setContentView(frameLayout);
    popupWindow.showAsDropDown(view);
  }

  /**
   * Closes the screen at once, even when the page has history, unlike the back key.
   */
  public final void clickBack(View view) {
    finish();
  }

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_web_view;
  }

  @Override
  public void initData() {
    super.initData();
    // The fields set here are used by onDestroy, onKeyDown and click3dot.
    WebView webView = binding.webView;
    Intrinsics.checkNotNullExpressionValue(webView, "webview");
    this.webView = webView;

    TextView tvTitle = binding.titleText;
    Intrinsics.checkNotNullExpressionValue(tvTitle, "title");
    this.tvTitle = tvTitle;

    ImageView tvOpenBrowser = binding.secondImage;
    Intrinsics.checkNotNullExpressionValue(tvOpenBrowser, "open");
    this.tvOpenBrowser = tvOpenBrowser;

    ProgressBar progressBar = binding.progressBar;
    Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
    this.progressBar = progressBar;

    this.title = getIntent().getStringExtra("title");
    this.url = getIntent().getStringExtra("url");
    // An absent extra counts as true, so the open-in-browser icon shows.
    openByBrowser = getIntent().getBooleanExtra("open_by_browser", true);
    // nonEmptyUrl becomes false only for an empty url. A null url skips loading as well, so the
    // page stays blank in both cases.
    boolean nonEmptyUrl = true;
    // With a null or empty title the layout's text stays until the page reports its own title.
    if (title != null && !title.isEmpty()) {
      tvTitle.setText(this.title);
    }
    // INVISIBLE keeps the icon's space in the layout.
    tvOpenBrowser.setVisibility(openByBrowser ? View.VISIBLE : View.INVISIBLE);

    getWindow().setFormat(PixelFormat.TRANSLUCENT);
    getWindow().setSoftInputMode(18);

    this.webView.getSettings().setDomStorageEnabled(true);

    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setDisplayZoomControls(false);
    webView.getSettings().setUseWideViewPort(false);

    webView.setWebChromeClient(
        new WebChromeClient() {
          @Override
          public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            // WebView progress values, 0 to 100, go to the bar unchanged.
            progressBar.setProgress(progress);
          }

          @Override
          public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // The page's title replaces any title that came from the intent.
            tvTitle.setText(title);
          }
        });

    webView.setWebViewClient(
        new SslWebViewClient(this) {
          @Override
          public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // The bar is visible from the start to the finish of each page load.
            progressBar.setVisibility(View.INVISIBLE);
          }

          @Override
          public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
          }
        });

    if (this.url != null) {
      if (url.length() <= 0) {
        nonEmptyUrl = false;
      }
      if (nonEmptyUrl) {
        webView.loadUrl(this.url);
      }
    }
    // Downloads that later navigation starts go to onDownloadStart.
    webView.setDownloadListener(this);
  }

  @Override
  public int initVariableId() {
    return BR.viewModel;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the WebView after the activity is torn down.
    webView.destroy();
  }

  @Override
  public void onDownloadStart(
      String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    // Only the URL is used; with no handler installed the download is ignored.
    Intent intent = new Intent("android.intent.action.VIEW");
    // BROWSABLE limits the match to apps that accept links opened from a browser.
    intent.addCategory("android.intent.category.BROWSABLE");
    intent.setData(Uri.parse(url));
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // No app can open this address.
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true means the default back handling never runs.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // At the starting URL or with no history back closes the screen, elsewhere it steps back in
      // history. A null url with no loaded page also closes.
      if (Intrinsics.areEqual(webView.getUrl(), url) || !webView.canGoBack()) {
        finish();
      } else {
        webView.goBack();
        // onReceivedTitle may set the title again once the previous page reports it.
        tvTitle.setText(webView.getTitle());
      }
      return true;
    }
    // Other keys keep the default behaviour.
    return super.onKeyDown(keyCode, event);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {}

    /**
     * Bit 8 of the mask marks openByBrowser as omitted and sets it to false. For example, a mask
     * of 8 starts the screen with the icon hidden, while a mask of 0 keeps the value the caller
     * passed.
     */
    public static /*synthetic*/ void start$default(
        Companion companion,
        Context context,
        String title,
        String url,
        boolean openByBrowser,
        int mask,
        Object marker) {
      if ((mask & 8) != 0) {
        openByBrowser = false;
      }
      companion.start(context, title, url, openByBrowser);
    }

    public final void start(Context context, String title, String url, boolean openByBrowser) {
      // A null context throws a NullPointerException that names the parameter "activity".
      Intrinsics.checkNotNullParameter(context, "activity");
      Intent intent = new Intent(context, WebViewActivity.class);
      // A null title or url adds no extra, so initData reads null: a null title keeps the layout's
      // text and a null url leaves the page blank.
      if (title != null) {
        intent.putExtra("title", title);
      }
      if (url != null) {
        intent.putExtra("url", url);
      }
      // The flag is always written, so the true fallback in initData applies only to intents built
      // elsewhere.
      intent.putExtra("open_by_browser", openByBrowser);
      context.startActivity(intent);
    }
  }
}
