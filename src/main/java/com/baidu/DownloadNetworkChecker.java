package com.baidu;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.spdownload.exception.NetworkPolicyException;
import com.baidu.input.spdownload.net.NetworkReceiver;
import com.baidu.input.spdownload.store.DownloadInfo;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * 下载网络检查器
 */
public class DownloadNetworkChecker {

    public Context context;
    public Boolean hasNetworkPermission = null;
    public ConnectivityManager connectivityManager = null;
    public NetworkReceiver networkReceiver;

    public DownloadNetworkChecker(Context context) {
        this.context = context;
    }

    /**
     * 检查网络策略
     * @param downloadInfo 下载相关信息
     */
    public void checkNetworkPolicy(DownloadInfo downloadInfo) throws IOException {
        AppMethodBeat.i(1364);
        // A null value means not yet checked. The permission is looked up once and reused, even
        // for downloads that do not need Wi-Fi.
        if (hasNetworkPermission == null) {
            hasNetworkPermission = PermissionUtils2.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE");
        }
        if (!downloadInfo.isWifiRequired()) {
            AppMethodBeat.o(1364);
            return;
        }
        // Wi-Fi-only downloads cannot be checked without ACCESS_NETWORK_STATE, so they fail with
        // an IOException.
        if (!hasNetworkPermission) {
            IOException exception = new IOException(
                    "required for access network state but don't have the permission of " +
                            "Manifest.permission.ACCESS_NETWORK_STATE, please declare this permission first on your " +
                            "AndroidManifest, so we can handle the case of downloading required wifi state.");
            // AppMethodBeat.o runs before each throw to keep the i/o calls paired.
            AppMethodBeat.o(1364);
            throw exception;
        } else {
            // Fetched on first use and reused by both checks.
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            // NetworkPolicyException signals a Wi-Fi-only download on a non-Wi-Fi connection.
            if (!NetworkUtil.isWifi(connectivityManager)) {
                NetworkPolicyException exception = new NetworkPolicyException();
                AppMethodBeat.o(1364);
                throw exception;
            }
        }
        AppMethodBeat.o(1364);
    }

    /**
     * 注册网络广播 Receiver
     */
    public void registerNetworkReceiver() {
        AppMethodBeat.i(1338);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each call registers a new receiver and overwrites the field. Call
        // unregisterNetworkReceiver before registering again.
        networkReceiver = new NetworkReceiver();
        context.registerReceiver(networkReceiver, intentFilter);
        AppMethodBeat.o(1338);
    }

    /**
     * 取消网络广播 Receiver 注册
     */
    public void unregisterNetworkReceiver() {
        AppMethodBeat.i(1347);
        // With no receiver this does nothing, and clearing the field makes a second call do
        // nothing.
        if (networkReceiver != null) {
            context.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        AppMethodBeat.o(1347);
    }

    /**
     * 检查网络是否可用
     */
    public void checkNetworkAvailable() throws UnknownHostException {
        AppMethodBeat.i(1377);
        if (hasNetworkPermission == null) {
            hasNetworkPermission = PermissionUtils2.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE");
        }
        // Unlike checkNetworkPolicy, a missing permission skips the check instead of failing.
        if (!hasNetworkPermission) { // hasNetworkPermission 当为false
            AppMethodBeat.o(1377);
            return;
        }
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if(! NetworkUtil.isNetworkAvailable(connectivityManager)){
            // UnknownHostException is what callers get when no network is available.
            UnknownHostException exception = new UnknownHostException("network is not available!");
            AppMethodBeat.o(1377);
            throw exception;
        }
        AppMethodBeat.o(1377);
    }

    /** Whether a Wi-Fi network is connected (true when the state cannot be read). */
    public boolean isWifiConnected() {
        if (hasNetworkPermission == null) {
            hasNetworkPermission = PermissionUtils2.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE");
        }
        if (!hasNetworkPermission) {
            return true;
        }
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return NetworkUtil.isWifi(connectivityManager);
    }
}
