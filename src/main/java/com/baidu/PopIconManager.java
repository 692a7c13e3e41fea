/*
 * Shares one lazily created holder of pop-up icon bitmaps that a SkinImageLoader loads as tiles
 * and that are looked up by an integer marker. initIcons loads them once. release clears them so a
 * later initIcons can load again. The getters return null while nothing is loaded.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * This is the manager of PopIcons.
 */
public class PopIconManager implements GenericMarker<Integer> {
    public SkinImageLoader cache;
    public static volatile PopIconManager sInstance;

    /**
     * Double-checked locking; the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static PopIconManager getInstance() {
        AppMethodBeat.i(135185);
        if (sInstance == null) {
            synchronized (PopIconManager.class) {
                if (sInstance == null) {
                    sInstance = new PopIconManager();
                }
            }
        }
        PopIconManager instance = sInstance;
        AppMethodBeat.o(135185);
        return instance;
    }

    public void initIcons(int skin, int iconset) {
        AppMethodBeat.i(135186);
        // Does nothing while icons are loaded, so a different skin or iconset needs release first.
        if (cache == null) {
            cache = new SkinImageLoader();
            if (skin == 1) {
                String res = ResourceStrings.formatFlag("pop_input_icons",
                        !SettingsManager2.getInstance().isEnabled());
                if (!cache.loadFromRootDir(res)) {
                    cache.loadScaled("pop_input_icons_acg_def", FloatPopupBase.unitSize, true);
                }
            } else {
                try {
                    String res = iconset == 1 ? "pop_input_icons_acg_def"  : "pop_input_icons";
                    cache.loadScaled(res, FloatPopupBase.unitSize, true);
                } catch (Throwable e) {
                    // A failed load leaves no cache, so the getters return null and a later call
                    // tries again.
                    cache = null;
                }
            }
        }
        AppMethodBeat.o(135186);
    }

    @Override
    public Bitmap getBitmap(Integer marker) {
        return getCachedBitmap(marker);
    }

    public Bitmap getCachedBitmap(Integer marker) {
        AppMethodBeat.i(135187);
        // Valid markers run from 1 to tileCount; 0, negative markers and empty tiles give null.
        if ((cache != null) && (marker > 0) && (marker <= cache.tileCount)
                && (cache.tiles[marker] != null)) {
            Bitmap bitmap = cache.tiles[marker].bitmap;
            AppMethodBeat.o(135187);
            return bitmap;
        } else {
            AppMethodBeat.o(135187);
            return null;
        }
    }

    public void release() {
        AppMethodBeat.i(135188);
        if (cache != null) {
            cache.clearTiles();
            cache = null;
        }
        AppMethodBeat.o(135188);
    }

    public Bitmap getIconBitmap(int i) {
        AppMethodBeat.i(135189);
        int iconid;
        // Indexes 0 to 4 map to markers 1 to 5, and 5 to 7 map to 9 to 11; any other index maps to
        // 0, which always gives null.
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                iconid = i + 1;
                break;
            case 5:
                iconid = 9;
                break;
            case 6:
                iconid = 10;
                break;
            case 7:
                iconid = 11;
                break;
            default:
                iconid = 0;
                break;
        }

        Bitmap bitmap = getCachedBitmap(iconid);
        AppMethodBeat.o(135189);
        return bitmap;
    }
}
