/*
 * Answers red-dot and menu-type queries from LogoMenuActivitiesDataManager.INSTANCE.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.manager.LogoMenuActivitiesDataManager;

public final class LogoMenuActivityCallback implements ChangeListener {
    /**
     * Refreshes the activities before reading, so the flag comes from the latest data. getType
     * reads the menu state without refreshing.
     */
    @Override
    public boolean shouldShowRedDot() {
        AppMethodBeat.i(143239);
        LogoMenuActivitiesDataManager.INSTANCE.refreshActivities();
        boolean redDotState = LogoMenuActivitiesDataManager.INSTANCE.isRedDotVisible();
        AppMethodBeat.o(143239);
        return redDotState;
    }

    @Override
    public int getType() {
        AppMethodBeat.i(143240);
        int menuState = LogoMenuActivitiesDataManager.INSTANCE.getGetMenuState();
        AppMethodBeat.o(143240);
        return menuState;
    }
}
