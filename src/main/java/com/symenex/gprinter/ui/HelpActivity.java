/*
 * Help screen that shows a bundled HTML page from the app assets in a WebView with JavaScript and
 * zoom enabled, placed inside the base layout and toolbar. Like the other screens, it shows the
 * application-wide connect status in its menu item.
 */
package com.symenex.gprinter.ui;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.symenex.gprinter.App;
import com.symenex.gprinter.R;
import com.symenex.gprinter.util.ToolbarUtil;

public class HelpActivity extends BaseActivity {

    private MenuItem connectStatusItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ToolbarUtil.setup(this, toolbar);

        WebView webview = findViewById(R.id.webviewHelp);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, links inside the page load in this WebView instead of being
        // handed to another app.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl("file:///android_asset/html/help.html");

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        connectStatusItem = menu.findItem(R.id.action_connect_status);
        // The menu is first built after onResume, so onRestart and onResume check the item for
        // null.
        connectStatusItem.setTitle(((App)getApplication()).connectStatus);
        return true;
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        if (connectStatusItem != null) {
            connectStatusItem.setTitle(((App)getApplication()).connectStatus);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (connectStatusItem != null) {
            connectStatusItem.setTitle(((App)getApplication()).connectStatus);
        }
    }


}
