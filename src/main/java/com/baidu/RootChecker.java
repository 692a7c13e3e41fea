/*
 * Reports whether the device looks rooted by OR-ing three checks: a test-keys build tag, a
 * Superuser.apk file under /system/app, and any output from running which su. The first completed
 * result is cached in a static Boolean. The checks short-circuit, so the process is started only
 * when the first two are false.
 */
package com.baidu;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.text.StringsKt;

/**
 * Root检测工具
 */
public final class RootChecker {
    // 检测结果缓存
    public static Boolean cachedRoot;

    public static final boolean isTestBuild() {
        String tags = Build.TAGS;
        return tags != null
                && StringsKt.contains((CharSequence) tags, (CharSequence) "test-keys", false);
    }

    public static final boolean hasSuperuserApk() {
        return new File("/system/app/Superuser.apk").exists();
    }

    public static final boolean hasSuBinary() throws IOException {
        Process process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
        Preconditions.checkExpressionValueNotNull(process, "Runtime.getRuntime().exe\u2026ystem/xbin/which\", \"su\"))");
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        // Any line of output, even an empty one, counts as a found su binary.
        boolean found = bufferedReader.readLine() != null;
        bufferedReader.close();
        process.destroy();
        return found;
    }

    public static final boolean isRooted() {
        Boolean cached = cachedRoot;
        if (cached != null) {
            return Preconditions.areEqual(cached, true);
        }
        boolean rooted = false;
        // An exception from any check, for example from exec, skips the cache write, so this call
        // returns false and the next call runs the checks again.
        try {
            cachedRoot = isTestBuild() || hasSuperuserApk() || hasSuBinary();
            rooted = Preconditions.areEqual(cachedRoot, true);
        } catch (Exception ignored) {
        }
        return rooted;
    }
}
