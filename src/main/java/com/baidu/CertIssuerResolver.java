package com.baidu;

import java.security.cert.X509Certificate;

import okhttp3.internal.tls.TrustRootIndex;

/**
 * Finds the trusted certificate that issued and signed a given certificate, so that okhttp can
 * clean a server's chain against it.
 */
public interface CertIssuerResolver extends TrustRootIndex {
    /** The trusted certificate that signed cert, or null when none did. */
    X509Certificate processCertificate(X509Certificate cert);

    @Override
    default X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        return processCertificate(cert);
    }
}
