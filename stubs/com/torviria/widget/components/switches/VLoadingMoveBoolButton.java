/*
 * Stand-in for the phone maker's UI-kit switch with a waiting state com.torviria.widget.components.switches.VLoadingMoveBoolButton
 * (the maker's widget library cannot be had), built on the platform's views; only the members
 * that the project calls are declared.
 */
package com.torviria.widget.components.switches;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A vivo-style switch that can hold in a "waiting" state: with a wait listener set and waiting
 * allowed, a click shows a progress spinner and leaves the switch as it is until the owner sets
 * the new state; otherwise it switches at once. Changes are reported to an {@link e} listener.
 */
public class VLoadingMoveBoolButton extends FrameLayout {

    /** Told when the switch changes: the view and its new state. */
    public interface e {
        void a(View buttonView, boolean isChecked);
    }

    /** Whether switches of this kind follow the older (compatible) behaviour. */
    private static boolean compatible;

    private final VMoveBoolButton button;
    private final ProgressBar progress;
    private e checkedListener;
    private Object waitListener;
    private boolean notWait = true;
    private boolean checkedCallback;
    private int callbackType;
    private boolean followSystemColor;
    private boolean settingDirectly;

    public VLoadingMoveBoolButton(Context context) {
        this(context, null);
    }

    public VLoadingMoveBoolButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new VMoveBoolButton(context);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(View.GONE);
        int size = Math.round(20 * context.getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
        button.setOnBBKCheckedChangeListener(new VMoveBoolButton.n() {
            @Override
            public void a(VMoveBoolButton b, boolean isChecked) {
                if (!settingDirectly && checkedListener != null) {
                    checkedListener.a(VLoadingMoveBoolButton.this, isChecked);
                }
            }
        });
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!notWait && waitListener != null) {
                    // The click is held: the switch goes back and waits for the owner's answer.
                    setCheckedDirectly(!button.isChecked());
                    progress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public static void setCompatible(boolean compat) {
        compatible = compat;
    }

    /** The switch inside. */
    public VMoveBoolButton getMoveBoolButton() {
        return button;
    }

    public void setComptCheckedChangedListener(e listener) {
        this.checkedListener = listener;
    }

    public void setOnBBKCheckedChangeListener(VMoveBoolButton.n listener) {
        button.setOnBBKCheckedChangeListener(listener);
    }

    /** With true, clicks switch at once; with false (and a wait listener), they wait. */
    public void setNotWait(boolean notWait) {
        this.notWait = notWait;
        if (notWait) {
            progress.setVisibility(View.GONE);
        }
    }

    public void setOnWaitListener(Object listener) {
        this.waitListener = listener;
    }

    /** Whether changes are reported through the callback. */
    public void setCheckedCallBack(boolean callback) {
        this.checkedCallback = callback;
    }

    public void setCallbackType(int type) {
        this.callbackType = type;
    }

    public boolean isChecked() {
        return button.isChecked();
    }

    /** Sets the state (ending any wait) and reports it. */
    public void setChecked(boolean checked) {
        progress.setVisibility(View.GONE);
        button.setChecked(checked);
    }

    /** Sets the state without reporting it. */
    public void setCheckedDirectly(boolean checked) {
        settingDirectly = true;
        try {
            button.setChecked(checked);
        } finally {
            settingDirectly = false;
        }
    }

    /** Whether the switch takes the system's theme colour. */
    public void enableFollowSystemColor(boolean follow) {
        this.followSystemColor = follow;
    }

    /** Takes the system's theme colour now, when following it. */
    public void setColorFromSystem() {
        if (followSystemColor) {
            button.refreshDrawableState();
        }
    }

    /** Ends the switch's running animation, jumping to the end state. */
    public void removeAnimation() {
        button.jumpDrawablesToCurrentState();
        progress.setVisibility(View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);
    }
}
