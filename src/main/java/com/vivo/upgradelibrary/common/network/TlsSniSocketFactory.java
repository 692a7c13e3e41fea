/*
 * Supplies the TLS socket for connections made to a bare address while the server expects a domain
 * name. The layered createSocket takes the domain from the connection's Host header, opens a fresh
 * TLS socket to the same address and port, sends that domain as SNI, completes the handshake and
 * checks the certificate against the domain with the platform verifier.
 */
package com.vivo.upgradelibrary.common.network;

import android.net.SSLCertificateSocketFactory;
import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import vivo.util.VLog;

/**
 * TlsSniSocketFactory解决ssl证书校验和域名校验问题
 */
public final class TlsSniSocketFactory extends SSLSocketFactory {

    public final HostnameVerifier hostnameVerifier;
    public final HttpsURLConnection connection;

    public TlsSniSocketFactory(HttpsURLConnection connection) {
        AppMethodBeat.i(108691);
        this.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        this.connection = connection;
        AppMethodBeat.o(108691);
    }

    @Override
    public final Socket createSocket() {
        return null;
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        AppMethodBeat.i(108739);
        // The Host header set by the caller replaces the address-derived host, so both SNI and
        // verification use the domain; without that header the given host is used unchanged.
        String longHost = connection.getRequestProperty("Host");
        if (longHost != null) {
            host = longHost;
        }
        Logger2.debug("TlsSniSocketFactory", "customized createSocket. host: " + host);

        InetAddress address = s.getInetAddress();
        // The TLS socket is opened directly to the address rather than wrapped around s, so the
        // plain socket is closed when the caller lets the factory own it.
        if (autoClose) {
            s.close();
        }
        // A handshake timeout of 0 means no handshake timeout is applied.
        SSLCertificateSocketFactory factory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(0);
        SSLSocket ss = (SSLSocket) factory.createSocket(address, port);
        ss.setEnabledProtocols(ss.getSupportedProtocols());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Logger2.debug("TlsSniSocketFactory", "Setting SNI hostname");
            // On API 17 and later SNI is set through the public factory method; earlier releases
            // try a setHostname method by reflection and, if that fails, continue without SNI
            // after a warning.
            factory.setHostname(ss, host);
        } else {
            Logger2.log("TlsSniSocketFactory", "No documented SNI support on " +
                    "Android <4.2, trying with reflection");
            try {
                java.lang.reflect.Method setHostnameMethod = ss.getClass().getMethod("setHostname", String.class);
                setHostnameMethod.invoke(ss, host);
            } catch (Exception e) {
                VLog.w("icupgrade_v: TlsSniSocketFactory", "SNI not useable", e);
            }
        }

        // verify hostname and certificate
        SSLSession session = ss.getSession();
        // Reading the session runs the handshake if needed, and a failed handshake gives an
        // invalid session; a mismatch closes the socket and throws, so no data is sent to an
        // unverified peer.
        if (!hostnameVerifier.verify(host, session)) {
            SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException("Cannot verify hostname: " + host);
            AppMethodBeat.o(108739);
            ss.close();
            throw exception;
        }

        Logger2.debug("TlsSniSocketFactory", "Established " + session.getProtocol() + " connection with "
                + session.getPeerHost() + " using " + session.getCipherSuite());
        AppMethodBeat.o(108739);
        return ss;
    }

    @Override
    public final Socket createSocket(String host, int port) {
        return null;
    }

    @Override
    public final Socket createSocket(String host, int port,
                                     InetAddress localHost, int localPort) {
        return null;
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) {
        return null;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port,
                                     InetAddress localAddress, int localPort) {
        return null;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return new String[0];
    }
}
