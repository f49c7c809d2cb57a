package com.symenex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.symenex.data.entity.db.LabelBoardEntity;
import com.symenex.data.entity.http.response.LabelPrivateItemResponse;
import com.symenex.data.source.oss.OssDataSource;
import com.symenex.gprinter.entity.http.response.HttpResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.net.ssl.HttpsURLConnection;

import app.config.AppRepository;
import okhttp3.internal.tls.OkHostnameVerifier;
import stubs.StandIns;

/**
 * The module screens' cloud save (print editor, Local tab sync): the preview goes to OSS through the OSS SDK
 * (signed with the STS credentials the API hands out, reached through the gateway), then the record to the API;
 * the login also serves the "+" editor's cloud save (AppRepository).
 */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryOssTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start("data-oss", null);
        // Android's default host name verifier (the JVM's default refuses every host); the OSS SDK asks it.
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    /** Registers the phone with the SMS code the stand-in sent and logs in, as the account screens do. */
    private static void registerAndLogIn(String phone, String password) throws Exception {
        DataRepository.INSTANCE.sendSms(phone, 1).timeout(30, TimeUnit.SECONDS).blockingFirst();
        DataRepository.INSTANCE.userRegister(phone, password, standIns.smsCode(phone, 1)).timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertEquals(200, DataRepository.INSTANCE.userLogin(phone, password, "").timeout(30, TimeUnit.SECONDS).blockingFirst().getCode());
    }

    @Test
    public void labelPreviewGoesToOssAndTheRecordToTheApi() throws Exception {
        registerAndLogIn("13900000051", "secret51");

        File preview = new File(RuntimeEnvironment.getApplication().getCacheDir(), "preview.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(preview)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LabelBoardEntity entity = new LabelBoardEntity();
        entity.setJson("{\"name\":\"Oss shelf\",\"width\":40,\"height\":30,\"version\":6,\"previewUrl\":\"" + preview + "\"}");
        entity.setUpdateTime(System.currentTimeMillis());
        LabelPrivateItemResponse saved = DataRepository.INSTANCE.addOrUpdateLabelPrivate(entity, true).timeout(60, TimeUnit.SECONDS).blockingFirst();
        assertEquals(200, saved.getCode());
        assertTrue(saved.getData().getContent(), saved.getData().getContent().contains("oss://preview/"));
        try (Stream<Path> objects = Files.list(standIns.root.resolve("oss/gprinter-private/preview"))) {
            assertEquals(1, objects.count());
        }
        assertTrue(new String(Files.readAllBytes(standIns.root.resolve("gateway.log"))).contains("oss-cn-hangzhou.aliyuncs.com:443"));
        // The log-in and the STS credentials went over TLS.
        String requests = new String(Files.readAllBytes(standIns.root.resolve("label-cloud.log")));
        assertTrue(requests.contains("https POST /login -> 200"));
        assertTrue(requests.contains("https POST /aliyun/oss-sts -> 200"));

        // The same login serves the "+" sheet's editor, which saves to the cloud through AppRepository.
        com.symenex.gprinter.entity.db.LabelBoardEntity board = new com.symenex.gprinter.entity.db.LabelBoardEntity();
        board.setJson("{\"name\":\"Plus shelf\",\"width\":40,\"height\":30,\"version\":6}");
        assertEquals(200, ((HttpResponse) AppRepository.INSTANCE.uploadLabel(board, false).timeout(60, TimeUnit.SECONDS).blockingFirst()).getCode());
        assertTrue(new String(Files.readAllBytes(standIns.root.resolve("label-cloud/state.json"))).contains("Plus shelf"));
    }

    @Test
    public void resumableUploadsKeepEachFileUnderItsOwnKey() throws Exception {
        registerAndLogIn("13900000052", "secret52");
        for (String name : new String[]{"a.txt", "b.txt"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(file.toPath(), name.getBytes());
            CountDownLatch done = new CountDownLatch(1);
            OssDataSource.INSTANCE.asyncResumableUpload("resumable/" + name, file.getPath(), new OssDataSource.OssCallback() {
                public void onSuccess(InputStream in) { done.countDown(); }
                public void onProgress(long currentSize, long totalSizes) { }
                public void onFailure(Exception e) { }
            });
            assertTrue(done.await(60, TimeUnit.SECONDS));
        }
        for (String name : new String[]{"a.txt", "b.txt"})
            assertEquals(name, new String(Files.readAllBytes(standIns.root.resolve("oss/gprinter-private/resumable/" + name))));
    }
}
