/*
 * Collects ChangeListener items in the order they are added and answers whether any enabled one
 * has a given type.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ItemTypeRegistry {
    public final List<ChangeListener> items;

    public ItemTypeRegistry() {
        AppMethodBeat.i(144277);
        this.items = new ArrayList<>();
        AppMethodBeat.o(144277);
    }

    public Boolean hasEnabledType(int i) {
        AppMethodBeat.i(144278);
        // Scans in order and stops at the first enabled item whose type equals i. An empty list,
        // or a list with only disabled items of that type, yields false, never null.
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            ChangeListener changeListener = this.items.get(i2);
            if (changeListener.isEnabled() && i == changeListener.getType()) {
                Boolean bool = true;
                AppMethodBeat.o(144278);
                return bool;
            }
        }
        Boolean bool2 = false;
        AppMethodBeat.o(144278);
        return bool2;
    }

    public void addItem(ChangeListener changeListener) {
        AppMethodBeat.i(144279);
        this.items.add(changeListener);
        AppMethodBeat.o(144279);
    }
}
