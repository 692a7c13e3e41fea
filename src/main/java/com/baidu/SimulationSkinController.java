/*
 * Contract for a simulation skin: start, stop, pause, resume and destroy calls, theme application,
 * a listener, a bean lookup by string, and setters for offset, opacity and visibility.
 */
package com.baidu;

import com.baidu.input.simulation.SimulationSkinBean;
import com.baidu.input.theme.ThemeInfo;

public interface SimulationSkinController {
    void applyTheme(ThemeInfo themeInfo, boolean z);

    void destroy();

    SimulationSkinBean getSimulationSkin(String str);

    void pause();

    void resume();

    void setListener(SkinListener skinListener);

    void setSkinOffset(int i, int i2);

    void setSkinOpacity(byte b, float f);

    void setSkinVisible(int i, boolean z);

    void start();

    void stop();
}
