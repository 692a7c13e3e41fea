/*
 * Holds one recorded issue as mutable fields: stack text, its hash and key, CPU information, and a
 * timestamp, each with a plain getter and setter. Nothing validates or derives any value; callers
 * set each field themselves.
 */
package com.baidu;

public class IssueRecord {
    public String cpuInfo;
    public String stack;
    public int stackHash;
    public String stackKey;
    public long timestamp;

    public void setStackHash(int stackHash) {
        this.stackHash = stackHash;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }

    public String getStack() {
        return this.stack;
    }

    public int getStackHash() {
        return this.stackHash;
    }

    public String getStackKey() {
        return this.stackKey;
    }

    @Override
    public String toString() {
        // The timestamp is left out of this text. A field that was never set prints as null, or as
        // 0 for stackHash.
        return "Issue{stack='" + this.stack + '\'' + ", stackHash=" + this.stackHash + ", stackKey='" + this.stackKey + '\'' + ", cpuInfo='" + this.cpuInfo + '\'' + '}';
    }

    public void setCpuInfo(String cpuInfo) {
        this.cpuInfo = cpuInfo;
    }

    public String getCpuInfo() {
        return this.cpuInfo;
    }

    public void setStackKey(String stackKey) {
        this.stackKey = stackKey;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
