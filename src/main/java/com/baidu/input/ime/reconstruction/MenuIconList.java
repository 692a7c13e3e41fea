package com.baidu.input.ime.reconstruction;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of the logo menu in display order, with the stored item codes they were built from.
 * It is a list of its items (the tool editor sorts, refills and walks it as one).
 *
 * @param <T> the type of an item
 */
public class MenuIconList<T> extends ArrayList<T> {
    private List<Short> codes = new ArrayList<>();

    public void append(T item) {
        add(item);
    }

    public void insert(int index, T item) {
        add(index, item);
    }

    public void replace(int index, T item) {
        set(index, item);
    }

    public T removeAt(int index) {
        return remove(index);
    }

    /** The codes that the current items were built from. */
    public List<Short> getCodes() {
        return codes;
    }

    public void setCodes(List<Short> codes) {
        this.codes = codes == null ? new ArrayList<>() : codes;
    }
}
