/*
 * Finds which certificate in a fixed set signed a given X.509 certificate. The constructor indexes
 * the set by subject principal. processCertificate takes the candidates whose subject equals the
 * target's issuer and returns the first one whose public key verifies the target's signature, or
 * null if none does. Equality and hashing depend only on that index.
 */
package com.baidu;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertIssuerLookup implements CertIssuerResolver {
    /**
     * Each set keeps its certificates in insertion order, so when several certificates share a
     * subject, all of them are tried as issuers in that order.
     */
    public final Map<X500Principal, Set<X509Certificate>> certsBySubject = new LinkedHashMap<>();

    public CertIssuerLookup(X509Certificate... certs) {
        for (X509Certificate cert : certs) {
            X500Principal subject = cert.getSubjectX500Principal();
            Set<X509Certificate> certsForSubject = this.certsBySubject.get(subject);
            if (certsForSubject == null) {
                certsForSubject = new LinkedHashSet<>(1);
                this.certsBySubject.put(subject, certsForSubject);
            }
            certsForSubject.add(cert);
        }
    }

    @Override
    public X509Certificate processCertificate(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        Set<X509Certificate> issuerSet = this.certsBySubject.get(issuer);
        if (issuerSet == null) {
            return null;
        }
        // Example: A then B both have subject CN=Root, and the target names CN=Root as issuer but
        // was signed with B's key. Verifying against A throws, verifying against B succeeds, and B
        // is returned.
        for (X509Certificate issuerCert : issuerSet) {
            PublicKey publicKey = issuerCert.getPublicKey();
            try {
                cert.verify(publicKey);
                return issuerCert;
            } catch (Exception e) {
                // not signed by this candidate, try the next one
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // Map and set equality ignore order, so two lookups built from the same certificates in a
        // different order compare equal.
        return o == this || ((o instanceof CertIssuerLookup) && ((CertIssuerLookup) o).certsBySubject.equals(this.certsBySubject));
    }

    @Override
    public int hashCode() {
        return this.certsBySubject.hashCode();
    }
}
