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

    /** The size class of a width in dp: under 600 compact, under 840 medium, else expanded. */
    public static DeviceDensity forWidthDp(float widthDp) {
        return widthDp < 600f ? compact : (widthDp < 840f ? medium : expanded);
    }

    /** The size class of the device's screen (its width in portrait). */
    public static DeviceDensity getInstance() {
        android.content.Context context = AppConfig3.getApplication();
        if (context == null) {
            return compact;
        }
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density > 0 ? metrics.density : 1f;
        return forWidthDp(Math.min(metrics.widthPixels, metrics.heightPixels) / density);
    }

    /**
     * The grid of a window of this width (px): 4 columns in a compact window, 8 in a medium one,
     * 12 in an expanded one, 16 dp apart (12 dp in the legacy grid), with the size class's
     * margins.
     */
    public GridLayoutParams getGridParams(int windowWidth, boolean legacy) {
        float density = 1f;
        android.content.Context context = AppConfig3.getApplication();
        if (context != null && context.getResources().getDisplayMetrics().density > 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        int widthDp = Math.round(windowWidth / density);
        DeviceDensity sizeClass = forWidthDp(widthDp);
        int columns = sizeClass == compact ? 4 : (sizeClass == medium ? 8 : 12);
        int space = legacy ? 12 : 16;
        return new GridLayoutParams(windowWidth, 2, widthDp, columns, space, sizeClass.margin, sizeClass.columnValue);
    }
}
