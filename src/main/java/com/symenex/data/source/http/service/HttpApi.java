package com.symenex.data.source.http.service;

import com.symenex.data.entity.LabelBoard;
import com.symenex.data.entity.http.Feedback;
import com.symenex.data.entity.http.OcrResult;
import com.symenex.data.entity.http.param.HttpRequestParamPage;
import com.symenex.data.entity.http.param.LabelPublicParamPage;
import com.symenex.data.entity.http.param.LoginParam;
import com.symenex.data.entity.http.param.UpdatePasswordParam;
import com.symenex.data.entity.http.param.UpdateUserInfoParam;
import com.symenex.data.entity.http.response.DeviceFilterResponse;
import com.symenex.data.entity.http.response.FontResponse;
import com.symenex.data.entity.http.response.HttpBooleanResponse;
import com.symenex.data.entity.http.response.HttpResponse;
import com.symenex.data.entity.http.response.HttpStringResponse;
import com.symenex.data.entity.http.response.LabelCategoryResponse;
import com.symenex.data.entity.http.response.LabelPrivateItemResponse;
import com.symenex.data.entity.http.response.LabelPrivateResponse;
import com.symenex.data.entity.http.response.LabelPublicResponse;
import com.symenex.data.entity.http.response.LoginResponse;
import com.symenex.data.entity.http.response.StringDataResponse;
import com.symenex.data.entity.http.response.VersionResponse;
import com.symenex.gprinter.entity.http.response.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The label-cloud endpoints the data module calls, with the data module's entity classes. The
 * paths are those of com.symenex.gprinter.repo.http.service.HttpApi.
 */
public interface HttpApi {

    @FormUrlEncoded
    @POST("/getLabelBoards")
    Observable<List<LabelBoard>> getLabelBoards(@Field("categoryId") int categoryId, @Field("width") int width, @Field("height") int height);

    @FormUrlEncoded
    @POST("/insertLocalLabelBoard")
    Observable<LabelBoard> insertLabelBoard(@Field("userId") int userId, @Field("labelBoardJson") String labelBoardJson);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/Font/getPageList")
    Observable<FontResponse> getFonts(@Body HttpRequestParamPage param);

    @FormUrlEncoded
    @POST("/Version/getLatestVersion")
    @Headers({"Accept: application/json"})
    Observable<VersionResponse> getLatestVersion(
            @Field("app_id") String appId,
            @Field("app_channel") String appChannel,
            @Field("phone_brand") String phoneBrand,
            @Field("os_version_code") int osVersionCode,
            @Field("app_version_code") int appVersionCode
    );

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/LabelCategory/getPageList")
    Observable<LabelCategoryResponse> getLabelCategory(@Body HttpRequestParamPage param);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/LabelPublic/getPageList")
    Observable<LabelPublicResponse> getLabelPublic(@Body LabelPublicParamPage param);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/deviceFilter/getFilter")
    Observable<DeviceFilterResponse> getDeviceFilter();

    @GET("/LabelPublic/hotter/{id}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<HttpResponse> labelPublicHotter(@Path("id") long id);

    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("/aliyun/sendSms")
    Observable<HttpResponse> sendSms(@Field("phone") String phone, @Field("type") int type);

    @FormUrlEncoded
    @POST("/sysUser/register")
    @Headers({"Accept: application/json"})
    Observable<HttpResponse> userRegister(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("smsCode") String smsCode,
            @Field("department_id") int departmentId
    );

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/login")
    Observable<LoginResponse> userLogin(@Body LoginParam param);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/login")
    Call<LoginResponse> userLoginSync(@Body LoginParam param);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/qq_login")
    Observable<LoginResponse> userLoginByQQ(@Query("access_token") String accessToken, @Query("open_id") String openId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/qq_login")
    Call<LoginResponse> userLoginByQQSync(@Query("access_token") String accessToken, @Query("open_id") String openId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/wechat_login")
    Observable<LoginResponse> userLoginByWechat(
            @Query("code") String code,
            @Query("access_token") String accessToken,
            @Query("open_id") String openId
    );

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/wechat_login")
    Call<LoginResponse> userLoginByWechatSync(
            @Query("code") String code,
            @Query("access_token") String accessToken,
            @Query("open_id") String openId
    );

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/wechat_signature")
    Observable<StringDataResponse> userLoginGetWechatSignature(@Query("noncestr") String noncestr, @Query("timestamp") String timestamp);

    @Headers("Accept: application/json")
    @POST("/logout")
    Observable<HttpResponse> userLogout();

    @Headers("Accept: application/json")
    @POST("/sysUser/fakeDelete")
    Observable<HttpResponse> userDelete();

    @Headers("Accept: application/json")
    @POST("/sysUser/updatePassword")
    Observable<HttpResponse> userChangePassword(@Body UpdatePasswordParam param);

    @Headers("Accept: application/json")
    @POST("/sysUser/updateSelfBasicInfo")
    Observable<HttpResponse> userChangeInfo(@Body UpdateUserInfoParam param);

    //上传图片
    @Headers("Accept: application/json")
    @Multipart
    @POST("/sysUser/uploadHead")
    Observable<HttpStringResponse> userChangeProfile(@Part() List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/sysUser/bindPhone")
    Observable<HttpResponse> userBindPhone(@Field("phone") String phone, @Field("verify_code") String verifyCode);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/LabelPublic/add")
    Observable<HttpResponse> addLabelPublic(@Body LabelPublicResponse.LabelPublic param);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/LabelPublic/delete/{id}")
    Observable<HttpResponse> deleteLabelPublic(@Path("id") long id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/LabelPublic/update")
    Observable<HttpResponse> updateLabelPublic(@Body LabelPublicResponse.LabelPublic param);

    @Multipart
    @POST("/upload/")
    Observable<StringDataResponse> upload(@Part() List<MultipartBody.Part> parts);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/labelPrivate/addOrUpdate")
    Observable<LabelPrivateItemResponse> addOrUpdateLabelPrivate(@Body LabelPrivateResponse.LabelPrivate param);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/labelPrivate/delete/{id}")
    Observable<HttpBooleanResponse> deleteLabelPrivate(@Path("id") long id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/labelPrivate/getPageList")
    Observable<LabelPrivateResponse> getLabelPrivate(@Body HttpRequestParamPage param);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/labelPrivate/getPageList2")
    Observable<BaseResponse<List<LabelPrivateResponse.LabelPrivate>>> getLabelPrivate2(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("orderBy") String orderBy
    );

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/labelPrivate/getPageList2Simple")
    Observable<BaseResponse<List<LabelPrivateResponse.LabelPrivate>>> getLabelPrivate2Simple(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("orderBy") String orderBy
    );

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/labelPrivate/getItem")
    Observable<BaseResponse<LabelPrivateResponse.LabelPrivate>> getLabelPrivateItem(@Field("id") long id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/feedback/add")
    Observable<HttpResponse> addFeedback(@Body Feedback feedback);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/printerModel/getModels")
    Observable<BaseResponse<Map<String, String>>> getPrinterModelMap();

    @FormUrlEncoded
    @POST("/ocr/accurateBasic")
    Observable<BaseResponse<OcrResult>> ocr(@Field("image") String image);
}
