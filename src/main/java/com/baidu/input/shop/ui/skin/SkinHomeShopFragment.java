package com.baidu.input.shop.ui.skin;

import android.app.ActivityManager;

import org.aspectj.lang.JoinPoint;

import java.util.List;

/**
 * The skin tab's home, which a customizer may choose over the skin shop
 * ({@code ImeCustomizer.isSkinHomeEnabled}): the skin shop's page, the search bar and the user's
 * skins over the shop's skins.
 */
public class SkinHomeShopFragment extends SkinShopFragment {
    /** The body of the page's getRunningAppProcesses call, which the process-list advice wraps. */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(SkinHomeShopFragment fragment, ActivityManager am, JoinPoint joinPoint) {
        return am.getRunningAppProcesses();
    }
}
