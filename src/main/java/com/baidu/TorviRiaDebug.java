package com.baidu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Debug marks for the torviria widgets: which widget version built a view, and which views or
 * shapes take a special path (e.g. "G2" rounded corners, "GridView" grid rules). Everything is off
 * unless {@link #enabled} is set (a developer switch); then views get a coloured frame overlay per
 * tag and the debug rectangles are drawn.
 */
public class TorviRiaDebug {

    private static final String TAG = "TorviRiaDebug";

    /** The developer switch; off by default. */
    public static boolean enabled;

    private static final Map<View, String> VERSIONS = new WeakHashMap<>();
    private static final Map<View, Drawable> BADGES = new WeakHashMap<>();
    private static final int[] TAG_COLORS = {
            Color.RED, Color.BLUE, Color.MAGENTA, Color.rgb(0, 150, 0), Color.rgb(255, 140, 0)
    };

    /** Notes the widget version that built the view (shown in the log while debugging). */
    public static void attachBadge(View view, String version) {
        if (view == null) {
            return;
        }
        VERSIONS.put(view, version);
        if (enabled) {
            Log.d(TAG, view.getClass().getSimpleName() + " widget version " + version);
        }
    }

    /** The widget version noted for the view, or null. */
    public static String getBadgeVersion(View view) {
        return view == null ? null : VERSIONS.get(view);
    }

    /** Shows (on) or hides (off) the view's frame for the tag while debugging. */
    public static void updateBadge(View view, boolean on, String tag) {
        if (view == null) {
            return;
        }
        Drawable old = BADGES.remove(view);
        if (old != null) {
            view.getOverlay().remove(old);
        }
        if (!enabled || !on) {
            return;
        }
        GradientDrawable frame = new GradientDrawable();
        frame.setShape(GradientDrawable.RECTANGLE);
        frame.setStroke(3, colorForTag(tag));
        frame.setBounds(0, 0, view.getWidth(), view.getHeight());
        view.getOverlay().add(frame);
        BADGES.put(view, frame);
    }

    /** Draws the outline of a rounded rectangle in the tag's colour while debugging. */
    public static void drawDebugRect(Canvas canvas, float left, float top, float right, float bottom, float radius, String tag) {
        if (!enabled || canvas == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(colorForTag(tag));
        canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, paint);
    }

    /** The label text shown for a tag. */
    public static String tagLabel(String tag) {
        return TextUtils.isEmpty(tag) ? "" : "[" + tag + "]";
    }

    /** A fixed colour per tag, so different tags tell apart. */
    public static int colorForTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return Color.GRAY;
        }
        return TAG_COLORS[(tag.hashCode() & 0x7fffffff) % TAG_COLORS.length];
    }
}
