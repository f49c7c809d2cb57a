/*
 * Carries the nickname and gender sent with a profile update; nickname starts empty and its setter
 * rejects null, while gender starts at 0 and takes any int unchecked.
 */
package com.symenex.gprinter.entity.http.param;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateUserInfoParam {
    private String nickname = "";
    private int gender;

    public final int getGender() {
        return this.gender;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }

    public final void setNickname(String nickname) {
        Intrinsics.checkNotNullParameter(nickname, "<set-?>");
        this.nickname = nickname;
    }
}
