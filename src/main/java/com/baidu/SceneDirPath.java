/*
 * Builds resource paths for AI scene assets. The root directory depends on both-hand mode, the
 * traditional flag and the current night mode, which is read on every call so paths follow the
 * active theme. A fixed 1080 density directory, the scene sub-path and an orientation directory
 * from the base class complete the common prefix built by buildPath(). buildPath(byte) appends a
 * per-device name from PathNames, and getSuffix returns the bare prefix.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class SceneDirPath extends ResourcePathBuilder {
    public String sceneSub;
    public final boolean isBothHand;
    public boolean isTradition;
    public SceneDirPath(String sceneSub, boolean isBothHand, boolean isTradition) {
        AppMethodBeat.i(147758);
        this.sceneSub = sceneSub;
        this.isBothHand = isBothHand;
        this.isTradition = isTradition;
        AppMethodBeat.o(147758);
    }

    @Override
    public String buildPath(byte deviceType) {
        AppMethodBeat.i(147764);
        String basePath = buildPath();
        String name = PathNames.nameOf(deviceType);
        String result = (basePath + name);
        AppMethodBeat.o(147764);
        return result;
    }

    @Override
    public String getSuffix() {
        AppMethodBeat.i(147766);
        String result = buildPath();
        AppMethodBeat.o(147766);
        return result;
    }

    @Override
    public String getBaseDir() {
        AppMethodBeat.i(147761);
        int type = getType();
        // getType in this class returns 0, so the density directory is used here rather than the
        // orientation one.
        String result = (getRootDir() + (type == 1 ? getOrientationDir() : getDensityDir())) + getResDir() + File.separator;
        AppMethodBeat.o(147761);
        return result;
    }

    @Override
    public String getDensityDir() {
        AppMethodBeat.i(147763);
        String result = ("1080" + File.separator);
        AppMethodBeat.o(147763);
        return result;
    }

    @Override
    public String getRootDir() {
        AppMethodBeat.i(147762);
        String result;
        // Examples: both-hand, traditional, night gives "ai/both_hand/tradition_night/";
        // both-hand, day gives "ai/both_hand/light/"; single-hand, night gives "ai/dark" plus the
        // separator; single-hand, day gives "ai" plus the separator.
        if (isBothHand) {
            result = "ai/both_hand/";
            if (isTradition) {
                result += "tradition_";
            }
            result += VivoNightModeHelper.isNightModeEnabled(AppConfig3.getApplication()) ? "night/" : "light/";
            AppMethodBeat.o(147762);
            return result;
        } else {
            result = "ai";
            if (VivoNightModeHelper.isNightModeEnabled(AppConfig3.getApplication())) {
                result = (result + "/dark");
            }
            String path = (result + File.separator);
            AppMethodBeat.o(147762);
            return path;
        }
    }

    @Override
    public byte getType() {
        return 0;
    }

    @Override
    public String getExtra() {
        return sceneSub;
    }

    public final String buildPath() {
        AppMethodBeat.i(147765);
        // Example with "/" as separator, single-hand, day mode and sceneSub "x/": "ai/" + "1080/"
        // + "x/" + the orientation directory; in both-hand mode the scene sub-path is left out.
        String result = getRootDir() +
                getDensityDir() +
                (isBothHand ? "" : getExtra()) +
                getOrientationDir();
        AppMethodBeat.o(147765);
        return result;
    }
}
