package app.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.config.AppRepository;
import app.config.HttpClientProvider;
import app.state.AppSettings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.symenex.gprinter.entity.http.UploadType;
import com.symenex.gprinter.entity.http.response.BaseResponse;
import com.symenex.gprinter.ui.activity.Screens;
import com.symenex.gprinter.ui.fragment.LabelImageSelectViewModel;

import io.reactivex.rxjava3.core.Observable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.tls.OkHostnameVerifier;
import stubs.StandIns;

/**
 * The rules the server jobs rest on, against the API stand-in: the image list and the icon library of the image
 * picker (the cached image list is dropped after an upload; no request while logged out; an icon is read from
 * OSS), and the session: a
 * session the server ended is renewed with the kept login, a kept login the server refuses is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryStandInTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start("api", root -> {
            Files.createDirectories(root.resolve("oss/gprinter-private/icons/food"));
            Files.write(root.resolve("oss/gprinter-private/icons/food/apple.png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        });
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    private static <T> T first(Observable<?> call) {
        @SuppressWarnings("unchecked")
        T value = (T) call.timeout(30, TimeUnit.SECONDS).blockingFirst();
        return value;
    }

    private static void logIn(String phone) throws IOException {
        ApiRepository api = AppRepository.INSTANCE.getHttpApi();
        first(api.sendSms(phone, 1));
        first(api.register(phone, "secret41", standIns.smsCode(phone, 1)));
        first(api.login(phone, "secret41", ""));
    }

    private static String requests() {
        try {
            return new String(Files.readAllBytes(standIns.root.resolve("label-cloud.log")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A call on the app's HTTP client outside the app's own paths: what another device or the server side does. */
    private static void serverSide(String path) throws IOException {
        String url = AppRepository.INSTANCE.getConfig().getBaseUrl() + path;
        HttpClientProvider.getClient().newCall(new Request.Builder().url(url).post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()).execute().close();
    }

    @Test
    public void imagePickerListsCloudImagesAndIcons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRepository.INSTANCE.updateLoginUser(null);
        BaseResponse<?> loggedOut = first(AppRepository.INSTANCE.getHttpApi().listOssFiles(UploadType.image));
        assertEquals(500, loggedOut.getCode());
        assertFalse(requests().contains("/system/ossFile/listFile"));

        logIn("13900000041");
        LabelImageSelectViewModel before = new LabelImageSelectViewModel(app);
        before.onCreate();
        Screens.waitFor("the gallery entry", () -> before.getItems().size() == 1);

        // An upload drops the cached list: the next picker shows the new image.
        File picture = new File(app.getCacheDir(), "logo.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1});
        BaseResponse<String> uploaded = first(AppRepository.INSTANCE.getHttpApi().uploadPrivateImage(UploadType.image, picture));
        assertEquals(200, uploaded.getCode());
        LabelImageSelectViewModel after = new LabelImageSelectViewModel(app);
        after.onCreate();
        Screens.waitFor("the uploaded image", () -> after.getItems().contains(uploaded.getData()));

        // The icon library: its types, then the icons of the first type.
        Screens.waitFor("icon types", () -> after.getIconTypes().getValue() != null && !((List<?>) after.getIconTypes().getValue()).isEmpty());
        after.getIconList(1);
        Screens.waitFor("icons", () -> after.getItems().contains("oss://icons/food/apple.png"));

        // A tapped icon is drawn from OSS through the manifest's Glide module (the OSS SDK asks Android's default
        // host name verifier; the JVM's refuses every host).
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        FutureTarget<File> icon = Glide.with(app).downloadOnly().load("oss://icons/food/apple.png").submit();
        Screens.waitFor("the icon from OSS", icon::isDone);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Files.readAllBytes(icon.get().toPath()));
        // The log-in and the loader's STS credentials went over TLS.
        assertTrue(requests().contains("https POST /login -> 200"));
        assertTrue(requests().contains("https GET /aliyun/oss-sts -> 200"));
    }

    @Test
    public void endedSessionIsRenewedAndRefusedLoginDropped() throws Exception {
        logIn("13900000042");
        // The label sync a log-in starts has its page list back before the server side acts.
        Screens.waitFor("the log-in sync", () -> requests().lastIndexOf("getPageList2Simple -> ") > requests().lastIndexOf("/login -> 200"));
        ApiRepository api = AppRepository.INSTANCE.getHttpApi();
        serverSide("/logout");
        BaseResponse<?> page = first(api.getLabelPrivate(1, 10, "update_time"));
        assertEquals(200, page.getCode());
        assertTrue(AppRepository.INSTANCE.isLoggedIn());
        Screens.waitFor("the renewal's sync", () -> requests().substring(requests().lastIndexOf("/logout")).split("getPageList2 -> 200").length == 3);

        // The account is gone (deleted from another device): the kept login no longer works and is dropped.
        serverSide("/sysUser/fakeDelete");
        assertEquals(500, AppRepository.INSTANCE.autoLogin().getCode());
        assertNull(AppSettings.INSTANCE.getLoginParam());
        assertFalse(AppRepository.INSTANCE.isLoggedIn());
    }
}
