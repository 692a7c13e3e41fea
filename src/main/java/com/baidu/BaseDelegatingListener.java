/*
 * An abstract AccessibilityHelper that also serves as its own candidate, view-update and string
 * listener. It forwards each event to a matching delegate, but only while resources reports that
 * touch exploration is on. The input and output delegates are built around this instance when it
 * is created. secondaryListener starts null, so it has to be set before a string event arrives
 * while touch exploration is active.
 */
package com.baidu;

import android.content.Context;

import com.baidu.input.pub.CoreString;

/**
 * delegating listener implementation
 */
public abstract class BaseDelegatingListener extends AccessibilityHelper
        implements AccessibilityHelper.OnCandidateSelectedListener, AccessibilityHelper.OnViewUpdateListener, AccessibilityHelper.OnStringEventListener {
    public AccessibilityHelper.OnViewUpdateListener inputListener = new TouchEventHandler(this);
    public AccessibilityHelper.OnCandidateSelectedListener outputListener = new AccessibilityEventSender(this);
    public AccessibilityHelper.OnStringEventListener secondaryListener;

    public BaseDelegatingListener(Context context, AccessibilityTipManager resources) {
        super(context, resources);
    }

    @Override
    public void onUpdate(KeyboardPanel keyboardPanel, KeyItem2 key, int pos) {
        if (resources != null && resources.isTouchExploration()) {
            inputListener.onUpdate(keyboardPanel, key, pos);
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void clear() {
        // Creates the CandidateStrip delegate lazily, once a view is attached and only if none
        // exists yet. Repeated clear calls therefore keep the first delegate.
        if (getAttachedView() != null && delegate == null) {
            delegate = new CandidateStrip(getAttachedView());
        }
    }

    @Override
    public void onSelected(CandidateView3 candView, CandidateView3.CandidateCell item, int pos) {
        if (resources != null && resources.isTouchExploration()) {
            outputListener.onSelected(candView, item, pos);
        }
    }

    @Override
    public void onString(int gCand, CoreString str, int end) {
        if (resources != null && resources.isTouchExploration()) {
            secondaryListener.onString(gCand, str, end);
        }
    }

}
