/*
 * Wraps a clip entry for display and works out its cell size from the entry's text once, in the
 * constructor. The size is not worked out again if the public source field is reassigned later,
 * unless resolveCellType is called again.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.input.emotion.type.sym.bean.CellType;

public class ARCellItem {

    public ClipEntry source;

    public CellType cellType;

    public String tag;


    public ARCellItem(ClipEntry source) {
        this.source = source;
        resolveCellType();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public CellType getCellType() {
        return cellType;
    }

    public ClipEntry getSource() {
        return source;
    }


    public String getText() {
        if (source == null) {
            return null;
        }
        return source.content;
    }

    /**
     * Missing or empty text gives OneXOne, and any newline gives TwoXTwo. Otherwise more than 10
     * characters gives OneXTwo. For example "a\nb" is TwoXTwo, an 11-character line is OneXTwo and
     * a 10-character line is OneXOne.
     */
    public final void resolveCellType() {
        if (source == null || TextUtils.isEmpty(source.content)) {
            this.cellType = CellType.OneXOne;
        } else {
            if (source.content.contains("\n")) {
                this.cellType = CellType.TwoXTwo;
            } else if (source.content.length() > 10) {
                this.cellType = CellType.OneXTwo;
            } else {
                this.cellType = CellType.OneXOne;
            }
        }
    }

    @Override
    public String toString() {
        return "{" + (source == null ? "null" : source.content) + '}';
    }
}
