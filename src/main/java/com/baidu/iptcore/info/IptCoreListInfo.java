/*
 * Carries one list entry from native code: setData stores a string and a list type, and the
 * accessors and toString return them unchanged.
 */
package com.baidu.iptcore.info;

import androidx.annotation.Keep;

@Keep
public class IptCoreListInfo {
    public String uni;
    public int listType;

    @SuppressWarnings("unused")
    @Keep
    public void setData(String uni, int listType) {
        this.uni = uni;
        this.listType = listType;
    }

    public String uni() {
        return uni;
    }

    public int listType() {
        return listType;
    }

    @Override
    public String toString() {
        return "IptCoreListInfo{" + uni + "," + listType + '}';
    }
}
