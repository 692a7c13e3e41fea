package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.SparseArray;

import com.baidu.input.ime.params.enumtype.FacadeState;

/**
 * Piece of {@link KeyItem2}: the key's styles, whose type ({@link StyleIndex}) is still pending.
 * It joins KeyItem2 when StyleIndex moves into the build.
 */
public class KeyItem2 {
    /** The key's own style (its background), or null. */
    public StyleIndex style;
    /** The key's label styles: 0 the main label, 1 the hint; null when the key has none. */
    public StyleIndex[] styles;
    /** The key's foreground styles (drawn over the label), or null. */
    public StyleIndex[] foregroundStyles;
    /** The key's positions (each style's entry is a {@link ScaledPosition}), or null. */
    public StyleIndex[] positions;

    /**
     * A copy of the key with its own rectangles, strings and values: every field of the key, its
     * styles (own arrays holding the same style references), its hit box flag, its data box and
     * the values read from its keymap section.
     */
    @Override
    public Object clone() {
        // The rectangles and the values are final, so the copy is a fresh key that takes this key's values.
        KeyItem2 copy = new KeyItem2();
        copy.copyFrom(this);
        copy.strings = strings.clone();
        copy.style = style;
        copy.styles = styles == null ? null : styles.clone();
        copy.foregroundStyles = foregroundStyles == null ? null : foregroundStyles.clone();
        copy.positions = positions == null ? null : positions.clone();
        copy.dataBox = dataBox;
        copy.hasClip = hasClip;
        for (int i = 0; i < values.size(); i++) {
            int[] value = values.valueAt(i);
            copy.values.put(values.keyAt(i), value == null ? null : value.clone());
        }
        return copy;
    }

    /** The key's own style (its background), or null. */
    public StyleIndex getStyle() {
        return style;
    }

    /** The key's background style: its own {@link #style}. */
    public StyleIndex getBackgroundStyle() {
        return style;
    }

    /** The key's label styles, or null. */
    public StyleIndex[] getStyles() {
        return styles;
    }

    /**
     * The key's facades: its label styles (each names a facade of the style table by its id), or
     * null.
     */
    public StyleIndex[] getFacades() {
        return styles;
    }

    /** The key's foreground styles, or null. */
    public StyleIndex[] getForegroundStyles() {
        return foregroundStyles;
    }

    /** The values read for the key from its section of the keymap file, by ini key. */
    public final SparseArray<int[]> values = new SparseArray<>();
    /**
     * The key's sound and animation box (KeySoundPlayer plays its sound); null while the key has
     * none.
     */
    public DataBox dataBox;

    /** Whether the keymap file gave the key's hit box (packet 26); else it follows the bounds. */
    public boolean hasClip;

    /**
     * Reads a value of the key's section of the keymap file. The packet numbers are those that
     * {@link ResourceEntry2#sendPacket} reads for the entries of a keymap: 16 the bounds (left,
     * top, width, height), 26 the hit box, 9 the key code, 6 the key's style and 7 its ten label
     * styles. Every value is also kept by key in {@link #values}.
     */
    public void parse(BoardSource source, int key, byte[] buffer, int length) {
        values.put(key, IniSection.parseInts(buffer, length));
        int[] is;
        switch (key) {
            case 16:
                is = BaseMessage.parseInts(buffer, length, 4);
                bounds.set(is[0], is[1], is[0] + is[2], is[1] + is[3]);
                if (!hasClip) {
                    clipRect.set(bounds);
                }
                break;
            case 26:
                is = BaseMessage.parseInts(buffer, length, 4);
                hasClip = true;
                clipRect.set(is[0], is[1], is[0] + is[2], is[1] + is[3]);
                break;
            case 9:
                code = BaseMessage.parseInt(buffer, length);
                break;
            case 6:
                if (source != null) {
                    style = new DataBox(source, BaseMessage.parseInt(buffer, length));
                }
                break;
            case 7:
                if (source != null) {
                    is = BaseMessage.parseInts(buffer, length, 10);
                    styles = new StyleIndex[10];
                    for (int i = 0; i < 10; i++) {
                        styles[i] = new DataBox(source, is[i]);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads a field of the key's entry in a hard keyboard map (EntryParser) and keeps it by key in
     * {@link #values}; which keys hold the mapped codes and characters is not given by the code.
     */
    public void parseField(int key, byte[] buffer, int length) {
        values.put(key, IniSection.parseInts(buffer, length));
    }

    /** The facade of the key's label style (style 0), or null. */
    private FacadeDrawer labelFacade() {
        return styles == null || styles.length == 0 ? null : StyleIndex.styleOf(styles[0]);
    }

    /** The facade of the key's first foreground style, or null. */
    private FacadeDrawer foregroundFacade() {
        return foregroundStyles == null || foregroundStyles.length == 0 ? null : StyleIndex.styleOf(foregroundStyles[0]);
    }

    /** The height of the key's text: its label style's text size, else half the key's height. */
    public int getTextHeight() {
        FacadeDrawer label = labelFacade();
        return label != null && label.textSize > 0 ? label.textSize : getHeight() / 2;
    }

    /** The image of the key's icon (its foreground's icon style; pressed: the backup one when set), or null. */
    private TintableDrawable iconImage(boolean pressed) {
        FacadeDrawer foreground = foregroundFacade();
        if (foreground == null) {
            return null;
        }
        StyleIndex icon = pressed && foreground.backupIconStyle != null ? foreground.backupIconStyle : foreground.iconStyle;
        TintableDrawable image = icon == null ? null : icon.getPalette();
        return image != null && image.bitmap != null ? image : null;
    }

    /** Whether the key has an icon to draw (in its pressed look when pressed). */
    public boolean hasIcon(boolean pressed) {
        return iconImage(pressed) != null;
    }

    /**
     * Draws the key's icon into its icon area (its bounds when the icon area is empty), tinted with
     * the given colour unless that is 0. The colour comes already adjusted for night mode.
     */
    public void drawIcon(CustomTheme theme, Canvas canvas, Paint paint, int color, boolean pressed, byte mapIndex, boolean nightExempt) {
        TintableDrawable image = iconImage(pressed);
        if (image == null || canvas == null || paint == null) {
            return;
        }
        Bitmap bitmap = image.bitmap;
        Rect target = iconBounds.isEmpty() ? bounds : iconBounds;
        int left = target.centerX() - bitmap.getWidth() / 2;
        int top = target.centerY() - bitmap.getHeight() / 2;
        if (color != 0) {
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(bitmap, left, top, paint);
        paint.setColorFilter(null);
    }

    /**
     * Draws the key: its background facade (with bgPaint, which may carry a transfer mode) in the
     * given state into rect, which is set to the key's bounds moved by offsetX, then its labels
     * with paint unless skipLabel.
     */
    public void draw(byte mode, Canvas canvas, Paint paint, Paint bgPaint, FacadeState state, int offsetX, Rect rect, boolean skipLabel) {
        rect.set(bounds);
        rect.offset(offsetX, 0);
        FacadeDrawer background = StyleIndex.styleOf(style);
        if (background != null) {
            background.draw(canvas, bgPaint != null ? bgPaint : paint, rect, state, mode);
        }
        if (!skipLabel) {
            DeviceLevel.drawKeyLabel(canvas, paint, rect, this, null);
        }
    }

    /** Draws the key in its own state (pressed or normal) for the key's input mode. */
    public void draw(Canvas canvas, Paint paint, int offsetX, Rect rect, boolean skipLabel) {
        draw(mode, canvas, paint, paint, getFacadeState(), offsetX, rect, skipLabel);
    }

    /**
     * Draws a selection frame in the given colour around the key: filled when fill is set, else
     * its outline only.
     */
    public void drawSelection(Canvas canvas, Paint paint, int color, boolean fill, byte mapId) {
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        paint.setColor(color);
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawRect(drawBounds.isEmpty() ? bounds : drawBounds, paint);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }

    /** The animation of the key's own style for an event, laid into the key's bounds, or null. */
    public DrawableItem getPrimaryAnimation(EventTrigger trigger) {
        return animationOf(style, trigger);
    }

    /** The animation of the key's first foreground style for an event, laid into the key's bounds, or null. */
    public DrawableItem getSecondaryAnimation(EventTrigger trigger) {
        return animationOf(foregroundStyles == null || foregroundStyles.length == 0 ? null : foregroundStyles[0], trigger);
    }

    private DrawableItem animationOf(StyleIndex ref, EventTrigger trigger) {
        if (ref == null || trigger == null) {
            return null;
        }
        java.util.List<LayoutSpec> specs = ref.findItems(trigger);
        LayoutSpec spec = specs == null || specs.isEmpty() ? null : specs.get(0);
        return spec == null ? null : spec.layoutFor(new Rect(bounds));
    }
}
