/*
 * Holds the three values a password reset sends: phone number, new password and SMS code. Each
 * starts as an empty string and its setter throws on null, so a getter never yields null. Nothing
 * here checks format or length.
 */
package com.symenex.gprinter.entity.http.param;

import kotlin.jvm.internal.Intrinsics;

/** 更新密码参数信息 */
public final class UpdatePasswordParam {

    /**
     * 手机号码
     */
    private String phone = "";

    /**
     * 新密码
     */
    private String newPassword = "";

    /**
     * 验证码
     */
    private String smsCode = "";

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getSmsCode() {
        return this.smsCode;
    }

    public final void setNewPassword(String newPassword) {
        Intrinsics.checkNotNullParameter(newPassword, "<set-?>");
        this.newPassword = newPassword;
    }

    public final void setPhone(String phone) {
        Intrinsics.checkNotNullParameter(phone, "<set-?>");
        this.phone = phone;
    }

    public final void setSmsCode(String smsCode) {
        Intrinsics.checkNotNullParameter(smsCode, "<set-?>");
        this.smsCode = smsCode;
    }
}
