/*
 * TLS platform backed by Conscrypt. create returns an instance only when the Conscrypt class loads
 * and reports itself available, and null otherwise. For Conscrypt sockets it enables session
 * tickets and SNI when a host name is given, sets the ALPN protocols and reads the negotiated one
 * back; other sockets defer to TlsPlatform. SSL contexts come from a fresh Conscrypt provider with
 * its trust manager, preferring TLSv1.3 and falling back to TLS.
 */
package com.baidu;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Protocol;

import org.conscrypt.Conscrypt;

public class ConscryptPlatform extends TlsPlatform {

    public static ConscryptPlatform create() {
        try {
            // The class is probed first, so an absent Conscrypt library yields null through the
            // catch below.
            Class.forName("org.conscrypt.Conscrypt");
            if (!Conscrypt.isAvailable()) {
                return null;
            } else {
                return new ConscryptPlatform();
            }
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostName, List<Protocol> protocols) throws IOException {
        if (Conscrypt.isConscrypt(sslSocket)) {
            // A null host name skips session tickets and SNI, but ALPN protocols are still set.
            if (hostName != null) {
                Conscrypt.setUseSessionTickets(sslSocket, true);
                Conscrypt.setHostname(sslSocket, hostName);
            }

            Conscrypt.setApplicationProtocols(sslSocket, TlsPlatform.alpnProtocolNames(protocols).toArray(new String[0]));
        } else {
            super.configureTls(sslSocket, hostName, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket) ? Conscrypt.getApplicationProtocol(socket) : super.getSelectedProtocol(socket);
    }

    public final Provider createProvider() {
        return Conscrypt.newProviderBuilder()
                .provideTrustManager()
                .build();
    }

    @Override
    public SSLContext createSslContext() {
        try {
            // Each attempt builds a new provider. If plain TLS also fails, the thrown exception
            // carries the TLSv1.3 error as its cause, not the fallback's.
            return SSLContext.getInstance("TLSv1.3", createProvider());
        } catch (NoSuchAlgorithmException e) {
            try {
                return SSLContext.getInstance("TLS", createProvider());
            } catch (NoSuchAlgorithmException fallbackError) {
                throw new IllegalStateException("No TLS provider", e);
            }
        }
    }

    @Override
    public void configureSocketFactory(SSLSocketFactory socketFactory) {
        // Socket factories that are not Conscrypt's are left unchanged.
        if (Conscrypt.isConscrypt(socketFactory)) {
            Conscrypt.setUseEngineSocket(socketFactory, true);
        }

    }
}
