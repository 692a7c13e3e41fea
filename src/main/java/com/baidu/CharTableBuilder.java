package com.baidu;

/**
 * Builds the symbol table that the input engine gets from a symbol keymap: one row of chars per
 * key that shows something, taken from the key's committed text or else its label, in key order.
 * Keys with neither are skipped, so {@link #getLength()} may be less than the key count.
 */
public class CharTableBuilder {
    private final KeyItem2[] keys;
    private char[][] table;
    private int length;

    public CharTableBuilder(KeyItem2[] keys) {
        this.keys = keys;
    }

    public void build() {
        int count = keys == null ? 0 : keys.length;
        table = new char[count][];
        length = 0;
        for (int i = 0; i < count; i++) {
            KeyItem2 key = keys[i];
            if (key == null) {
                continue;
            }
            String text = key.text != null && !key.text.isEmpty() ? key.text : key.mLabel;
            if (text != null && !text.isEmpty()) {
                table[length++] = text.toCharArray();
            }
        }
    }

    /** The rows built by {@link #build()}; only the first {@link #getLength()} are filled. */
    public char[][] getTable() {
        return table;
    }

    public int getLength() {
        return length;
    }
}
