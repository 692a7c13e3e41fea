/*
 * Verifies a TLS session against a fixed domain given at construction instead of the name the
 * connection used, so a connection made to a bare address is accepted only when the certificate
 * matches that domain.
 */
package com.vivo.upgradelibrary.common.network;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PinnedHostnameVerifier implements HostnameVerifier {

    public final String host;

    public PinnedHostnameVerifier(String host) {
        this.host = host;
        AppMethodBeat.i(109003);
        AppMethodBeat.o(109003);
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        AppMethodBeat.i(109008);
        HostnameVerifier verifier = HttpsURLConnection.getDefaultHostnameVerifier();
        boolean verified = verifier.verify(this.host, session);
        AppMethodBeat.o(109008);
        return verified;
    }

}
