package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * Codes of the candidate bar's menu icons in their saved order, and whether the shown list has
 * moved away from them (an icon added or removed at some position) so that they are saved again.
 */
public class IconCodeStore {
    private final List<Short> codes = new ArrayList<>();
    private boolean changed;
    private int lastChangedIndex = -1;

    /** The saved codes; the list is live and may be edited by the caller. */
    public List<Short> getCodes() {
        return codes;
    }

    public void setCodes(List<Short> newCodes) {
        codes.clear();
        if (newCodes != null) {
            codes.addAll(newCodes);
        }
        changed = false;
        lastChangedIndex = -1;
    }

    /** Records that an icon was added (added true) or removed at index in the shown list. */
    public void markChanged(boolean added, int index) {
        changed = true;
        lastChangedIndex = index;
    }

    public boolean isChanged() {
        return changed;
    }

    public int getLastChangedIndex() {
        return lastChangedIndex;
    }
}
