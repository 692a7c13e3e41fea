/*
 * Probes Android connectivity and stores the findings in AppConfig3 statics, which
 * isNetworkTypeKnown and isSpecialNetworkType read back. refreshNetworkStatus is the full pass: a
 * permission check, then updateNetworkState, updateOperator and updateVpnState, in that order.
 * updateNetworkInfo is a lighter pass that refreshes only the state code and the proxy.
 * updateProxy reads the default proxy for mobile links, and its callers clear the proxy host and
 * port whenever it reports no proxy. The operator tables are parsed once from a string-array
 * resource and shared by later calls, while getNetworkTrafficKb reads kernel counters and touches
 * no shared state.
 */
package com.baidu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Process;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

/**
 * Nothing is returned by most methods; results go into AppConfig3 statics. lockState holds the
 * network state code, mode and active hold the network class, cachedToken and pendingCount hold
 * the proxy host and port, and initialized holds the VPN flag.
 */
public class NetworkUtil {
    /**
     * operatorKeys holds lowercase network type names and operatorCodes their numeric codes, as
     * parallel arrays. updateOperator fills both lazily from the ap resource; they stay null until
     * then.
     */
    public static String[] operatorKeys;
    public static String[] operatorCodes;

    public static boolean isNetworkTypeKnown() {
        // Zero is also what updateOperator writes on every failure path and for codes outside its
        // four lists.
        return AppConfig3.mode != 0;
    }

    public static boolean isSpecialNetworkType() {
        // Mode 4 is set only when the looked-up code is 2.
        return AppConfig3.mode == 4;
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        AppMethodBeat.i(43313);
        ConnectivityManager connectivityManager = (ConnectivityManager) getAppContext(context).getSystemService(Context.CONNECTIVITY_SERVICE);
        AppMethodBeat.o(43313);
        return connectivityManager;
    }

    // A running tun0 or ppp0 interface marks an active VPN.
    public static void updateVpnState() {
        AppMethodBeat.i(43486);
        try {
            Iterator iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (iterator.hasNext()) {
                NetworkInterface networkInterface = (NetworkInterface) iterator.next();
                // Matching uses contains, so a longer name holding tun0 or ppp0 also counts; the
                // interface must also be up.
                if (networkInterface.isUp() && !TextUtils.isEmpty(networkInterface.getName()) && (networkInterface.getName().contains("tun0") || networkInterface.getName().contains("ppp0"))) {
                    AppConfig3.initialized = true;
                    AppMethodBeat.o(43486);
                    return;
                }
            }
            // Reached only when no interface matched, so the flag is cleared.
            AppConfig3.initialized = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(43486);
    }

    // 0: no usable network, 1: mobile, 2: roaming, 3: wifi
    public static byte getNetworkStateCode(Context context) {
        AppMethodBeat.i(43497);
        // Starting at 0 means an unavailable network, a network neither roaming nor connecting, or
        // any exception all report 0.
        byte code = 0;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getAppContext(context).getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                // Type 1 is ConnectivityManager.TYPE_WIFI.
                boolean isWifi = activeNetworkInfo.getType() == 1;
                // Roaming is tested first, so a roaming link reports 2 even when it is connected.
                if (activeNetworkInfo.isRoaming()) {
                    code = 2;
                } else if (activeNetworkInfo.isConnectedOrConnecting()) {
                    code = isWifi ? (byte) 3 : 1;
                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(43497);
        return code;
    }

    /**
     * Returns the same codes as getNetworkStateCode, but has side effects only when the network is
     * neither roaming nor connected. refreshNetworkStatus stores the return into lockState after
     * this runs, so the lockState read here is the previous refresh's value.
     */
    public static byte updateNetworkState(Context context) {
        AppMethodBeat.i(43428);
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getAppContext(context).getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.isAvailable()) {
                    boolean isWifi = activeNetworkInfo.getType() == 1;
                    if (activeNetworkInfo.isRoaming()) {
                        AppMethodBeat.o(43428);
                        return 2;
                    }
                    if (activeNetworkInfo.isConnectedOrConnecting()) {
                        AppMethodBeat.o(43428);
                        return isWifi ? (byte) 3 : 1;
                    }
                    // A blocked network adds a StatisticsManager count only when lockState is
                    // already positive.
                    if (activeNetworkInfo.getDetailedState() == NetworkInfo.DetailedState.BLOCKED && AppConfig3.lockState > 0) {
                        StatisticsManager.getInstance().addCount(556);
                    }
                }
                // A previous code of 1 or 2 (mobile or roaming) re-reads the proxy and clears it
                // when updateProxy finds none; any other code clears it outright.
                if (AppConfig3.lockState > 0 && AppConfig3.lockState < 3) {
                    if (updateProxy(activeNetworkInfo)) {
                        AppConfig3.cachedToken = null;
                        AppConfig3.pendingCount = 0;
                    }
                } else {
                    AppConfig3.cachedToken = null;
                    AppConfig3.pendingCount = 0;
                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(43428);
        // Every path that reaches here, including exceptions and a null network, reports 0.
        return 0;
    }

    public static boolean isNetworkConnected(Context context) {
        AppMethodBeat.i(43324);
        NetworkInfo activeNetworkInfo = getConnectivityManager(context).getActiveNetworkInfo();
        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        AppMethodBeat.o(43324);
        return connected;
    }

    public static final void updateNetworkInfo(Context context) {
        AppMethodBeat.i(43537);
        // checkPermission returns PackageManager.PERMISSION_GRANTED, which is 0, when the
        // permission is held. Without it, lockState drops to 0 and the proxy fields keep their old
        // values.
        if (context.checkPermission("android.permission.INTERNET", Process.myPid(), Process.myUid()) != 0) {
            AppConfig3.lockState = 0;
            AppMethodBeat.o(43537);
            return;
        }
        // Unlike updateNetworkState, this pass stores the code first and uses the fresh code to
        // decide on the proxy.
        AppConfig3.lockState = getNetworkStateCode(context);
        // Example: code 3 for wifi clears the proxy host and port, while code 1 reads them through
        // updateProxy and keeps them only if it returns false.
        if (AppConfig3.lockState <= 0 || AppConfig3.lockState >= 3) {
            AppConfig3.cachedToken = null;
            AppConfig3.pendingCount = 0;
        } else if (updateProxy(((ConnectivityManager) getAppContext(context).getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo())) {
            AppConfig3.cachedToken = null;
            AppConfig3.pendingCount = 0;
        }
        AppMethodBeat.o(43537);
    }

    public static boolean refreshNetworkStatus(Context context) {
        AppMethodBeat.i(43397);
        // Without the permission, lockState and mode reset while the VPN flag and active are left
        // as they were.
        if (context.checkPermission("android.permission.INTERNET", Process.myPid(), Process.myUid()) != 0) {
            AppConfig3.lockState = 0;
            AppConfig3.mode = 0;
            AppMethodBeat.o(43397);
            return false;
        }
        // updateNetworkState runs before this assignment takes effect, so it still sees the old
        // lockState when deciding on the proxy.
        AppConfig3.lockState = updateNetworkState(context);
        boolean updateOperator = updateOperator(context);
        updateVpnState();
        // The result follows updateOperator unless lockState is -1; the VPN check does not affect
        // it.
        boolean result = (AppConfig3.lockState == -1 || !updateOperator) ? false : true;
        AppMethodBeat.o(43397);
        return result;
    }

    // Looks the network type name up in the "name|code" entries of the ap array and derives the network class from the code.
    public static boolean updateOperator(Context context) {
        AppMethodBeat.i(43477);
        // 12 stays the code when no table key matches, and in that case it is stored in cacheFlag.
        byte code = 12;
        try {
            String networkTypeName = getNetworkTypeName(context);
            if (networkTypeName == null || networkTypeName.length() <= 0) {
                AppConfig3.mode = 0;
                AppConfig3.active = false;
                AppMethodBeat.o(43477);
                return false;
            }
            // Locale.US keeps lowercasing independent of the device locale, so names compare equal
            // to the table keys.
            String lowerCase = networkTypeName.toLowerCase(Locale.US);
            // The table is parsed once and cached in the statics. Each entry is split on the pipe
            // into key and code; an entry without a pipe throws, and the catch turns that into a
            // failed lookup.
            if (operatorKeys == null || operatorCodes == null) {
                String[] stringArray = context.getResources().getStringArray(Res.ap);
                operatorKeys = new String[stringArray.length];
                operatorCodes = new String[stringArray.length];
                for (int i = 0; i < stringArray.length; i = (byte) (i + 1)) {
                    String[] parts = stringArray[i].split("\\|");
                    operatorKeys[i] = parts[0];
                    operatorCodes[i] = parts[1];
                }
            }
            // Linear search: index ends equal to the table length exactly when no key matched.
            byte index = 0;
            while (true) {
                if (index >= operatorKeys.length) {
                    break;
                } else if (lowerCase.equals(operatorKeys[index])) {
                    // A code that is not an integer throws NumberFormatException and also lands in
                    // the catch.
                    code = (byte) Integer.parseInt(operatorCodes[index]);
                    break;
                } else {
                    index = (byte) (index + 1);
                }
            }
            // No match sets mode 3 with cacheFlag 12, the same mode that codes 47 to 50 get.
            if (index == operatorKeys.length) {
                AppConfig3.mode = 3;
                AppConfig3.active = AppConfig3.mode == 1;
                AppConfig3.cacheFlag = code;
                AppMethodBeat.o(43477);
                return true;
            }
        } catch (Exception e) {
            AppConfig3.mode = 0;
            AppConfig3.active = false;
            AppMethodBeat.o(43477);
            return false;
        }
        // Each list assigns one mode, and codes in none keep mode 0. Example: a matched code 29
        // gives mode 2 and active false, while code 8 gives mode 1 and active true.
        AppConfig3.mode = 0;
        if (code == 0 || code == 1 || code == 5 || code == 7 || code == 8 || code == 9 || code == 11 || code == 24 || code == 25 || code == 26 || code == 27 || code == 28) {
            AppConfig3.mode = 1;
        }
        if (code == 3 || code == 4 || code == 29 || code == 30 || code == 31 || code == 32 || code == 33 || code == 34 || code == 35 || code == 36 || code == 37 || code == 38) {
            AppConfig3.mode = 2;
        }
        if (code == 47 || code == 48 || code == 49 || code == 50) {
            AppConfig3.mode = 3;
        }
        if (code == 2) {
            AppConfig3.mode = 4;
        }
        AppConfig3.active = AppConfig3.mode == 1;
        AppConfig3.cacheFlag = code;
        AppMethodBeat.o(43477);
        return true;
    }

    // Reads the default proxy; returns false when a WAP gateway or another proxy host is in use.
    public static boolean updateProxy(NetworkInfo networkInfo) {
        // Returns true, meaning there is no proxy to keep, when there is no network or no extra
        // info to inspect.
        AppMethodBeat.i(43445);
        if (networkInfo == null || networkInfo.getExtraInfo() == null) {
            AppMethodBeat.o(43445);
            return true;
        }
        // The default host and port are stored before any decision, and on a true return the
        // callers clear them again.
        AppConfig3.cachedToken = Proxy.getDefaultHost();
        AppConfig3.pendingCount = Proxy.getDefaultPort();
        // Extra info is lowercased with Locale.US, so the APN prefix checks below are
        // case-insensitive.
        String lowerCase = networkInfo.getExtraInfo().toLowerCase(Locale.US);
        // WAP-style APN prefixes keep the default host but force port 80.
        if (lowerCase.startsWith("cmwap") || lowerCase.startsWith("uniwap") || lowerCase.startsWith("3gwap") || lowerCase.startsWith("ctwap")) {
            AppConfig3.pendingCount = 80;
        } else if (lowerCase.startsWith("cmnet") || lowerCase.startsWith("uninet") || lowerCase.startsWith("ctnet") || lowerCase.startsWith("3gnet") || AppConfig3.cachedToken == null || AppConfig3.cachedToken.length() <= 0) {
            AppMethodBeat.o(43445);
            return true;
        } else if ("10.0.0.172".equals(AppConfig3.cachedToken.trim())) {
            AppConfig3.pendingCount = 80;
        } else if ("10.0.0.200".equals(AppConfig3.cachedToken.trim())) {
            AppConfig3.pendingCount = 80;
        }
        AppMethodBeat.o(43445);
        return false;
    }

    public static Context getAppContext(Context context) {
        AppMethodBeat.i(43542);
        // Falls back to the given context, which may be null, when there is no application
        // context.
        if (context == null || context.getApplicationContext() == null) {
            AppMethodBeat.o(43542);
            return context;
        }
        Context applicationContext = context.getApplicationContext();
        AppMethodBeat.o(43542);
        return applicationContext;
    }

    // Sums the first counter of the pdp, rmnet and eth interfaces in /proc/self/net/dev, in KiB.
    public static final long getNetworkTrafficKb() {
        int next;
        AppMethodBeat.i(43527);
        long total;
        try {
            // Any read or parse error returns 0 rather than a partial total.
            FileReader fileReader = new FileReader("/proc/self/net/dev");
            BufferedReader bufferedReader = new BufferedReader(fileReader, 2048);
            total = 0;
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Bytes are compared as ASCII: 58 is the colon, and 97 to 122 are the lowercase
                // letters.
                byte[] bytes = readLine.getBytes();
                int colonIndex = 0;
                // The last colon on the line is kept. Lines without a colon leave the index at 0
                // and are skipped.
                for (int i = 0; i < bytes.length; i++) {
                    if (bytes[i] == 58) {
                        colonIndex = i;
                    }
                }
                if (colonIndex != 0) {
                    int nameStart = 0;
                    // Leading spaces and any other non-lowercase bytes before the name are
                    // skipped.
                    while (nameStart < colonIndex && (bytes[nameStart] < 97 || bytes[nameStart] > 122)) {
                        nameStart++;
                    }
                    boolean matches = true;
                    // The first three name letters are matched against pdp and rmn, else eth. For
                    // example, rmnet0 and eth1 count, but wlan0 does not.
                    if ((bytes[nameStart] != 112 || bytes[nameStart + 1] != 100 || bytes[nameStart + 2] != 112)
                            && (bytes[nameStart] != 114 || bytes[nameStart + 1] != 109 || bytes[nameStart + 2] != 110)) {
                        matches = bytes[nameStart] == 101 && bytes[nameStart + 1] == 116 && bytes[nameStart + 2] == 104;
                    }
                    if (matches) {
                        long value = 0;
                        // Spaces after the separator are skipped, then the digits of the first
                        // counter are read up to the next non-digit.
                        colonIndex++;
                        while (colonIndex < bytes.length && bytes[colonIndex] == 32) {
                            colonIndex++;
                        }
                        while (colonIndex < bytes.length && bytes[colonIndex] >= 48 && bytes[colonIndex] <= 57) {
                            // Example: digits 1, 2, 3 build the value 1, then 12, then 123.
                            value = (bytes[colonIndex] - 48) + (value * 10);
                            colonIndex++;
                        }
                        total += value;
                    }
                }
            }
            bufferedReader.close();
            fileReader.close();
        } catch (Exception e) {
            AppMethodBeat.o(43527);
            return 0L;
        }
        AppMethodBeat.o(43527);
        // Shifting by 10 divides by 1024 and truncates, so 5,000,000 bytes yield 4882.
        return total >> 10;
    }

    public static String getNetworkTypeName(Context context) {
        AppMethodBeat.i(43506);
        // A null manager, no active network, an unavailable network, or one neither roaming nor
        // connecting all give null.
        ConnectivityManager connectivityManager = (ConnectivityManager) getAppContext(context).getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                AppMethodBeat.o(43506);
                return null;
            } else if (!activeNetworkInfo.isAvailable()) {
                AppMethodBeat.o(43506);
                return null;
            } else if (!activeNetworkInfo.isRoaming() && !activeNetworkInfo.isConnectedOrConnecting()) {
                AppMethodBeat.o(43506);
                return null;
            } else if (activeNetworkInfo.getType() == 1) {
                AppMethodBeat.o(43506);
                return "wifi";
            } else {
                AppMethodBeat.o(43506);
                return "4g";
            }
        } else {
            AppMethodBeat.o(43506);
            return null;
        }
    }

    public static final void refreshOperator(Context context) {
        AppMethodBeat.i(43529);
        // Runs the operator lookup alone and discards its success flag.
        updateOperator(context);
        AppMethodBeat.o(43529);
    }

    /** Whether the active network of the manager is connected. */
    public static boolean isNetworkAvailable(ConnectivityManager manager) {
        // A null manager counts as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the active network of the manager is a connected mobile (cellular) network. */
    public static boolean isMobileNetwork(ConnectivityManager manager) {
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** Whether the active network of the manager is a connected Wi-Fi. */
    public static boolean isWifi(ConnectivityManager manager) {
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
