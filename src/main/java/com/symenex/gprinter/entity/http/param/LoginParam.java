/*
 * Gathers what a login request sends: account name and password, captcha code with its token, SMS
 * code, a remember-me flag, and the access token plus openId for third-party sign-in. loginType
 * selects the kind of login, takes one of the LOGIN_TYPE constants below, and starts at
 * LOGIN_TYPE_NORMAL. Every String field starts empty and each String setter throws on null, so the
 * String getters never return null. The nested Companion holds no fields or methods beyond its
 * constructors.
 */
package com.symenex.gprinter.entity.http.param;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** 登录参数信息 */
public final class LoginParam {

    /**
     * 用户名
     */
    private String username = "";

    /**
     * 密码信息
     */
    private String password = "";

    /**
     * 验证码
     */
    private String code = "";

    /**
     * 验证码token
     */
    private String verifyToken = "";

    /**
     * 短信验证码
     */
    private String smsCode = "";

    /**
     * 是否记住我
     */
    private boolean rememberMe;

    /**
     * 第三方登录的access_token
     */
    private String accessToken = "";

    /**
     * 第三方登录的openId
     */
    private String openId = "";

    /**
     * 登录方式 1普通登录 2QQ登录 3WECHAT登录
     */
    private int loginType = 1;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getLoginType() {
        return this.loginType;
    }

    public final String getOpenId() {
        return this.openId;
    }

    public final String getPassword() {
        return this.password;
    }

    public final boolean getRememberMe() {
        return this.rememberMe;
    }

    public final String getSmsCode() {
        return this.smsCode;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getVerifyToken() {
        return this.verifyToken;
    }

    public final void setAccessToken(String accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "<set-?>");
        this.accessToken = accessToken;
    }

    public final void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        this.code = code;
    }

    /**
     * No range check: any int is stored, so values other than 1, 2 or 3 pass through unchanged.
     */
    public final void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public final void setOpenId(String openId) {
        Intrinsics.checkNotNullParameter(openId, "<set-?>");
        this.openId = openId;
    }

    public final void setPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "<set-?>");
        this.password = password;
    }

    /**
     * rememberMe starts false and stays so until this is called with true.
     */
    public final void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public final void setSmsCode(String smsCode) {
        Intrinsics.checkNotNullParameter(smsCode, "<set-?>");
        this.smsCode = smsCode;
    }

    public final void setUsername(String username) {
        Intrinsics.checkNotNullParameter(username, "<set-?>");
        this.username = username;
    }

    public final void setVerifyToken(String verifyToken) {
        Intrinsics.checkNotNullParameter(verifyToken, "<set-?>");
        this.verifyToken = verifyToken;
    }

    /**
     * 1:普通登录
     * 2:qq登录
     * 3:微信登录
     */
    public static final int LOGIN_TYPE_NORMAL = 1;

    public static final int LOGIN_TYPE_QQ = 2;

    public static final int LOGIN_TYPE_WECHAT = 3;

    /**
     * The single Companion instance is built through the marker constructor, which is passed null
     * and only delegates to the private no-arg one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor exists so that code outside the nested
         * class can reach the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
