package com.baidu;

import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;

/**
 * Theme and title-bar icon of the app's plain screens (the agreement pages, the upgrade screen):
 * the theme follows the system's night mode, and the title bar's left button takes the back icon.
 */
public final class ThemeUtil {
    /** Icon type of the title bar's back button. */
    public static final int ICON_BACK = 1;

    private ThemeUtil() {
    }

    /** The theme that a screen sets before its views are made: dark in night mode, else light. */
    public static int getThemeId() {
        return VIVOUtils.isNightMode()
                ? android.R.style.Theme_DeviceDefault_NoActionBar
                : android.R.style.Theme_DeviceDefault_Light_NoActionBar;
    }

    /**
     * The drawable of a title-bar icon.
     *
     * @param type which icon ({@link #ICON_BACK} is the only one the screens ask for)
     * @param style the look of the title bar that shows it; every style takes the same drawable
     * @return the drawable's resource id, or 0 for an unknown type
     */
    public static int getTitleIcon(int type, int style) {
        if (type == ICON_BACK) {
            return R.drawable.ic_back_second_page;
        }
        return 0;
    }
}
