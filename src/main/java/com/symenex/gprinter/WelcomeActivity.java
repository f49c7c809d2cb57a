/*
 * Launch screen that lets the user in only after they accept the app's agreements. On create it
 * checks for an update, then either opens MainMenuActivity, initializes UMConfigure and finishes,
 * or shows ProtocolDialog and waits for onProtocolAgreementChanged. In both cases app data is
 * prepared on a pool thread: storage folders, cache cleanup, fonts, app config, the device filter
 * and auto login. The SDK is initialized only on the paths where the user has agreed.
 */
package com.symenex.gprinter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AppRepository;
import app.printing.UpdateDialog;
import app.util.LowPixelCompat;
import app.util.X5PreloadService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.WebView;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.ThreadPool;

public final class WelcomeActivity extends AppCompatActivity implements ProtocolDialog.ProtocolListener {
    /**
     * Lets other code open this screen through Companion.start(context).
     */
    public static final Launcher Companion = new Launcher(null);
    private final String TAG = "DBG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies before any window content is
        // created.
        setTheme(2131886091);
        super.onCreate(savedInstanceState);
        LowPixelCompat.Companion.enableLowPixelForModel();
        checkAppUpdate();
        // The stored answer from an earlier ProtocolDialog decides the path, so an agreed user
        // never sees the dialog again.
        if (AppRepository.INSTANCE.getSharedPrefs().isAgreeProtocol()) {
            startActivity(new Intent(this, MainMenuActivity.class));
            initSdk();
            finish();
        } else {
            new ProtocolDialog(this, this).show();
        }
        WelcomeActivity activity = this;
        // Runs on both paths, so data preparation overlaps with the user reading the dialog.
        ThreadPool.onPool(() -> tryPrepareAppData(activity));
    }

    private static final void tryPrepareAppData(WelcomeActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any Exception is printed and swallowed so the pool thread does not fail. The steps after
        // the one that failed are skipped.
        try {
            activity.prepareAppData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void prepareAppData() {
        // Folders are created before the cache is cleared.
        AppRepository.INSTANCE.getFileStorage().ensureDirectories();
        AppRepository.INSTANCE.getFileStorage().clearCache();
        AppRepository.INSTANCE.fetchFonts().subscribe(value -> { }, error -> { });
        AppRepository.INSTANCE.getHttpApi().fetchAppConfig().subscribe(value -> { }, error -> { });
        // The device filter request runs on the io scheduler, and its result is stored by
        // DeviceFilterConsumer. For fonts and app config, subscribing only starts the requests and
        // their results are discarded here.
        AppRepository.INSTANCE.getHttpApi().fetchDeviceFilter().subscribeOn(Schedulers.io()).subscribe(DeviceFilterConsumer.INSTANCE, error -> { });
        AppRepository.INSTANCE.autoLogin();
    }

    private final void initSdk() {
        // Reached only after the user has agreed, either from a stored answer or from the dialog.
        initUmSdk();
    }

    private final void initX5Sdk() {
        if (!startX5WebProcessPreinitService()) {
            return;
        }
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadProgress(int progress) {
                KLog.i(WelcomeActivity.this.TAG, "X5内核下载进度: " + progress + " %");
            }

            @Override
            public void onDownloadFinish(int webKitType) {
            }

            @Override
            public void onInstallFinish(int isSuccess) {
            }
        });
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean successful) {
                KLog.i(WelcomeActivity.this.TAG, successful ? "使用X5内核" : "使用SDK系统内核");
            }

            @Override
            public void onCoreInitFinished() {
            }
        });
        Map settingConfigs = new HashMap();
        settingConfigs.put("use_speedy_classloader", true);
        settingConfigs.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(settingConfigs);
    }

    private final void initUmSdk() {
        try {
            // Both callers run only after the user has agreed, so the grant reported here is
            // always true.
            UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
            // Without GET_META_DATA, metaData would be null and the key lookups below would fail.
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Intrinsics.checkNotNullExpressionValue(ai, "getApplicationInfo(...)");
            // The key, channel and secret come from the manifest's meta-data, and a missing key
            // passes null. A checked NameNotFoundException from the lookup is rethrown unchecked
            // through rethrow.
            UMConfigure.init(getApplicationContext(), ai.metaData.getString("UMENG_APPKEY"), ai.metaData.getString("UMENG_CHANNEL"), 1, ai.metaData.getString("UMENG_MESSAGE_SECRET"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private final boolean startX5WebProcessPreinitService() {
        String currentProcessName = QbSdk.getCurrentProcessName(this);
        WebView.setDataDirectorySuffix(QbSdk.getCurrentProcessName(this));
        if (!Intrinsics.areEqual(currentProcessName, getPackageName())) {
            return false;
        }
        startService(new Intent(this, X5PreloadService.class));
        return true;
    }

    private final void checkAppUpdate() {
        UpdateDialog.companion.checkForUpdate(this);
    }

    @Override
    public void onProtocolAgreementChanged(boolean isAgreeProtocol) {
        // Disagreeing finishes this screen without opening the main menu or initializing the SDK.
        if (isAgreeProtocol) {
            startActivity(new Intent(this, MainMenuActivity.class));
            initSdk();
        }
        finish();
    }

    /** Throws a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Opens a new WelcomeActivity from the given context.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, WelcomeActivity.class));
        }
    }
}
