package com.baidu;

/**
 * Store of a keymap's section items addressed by their section ids, as a skin patch edits them:
 * the keys of the main and extra key sections ({@link KeyItem2}) and the panel
 * ({@link PanelSection}). The items are of different kinds, so they are held as objects.
 */
public interface ItemStore2 {
    /** A fresh item for the section, to be filled and then inserted or set. */
    Object getItem(int i);

    /** The item that stands for the whole section (the panel), or null. */
    Object getItemById(int i);

    /** The items of a section that holds several (the keys), or null. */
    Object[] getItems(int i);

    boolean hasItem(int i);

    void insertItem(int i, Object item);

    void removeItem(int i);

    void setItem(int i, Object item);
}
