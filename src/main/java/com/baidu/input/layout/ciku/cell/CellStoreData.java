package com.baidu.input.layout.ciku.cell;

import java.io.Serializable;

/**
 * The cell (dictionary) entry that the cell store screen opens: handed over in an Intent under
 * "info" by the scheme links, the ciku sort command and the cell list.
 */
public class CellStoreData implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The kind of cell (category) the entry belongs to. */
    public final int type;
    /** The cell's id; -1 when the entry stands for a whole category. */
    public final int id;
    /** The number of cells (or the version) the caller gives with it. */
    public final int count;
    public final String name;
    public final String description;
    /** The page (or key) the entry is loaded from. */
    public final String url;

    public CellStoreData(int type, int id, int count, String name, String description, String url) {
        this.type = type;
        this.id = id;
        this.count = count;
        this.name = name;
        this.description = description;
        this.url = url;
    }
}
