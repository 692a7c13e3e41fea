package com.baidu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The store of the input types that the user switches between, over the languages (subtypes)
 * that the keyboard offers. Records 0 and 1 are the pair that the language key toggles; the
 * active list keeps the user's order, the history keeps types that were taken out of it, and the
 * pending list types that were offered but not yet chosen. A type marked deleted leaves every
 * list at the next {@link #purge()}. Each change of the records runs the change callback that the
 * language manager gives (it rebuilds its language list).
 */
public class SubtypeSwitcher implements KeymapSet {
    private final SubtypeList languages;
    private final Runnable onChanged;
    private final List<InputType> active = new ArrayList<>();
    private final List<InputType> history = new ArrayList<>();
    private final List<InputType> pending = new ArrayList<>();
    private final Map<InputType, LayoutItem2> infos = new HashMap<>();
    private final Set<InputType> deleted = new HashSet<>();
    private volatile boolean started;
    private volatile boolean inUse;
    private int labelPriority;
    private String labelVersion;

    public SubtypeSwitcher(SubtypeList languages, Runnable onChanged) {
        this.languages = languages;
        this.onChanged = onChanged;
    }

    /** Starts the store: with no records yet, the first two input types that can be used make the pair. */
    public synchronized void start() {
        started = true;
        if (active.isEmpty()) {
            for (InputType type : getInputTypes()) {
                if (isAvailable(type)) {
                    active.add(type);
                    if (active.size() == 2) {
                        break;
                    }
                }
            }
        }
    }

    /** Stops the store; the records stay. */
    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** Marks the store as the one the keyboard reads now. */
    public void setActive(boolean active) {
        inUse = active;
    }

    public boolean isInUse() {
        return inUse;
    }

    /** Every input type of the offered languages, in the languages' order. */
    public List<InputType> getInputTypes() {
        List<InputType> types = languages == null ? null : languages.getDescendants();
        return types == null ? Collections.<InputType>emptyList() : types;
    }

    /** Whether the type belongs to an offered language and is not marked deleted. */
    public synchronized boolean isAvailable(InputType type) {
        return type != null && !deleted.contains(type) && getInputTypes().contains(type);
    }

    /** Whether the user keeps the type among the records that the language key switches between. */
    public synchronized boolean isPreferred(InputType type) {
        return type != null && active.contains(type);
    }

    /** The name that the settings show for the input type of this name (the name itself when none is known). */
    public String getDisplayName(String name) {
        for (InputType type : getInputTypes()) {
            if (type != null && type.getName() != null && type.getName().equals(name)) {
                String shown = type.nameSupplier == null ? null : type.nameSupplier.get();
                return shown == null || shown.isEmpty() ? name : shown;
            }
        }
        return name;
    }

    private void changed() {
        if (onChanged != null) {
            onChanged.run();
        }
    }

    @Override
    public synchronized void clear() {
        active.clear();
        history.clear();
        pending.clear();
        infos.clear();
        deleted.clear();
    }

    @Override
    public synchronized boolean exists(InputType inputType) {
        return active.contains(inputType) || history.contains(inputType) || pending.contains(inputType);
    }

    /**
     * Whether the record at the index is the type, laid out with the layout of this name (and
     * this version of it, when one is given).
     */
    @Override
    public synchronized boolean find(InputType inputType, int index, String layoutName, String version) {
        if (inputType == null || !inputType.equals(getRecord(index))) {
            return false;
        }
        return layoutMatches(inputType, layoutName, version);
    }

    /** As {@link #find}, for the record whose name is the key. */
    @Override
    public synchronized boolean findWithKey(InputType inputType, String key, int index, String layoutName, String version) {
        if (inputType == null || key == null || !key.equals(inputType.getName())) {
            return false;
        }
        return find(inputType, index, layoutName, version);
    }

    private boolean layoutMatches(InputType inputType, String layoutName, String version) {
        if (layoutName == null) {
            return true;
        }
        LayoutItem2 info = getRecordInfo(inputType);
        if (info == null || !layoutName.equals(info.getName())) {
            return false;
        }
        return version == null || labelVersion == null || version.equals(labelVersion);
    }

    /** The first record of the language, or null. */
    @Override
    public synchronized InputType findRecord(InputLanguage inputLanguage) {
        for (InputType type : active) {
            if (type != null && type.getParent() == inputLanguage) {
                return type;
            }
        }
        return null;
    }

    @Override
    public synchronized List<InputType> getActiveRecords() {
        return new ArrayList<>(active);
    }

    @Override
    public synchronized List<InputType> getHistory() {
        return new ArrayList<>(history);
    }

    @Override
    public synchronized List<InputType> getPending() {
        return new ArrayList<>(pending);
    }

    /** The layout the type is shown with: the one stored for it, else its first layout. */
    @Override
    public synchronized LayoutItem2 getRecordInfo(InputType inputType) {
        if (inputType == null) {
            return null;
        }
        LayoutItem2 info = infos.get(inputType);
        if (info == null && !inputType.getLayouts().isEmpty()) {
            info = inputType.getLayouts().get(0);
        }
        return info;
    }

    @Override
    public synchronized InputType getRecord(int index) {
        return index >= 0 && index < active.size() ? active.get(index) : null;
    }

    @Override
    public synchronized int indexOf(InputType obj) {
        return active.indexOf(obj);
    }

    @Override
    public synchronized boolean isActive(InputType inputType) {
        return active.contains(inputType);
    }

    @Override
    public synchronized boolean isInHistory(InputType inputType) {
        return history.contains(inputType);
    }

    @Override
    public synchronized boolean isPending(InputType inputType) {
        return pending.contains(inputType);
    }

    /** Takes the type out of the records (it goes to the history) and marks it to be purged. */
    @Override
    public synchronized void markDeleted(InputType inputType) {
        if (inputType == null) {
            return;
        }
        deleted.add(inputType);
        if (active.remove(inputType) && !history.contains(inputType)) {
            history.add(inputType);
        }
    }

    /** Drops the types marked deleted from every list. */
    @Override
    public void purge() {
        boolean any;
        synchronized (this) {
            any = !deleted.isEmpty();
            active.removeAll(deleted);
            history.removeAll(deleted);
            pending.removeAll(deleted);
            for (InputType type : deleted) {
                infos.remove(type);
            }
            deleted.clear();
        }
        if (any) {
            changed();
        }
    }

    @Override
    public boolean removeRecord(InputType inputType) {
        boolean removed;
        synchronized (this) {
            removed = active.remove(inputType);
            if (removed && !history.contains(inputType)) {
                history.add(inputType);
            }
        }
        if (removed) {
            changed();
        }
        return removed;
    }

    /** Makes the list the records, in its order; the types leave the pending list. */
    @Override
    public void replaceAll(List<InputType> list) {
        synchronized (this) {
            active.clear();
            if (list != null) {
                for (InputType type : list) {
                    if (type != null && !active.contains(type)) {
                        active.add(type);
                    }
                }
            }
            pending.removeAll(active);
        }
        changed();
    }

    /** Notes the priority and version of the layout set the records were made with. */
    @Override
    public synchronized void setLabel(int priority, String version) {
        labelPriority = priority;
        labelVersion = version;
    }

    /** Stores the layout that the type is shown with. */
    @Override
    public synchronized void updateInfo(InputType inputType, LayoutItem2 data) {
        if (inputType == null) {
            return;
        }
        if (data == null) {
            infos.remove(inputType);
        } else {
            infos.put(inputType, data);
        }
    }

    /** Runs the change callback, as a change of the records does. */
    @Override
    public void refresh() {
        changed();
    }
}
