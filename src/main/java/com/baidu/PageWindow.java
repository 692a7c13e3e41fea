/*
 * Mutable holder for one window into paged data: an offset, a length and the Sentence for that
 * page, with plain getters and setters and no validation of the values.
 */
package com.baidu;

public class PageWindow {
    public int offset;
    public int length;
    public Sentence pageInfo;

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public Sentence getPageInfo() {
        return pageInfo;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPageInfo(Sentence pageInfo) {
        this.pageInfo = pageInfo;
    }
}
