package com.baidu;

import android.graphics.Rect;
import android.util.SparseArray;

import java.util.List;

/**
 * The panel section of a keymap: the panel's bounds, how many main and extra keys it has, its
 * background style and whether a skin may customise it.
 */
public class PanelSection extends IniSection {
    public final Rect bounds = new Rect();
    public short keyCount;
    public short extraKeyCount;
    public boolean customizable;
    /** The background style reference, or null. */
    public StyleIndex background;
    /**
     * The panel's keymap type (SoftKeyboardView reads it as a byte). Parse doesn't read it yet:
     * the ini key that holds it isn't given by the code; 0 until set.
     */
    public byte keymapType;
    /**
     * The panel's style; 0 is the default keymap (SoftKeyboardView sets useDefaultKeymap from
     * it). Parse doesn't read it yet: the ini key isn't given by the code; 0 until set.
     */
    public int style;

    /**
     * Reads a key of the section; style references are resolved against the source. As for the
     * other sections of a keymap (CandidateRegion, ResourceEntry2), 16 holds the bounds (left,
     * top, width, height) and 96 the background style. Every value is also kept by key.
     */
    public void parse(BoardSource source, int key, byte[] buffer, int length) {
        parse(key, buffer, length);
        if (key == 16) {
            int[] is = BaseMessage.parseInts(buffer, length, 4);
            bounds.set(is[0], is[1], is[0] + is[2], is[1] + is[3]);
        } else if (key == 96 && source != null) {
            background = new StyleIndex(source, BaseMessage.parseInt(buffer, length));
        }
    }

    /** The panel's animated items, one per event trigger (icon slot), made on first use. */
    private final SparseArray<DrawableItem> slotViews = new SparseArray<>();

    /**
     * The item that the panel's background style lays out for the event of the slot (the slots
     * are numbered as the prebuilt event triggers, 0 to 5), laid into the panel's bounds; null when
     * the style has none. The item is made once and kept until the panel is released.
     */
    public DrawableItem getViewFor(IconSlot slot) {
        if (slot == null || background == null || slot.id < 0 || slot.id > 5) {
            return null;
        }
        DrawableItem view = slotViews.get(slot.id);
        if (view == null) {
            List<LayoutSpec> specs = background.findItems(EventTrigger.getPrebuilt(slot.id));
            LayoutSpec spec = specs == null || specs.isEmpty() ? null : specs.get(0);
            view = spec == null ? null : spec.layoutFor(new Rect(bounds));
            if (view != null) {
                slotViews.put(slot.id, view);
            }
        }
        return view;
    }

    /** The panel's item for the slot: see {@link #getViewFor}. */
    public DrawableItem getIconFor(IconSlot slot) {
        return getViewFor(slot);
    }

    /**
     * The panel's back animation: its item for slot 1, else for slot 4 (the order in which
     * BackAnimChooser and KeyboardPanel.findSlotIconView look for a back animation).
     */
    public DrawableItem getIconView() {
        DrawableItem view = getViewFor(IconSlot.of((byte) 1));
        return view != null ? view : getViewFor(IconSlot.of((byte) 4));
    }

    /** Drops the background style and the items made from it. */
    public void releaseResources() {
        background = null;
        slotViews.clear();
    }

    @Override
    public void clear() {
        super.clear();
        bounds.setEmpty();
        keyCount = 0;
        extraKeyCount = 0;
        background = null;
        slotViews.clear();
        keymapType = 0;
        style = 0;
    }
}
