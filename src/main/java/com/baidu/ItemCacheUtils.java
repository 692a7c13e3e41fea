/*
 * Static helpers that read, save, enable and uninstall cells through ImeGlobal's cache manager.
 * The null and empty guards return before the manager is touched, and each method's paired
 * AppMethodBeat i and o calls use the same number on every exit path.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public final class ItemCacheUtils {
    public static CellInfo[] getItems(boolean isDefaultRoot) {
        CellInfo[] items;
        AppMethodBeat.i(142302);
        int cel = ImeGlobal.getCacheManager().getCellCount();
        // A negative count yields null rather than an empty array; a count of zero still goes to
        // getCells.
        if (cel < 0) {
            AppMethodBeat.o(142302);
            return null;
        }
        items = ImeGlobal.getCacheManager().getCells(cel);
        // Outside the default root, only non-null cells of type 0 are kept; for example, types
        // [0,1,null,0] leave two cells. In the default root the array is returned as fetched,
        // nulls included.
        if (!isDefaultRoot && items.length > 0) {
            List<CellInfo> list = new ArrayList<>();
            int i = 0;
            int subItems = items.length;
            while (i < subItems) {
                if (items[i] != null && items[i].getType() == 0) {
                    list.add(items[i]);
                }
                i++;
            }
            items = new CellInfo[list.size()];
            list.toArray(items);
        }
        AppMethodBeat.o(142302);
        return items;
    }

    public static void saveItem(CellInfo item) {
        AppMethodBeat.i(142304);
        if (item == null) {
            AppMethodBeat.o(142304);
            return;
        }
        // The enabled flag is the inverse of isHidden, and it is applied before the cell is
        // refreshed.
        ImeGlobal.getCacheManager().enableCell(item.getId(), !item.isHidden());
        ImeGlobal.getCacheManager().refreshCell(item);
        AppMethodBeat.o(142304);
    }

    public static CellInfo getItemAt(int index) {
        AppMethodBeat.i(142303);
        CellInfo item = ImeGlobal.getCacheManager().getCell(index);
        AppMethodBeat.o(142303);
        return item;
    }

    public static void removeItem(CellInfo item) {
        AppMethodBeat.i(142305);
        if (item == null) {
            AppMethodBeat.o(142305);
            return;
        }
        ImeGlobal.getCacheManager().uninstallCell(item.getId());
        AppMethodBeat.o(142305);
    }

    public static void removeItems(List<CellInfo> items) {
        AppMethodBeat.i(142306);
        if (items == null || items.size() == 0) {
            AppMethodBeat.o(142306);
            return;
        }
        ImeGlobal.getCacheManager().uninstallCells(items);
        AppMethodBeat.o(142306);
    }

    public static void setItemEnabled(int id, boolean enabled) {
        AppMethodBeat.i(142307);
        ImeGlobal.getCacheManager().enableCell(id, enabled);
        AppMethodBeat.o(142307);
    }
}
