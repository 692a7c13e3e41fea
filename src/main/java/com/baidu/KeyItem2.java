package com.baidu;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.SparseArray;
import com.baidu.input.ime.params.enumtype.FacadeState;

import android.graphics.Rect;

/**
 * One key of the soft keyboard: its codes, its label and texts, and the rectangles it is drawn in
 * and touched in. The keyboard builder fills it from the layout's key data (bounds from origin and
 * size, the hit box into {@link #clipRect}, the hint label into string 0) and the panel reads it
 * when it draws and dispatches. A key made from a template is a copy of it (clone(), in the piece
 * that holds the key's styles).
 */
public class KeyItem2 implements Cloneable {
    /** The code that the key sends. */
    public int code;
    /** The code from the layout data; negative for function keys. */
    public int mCode;
    /** The code sent on a plain press, 0 for none. */
    public int primaryCode;
    /** The code sent on the second action (long press or slide), 0 for none. */
    public int secondaryCode;
    /** The key's code as the input handling sees it. */
    public int keyCode;
    /** The code of the hint shown on the key, 0 for none. */
    public int hintCode;
    /** The hint label's character code. */
    public int hintData;
    /** The key's action: the high bits give the kind, the low bits the code. */
    public int actionType;
    /** Extra behaviour bits from the layout. */
    public int extraFlags;
    /** The key's state flags. */
    public int flagValue;
    /** The key's label, or null. */
    public String mLabel;
    /** The text the key commits, or null. */
    public String text;
    /** The text the key commits on its second action, or null. */
    public String altText;
    /** The key shows a text (a hint label) besides its label. */
    public boolean hasText;
    /** The key takes input. */
    public boolean active = true;
    /** The key has a sub key (see {@link #getSubKeyIndex()}). */
    public boolean hasSubKey;
    /** Whatever a view attaches to the key. */
    public Object tag;
    /** Where the key lies on the keyboard. */
    public final Rect bounds = new Rect();
    /** Where a touch hits the key. */
    public final Rect touchBounds = new Rect();
    /** Where the key is drawn. */
    public final Rect drawBounds = new Rect();
    /** The hit box from the layout, which clips the key's drawing. */
    public final Rect clipRect = new Rect();

    private String name;
    private short type;
    private short subKeyIndex;
    private int leftAnchor;
    private int rightAnchor;
    private boolean pressed;
    private String[] strings = new String[0];

    /** The key's name in the layout (such as "KEY_LIST"), or null. */
    public String getKeyName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The key's type from the layout. */
    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    /** The text that the key commits, or null. */
    public String getText() {
        return text;
    }

    /** The index of the key's sub key among the panel's sub keys, 0 for none. */
    public short getSubKeyIndex() {
        return subKeyIndex;
    }

    public void setSubKeyIndex(short subKeyIndex) {
        this.subKeyIndex = subKeyIndex;
    }

    /** Whether a sub key is linked to this key and follows its state. */
    public boolean hasLinkedKey() {
        return hasSubKey && subKeyIndex > 0;
    }

    /** The index of the key that this key's left edge keeps to, 0 for none. */
    public int getLeftAnchor() {
        return leftAnchor;
    }

    /** The index of the key that this key's right edge keeps to, 0 for none. */
    public int getRightAnchor() {
        return rightAnchor;
    }

    public void setAnchors(int leftAnchor, int rightAnchor) {
        this.leftAnchor = leftAnchor;
        this.rightAnchor = rightAnchor;
    }

    /** Presses (1) or releases (0) the key. */
    public void setPressed(byte on) {
        pressed = on != 0;
    }

    public boolean isPressed() {
        return pressed;
    }

    /** Moves the key, its hit box and its drawing and touch areas by (dx, dy). */
    public void setOffset(int dx, int dy) {
        bounds.offset(dx, dy);
        clipRect.offset(dx, dy);
        drawBounds.offset(dx, dy);
        touchBounds.offset(dx, dy);
    }

    /** Sets one of the key's strings (0 is the hint label), growing the list as needed. */
    public void setStringByIndex(int index, String value) {
        if (index < 0) {
            return;
        }
        if (index >= strings.length) {
            String[] grown = new String[index + 1];
            System.arraycopy(strings, 0, grown, 0, strings.length);
            strings = grown;
        }
        strings[index] = value;
    }

    /** The key's string at the given index, or null when it has none there. */
    public String getLabel(int index) {
        return index >= 0 && index < strings.length ? strings[index] : null;
    }

    private void copyFrom(KeyItem2 other) {
        code = other.code;
        mCode = other.mCode;
        primaryCode = other.primaryCode;
        secondaryCode = other.secondaryCode;
        keyCode = other.keyCode;
        hintCode = other.hintCode;
        hintData = other.hintData;
        actionType = other.actionType;
        extraFlags = other.extraFlags;
        flagValue = other.flagValue;
        mLabel = other.mLabel;
        text = other.text;
        altText = other.altText;
        hasText = other.hasText;
        active = other.active;
        hasSubKey = other.hasSubKey;
        tag = other.tag;
        bounds.set(other.bounds);
        touchBounds.set(other.touchBounds);
        drawBounds.set(other.drawBounds);
        clipRect.set(other.clipRect);
        name = other.name;
        type = other.type;
        subKeyIndex = other.subKeyIndex;
        leftAnchor = other.leftAnchor;
        rightAnchor = other.rightAnchor;
        pressed = other.pressed;
        strings = other.strings;
        upCode = other.upCode;
        downCode = other.downCode;
        leftCode = other.leftCode;
        rightCode = other.rightCode;
        symbolCode = other.symbolCode;
        mappedCode = other.mappedCode;
        keyId = other.keyId;
        baseChar = other.baseChar;
        upperChar = other.upperChar;
        extraChar = other.extraChar;
        altChar = other.altChar;
        altUpperChar = other.altUpperChar;
        mappable = other.mappable;
        enabled = other.enabled;
        hasContent = other.hasContent;
        mode = other.mode;
        textScale = other.textScale;
        scalable = other.scalable;
        iconBounds.set(other.iconBounds);
    }

    @Override
    public String toString() {
        return "KeyItem2{" + name + ", code=" + code + ", label=" + mLabel + ", " + bounds + '}';
    }

    /** The codes that sliding up, down, left or right on the key sends; 0 for none. */
    public int upCode;
    public int downCode;
    public int leftCode;
    public int rightCode;
    /** The symbol that the key shows beside its letter; 0 for none. */
    public int symbolCode;
    /** The code of a hard key as the key map maps it. */
    public int mappedCode;
    /** The id of the key in its key map. */
    public int keyId;
    /** The characters that a mapped hard key types: plain, upper case, extra, alt and alt upper case. */
    public int baseChar;
    public int upperChar;
    public int extraChar;
    public int altChar;
    public int altUpperChar;
    /** Whether the key may be mapped to a hard key. */
    public boolean mappable;
    /** Whether the key map entry is in use. */
    public boolean enabled = true;
    /** Whether the key draws something even with code 0. */
    public boolean hasContent;

    /** Height of the key's bounds in pixels. */
    public int getHeight() {
        return bounds.height();
    }

    /** Whether the key is shown (it is active). */
    public boolean isVisible() {
        return active;
    }

    /** Whether the key is hidden (it is not active). */
    public boolean isHidden() {
        return !active;
    }

    /**
     * Makes this sub key follow the key it belongs to: it takes that key's place (its bounds, hit
     * box, drawing and touch areas) and its pressed state.
     */
    public void followKey(KeyItem2 key) {
        if (key == null || key == this) {
            return;
        }
        bounds.set(key.bounds);
        touchBounds.set(key.touchBounds);
        drawBounds.set(key.drawBounds);
        clipRect.set(key.clipRect);
        pressed = key.pressed;
    }

    /** The key's look for drawing: pressed while it is held down, normal otherwise. */
    public com.baidu.input.ime.params.enumtype.FacadeState getFacadeState() {
        return pressed ? com.baidu.input.ime.params.enumtype.FacadeState.PRESSED
                : com.baidu.input.ime.params.enumtype.FacadeState.NORMAL;
    }

    /** Moves where the key lies (its bounds) by (dx, dy). */
    public void offsetRect(int dx, int dy) {
        bounds.offset(dx, dy);
    }

    /** Moves where a touch hits the key by (dx, dy). */
    public void offsetTouchRect(int dx, int dy) {
        touchBounds.offset(dx, dy);
    }

    /** The input mode the key is shown for (its labels and looks follow it). */
    public byte mode;
    /** The scale of the key's text, set with its last {@link #scale}. */
    public float textScale = 1.0F;
    /** Whether the key may be widened or narrowed with its row. */
    public boolean scalable = true;
    /** Where the key's icon is drawn. */
    public final Rect iconBounds = new Rect();

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public boolean isScalable() {
        return scalable;
    }

    /** Scales the key's rectangles by sx across and sy down, and its text by textScale. */
    public void scale(float sx, float sy, float textScale) {
        scaleRect(bounds, sx, sy);
        scaleRect(touchBounds, sx, sy);
        scaleRect(drawBounds, sx, sy);
        scaleRect(clipRect, sx, sy);
        scaleRect(iconBounds, sx, sy);
        this.textScale = textScale;
    }

    private static void scaleRect(Rect rect, float sx, float sy) {
        rect.set((int) (rect.left * sx), (int) (rect.top * sy), (int) (rect.right * sx), (int) (rect.bottom * sy));
    }

    /** Moves the key's icon by (dx, dy). */
    public void offsetIcon(int dx, int dy) {
        iconBounds.offset(dx, dy);
    }

    /** Puts the key back to its loaded state: not pressed, and active when enabled. */
    public void refreshState() {
        pressed = false;
        active = enabled;
    }

    /** Lets go of what the key holds for drawing (its tag) and its pressed state. */
    public void recycle() {
        tag = null;
        pressed = false;
    }

    /** Empties the key: every code, text and rectangle back to its default. */
    public void clear() {
        copyFrom(new KeyItem2());
        strings = new String[0];
        hasClip = false;
        style = null;
        styles = null;
        foregroundStyles = null;
        positions = null;
        dataBox = null;
        values.clear();
        candidates = null;
        candIndex = 0;
        labelImage = null;
    }

    /** The candidates that a long press on the key offers, or null when it offers none. */
    public String[] candidates;
    /** The index of the candidate that the key's list starts on. */
    public int candIndex;

    /** Whether a long press on the key offers a list of candidates. */
    public boolean hasCandidates() {
        return candidates != null && candidates.length > 0;
    }

    /**
     * The keyboard of this key's more keys (its long-press choices) that the Latin input built
     * for it, or null.
     */
    public com.baidu.facemoji.keyboard.external.KeyboardExt labelImage;

    /**
     * The code that the key sends from a slot of its area (the slots of a swipe, as the panel
     * numbers them): 0 up, 1 left, 2 the main press, 3 right, 4 down; 0 for any other slot.
     */
    public int getCode(byte slot) {
        switch (slot) {
            case 0:
                return upCode;
            case 1:
                return leftCode;
            case 2:
                return code;
            case 3:
                return rightCode;
            case 4:
                return downCode;
            default:
                return 0;
        }
    }

    /** Slots of {@link #getChars(boolean)}: five each for numbers, letters and symbols, then the counts. */
    private static final int CHAR_RUN = 5;
    private static final int CHAR_TABLE_SIZE = 19;

    /**
     * The key's characters, sorted the way the char hint list reads them: slots 0-4 the digits,
     * 5-9 the letters (lower case; the list makes the capitals from them), 10-14 the other
     * symbols, each run filled from its start and 0 past its end; then the counts: 15 all the
     * characters, 16 the digits, 17 the letters, 18 the symbols. The characters are those the key
     * shows: its committed text (else its label), then its hint label, else its code when that is
     * a printable character; each one once, at most five of a run. Without withLetters the letters
     * are left out (their slots and count stay 0). The table always has 19 entries.
     */
    public char[] getChars(boolean withLetters) {
        char[] table = new char[CHAR_TABLE_SIZE];
        StringBuilder source = new StringBuilder();
        String shown = text != null && !text.isEmpty() ? text : mLabel;
        if (shown != null) {
            source.append(shown);
        }
        String hint = getLabel(0);
        if (hint != null) {
            source.append(hint);
        }
        if (source.length() == 0 && code > ' ' && code <= Character.MAX_VALUE) {
            source.append((char) code);
        }
        int digits = 0;
        int letters = 0;
        int symbols = 0;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            if (c >= '0' && c <= '9') {
                if (digits < CHAR_RUN && !contains(table, 0, digits, c)) {
                    table[digits++] = c;
                }
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                char lower = Character.toLowerCase(c);
                if (withLetters && letters < CHAR_RUN && !contains(table, CHAR_RUN, letters, lower)) {
                    table[CHAR_RUN + letters++] = lower;
                }
            } else if (symbols < CHAR_RUN && !contains(table, 2 * CHAR_RUN, symbols, c)) {
                table[2 * CHAR_RUN + symbols++] = c;
            }
        }
        table[15] = (char) (digits + letters + symbols);
        table[16] = (char) digits;
        table[17] = (char) letters;
        table[18] = (char) symbols;
        return table;
    }

    private static boolean contains(char[] table, int start, int count, char c) {
        for (int i = start; i < start + count; i++) {
            if (table[i] == c) {
                return true;
            }
        }
        return false;
    }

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
        copy.candidates = candidates == null ? null : candidates.clone();
        copy.candIndex = candIndex;
        copy.labelImage = labelImage;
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

    /**
     * Whether the keymap file gave the key's hit box (packet 26); else it and the touch area follow
     * the bounds.
     */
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
                    touchBounds.set(bounds);
                }
                break;
            case 26:
                is = BaseMessage.parseInts(buffer, length, 4);
                hasClip = true;
                clipRect.set(is[0], is[1], is[0] + is[2], is[1] + is[3]);
                // a touch hits the key in its hit box (the panel's hit test reads touchBounds)
                touchBounds.set(clipRect);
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
     * Reads a field of the key's entry in a hard keyboard map (EntryParser) as a keymap's field is
     * read: its code (9) is the code that the hardware key gives.
     */
    public void parseField(int key, byte[] buffer, int length) {
        parse(null, key, buffer, length);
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
            // drawKeyLabel draws at the rect's centre, so the label is centred (as drawKeyDetail sets it)
            paint.setTextAlign(Paint.Align.CENTER);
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
