/*
 * Keeps a fixed number of string slots, each able to grow into an arrow-joined path.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 字符串 路径 记录器
 */
public class StringPathRecorder {

    public final String[] entries;

    /**
     * @param size 使用的 容量
     */
    public StringPathRecorder(int size) {
        AppMethodBeat.i(149243);
        entries = new String[size];
        AppMethodBeat.o(149243);
    }

    /**
     * 添加数据项
     *
     * @param index 索引位置 [0,size)
     * @param data  数据项
     */
    public void appendEntry(int index, String data) {
        AppMethodBeat.i(149244);
        // Indexes outside [0, size) are ignored without any error.
        if (index < 0 || index >= entries.length) {
            AppMethodBeat.o(149244);
            return;
        }

        String entry = entries[index];
        // An empty or null slot takes the data as it is. Otherwise the data is appended with "->",
        // so "a" then "b" gives "a->b".
        if (TextUtils.isEmpty(entry)) {
            entries[index] = data;
        } else {
            entries[index] = entry + "->" + data;
        }

        AppMethodBeat.o(149244);
    }

    /**
     * 设置数据项
     *
     * @param index 索引位置 [0,size)
     * @param data  数据项
     */
    public void setEntry(int index, String data) {
        if (index < 0 || index >= entries.length) {
            return;
        }
        entries[index] = data;

    }

    @Override
    public String toString() {
        AppMethodBeat.i(149245);
        StringBuilder sb = new StringBuilder();
        sb.append("[[");
        // Empty slots are skipped, and each kept slot is followed by "|". For example, {"a->b",
        // null, "c"} gives "[[a->b|c|]]".
        for (String s : entries) {
            if (!TextUtils.isEmpty(s)) {
                sb.append(s).append("|");
            }
        }

        sb.append("]]");
        String data = sb.toString();
        AppMethodBeat.o(149245);
        return data;
    }


}
