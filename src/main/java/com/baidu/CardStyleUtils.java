/*
 * Picks a card background color from two grays: the theme gray read from Settings.System, and the
 * gray of the given title color. The theme gray selects one of three bands, and the title gray
 * selects a light or dark resource within that band, which ResourceUtils resolves to a color int.
 */
package com.baidu;

import android.content.Context;
import android.provider.Settings;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CardStyleUtils {
    /**
     * In decimal these are max 255, light-title threshold 215, and band edges 190 and 140. They
     * are public and not final, so changing them at runtime moves the bands for every later call.
     */
    public static int grayMax = 0xff;
    public static int lightTitleThreshold = 0xd7;
    public static int grayHigh = 0xbe;
    public static int grayLow = 0x8c;


    public static int getCardColor(Context context, int titleColor){
        AppMethodBeat.i(63274);
        int cardColor;
        int windowBgDrawableGray = getWindowBgDrawableGray(context);
        int titleColorGray = (int) VigourColorUtils.getGray(titleColor);
        // Band [190, 255]: a theme gray of 200 with a title gray of 220 takes the light resource,
        // while a title gray of exactly 215 takes the dark one because the test is strict.
        if (windowBgDrawableGray >= grayHigh && windowBgDrawableGray <=grayMax) {
            if (titleColorGray > lightTitleThreshold) {
                cardColor = ResourceUtils.getColor(context, VClickDrawableResources.originui_vclickdrawable_card_bg_gray_190_255_light_rom15_0);
            } else {
                cardColor = ResourceUtils.getColor(context, VClickDrawableResources.originui_vclickdrawable_card_bg_gray_190_255_dark_rom15_0);
            }
        } else if (windowBgDrawableGray >= grayLow && windowBgDrawableGray < grayHigh) {
            if (titleColorGray > lightTitleThreshold) {
                cardColor = ResourceUtils.getColor(context, VClickDrawableResources.originui_vclickdrawable_card_bg_gray_140_190_light_rom15_0);
            } else {
                cardColor = ResourceUtils.getColor(context, VClickDrawableResources.originui_vclickdrawable_card_bg_gray_140_190_dark_rom15_0);
            }
        } else {
            if (titleColorGray > lightTitleThreshold) {
                cardColor = ResourceUtils.getColor(context, VClickDrawableResources.torviria_vclickdrawable_card_bg_default_light_rom15_0);
            } else {
                cardColor = ResourceUtils.getColor(context, VClickDrawableResources.torviria_vclickdrawable_card_bg_default_dark_rom15_0);
            }
        }
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logInfo("CardStyleUtils", "getCardColor windowBgDrawableGray:" + windowBgDrawableGray + " titleColorGray:" + titleColorGray + " cardColor:" + Integer.toHexString(cardColor));
        }
        AppMethodBeat.o(63274);
        return cardColor;
    }


    public static int getWindowBgDrawableGray(Context context){
        AppMethodBeat.i(63288);
        // Stays -1 if the read throws, and getInt also returns the -1 default when the key is
        // absent.
        int windowBgGray = -1;
        try {
            windowBgGray = Settings.System.getInt(context.getContentResolver(), "theme_gray_value", -1);
        } catch (Exception e) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logError("CardStyleUtils", "getWindowBgDrawableGray" + e.getMessage());
            }
        }
        AppMethodBeat.o(63288);
        return windowBgGray;
    }
}
