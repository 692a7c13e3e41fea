package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Pairs a pack with its list position and a selection flag. Only the flag can change.
 */
public final class PackItem {
    public boolean selected;
    public final EmoticonPack2<?> pack;
    public final int index;

    public PackItem(boolean selected, EmoticonPack2<?> packInfo, int index) {
        // Checked before anything else, so a null pack fails before the item is built.
        Preconditions4.checkParameterNotNull(packInfo, "pack");
        AppMethodBeat.i(4208);
        this.selected = selected;
        this.pack = packInfo;
        this.index = index;
        AppMethodBeat.o(4208);
    }

    public final int getIndex() {
        return this.index;
    }

    public final EmoticonPack2<?> getPack() {
        return this.pack;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
