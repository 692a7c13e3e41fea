package com.baidu;

/**
 * A window size class of the responsive grid, with the margins that its layouts use:
 * {@link #compact} for phones, {@link #medium} for small tablets and unfolded phones,
 * {@link #expanded} for large screens. PresetHelper fills a BreakPoint from these presets.
 * Both values are in dp.
 */
public class DeviceDensity {

    public static final DeviceDensity compact = new DeviceDensity(16, 16);
    public static final DeviceDensity medium = new DeviceDensity(24, 24);
    public static final DeviceDensity expanded = new DeviceDensity(24, 24);

    /** The margin around a card-style column, in dp. */
    public final int columnValue;
    /** The margin at each side of the window, in dp. */
    public final int margin;

    public DeviceDensity(int columnValue, int margin) {
        this.columnValue = columnValue;
        this.margin = margin;
    }

    /**
     * The device's own screen density in dpi, unaffected by a display size the user picked, so
     * that grid break points stay the same at any display zoom.
     */
    public static int getDensityDpi() {
        return android.util.DisplayMetrics.DENSITY_DEVICE_STABLE;
    }
}
