/*
 * Collects report events from the account authorization flow and sends each one as an HTTP GET of
 * key-value parameters. One shared instance, created by getInstance from the first Context it is
 * given, fills a ReportParams object in init with SDK and app version values, which callers may
 * change through getReportParams. Each report method starts from getPublicParams, adds its own
 * event fields and hands the map to doRequest, which rewrites empty values and sends it on a new
 * background thread so the caller never waits for the network.
 */
package com.evmerel.account.oauth.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.baidu.Logger;

import java.util.HashMap;
import java.util.Map;

public class AccountReportManager {
    public final String TAG = "AccountReportManager";
    public Context mContext;

    /**
     * Shared by every report, and getPublicParams reads it at call time, so fields changed through
     * getReportParams show up in later reports.
     */
    public ReportParams baseParams;

    public static volatile AccountReportManager mReportManager;

    public AccountReportManager(Context context) {
        init(context);
    }

    /**
     * Double-checked locking on the volatile field creates a single instance, and the context
     * passed by later calls is ignored.
     */
    public static AccountReportManager getInstance(Context context) {
        if (mReportManager == null) {
            synchronized (AccountReportManager.class) {
                if (mReportManager == null) {
                    mReportManager = new AccountReportManager(context);
                }
            }
        }
        return mReportManager;
    }

    /**
     * Builds a fresh map for each report so fields added by one event never carry into another;
     * numeric and boolean fields become strings such as "0" or "false", while null string fields
     * stay null until overWriteParamsValues turns them into "null".
     */
    private HashMap<String, String> getPublicParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", baseParams.appid);
        map.put("appID", baseParams.appID);
        map.put("sdkVersion", baseParams.sdkVersion);
        map.put("appVersionCode", String.valueOf(baseParams.appVersionCode));
        map.put("isSilentAuth", String.valueOf(baseParams.isSilentAuth));
        map.put("app_version_code", String.valueOf(baseParams.app_version_code));
        map.put("requestType", String.valueOf(baseParams.requestType));
        return map;
    }

    public void init(Context context) {
        this.mContext = context;
        baseParams = new ReportParams();
        baseParams.sdkVersion = "2014";

        PackageManager pm = mContext.getPackageManager();
        try {
            // If the package lookup fails, the stack trace is printed and appVersionCode keeps
            // whatever default ReportParams gives it.
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            baseParams.appVersionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        baseParams.app_version_code = OAuthAccountManager.getInstance(mContext).getVersion(mContext);
    }

    //上报请求授权
    public void reportRequestAuth() {
        Logger.debug(TAG, "reportRequestAuth");
        HashMap<String, String> map = getPublicParams();
        map.put("event_id", "00003|011");
        map.put("AuthType", String.valueOf(baseParams.authType));
        doRequest(map, "reportRequestAuth");
    }

    //上报显示授权页
    public void reportShowAuthPage(boolean showRepeatDialog) {
        Logger.debug(TAG, "reportShowAuthPage");
        HashMap<String, String> map = getPublicParams();
        map.put("event_id", "00004|011");
        map.put("AuthType", String.valueOf(baseParams.authType));
        map.put("showType", showRepeatDialog ? "1" : "0");
        doRequest(map, "reportShowAuthPage");
    }

    //上报授权成功
    public void reportAuthSuccess(int requestType, boolean isForceLogin) {
        Logger.debug(TAG, "reportAuthSuccess");

        HashMap<String, String> map = getPublicParams();
        map.put("event_id", "00005|011");
        map.put("status", "1");     // 0：失败 1：成功
        map.put("SuccessCode", String.valueOf(requestType));
        map.put("showType", isForceLogin ? "1" : "0");
        doRequest(map, "reportAuthSuccess");
    }

    //上报授权失败
    public void reportAuthFailed(int errorCode) {
        reportAuthFailed(errorCode, false);
    }

    public void reportAuthFailed(int errorCode, boolean isForceLogin) {
        Logger.debug(TAG, "reportAuthFailed");
        HashMap<String, String> map = getPublicParams();
        // Uses the same event id as reportAuthSuccess; status 0 rather than 1 tells the two apart,
        // and ErrorCode takes the place of SuccessCode.
        map.put("event_id", "00005|011");
        map.put("status", "0"); // 0：失败 1：成功
        map.put("ErrorCode", String.valueOf(errorCode));
        map.put("showType", isForceLogin ? "1" : "0");
        doRequest(map, "reportAuthFailed");
    }

    // 上报h5登录相关
    public void reportWebAuthPageLoadResult(boolean result, String loadTime, String url, String failedReason) {
        Logger.info(TAG, "----------reportWebAuthPageLoadResult()--------------");
        Logger.debug(TAG, "result=" + result + "\ttime=" + loadTime + "\tmsg=" + failedReason);
        // An empty url is only logged; the report is still sent, with the value later rewritten to
        // the text "null".
        if (TextUtils.isEmpty(url)) {
            Logger.error(TAG, "----------url is null , please check !!!----------");
        }
        
        HashMap<String, String> map = getPublicParams();
        map.put("event_id", "10020|011");
        map.put("status", result ? "1" : "0");
        map.put("RCTime", loadTime);
        map.put("AuthType", "2");
        map.put("Url", url);
        map.put("Msg", failedReason);
        doRequest(map, "reportWebAuthPageLoadResult");
    }

    public ReportParams getReportParams() {
        return baseParams;
    }

    /**
     * Every call starts its own thread and sends a GET (type 1) to a fixed endpoint, so the
     * parameters travel in the query string; the outcome is only logged under a tag that includes
     * the action name, and nothing is returned to the caller.
     */
    private void doRequest(final HashMap<String, String> map, final String action) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                new BaseRequest(new IRequestListener() {
                    @Override
                    public void onRequestSuccess() {
                        Logger.debug("AccountReportManager_" + action, "onRequestSuccess");
                    }
                    
                    @Override
                    public void onRequestFailed() {
                        Logger.debug("AccountReportManager_" + action, "onRequestFailed");
                    }
                }).doRequest("https://report.example/sdk/click1", 1, overWriteParamsValues(map));
            }
        }.start();
    }

    /**
     * Rewrites null or empty values to the literal string "null", except under the key imei, which
     * is left as is; replacing the value of an existing key is not a structural change, so it is
     * allowed while iterating entrySet.
     */
    private HashMap<String, String> overWriteParamsValues(HashMap<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (TextUtils.isEmpty(entry.getValue())) {
                if (!TextUtils.equals(entry.getKey(), "imei")) {
                    map.put(entry.getKey(), "null");
                }
            }
        }
        return map;
    }
}
