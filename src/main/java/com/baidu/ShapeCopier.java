package com.baidu;

/**
 * Copies the position entries of a skin's shapes when a copy of the skin's resources is made
 * (SkinResources2.copy), so that scaling the copy leaves the original where it is. A
 * {@link ScaledPosition} or {@link IndexEntry} comes back as a new entry with arrays of its own;
 * any other entry, and null, is returned as it is.
 */
public class ShapeCopier {

    public EntryBase copy(EntryBase entry) {
        if (entry instanceof ScaledPosition) {
            ScaledPosition source = (ScaledPosition) entry;
            ScaledPosition copy = new ScaledPosition(source.current[0], source.current[1]);
            copy.setOrigin(source.origin[0], source.origin[1]);
            return copy;
        }
        if (entry instanceof IndexEntry) {
            try {
                return (EntryBase) ((IndexEntry) entry).clone();
            } catch (CloneNotSupportedException e) {
                return entry;
            }
        }
        return entry;
    }
}
