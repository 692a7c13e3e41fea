package com.baidu;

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
}
