package com.vivo.upgradelibrary.normal.util;

/**
 * The upgrade server's addresses that the config center gave (a JSON array of IPs), for asking by
 * IP when the server's name cannot be resolved; null until a list is known.
 */
public final class DnsIpHolder {
    public static volatile String cachedIps;

    private DnsIpHolder() {
    }
}
