package com.baidu.simeji.theme;

import com.baidu.SkinColors;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the theme that the Latin keyboard draws with and tells the views that watch it when it
 * changes.
 */
public class ThemeManager {

    /** A view or part that follows the current theme. */
    public interface ThemeWatcher {
        void onThemeChanged(ITheme theme);
    }

    private static final ThemeManager sInstance = new ThemeManager();

    private final List<ThemeWatcher> mWatchers = new ArrayList<>();
    private ITheme mCurrentTheme;
    private int mThemeType;

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return sInstance;
    }

    public ITheme getCurrentTheme() {
        return mCurrentTheme;
    }

    /** Applies a theme of the given type and hands it to every watcher. */
    public void setCurrentTheme(ITheme theme, int themeType) {
        List<ThemeWatcher> watchers;
        synchronized (mWatchers) {
            mCurrentTheme = theme;
            mThemeType = themeType;
            watchers = new ArrayList<>(mWatchers);
        }
        for (ThemeWatcher watcher : watchers) {
            watcher.onThemeChanged(theme);
        }
    }

    public int getThemeType() {
        return mThemeType;
    }

    /** The type of the theme last applied, kept with the theme (no file is read). */
    public int getThemeTypeForCache() {
        return mThemeType;
    }

    /** The keyboard shows a dark skin, or night mode is on. */
    public boolean isDarkTheme() {
        return SkinColors.isDarkTheme();
    }

    /**
     * Adds a watcher once; with {@code notifyNow} it gets the current theme at once, when one is
     * applied.
     */
    public void registerThemeWatcher(ThemeWatcher watcher, boolean notifyNow) {
        ITheme theme;
        synchronized (mWatchers) {
            if (watcher == null || mWatchers.contains(watcher)) {
                return;
            }
            mWatchers.add(watcher);
            theme = mCurrentTheme;
        }
        if (notifyNow && theme != null) {
            watcher.onThemeChanged(theme);
        }
    }

    public void unregisterThemeWatcher(ThemeWatcher watcher) {
        synchronized (mWatchers) {
            mWatchers.remove(watcher);
        }
    }
}
