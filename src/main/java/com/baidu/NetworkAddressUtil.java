package com.baidu;

import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * mac地址获取工具类
 */
public class NetworkAddressUtil {
    /**
     * Returns the first non-loopback address without a colon, so IPv6 literals are skipped.
     * Returns null when none is found or enumeration throws.
     */
    public static InetAddress getLocalInetAddress() {
        AppMethodBeat.i(5530);
        InetAddress result = null;
        try {
            Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
            if (networks == null) {
                AppMethodBeat.o(5530);
                return null;
            }
            while (networks.hasMoreElements()) {
                NetworkInterface netItf = networks.nextElement();
                Enumeration<InetAddress> addresses = netItf.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress addr = addresses.nextElement();
                    result = addr;
                    if (!result.isLoopbackAddress() && !result.getHostAddress().contains(":")) {
                        break;
                    }
                    // Cleared so a rejected address does not stop the outer loop.
                    result = null;
                }
                if (result != null) {
                    break;
                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(5530);
        return result;
    }

    public static String getWifiMacAddress() {
        AppMethodBeat.i(5554);
        String mac = ((WifiManager) AppContext.getContext().getApplicationContext().getSystemService("wifi")).getConnectionInfo().getMacAddress();
        AppMethodBeat.o(5554);
        return mac;
    }

    /**
     * Below API 23 this reads WifiManager, otherwise the wlan0 interface. An invalid result falls
     * back to the interface of the local address, and non-empty results are upper-cased.
     */
    public static String getDeviceMacAddress() {
        AppMethodBeat.i(5518);
        String mac = android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? getWifiMacAddress() : getWlanMacAddress();
        if (!isValidMac(mac)) {
            mac = getMacFromInetAddress();
        }
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase();
        }
        AppMethodBeat.o(5518);
        return mac;
    }

    public static String getWlanMacAddress() {
        AppMethodBeat.i(5570);
        String macAddress = "";
        try {
            NetworkInterface interf = NetworkInterface.getByName("wlan0");
            if (interf != null) {
                byte[] mac = interf.getHardwareAddress();
                if (mac != null) {
                    StringBuilder buf = new StringBuilder();
                    byte[] bytes = mac;
                    int length = bytes.length;
                    for (int i = 0; i < length; i++) {
                        // For example, bytes 0x1A and 0x2B become "1A:2B:", and the trailing colon
                        // is removed below.
                        buf.append(String.format("%02X:", new Object[]{Byte.valueOf(bytes[i])}));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    macAddress = buf.toString();
                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(5570);
        return macAddress;
    }

    public static String getMacFromInetAddress() {
        AppMethodBeat.i(5547);
        String macAddress = "";
        try {
            InetAddress address = getLocalInetAddress();
            if (address == null) {
                AppMethodBeat.o(5547);
                return "";
            }
            // Any exception here, including a null interface, ends in the empty string.
            byte[] hardwareAddress = NetworkInterface.getByInetAddress(address).getHardwareAddress();
            if (hardwareAddress == null) {
                AppMethodBeat.o(5547);
                return "";
            }
            StringBuilder buf = new StringBuilder();
            for (int i = 0; i < hardwareAddress.length; i++) {
                if (i != 0) {
                    buf.append(':');
                }
                // & 255 turns the signed byte into 0–255, so (byte)-1 becomes "ff". Single digits
                // get a leading zero.
                String str = Integer.toHexString(hardwareAddress[i] & 255);
                if (str.length() == 1) {
                    str = "0" + str;
                }
                buf.append(str);
            }
            macAddress = buf.toString();
        } catch (Exception e) {
        }
        AppMethodBeat.o(5547);
        return macAddress;
    }

    public static boolean isValidMac(String macAddress) {
        AppMethodBeat.i(5551);
        // Null, empty and the fixed value 02:00:00:00:00:00 are rejected, so the caller tries
        // another source.
        if (TextUtils.isEmpty(macAddress) || macAddress.equals("02:00:00:00:00:00")) {
            AppMethodBeat.o(5551);
            return false;
        }
        AppMethodBeat.o(5551);
        return true;
    }
}
