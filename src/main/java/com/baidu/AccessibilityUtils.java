package com.baidu;

import android.content.Context;
import android.provider.Settings;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AccessibilityUtils {

    /**
     * 判断系统的高对比度文字开关是否打开
     *
     * @param context 上下文
     * @return true 已开启 false 未开启
     */
    public static boolean isHighTextContrastEnabled(Context context) {
        AppMethodBeat.i(15940);
        boolean highContrastEnable = false;
        try {
            // An absent setting reads as 0, meaning off. Any exception is logged and the result
            // stays false.
            highContrastEnable = Settings.Secure.getInt(context.getContentResolver(),
                    "high_text_contrast_enabled", 0) != 0;
        } catch (Exception e) {
            TorviRiaLog.logError("VAccessibilityUtils", "isAccessibilityEnabled error" + e.getMessage());
        }
        AppMethodBeat.o(15940);
        return highContrastEnable;
    }

    /**
     * Whether the system's accessibility switch is on, that is whether some accessibility service
     * (a screen reader and the like) is enabled.
     *
     * @param context 上下文
     * @return true 已开启 false 未开启
     */
    public static boolean readAccessibilityServicesStatus(Context context) {
        try {
            return Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
        } catch (Exception e) {
            TorviRiaLog.logError("VAccessibilityUtils", "readAccessibilityServicesStatus error" + e.getMessage());
            return false;
        }
    }
}
