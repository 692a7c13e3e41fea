package com.baidu;

import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;

/**
 * One change of the DIY skin that {@link DiySkinApplyManager} applies to the keyboard: it is
 * attached to the manager, loads what it needs off the main thread, is bound to the keyboard
 * panel, and writes what it changed into the result.
 */
public interface ActionProvider2 {
    /** Loads the data of the change; runs on a background thread. */
    void load() throws Exception;

    /** Hands the manager that applies this change. */
    void attach(DiySkinApplyManager manager);

    /** Applies the change to the keyboard panel. */
    void bind(KeyboardPanel panel, DiySkinApplyManager manager);

    /** Writes the applied value into the result handed to the caller. */
    void fillResult(SkinDiyConfigResultInfo result);

    /** What the keyboard must redo after the change (flags ORed over all changes). */
    int getFlags();
}
