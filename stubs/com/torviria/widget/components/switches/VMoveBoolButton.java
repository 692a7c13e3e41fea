/*
 * Stand-in for the phone maker's UI-kit plain on/off switch com.torviria.widget.components.switches.VMoveBoolButton
 * (the maker's widget library cannot be had), built on the platform's views; only the members
 * that the project calls are declared.
 */
package com.torviria.widget.components.switches;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * The vivo-style sliding switch: a switch that reports its changes to a
 * {@link n} listener as well as to the platform's checked-change listener.
 */
public class VMoveBoolButton extends Switch {

    /** Told when the switch changes: the switch and its new state. */
    public interface n {
        void a(VMoveBoolButton button, boolean isChecked);
    }

    /**
     * Wait listener: a switch that has one may hold in a waiting state after a tap until the
     * owner settles the new state (the maker's kit calls it back; nothing here does).
     */
    public interface o {
    }

    private n bbkListener;

    public VMoveBoolButton(Context context) {
        this(context, null);
    }

    public VMoveBoolButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (bbkListener != null) {
                    bbkListener.a(VMoveBoolButton.this, isChecked);
                }
            }
        });
    }

    public void setOnBBKCheckedChangeListener(n listener) {
        this.bbkListener = listener;
    }
}
