/*
 * Static helpers for the input method's theme. They request a skin reload from the platform
 * environment, choose a representative color, read a theme id and name from the input handler,
 * test a mode byte, and decode a mode-indicator bitmap. getThemeName relies on getThemeId for the
 * index it looks up. The color comes from the panel or the candidate layout, and may then be
 * replaced by a palette entry or a login-dependent default.
 */
package com.baidu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

public class ImeThemeUtil {
    /**
     * 重载皮肤
     */
    public static void refreshTheme() {
        AppMethodBeat.i(143097);
        IptCoreManager.getPlatformEnv().sendPadEvent(5, false);
        AppMethodBeat.o(143097);
    }

    /**
     * 获得当前皮肤的代表颜色
     *
     * @return 颜色值
     */
    public static final int getThemeColor() {
        AppMethodBeat.i(143095);
        int tcolor = 0;
        if (DeviceLevel.getCurrentInputMode() > 1
                && DeviceLevel.getCurrentPanel().hasAnyFlag(1)) {
            tcolor = DeviceLevel.getCurrentPanel().bgColor;
            if (ImeSettings2.nightMode) {
                tcolor = GraphicsLibrary.changeToNightMode(tcolor);
            }
        } else {
            // Otherwise a keyboard view with a current keymap is required; without one, 0 is
            // returned at once, skipping every default below.
            SoftKeyboardView keyboardView = ImeGlobal.imeService.keyboardView;
            KeyboardPanel ph = keyboardView != null ? keyboardView.currentKeymap : null;
            if (ph != null) {
                // Any exception in the candidate-layout lookup is swallowed, leaving tcolor at
                // whatever value it had reached, possibly 0.
                try {
                    CandLayout mcl = CandidateHolderProvider.getInstance().getCandLayout();
                    FacadeDrawer shape;
                    // The current box's shape color is cached into mcl.themeColor; if the box or
                    // its shape is missing, the previously cached value is used.
                    StyleIndex dbox = mcl.currentBox;
                    if (dbox != null) {
                        shape = dbox.getShape();
                        if (shape != null) {
                            mcl.themeColor = shape.color;
                        }
                    }
                    tcolor = mcl.themeColor;
                    // A zero color falls back to the default box's shape color, or stays 0 when
                    // that box or its shape is missing.
                    if (tcolor == 0) {
                        dbox = mcl.defaultBox;
                        shape = dbox == null ? null : dbox.getShape();
                        tcolor = shape == null ? 0 : shape.color;
                    }
                } catch (Exception e) {
                }
            } else {
                AppMethodBeat.o(143095);
                return 0;
            }
        }
        int defaultColor = 0xFF000000;
        if (tcolor == 0) {
            // 颜色为空时，设置默认色
            tcolor = 0xFF000000;
        }
        // 默认颜色：登录版为白色，非登录版为黑色
        if (ImeGlobal.isLoginState()) {
            defaultColor = (0xFFFFFFFF);
        }
        // The computed color survives only when a palette exists, languageIndex is 0 and
        // useDefaultColor is false; a nonzero index takes the palette entry, and a missing palette
        // always yields the default.
        if (ImeGlobal.defaultPalette != null) {
            if (ImeSettings2.languageIndex != 0) {
                tcolor = ImeGlobal.defaultPalette[ImeSettings2.languageIndex];
            } else if (EmojiSkinColors.useDefaultColor) {
                tcolor = defaultColor;
            }
        } else {
            tcolor = defaultColor;
        }
        AppMethodBeat.o(143095);
        return tcolor;
    }

    public static int getThemeId() {
        AppMethodBeat.i(143093);
        int tid;
        if (ImeGlobal.imeService == null
                || ImeGlobal.imeService.inputHandler == null) {
            boolean isPortrait = AppConfig3.isPortrait;
            // Falls back to theme id 3 when the service or its input handler is missing.
            tid = 3;
        } else {
            // The id is taken from the input handler's candidate count.
            tid = ImeGlobal.imeService.inputHandler.getCandidateCount();
        }
        AppMethodBeat.o(143093);
        return tid;
    }

    public static String getThemeName() {
        AppMethodBeat.i(143094);
        String tname = null;
        int tid = getThemeId();
        // Returns null when imeService or its inputHandler is missing.
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.inputHandler != null) {
            // The id from getThemeId is used as the candidate index.
            tname = ImeGlobal.imeService.inputHandler.getCandidateText(tid);
        }
        AppMethodBeat.o(143094);
        return tname;
    }

    /**
     * isActiveMode is true only for mode 1 or 3; zero, negatives, 2 and values above 3 return
     * false.
     */
    public static byte mode;
    public static boolean isActiveMode() {
        if (mode <= 0) {
            return false;
        }
        if (mode == 3 || mode == 1) {
            return true;
        }
        return false;
    }

    // 绘制普通模式切换键的图标
    public static BitmapDrawable getModeIndicatorDrawable() {
        AppMethodBeat.i(143096);
        Resources res = AppConfig3.getApplication().getResources();
        Bitmap bmp;
        int img;

        // The same resource is used on every call, and each call decodes a new bitmap wrapped with
        // the application's resources.
        img = R.drawable.hw_mode_indicator_t;
        bmp = BitmapFactory.decodeResource(res, img);
        BitmapDrawable md = new BitmapDrawable(res, bmp);
        AppMethodBeat.o(143096);
        return md;
    }
}
