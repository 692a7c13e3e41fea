package com.baidu;

import com.baidu.iptcore.IptCoreInterface;
import com.baidu.iptcore.info.IptCoreShowInfo;

/**
 * The composing text as the input bar and the input handlers read and edit it
 * ({@link SettingsProvider3}): the text being composed (read from the core by {@link #refresh()}),
 * the cursor and selection in it, the pinyin still being typed, the spell spans, and the
 * provider's own state (shown, active, level, type, mode). Members whose meaning the code does not
 * give keep the value last set, or the plain default (0, false, null, no items).
 */
public class ComposingTextProvider implements SettingsProvider3 {
    private static final SettingsItem[] NO_ITEMS = new SettingsItem[0];
    private static final SpellSpan[] NO_SPANS = new SpellSpan[0];

    /** The text being composed. */
    public final StringBuilder composing = new StringBuilder();
    /** The cursor in the composing text. */
    public int cursor;
    public int selectionLength;
    public int pinyinStart;
    public int pinyinLength;
    public int focus;
    public SpellSpan[] spans = NO_SPANS;
    public SettingsItem[] items = NO_ITEMS;
    public boolean showing;
    public boolean enabled = true;
    public boolean active;
    public boolean hidden;
    public boolean visible;
    public boolean dirty;
    public boolean closed;
    public boolean locked;
    public boolean expanded;
    public boolean floatMode;
    public boolean suspended;
    public boolean compact;
    public int level;
    public byte type;
    public byte mode;
    public int inputType;
    public String title;
    public String label;

    @Override
    public void show() {
        showing = true;
        closed = false;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    /** Ready once the provider is open. */
    @Override
    public boolean isReady() {
        return !closed;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public boolean isVisible() {
        return visible && !hidden;
    }

    @Override
    public void reset() {
        clearEdit();
        spans = NO_SPANS;
        items = NO_ITEMS;
        focus = 0;
        dirty = false;
    }

    /** The edits are taken: nothing is left to apply. */
    @Override
    public void apply() {
        dirty = false;
    }

    @Override
    public boolean isDirty() {
        return dirty;
    }

    @Override
    public void dismiss() {
        showing = false;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void close() {
        showing = false;
        closed = true;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getSize() {
        return composing.length();
    }

    @Override
    public int getExtent() {
        return composing.length();
    }

    @Override
    public SettingsItem[] getItems() {
        return items;
    }

    @Override
    public byte getType() {
        return type;
    }

    @Override
    public void setType(byte index) {
        type = index;
    }

    @Override
    public int getBase() {
        return 0;
    }

    /** Where the item at the index starts in the composing text (items follow each other). */
    @Override
    public int getOffset(int index) {
        return Math.max(0, Math.min(index, composing.length()));
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getText() {
        return composing.toString();
    }

    @Deprecated
    @Override
    public String getLegacyText() {
        return getText();
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Deprecated
    @Override
    public String getLegacyLabel() {
        return getLabel();
    }

    /** No keyed values are kept: the default. */
    @Override
    public int findValue(String key, int def) {
        return def;
    }

    @Override
    public boolean accepts(int type) {
        return enabled;
    }

    @Override
    public int getWeight() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public String getCode() {
        return composing.toString();
    }

    @Override
    public boolean supports(int flag) {
        return false;
    }

    @Override
    public boolean hasFlag(int flag) {
        return false;
    }

    @Override
    public boolean isAllowed(int value) {
        return enabled;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public String describe(boolean detail) {
        return detail ? composing + " [cursor " + cursor + ", selection " + selectionLength + "]" : composing.toString();
    }

    @Override
    public int getFocus() {
        return focus;
    }

    @Override
    public int getPinyinStart() {
        return pinyinStart;
    }

    @Override
    public int getPinyinLength() {
        return pinyinLength;
    }

    @Override
    public SpellSpan[] getSpans() {
        return spans;
    }

    /** The composing text is shown as it is: a position maps to the same index. */
    @Override
    public int mapIndex(int position) {
        return Math.max(0, Math.min(position, composing.length()));
    }

    @Override
    public void clearEdit() {
        composing.setLength(0);
        cursor = 0;
        selectionLength = 0;
        pinyinStart = 0;
        pinyinLength = 0;
    }

    @Override
    public void insert(String segment, int codePoint) {
        if (segment == null) {
            return;
        }
        int at = Math.max(0, Math.min(cursor, composing.length()));
        composing.insert(at, segment);
        cursor = at + segment.length();
        dirty = true;
    }

    /** The first place of the code point in the composing text, or -1. */
    @Override
    public int getPosition(int codePoint) {
        return composing.indexOf(new String(Character.toChars(codePoint)));
    }

    @Override
    public void setPosition(int position) {
        cursor = Math.max(0, Math.min(position, composing.length()));
    }

    @Override
    public int getComposingLength() {
        return composing.length();
    }

    @Override
    public int getSelectionLength() {
        return selectionLength;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public byte getMode() {
        return mode;
    }

    @Override
    public String getComposingText() {
        return composing.length() == 0 ? null : composing.toString();
    }

    @Override
    public String getCurrentText() {
        return getComposingText();
    }

    @Override
    public int getCursorOffset() {
        return cursor;
    }

    @Override
    public int getCursorPos() {
        return cursor;
    }

    @Override
    public int getInputType() {
        return inputType;
    }

    @Override
    public boolean isCandidateExpanded() {
        return expanded;
    }

    @Override
    public boolean isFloatMode() {
        return floatMode;
    }

    @Override
    public boolean isSuspended() {
        return suspended;
    }

    /** Reads the composing text and its cursor from the core. */
    @Override
    public void refresh() {
        IptCoreShowInfo showInfo = new IptCoreShowInfo();
        if (IptCoreInterface.get().getInputShow(showInfo, null, null) < 0) {
            return;
        }
        composing.setLength(0);
        if (showInfo.uni() != null) {
            composing.append(showInfo.uni());
        }
        cursor = showInfo.cursorIdx() >= 0 ? Math.min(showInfo.cursorIdx(), composing.length()) : composing.length();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public boolean isCompact() {
        return compact;
    }

    @Override
    public int getCursorIndex() {
        return cursor;
    }

    @Override
    public boolean isFirstPosition(int position) {
        return position <= 0;
    }

    @Override
    public boolean isLastPosition(int position) {
        return position >= composing.length();
    }
}
