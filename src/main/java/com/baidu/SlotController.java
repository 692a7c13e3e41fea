package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

/**
 * Groups tasks into numbered slots, each an AnimationTimeline kept in a map. Slot 0 is the
 * default slot behind addDefault, removeDefault and clearDefault.
 */
public class SlotController {
    public AnimationDispatcher controller;
    public final HashMap<Integer, AnimationTimeline> slots;

    public interface TimeListener {
        void onTime(long j);
    }

    public SlotController() {
        AppMethodBeat.i(88761);
        this.controller = new AnimationDispatcher();
        this.slots = new HashMap<>();
        AppMethodBeat.o(88761);
    }

    public void setListener(TimeListener l) {
        this.controller.endListener = l;
    }

    public void addDefault(ValueAnimation runnable) {
        AppMethodBeat.i(88770);
        addToSlot(0, runnable);
        AppMethodBeat.o(88770);
    }

    public void selectSlot(int slot) {
        AppMethodBeat.i(88766);
        this.controller.setFrameRate(slot);
        AppMethodBeat.o(88766);
    }

    public void dropSlot(int slot) {
        AppMethodBeat.i(88817);
        AnimationTimeline s = this.slots.get(slot);
        if (s != null) {
            this.controller.removeAnimationGroup(s);
        }
        AppMethodBeat.o(88817);
    }

    /**
     * A null runnable is ignored. A slot's AnimationTimeline is created on its first add, and later
     * adds to the same number reuse it.
     */
    public void addToSlot(int slot, ValueAnimation runnable) {
        AppMethodBeat.i(88780);
        if (runnable != null) {
            AnimationTimeline s = this.slots.get(slot);
            if (s == null) {
                s = new AnimationTimeline(this);
                this.slots.put(slot, s);
            }
            s.addAnimation(runnable);
        }
        AppMethodBeat.o(88780);
    }

    public void removeDefault(ValueAnimation runnable) {
        AppMethodBeat.i(88783);
        removeFromSlot(0, runnable);
        AppMethodBeat.o(88783);
    }

    /**
     * Same as activate(0): drops this controller's groups and adds a copy of slot 0, or does
     * nothing if slot 0 was never filled.
     */
    public void clearDefault() {
        AppMethodBeat.i(88792);
        activate(0);
        AppMethodBeat.o(88792);
    }

    /**
     * No-op for a null runnable or unknown slot. An AnimationTimeline emptied here stays in the map.
     */
    public void removeFromSlot(int slot, ValueAnimation runnable) {
        AppMethodBeat.i(88788);
        if (runnable != null) {
            AnimationTimeline s = this.slots.get(slot);
            if (s != null) {
                s.removeAnimation(runnable);
            }
        }
        AppMethodBeat.o(88788);
    }

    /**
     * Unknown slot numbers change nothing. A known slot first clears every group registered for
     * this controller, then runs as a copy.
     */
    public void activate(int slot) {
        AppMethodBeat.i(88797);
        AnimationTimeline s = this.slots.get(slot);
        if (s != null) {
            this.controller.removeAnimationGroups(this);
            this.controller.addAnimationGroup(s.copy());
        }
        AppMethodBeat.o(88797);
    }

    /**
     * Only this slot's group is swapped for a fresh copy. Other groups stay registered.
     */
    public void deactivate(int slot) {
        AppMethodBeat.i(88802);
        AnimationTimeline s = this.slots.get(slot);
        if (s != null) {
            this.controller.removeAnimationGroup(s);
            this.controller.addAnimationGroup(s.copy());
        }
        AppMethodBeat.o(88802);
    }

    public void refresh() {
        AppMethodBeat.i(88806);
        this.controller.removeAnimationGroups(this);
        AppMethodBeat.o(88806);
    }

    public void post(Runnable callback) {
        AppMethodBeat.i(88810);
        this.controller.removeAnimationGroupsThen(this, callback);
        AppMethodBeat.o(88810);
    }

    public AnimationDispatcher getController() {
        return this.controller;
    }

    public void setController(AnimationDispatcher controller) {
        this.controller = controller;
    }

    /** Told which slot's animations ran to their end. */
    public interface SlotEndListener {
        void onSlotEnd(int slot);
    }

    /** Told each time one of this controller's animation groups runs to its end; null for none. */
    public SlotEndListener groupEndListener;

    /** A group of this controller (a running copy of a slot) ran to its end: tells the listener its slot. */
    public void onGroupFinished(AnimationTimeline group) {
        if (groupEndListener == null) {
            return;
        }
        AnimationTimeline original = group.getParent() != null ? group.getParent() : group;
        for (java.util.Map.Entry<Integer, AnimationTimeline> entry : slots.entrySet()) {
            if (entry.getValue() == original) {
                groupEndListener.onSlotEnd(entry.getKey());
                return;
            }
        }
    }
}
