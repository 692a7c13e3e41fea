package com.baidu;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/** Network facts that the ad requests carry. */
public final class ApiCallAdapter {
    private ApiCallAdapter() {
    }

    /**
     * The first address of this device that is not a loopback one: IPv4 when useIpv4 is set,
     * else IPv6 (without its zone); empty when there is none.
     */
    public static String getIpAddress(boolean useIpv4) {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en != null && en.hasMoreElements(); ) {
                for (Enumeration<InetAddress> addresses = en.nextElement().getInetAddresses(); addresses.hasMoreElements(); ) {
                    InetAddress address = addresses.nextElement();
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    if (useIpv4 && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                    if (!useIpv4 && address instanceof Inet6Address) {
                        String host = address.getHostAddress();
                        int zone = host.indexOf('%');
                        return zone < 0 ? host : host.substring(0, zone);
                    }
                }
            }
        } catch (SocketException e) {
            // No interfaces to read: no address.
        }
        return "";
    }
}
