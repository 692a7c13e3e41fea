package com.baidu;

import java.util.Collections;
import java.util.HashMap;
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
 * of them. A finished change ({@link #clear()}) runs the change callback that the language manager
 * gives (it rebuilds its language list).
 */
public class SubtypeSwitcher implements KeymapSet {
    private final SubtypeList languages;
    private final Runnable onChanged;
    private final Set<InputType> enabled = new LinkedHashSet<>();
    private final Map<InputLanguage, InputType> current = new HashMap<>();
    private final Map<InputType, LayoutItem2> layouts = new HashMap<>();
    private final InputType[] slots = new InputType[2];
    private volatile boolean started;
    private volatile boolean inUse;

    public SubtypeSwitcher(SubtypeList languages, Runnable onChanged) {
        this.languages = languages;
        this.onChanged = onChanged;
    }

    /** Starts the store: with no type turned on yet, the default types are, and they fill the slots. */
    public synchronized void start() {
        started = true;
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

    private static boolean isOnByDefault(InputType type) {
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
    public void clear() {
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

    /** Every input type of the offered languages, in their order. */
    @Override
    public synchronized List<InputType> getActiveRecords() {
        return getInputTypes();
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
    public synchronized boolean isInHistory(InputType inputType) {
        return inputType != null && enabled.contains(inputType);
    }

    /** Makes the type the one in use for its language. */
    @Override
    public synchronized void markDeleted(InputType inputType) {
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
    public synchronized boolean removeRecord(InputType inputType) {
        return inputType != null && enabled.add(inputType);
    }

    /** Puts the input type of this name into slot 0 or 1. */
    @Override
    public synchronized void setLabel(int index, String name) {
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
}
