/*
 * Wraps the first X509TrustManager that the platform's default TrustManagerFactory returns and
 * hands every certificate check to it. The constructor does the lookup once, and the check methods
 * and getAcceptedIssuers forward to that single stored manager.
 */
package mirinor.net.api;

import android.content.Context;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks the ad server's certificate chain against the system's trusted certificates.
 */
public class CertTrustManager implements X509TrustManager {
    private final X509TrustManager systemTrustManager;

    public CertTrustManager(Context context) throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory load the platform's default certificate
        // authorities instead of a custom store.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        // The factory can return several managers; only the first X509 one is kept, and the break
        // stops later ones from replacing it.
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                found = (X509TrustManager) tm;
                break;
            }
        }
        // Without an X509 manager there is nothing to forward to, so construction fails here
        // rather than on the first check.
        if (found == null) {
            throw new IllegalStateException("no X509TrustManager");
        }
        systemTrustManager = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A chain that the platform store cannot verify makes this throw CertificateException,
        // which fails the TLS handshake.
        systemTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return systemTrustManager.getAcceptedIssuers();
    }
}
