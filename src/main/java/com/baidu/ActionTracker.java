package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.input.ImeAppMainActivity;
import com.baidu.input.ImeNotiCenterActivity;
import com.baidu.input.cocomodule.browser.BrowseParam;

/**
 * Opens the app's screens from settings, notices, schemes and stores: a page by its numeric code
 * (through {@link ActivityRouter2}), a tab of the main screen, or the browser.
 */
public final class ActionTracker {

    private ActionTracker() {
    }

    /** Opens the page of the code with its argument (may be null); false when nothing opened. */
    public static boolean launch(Context context, byte code, String arg) {
        return ActivityRouter2.navigate(context, code, arg);
    }

    /** Same as {@link #launch(Context, byte, String)}. */
    public static boolean openPage(Context context, byte code, String arg) {
        return ActivityRouter2.navigate(context, code, arg);
    }

    /** Handles a link's action code with its argument (a URL or an id). */
    public static boolean handleAction(Context context, byte code, String arg) {
        return ActivityRouter2.navigate(context, code, arg);
    }

    /**
     * Opens the main screen at a tab: {@code tabType} is the tab's key ("index"), {@code focus} its
     * inner tab, {@code data} extra arguments for the tab (may be null).
     */
    public static void openTab(Context context, int tabType, int focus, Bundle data) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ImeAppMainActivity.class);
        intent.putExtra("index", tabType);
        intent.putExtra("focus", focus);
        if (data != null) {
            intent.putExtra("data", data);
        }
        ActivityRouter2.startIntent(context, intent, (byte) 0);
    }

    /** Opens the browser with the given parameters. */
    public static boolean openBrowser(Context context, BrowseParam param) {
        return ServiceLocator2.get(BrowserOpener.class).openBrowser(context, param);
    }

    /** Opens the notice centre at the notice of the key (its list when it holds none). */
    public static boolean openByKey(Context context, int key) {
        Intent intent = new Intent(context, ImeNotiCenterActivity.class);
        intent.putExtra("key", 48424);
        intent.putExtra("notiKey", key);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return ActivityRouter2.startIntent(context, intent, (byte) 0);
    }

    /** Starts the intent under the code; false when no activity takes it. */
    public static boolean startActivitySafely(Context context, Intent intent, byte code) {
        return ActivityRouter2.startIntent(context, intent, code);
    }

    /** Opens a tab ({@code page}) of the main screen at its inner tab, with the tab's arguments. */
    public static boolean openPage(Context context, int page, int tab, Bundle args) {
        if (context == null) {
            return false;
        }
        openTab(context, page, tab, args);
        return true;
    }

    /** Opens the settings for the item of a notice: kind 1 a mode, 2 a profile, of the value. */
    public static boolean openItem(Context context, int value, int kind) {
        return ActivityRouter2.navigate(context, (byte) 2, null);
    }

    /** Same as {@link #launch(Context, byte, String)}. */
    public static boolean startImeActivity(Context context, byte code, String arg) {
        return ActivityRouter2.navigate(context, code, arg);
    }
}
