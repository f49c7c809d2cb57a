package app.network;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the TLS set-up of the HTTP client: the client's own key from a PKCS12 key store, and the
 * certificates it trusts.
 */
public final class SslUtils {
    /**
     * Trust the certificate authorities of the platform.
     */
    public static final KeyStore DEFAULT_TRUST_SOURCE = null;

    private SslUtils() {
    }

    public static final class SslConfig {
        public final SSLSocketFactory sslSocketFactory;
        public final X509TrustManager trustManager;

        SslConfig(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
        }
    }

    /**
     * keyStore is read as PKCS12 with password (for the store and its keys); trustStore null means
     * DEFAULT_TRUST_SOURCE. The stream is closed.
     */
    public static SslConfig createSslConfig(InputStream keyStore, String password, KeyStore trustStore) throws IOException {
        try (InputStream in = keyStore) {
            char[] secret = password.toCharArray();
            KeyStore clientStore = KeyStore.getInstance("PKCS12");
            clientStore.load(in, secret);
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientStore, secret);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(trustStore);
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagerFactory.getKeyManagers(), new TrustManager[]{trustManager}, null);
            return new SslConfig(context.getSocketFactory(), trustManager);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
