/*
 * Builds an ad request payload (ClientInfo) describing the app, the device and one ad slot, and
 * returns it wrapped in a Call for ParamsHolder. Screen size is captured once in the constructor,
 * while density and diagonal are read fresh from the activity's display on each build. Request and
 * impression ids come from two static counters shared by all instances. Each build also queues a
 * background write of the Base64-encoded slot id to a cache file.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Pair;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.Base64Encoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class VideoParamsProvider implements ParamsHolder {
    /**
     * Starts at 1 and is shared across instances; AtomicInteger keeps concurrent increments from
     * handing out duplicate ids.
     */
    public static AtomicInteger requestIdCounter;
    public static AtomicInteger sessionIdCounter;
    public Activity activity;
    public String appKey;
    public String appId;
    public String token;
    public ValueProvider4<String> extraSupplier;
    public int screenWidth;
    public int screenHeight;

    static {
        AppMethodBeat.i(45079);
        // Runs once per class load, before either counter is created.
        initJoinPoints();
        requestIdCounter = new AtomicInteger(1);
        sessionIdCounter = new AtomicInteger(1);
        AppMethodBeat.o(45079);
    }

    public VideoParamsProvider(Activity activity2, String str, String str2, String str3, ValueProvider4<String> valueProvider4) {
        AppMethodBeat.i(44981);
        this.activity = activity2;
        this.appKey = str2;
        this.appId = str;
        this.token = str3;
        this.extraSupplier = valueProvider4;
        initScreenSize();
        AppMethodBeat.o(44981);
    }

    // Creates the static join point descriptors for the intercepted calls of this file
    public static void initJoinPoints() {
        AppMethodBeat.i(45098);
        JoinPointFactory factory = new JoinPointFactory("VideoParams.java", VideoParamsProvider.class);
        factory.makeStaticPart("method-call",
                factory.makeMethodSignature("1", "getSubscriberId", "android.telephony.TelephonyManager", "", "", "", "java.lang.String"),
                287);
        factory.makeStaticPart("method-call",
                factory.makeMethodSignature("1", "getBSSID", "android.net.wifi.WifiInfo", "", "", "", "java.lang.String"),
                340);
        AppMethodBeat.o(45098);
    }

    @Override
    public Call<ClientInfo> getParams() {
        AppMethodBeat.i(44984);
        // The token becomes the slot id and the supplier's current value becomes the user-agent
        // string; the pair argument is null.
        Call<ClientInfo> of = Call.of(buildParams((Pair<Double, Double>) null, this.token, this.extraSupplier.get()));
        AppMethodBeat.o(44984);
        return of;
    }

    public final ClientInfo buildParams(Pair<Double, Double> pair, String str, String str2) {
        AppMethodBeat.i(45018);
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setRequestId(nextRequestId());
        AppInfo2 appInfo = new AppInfo2();
        appInfo.setAppId(this.appId);
        appInfo.setPackageName(getContext().getPackageName());
        appInfo.setVersionCode(2025L);
        appInfo.setEnabled(true);
        appInfo.setAppType(1);
        clientInfo.setAppInfo(appInfo);
        DeviceInfo2 deviceInfo = new DeviceInfo2();
        deviceInfo.setDeviceType(1);
        deviceInfo.setOsType(1);
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        deviceInfo.setDpi(getDensity());
        deviceInfo.setPpi(getScreenDiagonal());
        deviceInfo.setAndroidId(AndroidIdProvider.getAndroidId());
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setMake(Build.MANUFACTURER);
        deviceInfo.setIp(ApiCallAdapter.getLocalIp(true));
        deviceInfo.setUa(str2);
        deviceInfo.setScreenWidth(getScreenWidth());
        deviceInfo.setScreenHeight(getScreenHeight());
        deviceInfo.setOperatorType(getSimOperatorType());
        // The connection-type field is filled from getLaunchCount, which maps AppConfig3.mode.
        deviceInfo.setConnectionType(getLaunchCount());
        deviceInfo.setAccu("0");
        deviceInfo.setScreenType(1);
        deviceInfo.setOaid(this.appKey);
        clientInfo.setDeviceInfo(deviceInfo);
        List<AdRequestParams> arrayList = new ArrayList<>();
        AdRequestParams adRequestParams = new AdRequestParams();
        // Drawn from the second counter, so request ids and impression ids advance independently.
        adRequestParams.setImpId(nextSessionId());
        adRequestParams.setPid("799fa024");
        adRequestParams.setSlotId(str);
        // Ad size reuses the screen size captured in the constructor.
        adRequestParams.setWidth(getScreenWidth());
        adRequestParams.setHeight(getScreenHeight());
        adRequestParams.setType(2);
        arrayList.add(adRequestParams);
        clientInfo.setAdRequests(arrayList);
        // The write is only queued, and the ClientInfo is returned without waiting for it.
        saveParamsToFile(adRequestParams);
        AppMethodBeat.o(45018);
        return clientInfo;
    }

    public final void saveParamsToFile(AdRequestParams adRequestParams) {
        AppMethodBeat.i(45021);
        ThreadPool2.getExecutor().execute(() -> {
            AppMethodBeat.i(45076);
            String externalCachePath = FilePathManager.getInstance().getExternalCachePath("ssp/");
            File file = new File(externalCachePath + "stolid_video.txt");
            // Any existing file is deleted and recreated, so it holds only the latest slot id.
            if (file.exists()) {
                FileUtils8.forceDelete(file);
            }
            FileUtils8.createFile(file);
            FileUtils8.writeStringToFile(Base64Encoder.B64Encode(adRequestParams.getSlotId(), "UTF-8"), file);
            AppMethodBeat.o(45076);
        });
        AppMethodBeat.o(45021);
    }

    public final void initScreenSize() {
        AppMethodBeat.i(45025);
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // The cast to short wraps values above 32767; real pixel sizes stay below that.
        this.screenWidth = (short) displayMetrics.widthPixels;
        this.screenHeight = (short) displayMetrics.heightPixels;
        AppMethodBeat.o(45025);
    }

    public final int getDensity() {
        AppMethodBeat.i(45037);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // density × 160 gives dots per inch; for example, density 2.75 gives 440.
        int i = (int) (displayMetrics.density * 160.0f);
        AppMethodBeat.o(45037);
        return i;
    }

    public final int getScreenDiagonal() {
        AppMethodBeat.i(45046);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Diagonal in whole inches, truncated: 1080/400 = 2.7 and 2400/400 = 6.0 give sqrt(7.29 +
        // 36) ≈ 6.58, so 6.
        int sqrt = (int) Math.sqrt(Math.pow((double) (((float) displayMetrics.widthPixels) / displayMetrics.xdpi), 2.0d) + Math.pow((double) (((float) displayMetrics.heightPixels) / displayMetrics.ydpi), 2.0d));
        AppMethodBeat.o(45046);
        return sqrt;
    }

    public final int getScreenWidth() {
        return this.screenWidth;
    }

    public final int getScreenHeight() {
        return this.screenHeight;
    }

    public final Context getContext() {
        return this.activity;
    }

    public final int getSimOperatorType() {
        AppMethodBeat.i(45064);
        // Without READ_PHONE_STATE, returns 0 without touching TelephonyManager.
        if (EmojiSwitch.isPermissionGrantedChecked("android.permission.READ_PHONE_STATE")) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService("phone");
                // 5 is TelephonyManager.SIM_STATE_READY; any other SIM state falls through to 0.
                if (telephonyManager.getSimState() == 5) {
                    String simOperator = telephonyManager.getSimOperator();
                    char c = 65535;
                    // Matches on hashCode and then confirms with equals; c stays 65535 when
                    // nothing matches, which reaches the default case.
                    switch (simOperator.hashCode()) {
                        case 49679470:
                            if (simOperator.equals("46000")) {
                                c = 0;
                                break;
                            }
                            break;
                        case 49679471:
                            if (simOperator.equals("46001")) {
                                c = 4;
                                break;
                            }
                            break;
                        case 49679472:
                            if (simOperator.equals("46002")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 49679473:
                            if (simOperator.equals("46003")) {
                                c = 7;
                                break;
                            }
                            break;
                        case 49679475:
                            if (simOperator.equals("46005")) {
                                c = 8;
                                break;
                            }
                            break;
                        case 49679476:
                            if (simOperator.equals("46006")) {
                                c = 5;
                                break;
                            }
                            break;
                        case 49679477:
                            if (simOperator.equals("46007")) {
                                c = 2;
                                break;
                            }
                            break;
                        case 49679479:
                            if (simOperator.equals("46009")) {
                                c = 6;
                                break;
                            }
                            break;
                        case 49679502:
                            if (simOperator.equals("46011")) {
                                c = 9;
                                break;
                            }
                            break;
                        case 49679532:
                            if (simOperator.equals("46020")) {
                                c = 3;
                                break;
                            }
                            break;
                    }
                    // 46000, 46002, 46007 and 46020 map to 1; 46001, 46006 and 46009 to 3; 46003,
                    // 46005 and 46011 to 2; anything else to 0. Any exception, such as a null
                    // operator string, is caught and also yields 0.
                    switch (c) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            AppMethodBeat.o(45064);
                            return 1;
                        case 4:
                        case 5:
                        case 6:
                            AppMethodBeat.o(45064);
                            return 3;
                        case 7:
                        case 8:
                        case 9:
                            AppMethodBeat.o(45064);
                            return 2;
                        default:
                            AppMethodBeat.o(45064);
                            return 0;
                    }
                }
            } catch (Exception unused) {
            }
        }
        AppMethodBeat.o(45064);
        return 0;
    }

    public final String nextRequestId() {
        AppMethodBeat.i(45070);
        // getAndAdd returns the value before incrementing, so the first id handed out is "1".
        String valueOf = String.valueOf(requestIdCounter.getAndAdd(1));
        AppMethodBeat.o(45070);
        return valueOf;
    }

    public final String nextSessionId() {
        AppMethodBeat.i(45073);
        String valueOf = String.valueOf(sessionIdCounter.getAndAdd(1));
        AppMethodBeat.o(45073);
        return valueOf;
    }

    public final int getLaunchCount() {
        AppMethodBeat.i(45068);
        // Refreshes operator state before reading mode; mode 4 gives 100, another positive mode
        // gives mode + 1 (for example, 2 gives 3), and zero or negative gives 0.
        NetworkUtil.refreshOperator(getContext());
        if (AppConfig3.mode == 4) {
            AppMethodBeat.o(45068);
            return 100;
        } else if (AppConfig3.mode > 0) {
            int i = AppConfig3.mode + 1;
            AppMethodBeat.o(45068);
            return i;
        } else {
            AppMethodBeat.o(45068);
            return 0;
        }
    }
}
