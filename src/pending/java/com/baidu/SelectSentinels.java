package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Marker objects for select outcomes. Compare them by identity, since each one is a single
 * instance.
 */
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
        // Every marker is created once when the class loads, so the getters always return the same
        // instances.
        AppMethodBeat.i(59039);
        notSelected = new Tag3("NOT_SELECTED");
        alreadySelected = new Tag3("ALREADY_SELECTED");
        undecided = new Tag3("UNDECIDED");
        resumed = new Tag3("RESUMED");
        selectSentinelHolder = new SentinelHolder();
        AppMethodBeat.o(59039);
    }
}
