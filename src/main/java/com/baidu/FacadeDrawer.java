package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.baidu.input.ime.params.enumtype.FacadeState;

import java.util.ArrayList;
import java.util.List;

/**
 * One facade of a skin's css (a key, candidate, bar or button look): its colours, text sizes,
 * the style references for its normal and pressed states, its images and its per-event layouts.
 * {@link #draw} paints the facade into a rect in a given {@link FacadeState}.
 */
public class FacadeDrawer implements Cloneable {

    /** Typeface that text of every facade is drawn with, when the skin sets one. */
    public static Typeface defaultTypeface;

    public int color;
    public int altColor;
    public int backupColor;
    public int normalColor;
    public int pressedColor;
    public int highlightColor;
    public int textColor;
    public int selectedTextColor;
    public int foregroundColor;
    public int primaryColor;
    public int secondaryColor;
    public int borderColor;
    public int normalBorderColor;
    public int pressedBorderColor;
    public int textSize;
    public int fontSize;
    public byte antiAlias;
    public int keyboardWidth;
    public int keyboardHeight;
    public int layoutId;
    public byte type;
    public String label;

    /** Style of the normal state. */
    public StyleIndex primaryIndex;
    /** Style of the pressed state. */
    public StyleIndex secondaryIndex;
    /** Style of the disabled state. */
    public StyleIndex tertiaryIndex;
    public StyleIndex style;
    public StyleIndex styles;
    public StyleIndex palette;
    public StyleIndex iconStyle;
    public StyleIndex backupIconStyle;
    public StyleIndex imageRef;
    public DataBox dataBox;
    public DataBox primaryBox;
    public DataBox secondaryBox;
    public DataBox paletteBox;

    /** Image ids registered for this facade, by css key. */
    public byte[] images = new byte[4];

    /*
     * Key sounds of the facade, as KeySoundPlayer reads them: -1 means the facade gives none and
     * the player falls back (to the panel's sound, or to its last sound). No css key is known to
     * set them, so they keep this placeholder value -1.
     */
    /** Sound of a key or candidate item drawn with this facade. */
    public byte soundId = -1;
    /** Sound table index of the panel (layout) drawn with this facade. */
    public byte soundIndex = -1;
    /** Sound table index under the A/B test; -1 uses {@link #soundIndex}. */
    public byte testSoundIndex = -1;
    /** Sound of the panel (layout) itself, for touches outside the items. */
    public byte panelSoundId = -1;

    /** Per-event layouts: each entry holds the event key and the layout id. */
    public ArrayList<int[]> listItems;

    public FacadeDrawer() {
        java.util.Arrays.fill(images, (byte) -1);
    }

    public static void setDefaultTypeface(Typeface typeface) {
        defaultTypeface = typeface;
    }

    public static void setTypeface(Typeface typeface) {
        defaultTypeface = typeface;
    }

    /** Sets the facade's colour and type (used for facades that are made in code). */
    public void setup(int color, byte type) {
        this.color = color;
        this.normalColor = color;
        this.type = type;
    }

    /** Records the image that the css gives for an image key (97, 100, 101, 158); -1 when it failed. */
    public void setImage(int key, byte imageId) {
        int slot;
        switch (key) {
            case 97: slot = 0; break;
            case 100: slot = 1; break;
            case 101: slot = 2; break;
            default: slot = 3; break;
        }
        images[slot] = imageId;
    }

    /** Reads a list value "event,layout" of the css into {@link #listItems}. */
    public void addListAttribute(Object helper, int key, int start, byte[] buffer, int end) {
        int[] values = parseInts(buffer, start, end);
        if (listItems == null) {
            listItems = new ArrayList<>();
        }
        listItems.add(new int[]{key, values.length > 0 ? values[0] : 0, values.length > 1 ? values[1] : 0});
    }

    /** Values of the css keys that have no field of their own, by key. */
    public android.util.SparseIntArray attributes = new android.util.SparseIntArray();

    /** Reads a plain value of the css (a colour #rrggbb / #aarrggbb, or a number) and keeps it by key. */
    public void setAttribute(int key, byte[] buffer, int end) {
        int[] values = parseInts(buffer, 0, end);
        attributes.put(key, values.length > 0 ? values[0] : 0);
    }

    private static int[] parseInts(byte[] buffer, int start, int end) {
        if (buffer == null) {
            return new int[0];
        }
        List<Integer> out = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (int i = Math.max(0, start); i <= end && i <= buffer.length; i++) {
            char c = i < end && i < buffer.length ? (char) buffer[i] : ',';
            if (c == ',' || c == ' ') {
                if (sb.length() > 0) {
                    String s = sb.toString();
                    try {
                        out.add(s.startsWith("#") ? (int) Long.parseLong(s.substring(1), 16) : Integer.parseInt(s));
                    } catch (NumberFormatException ignored) {
                    }
                    sb.setLength(0);
                }
            } else {
                sb.append(c);
            }
        }
        int[] r = new int[out.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = out.get(i);
        }
        return r;
    }

    /** The layout id given for an event, or 0. */
    public int findLayoutId(EventTrigger trigger) {
        if (listItems == null || trigger == null) {
            return 0;
        }
        for (int[] item : listItems) {
            if (item[1] == trigger.triggerId) {
                return item[2];
            }
        }
        return 0;
    }

    /** Adds the events that this facade has layouts for. */
    public void collectSources(List<EventTrigger> out) {
        if (listItems == null) {
            return;
        }
        for (int[] item : listItems) {
            out.add(EventTrigger.getPrebuilt((byte) item[1]));
        }
    }

    /** Scales the text sizes. */
    public void scale(float scale) {
        textSize = Math.round(textSize * scale);
        fontSize = Math.round(fontSize * scale);
    }

    public int getDefaultColor() {
        return normalColor != 0 ? normalColor : color;
    }

    /** The style reference of a state: pressed, disabled, else normal. */
    public StyleIndex getStyle(FacadeState state) {
        if (state == FacadeState.PRESSED && secondaryIndex != null) {
            return secondaryIndex;
        }
        if (state == FacadeState.DISABLED && tertiaryIndex != null) {
            return tertiaryIndex;
        }
        return primaryIndex;
    }

    /** The data box of a state: the pressed box when pressed, else the primary one. */
    public DataBox getBox(FacadeState state) {
        return state == FacadeState.PRESSED && secondaryBox != null ? secondaryBox : primaryBox;
    }

    public void draw(Canvas canvas, Paint paint, Rect rect, FacadeState state, byte mode) {
        draw(canvas, paint, rect, state, mode, false);
    }

    /**
     * Paints the facade: the state's palette (nine-patch or bitmap) when it has one, else the
     * state's colour; with a border colour, a border around it.
     */
    public void draw(Canvas canvas, Paint paint, Rect rect, FacadeState state, byte mode, boolean keepPaint) {
        if (canvas == null || paint == null || rect == null) {
            return;
        }
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        StyleIndex index = getStyle(state);
        TintableDrawable palette = index == null ? null : index.getPalette();
        if (palette != null && palette.ninePatch != null) {
            palette.ninePatch.draw(canvas, computeInsetRect(palette, rect), paint);
        } else if (palette != null && palette.bitmap != null) {
            canvas.drawBitmap(palette.bitmap, null, computeOffsetRect(palette, rect), paint);
        } else {
            int fill = state == FacadeState.PRESSED && pressedColor != 0 ? pressedColor : getDefaultColor();
            if (fill != 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fill);
                canvas.drawRect(rect, paint);
            }
        }
        int border = state == FacadeState.PRESSED && pressedBorderColor != 0 ? pressedBorderColor
                : (normalBorderColor != 0 ? normalBorderColor : borderColor);
        if (border != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(border);
            canvas.drawRect(rect, paint);
        }
        if (!keepPaint) {
            paint.setColor(oldColor);
            paint.setStyle(oldStyle);
        }
    }

    /** The rect a nine-patch fills: the given rect grown by the palette's padding offsets. */
    public static Rect computeInsetRect(TintableDrawable drawable, Rect rect) {
        Rect r = new Rect(rect);
        int[] p = drawable.paddingOffsets;
        if (p != null && p.length >= 4) {
            r.set(rect.left - p[0], rect.top - p[1], rect.right + p[2], rect.bottom + p[3]);
        }
        return r;
    }

    /** The rect a bitmap fills: the given rect moved by the palette's first two offsets. */
    public static Rect computeOffsetRect(TintableDrawable drawable, Rect rect) {
        Rect r = new Rect(rect);
        int[] p = drawable.paddingOffsets;
        if (p != null && p.length >= 2) {
            r.offset(p[0], p[1]);
        }
        return r;
    }

    /** The given rect with the palette's bounds applied (its padding, when it has one). */
    public static Rect applyBounds(TintableDrawable drawable, Rect rect) {
        return drawable.paddingOffsets != null ? computeInsetRect(drawable, rect) : rect;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        FacadeDrawer copy = (FacadeDrawer) super.clone();
        if (listItems != null) {
            copy.listItems = new ArrayList<>(listItems);
        }
        copy.attributes = attributes.clone();
        copy.images = images.clone();
        return copy;
    }
}
