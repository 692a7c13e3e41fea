/*
 * Holds a snapshot of a component's paging and status: timestamp, page index, page count, page
 * name, state and total. Every numeric field starts at -1 and pageName at null, so a reader can
 * tell a value that was never set. The getters and setters only read and write the public fields,
 * which callers may also access directly.
 */
package com.baidu;

public class ComponentState {

    //时间戳
    public long timestamp = -1;

    //页面索引
    public int pageIndex = -1;

    //页面总页数
    public int pageCount = -1;

    //当前页面名称
    public String pageName = null;

    // 当前状态
    public int state = -1;

    public int total = -1;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getTotal() {
        return total;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPageName() {
        return pageName;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
