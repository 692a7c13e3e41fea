/*
 * Picks one child drawable by matching the current state against a state set stored for each
 * child. StateListState keeps stateSets parallel to the children, index for index: addStateSet
 * fills it, and growArray resizes it along with the children. Each state change selects the first
 * matching child, or else the wildcard match. Drawables made from one state share its stateSets
 * array until mutate gives one its own copy.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.StateSet;

@SuppressLint({"RestrictedAPI"})
public class StateListDrawableWrapper extends DrawableContainerBase {
    public StateListState stateListState;
    public boolean mutated;

    public StateListDrawableWrapper(StateListState state, Resources res) {
        // Wraps the given state in a fresh StateListState owned by this drawable, then applies the
        // current state so a child is selected right away.
        this.setConstantState(new StateListState(state, this, res));
        this.onStateChange(this.getState());
    }

    @Override
    public void applyTheme(Resources.Theme t) {
        super.applyTheme(t);
        this.onStateChange(this.getState());
    }

    @Override
    public Drawable mutate() {
        // Runs once per drawable; the mutated flag stops later calls from copying again.
        if (!this.mutated) {
            super.mutate();
            if (this == this) {
                this.stateListState.mutate();
                this.mutated = true;
            }
        }

        return this;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean changed = super.onStateChange(stateSet);
        int idx = this.stateListState.indexOfStateSet(stateSet);
        if (idx < 0) {
            idx = this.stateListState.indexOfStateSet(StateSet.WILD_CARD);
        }

        // Reports a change if either the superclass or the child selection changed.
        return this.selectDrawable(idx) || changed;
    }

    public int[] extractStateSet(AttributeSet attrs) {
        int j = 0;
        int count = attrs.getAttributeCount();
        int[] states = new int[count];

        for(int i = 0; i < count; ++i) {
            int attrResId = attrs.getAttributeNameResource(i);
            if (attrResId != 0 && attrResId != android.R.attr.id && attrResId != android.R.attr.drawable) {
                // Each attribute other than id and drawable becomes a state entry: its resource ID
                // when true, negated when false. Example: state_pressed true and state_enabled
                // false give [pressed, -enabled]. Attributes with no resource ID are skipped, and
                // trimStateSet cuts the array to the j entries written.
                states[j++] = attrs.getAttributeBooleanValue(i, false) ? attrResId : -attrResId;
            }
        }

        states = StateSet.trimStateSet(states, j);
        return states;
    }

    public StateListDrawableWrapper(StateListState state) {
        // Unlike the other constructor, a null state leaves stateListState unset, and no current
        // state is applied.
        if (state != null) {
            this.setConstantState(state);
        }

    }

    @Override
    public StateListState cloneConstantState() {
        // The copy shares this drawable's stateSets array and has null resources.
        return new StateListState(this.stateListState, this, (Resources)null);
    }

    @Override
    public void setConstantState(DrawableContainerBase.ContainerState state) {
        super.setConstantState(state);
        if (state instanceof StateListState) {
            this.stateListState = (StateListState)state;
        }

    }

    @Override
    public boolean isStateful() {
        return true;
    }

    public static class StateListState extends DrawableContainerBase.ContainerState {
        public int[][] stateSets;

        public StateListState(StateListState orig, StateListDrawableWrapper owner, Resources res) {
            super(orig, owner, res);
            if (orig != null) {
                // Shares the original's array instead of copying it; mutate later replaces it with
                // copies.
                this.stateSets = orig.stateSets;
            } else {
                this.stateSets = new int[this.getCapacity()][];
            }

        }

        public int addStateSet(int[] stateSet, Drawable drawable) {
            int pos = this.addChild(drawable);
            this.stateSets[pos] = stateSet;
            return pos;
        }

        @Override
        public void mutate() {
            // Copies every slot, null ones included, so later edits to these sets no longer reach
            // other drawables that share the old array.
            int[][] sets = new int[this.stateSets.length][];

            for(int i = this.stateSets.length - 1; i >= 0; --i) {
                sets[i] = this.stateSets[i] != null ? (int[])this.stateSets[i].clone() : null;
            }

            this.stateSets = sets;
        }

        @Override
        public Drawable newDrawable() {
            return new StateListDrawableWrapper(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new StateListDrawableWrapper(this, res);
        }

        public int indexOfStateSet(int[] stateSet) {
            int[][] sets = this.stateSets;
            int count = this.getChildCount();

            // Scans only the first getChildCount slots and returns the first match, so child order
            // sets the priority; -1 means no child matches.
            for(int i = 0; i < count; ++i) {
                if (StateSet.stateSetMatches(sets[i], stateSet)) {
                    return i;
                }
            }

            return -1;
        }

        @Override
        public void growArray(int oldSize, int newSize) {
            super.growArray(oldSize, newSize);
            int[][] newSets = new int[newSize][];
            System.arraycopy(this.stateSets, 0, newSets, 0, oldSize);
            this.stateSets = newSets;
        }
    }
}
