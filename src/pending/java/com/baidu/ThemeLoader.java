package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.theme.ThemeInfo;

public class ThemeLoader {
    public SkinDownloader.ThemeCallback callback;
    public ThemeInfo currentTheme;
    public ThemeManager3 themeManager;

    /**
     * The context is not used.
     */
    public ThemeLoader(Context context) {
    }

    public void setCallback(SkinDownloader.ThemeCallback callback) {
        this.callback = callback;
    }

    /**
     * Skin type 1 loads the default theme; any other value loads the current one. The theme and
     * the callback, which stays null until setCallback is called, go to SkinDownloader.execute.
     */
    public void loadTheme(int skinType) {
        AppMethodBeat.i(148011);
        this.themeManager = ThemeManager3.getInstance();
        switch (skinType) {
            case 1:
                this.currentTheme = ThemeManager3.getInstance().getDefaultTheme();
                break;
            default:
                this.currentTheme = this.themeManager.getCurrentTheme();
                break;
        }
        SkinDownloader.execute(new SkinDownloader.ThemeRequest(this.currentTheme), this.callback);
        AppMethodBeat.o(148011);
    }
}
