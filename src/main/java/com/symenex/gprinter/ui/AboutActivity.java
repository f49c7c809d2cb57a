/*
 * About screen with four tappable rows: an update check, a contact dialog, a help page and a
 * company web page. The update check sends an asynchronous HTTP GET for a version JSON through
 * okhttpfinal. checkVersion compares the installed versionCode with a remote one and then either
 * offers an update dialog or shows an "already newest" toast. The request is cancelled by its URL
 * in onDestroy. The connect-status menu item shows the application-wide connectStatus whenever the
 * menu is built and again on restart and resume.
 */
package com.symenex.gprinter.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.HttpRequest;

import com.symenex.gprinter.App;
import com.symenex.gprinter.R;
import com.symenex.gprinter.util.ToolbarUtil;

import java.io.File;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private MenuItem connectStatusItem;

    /**
     * Messages are handled by an AboutHandlerCallback that holds this activity; the Handler is
     * bound to the looper of the thread that creates the activity.
     */
    Handler handler = new Handler(new AboutHandlerCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Registers the Bluetooth ACL-disconnect receiver declared in BaseActivity.
        registerBluetoothReceiver();

        Toolbar toolbar = findViewById(R.id.toolbar);
        ToolbarUtil.setup(this, toolbar);

        LinearLayout llCheckUpdate = findViewById(R.id.llCheckUpdate);
        LinearLayout llCompanyWebsite = findViewById(R.id.ll_relation);
        LinearLayout llHelp = findViewById(R.id.ll_help);
        LinearLayout llGroup_Company = findViewById(R.id.ll_group_company);
        llCheckUpdate.setOnClickListener(this);
        llCompanyWebsite.setOnClickListener(this);
        llHelp.setOnClickListener(this);
        llGroup_Company.setOnClickListener(this);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        connectStatusItem = menu.findItem(R.id.action_connect_status);
        // onCreateOptionsMenu runs after the first onResume, so the item exists only from here on;
        // onRestart and onResume therefore check it for null.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCheckUpdate:
                Toast.makeText(this, R.string.str_checing_for_update, Toast.LENGTH_SHORT).show();
                // Only starts the asynchronous version request; the toast above appears before any
                // response arrives.
                bindPrintService();
                break;
            case R.id.ll_relation:
                // Title and phone text both come from string resources and are shown in the custom
                // tip dialog below.
                showTipDialog(getString(R.string.str_contact_us),getString(R.string.str_phone));
                break;
            case R.id.ll_help:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.ll_group_company:
                startActivity(new Intent(this,CompanyWebActivity.class));
                break;
        }
    }

    /**
     * 检查更新版本
     * @param updateVersion 新版本
     * @param updateVerName 新版本名
     * @param updateApkName 新安装包名称
     * @param updateVersionOrientation 屏幕方向
     */
    final void checkVersion(final int updateVersion, final String updateVerName,
                                   final String updateApkName, final String updateVersionOrientation) throws PackageManager.NameNotFoundException {
        // 获取本地apk的versionCode
        PackageInfo packageInfo = registerConnectReceiver();
        // Installed versionCode, read from the PackageInfo that registerConnectReceiver returns
        // for this app's own package; a NameNotFoundException propagates to the caller.
        int currentVersionCode = packageInfo.versionCode;
        Log.e("当前版本号", "" + currentVersionCode);
        Log.e("远程升级版本号", "" + updateVersion);
        // Only a strictly greater remote code prompts: installed 5 against remote 6 shows the
        // dialog, while 6 against 6 or 7 against 6 shows the toast.
        if (currentVersionCode < updateVersion) {// 本地版本<远程版本
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.str_find_new_version));
            // The remote version name fills the format placeholder in the prompt string.
            builder.setMessage(String.format(getString(R.string.str_is_update_the_new_version),updateVerName));
            // The confirm listener receives the apk name, the version code and the orientation
            // value; the dialog stays cancelable.
            builder.setPositiveButton(getString(R.string.str_yes), new UpdateConfirmListener(this, updateApkName, updateVersion, updateVersionOrientation));
            builder.setNegativeButton(getString(R.string.str_no), new UpdateCancelListener(this));
            builder.show();
        } else {
            Toast.makeText(this,R.string.str_already_newest_version,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 安装APK
     *
     * @param path apk文件 全路径
     */
    void installApk(String path) {
        // The file URI carries the package-archive MIME type so the system installer handles it;
        // NO_HISTORY keeps the installer screen out of the back stack once the user leaves it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(path)));
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    /**
     * 判断apk下载文件的版本是否已经和最新版本号一样
     *
     * @param file 要升级的apk的文件
     * @param updateVersion      新版本号
     */
    boolean isApkVersionMatch(File file, int updateVersion) {
        String fileName = file.getPath();
        // 获取apk文件的版本号
        PackageManager packageManager = this.getPackageManager();
        // Parses the archive on disk without installing it; this returns null when the file cannot
        // be read as a package.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(fileName,
                PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {// apk文件版本号与需要更新的版本号比较
            int apkVersionCode = packageInfo.versionCode;
            // True only for an exact versionCode match; a null parse result falls through to
            // false.
            if (apkVersionCode == updateVersion) {
                return true;
            }
        }
        return false;
    }


    private void bindPrintService() {
        // Fire-and-forget GET; VersionCheckCallback holds this activity and receives the response.
        HttpRequest.get("http://www.printer-vendor.example/androidupdate/androidversion.json", new VersionCheckCallback(this));
    }

    private PackageInfo registerConnectReceiver() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.getPackageManager();
        String packageName = this.getPackageName();
        // Flags 0 is enough because only basic fields such as versionCode are read.
        return packageManager.getPackageInfo(packageName, 0);
    }

    public void showTipDialog(String title, String content){
        // The content goes into the TextView of the dialog_tips layout and the title into the
        // dialog title; no buttons are set.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AppTheme_AlertDialog);
        View view = View.inflate(this,R.layout.dialog_tips,null);
        TextView textView = view.findViewById(R.id.tv_about_tip);
        textView.setText(content);
        builder.setView(view);
        builder.setTitle(title);
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the version request by matching its URL string, so this must stay identical to
        // the string used in bindPrintService.
        HttpRequest.cancel("http://www.printer-vendor.example/androidupdate/androidversion.json");
    }
}
