/*
 * Maps a login response to true only when it is an HttpResponse whose code is 200; any other code,
 * a null value or another type yields false.
 */
package com.symenex.gprinter.ui.viewmodel;

import com.symenex.gprinter.entity.http.response.HttpResponse;
import com.symenex.gprinter.entity.http.response.LoginResponse;

import io.reactivex.rxjava3.functions.Function;

final class LoginSuccessMapper implements Function<LoginResponse,Boolean> {

    public static final LoginSuccessMapper instance = new LoginSuccessMapper();

    @Override
    public Boolean apply(LoginResponse it) {
        return it instanceof HttpResponse && ((HttpResponse) it).getCode() == 200;
    }
}
