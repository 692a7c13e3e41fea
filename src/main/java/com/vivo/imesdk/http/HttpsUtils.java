/*
 * Provides one shared HostnameVerifier that checks each hostname by delegating to the platform
 * default verifier; HttpRequest installs it on HTTPS connections.
 */
package com.vivo.imesdk.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpsUtils {

    public static HostnameVerifier getHostnameVerifier() {
        return MyHostnameVerifier.INSTANCE;
    }

    static class MyHostnameVerifier implements HostnameVerifier {

        private static MyHostnameVerifier INSTANCE = new MyHostnameVerifier();

        private MyHostnameVerifier() {

        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            HostnameVerifier defaultHostnameVerifier;
            // The default is looked up on each call, so a change to the default verifier made
            // later is still picked up.
            defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            return defaultHostnameVerifier.verify(hostname, session);
        }
    }
}
