package com.baidu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The store of the input types that the user switches between, over the languages (subtypes)
 * that the keyboard offers: which types are turned on, the type in use for each language, the
 * layout each type is shown with, and the two records (slots) that the language key toggles.
 * Until the user changes them, the types turned on are those whose input mode the settings enable
 * (pinyin and English always) and every type of another language; the slots hold the first two
 * of them. A finished change ({@link #applyChanges()}) runs the change callback that the language manager
 * gives (it rebuilds its language list).
 * The types' packs: every type ships with the app (version 0) but cangjie and zhuyin, whose
 * dictionaries are downloaded from the language list; the installed types are the active records,
 * in the order the user gives them.
 */
public class SubtypeSwitcher implements KeymapSet {
    private final SubtypeList languages;
    private final Runnable onChanged;
    private final Set<InputType> enabled = new LinkedHashSet<>();
    private final Map<InputLanguage, InputType> current = new HashMap<>();
    private final Map<InputType, LayoutItem2> layouts = new HashMap<>();
    private final InputType[] slots = new InputType[2];
    /** The installed types, in the user's order, with the version code of their pack. */
    private final Map<InputType, Integer> installed = new LinkedHashMap<>();
    /** The types whose pack is downloaded: cangjie and zhuyin. */
    private static final int[] PACK_TYPES = {34078720, 34013184};
    private volatile boolean started;
    private volatile boolean inUse;

    public SubtypeSwitcher(SubtypeList languages, Runnable onChanged) {
        this.languages = languages;
        this.onChanged = onChanged;
    }

    /** Starts the store: with no type turned on yet, the default types are, and they fill the slots. */
    public synchronized void start() {
        started = true;
        if (installed.isEmpty()) {
            for (InputType type : getInputTypes()) {
                if (!isPackType(type) || isPackInstalled(type)) {
                    installed.put(type, 0);
                }
            }
        }
        if (!enabled.isEmpty()) {
            return;
        }
        for (InputType type : getInputTypes()) {
            if (isOnByDefault(type)) {
                enabled.add(type);
                if (slots[0] == null) {
                    slots[0] = type;
                } else if (slots[1] == null) {
                    slots[1] = type;
                }
            }
        }
    }

    private static boolean isPackType(InputType type) {
        for (int id : PACK_TYPES) {
            if (type != null && type.getId() == id && SubtypeLayoutFactory.isChineseSubtype(type.getParent())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the pack type's dictionary was installed (ImeLanguageInstaller keeps it). */
    private static boolean isPackInstalled(InputType type) {
        String key = type.getId() == 34078720 ? "cangjie_installed" : "zhuyin_installed";
        return AppPrefs.prefs != null && AppPrefs.prefs.getBoolean(key, false);
    }

    private static boolean isOnByDefault(InputType type) {
        if (isPackType(type)) {
            return false;
        }
        if (type == null || !SubtypeLayoutFactory.isChineseSubtype(type.getParent())) {
            return type != null;
        }
        byte index = KeyboardLanguageSettings.toLanguageIndex(type.getId());
        if (index == 0 || index == 1) {
            return true;
        }
        return index > 0 && ImeGlobal.abTestConfig != null && ImeGlobal.abTestConfig.isKeyboardModeEnabled(index);
    }

    /** Stops the store; its records stay. */
    public void stop() {
        started = false;
    }

    /** Marks the store as the one the keyboard reads now. */
    public void setActive(boolean active) {
        inUse = active;
    }

    /** Every input type of the offered languages, in the languages' order. */
    public List<InputType> getInputTypes() {
        List<InputType> types = languages == null ? null : languages.getDescendants();
        return types == null ? Collections.<InputType>emptyList() : types;
    }

    /** Whether the type belongs to an offered language and is turned on. */
    public synchronized boolean isAvailable(InputType type) {
        return type != null && enabled.contains(type) && getInputTypes().contains(type);
    }

    /** Whether the type is one of the two records that the language key switches between. */
    public synchronized boolean isPreferred(InputType type) {
        return type != null && (type.equals(slots[0]) || type.equals(slots[1]));
    }

    /** The name that the settings show for the input type of this name (the name itself when none is known). */
    public String getDisplayName(String name) {
        InputType type = findByName(name);
        String shown = type == null || type.nameSupplier == null ? null : type.nameSupplier.get();
        return shown == null || shown.isEmpty() ? name : shown;
    }

    private InputType findByName(String name) {
        for (InputType type : getInputTypes()) {
            if (type != null && type.getName() != null && type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }

    private void changed() {
        if (onChanged != null) {
            onChanged.run();
        }
    }

    /** The changes are made: the owner is told, so that the offered languages follow them. */
    @Override
    public void applyChanges() {
        changed();
    }

    /** The type in use for the language: the one chosen last, else its first type that is turned on. */
    @Override
    public synchronized InputType findRecord(InputLanguage inputLanguage) {
        if (inputLanguage == null) {
            return null;
        }
        InputType chosen = current.get(inputLanguage);
        if (chosen != null) {
            return chosen;
        }
        for (InputType type : enabled) {
            if (inputLanguage.equals(type.getParent())) {
                return type;
            }
        }
        return null;
    }

    /** The installed input types of the offered languages, in the user's order. */
    @Override
    public synchronized List<InputType> getActiveRecords() {
        List<InputType> types = getInputTypes();
        List<InputType> records = new ArrayList<>();
        for (InputType type : installed.keySet()) {
            if (types.contains(type)) {
                records.add(type);
            }
        }
        return records;
    }

    /** The layout the type is shown with: the one stored for it, else its first layout. */
    @Override
    public synchronized LayoutItem2 getRecordInfo(InputType inputType) {
        if (inputType == null) {
            return null;
        }
        LayoutItem2 info = layouts.get(inputType);
        if (info == null && !inputType.getLayouts().isEmpty()) {
            info = inputType.getLayouts().get(0);
        }
        return info;
    }

    /** The record of slot 0 or 1, or null. */
    @Override
    public synchronized InputType getRecord(int index) {
        return index >= 0 && index < slots.length ? slots[index] : null;
    }

    /** Whether the type is turned on. */
    @Override
    public synchronized boolean isEnabled(InputType inputType) {
        return inputType != null && enabled.contains(inputType);
    }

    /** Makes the type the one in use for its language. */
    @Override
    public synchronized void setCurrent(InputType inputType) {
        if (inputType != null && inputType.getParent() != null) {
            current.put(inputType.getParent(), inputType);
        }
    }

    /** Types of languages no longer offered are turned off. */
    @Override
    public synchronized void purge() {
        enabled.retainAll(getInputTypes());
    }

    /** Turns the type on; whether it was off. */
    @Override
    public synchronized boolean enable(InputType inputType) {
        return inputType != null && enabled.add(inputType);
    }

    /** Puts the input type of this name into slot 0 or 1. */
    @Override
    public synchronized void setSlot(int index, String name) {
        if (index >= 0 && index < slots.length) {
            slots[index] = findByName(name);
        }
    }

    /** Stores the layout that the type is shown with (null: its first one). */
    @Override
    public synchronized void updateInfo(InputType inputType, LayoutItem2 data) {
        if (inputType == null) {
            return;
        }
        if (data == null) {
            layouts.remove(inputType);
        } else {
            layouts.put(inputType, data);
        }
    }

    /** Runs the change callback, as a finished change does. */
    @Override
    public void refresh() {
        changed();
    }

    @Override
    public synchronized List<InputType> getDownloadable() {
        List<InputType> history = new ArrayList<>();
        for (InputType type : getInputTypes()) {
            if (!installed.containsKey(type)) {
                history.add(type);
            }
        }
        return history;
    }

    @Override
    public synchronized List<InputType> getPending() {
        return new ArrayList<>(getInputTypes());
    }

    @Override
    public synchronized boolean isDownloaded(InputType inputType) {
        Integer version = installed.get(inputType);
        return version != null && version > 0;
    }

    @Override
    public synchronized boolean isInstalled(InputType inputType) {
        return inputType != null && installed.containsKey(inputType);
    }

    @Override
    public synchronized boolean insertRecord(InputType inputType, int versionCode, String fileSize, String versionName) {
        if (inputType == null) {
            return false;
        }
        Integer old = installed.put(inputType, Math.max(versionCode, 1));
        enabled.add(inputType);
        return old == null || old != Math.max(versionCode, 1);
    }

    @Override
    public synchronized boolean insertRecordDetailed(InputType inputType, String layoutName, int versionCode, String fileSize, String versionName) {
        boolean inserted = insertRecord(inputType, versionCode, fileSize, versionName);
        if (inputType != null && layoutName != null) {
            for (LayoutItem2 layout : inputType.getLayouts()) {
                if (layoutName.equals(layout.getName())) {
                    layouts.put(inputType, layout);
                }
            }
        }
        return inserted;
    }

    @Override
    public synchronized boolean uninstall(InputType inputType) {
        if (inputType == null || installed.remove(inputType) == null) {
            return false;
        }
        enabled.remove(inputType);
        current.values().remove(inputType);
        layouts.remove(inputType);
        return true;
    }

    @Override
    public synchronized int getInstalledVersion(InputType inputType) {
        Integer version = installed.get(inputType);
        return version == null ? -1 : version;
    }

    @Override
    public synchronized void replaceAll(List<InputType> inputTypes) {
        if (inputTypes == null) {
            return;
        }
        Map<InputType, Integer> ordered = new LinkedHashMap<>();
        for (InputType type : inputTypes) {
            Integer version = installed.get(type);
            if (version != null) {
                ordered.put(type, version);
            }
        }
        // Installed types that the list does not name keep their place after it, turned off.
        for (Map.Entry<InputType, Integer> entry : installed.entrySet()) {
            if (!ordered.containsKey(entry.getKey())) {
                ordered.put(entry.getKey(), entry.getValue());
            }
        }
        installed.clear();
        installed.putAll(ordered);
        enabled.clear();
        for (InputType type : inputTypes) {
            if (installed.containsKey(type)) {
                enabled.add(type);
            }
        }
    }
}
