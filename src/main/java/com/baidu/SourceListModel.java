package com.baidu;

import com.baidu.input.pub.CoreString;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The list model of the choice dialog: the menu of a candidate (its items and the kind byte of
 * each, from the core's candidate info) and, for a contact result, the keys (names) with the values
 * under each key, plus the index that the user picked.
 */
public class SourceListModel implements ImeDataSource2 {
    private String title;
    private String description;
    private String[] keys;
    private byte[] kinds;
    private CoreString coreString;
    private ImeDataListener listener;
    private final Map<String, ArrayList<String>> entries = new LinkedHashMap<>();
    private int selectedIndex = -1;

    @Override
    public int indexOf(String word) {
        if (word == null) {
            return -1;
        }
        int i = 0;
        for (String key : entries.keySet()) {
            if (word.equals(key)) {
                return i;
            }
            i++;
        }
        for (ArrayList<String> values : entries.values()) {
            int index = values.indexOf(word);
            if (index >= 0) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public String getString(int index, String word) {
        return word;
    }

    /** Keeps the result to show; the entries are given with {@link #putEntry}. */
    @Override
    public void setListener(ImeDataListener listener) {
        this.listener = listener;
    }

    public ImeDataListener getListener() {
        return listener;
    }

    /** Adds a key and the values under it. */
    public void putEntry(String key, List<String> values) {
        entries.put(key, new ArrayList<>(values));
    }

    /** Drops the keys and values of the last result. */
    public void clearEntries() {
        entries.clear();
    }

    @Override
    public void setCoreString(CoreString str) {
        this.coreString = str;
        this.description = str != null ? str.value : null;
    }

    public CoreString getCoreString() {
        return coreString;
    }

    /** Takes the menu of the candidate {@code text}: its items and their kinds. */
    @Override
    public void register(String text, CandidateInfoState item) {
        this.title = text;
        if (item == null || item.getCount() <= 0) {
            this.keys = null;
            this.kinds = null;
            return;
        }
        String[] names = new String[item.getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = item.getItem(i);
        }
        this.keys = names;
        this.kinds = item.popMenuData;
    }

    @Override
    public String[] getKeys() {
        return keys;
    }

    @Override
    public ArrayList<String> getAll() {
        return new ArrayList<>(entries.keySet());
    }

    @Override
    public ArrayList<String> getByKey(String key) {
        ArrayList<String> values = entries.get(key);
        return values != null ? new ArrayList<>(values) : new ArrayList<String>();
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /** The kind of the menu item at index (8, 9: need a confirmation; 10, 11: apply at once). */
    @Override
    public byte getItem(int index) {
        if (kinds == null || index < 0 || index >= kinds.length) {
            return 0;
        }
        return kinds[index];
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /** The picked index; -1 when nothing is picked. */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void clearSelection() {
        this.selectedIndex = -1;
    }
}
