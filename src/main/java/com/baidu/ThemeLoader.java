package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.theme.ThemeInfo;

public class ThemeLoader {
    public SkinTaskManager.SkinTaskListener callback;
    public ThemeInfo currentTheme;
    public InputContext themeManager;

    /**
     * The context is not used.
     */
    public ThemeLoader(Context context) {
    }

    public void setCallback(SkinTaskManager.SkinTaskListener callback) {
        this.callback = callback;
    }

    /**
     * Skin type 1 loads the default theme; any other value loads the current one. The theme and
     * the callback, which stays null until setCallback is called, go to an install task of
     * SkinTaskManager.
     */
    public void loadTheme(int skinType) {
        AppMethodBeat.i(148011);
        this.themeManager = InputContext.getInstance();
        switch (skinType) {
            case 1:
                this.currentTheme = InputContext.getInstance().getDefaultInfo();
                break;
            default:
                this.currentTheme = this.themeManager.currentInfo;
                break;
        }
        SkinTaskManager.submit(new SkinTaskManager.SkinInstallTask(this.currentTheme), this.callback);
        AppMethodBeat.o(148011);
    }
}
