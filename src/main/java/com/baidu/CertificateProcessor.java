/*
 * Contract for one step that takes an X.509 certificate and returns a certificate.
 */
package com.baidu;

import java.security.cert.X509Certificate;

public interface CertificateProcessor {
    X509Certificate processCertificate(X509Certificate x509Certificate);
}
