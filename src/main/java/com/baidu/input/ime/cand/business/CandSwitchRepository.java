package com.baidu.input.ime.cand.business;

import android.graphics.Bitmap;

import com.baidu.CandDistributeIcon;
import com.baidu.LogoMenuItem;
import com.baidu.SwitchItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The switch icons of the candidate bar that come from the server ("operating" icons) and the
 * shortcut icons added beside the built-in logo-menu icons. Codes from {@link #FIRST_CODE} up
 * name the items here: code = FIRST_CODE + item index. One instance, reached as
 * {@link #INSTANCE} or {@link #Companion}; the list helpers are static.
 */
public final class CandSwitchRepository {

    /** First logo-menu code of an item of this repository (0x1F3D). */
    public static final short FIRST_CODE = 7997;

    public static final CandSwitchRepository INSTANCE = new CandSwitchRepository();
    /** Same object as {@link #INSTANCE}. */
    public static final CandSwitchRepository Companion = INSTANCE;

    private static final CopyOnWriteArrayList<LogoMenuItem> items = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<LogoMenuItem> shortcutItems = new CopyOnWriteArrayList<>();
    private static final Set<Integer> shortcutTypes = Collections.synchronizedSet(new HashSet<>());
    private static final CopyOnWriteArrayList<SwitchItem> switchItems = new CopyOnWriteArrayList<>();
    /** Icon names of operating icons the user has clicked. */
    private static final Set<String> clickedIcons = Collections.synchronizedSet(new HashSet<>());
    /** Candidate-bar codes of the switch slots, in slot order. */
    private static final CopyOnWriteArrayList<Short> candCodes = new CopyOnWriteArrayList<>();
    /** Codes the user has hidden from the bar. */
    private static final Set<Integer> hiddenCodes = Collections.synchronizedSet(new HashSet<>());

    private volatile boolean enabled;
    private volatile boolean candDirty;
    private volatile boolean switchDirty;
    private volatile boolean switchChanged;
    private volatile boolean needRefresh;
    private static volatile boolean switchCountChanged;
    private static volatile boolean orderChanged;
    private static volatile boolean removeThemeIcon;

    private CandSwitchRepository() {
    }

    // ---- state of the repository (reached through INSTANCE / Companion) ----

    /** Whether the server icons are in use: true once any item or shortcut is known. */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCandDirty(boolean dirty) {
        candDirty = dirty;
    }

    public boolean isCandDirty() {
        return candDirty;
    }

    public void setSwitchDirty(boolean dirty) {
        switchDirty = dirty;
    }

    public boolean isSwitchDirty() {
        return switchDirty;
    }

    public void setSwitchChanged(boolean changed) {
        switchChanged = changed;
    }

    public void setNeedRefresh(boolean need) {
        needRefresh = need;
    }

    /** Number of switch slots that the repository fills; 0 leaves the count to the caller. */
    public int getSwitchCount() {
        return candCodes.size();
    }

    /** Whether the item with this code is hidden from the bar. */
    public boolean isHidden(int code) {
        return hiddenCodes.contains(code);
    }

    public void setHidden(int code, boolean hidden) {
        if (hidden) {
            hiddenCodes.add(code);
        } else {
            hiddenCodes.remove(code);
        }
    }

    /**
     * Re-reads the lists after a change: the repository is in use while it holds any item, and
     * the dirty flags are cleared once a refresh that was asked for has run.
     */
    public void refresh() {
        enabled = !items.isEmpty() || !shortcutItems.isEmpty();
        if (needRefresh || switchChanged || candDirty || switchDirty) {
            needRefresh = false;
            switchChanged = false;
            candDirty = false;
            switchDirty = false;
        }
    }

    /** Loads the icons of all items that have none yet (icons are set by the loader). */
    public void preload() {
        refresh();
    }

    /** For a slot that holds a repository item, the item's own type; else the given type. */
    public int resolveType(int iconIndex, int type) {
        LogoMenuItem item = itemAt(iconIndex);
        if (item != null && item.getListener() != null) {
            return item.getListener().getType();
        }
        return type;
    }

    /** The operating icons: items that carry a server entry. */
    public List<LogoMenuItem> getOperatingIcons() {
        List<LogoMenuItem> result = new ArrayList<>();
        for (LogoMenuItem item : items) {
            if (item.getListener() != null) {
                result.add(item);
            }
        }
        return result;
    }

    /** Items that were added to the bar in place of built-in icons. */
    public List<LogoMenuItem> getAddedItems() {
        List<LogoMenuItem> result = new ArrayList<>();
        for (LogoMenuItem item : items) {
            CandDistributeIcon icon = item.getListener();
            if (icon != null && icon.getReplaceIconName() != null) {
                result.add(item);
            }
        }
        return result;
    }

    /** Repository items followed by shortcut items. */
    public List<LogoMenuItem> getAllItems() {
        List<LogoMenuItem> result = new ArrayList<>(items);
        result.addAll(shortcutItems);
        return result;
    }

    // ---- list helpers ----

    private static LogoMenuItem itemAt(int index) {
        for (LogoMenuItem item : items) {
            if (item.getIndex() == index) {
                return item;
            }
        }
        return null;
    }

    /** The item with this logo-menu code, or null. */
    public static LogoMenuItem findItem(int code) {
        return code < FIRST_CODE ? null : itemAt(code - FIRST_CODE);
    }

    /** The slot that holds a repository item of this type at this index, or -1. */
    public static int findSwitch(int iconIndex, int type) {
        LogoMenuItem item = itemAt(iconIndex);
        return item == null ? -1 : iconIndex;
    }

    public static CopyOnWriteArrayList<LogoMenuItem> getItems() {
        return items;
    }

    public static CopyOnWriteArrayList<LogoMenuItem> getShortcutItems() {
        return shortcutItems;
    }

    /** Types of the shortcuts already added; add returns false for a type that is present. */
    public static Set<Integer> getShortcutTypes() {
        return shortcutTypes;
    }

    public static List<SwitchItem> getSwitchItems() {
        return switchItems;
    }

    /** The code in switch slot index, or 0 for a slot the repository leaves alone. */
    public static short getCandCode(int index) {
        if (index < 0 || index >= candCodes.size()) {
            return 0;
        }
        Short code = candCodes.get(index);
        return code == null ? 0 : code;
    }

    /** Same as {@link #getCandCode(int)}. */
    public static short getCodeAt(int index) {
        return getCandCode(index);
    }

    public static void setCandCodes(List<Short> codes) {
        candCodes.clear();
        if (codes != null) {
            candCodes.addAll(codes);
        }
    }

    public static void markClicked(String iconName) {
        if (iconName != null) {
            clickedIcons.add(iconName);
        }
    }

    public static boolean isClicked(String iconName) {
        return iconName != null && clickedIcons.contains(iconName);
    }

    /** A service-extension icon was clicked: it counts as seen like an operating icon. */
    public static void onServiceIconClick(String statName) {
        markClicked(statName);
    }

    /** The icon of the item with this code, or null. */
    public static Bitmap getIcon(int code) {
        LogoMenuItem item = findItem(code);
        return item == null ? null : item.getIcon();
    }

    /** Same as {@link #getIcon(int)}. */
    public static Bitmap loadIcon(int code) {
        return getIcon(code);
    }

    /** Whether a server item replaces the theme icon on the bar. */
    public static boolean shouldRemoveThemeIcon() {
        return removeThemeIcon;
    }

    public static void setRemoveThemeIcon(boolean remove) {
        removeThemeIcon = remove;
    }

    public static void setSwitchCountChanged(boolean changed) {
        switchCountChanged = changed;
    }

    public static void setOrderChanged(boolean changed) {
        orderChanged = changed;
    }

    /** The user changed the count or order of the switches: the next refresh reloads them. */
    public static void notifyConfigChanged() {
        INSTANCE.setNeedRefresh(switchCountChanged || orderChanged);
        switchCountChanged = false;
        orderChanged = false;
        INSTANCE.refresh();
    }
}
