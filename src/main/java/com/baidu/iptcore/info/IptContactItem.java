/*
 * Holds one contact: a full name plus parallel arrays of attribute names and values, whose usable
 * length is given by attrCnt. setData stores all four at once. The indexed getters read the name
 * and value at the same index and return null outside 0 to attrCnt - 1.
 */
package com.baidu.iptcore.info;

import androidx.annotation.Keep;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;

/**
 * 联系人信息结构体
 **/
@Keep
public class IptContactItem {
    public String fullName;
    public int attrCnt;
    public String[] attrNames;
    public String[] attrValues;

    /**
     * 设置属性名和属性值
     *
     * @param fullName   联系人姓名
     * @param attrCnt    属性数量
     * @param attrNames  属性名
     * @param attrValues 属性值
     */
    @Keep
    public void setData(String fullName, int attrCnt, String[] attrNames, String[] attrValues) {
        // The arrays are kept by reference and attrCnt is taken as given, so both arrays must be
        // non-null and hold at least attrCnt entries for the indexed getters to work.
        this.fullName = fullName;
        this.attrCnt = attrCnt;
        this.attrNames = attrNames;
        this.attrValues = attrValues;
    }

    /**
     * 获取联系人姓名
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * 获取属性数量
     */
    public int getAttrCnt() {
        return attrCnt;
    }

    /**
     * 按属性索引获取属性名
     *
     * @param index 索引
     * @return 属性名
     */
    public String getAttrName(int index) {
        // The bound is attrCnt, not the array length. Example: with attrCnt 2, indexes 0 and 1
        // return entries, while -1 or 2 return null.
        if (index >= 0 && index < attrCnt) {
            return attrNames[index];
        }
        return null;
    }

    /**
     * 按属性索引获取属性值
     *
     * @param index 索引
     * @return 属性值
     */
    public String getAttrValue(int index) {
        if (index >= 0 && index < attrCnt) {
            return attrValues[index];
        }
        return null;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(32725);
        // Arrays.toString prints null for a missing array, so this output can be built even before
        // setData runs.
        String ret = "IptContactItem{" +
                "fullName='" + fullName + '\'' +
                ", attrCnt=" + attrCnt +
                ", attrNames=" + Arrays.toString(attrNames) +
                ", attrValues=" + Arrays.toString(attrValues) +
                '}';
        AppMethodBeat.o(32725);
        return ret;
    }
}
