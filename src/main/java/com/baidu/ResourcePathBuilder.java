/*
 * Builds relative directory paths from a root supplied by a subclass plus density, orientation and
 * optional extra segments read from AppConfig3. buildPath joins root, density bucket, extra and
 * orientation. getBaseDir uses orientation in place of density when getType returns 1, then
 * appends the fixed "res" folder. getParent returns null.
 */
package com.baidu;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResourcePathBuilder implements InputLookup {

    public final String resDir;

    public ResourcePathBuilder() {
        resDir = "res";
    }

    @Override
    public String buildPath(byte type) {
        // For example, with root "skin/", baseSize 2.5 and portrait mode this yields
        // "skin/720/port/".
        return getRootDir() +
                getDensityDir() +
                getExtra() +
                getOrientationDir();
    }

    @Override
    public String getBaseDir() {
        return Intrinsics.stringPlus(getRootDir(), getType() == 1 ? getOrientationDir() : getDensityDir()) +
                getResDir() +
                File.separator;
    }

    public String getOrientationDir() {
        return AppConfig3.isPortrait ? Intrinsics.stringPlus("port", File.separator) : Intrinsics.stringPlus("land", File.separator);
    }

    public abstract String getRootDir();

    public final String getResDir() {
        return resDir;
    }

    public String getDensityDir() {
        return densityBucket(AppConfig3.baseSize);
    }

    public String getExtra() {
        return "";
    }

    @Override
    public String getSuffix() {
        return "";
    }

    /**
     * 按缩放比例选择 480、720 或 1080 目录。
     */
    public final String densityBucket(float scale) {
        // The bounds are half-open: 1.9 gives "480/", exactly 2.0 gives "720/", and 3.0 or more
        // gives "1080/".
        if (scale < 2) {
            return Intrinsics.stringPlus("480", File.separator);
        } else if (scale < 3) {
            return Intrinsics.stringPlus("720", File.separator);
        } else {
            return Intrinsics.stringPlus("1080", File.separator);
        }
    }

    @Override
    public String resolveName(int packageId, String src) {
        // The key comes back unchanged; a null key throws from the Kotlin null check.
        Intrinsics.checkNotNullParameter(src, "key");
        return src;
    }

    @Override
    public abstract byte getType();

    @Override
    public InputLookup getParent() {
        return null;
    }
}
