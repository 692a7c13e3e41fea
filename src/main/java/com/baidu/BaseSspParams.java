/*
 * Assembles the client, device and ad-slot description sent with an ad request and, as a side
 * effect, caches the requested slot id on disk. getParams captures the user agent first and then
 * calls buildParams. buildParams fills ClientInfo from static app configuration, display metrics,
 * telephony and network state, and from the subclass hooks createAdRequest, getCacheFileName and
 * getOaid. Request and event ids come from static counters shared by every instance. The cache
 * write runs on a background executor after buildParams has already produced its result.
 */
package com.baidu;

import io.reactivex.Observable;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Pair;

import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.util.Base64Encoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 参数信息
 */
public abstract class BaseSspParams implements com.baidu.ParamsHolder {
    /**
     * Process-wide sequence for request ids; it starts at 1, so the first id handed out is "1".
     */
    public static AtomicInteger requestCounter;
    public static AtomicInteger eventCounter;
    /**
     * Read by buildParams, and stays empty unless getParams has set it first.
     */
    public String userAgent = "";

    static {
        // Runs when the class is first loaded, before the counters are created.
        initJoinPoints();
        requestCounter = new AtomicInteger(1);
        eventCounter = new AtomicInteger(1);
    }

    // Registers the join points of the calls woven into this class.
    public static void initJoinPoints() {
        // Registers two method-call signatures with the factory, for
        // TelephonyManager.getSubscriberId and WifiInfo.getBSSID; the trailing numbers are passed
        // through as given.
        JoinPointFactory factory = new JoinPointFactory("BaseSSPParams.java", BaseSspParams.class);
        factory.makeStaticPart("method-call",
                factory.makeMethodSignature("1", "getSubscriberId", "android.telephony.TelephonyManager", "", "", "", "java.lang.String"),
                196);
        factory.makeStaticPart("method-call",
                factory.makeMethodSignature("1", "getBSSID", "android.net.wifi.WifiInfo", "", "", "", "java.lang.String"),
                249);
    }

    /**
     * The pair argument is never read, and getParams passes null. Exactly one AdRequestParams is
     * built per call, and that same object is both returned inside the list and handed to
     * saveAdRequest.
     */
    public final ClientInfo buildParams(Pair<Double, Double> pair) {
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setRequestId(getRequestId());
        AppInfo2 appInfo = new AppInfo2();
        appInfo.setValue(AppConfig3.valueText);
        appInfo.setTitle(AppConfig3.titleText);
        appInfo.setTimestamp(2025L);
        appInfo.setFlag(false);
        appInfo.setType(1);
        appInfo.setPackageName(AppConfig3.getPackageName2());
        clientInfo.setAppInfo(appInfo);
        // Screen width and height come from cached config values, while dpi and ppi are read from
        // live display metrics.
        DeviceInfo2 deviceInfo = new DeviceInfo2();
        deviceInfo.setDeviceType(1);
        deviceInfo.setOsType(1);
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        deviceInfo.setDpi(getDpi());
        deviceInfo.setPpi(getPpi());
        deviceInfo.setAndroidId(AndroidIdProvider.getAndroidId());
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setMake(Build.MANUFACTURER);
        deviceInfo.setIp(NetworkUtils.getIpAddressString());
        deviceInfo.setUa(userAgent);
        deviceInfo.setScreenWidth(getScreenWidth());
        deviceInfo.setScreenHeight(getScreenHeight());
        deviceInfo.setOperatorType(getOperatorType());
        deviceInfo.setConnectionType(getConnectionType());
        deviceInfo.setAccu("0");
        deviceInfo.setScreenType(1);
        deviceInfo.setOaid(getOaid());
        clientInfo.setDeviceInfo(deviceInfo);

        List<AdRequestParams> adRequestParamsList = new ArrayList<>();
        AdRequestParams adRequestParams = createAdRequest();
        adRequestParamsList.add(adRequestParams);
        clientInfo.setAdParams(adRequestParamsList);

        // This only schedules the write, so the returned ClientInfo does not wait for the cache
        // file.
        saveAdRequest(adRequestParams);
        return clientInfo;
    }

    public final void saveAdRequest(AdRequestParams adRequest) {
        // Delete-then-create leaves a single file holding only the latest slot id, Base64-encoded
        // from UTF-8; concurrent calls with the same cache name race on that one file.
        ThreadPool2.getExecutor().execute(() -> {
            File cacheReqestFile = new File(FilePathManager.getInstance().getExternalCachePath("ssp/")
                    + getCacheFileName());
            if (cacheReqestFile.exists()) {
                FileUtils8.forceDelete(cacheReqestFile);
            }
            FileUtils8.createFile(cacheReqestFile);
            String data = Base64Encoder.B64Encode(adRequest.getSlotId(), "UTF-8");
            FileUtils8.writeStringToFile(data, cacheReqestFile);
        });
    }

    public final int getDpi() {
        // Scales density back to dots per inch: density 2.75 gives 440, and 1.0 gives 160.
        return (int) (getContext().getResources().getDisplayMetrics().density * 160);
    }

    public final String getRequestId() {
        // getAndAdd returns the value before incrementing, so successive calls yield "1", "2" and
        // so on, with no duplicates across threads.
        return String.valueOf(requestCounter.getAndAdd(1));
    }

    public String getEventId() {
        return String.valueOf(eventCounter.getAndAdd(1));
    }

    /**
     * Returns 0 without the phone-state permission, when the SIM is not ready, for an unlisted
     * operator code, or when any lookup throws. Otherwise it returns 1, 2 or 3 according to which
     * group the operator code falls in.
     */
    public final int getOperatorType() {
        if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                    String mccMnc = telephonyManager.getSimOperator();
                    switch (mccMnc) {
                        case "46000":
                        case "46002":
                        case "46007":
                        case "46020":
                            return 1;
                        case "46001":
                        case "46006":
                        case "46009":
                            return 3;
                        case "46003":
                        case "46005":
                        case "46011":
                            return 2;
                        default:
                            return 0;
                    }
                }
            } catch (Exception ignore) {
                //ignore
            }
        }
        return 0;
    }


    public final int getPpi() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Pixel counts divided by the physical dpi give inches per axis, so the result is the
        // screen diagonal in inches, truncated. For example, 1080/400 and 2340/400 give sqrt(7.29
        // + 34.22) ≈ 6.44, which is returned as 6.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        return (int) Math.sqrt(x + y);
    }

    @Override
    public Observable<ClientInfo> getParams() {
        // Must be set before buildParams runs, because buildParams copies it into DeviceInfo2.
        userAgent = AdLinkOpener.getUserAgent();
        return Observable.just(buildParams(null));
    }

    public final short getScreenHeight() {
        return AppConfig3.displayHeight;
    }

    public final short getScreenWidth() {
        return AppConfig3.displayWidth;
    }

    public final Context getContext() {
        return AppConfig3.getApplication();
    }

    public final int getConnectionType() {
        // Refreshes before AppConfig3.mode is read.
        NetworkUtil.refreshOperator(getContext());
        // Mode 4 maps to 100, any other positive mode maps to mode + 1 (2 becomes 3), and zero or
        // a negative mode maps to 0.
        int mode = AppConfig3.mode;
        if (mode == 4) {
            return 100;
        } else if (mode > 0) {
            return mode + 1;
        } else {
            return 0;
        }

    }


    /**
     * Any exception from the check is printed and treated as not granted.
     */
    public final boolean hasPermission(String permission) {
        try {
            return PermissionUtils4.isPermissionGrantedChecked(permission);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Subclass hooks: createAdRequest supplies the slot description, getCacheFileName the file
     * name under ssp/, and getOaid the value placed in the device info.
     */
    public abstract AdRequestParams createAdRequest();

    public abstract String getCacheFileName();

    public abstract String getOaid();
}
