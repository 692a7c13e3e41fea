/*
 * Answers configuration questions for event reporting. Three lookups delegate to the config
 * provider's object on a background executor and wait at most two seconds for it. The SDK switch
 * is read from a unified-configuration content provider: getModuleSdkConfig picks the provider
 * address from a helper package's version and the Android level, then queries a blob.
 * parseConfigAndGetSdkOpt decodes that blob as JSON and resolves it against a version-tagged value
 * kept in SharedPreferences. Failures are logged, not thrown: the lookups return false or null,
 * and the switch falls back to 1.
 */
package com.vivo.vcode.config;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.Keep;
import android.text.TextUtils;

import com.baidu.StackTraceLogger;
import com.vivo.vcode.bean.SdkOptConfig;
import com.vivo.vcode.executor.BackgroundExecutor;
import com.vivo.vcode.gson.Gson;
import com.vivo.vcode.impl.config.ModuleConfigProvider;
import com.vivo.vcode.interf.config.IModuleConfig;
import com.vivo.vcodecommon.RuleUtil;
import com.vivo.vcodecommon.logcat.LogUtil;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 获取配置信息工具类
 */
@Keep
public final class ModuleConfigUtil {
    private static final String TAG = "ModuleConfigUtil";
    /**
     * Sentinel for values not yet resolved; it also stands for a missing SharedPreferences entry.
     */
    private static final int CONSTANT_VALUE_UNDEFINED = -1;

    private static final String UNIFIED_CONFIG_MODULE_NAME = "VCodeSDK";
    private static final String UNIFIED_CONFIG_MODULE_TYPE = "1";
    private static final String UNIFIED_CONFIG_MODULE_VERSION = "1.0";
    private static final String UNIFIED_CONFIG_MODULE_IDENTIFIER = "vcode_sdk_opt_config";

    /**
     * SharedPreferences file holding the last accepted config version and switch value under the
     * keys "version" and "sdkOpt".
     */
    private static final String CONSTANT_SP_VCODE_SDK_OPT = "VCODE_SDK_OPT";

    /**
     * 用以判定：
     * 能否更新埋点配置;
     * 判定非法ModulId
     *
     * @param moduleId Module标识
     * @return true表示已更新配置或非法Id；超时或出错时为false
     */
    public static boolean hasUpdatedConfigOrIllegal(final String moduleId) {
        // Illegal ids answer true at once without touching the executor, giving the same answer as
        // an already updated config.
        if (!RuleUtil.isLegalModuleId(moduleId)) {
            return true;
        }
        // The lookup runs on the shared background executor while the caller blocks on its Future.
        // A null config object yields false instead of an exception.
        Future<Boolean> future = BackgroundExecutor.getInstance().submit(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Boolean flag;
                final IModuleConfig moduleConfig = ModuleConfigProvider.getConfig();
                if (moduleConfig != null) {
                    flag = moduleConfig.hasUpdatedConfigOrIllegal(moduleId);
                } else {
                    LogUtil.e(TAG, "moduleConfig null by fatal");
                    flag = Boolean.FALSE;
                }
                return flag;
            }
        });

        try {
            // 容忍延迟最大为2s
            return future.get(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LogUtil.e(TAG, "moduleConfig fatal", e);
        } catch (ExecutionException e) {
            LogUtil.e(TAG, "moduleConfig fatal", e.getCause());
        } catch (TimeoutException e) {
            LogUtil.e(TAG, "moduleConfig fatal", e);
        } catch (CancellationException e) {
            LogUtil.e(TAG, "moduleConfig fatal", e);
        } catch (Throwable e) {
            LogUtil.e(TAG, "moduleConfig fatal", e);
        }

        // Reached only after the wait failed. Interruption, an exception inside the task (logged
        // through its cause), timeout, cancellation and any other throwable all end here with
        // false.
        LogUtil.e(TAG, "hasUpdatedConfigOrIllegal fused by timeout");

        return false;
    }

    public static List<String> getPermittedEventIds(final String moduleId) {
        // Same pattern as above, returning the provider's list. A null config object and a failed
        // wait both produce null, so the result cannot tell a missing list from a failure.
        Future<List<String>> future = BackgroundExecutor.getInstance().submit(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                List<String> resultList = null;
                final IModuleConfig moduleConfig = ModuleConfigProvider.getConfig();
                if (moduleConfig != null) {
                    resultList = moduleConfig.getPermittedEventIds(moduleId);
                } else {
                    LogUtil.e(TAG, "moduleConfig null by fatal");
                }
                return resultList;
            }
        });

        try {
            // 容忍延迟最大为2s
            return future.get(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LogUtil.e(TAG, "moduleConfig fatal", e);
        } catch (ExecutionException e) {
            LogUtil.e(TAG, "moduleConfig fatal", e.getCause());
        } catch (TimeoutException e) {
            LogUtil.e(TAG, "moduleConfig fatal", e);
        } catch (CancellationException e) {
            LogUtil.e(TAG, "moduleConfig fatal", e);
        } catch (Throwable e) {
            LogUtil.e(TAG, "moduleConfig fatal", e);
        }

        LogUtil.e(TAG, "ModuleConfig fused by timeout");

        return null;
    }

    public static List<String> getPermittedApps() {
        // Same two-second pattern for the app list, returning null when the config object is
        // missing or the wait fails.
        Future<List<String>> future = BackgroundExecutor.getInstance().submit(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                List<String> resultList = null;
                final IModuleConfig moduleConfig = ModuleConfigProvider.getConfig();
                if (moduleConfig != null) {
                    resultList = moduleConfig.getPermittedApps();
                } else {
                    LogUtil.e(TAG, "moduleConfig null by fatal");
                }
                return resultList;
            }
        });

        try {
            // 容忍延迟最大为2s
            return future.get(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LogUtil.e(TAG, "moduleConfig fatal", e);
        } catch (ExecutionException e) {
            LogUtil.e(TAG, "moduleConfig fatal", e.getCause());
        } catch (TimeoutException e) {
            LogUtil.e(TAG, "moduleConfig fatal", e);
        } catch (CancellationException e) {
            LogUtil.e(TAG, "moduleConfig fatal", e);
        } catch (Throwable e) {
            LogUtil.e(TAG, "moduleConfig fatal", e);
        }

        LogUtil.e(TAG, "ModuleConfig fused by timeout");

        return null;
    }


    /**
     * 获取Module接入相关配置：Sdk开关
     *
     * @param context 运行时环境Context
     * @return Sdk开关配置；未取到配置时为1
     */
    public static int getModuleSdkConfig(final Context context){
        // 从统一配置获取云控策略
        byte [] content = getUnifiedConfig(context, getUnifiedConfigAuthorities(context),
                UNIFIED_CONFIG_MODULE_NAME, UNIFIED_CONFIG_MODULE_TYPE,
                UNIFIED_CONFIG_MODULE_VERSION, UNIFIED_CONFIG_MODULE_IDENTIFIER);
        int result = CONSTANT_VALUE_UNDEFINED;
        // No blob, whether from a missing provider, an empty cursor or a query error, gives a
        // switch of 1. Otherwise the app's own package name and version code drive the lookup in
        // the config.
        if (content != null && content.length != 0) {
            String packageName = context.getPackageName();
            int vc = getPackageVersionCode(context, packageName);
            result = parseConfigAndGetSdkOpt(context, packageName, vc, content);
        } else {
            LogUtil.w(TAG, "ModuleConfig getUnifiedConfig empty!");
            result = 1;
        }

        return result;
    }

    /**
     * Sdk策略解析
     * @param content 云控策略
     * @param pkg 当前应用
     * @param vc 应用versionCode
     * @return Sdk开关配置；解析失败时为1
     */
    private static int parseConfigAndGetSdkOpt(final Context context, final String pkg, final int vc, final byte [] content){
        // localSdkOpt is the value the fresh config gives for this package and version; spv and
        // spSdkOpt are the version and value last saved in SharedPreferences.
        int localSdkOpt = CONSTANT_VALUE_UNDEFINED;
        int result = localSdkOpt;
        int spv = CONSTANT_VALUE_UNDEFINED;
        int spSdkOpt = CONSTANT_VALUE_UNDEFINED;
        try {
            Gson gson = new Gson();
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String jsonString = new String(content);
            SdkOptConfig config = gson.fromJson(jsonString, SdkOptConfig.class);
            LogUtil.d(TAG, "ModuleConfig parse " + config);
            if (config == null) {
                // A blob that parses to nothing, such as the JSON literal null, also yields 1.
                return 1;
            } else {
                localSdkOpt = config.getSdkOpt(pkg, vc);
                SharedPreferences sp = context.getSharedPreferences(CONSTANT_SP_VCODE_SDK_OPT,0);
                spv = sp.getInt("version", CONSTANT_VALUE_UNDEFINED);
                spSdkOpt = sp.getInt("sdkOpt", CONSTANT_VALUE_UNDEFINED);
                // The saved value wins when its version is at least the fresh config's version.
                // Example: saved version 5 against config version 4 returns the saved switch. With
                // nothing saved, spv is -1, so a config of version 4 gives its own value.
                if (spv >= config.getVersion()) {
                    result = spSdkOpt;
                } else {
                    result = localSdkOpt;
                    // Version and value are saved together, and only when the value changes. If
                    // the fresh value equals the saved one, the saved version stays older and this
                    // branch runs again on the next call.
                    if (localSdkOpt != spSdkOpt) {
                        sp.edit().putInt("version", config.getVersion())
                                .putInt("sdkOpt", localSdkOpt)
                                .apply();
                    }
                }
            }

            LogUtil.d(TAG, "ModuleConfig spVersion=" + spv + ",spSdkOpt=" + spSdkOpt + ",result=" + result);
        } catch (Exception e){
            // Any parse or preferences error, including malformed JSON, falls back to 1 instead of
            // the sentinel.
            result = 1;
            LogUtil.d(TAG, "ModuleConfig parse failed. " + e.getMessage());
        }

        return result;
    }


    /**
     * 通过统一配置的ContentProvider获取对应模块的云控策略
     * @param context 上下文对象
     * @param authorities 统一配置ContentProvider的Uri
     * @param moduleName 模块名，目前是VCodeSDK;
     * @param moduleType 类型
     * @param moduleVersion 1.0
     * @param moduleIdentifier 模块标识; vcode_sdk_opt_config
     * @return 对应module下的sdk配置信息
     */
    private static byte[] getUnifiedConfig(final Context context, final String authorities,
                                           final String moduleName, final String moduleType,
                                           final String moduleVersion, final String moduleIdentifier) {
        byte [] content = null;
        final String  columnName = "filecontent";
        ContentResolver resolver =  context.getContentResolver();
        // The four module parameters go in as selection arguments with a null selection string, so
        // the provider itself decides how to match them.
        String[] selectionArgs = new String[] {moduleName, moduleType, moduleVersion, moduleIdentifier};
        Cursor cursor = null;

        try {
            cursor = resolver.query(Uri.parse(authorities), null, null, selectionArgs, null);
            if (cursor != null) {
                // Moves to the first row before checking the count. The blob is then read from
                // column index 3 of that row.
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    content = cursor.getBlob(3);
                    LogUtil.d(TAG, columnName + ":" + new String(content));
                } else {
                    LogUtil.d(TAG, "no data!");
                }

            } else {
                LogUtil.d(TAG, "cursor is null, lock failed, continue checking for update!");
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "open database error!" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Null when the cursor was null, had no rows, or the query threw.
        return content;
    }

    private static String getUnifiedConfigAuthorities(final Context context) {
        // Chooses between two provider authorities depending on isAbeDone.
        return isAbeDone(context) ? "content://com.vivo.abe.unifiedconfig.provider/configs" :
                "content://com.vivo.daemonservice.unifiedconfigprovider/configs";
    }

    private static boolean isAbeDone(Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;
        // Both conditions must hold: the checked package's version code reaches 40700, and the
        // device runs an Android API level above 27, that is 28 or later. A package that is not
        // installed gives version code 0 and so fails the first test.
        return getPackageVersionCode(context, "com.vivo.abe") >= 40700
                && sdkVersion > 27;
    }

    /**
     * 获取到对应App的VersionCode
     * @param context 上下文对象
     * @param packageName 需要获取VersionCode的包名
     * @return 对应包名版本
     */
    private static int getPackageVersionCode(final Context context, final String packageName) {
        // Returns 0 for a null or empty package name and for a package that is not installed. The
        // int versionCode field is read with no flags.
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        if (!TextUtils.isEmpty(packageName)) {
            try {
                versionCode = pm.getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                StackTraceLogger.printStackTrace(e);
            }
        }
        return versionCode;
    }

}
