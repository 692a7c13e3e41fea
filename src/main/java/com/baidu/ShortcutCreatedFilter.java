/*
 * Filter that passes a shortcut dialog when its shortcut type is known and the shortcut is either
 * missing from the home screen or has a newer icon version than the cached one. When the shortcut
 * is missing, its cache entry is also removed and logged.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shortcut.model.ShortcutType;
import com.baidu.input.shortcut.util.ShortcutUtils;

public final class ShortcutCreatedFilter extends ShortcutFilterBase {

    @Override
    public boolean test(Object obj) {
        AppMethodBeat.i(97506);
        boolean created = isShortcutCreated((ShortcutDialogInfo) obj);
        AppMethodBeat.o(97506);
        return created;
    }

    public boolean isShortcutCreated(ShortcutDialogInfo shortcutDialogInfo) {
        boolean z = false;
        AppMethodBeat.i(97499);
        Preconditions4.checkParameterNotNull(shortcutDialogInfo, "data");
        ShortcutType[] values = ShortcutType.values();
        int length = values.length;
        int i = 0;
        ShortcutType type;
        // Linear search for the ShortcutType whose id matches. No match leaves type null, and the
        // method returns false.
        while (true) {
            if (i >= length) {
                type = null;
                break;
            }
            ShortcutType shortcutType = values[i];
            if (shortcutType.getTypeId() == shortcutDialogInfo.getShortcutType()) {
                type = shortcutType;
                break;
            }
            i++;
        }
        if (type != null) {
            ShortcutBean shortcutInfo = shortcutDialogInfo.toShortcutInfo();
            // Read before any removal, and compared below as the cached icon version.
            int findShortcutId = ShortcutCache.INSTANCE.findShortcutId(shortcutInfo);
            if (!ShortcutUtils.INSTANCE.isShortcutExist(type)) {
                ShortcutCache.INSTANCE.removeShortcut(shortcutInfo);
                Logger5.log(getTag(), "桌面已移除快捷方式，清空mmkv，快捷方式名称 = " + shortcutInfo.getIconName() + "，类型 = " + shortcutInfo.getIconType());
            }
            // && binds tighter than ||. For example, with the shortcut present, icon version 3
            // against a cached 2 gives true and against a cached 3 gives false; an absent shortcut
            // always gives true.
            if (ShortcutUtils.INSTANCE.isShortcutExist(type) && shortcutInfo.getIconVersion() > findShortcutId || !ShortcutUtils.INSTANCE.isShortcutExist(type)) {
                z = true;
            }
        }
        AppMethodBeat.o(97499);
        return z;
    }

    @Override
    public String getTag() {
        return "CreatedFilter";
    }
}
