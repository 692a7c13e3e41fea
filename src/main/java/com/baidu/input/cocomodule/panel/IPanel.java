/*
 * Contract for a keyboard panel: a readiness flag with a blocking wait, exclusive background
 * tasks, panel state, and a keymap view manager built from two keyboard infos and two layouts.
 */
package com.baidu.input.cocomodule.panel;

import android.content.Context;

import com.baidu.KeyboardInfo;
import com.baidu.KeyboardLayout;
import com.baidu.KeymapViewManager;
import com.baidu.PanelState;

public interface IPanel {
    void waitUntilReady();

    boolean isReady();

    PanelState getPanelState();

    void setup(KeyboardInfo keyboardInfo, KeyboardInfo keyboardInfoAlt,
               KeyboardLayout layoutA, KeyboardLayout layoutB, Context context);

    KeymapViewManager getKeymapViewManager();

    void runExclusive(Runnable run);
}
