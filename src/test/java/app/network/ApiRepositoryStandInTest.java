package app.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.config.AppRepository;
import app.config.HttpClientProvider;
import app.util.CryptoUtils;

import com.symenex.gprinter.entity.http.UploadType;
import com.symenex.gprinter.entity.http.response.BaseResponse;
import com.symenex.gprinter.entity.http.response.HttpResponse;
import com.symenex.gprinter.entity.http.response.LabelPrivate1Response;
import com.symenex.gprinter.entity.http.response.LabelPrivateResponse;
import com.symenex.gprinter.entity.http.response.LabelPublicResponse;
import com.symenex.gprinter.entity.http.response.LoginResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import stubs.StandIns;

/**
 * The app's ApiRepository (Retrofit HttpApi on the app's HTTP client, base URL from config.json) against the API
 * stand-in: register and log in with an SMS code the stand-in made, save and fetch a private label, upload a file
 * and read it back, publish and list a public label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiRepositoryStandInTest {
    private static final String PHONE = "13900000001";
    private static final String PASSWORD = "label-test-1";
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        // This phone holds the role that may publish public labels (the stand-in's operator list).
        standIns = StandIns.start("api", root -> StandIns.write(root.resolve("label-cloud/admins.txt"), PHONE));
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        RxJavaPlugins.setErrorHandler(null);
        standIns.stop();
    }

    private static <T> T first(Observable<?> call) {
        @SuppressWarnings("unchecked")
        T value = (T) call.timeout(30, TimeUnit.SECONDS).blockingFirst();
        return value;
    }

    @Test
    public void labelsAndFilesReachTheStandIn() throws Exception {
        // The label sync that a login starts runs in the background; its errors are not this test's subject.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        Context context = RuntimeEnvironment.getApplication();
        AppRepository.INSTANCE.init(context);
        ApiRepository api = AppRepository.INSTANCE.getHttpApi();

        HttpResponse sent = first(api.sendSms(PHONE, 1));
        assertEquals(sent.getMsg(), 200, sent.getCode());
        HttpResponse registered = first(api.register(PHONE, PASSWORD, standIns.smsCode(PHONE, 1)));
        assertEquals(registered.getMsg(), 200, registered.getCode());
        LoginResponse login = first(api.login(PHONE, PASSWORD, ""));
        assertEquals(login.getMsg(), 200, login.getCode());
        assertEquals(PHONE, CryptoUtils.convert(login.getData().getLoginSysUserVo().getPhone(), CryptoUtils.getKey()));

        // A private label: saved, then fetched by id and in the page list
        String content = "{\"name\":\"Stand-in label\",\"width\":40,\"height\":30,\"version\":6}";
        LabelPrivateResponse.LabelPrivate label = new LabelPrivateResponse.LabelPrivate();
        label.setContent(content);
        LabelPrivate1Response saved = first(api.addOrUpdateLabelPrivate(label));
        assertEquals(saved.getMsg(), 200, saved.getCode());
        long id = saved.getData().getId();
        assertTrue(id > 0);
        BaseResponse<LabelPrivateResponse.LabelPrivate> item = (BaseResponse<LabelPrivateResponse.LabelPrivate>) api.getLabelPrivateItemSync(id).execute().body();
        assertEquals(content, item.getData().getContent());
        BaseResponse<List<LabelPrivateResponse.LabelPrivate>> page = first(api.getLabelPrivate(1, 10, "update_time"));
        assertEquals(1, page.getTotal());
        assertEquals(id, page.getData().get(0).getId());

        // A file: uploaded as the user's image, read back through the download address the image loader uses
        File picture = new File(context.getCacheDir(), "stand-in.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        BaseResponse<String> uploaded = first(api.uploadPrivateImage(UploadType.image, picture));
        assertEquals(uploaded.getMsg(), 200, uploaded.getCode());
        assertTrue(uploaded.getData(), uploaded.getData().startsWith("oss://"));
        String url = AppRepository.INSTANCE.getConfig().getBaseUrl() + "/system/ossFile/download/" + uploaded.getData().substring(6);
        assertArrayEquals(bytes, HttpClientProvider.getClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());

        // A public label: published by the template manager, then listed in its category
        LabelPublicResponse.LabelPublic template = new LabelPublicResponse.LabelPublic();
        template.setContent(content);
        template.setCategoryId(7);
        BaseResponse<Object> published = first(api.addLabelPublic(template));
        assertEquals(published.getMsg(), 200, published.getCode());
        LabelPublicResponse listed = first(api.getLabelPublic(7, 1, 10, ""));
        assertEquals(1, listed.getData().getTotal());
        assertEquals(content, listed.getData().getRecords().get(0).getContent());

        HttpResponse loggedOut = first(api.logout());
        assertEquals(200, loggedOut.getCode());
    }
}
