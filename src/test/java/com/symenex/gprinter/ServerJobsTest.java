package com.symenex.gprinter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.symenex.data.DataRepository;
import com.symenex.gprinter.ui.activity.FeedActivity;
import com.symenex.gprinter.ui.activity.LabelEditActivity;
import com.symenex.gprinter.ui.activity.OpenTFileActivity;
import com.symenex.gprinter.ui.activity.Screens;
import com.symenex.setting.fragment.MineViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.config.AppRepository;
import app.state.AppSettings;
import stubs.StandIns;

/** Start-up requests (app config, fonts, device filter, kept login, update check and its mark, the SDK report), the update download, the Mine tab's update check, feedback, and a BarTender file through the parser. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    private static final byte[] APK = {'P', 'K', 3, 4, 'a', 'p', 'k'};
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start("server-jobs", root -> {
            StandIns.write(root.resolve("label-cloud/versions.json"), "[{\"appId\":\"com.symenex.gprinter\",\"versionCode\":99999,\"versionName\":\"9.9.9\","
                    + "\"downUrl\":\"http://server.example:8888/static/update.apk\",\"content\":\"Faster printing\",\"marketList\":[]}]");
            Files.createDirectories(root.resolve("label-cloud/static"));
            Files.write(root.resolve("label-cloud/static/update.apk"), APK);
        });
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void startUpFetchesConfigLogsInAgainAndOffersTheUpdate() throws Exception {
        String phone = "13900000021";
        AppRepository.INSTANCE.getHttpApi().sendSms(phone, 1).timeout(30, TimeUnit.SECONDS).blockingFirst();
        AppRepository.INSTANCE.getHttpApi().register(phone, "secret21", standIns.smsCode(phone, 1)).timeout(30, TimeUnit.SECONDS).blockingFirst();
        AppRepository.INSTANCE.getHttpApi().login(phone, "secret21", "").timeout(30, TimeUnit.SECONDS).blockingFirst();
        AppRepository.INSTANCE.updateLoginUser(null);
        AppSettings.INSTANCE.setAgreeProtocol(true);

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Screens.open(launch);
        for (String request : new String[]{"POST /printerModel/getModels -> 200", "POST /Font/getPageList -> 200", "POST /deviceFilter/getFilter -> 200",
                "/Version/getLatestVersion -> 200", "POST /labelPrivate/getPageList2 -> 200"})
            Screens.waitFor(request, () -> requests().contains(request));
        assertEquals(phone, AppRepository.INSTANCE.getLoginUser().getUsername());

        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertTrue(texts(update.getWindow().getDecorView()).contains("9.9.9"));
        // The Mine tab's new-version mark reads the same check.
        assertTrue(DataRepository.INSTANCE.hasNewUpdate());
        find(update.getWindow().getDecorView(), Button.class).performClick();
        File apk = new File(AppRepository.INSTANCE.getFileStorage().getCacheDir(), "update.apk");
        Screens.waitFor("downloaded", () -> !update.isShowing());
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        // The served Umeng push SDK's start-up report (AMSDevReporter) got its device id (utdid) and went out; the gateway refused the host.
        assertTrue(new String(Files.readAllBytes(standIns.root.resolve("gateway.log"))).contains("adash.man.aliyuncs.com"));
        // The log-in and the check went over TLS.
        assertTrue(requests().contains("https POST /login -> 200"));
        assertTrue(requests().contains("https POST /Version/getLatestVersion -> 200"));
    }

    @Test
    public void mineTabChecksForUpdatesOverTls() throws Exception {
        Activity menu = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        new MineViewModel(RuntimeEnvironment.getApplication()).checkUpdate(menu);
        Screens.waitFor("the Mine tab's update check over TLS", () -> requests().contains("https GET /Version/getLatestVersion -> 200"));
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class));
        ((TextView) screen.findViewById(R.id.feedback)).setText("The gap sensor misses labels");
        ((TextView) screen.findViewById(R.id.phone)).setText("feedback@label.example");
        find(screen.getWindow().getDecorView(), Button.class).performClick();
        Screens.waitFor("thanks", () -> screen.findViewById(R.id.thank).getVisibility() == View.VISIBLE);
        String state = new String(Files.readAllBytes(standIns.root.resolve("label-cloud/state.json")));
        assertTrue(state, state.contains("The gap sensor misses labels"));
    }

    @Test
    public void barTenderFileOpensThroughTheParser() throws Exception {
        AppSettings.INSTANCE.setAgreeProtocol(true);
        File btw = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shelf.btw");
        Files.write(btw.toPath(), new byte[]{1, 2, 3, 4});
        Activity screen = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(btw),
                RuntimeEnvironment.getApplication(), OpenTFileActivity.class));
        Screens.waitFor("editor opened", screen::isFinishing);
        assertEquals(LabelEditActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(requests().contains("/btwParser -> 200"));
        // The parser's fixed address went through the proxy setting to the stand-in.
        assertTrue(new String(Files.readAllBytes(standIns.root.resolve("gateway.log"))).contains("192.168.70.173:8444"));
    }

    private static String requests() {
        try {
            return new String(Files.readAllBytes(standIns.root.resolve("label-cloud.log")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }
}
