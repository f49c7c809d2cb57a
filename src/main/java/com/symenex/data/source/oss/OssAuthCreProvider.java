/*
 * Supplies temporary OSS credentials by POSTing an empty JSON body to a configurable authorization
 * server and turning its JSON reply into an OSSFederationToken. The URL is set at construction or
 * later through setAuthServerUrl. An optional decoder set through setDecoder is applied to the raw
 * response before parsing. Both are read on every getFederationToken call, so changes take effect
 * on the next fetch. The request goes through the OkHttp client held by HttpDataSource.INSTANCE.
 */
package com.symenex.data.source.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.symenex.data.source.http.HttpDataSource;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class OssAuthCreProvider extends OSSFederationCredentialProvider {

    /**
     * Content type declared for the request body, although the body itself is empty.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Optional; when null the response text is parsed as it arrived.
     */
    private OSSAuthCredentialsProvider.AuthDecoder mDecoder;
    private String mAuthServerUrl;

    /**
     * 构造函数。
     *
     * @param authServerUrl 调用STS服务的URL地址。
     */
    public OssAuthCreProvider(String authServerUrl) {
        mAuthServerUrl = authServerUrl;
    }

    /**
     * 设置调用STS服务的URL地址。
     *
     * @param authServerUrl STS服务的URL地址。
     */
    public void setAuthServerUrl(String authServerUrl) {
        this.mAuthServerUrl = authServerUrl;
    }

    /**
     * 设置自定义的解码器，如果不设置则直接使用服务器响应的原始内容。
     *
     * @param decoder 用于解码服务器响应内容的解码器
     */
    public void setDecoder(OSSAuthCredentialsProvider.AuthDecoder decoder) {
        this.mDecoder = decoder;
    }

    /**
     * 从授权服务器获取FederationToken。
     */
    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        // Stays empty when the response is unsuccessful or has no body, and that empty text is
        // still handed to the decoder and the parser. Such a failure therefore surfaces from
        // decoding or parsing rather than from a status check here.
        String decodedContent = "";
        try {
            // 1 构造一个空JSON体的POST请求，向授权服务器发送请求并获取响应信息
            RequestBody requestBody = RequestBody.create(JSON, "");
            Request request = new Request.Builder()
                    .post(requestBody) //POST请求
                    .url(mAuthServerUrl)
                    .build();
            Call call = HttpDataSource.INSTANCE.getOkHttpClient().newCall(request);
            // execute() is synchronous, so the calling thread blocks until the server answers or
            // the call fails.
            Response response = call.execute();
            if (response.isSuccessful()) {
                //请求成功
                if (response.body() == null) {
                    //响应体为空
                } else {
                    //响应体不为空
                    String json = response.body().string();
                    decodedContent = json;
                }

            }
            // 2 如设置了解码器，则用其对响应的信息进行解码。
            if (mDecoder != null) {
                decodedContent = mDecoder.decode(decodedContent);
            }

            // 3 根据服务器返回的信息构造OSSFederationToken并返回
            JSONObject jsonObjs = new JSONObject(decodedContent);
            // A reply must carry StatusCode; any value other than 200 becomes an error built from
            // ErrorCode and ErrorMessage.
            if (jsonObjs.getInt("StatusCode") != 200) {
                String errorCode = jsonObjs.getString("ErrorCode");
                String errorMessage = jsonObjs.getString("ErrorMessage");
                throw new ClientException("ErrorCode: " + errorCode + "| ErrorMessage: " + errorMessage);
            }
            return new OSSFederationToken(
                    jsonObjs.getString("AccessKeyId"),
                    jsonObjs.getString("AccessKeySecret"),
                    jsonObjs.getString("SecurityToken"),
                    jsonObjs.getString("Expiration")
            );
        } catch (Exception ex) {
            // Every failure leaves as a ClientException wrapping the original exception, including
            // a missing JSON key and the ClientException thrown above for a non-200 status.
            throw new ClientException(ex);
        }
    }

    /**
     * 解码器接口。
     */
    public interface AuthDecoder {
        String decode(String decodedContent);
    }

}
