/*
 * Loads a skin's CSS style data on top of BaseStyleLoader, picking its directory from skin
 * settings and adding image handling to the superclass parsing. The constructor fixes defaultPath,
 * seeds basePath with it and records the screen orientation key. loadCss lets the superclass load
 * first, then keeps a single StyleSheet that is created lazily and prepared after every successful
 * load. parseRange intercepts one targetVal to register image paths with the shared image
 * registry, and clean releases the sheet and resets the shared skin state and image registry.
 * onError2 reports load failures with a code that tells whether the orientation key has changed
 * since construction.
 */
package com.baidu;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CssStyleLoader extends BaseStyleLoader {
    /**
     * Fixed at construction. basePath starts equal to it, but getCssPath reports basePath rather
     * than this field.
     */
    public final String defaultPath;
    /**
     * Orientation key captured by the constructor; onError2 compares it with the current key to
     * pick its report code.
     */
    public String lastOrientation;
    /**
     * Created by the first successful loadCss and kept afterwards. clean releases it but keeps the
     * reference, so the next load prepares the same instance again.
     */
    public StyleSheet styleSheet;

    public CssStyleLoader() {
        this(resolveDefaultPath());
        AppMethodBeat.i(82907);
        AppMethodBeat.o(82907);
    }

    /**
     * A non-empty custom path always wins. Otherwise a locked skin gets the default directory and
     * any other skin the current directory. isLockSkin is read before the custom-path check, even
     * when its value goes unused.
     */
    public static String resolveDefaultPath() {
        AppMethodBeat.i(82902);
        boolean isLockSkin = SettingsManager2.skinState().isLockSkin();
        String path = SettingsManager2.skinConfig().getCustomCssPath();
        if (!TextUtils.isEmpty(path)) {
            AppMethodBeat.o(82902);
            return path;
        }
        String directory = isLockSkin ? SkinResourcePaths.getDefaultDirectory() : SkinResourcePaths.getCurrentDirectory();
        AppMethodBeat.o(82902);
        return directory;
    }

    public CssStyleLoader(String defaultPath) {
        AppMethodBeat.i(82915);
        this.type = PathResolver.defaultType();
        this.defaultPath = defaultPath;
        this.basePath = defaultPath;
        this.lastOrientation = currentOrientation();
        AppMethodBeat.o(82915);
    }

    public final String currentOrientation() {
        AppMethodBeat.i(82969);
        // The key is the orientation word followed directly by the screen size key, e.g. a
        // portrait config whose size key is K gives "portraitK".
        String orientation = (SettingsManager2.skinConfig().isPortrait() ? "portrait" : "land") + SettingsManager2.skinConfig().getScreenSizeKey();
        AppMethodBeat.o(82969);
        return orientation;
    }

    /** The path of the css in use. */
    public String getCssPath() {
        return basePath;
    }

    public String getDefaultPath() {
        return defaultPath;
    }

    @Override
    public boolean loadCss() {
        AppMethodBeat.i(82926);
        // On superclass failure this returns before the sheet is created or prepared.
        if (!super.loadCss()) {
            AppMethodBeat.o(82926);
            return false;
        }
        if (styleSheet == null) {
            this.styleSheet = new StyleSheet();
        }
        styleSheet.prepare();
        AppMethodBeat.o(82926);
        return true;
    }

    @Override
    public void initialize() {
        AppMethodBeat.i(82954);
        super.initialize();
        AppMethodBeat.o(82954);
    }

    @Override
    public final void clean() {
        AppMethodBeat.i(82952);
        super.clean();
        // The superclass cleans first, then the sheet is released, and only after that are the
        // shared skin state and image registry cleared.
        if (styleSheet != null) {
            styleSheet.release();
        }

        SettingsManager2.skinState().reset();
        SettingsManager2.getImageRegistry().clearImages();
        AppMethodBeat.o(82952);
    }

    @Override
    public void onError2(Exception e) {
        AppMethodBeat.i(82961);
        super.onError2(e);
        String errorLog = "css ini not exist, path=" + basePath + "default.css, " + Log.getStackTraceString(e);
        LogBridge.logIfWithinRange(3843, errorLog);

        String oldLo = lastOrientation;
        String newLo = currentOrientation();

        // A null stored key, or one equal to the current key, gives code 0. A change, e.g.
        // constructed as "portraitK" but now "landK", gives code 1.
        if (oldLo == null || oldLo.equals(newLo)) {
            SettingsManager2.errorReporter().report(0, errorLog, e);
        } else {
            SettingsManager2.errorReporter().report(1, errorLog, e);
        }
        AppMethodBeat.o(82961);
    }

    @Override
    public final void parseRange(int targetVal, int key, int offset, int length) {
        AppMethodBeat.i(82947);
        if (targetVal != 5461081) {
            super.parseRange(targetVal, key, offset, length);
            AppMethodBeat.o(82947);
            return;
        }
        // For this targetVal, a section index past maxIndex ends the call before any key handling,
        // so no facade beyond maxIndex is written.
        if (sectionIndex > maxIndex) {
            AppMethodBeat.o(82947);
            return;
        }
        // These four keys carry a UTF-8 path relative to the root. The registry returns a byte id,
        // which the facade keeps as its image.
        if (key == 97 || key == 158 || key == 100 || key == 101) {
            try {
                String s = new String(lineBuffer, 0, length, "UTF-8");
                String absolutePath = getHelper().getSourceName() + s;
                byte result = SettingsManager2.getImageRegistry().register(absolutePath);
                facades[sectionIndex].setImage(key, result);

                // The flag is only written when it is still false.
                if (!SettingsManager2.skinState().hasCssResource()) {
                    SettingsManager2.skinState().setHasCssResource(true);
                }
                // Keys 100 and 158 also load the image now.
                switch (key) {
                    case 100:
                        SettingsManager2.getImageRegistry().preload(result);
                        break;
                    case 158:
                        SettingsManager2.getImageRegistry().preload(result);
                        break;
                }
            } catch (Exception e) {
                // Any failure stores -1 as the image instead of propagating.
                facades[sectionIndex].setImage(key, (byte) -1);
            }
        } else {
            super.parseRange(targetVal, key, offset, length);
        }
        AppMethodBeat.o(82947);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(82967);
        String s = "{srcLocation=" + this.type + ", dirPath='" + this.basePath + '\'' + ", forscreenSize=" + this.flags + ", global=" + this.maxIndex + ", styles:" + (this.facades == null ? "null" : "num=" + this.facades.length) + '}';
        AppMethodBeat.o(82967);
        return s;
    }
}
