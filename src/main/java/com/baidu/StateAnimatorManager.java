/*
 * Plays one ValueAnimator per view state. addState registers a state spec with its animator.
 * setState picks the first registered spec that matches the given state set, and only when the
 * match changes does it cancel the previous animator and start the new one. A shared listener
 * clears runningAnimator when the animator it points to ends.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import java.util.ArrayList;

public final class StateAnimatorManager {
    public final ArrayList<StateEntry> entries = new ArrayList<>();
    public StateEntry currentEntry = null;
    public ValueAnimator runningAnimator = null;
    public final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
        public void onAnimationEnd(Animator animator) {
            // Compared by identity so that an older animator ending late does not clear a newer
            // one.
            if (StateAnimatorManager.this.runningAnimator == animator) {
                StateAnimatorManager.this.runningAnimator = null;
            }
        }
    };

    public static class StateEntry {
        public final ValueAnimator animator;
        public final int[] stateSpec;

        public StateEntry(int[] iArr, ValueAnimator valueAnimator) {
            this.stateSpec = iArr;
            this.animator = valueAnimator;
        }
    }

    public void addState(int[] iArr, ValueAnimator valueAnimator) {
        StateEntry stateEntry = new StateEntry(iArr, valueAnimator);
        valueAnimator.addListener(this.animatorListener);
        this.entries.add(stateEntry);
    }

    /**
     * Entries are tested in insertion order, so more specific specs must be added first. With a
     * pressed spec then an empty spec, a pressed state matches the first and any other state
     * matches the second.
     */
    public void setState(int[] iArr) {
        int size = this.entries.size();
        StateEntry stateEntry = null;
        int i = 0;
        while (true) {
            if (i < size) {
                StateEntry stateEntry2 = this.entries.get(i);
                if (!StateSet.stateSetMatches(stateEntry2.stateSpec, iArr)) {
                    i++;
                } else {
                    stateEntry = stateEntry2;
                    break;
                }
            } else {
                break;
            }
        }
        // The same match as before, including no match twice, leaves the running animator alone.
        if (stateEntry == this.currentEntry) {
            return;
        }
        // Cancelling happens only when an entry was current; moving from no match to a match
        // starts the new animator directly.
        if (this.currentEntry != null) {
            cancelRunningAnimator();
        }
        this.currentEntry = stateEntry;
        if (stateEntry != null) {
            startAnimator(stateEntry);
        }
    }

    /**
     * Ends rather than cancels, so the animator lands on its final value.
     */
    public void jumpToEnd() {
        ValueAnimator valueAnimator = this.runningAnimator;
        if (valueAnimator != null) {
            valueAnimator.end();
            this.runningAnimator = null;
        }
    }

    public final void startAnimator(StateEntry stateEntry) {
        this.runningAnimator = stateEntry.animator;
        this.runningAnimator.start();
    }

    public final void cancelRunningAnimator() {
        ValueAnimator valueAnimator = this.runningAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.runningAnimator = null;
        }
    }
}
