/*
 * Stand-in for the phone maker's UI kit switch com.torviria.widget.components.switches.VLoadingMoveBoolButton
 * (the maker's widget library cannot be had): a plain Switch. Only the members that the project
 * calls are declared.
 */
package com.torviria.widget.components.switches;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The kit's on/off switch that can show a loading state while its change is applied.
 */
public class VLoadingMoveBoolButton extends Switch {
    private boolean followSystemColor;

    public VLoadingMoveBoolButton(Context context) {
        this(context, null);
    }

    public VLoadingMoveBoolButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whether the switch takes the system accent colour; the stand-in only records it, as there
     * is no system colour here.
     */
    public void enableFollowSystemColor(boolean follow) {
        followSystemColor = follow;
    }
}
