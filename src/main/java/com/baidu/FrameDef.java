package com.baidu;

import android.util.SparseArray;

/**
 * One frame section of an "anim.ini" file as {@link AnimationFrames} reads it: the frame's kind
 * (an {@link AnimParam} kind 0-7, or 8 for a frame named after the animation), its type (1: the
 * frame combines other frames, by their indices, with the combine op), and its weight, play mode
 * and delay. Every value of the section is kept by key in {@link #values}. Which ini keys hold
 * kind, type, indices, op, weight, play mode and delay is not given by the code, so those fields
 * keep their defaults and the def stays not ready: no frame is built from it until
 * the keys are known.
 */
public class FrameDef {
    /** 1 when the frame combines other frames ({@link #indices}, {@link #op}); else a plain frame. */
    public byte type;
    /** The kind of the frame: an {@link AnimParam} kind (0-7), or 8 for a frame named after the animation. */
    public byte kind = -1;
    /** The frames that a combined frame is made of (1-based frame numbers). */
    public int[] indices = new int[0];
    /** How a combined frame plays its parts: 0 side by side, 1 one after another. */
    public byte op;
    public byte weight;
    public byte playMode;
    public int delay;
    /** The name of the frame's resource, set for kind 8 from the animation's name. */
    public String name;
    /** The values read from the frame's section, by ini key. */
    public final SparseArray<int[]> values = new SparseArray<>();

    /** Keeps a value of the frame's section by its key. */
    public void setValue(BoardSource loader, int key, byte[] buffer, int length) {
        values.put(key, IniSection.parseInts(buffer, length));
    }

    /** Whether the section gave a kind that a frame can be built for. */
    public boolean isReady() {
        return kind >= 0 && kind <= 8;
    }

    /** Names the frame after its animation (kind 8 frames). */
    public void applyName(String animName) {
        this.name = animName;
    }

    /**
     * Builds the frame: an {@link AnimParam} of the frame's kind with its type, play mode and delay;
     * null for a kind 8 frame (its named resource is not given by the code) or when not ready.
     */
    public LayoutSpec build() {
        if (!isReady() || kind == 8) {
            return null;
        }
        AnimParam param = AnimParam.createParam(kind);
        param.setType(type);
        param.setPlayMode(playMode);
        param.setDelay(delay);
        return param;
    }

    public byte getType() {
        return type;
    }

    public byte getWeight() {
        return weight;
    }

    public byte getPlayMode() {
        return playMode;
    }

    public int getDelay() {
        return delay;
    }
}
