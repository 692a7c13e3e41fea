/*
 * Abstract base holding float settings that default to 1, enabled and visible flags, and a
 * growable list of Scale entries; subclasses supply render and reset.
 */
package com.baidu;

import java.util.ArrayList;
import java.util.List;

public abstract class ShapeRenderer {

    public float volume = 1.0F;
    public float pitch = 1.0F;
    public float speed = 1.0F;
    public float gain = 1.0F;
    public boolean enabled = false;
    public boolean visible = true;

    public List scales = new ArrayList();

    public static class Scale {
        public float scaleX = 1.0F;
        public float scaleY = 1.0F;
        public float scaleZ = 1.0F;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void render(int bar, int colorIndex, short[] sound, float[] colors, float[] animationData, float displayDensity, int frameStyle);

    public abstract void reset();

    public void ensureScales(int size) {
        // Grows to size + 1 entries and never shrinks, e.g. ensureScales(3) on an empty list adds
        // four Scale objects with every factor at 1.
        while (this.scales.size() < size + 1) {
            this.scales.add(new Scale());
        }
    }

}
