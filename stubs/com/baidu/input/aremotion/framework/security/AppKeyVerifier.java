/*
 * Stand-in for com.baidu.input.aremotion.framework.security.AppKeyVerifier, the AR emotion SDK's
 * certificate check that yields the app key the SDK was licensed with (part of the AR SDK, which
 * is not available). Without the SDK no certificate is ever verified, so no app key is given.
 */
package com.baidu.input.aremotion.framework.security;

import android.content.Context;

/** Stand-in: the AR SDK's app-key certificate verifier; it verifies nothing and yields no key. */
public class AppKeyVerifier {

    /** The certificate path last given; kept only so that the stand-in's state can be seen. */
    private String certificatePath;

    /** Would read and verify the certificate at {@code path}; here only the path is kept. */
    public void loadCertificate(Context context, String path) {
        certificatePath = path;
    }

    /** The verified app key; null, since nothing was verified. */
    public String getAppKey() {
        return null;
    }
}
