/*
 * Package-private X509TrustManager that passes server checks on to the trust manager from
 * SSL.getX509TrustManager, which in turn consults the platform's default trust store. Client
 * checks do nothing, and no accepted issuers are reported.
 */
package com.brivitra.app.https;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

class MX509TrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        SSL.getX509TrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[]{};
    }
}
