/*
 * Holds a point as an origin plus a current position that scale derives from it by truncating
 * float multiplication; getX and getY return current and ignore the rect. equals and hashCode look
 * only at current, so positions with different origins but the same scaled spot are equal, while
 * toString shows the origin. setOrigin leaves current unchanged until the next scale. clone is
 * Object's field copy, so a clone shares both arrays with the original.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScaledPosition implements EntryBase, Cloneable {
    public final int[] current = new int[2];
    public final int[] origin = new int[2];

    public ScaledPosition(int x, int y) {
        super();
        AppMethodBeat.i(120244);
        current[0] = x;
        current[1] = y;
        origin[0] = x;
        origin[1] = y;
        AppMethodBeat.o(120244);
    }

    public void setOrigin(int x, int y) {
        origin[0] = x;
        origin[1] = y;
    }

    @Override
    public int getX(Rect rect) {
        return current[0];
    }

    @Override
    public int getY(Rect rect) {
        return current[1];
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        AppMethodBeat.i(120259);
        Object localObject = super.clone();
        AppMethodBeat.o(120259);
        return localObject;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ScaledPosition)) {
            return false;
        }
        ScaledPosition sp = (ScaledPosition)obj;
        return sp.current != null && current != null && sp.current[0] == current[0] && sp.current[1] == current[1];
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(120269);
        // Built from current alone, matching equals.
        String code = "x" + current[0] + "y" + current[1];
        int hashCode = code.hashCode();
        AppMethodBeat.o(120269);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(120257);
        String pos = "POS(" + origin[0] + "," + origin[1] + ")";
        AppMethodBeat.o(120257);
        return pos;
    }

    @Override
    public void scale(float x, float y) {
        // Truncates toward zero: origin (100, 50) scaled by (1.5, 0.33) gives current (150, 16).
        current[0] = (int)(x * origin[0]);
        current[1] = (int)(y * origin[1]);
    }

    /** The size in px of the label drawn at this entry; 0 until {@link #setFont} sets it. */
    public float fontSize;
    /** The Typeface style of the label drawn at this entry. */
    public int fontStyle;

    @Override
    public void setFont(float size, int style) {
        this.fontSize = size;
        this.fontStyle = style;
    }
}
