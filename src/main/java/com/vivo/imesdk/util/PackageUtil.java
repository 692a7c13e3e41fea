/*
 * Queries PackageManager about installed packages: whether an app or a service exists, whether the
 * caller is signed like the platform, version code and name, signature digests, and granted
 * permissions. Lookup failures become default results, namely false, 0, null or "error!", and are
 * not thrown. getSignInfo builds on getSignatures and getSignatureString, and the public
 * permission checks share checkPermission.
 */
package com.vivo.imesdk.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;


import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class PackageUtil {
    /**
     * Selectors accepted by getSignInfo; each is also passed on as the MessageDigest algorithm
     * name.
     */
    public static final String MD5 = "MD5";
    public static final String SHA1 = "SHA1";
    public static final String SHA256 = "SHA256";

    /**
     * Fingerprint returned when the selector is not recognised or the digest algorithm is
     * unavailable.
     */
    private static final String ERROR_STR = "error!";

    /**
     * NameNotFoundException means the package is not installed and yields false.
     */
    public static boolean isApplicationExists(Context context, String pkgName) {
        boolean exists = false;
        PackageManager pkgManager = context.getPackageManager();
        try {
            ApplicationInfo info = pkgManager.getApplicationInfo(pkgName, 0);
            exists = (info != null);
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {

        }
        LogUtil.d("check app exists " + pkgName + " : " + exists);
        return exists;
    }

    /**
     * Resolves a service intent for action, limited to pkgName, and returns true when at least one
     * service matches; activities and receivers are not checked.
     */
    public static boolean isComponentExists(Context context, String action, String pkgName) {
        boolean exists = false;
        PackageManager pkgManager = context.getPackageManager();
        Intent intent = new Intent(action);
        intent.setPackage(pkgName);
        List<ResolveInfo> info = pkgManager.queryIntentServices(intent, 0);
        exists = (info != null && info.size() > 0);
        if (!exists) {
            LogUtil.d("check component not exists " + pkgName + " : " + action);
        }
        return exists;
    }

    public static boolean isSystemSignature(Context context) {
        // True only when the calling package's signature matches that of the "android" platform
        // package; a null context gives false.
        return (context != null) && (context.getPackageManager().checkSignatures("android", context.getPackageName()) == PackageManager.SIGNATURE_MATCH);
    }

    public static int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    public static String getVersionName(Context context) {
        return getVersionName(context, context.getPackageName());
    }

    /**
     * Returns 0 when the package is not installed.
     */
    public static int getVersionCode(Context context, String pkgName) {
        int versionCode = 0;
        PackageManager pkgManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = pkgManager.getPackageInfo(pkgName, 0);
            versionCode = (packageInfo != null) ? packageInfo.versionCode : 0;
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            LogUtil.d("check component not exists " + pkgName);
        }
        return versionCode;
    }

    /**
     * Returns null when the package is not installed.
     */
    public static String getVersionName(Context context, String pkgName) {
        String versionName = null;
        PackageManager pkgManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = pkgManager.getPackageInfo(pkgName, 0);
            versionName = (packageInfo != null) ? packageInfo.versionName : null;
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            LogUtil.d("check component not exists " + pkgName);
        }
        return versionName;
    }

    /***************
     * 获取签名信息
     *****************************/
    public static List<String> getSignInfo(Context mContext, String packageName,
                                           String signatureType) {
        // Returns null when the package is not found. Otherwise the list holds one lowercase hex
        // digest per signature, or "error!" for an unknown selector. If an exception occurs
        // mid-loop, the entries added so far are returned.
        List<String> signInfo = null;
        try {
            signInfo = new ArrayList<String>();
            Signature sigs[] = getSignatures(mContext, packageName); //得到签名信息数组
            if (sigs == null) {
                signInfo = null;
            } else {
                for (Signature sig : sigs) { //遍历签名信息数组
                    String signature = ERROR_STR;
                    if (MD5.equals(signatureType)) {
                        signature = getSignatureString(sig, "MD5");
                    } else if (SHA1.equals(signatureType)) {
                        signature = getSignatureString(sig, "SHA1");
                    } else if (SHA256.equals(signatureType)) {
                        signature = getSignatureString(sig, "SHA256");
                    }

                    signInfo.add(signature); //添加到列表
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signInfo;
    }

    /**
     * Requests GET_SIGNATURES; returns null when the package is not found.
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        Signature[] sigs = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pis = pm.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES); //获得包的所有内容信息类
            sigs = pis.signatures;
        } catch (PackageManager.NameNotFoundException e) { //没有找到此包名的应用程序
            e.printStackTrace();
        }
        return sigs;
    }

    /************
     * 获取签名字符串
     ******************************************/
    public static String getSignatureString(Signature sig,
                                            String type) {
        byte[] hexBytes = sig.toByteArray(); //将签名转换为字节数组流

        String fingerprint = ERROR_STR;
        try {
            MessageDigest digest = MessageDigest.getInstance(type); //创建具有指定的算法名称的信息摘要
            if (digest != null) {
                byte[] digestBytes = digest.digest(hexBytes); //使用指定的字节数组对摘要进行最后的更新，然后完成摘要计算
                StringBuilder sb = new StringBuilder();
                for (byte digestByte : digestBytes) { //循环字节数组
                    // OR-ing with 0x100 forces three hex digits, and substring(1,3) keeps the last
                    // two, so every byte gives exactly two lowercase digits with a leading zero:
                    // 0x0A becomes 0x10A, then "10a", then "0a".
                    sb.append(Integer.toHexString((digestByte & 0xFF) | 0x100).substring(1, 3));
                }
                fingerprint = sb.toString();
            }
        } catch (NoSuchAlgorithmException e) { //如果没有指定算法的类型
            e.printStackTrace();
        }
        return fingerprint;
    }

    public static boolean checkReadPhoneStatePermission(Context context) {
        return checkPermission(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean checkInternetPermission(Context context) {
        return checkPermission(context, Manifest.permission.INTERNET);
    }

    public static boolean checkBasicNetworkPermission(Context context) {
        return checkPermission(context, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /**
     * True only when every listed permission is granted to the context's own package. The loop
     * stops at the first denied one. A null context, a null or empty list, or a null
     * PackageManager gives false, and exceptions are logged and give false.
     */
    private static boolean checkPermission(Context context, String... permissions) {
        boolean permitted = false;
        if (context != null && permissions != null && permissions.length != 0) {
            try {
                PackageManager pkgManager = context.getPackageManager();
                if (pkgManager != null) {
                    boolean tmp = true;
                    for (String permission : permissions) {
                        tmp = pkgManager.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
                        if (!tmp) {
                            break;
                        }
                    }

                    permitted = tmp;
                }
            } catch (Exception e) {
                LogUtil.e("check permission failed.", e);
            }
        }

        return permitted;
    }
}
