/*
 * Reads the signing certificates of an installed package through PackageManager and returns a
 * lowercase hex digest of the first one that hashes to a non-empty string, using whatever
 * MessageDigest algorithm the caller names. getSignatureHash chains getSignatures and
 * getSignatureDigest, and the class also gives the process id and a package:pid label. Each method
 * opens with AppMethodBeat.i and calls AppMethodBeat.o with the same number on every return path,
 * catch blocks included.
 */
package com.evmerel.account.oauth.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.baidu.Logger;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppInfoUtils {

    /**
     * Returns null when the package is unknown, has no signatures, or any step throws. Otherwise
     * it returns the first non-empty digest, and the "error!" marker from an unsupported algorithm
     * counts as non-empty.
     */
    public static String getSignatureHash(Context context, String salt, String encryptAlgorithm) {
        AppMethodBeat.i(1674);
        try {
            String sgString = null;
            final Signature[] signatures = getSignatures(context, salt);
            if (signatures == null || signatures.length < 1) {
                AppMethodBeat.o(1674);
                return null;
            }
            for (Signature sing : signatures) {
                sgString = getSignatureDigest(sing, encryptAlgorithm);
                if (!TextUtils.isEmpty(sgString)) {
                    break;
                }
            }
            AppMethodBeat.o(1674);
            return sgString;
        } catch (final Throwable th) {
            AppMethodBeat.o(1674);
            return null;
        }
    }

    /**
     * The salt argument is passed to getPackageInfo as the package name. An unknown name is
     * printed and gives null instead of throwing.
     */
    public static Signature[] getSignatures(final Context context, final String salt) {
        AppMethodBeat.i(1688);
        Signature[] signatures = null;
        try {
            final PackageManager pm = context.getPackageManager();
            signatures = pm.getPackageInfo(salt,
                    PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        }
        AppMethodBeat.o(1688);
        return signatures;
    }

    public static String getSignatureDigest(final Signature sgn, final String encryptAlgorithm) {
        AppMethodBeat.i(1707);
        final byte[] signcertenc = sgn.toByteArray();
        // Stays as this marker when the algorithm is unsupported, so callers get a non-empty
        // string, not null.
        String sig = "error!";
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance(encryptAlgorithm);
            if (null != messageDigest) {
                byte[] digest = messageDigest.digest(signcertenc);

                // Two lowercase hex digits per byte
                StringBuilder hexString = new StringBuilder();
                // OR-ing with 0x100 forces three hex digits so the leading zero survives the
                // substring: byte 0x0A gives "10a" then "0a", and byte -1 gives "1ff" then "ff".
                for (final byte element1 : digest) {
                    hexString.append(Integer.toHexString(0x100 | (element1 & 0x000000FF))
                            .substring(1, 3));
                }
                sig = hexString.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(1707);
        return sig;
    }

    public static String getPid() {
        AppMethodBeat.i(1714);
        int pid = android.os.Process.myPid();
        Logger.debug("AppInfoUtils", "PID is: " + pid);
        String pidString = String.valueOf(pid);
        AppMethodBeat.o(1714);
        return pidString;
    }

    public static String getPackageAndProcess(Context context) {
        String pkgAndProcess;
        AppMethodBeat.i(1725);
        if (context != null) {
            // For example "com.example:12345". A null context gives the empty string.
            pkgAndProcess = context.getPackageName() + ":" + getPid();
            Logger.debug("AppInfoUtils", "pkgAndProcess is: " + pkgAndProcess);
        } else {
            pkgAndProcess = "";
        }
        AppMethodBeat.o(1725);
        return pkgAndProcess;
    }
}
