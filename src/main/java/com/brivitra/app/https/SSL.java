/*
 * Builds TLS objects for HTTPS clients in two ways. One socket factory uses a trust manager that
 * defers server checks to the platform's default trust store. The other trusts only the
 * certificates read from caller-supplied streams. getX509TrustManager and getHostnameVerifier hand
 * out the matching trust manager and hostname verifier, so a client can be configured with the
 * same objects. Setup failures are printed and turned into a null factory, so callers must check
 * for null.
 */
package com.brivitra.app.https;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSL {
    public static final String CLIENT_TRUST_PASSWORD = "-----BEGIN CERTIFICATE-----\n" +
            "MIIC3DCCAkWgAwIBAgIJAI+KgJoqr9gmMA0GCSqGSIb3DQEBCwUAMIGGMQswCQYD\n" +
            "VQQGEwJHQjEQMA4GA1UECAwHRXJld2hvbjETMBEGA1UEBwwKQWxsIGFyb3VuZDEb\n" +
            "MBkGA1UECgwSbGlid2Vic29ja2V0cy10ZXN0MRIwEAYDVQQDDAlsb2NhbGhvc3Qx\n" +
            "HzAdBgkqhkiG9w0BCQEWEG5vbmVAaW52YWxpZC5vcmcwHhcNMTYxMTE4MDcwODU5\n" +
            "WhcNNDQwNDA1MDcwODU5WjCBhjELMAkGA1UEBhMCR0IxEDAOBgNVBAgMB0VyZXdo\n" +
            "b24xEzARBgNVBAcMCkFsbCBhcm91bmQxGzAZBgNVBAoMEmxpYndlYnNvY2tldHMt\n" +
            "dGVzdDESMBAGA1UEAwwJbG9jYWxob3N0MR8wHQYJKoZIhvcNAQkBFhBub25lQGlu\n" +
            "dmFsaWQub3JnMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCz2pzZPJsslfjE\n" +
            "Z/8VWEKIOwnKYMxmqyo4IuABxOjdHwYPnBtme9TLcg2dXFQzq109dV187qd9hP83\n" +
            "WIecoG0k/kG1s1pEkRN/AvsBdu4EUknYKc0rHBaHUWl2kjVYqzwubjP1IM7TkPOW\n" +
            "0e5T3pwVqmhUWt9+p09ADzocoBtbMwIDAQABo1AwTjAdBgNVHQ4EFgQU0sutlHNN\n" +
            "ov4rfUaUBnvaCYSwSxowHwYDVR0jBBgwFoAU0sutlHNNov4rfUaUBnvaCYSwSxow\n" +
            "DAYDVR0TBAUwAwEB/zANBgkqhkiG9w0BAQsFAAOBgQA9Rd/7Kud97HPSpU9NHO3k\n" +
            "Zxaimmg4nncRA63cZWH2KpWSuirAhJT0iSNCnSW6BYNOeD/lZd0mg8Zn1b269tQ7\n" +
            "RgyGEuB0ySOYUSkCOuzNvPAl4Yd6tYcG1j3St30pTf7Uwp/O8LTno+gH0f0aOdV9\n" +
            "M/p2+n43tReJYl4D0o2T7A==\n" +
            "-----END CERTIFICATE-----\n";


    public static SSLSocketFactory getSSLSocketFactory(Context context) {
        //信任系统默认证书
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // An empty key manager array means no client certificate is presented during the
            // handshake.
            KeyManager[] keyManagers = new KeyManager[]{};
            sslContext.init(keyManagers, new TrustManager[]{getX509TrustManager()}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // sslContext stays null if TLS is unavailable or init fails, and then null is returned
        // instead of a factory.
        return sslContext != null ? sslContext.getSocketFactory() : null;
    }

    /**
     * Each stream must hold one X.509 certificate, stored under aliases counted from zero in
     * stream order; for example, three streams give the aliases "0", "1" and "2".
     */
    public static SSLSocketFactory getSSLSocketFactory(InputStream... caInputList){
        try {
            // Create a KeyStore containing our trusted CAs
            //信任指定ca证书的
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty in-memory store instead of reading one from a
            // file.
            keyStore.load(null);
            int index = 0;
            for (InputStream caInput : caInputList) {
                java.security.cert.Certificate ca = cf.generateCertificate(caInput);
                keyStore.setCertificateEntry(Integer.toString(index++), ca);

                // Each stream is closed here once its certificate is stored, so callers hand the
                // streams over; a parse error jumps to the outer catch before reaching this point.
                if (caInput != null) {
                    try {
                        caInput.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // Create a TrustManager that trusts the CAs in our KeyStore.
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // Only the loaded certificates are in the store, so a server chain must lead to one of
            // them, and the system CAs are not consulted.
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());

            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any failure, such as a stream with no certificate, is printed and then ends in the
            // null return below instead of a thrown exception.
            e.printStackTrace();
        }
        return null;
    }

    public static X509TrustManager getX509TrustManager() {
        //使用系统默认信任的证书校验服务端
        X509TrustManager trustManager = null;
        // A new wrapper is made on each call, and its server check looks up the default trust
        // manager again every time, so chains are judged against the platform store.
        trustManager = new X509TrustManager() {
            @Override
            public void checkClientTrusted(
                    java.security.cert.X509Certificate[] chain,
                    String authType) throws CertificateException {
            }

            @Override
            public void checkServerTrusted(
                    java.security.cert.X509Certificate[] chain,
                    String authType) throws CertificateException {
                // Errors from defaultTrustManager, including a missing X509 manager, surface as a
                // CertificateException and fail the handshake.
                defaultTrustManager().checkServerTrusted(chain, authType);
            }

            @Override
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        return trustManager;
    }

    public static HostnameVerifier getHostnameVerifier() {
        // Same delegation as MHostNameVerifier, built as a new anonymous class on each call.
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
        return hostnameVerifier;
    }

    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore loads the platform's default trust anchors, and
            // the first X509TrustManager among the returned managers is used.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapping keeps the checked exception type that checkServerTrusted is allowed to
            // throw.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }
}
