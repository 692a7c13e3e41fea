package com.baidu;

/**
 * Where one AgreementItem's text lies in the concatenated agreement text: [start, end).
 */
public final class ItemRange {
    public final AgreementItem item;
    public final int start;
    public final int end;

    public ItemRange(AgreementItem item, int start, int end) {
        this.item = item;
        this.start = start;
        this.end = end;
    }
}
