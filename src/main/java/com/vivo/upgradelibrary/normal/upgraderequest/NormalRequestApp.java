/*
 * Turns the server's upgrade-check response into an AppUpdateInfo. The public parse decrypts the
 * body when the inherited isEncrypt flag is set. parseAppUpdateInfo then maps the JSON envelope
 * and its data object onto the info's fields, and addSic builds the silent-install settings.
 * setCanJumpToAppStore decides whether the update may be handed to the app store. Mode bits come
 * from BaseRequest2.sFlagLocal after parsing, so whatever it holds at that moment is recorded, and
 * any parse failure returns null and skips this post-processing.
 */
package com.vivo.upgradelibrary.normal.upgraderequest;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.ExceptionLogger;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.network.BaseRequest2;
import com.vivo.upgradelibrary.common.upgrademode.install.utils.InstallUtil;
import com.vivo.upgradelibrary.common.upgraderequest.app.AppUpgradeRequest;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.utils.DeviceUtils2;
import com.vivo.upgradelibrary.common.utils.JsonUtil;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NormalRequestApp extends AppUpgradeRequest {
    public static final String TAG = "NormalRequestApp";

    /**
     * Generic entry point: the cast throws ClassCastException for anything but null or an
     * AppUpdateInfo, and null passes through so that a fresh info gets created.
     */
    @Override
    public Object parse(String str, Object obj) {
        AppMethodBeat.i(104959);
        AppUpdateInfo parse = parse(str, (AppUpdateInfo) obj);
        AppMethodBeat.o(104959);
        return parse;
    }

    public AppUpdateInfo parse(String str, AppUpdateInfo appUpdateInfo) {
        AppMethodBeat.i(104956);

        // If decryption throws, the error is only logged and the undecrypted text goes on to the
        // JSON step, where it must parse or the method returns null.
        if (isEncrypt) {
            try {
                str = ModuleBridge.instance.networkBridge.decrypt(ModuleBridge.instance.getContext(), str);
            } catch (Exception e) {
                Logger2.log(TAG, "parse decode error ", e);
            }
        }

        appUpdateInfo = parseAppUpdateInfo(str, appUpdateInfo);

        // Null means the body could not be parsed, so no flags or store decision are applied.
        if (appUpdateInfo != null) {
            // bit 0x4000000 of the request flags marks the user mode
            appUpdateInfo.userMode = (BaseRequest2.sFlagLocal.get().intValue() & 67108864) == 67108864;
            appUpdateInfo.modeFlag = BaseRequest2.sFlagLocal.get().intValue();
            setCanJumpToAppStore(appUpdateInfo);
        }

        AppMethodBeat.o(104956);
        return appUpdateInfo;
    }

    /**
     * Reuses the caller's info when one is given, otherwise ModuleBridge supplies a new one. stat
     * ends as 300 when retcode is non-zero, 210 when retcode is 0 and data is an object, and 200
     * when retcode is 0 but data is missing, null or not an object. For example,
     * {"retcode":0,"data":null} gives 200, and every data field below is then read from a null
     * object.
     */
    private AppUpdateInfo parseAppUpdateInfo(String str, AppUpdateInfo appUpdateInfo) {
        AppMethodBeat.i(104932);

        try {
            AppUpdateInfo parseNewVersionInfo;
            if (appUpdateInfo == null) {
                parseNewVersionInfo = ModuleBridge.instance.createAppUpdateInfo();
            } else {
                parseNewVersionInfo = appUpdateInfo;
            }

            JSONObject jSONObject = new JSONObject(str);
            parseNewVersionInfo.stat = JsonUtil.getInt("retcode", jSONObject);
            parseNewVersionInfo.msg = JsonUtil.getString("message", jSONObject);
            Logger2.info(TAG, "praseAppUpdateInfo state>> " + parseNewVersionInfo.stat);

            JSONObject jSONObject2 = null;
            // With a non-zero retcode the data object is never read, so jSONObject2 stays null for
            // all the reads below.
            if (parseNewVersionInfo.stat != 0) {
                parseNewVersionInfo.stat = 300;
                Logger2.info(TAG, "praseAppUpdateInfo server failed");
            } else {
                parseNewVersionInfo.stat = 210;
                // A data value that is not an object makes getJSONObject throw; the empty catch
                // leaves jSONObject2 null, which is then reported as 200.
                try {
                    if (!jSONObject.isNull("data")) {
                        jSONObject2 = jSONObject.getJSONObject("data");
                    }
                } catch (Exception e) {
                }

                if (jSONObject2 == null) {
                    parseNewVersionInfo.stat = 200;
                }
            }

            parseNewVersionInfo.filename = JsonUtil.getString("pkgName", jSONObject2);
            parseNewVersionInfo.vercode = JsonUtil.getInt("versionCode", jSONObject2);
            parseNewVersionInfo.vername = JsonUtil.getString("versionName", jSONObject2);
            parseNewVersionInfo.durl = JsonUtil.getString("downloadUrl", jSONObject2);
            parseNewVersionInfo.patch = JsonUtil.getString("patch", jSONObject2);
            addPatchProperty(parseNewVersionInfo);

            parseNewVersionInfo.padding = JsonUtil.getString("padding", jSONObject2);
            parseNewVersionInfo.paddingSize = JsonUtil.getInt("paddingSize", jSONObject2);
            parseNewVersionInfo.paddingSha256 = JsonUtil.getString("paddingSha256", jSONObject2);
            addPaddingProperty(parseNewVersionInfo);

            parseNewVersionInfo.size = JsonUtil.getInt("apkSize", jSONObject2);
            parseNewVersionInfo.setSha256(JsonUtil.getString("apkSha256", jSONObject2));

            parseNewVersionInfo.patchSize = JsonUtil.getInt("patchSize", jSONObject2);
            parseNewVersionInfo.setPatchSha256(JsonUtil.getString("patchSha256", jSONObject2));

            parseNewVersionInfo.level = JsonUtil.getInt("level", jSONObject2);
            // originalLevel is a copy of the server's level, taken here before any later change to
            // level.
            parseNewVersionInfo.originalLevel = parseNewVersionInfo.level;

            parseNewVersionInfo.description = JsonUtil.getString("notifyContent", jSONObject2);

            parseNewVersionInfo.showSilentGuide = JsonUtil.getInt("showSilentGuide", jSONObject2);
            // showAppstoreGuide arrives as a string and defaults to 1: an empty value or one that
            // is not a decimal integer keeps 1, so "0" gives 0 but "no" gives 1.
            String string = JsonUtil.getString("showAppstoreGuide", jSONObject2);
            boolean z = true;
            int showAppstoreGuide = 1;
            if (!TextUtils.isEmpty(string)) {
                try {
                    showAppstoreGuide = Integer.valueOf(string).intValue();
                } catch (NumberFormatException e2) {
                }
            }
            parseNewVersionInfo.showAppstoreGuide = showAppstoreGuide;

            // Only an exact 1 turns isInstallOptimal on; any other value leaves it false.
            if (JsonUtil.getInt("silentInstall", jSONObject2) != 1) {
                z = false;
            }
            parseNewVersionInfo.isInstallOptimal = z;

            parseNewVersionInfo.appstoreUpdate = JsonUtil.getInt("appstoreUpdate", jSONObject2);
            parseNewVersionInfo.allowSiUpdate = JsonUtil.getInt("allowSiUpdate", jSONObject2);
            parseNewVersionInfo.directDownload = JsonUtil.getInt("directDownload", jSONObject2);

            // Same string-to-int handling as showAppstoreGuide, but the fallback is 0.
            string = JsonUtil.getString("filterSilentUpgradeNet", jSONObject2);
            int silentUpgradeNetConfig = 0;
            if (!TextUtils.isEmpty(string)) {
                try {
                    silentUpgradeNetConfig = Integer.valueOf(string).intValue();
                } catch (NumberFormatException e3) {
                }
            }
            parseNewVersionInfo.silentUpgradeNetConfig = silentUpgradeNetConfig;

            JSONObject sicObject = null;
            // When data was not read, jSONObject2 is null and isNull throws NullPointerException;
            // the catch turns that into a null sicObject, so addSic still runs and applies its
            // defaults.
            try {
                if (!jSONObject2.isNull("sic")) {
                    sicObject = jSONObject2.getJSONObject("sic");
                }
            } catch (Exception e4) {
            }
            addSic(parseNewVersionInfo, sicObject);
            AppUpdateInfo appUpdateInfo2 = parseNewVersionInfo;
            AppMethodBeat.o(104932);
            return appUpdateInfo2;
        } catch (Exception e5) {
            ExceptionLogger.logException("Exception:", e5, TAG, e5);
            AppMethodBeat.o(104932);
            return null;
        }
    }

    /**
     * The jump is allowed only when all four checks pass and a non-empty thParam is available;
     * when the checks fail, thParam is cleared and the jump is turned off.
     */
    private void setCanJumpToAppStore(AppUpdateInfo appUpdateInfo) {
        AppMethodBeat.i(104866);

        boolean z = false;
        // the app store must be at least version 3100 to accept the jump
        boolean z2 = appUpdateInfo.appstoreUpdate == 1 && appUpdateInfo.patchProperties == null && DeviceUtils2.isAppStoreSupported() && 3100 <= InstallUtil.getAppStoreVersion(ModuleBridge.instance.getContext());

        if (z2) {
            try {
                // Example: a durl ending in ?apkId=123 yields thParam
                // {"self_update_apk_id":"123"}; a null durl makes Uri.parse throw, and the empty
                // catch ignores it.
                String queryParameter = Uri.parse(appUpdateInfo.durl).getQueryParameter("apkId");
                if (!TextUtils.isEmpty(queryParameter)) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("self_update_apk_id", queryParameter);
                    appUpdateInfo.setThParam(jSONObject.toString());
                }
            } catch (Exception e) {
            }

            // If apkId was missing, thParam is not touched above, so a value already on a reused
            // info decides the outcome.
            if (!TextUtils.isEmpty(appUpdateInfo.getThParam())) {
                z = z2;
            }
        } else {
            appUpdateInfo.setThParam(null);
            z = z2;
        }

        appUpdateInfo.setJumpToStore(z);
        AppMethodBeat.o(104866);
    }

    /**
     * Always assigns a new SilentInstallConfig, even when jSONObject is null. condition defaults
     * to TRUE when the key is missing, null or not a boolean, or when the object itself is null,
     * because the NullPointerException from isNull lands in the catch.
     */
    private void addSic(AppUpdateInfo appUpdateInfo, JSONObject jSONObject) {
        AppMethodBeat.i(104947);

        AppUpdateInfo.SilentInstallConfig silentInstallConfig = new AppUpdateInfo.SilentInstallConfig();
        Boolean valueOf;

        try {
            if (jSONObject.isNull("condition")) {
                valueOf = Boolean.TRUE;
            } else {
                valueOf = Boolean.valueOf(jSONObject.getBoolean("condition"));
            }
        } catch (Exception e) {
            valueOf = Boolean.TRUE;
        }

        silentInstallConfig.condition = valueOf;
        silentInstallConfig.regainCount = JsonUtil.getInt("regainCount", jSONObject);
        silentInstallConfig.regainTime = JsonUtil.getInt("regainTime", jSONObject);

        JSONArray jSONArray = null;

        try {
            if (jSONObject != null) {
                if (!jSONObject.isNull("insTime")) {
                    jSONArray = jSONObject.getJSONArray("insTime");
                }
            }
        } catch (Exception e2) {
        }

        // insTime is set only when the array exists: an empty array gives an empty list, while a
        // missing one leaves the new config's default.
        if (jSONArray != null) {
            ArrayList<AppUpdateInfo.SilentInstallConfig.InstallTime> arrayList = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    // An element that is not an object throws JSONException and is logged and
                    // skipped, so the list keeps the valid entries in their original order.
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    AppUpdateInfo.SilentInstallConfig.InstallTime installTime = new AppUpdateInfo.SilentInstallConfig.InstallTime();
                    installTime.insTiming = JsonUtil.getInt("insTiming", jSONObject2);
                    installTime.insExtra = JsonUtil.getInt("insExtra", jSONObject2);
                    arrayList.add(installTime);
                } catch (JSONException e3) {
                    Logger2.log(TAG, "parse insTime error", e3);
                }
            }
            silentInstallConfig.insTime = arrayList;
        }
        appUpdateInfo.sic = silentInstallConfig;
        AppMethodBeat.o(104947);
    }
}
