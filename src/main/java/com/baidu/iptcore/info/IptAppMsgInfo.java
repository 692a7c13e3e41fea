/*
 * Holds an app package name with minimum and maximum version arrays and a version count. The
 * annotated setters fill it, the plain accessors read it, and toString renders it on one line.
 */
package com.baidu.iptcore.info;

import androidx.annotation.Keep;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;

@Keep
public class IptAppMsgInfo {

    public String packageName;
    public int[] minVersion;
    public int[] maxVersion;
    public int versionNum;

    public int[] maxVersion() {
        return maxVersion;
    }

    public int[] minVersion() {
        return minVersion;
    }

    public String packageName() {
        return packageName;
    }

    public int versionNum() {
        return versionNum;
    }

    @Keep
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Keep
    public void setVersion(int[] minVersion, int[] maxVersion, int versionNum) {
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.versionNum = versionNum;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(24372);
        // Example: package p, versions {1,2} and {3,4} and count 2 give appmsg{p, [1, 2]-[3, 4],
        // num=2}; a null array prints as null.
        String ret = "appmsg{" + packageName + ", " + Arrays.toString(minVersion)
                + "-" + Arrays.toString(maxVersion) + ", num=" + versionNum + "}";
        AppMethodBeat.o(24372);
        return ret;
    }
}
