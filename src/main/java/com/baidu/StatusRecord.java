/*
 * Mutable record of a creation time, a count and an enabled flag, with plain getters and setters.
 */
package com.baidu;

public class StatusRecord {


    /**
     * Boxed, so it is null after the no-argument constructor rather than 0.
     */
    public Long createTime;

    public int count;

    public boolean enabled;


    public StatusRecord() {
        // On this path count keeps its default 0 and createTime stays null.
        this.enabled=false;
    }

    public StatusRecord(Long createTime,
                        int count,
                        boolean enabled) {
        this.createTime = createTime;
        this.count = count;
        this.enabled = enabled;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getCount() {
        return count;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
