package xyz.mxlei.mvvmx.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for xyz.mxlei.mvvmx.utils.CryptoUtils of the MVVM framework xyz.mxlei.mvvmx (no registry
 * serves it): file hashes.
 */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static final class HASH {
        private HASH() {
        }

        /** @return the MD5 of the file's bytes in lower-case hex, or null when it cannot be read */
        public static String md5(File file) {
            try (InputStream in = new FileInputStream(file)) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    digest.update(buffer, 0, n);
                }
                StringBuilder hex = new StringBuilder();
                for (byte b : digest.digest()) {
                    hex.append(String.format("%02x", b));
                }
                return hex.toString();
            } catch (IOException | NoSuchAlgorithmException e) {
                return null;
            }
        }
    }
}
