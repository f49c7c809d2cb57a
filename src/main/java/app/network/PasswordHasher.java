/*
 * Runs inside login's stream, between building the LoginParam and calling the server. The digest
 * is taken of the captured param's password but written onto the param passed to apply; login
 * supplies the same object as both. The saved param carries login type 1, which loginSync sends
 * through the plain login call.
 */
package app.network;

import com.symenex.gprinter.entity.http.param.LoginParam;

import io.reactivex.rxjava3.functions.Function;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.state.AppSettings;

import kotlin.text.Charsets;

import app.util.HexUtils;

final class PasswordHasher implements Function<LoginParam, LoginParam> {
    /**
     * Both fields are set once by the constructor. The password only decides whether hashing
     * happens.
     */
    final LoginParam loginParam;
    final String password;

    PasswordHasher(String password, LoginParam loginParam) {
        this.password = password;
        this.loginParam = loginParam;
    }

    public final LoginParam applyPasswordHash(LoginParam it) throws NoSuchAlgorithmException {
        // A non-empty password is replaced by its SHA-256 hex digest and the login is remembered
        if (this.password.length() > 0) {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            String password = this.loginParam.getPassword();
            byte[] bytes = password.getBytes(Charsets.UTF_8);
            String strBytes2HexString = HexUtils.toHexString(messageDigest.digest(bytes));
            it.setPassword(strBytes2HexString);
            it.setLoginType(1);
            AppSettings.INSTANCE.setLoginParam(it);
        }
        return it;
    }

    @Override
    public LoginParam apply(LoginParam loginParam) throws NoSuchAlgorithmException {
        return applyPasswordHash(loginParam);
    }
}
