package stubs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.util.CryptoUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.CopyObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * The served OSS SDK, set up as OssDataSource sets it up (endpoint oss-cn-hangzhou.aliyuncs.com, bucket
 * gprinter-private, federation token from the API's /aliyun/oss-sts with the login session), keeps and returns objects
 * in the OSS stand-in: put with the upload callback, head, get, presigned get, list, copy, multipart and resumable
 * upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OssStandInTest {
    private static final String PHONE = "13900000002";
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start("oss", null);
        // Android's default host name verifier (the JVM's default refuses every host); the OSS SDK asks it.
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void sdkKeepsObjects() throws Exception {
        OkHttpClient session = login();
        Context context = RuntimeEnvironment.getApplication();
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(0);
        OSSClient oss = new OSSClient(context, "oss-cn-hangzhou.aliyuncs.com", new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    String json = session.newCall(new Request.Builder().url("http://oss-gateway.example:8888/aliyun/oss-sts")
                            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "")).build()).execute().body().string();
                    JSONObject o = new JSONObject(json);
                    assertEquals(json, 200, o.getInt("StatusCode"));
                    return new OSSFederationToken(o.getString("AccessKeyId"), o.getString("AccessKeySecret"), o.getString("SecurityToken"), o.getString("Expiration"));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }, conf);
        String bucket = "gprinter-private";
        byte[] picture = new byte[300 * 1024];
        new Random(16).nextBytes(picture);
        File file = new File(context.getCacheDir(), "picture.jpg");
        Files.write(file.toPath(), picture);

        PutObjectRequest put = new PutObjectRequest(bucket, "preview/stand-in.jpg", file.getPath());
        put.setCRC64(OSSRequest.CRC64Config.YES);
        HashMap<String, String> callback = new HashMap<>();
        callback.put("callbackUrl", "http://oss-gateway.example:8888/aliyun/oss-callback");
        callback.put("callbackBody", "filename=${object}");
        put.setCallbackParam(callback);
        PutObjectResult putResult = oss.putObject(put);
        assertEquals(200, putResult.getStatusCode());
        assertTrue(putResult.getServerCallbackReturnBody(), putResult.getServerCallbackReturnBody().contains("preview/stand-in.jpg"));

        assertEquals(picture.length, oss.headObject(new HeadObjectRequest(bucket, "preview/stand-in.jpg")).getMetadata().getContentLength());
        GetObjectRequest get = new GetObjectRequest(bucket, "preview/stand-in.jpg");
        get.setCRC64(OSSRequest.CRC64Config.YES);
        assertArrayEquals(picture, oss.getObject(get).getObjectContent().readAllBytes());

        assertEquals(200, oss.copyObject(new CopyObjectRequest(bucket, "preview/stand-in.jpg", bucket, "preview/copy.jpg")).getStatusCode());

        MultipartUploadRequest<MultipartUploadRequest<?>> multipart = new MultipartUploadRequest<>(bucket, "labelimage/multipart.jpg", file.getPath());
        multipart.setPartSize(100 * 1024);
        multipart.setCRC64(OSSRequest.CRC64Config.YES);
        oss.multipartUpload(multipart);
        ResumableUploadRequest resumable = new ResumableUploadRequest(bucket, "resumableObject", file.getPath(), context.getCacheDir().getPath());
        resumable.setPartSize(100 * 1024);
        oss.resumableUpload(resumable);

        String signedUrl = oss.presignConstrainedObjectURL(bucket, "preview/copy.jpg", 5 * 60L);
        assertArrayEquals(picture, new OkHttpClient().newCall(new Request.Builder().url(signedUrl).build()).execute().body().bytes());

        ListObjectsRequest list = new ListObjectsRequest(bucket);
        list.setPrefix("");
        list.setDelimiter("/");
        ListObjectsResult listed = oss.listObjects(list);
        List<String> keys = new ArrayList<>();
        listed.getObjectSummaries().forEach(o -> keys.add(o.getKey()));
        assertEquals(List.of("resumableObject"), keys);
        assertTrue(listed.getCommonPrefixes().toString(), listed.getCommonPrefixes().containsAll(List.of("labelimage/", "preview/")));
        for (String key : new String[]{"preview/copy.jpg", "labelimage/multipart.jpg", "resumableObject"})
            assertArrayEquals(key, MessageDigest.getInstance("MD5").digest(picture),
                    MessageDigest.getInstance("MD5").digest(oss.getObject(new GetObjectRequest(bucket, key)).getObjectContent().readAllBytes()));
    }

    /** Registers and logs in at the API stand-in the way the app does (phone RSA-encrypted, SHA-256 password). */
    private static OkHttpClient login() throws Exception {
        List<Cookie> jar = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                jar.addAll(cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return jar;
            }
        }).build();
        String api = "http://server.example:8888";
        String phone = CryptoUtils.encrypt(PHONE, CryptoUtils.getPublicKey());
        client.newCall(new Request.Builder().url(api + "/aliyun/sendSms").post(new FormBody.Builder().add("phone", phone).add("type", "1").build()).build()).execute().close();
        StringBuilder hash = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest("oss-test".getBytes("UTF-8"))) hash.append(String.format("%02x", b));
        client.newCall(new Request.Builder().url(api + "/sysUser/register").post(new FormBody.Builder().add("phone", phone)
                .add("password", hash.toString()).add("smsCode", standIns.smsCode(PHONE, 1)).add("department_id", "1").build()).build()).execute().close();
        JSONObject login = new JSONObject().put("username", phone).put("password", hash.toString()).put("loginType", 1);
        String answer = client.newCall(new Request.Builder().url(api + "/login")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build()).execute().body().string();
        assertEquals(answer, 200, new JSONObject(answer).getInt("code"));
        return client;
    }
}
