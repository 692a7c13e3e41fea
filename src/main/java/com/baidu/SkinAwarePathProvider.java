/*
 * Picks resource paths from the skin type, which SettingsManager2 is asked for on each call. Under
 * SKIN_APPEARANCE, getType is 0, buildPath gives bda/baidu/ plus the orientation directory, and
 * getParent returns the nested provider. Under any other skin type, getType is 1, the density
 * directory is empty, and the root is the internal files path plus a dark/ or light/ folder.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.skinrender.SkinType;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class SkinAwarePathProvider extends ResourcePathBuilder {
    /**
     * The constructor sets this only when the skin type is SKIN_APPEARANCE at that moment, so
     * getParent returns null for providers built under another skin type.
     */
    public AppearancePathProvider appearancePath;
    public final boolean darkMode;

    public SkinAwarePathProvider(boolean darkMode) {
        AppMethodBeat.i(141348);
        this.darkMode = darkMode;
        if (SettingsManager2.getInstance().getSkinType() == SkinType.SKIN_APPEARANCE) {
            this.appearancePath = new AppearancePathProvider(this.darkMode);
        }
        AppMethodBeat.o(141348);
    }

    @Override
    public byte getType() {
        AppMethodBeat.i(141349);
        SkinType skinType = SettingsManager2.getInstance().getSkinType();
        // The skin type is read again on every call, so the answer follows later skin changes
        // rather than the state at construction.
        byte type = SkinType.SKIN_APPEARANCE == skinType ? (byte) 0 : 1;
        AppMethodBeat.o(141349);
        return type;
    }

    @Override
    public InputLookup getParent() {
        return this.appearancePath;
    }

    @Override
    public String getDensityDir() {
        AppMethodBeat.i(141351);
        String densityDir;
        // Type 1 drops the density subdirectory; type 0 defers to ResourcePathBuilder.
        if (getType() == 1) {
            densityDir = "";
        } else {
            densityDir = super.getDensityDir();
        }
        AppMethodBeat.o(141351);
        return densityDir;
    }

    @Override
    public String getRootDir() {
        String rootDir;
        AppMethodBeat.i(141352);
        if (getType() == 1) {
            // For example, with darkMode true this is the string from getInternalFilesPath("")
            // followed by "dark" and the file separator.
            rootDir = Intrinsics.stringPlus(FilePathManager.getInstance().getInternalFilesPath(""), (Object) getThemeDirectory());
        } else {
            rootDir = "";
        }
        AppMethodBeat.o(141352);
        return rootDir;
    }

    public final String getThemeDirectory() {
        AppMethodBeat.i(141353);
        String concat;
        if (darkMode) {
            concat = Intrinsics.stringPlus("dark", (Object) File.separator);
        } else {
            concat = Intrinsics.stringPlus("light", (Object) File.separator);
        }
        AppMethodBeat.o(141353);
        return concat;
    }

    @Override
    public String buildPath(byte b) {
        String buildPath;
        AppMethodBeat.i(141350);
        SkinType skinType = SettingsManager2.getInstance().getSkinType();
        // This tests SKIN_APPEARANCE directly instead of calling getType, but both read the same
        // setting, so buildPath and getType agree.
        if (SkinType.SKIN_APPEARANCE == skinType) {
            buildPath = Intrinsics.stringPlus("bda/baidu/", (Object) getOrientationDir());
        } else {
            buildPath = super.buildPath(b);
        }
        AppMethodBeat.o(141350);
        return buildPath;
    }

    /**
     * Parent provider in appearance mode: always type 1, with no density directory and a root
     * under the dark or light folder chosen by its own darkMode copy.
     */
    public static final class AppearancePathProvider extends ResourcePathBuilder {
        public final boolean darkMode;

        public AppearancePathProvider(boolean darkMode) {
            this.darkMode = darkMode;
        }

        @Override
        public String getRootDir() {
            AppMethodBeat.i(134955);
            String concat = Intrinsics.stringPlus(FilePathManager.getInstance().getInternalFilesPath(""), (Object) getThemeDirectory());
            AppMethodBeat.o(134955);
            return concat;
        }

        @Override
        public byte getType() {
            return 1;
        }

        @Override
        public String getDensityDir() {
            return "";
        }

        public final String getThemeDirectory() {
            AppMethodBeat.i(134958);
            String concat;
            if (darkMode) {
                concat = Intrinsics.stringPlus("dark", (Object) File.separator);
            } else {
                concat = Intrinsics.stringPlus("light", (Object) File.separator);
            }
            AppMethodBeat.o(134958);
            return concat;
        }
    }
}
