/*
 * Declares the app's REST endpoints for Retrofit. Each method's annotations give the HTTP verb,
 * the path and the headers, and state whether arguments become path segments, query parameters,
 * form fields, a serialized body or multipart parts; the return type decides how the reply is
 * parsed. Methods returning Observable send their request when subscribed. Each method returning
 * Call is a blocking twin of an Observable method on the same path. Replies arrive wrapped in
 * BaseResponse<T>, as HttpResponse subclasses such as VersionResponse, or as bare entities.
 */
package com.symenex.gprinter.repo.http.service;

import com.symenex.gprinter.entity.IconType;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.OssFile;
import com.symenex.gprinter.entity.VersionInfo;
import com.symenex.gprinter.entity.http.Feedback;
import com.symenex.gprinter.entity.http.OcrResult;
import com.symenex.gprinter.entity.http.UploadType;
import com.symenex.gprinter.entity.http.param.HttpRequestParamPage;
import com.symenex.gprinter.entity.http.param.LabelPublicParamPage;
import com.symenex.gprinter.entity.http.param.LoginParam;
import com.symenex.gprinter.entity.http.param.UpdatePasswordParam;
import com.symenex.gprinter.entity.http.param.UpdateUserInfoParam;
import com.symenex.gprinter.entity.http.response.BaseResponse;
import com.symenex.gprinter.entity.http.response.DeviceFilterResponse;
import com.symenex.gprinter.entity.http.response.FontResponse;
import com.symenex.gprinter.entity.http.response.HttpBooleanResponse;
import com.symenex.gprinter.entity.http.response.HttpResponse;
import com.symenex.gprinter.entity.http.response.HttpStringResponse;
import com.symenex.gprinter.entity.http.response.LabelCategoryResponse;
import com.symenex.gprinter.entity.http.response.LabelPrivateItemResponse;
import com.symenex.gprinter.entity.http.response.LabelPrivateResponse;
import com.symenex.gprinter.entity.http.response.LabelPublicResponse;
import com.symenex.gprinter.entity.http.response.LoginResponse;
import com.symenex.gprinter.entity.http.response.StringDataResponse;
import com.symenex.gprinter.entity.http.response.VersionResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HttpApi {

    //普通参数拼接URL形式
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/labelPrivate/delete/{id}")
    Observable<HttpBooleanResponse> deleteLabelPrivate(@Path("id") long id);

    /**
     * A leading slash resolves the path from the host root, so any path inside the base URL is
     * dropped; this applies to every endpoint here. The id fills the segment as decimal text, for
     * example 57 gives /LabelPublic/hotter/57.
     */
    @GET("/LabelPublic/hotter/{id}")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<HttpResponse> labelPublicHotter(@Path("id") long id);

    /**
     * The path argument fills a single segment, and the String inside BaseResponse is passed back
     * as received.
     */
    @GET("/system/ossFile/download/{path}")
    Observable<BaseResponse<String>> getOssFileAuthUrl(@Path("path") String path);

    /**
     * Sends id as a form field and parses the reply into one LabelPrivate.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/labelPrivate/getItem")
    Observable<BaseResponse<LabelPrivateResponse.LabelPrivate>> getLabelPrivateItem(
        @Field("id") long id
    );
    /**
     * Same request as getLabelPrivateItem, but the returned Call must be run with execute() or
     * enqueue(), and a Call can run only once.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/labelPrivate/getItem")
    Call<BaseResponse<LabelPrivateResponse.LabelPrivate>> getLabelPrivateItemSync(
        @Field("id") long id
    );

    /**
     * The LabelPublic object is serialized as the JSON body by the converter configured on
     * Retrofit.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/LabelPublic/add")
    Observable<BaseResponse<Object>> addLabelPublic(@Body LabelPublicResponse.LabelPublic param);

    /**
     * Sends a multipart body. The caller must build the part completely, including its name, file
     * name and media type; the type argument fills the path segment.
     */
    @Multipart
    @POST("/system/ossFile/upload/{type}")
    Observable<BaseResponse<String>> uploadOssFile(@Path("type")UploadType type, @Part MultipartBody.Part part);
    /**
     * The same UploadType type used in the upload path here travels as a form field.
     */
    @FormUrlEncoded
    @POST("/system/ossFile/listFile")
    Observable<BaseResponse<List<OssFile>>> listOssFile(@Field("type") UploadType type);

    /**
     * Takes no arguments; the reply is a list of IconType.
     */
    @POST("/system/labelIcon/list")
    Observable<BaseResponse<List<IconType>>> listIconType();

    /**
     * Sends prefix as a form field; the reply is a list of strings.
     */
    @FormUrlEncoded
    @POST("/system/labelIcon/listIcon")
    Observable<BaseResponse<List<String>>> listIcons(@Field("prefix") String prefix);

    /**
     * Removes the stored file with the given numeric id, sent as a form field.
     */
    @FormUrlEncoded
    @POST("/system/ossFile/removeFile")
    Observable<BaseResponse<Object>> removeOssFile(@Field("id") long id);

    /**
     * The image travels as one form field, so it must already be text; form encoding
     * percent-escapes its special characters.
     */
    @FormUrlEncoded
    @POST("/ocr/accurateBasic")
    Observable<BaseResponse<OcrResult>> ocr(@Field("image") String image);

    /**
     * Takes no arguments; the reply data is parsed as a map from string keys to string values.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/printerModel/getModels")
    Observable<BaseResponse<Map<String, String>>> getPrinterModelMap();

    /**
     * Fetches a JSON file at the host root and hands its body back as a single String.
     */
    @GET("/GprinterVersion.json")
    Observable<String> getTest();

    /**
     * Adds every part in the list to one multipart request, in list order.
     */
    @Multipart
    @POST("/upload/")
    Observable<BaseResponse<String>> upload(@Part() List<MultipartBody.Part> parts);
    /**
     * /Version/getLatestVersion
     *
     * @param appId 应用id
     */
    @FormUrlEncoded
    @POST("/Version/getLatestVersion")
    @Headers({"Accept: application/json"})
    Observable<VersionResponse> getLatestVersion(@Field("app_id") String appId);

    /**
     * Hits the same endpoint as getLatestVersion, but parses the reply as
     * BaseResponse<VersionInfo> instead of VersionResponse.
     */
    @FormUrlEncoded
    @POST("/Version/getLatestVersion")
    @Headers({"Accept: application/json"})
    Observable<BaseResponse<VersionInfo>> getLatestVersion2(@Field("app_id") String appId);


    /**
     * /sysUser/register
     *
     * @param phone        用户名
     * @param password     密码
     * @param smsCode      验证码
     * @param departmentId 部门id
     */
    @FormUrlEncoded
    @POST("/sysUser/register")
    @Headers({"Accept: application/json"})
    Observable<HttpResponse> userRegister(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("smsCode") String smsCode,
            @Field("department_id") int departmentId
    );

    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("/aliyun/sendSms")
    Observable<HttpResponse> sendSms(
            @Field("phone") String phone,
            @Field("type") int type
    );

    /**
     * Paging and sorting travel as form fields; isAsc is sent as text, not as a boolean.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/labelPrivate/getPageList2")
    Observable<BaseResponse<List<LabelPrivateResponse.LabelPrivate>>> getLabelPrivate2(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("orderByColumn") String orderByColumn,
            @Field("isAsc") String isAsc
    );
    /**
     * Sends count as a form field and gets back a list of LabelPrivate.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/labelPrivate/randomLabel")
    Observable<BaseResponse<List<LabelPrivateResponse.LabelPrivate>>> getRandomLabelPrivate(
            @Field("count") int count
    );
    /**
     * Takes the same four fields and returns the same list type as getLabelPrivate2, but calls the
     * Simple path.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/labelPrivate/getPageList2Simple")
    Observable<BaseResponse<List<LabelPrivateResponse.LabelPrivate>>> getLabelPrivate2Simple(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize,
            @Field("orderByColumn") String orderByColumn,
            @Field("isAsc") String isAsc
    );
    /**
     * /sysUser/bindPhone
     *
     * @param phone      用户名
     * @param verifyCode 验证码
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/sysUser/bindPhone")
    Observable<HttpResponse> userBindPhone(
            @Field("phone") String phone,
            @Field("verify_code") String verifyCode
    );

    /**
     * Sends no body or parameters; the reply is parsed into DeviceFilterResponse.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/deviceFilter/getFilter")
    Observable<DeviceFilterResponse> getDeviceFilter();

    /**
     * Unlike the form-based private list, paging for public labels goes in a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/LabelPublic/getPageList")
    Observable<LabelPublicResponse> getLabelPublic(@Body LabelPublicParamPage param);

    /**
     * Sends the paging parameters in a JSON body and parses the reply into FontResponse.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/Font/getPageList")
    Observable<FontResponse> getFonts(@Body HttpRequestParamPage param);

    /**
     * The board travels as a JSON string inside a form field, and the reply is parsed straight
     * into a LabelBoard with no wrapper.
     */
    @FormUrlEncoded
    @POST("/insertLocalLabelBoard")
    Observable<LabelBoard> insertLabelBoard(@Field("userId") int userId,@Field("labelBoardJson") String labelBoardJson);

    /**
     * The three integers go as form fields, and the reply is a bare list of LabelBoard.
     */
    @FormUrlEncoded
    @POST("/getLabelBoards")
    Observable<List<LabelBoard>> getLabelBoards(@Field("categoryId") int categoryId,@Field("width") int width,@Field("height") int height);

    /**
     * Serializes the whole LabelPrivate as the body; one endpoint serves both adding and updating.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/labelPrivate/addOrUpdate")
    Observable<LabelPrivateItemResponse> addOrUpdateLabelPrivate(@Body LabelPrivateResponse.LabelPrivate param);

    /**
     * Deletes the public label whose id fills the path segment.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/LabelPublic/delete/{id}")
    Observable<HttpResponse> deleteLabelPublic(@Path("id") long id);

    /**
     * Paging goes in a JSON body; the reply is parsed into LabelPrivateResponse.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/labelPrivate/getPageList")
    Observable<LabelPrivateResponse> getLabelPrivate(@Body HttpRequestParamPage param);

    /**
     * The paging object goes in the body, and lang and reg are appended to the URL, for example
     * lang "en" and reg "US" give ?lang=en&reg=US. Retrofit leaves out a query parameter whose
     * value is null.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/LabelCategory/getPageList")
    Observable<LabelCategoryResponse> getLabelCategory(@Body HttpRequestParamPage param,
                                                       @Query("lang") String lang,
                                                       @Query("reg") String reg);

    /**
     * Serializes the Feedback object as the JSON body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/feedback/add")
    Observable<HttpResponse> addFeedback(@Body Feedback feedback);

    /**
     * All three credentials travel as query parameters of a POST; any that is null is left out of
     * the URL.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/wechat_login")
    Observable<LoginResponse> userLoginByWechat(
            @Query("code") String code,
            @Query("access_token") String accessToken,
            @Query("open_id") String openId
    );
    /**
     * Blocking twin of userLoginByWechat with the same query parameters.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/wechat_login")
    Call<LoginResponse> userLoginByWechatSync(
            @Query("code") String code,
            @Query("access_token") String accessToken,
            @Query("open_id") String openId
    );

    /**
     * Sends the two strings as the noncestr and timestamp query parameters; the reply is a
     * StringDataResponse.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/wechat_signature")
    Observable<StringDataResponse> userLoginGetWechatSignature(
            @Query("noncestr") String noncestrinteger,
            @Query("timestamp") String timestampinteger
    );

    /**
     * The QQ token and open id travel as query parameters, as in the WeChat login.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/qq_login")
    Observable<LoginResponse> userLoginByQQ(
            @Query("access_token") String accessToken,
            @Query("open_id") String openId
    );
    /**
     * Blocking twin of userLoginByQQ.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/qq_login")
    Call<LoginResponse> userLoginByQQSync(
            @Query("access_token") String accessToken,
            @Query("open_id") String openId
    );
    /**
     * Serializes the LoginParam credentials as the JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/login")
    Observable<LoginResponse> userLogin(@Body LoginParam param);
    /**
     * Blocking twin of userLogin with the same body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/login")
    Call<LoginResponse> userLoginSync(@Body LoginParam param);
    /**
     * Takes no arguments; which user logs out is not part of this request.
     */
    @Headers("Accept: application/json")
    @POST("/logout")
    Observable<HttpResponse> userLogout();

    /**
     * Takes no arguments; it posts to the fakeDelete path for the account.
     */
    @Headers("Accept: application/json")
    @POST("/sysUser/fakeDelete")
    Observable<HttpResponse> userDelete();

    /**
     * Serializes the UpdatePasswordParam as the request body.
     */
    @Headers("Accept: application/json")
    @POST("/sysUser/updatePassword")
    Observable<HttpResponse> userChangePassword(@Body UpdatePasswordParam param);

    /**
     * Serializes the UpdateUserInfoParam as the request body.
     */
    @Headers("Accept: application/json")
    @POST("/sysUser/updateSelfBasicInfo")
    Observable<HttpResponse> userChangeInfo(@Body UpdateUserInfoParam param);

    //上传图片
    @Headers("Accept: application/json")
    @Multipart
    @POST("/sysUser/uploadHead")
    Observable<HttpStringResponse> userChangeProfile(@Part() List<MultipartBody.Part> parts);
}
