package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for the phone numbers exchanged with the label-cloud server. The app holds only the
 * server's public key: encrypt hides a phone on its way out, convert reads a phone the server
 * sent encrypted with its private key. Ciphertext travels as Base64.
 */
public final class CryptoUtils {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAt5TW5XIcKebp4sBnN77Ku7SSZh3R0Zm5UeioZxwZghG0coeDLYj8LV3tS+yrYOVvaaLzlUrsaUvOA1JDJrqm4qFm0Zg3ulXDbZMPkYw12j6TrZoL37jzFvYW6BMd55PVSJgeFqKabdFn9ICG0DFgZrRylNPEQq5lHjMVm3jVoH6E/C/lnAeLL1D/o0CwI3BwOwqlxwtie1ceuwnvCtMMqCMGNKwYvOPKefrz7GXEub8M+tORrjG92Rx+sVAFiaBTFiknhuJ5pa/GD4daDslPS0W3iVOf2v0Kyqv0FMp7SWqTk/4vKZJSZlbZzVg6RnN7le/wkUYhYJnmYARK0hMeUwIDAQAB";

    private CryptoUtils() {
    }

    public static PublicKey getPublicKey() {
        try {
            byte[] encoded = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key that convert reads server-encrypted values with: the same public key. */
    public static Key getKey() {
        return getPublicKey();
    }

    public static String encrypt(String text, PublicKey key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String convert(String text, Key key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
