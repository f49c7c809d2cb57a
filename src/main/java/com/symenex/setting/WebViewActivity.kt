/*
 * Shows a web page whose title and URL come from intent extras, as put there by start(). initData
 * reads the extras and configures the WebView. It also hooks a chrome client that drives the
 * progress bar and title, and an SslWebViewClient subclass that shows the bar while a page loads,
 * and then it loads the URL. The back key walks the WebView history. The overflow popup opens the
 * current page in an external app, and downloads are handed off the same way through an
 * ACTION_VIEW intent. The WebView is destroyed in onDestroy.
 */
package com.symenex.setting

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import com.symenex.base.base.BaseActivity
import com.symenex.data.source.http.SslWebViewClient
import com.symenex.setting.databinding.SettingActivityWebViewBinding

import xyz.mxlei.mvvmx.base.BaseViewModel

class WebViewActivity : BaseActivity<SettingActivityWebViewBinding, BaseViewModel>(),
    DownloadListener {

    private lateinit var tvTitle: TextView
    private lateinit var tvOpenBrowser: ImageView
    lateinit var progressBar: ProgressBar
    /**
     * Both come from the intent; url is also compared with the WebView's current URL in onKeyDown
     * to decide when back closes the screen.
     */
    private var title: String? = null
    private var url: String? = null
    /**
     * Defaults to true when the extra is missing, but start() always puts it and defaults it to
     * false, so callers using start() hide the icon unless they ask for it.
     */
    private var openByBrowser = true
    private lateinit var webView: WebView
    override fun initVariableId(): Int {
        return BR.viewmodel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.setting_activity_web_view
    }

    override fun initData() {
        super.initData()
        webView = binding.webview
        tvTitle = binding.title
        tvOpenBrowser = binding.open
        progressBar = binding.progress
        title = intent.getStringExtra(KEY_TITLE)
        url = intent.getStringExtra(KEY_URL)
        openByBrowser = intent.getBooleanExtra(KEY_OPEN_BY_BROWSER, true)
        // With no title extra, the layout's own text stays until the page reports its title in
        // onReceivedTitle.
        if (!title.isNullOrEmpty()) {
            tvTitle.text = title
        }
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        tvOpenBrowser.visibility = if (openByBrowser) View.VISIBLE else View.INVISIBLE
        window.setFormat(PixelFormat.TRANSLUCENT)// 设置Activity窗口背景为透明
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true// 启用支持javascript
        webView.settings.javaScriptCanOpenWindowsAutomatically = true// 允许js弹出窗口

        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView.settings.loadWithOverviewMode = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.useWideViewPort = false
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The WebView's progress value is written straight into the bar on every change.
                progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // The page title replaces any title from the intent on each load, and a null title
                // is written as is.
                tvTitle.text = title
            }
        }
        // The activity is passed to SslWebViewClient; the bar is shown when a page starts and
        // hidden, not removed, when it finishes.
        webView.webViewClient = object : SslWebViewClient(this) {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.INVISIBLE
            }
        }
        // Without a url extra nothing is loaded and the view stays blank.
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url!!)
        }
        // From here on, downloads the page starts go to onDownloadStart below.
        webView.setDownloadListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // webView is lateinit and set in initData, so it must have run before the activity is
        // destroyed.
        webView.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back leaves on the first loaded URL or when there is no history. Anywhere else it
            // goes back one page, so a redirect away from the start URL needs several presses.
            if (webView.url == this.url || !webView.canGoBack()) {
                finish()
            } else {
                webView.goBack()
                // onReceivedTitle also sets the title when the earlier page reports its own.
                tvTitle.text = webView.title
            }
            // Back is consumed in both branches, so super never sees it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A new popup is built on each click; its one entry opens the current page in an external app.
     */
    fun click3dot(view: View) {
        val popupWindow = PopupWindow()
        val layout = FrameLayout(this)
        layout.setBackgroundColor(Color.WHITE)
        layout.setPadding(0, 5, 5, 0)
        val openBrowser = TextView(this)
        openBrowser.setPadding(40, 20, 40, 20)
        openBrowser.textSize = 18f
        openBrowser.setTextColor(Color.BLACK)
        openBrowser.setText(R.string.setting_open_by_browser)
        openBrowser.setBackgroundResource(R.drawable.button_bg_white)
        openBrowser.setOnClickListener {
            popupWindow.dismiss()
            // Uses the page now shown, not the starting url, so links followed inside the view
            // carry over to the browser.
            val uri = Uri.parse(webView.url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        layout.addView(openBrowser)
        popupWindow.isOutsideTouchable = true
        popupWindow.width = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow.height = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = false
        // A focusable popup takes touches and the back key, so back closes the popup before
        // onKeyDown sees it.
        popupWindow.isFocusable = true
        popupWindow.contentView = layout
        popupWindow.showAsDropDown(view)
    }

    fun clickBack(view: View) {
        finish()
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
        const val KEY_OPEN_BY_BROWSER = "open_by_browser"
        /**
         * The title and url extras are added only when non-null, and openByBrowser is always
         * added.
         */
        fun start(
            activity: Context,
            title: String?,
            url: String?,
            openByBrowser: Boolean = false
        ) {
            val intent = Intent(activity, WebViewActivity::class.java)
            title?.let { intent.putExtra(KEY_TITLE, it) }
            url?.let { intent.putExtra(KEY_URL, it) }
            intent.putExtra(KEY_OPEN_BY_BROWSER, openByBrowser)
            activity.startActivity(intent)
        }
    }

    /**
     * The WebView does not download anything itself: the URL goes to any app that can view it, and
     * the user agent, disposition, MIME type and length are not used.
     */
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        // CATEGORY_BROWSABLE limits the handlers to activities that accept links opened from a
        // browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        val uri = Uri.parse(url)
        intent.data = uri
        startActivity(intent)
    }
}
