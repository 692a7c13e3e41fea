package com.baidu.input.ime.reconstruction;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of the logo menu in display order, with the stored item codes they were built from.
 */
public class MenuIconList {
    private final List<Object> items = new ArrayList<>();
    private List<Short> codes = new ArrayList<>();

    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public void append(Object item) {
        items.add(item);
    }

    public void insert(int index, Object item) {
        items.add(index, item);
    }

    public void replace(int index, Object item) {
        items.set(index, item);
    }

    public Object removeAt(int index) {
        return items.remove(index);
    }

    public int indexOf(Object item) {
        return items.indexOf(item);
    }

    public boolean contains(Object item) {
        return items.contains(item);
    }

    public void clear() {
        items.clear();
    }

    /** The codes that the current items were built from. */
    public List<Short> getCodes() {
        return codes;
    }

    public void setCodes(List<Short> codes) {
        this.codes = codes == null ? new ArrayList<>() : codes;
    }
}
