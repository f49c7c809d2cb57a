/*
 * Full-screen splash that checks for an app update and then moves on to MainActivity. onCreate
 * starts two threads, one running VersionCheckRunnable and one running DelayedOpenRunnable with a
 * target time three seconds ahead, and also executes an UpdateTask. parseUpdateInfo turns a JSON
 * array into Update objects and hands the first to checkVersion, which either shows a
 * non-cancelable update dialog or opens MainActivity. The background image follows the screen
 * orientation. installApk returns through onActivityResult with request code 1, which opens
 * MainActivity.
 */
package com.symenex.gprinter.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.symenex.gprinter.R;
import com.symenex.gprinter.model.Update;

import java.io.File;

public class HomeActivity extends AppCompatActivity {

    UpdateTask updateTask;
    private FrameLayout backgroundLayout;

    TextView connectingText;

    /**
     * Created on the thread that builds the activity, so runnables posted to it run on that
     * thread's looper.
     */
    Handler handler = new Handler(new SplashHandlerCallback(this));

    boolean autoNavigate = true;

    /**
     * 开启主界面
     */
    final void openMainActivity() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        // finish() removes the splash from the back stack once MainActivity is started.
        finish();
    }

    /**
     * 检查更新版本
     * @param updateVersion 新版本
     * @param updateVerName 新版本名
     * @param updateApkName 新安装包名称
     * @param versionOrientation 屏幕方向
     */
    private void checkVersion(final int updateVersion, final String updateVerName,
                              final String updateApkName,final String versionOrientation) throws PackageManager.NameNotFoundException {
        // 获取本地apk的versionCode
        PackageInfo packageInfo = getCurrentPackageInfo();
        // Installed versionCode of this app, compared below against the remote code.
        int currentVersionCode = packageInfo.versionCode;
        Log.i("当前版本号",""+currentVersionCode);
        Log.i("远程升级版本号",""+updateVersion);
        // Only a strictly greater remote code prompts: installed 5 against remote 6 shows the
        // dialog, while 6 against 6 goes straight to MainActivity.
        if (currentVersionCode < updateVersion) {// 本地版本<远程版本，需要升级
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.str_new_version));
            builder.setMessage(getString(R.string.str_update));
            builder.setPositiveButton(getString(R.string.confirm), new HomeUpdateConfirmListener(this, updateApkName, updateVersion,versionOrientation));
            builder.setNegativeButton(getString(R.string.str_cancel), new HomeUpdateCancelListener(this));
            // Not cancelable, so the dialog closes only through the confirm or cancel button and
            // its listener.
            builder.setCancelable(false);
            builder.show();
        } else {
            // 开启主界面
            handler.post(new OpenMainRunnable(this));
            openMainActivity();
        }
    }

    /**
     * 解析http请求响应的数据
     */
    final void parseUpdateInfo(String respanse) {
        // For a null or empty response the method logs and returns, so no dialog or navigation
        // comes from here.
        if (TextUtils.isEmpty(respanse)) {
            Log.e(">>","null");
            return;
        }
        Gson gson = new Gson();
        // Expects a JSON array of update records; only the first element is used.
        Update[] updates = gson.fromJson(respanse, Update[].class);
        Update update = updates[0];
        // verCode must hold a decimal integer string; Integer.valueOf throws NumberFormatException
        // otherwise.
        int updateVersion = Integer.valueOf(update.getVerCode());
        String updateVerName = update.getVerName();
        String updateApkName = update.getApkname();
        // The orientation map is keyed by a string resource, so the key used can vary with the
        // resource configuration.
        String verOrientation = (String) update.getOrientation().get(getString(R.string.update_version_orientation));
        // 版本号不小于0时检查更新
        if (updateVersion >= 0) {
            // A NameNotFoundException from the package lookup is only printed, and no navigation
            // follows from this path.
            try {
                checkVersion(updateVersion, updateVerName, updateApkName,verOrientation);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 判断apk下载文件的版本是否已经和最新版本号一样,不一样则删除该文件
     *
     * @param file 要升级的apk的文件
     * @param updateVersion      新版本号
     */
    final boolean isApkVersionMatch(File file, int updateVersion) {
        String fileName = file.getPath();
        // 获取apk文件的版本号
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(fileName,
                PackageManager.GET_ACTIVITIES);
        // A null result, meaning the file could not be parsed, returns false and leaves the file
        // in place.
        if (packageInfo != null) {
            int apkVersionCode = packageInfo.versionCode;
            // apk文件版本号与需要更新的版本号一样
            if (apkVersionCode == updateVersion) {
                return true;
            } else { // 如果存在则删除
                if (file.exists()) {
                    file.delete();
                }
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * 开启定时任务(检查更新,延时跳转界面)
     */
    private void startTimedTasks() {
        // 子线程（异步）检查版本升级
        new Thread(new VersionCheckRunnable(this)).start();
        // Splash delay; the target is absolute, e.g. started at 10000 ms the runnable receives
        // 13000 ms.
        long delayMillis = 3000;
        long tempSystemTime = System.currentTimeMillis() + delayMillis;
        // 子线程延时跳转界面
        new Thread(new DelayedOpenRunnable(this,tempSystemTime)).start();
    }

    /**
     * 安装APK
     *
     * @param path apk文件 全路径
     */
    final void installApk(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(path)));
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Request code 1 is matched in onActivityResult, which opens MainActivity when the
        // installer returns.
        startActivityForResult(intent, 1);
    }

    /**
     * 获取当前版本信息对象
     */
    private PackageInfo getCurrentPackageInfo() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.getPackageManager();
        String packageName = this.getPackageName();
        return packageManager.getPackageInfo(packageName, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and resultCode is ignored, so cancelling the install
        // still opens MainActivity.
        switch (requestCode) {
            case 1:
                openMainActivity();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 检查屏幕方向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // This callback is delivered only when the activity handles orientation changes
            // itself; backgroundLayout is assigned in onCreate.
            backgroundLayout.setBackgroundResource(R.mipmap.home_landscape);
        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            backgroundLayout.setBackgroundResource(R.mipmap.ic_home);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the splash layout draws without
        // the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        connectingText = findViewById(R.id.tv_connecting);
        backgroundLayout = findViewById(R.id.framelayout);
        // The threads start before the UpdateTask, so the three-second target is taken from this
        // point.
        startTimedTasks();

        // 开始异步获取版本更新信息
        if(updateTask == null){
            // Started only while the field is null, so this instance runs at most one UpdateTask.
            updateTask = new UpdateTask(this);
            updateTask.execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) also interrupts the task's worker thread if it is still running.
        updateTask.cancel(true);//如果Activity已经销毁，当前异步任务也取消掉
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("HomeActivity=>", "onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("HomeActivity=>", "onStop");
    }
}
