/*
 * Records which shortcuts have been created, in two ordered in-memory id sets and in the
 * defaultLog preference store. Three key families share that store: one per icon type holding a
 * type_name_version string, and two per type id holding Gson JSON of a ShortcutBean, one for
 * widget shortcuts and one as a cache. Readers treat a missing or blank value as absent and return
 * null or -1, so writing an empty string, as removeShortcut does, erases an entry. Which family
 * removeShortcut and findShortcutId use depends on the strategy ShortcutFactory returns.
 */
package com.baidu;

import com.google.gson.Gson;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shortcut.ShortcutFactory;
import com.baidu.input.shortcut.model.ActionType;
import com.baidu.input.shortcut.model.ShortcutType;

import java.util.LinkedHashSet;
import java.util.Set;


public final class ShortcutCache {
    public static final ShortcutCache INSTANCE;
    /**
     * Both id sets keep insertion order and ignore an id already present; they live only in memory
     * and this class never writes them to the preference store.
     */
    public static final Set<Integer> shortcutIds;
    public static final Set<Integer> widgetShortcutIds;

    static {
        AppMethodBeat.i(95185);
        INSTANCE = new ShortcutCache();
        widgetShortcutIds = new LinkedHashSet();
        shortcutIds = new LinkedHashSet();
        AppMethodBeat.o(95185);
    }

    /**
     * Returns the live set itself, so a caller's changes show up here and in later calls.
     */
    public final Set<Integer> getWidgetShortcutIds() {
        return widgetShortcutIds;
    }

    public final void addWidgetShortcutId(int shortcutId) {
        AppMethodBeat.i(95042);
        widgetShortcutIds.add(Integer.valueOf(shortcutId));
        AppMethodBeat.o(95042);
    }

    public final void clearWidgetShortcutIds() {
        AppMethodBeat.i(95046);
        widgetShortcutIds.clear();
        AppMethodBeat.o(95046);
    }

    public final Set<Integer> getShortcutIds() {
        return shortcutIds;
    }

    /**
     * Stores only the action type's numeric id in shortcutIds.
     */
    public final void addActionTypeId(ActionType actionType) {
        AppMethodBeat.i(95053);
        Preconditions4.checkNotNullParam(actionType, "actionType");
        shortcutIds.add(Integer.valueOf(actionType.getId()));
        AppMethodBeat.o(95053);
    }

    public final void clearShortcutIds() {
        AppMethodBeat.i(95061);
        shortcutIds.clear();
        AppMethodBeat.o(95061);
    }

    /**
     * Returns the raw type_name_version string saved by saveShortcutKey for this bean's icon type,
     * or null when nothing or only whitespace is stored.
     */
    public final String getShortcutValue(ShortcutBean shortcutBean) {
        AppMethodBeat.i(95081);
        Preconditions4.checkNotNullParam(shortcutBean, "shortcutBean");
        String string = AppPrefs.defaultLog.getString(shortcutKey(shortcutBean), "");
        boolean blank = true;
        if (string != null && !StringUtils4.isBlank(string)) {
            blank = false;
        }
        if (blank) {
            AppMethodBeat.o(95081);
            return null;
        }
        AppMethodBeat.o(95081);
        return string;
    }

    public final void saveShortcutKey(ShortcutBean shortcutBean) {
        AppMethodBeat.i(95070);
        Preconditions4.checkNotNullParam(shortcutBean, "shortcutBean");
        // Overwrites any earlier value for this icon type.
        AppPrefs.defaultLog.putString(shortcutKey(shortcutBean), joinShortcutFields(shortcutBean)).apply();
        AppMethodBeat.o(95070);
    }

    /**
     * Writes under the bean's icon type, while the widget readers look up by ShortcutType type id,
     * so a saved bean is found only when those numbers match. Example: a bean with icon type 5 is
     * read back through a ShortcutType whose type id is 5.
     */
    public final void saveWidgetShortcut(ShortcutBean shortcutBean) {
        AppMethodBeat.i(95089);
        Preconditions4.checkNotNullParam(shortcutBean, "shortcutBean");
        String json = new Gson().toJson(shortcutBean);
        AppPrefs.defaultLog.putString(widgetShortcutKey(shortcutBean.getIconType()), json).apply();
        AppMethodBeat.o(95089);
    }

    /**
     * Returns the stored widget JSON without parsing it, or null when it is absent or blank.
     */
    public final String getWidgetShortcutValue(ShortcutType shortcutType) {
        AppMethodBeat.i(95095);
        Preconditions4.checkNotNullParam(shortcutType, "shortcutType");
        String string = AppPrefs.defaultLog.getString(widgetShortcutKey(shortcutType.getTypeId()), "");
        boolean blank = true;
        if (string != null && !StringUtils4.isBlank(string)) {
            blank = false;
        }
        if (blank) {
            AppMethodBeat.o(95095);
            return null;
        }
        AppMethodBeat.o(95095);
        return string;
    }

    /**
     * Same icon-type-versus-type-id pairing as the widget methods, but under the separate cache
     * family, which removeShortcut never clears.
     */
    public final void saveShortcutBean(ShortcutBean shortcutBean) {
        AppMethodBeat.i(95110);
        Preconditions4.checkNotNullParam(shortcutBean, "shortcutBean");
        AppPrefs.defaultLog.putString(cacheShortcutKey(shortcutBean.getIconType()), new Gson().toJson(shortcutBean)).apply();
        AppMethodBeat.o(95110);
    }

    /**
     * Returns null in three cases: nothing or only whitespace stored, a parsed bean that reports
     * itself invalid, or any exception while parsing or checking, which is printed and swallowed.
     */
    public final ShortcutBean getShortcutBean(ShortcutType shortcutType) {
        ShortcutBean shortcutBean;
        AppMethodBeat.i(95118);
        Preconditions4.checkNotNullParam(shortcutType, "shortcutType");
        String string = AppPrefs.defaultLog.getString(cacheShortcutKey(shortcutType.getTypeId()), "");
        boolean blank = true;
        if (string != null && !StringUtils4.isBlank(string)) {
            blank = false;
        }
        if (blank) {
            AppMethodBeat.o(95118);
            return null;
        }
        try {
            Object parsed = new Gson().fromJson(string, ShortcutBean.class);
            Preconditions4.checkNotNullValue(parsed, "Gson().fromJson(value, ShortcutBean::class.java)");
            ShortcutBean shortcutBean2 = (ShortcutBean) parsed;
            if (shortcutBean2.isInvalid()) {
                AppMethodBeat.o(95118);
                return null;
            }
            shortcutBean = shortcutBean2;
            AppMethodBeat.o(95118);
            return shortcutBean;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(95118);
            return null;
        }
    }

    /**
     * Same steps as getShortcutBean, but reads the widget family that saveWidgetShortcut writes.
     */
    public final ShortcutBean getWidgetShortcutBean(ShortcutType shortcutType) {
        ShortcutBean shortcutBean;
        AppMethodBeat.i(95105);
        Preconditions4.checkNotNullParam(shortcutType, "shortcutType");
        String string = AppPrefs.defaultLog.getString(widgetShortcutKey(shortcutType.getTypeId()), "");
        boolean blank = true;
        if (string != null && !StringUtils4.isBlank(string)) {
            blank = false;
        }
        if (blank) {
            AppMethodBeat.o(95105);
            return null;
        }
        try {
            Object parsed = new Gson().fromJson(string, ShortcutBean.class);
            Preconditions4.checkNotNullValue(parsed, "Gson().fromJson(value, ShortcutBean::class.java)");
            ShortcutBean shortcutBean2 = (ShortcutBean) parsed;
            if (shortcutBean2.isInvalid()) {
                AppMethodBeat.o(95105);
                return null;
            }
            shortcutBean = shortcutBean2;
            AppMethodBeat.o(95105);
            return shortcutBean;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(95105);
            return null;
        }
    }

    /**
     * Writes an empty string rather than removing the key; readers treat blank as absent. With the
     * direct strategy the type_name_version entry is cleared, otherwise the widget JSON for the
     * bean's ShortcutType; the cache entry is left in place either way.
     */
    public final void removeShortcut(ShortcutBean shortcutBean) {
        AppMethodBeat.i(95136);
        Preconditions4.checkNotNullParam(shortcutBean, "shortcutBean");
        if (ShortcutFactory.INSTANCE.createStrategy() instanceof DirectShortcutStrategy) {
            AppPrefs.defaultLog.putString(shortcutKey(shortcutBean), "").apply();
        } else {
            AppPrefs.defaultLog.putString(widgetShortcutKey(shortcutBean.getShortcutType().getTypeId()), "").apply();
        }
        AppMethodBeat.o(95136);
    }

    /**
     * Returns -1 when nothing is found. The direct strategy takes the trailing number of the
     * joined string; the other path uses the icon version of the saved widget bean, so an invalid
     * or unparseable bean also gives -1.
     */
    public final int findShortcutId(ShortcutBean shortcutBean) {
        int shortcutId;
        AppMethodBeat.i(95126);
        Preconditions4.checkNotNullParam(shortcutBean, "shortcutBean");
        if (ShortcutFactory.INSTANCE.createStrategy() instanceof DirectShortcutStrategy) {
            shortcutId = readShortcutId(shortcutBean);
        } else {
            ShortcutBean shortcutBean2 = getWidgetShortcutBean(shortcutBean.getShortcutType());
            shortcutId = shortcutBean2 != null ? shortcutBean2.getIconVersion() : -1;
        }
        AppMethodBeat.o(95126);
        return shortcutId;
    }

    /**
     * Example: icon type 3, name "a_b" and version 7 are stored as "3_a_b_7"; the last underscore
     * sits before 7, so 7 is returned. A suffix that is not an integer makes parseInt throw
     * NumberFormatException.
     */
    public final int readShortcutId(ShortcutBean shortcutBean) {
        AppMethodBeat.i(95149);
        String string = AppPrefs.defaultLog.getString(shortcutKey(shortcutBean), "");
        boolean blank = string == null || StringUtils4.isBlank(string);
        if (blank) {
            AppMethodBeat.o(95149);
            return -1;
        }
        // The stored value has the form "typeId_label_shortcutId"; the label may hold "_" too
        int parseInt = Integer.parseInt(string.substring(string.lastIndexOf('_') + 1));
        AppMethodBeat.o(95149);
        return parseInt;
    }

    /**
     * Builds the value readShortcutId parses; the icon version has to come last because the parser
     * reads everything after the final underscore.
     */
    public final String joinShortcutFields(ShortcutBean shortcutBean) {
        AppMethodBeat.i(95165);
        String str = shortcutBean.getIconType() + "_" + shortcutBean.getIconName() + "_" + shortcutBean.getIconVersion();
        AppMethodBeat.o(95165);
        return str;
    }

    /**
     * Appends the decimal id to a fixed prefix; the three key builders use prefixes that differ,
     * so the families cannot overwrite one another.
     */
    public final String widgetShortcutKey(int typeId) {
        AppMethodBeat.i(95171);
        String key = Preconditions4.concat("mmkv_key_has_created_widget_shortcut_", Integer.valueOf(typeId));
        AppMethodBeat.o(95171);
        return key;
    }

    /**
     * Keyed by icon type alone, so beans sharing an icon type share one entry.
     */
    public final String shortcutKey(ShortcutBean shortcutBean) {
        AppMethodBeat.i(95155);
        String key = Preconditions4.concat("mmkv_key_has_created_shortcut_", Integer.valueOf(shortcutBean.getIconType()));
        AppMethodBeat.o(95155);
        return key;
    }

    public final String cacheShortcutKey(int typeId) {
        AppMethodBeat.i(95177);
        String key = Preconditions4.concat("mmkv_key_cache_shortcut_", Integer.valueOf(typeId));
        AppMethodBeat.o(95177);
        return key;
    }
}
