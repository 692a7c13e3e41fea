package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ViewRegion {
    public Rect bounds;
    public boolean enabled;
    public String label;
    public String name;

    /**
     * name starts empty and enabled starts false. The argument then overwrites name, so passing
     * null leaves it null.
     */
    public ViewRegion(String name) {
        AppMethodBeat.i(146337);
        this.bounds = new Rect();
        this.name = "";
        this.enabled = false;
        this.name = name;
        AppMethodBeat.o(146337);
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Copies the coordinates into the owned Rect, so later changes to rect do not move this
     * region. getBounds returns that same live instance.
     */
    public void setBounds(Rect rect) {
        AppMethodBeat.i(146338);
        this.bounds.set(rect);
        AppMethodBeat.o(146338);
    }

    /** The region's text as read aloud or shown: its label when one is set, else its name. */
    public String getText() {
        return label != null ? label : name;
    }
}
