/*
 * Holds four marker objects, each a separately constructed Symbol labelled NOT_SELECTED,
 * ALREADY_SELECTED, UNDECIDED or RESUMED, plus one SentinelHolder. All five are created once in
 * the static initializer and returned unchanged by the getters. Because each marker is its own
 * instance, code can tell them apart by reference.
 */
package com.baidu;

import kotlinx.coroutines.internal.Symbol;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SelectSentinels {
    public static final Object notSelected;
    public static final Object alreadySelected;
    public static final Object undecided;
    public static final Object resumed;
    public static final SentinelHolder selectSentinelHolder;

    public static final Object getAlreadySelected() {
        return alreadySelected;
    }

    public static final Object getNotSelected() {
        return notSelected;
    }

    public static final Object getResumed() {
        return resumed;
    }

    public static final Object getUndecided() {
        return undecided;
    }

    public static final SentinelHolder getSentinelHolder() {
        return selectSentinelHolder;
    }

    static {
        AppMethodBeat.i(59039);
        notSelected = new Symbol("NOT_SELECTED");
        alreadySelected = new Symbol("ALREADY_SELECTED");
        undecided = new Symbol("UNDECIDED");
        resumed = new Symbol("RESUMED");
        selectSentinelHolder = new SentinelHolder();
        AppMethodBeat.o(59039);
    }
}
