/*
 * Mutable responsive-layout state. It holds window and device bit masks, rom, category and model
 * values, plus a window width and the grid layout that configure() computes from it. Setters
 * return this so calls can be chained. copyFrom copies only the five identity fields.
 */
package com.baidu;

import android.content.Context;
import android.view.Display;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ResponsiveState {
    public int window;
    public int device;
    public int rom;
    public int category;
    public int model;

    public int windowWidth;
    public int ratio;
    public int flags;
    public int scale;
    public GridLayoutParams gridSystem;
    public Display display;

    public boolean matchesDevice(int device) {
        // Matches when no device is set (0 or less) or when every bit of the argument is set here.
        // Example: device 6 (binary 110) matches 2 and 6 but not 1 or 3.
        return this.device <= 0 || (this.device & device) == device;
    }

    public boolean matchesWindow(int window) {
        // Same rule for windows: a value of 0 or less matches any argument, otherwise all
        // requested bits must be present.
        return this.window <= 0 || (this.window & window) == window;
    }

    public int getWindow() {
        return this.window;
    }

    public ResponsiveState setWindow(int window) {
        this.window = window;
        return this;
    }

    /**
     * The flag is not stored; only this is returned.
     */
    public ResponsiveState setPlaceholder(int flag) {
        return this;
    }

    public int getDevice() {
        return this.device;
    }

    public ResponsiveState setDevice(int device) {
        this.device = device;
        return this;
    }

    public int getRom() {
        return this.rom;
    }

    public int getCategory() {
        return this.category;
    }

    public int getModel() {
        return this.model;
    }

    public int getWindowWidth() {
        return this.windowWidth;
    }

    public ResponsiveState setRatio(int ratio) {
        this.ratio = ratio;
        return this;
    }

    public GridLayoutParams getGridSystem() {
        return this.gridSystem;
    }

    public ResponsiveState setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public ResponsiveState setScale(int scale) {
        this.scale = scale;
        return this;
    }

    public ResponsiveState setDisplay(Display display) {
        this.display = display;
        return this;
    }

    /**
     * Set window before calling this, because the legacy grid is chosen only when window is
     * exactly 256 and VRomVersion reports the ROM is not above version 16.
     */
    public ResponsiveState configure(final Context context, final int windowWidth) {
        AppMethodBeat.i(8239);
        this.windowWidth = windowWidth;
        final DeviceDensity density = DeviceDensity.getInstance();
        final boolean useLegacy = !VRomVersion.isAboveVersion16(context) && this.window == 256;
        this.gridSystem = density.getGridParams(windowWidth, useLegacy);
        AppMethodBeat.o(8239);
        return this;
    }

    /**
     * A null argument is ignored. windowWidth, ratio, flags, scale, gridSystem and display keep
     * their own values.
     */
    public void copyFrom(final ResponsiveState responsiveState) {
        AppMethodBeat.i(8265);
        if (responsiveState != null) {
            this.window = responsiveState.getWindow();
            this.device = responsiveState.getDevice();
            this.rom = responsiveState.getRom();
            this.category = responsiveState.getCategory();
            this.model = responsiveState.getModel();
        }
        AppMethodBeat.o(8265);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(8257);
        // Numeric fields appear only when positive and the grid only when non-null. Each part
        // after window starts with ", ", so a state with only device 2 prints "{, device = 2}".
        final StringBuffer sb = new StringBuffer("{");
        if (this.window > 0) {
            sb.append(" window = ");
            sb.append(this.window);
        }
        if (this.device > 0) {
            sb.append(", device = ");
            sb.append(this.device);
        }
        if (this.rom > 0) {
            sb.append(", rom = ");
            sb.append(this.rom);
        }
        if (this.category > 0) {
            sb.append(", category = ");
            sb.append(this.category);
        }
        if (this.model > 0) {
            sb.append(", model = ");
            sb.append(this.model);
        }
        if (this.windowWidth > 0) {
            sb.append(", windowWidth = ");
            sb.append(this.windowWidth);
        }
        if (this.gridSystem != null) {
            sb.append(", gridSystem = ");
            sb.append(this.gridSystem.toString());
        }
        sb.append('}');
        final String string = sb.toString();
        sb.setLength(0);
        AppMethodBeat.o(8257);
        return string;
    }
}
