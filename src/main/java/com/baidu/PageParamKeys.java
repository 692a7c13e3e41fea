/*
 * Holds one shared instance and two string keys for passing page parameters: "page_mark" marks the
 * page and "from" carries the caller. Both have null defaults. The static block builds them once
 * when the class loads, and the getters return those same static keys.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 与页面传参相关的Key
 */
public final class PageParamKeys extends com.baidu.ConfigKeys {
    public static final PageParamKeys INSTANCE;

    /**
     * 页面标识
     */
    public static final Key2<String> pageMarkKey;

    /**
     * 传递调用方信息
     */
    public static final Key2<String> fromKey;

    public final Key2<String> getFromKey() {
        return fromKey;
    }

    public final Key2<String> getPageMarkKey() {
        return pageMarkKey;
    }

    static {
        AppMethodBeat.i(83874);
        PageParamKeys configKeys = new PageParamKeys();
        INSTANCE = configKeys;
        pageMarkKey = new com.baidu.ConfigKeys.Key2<String>("page_mark", null);
        fromKey = new com.baidu.ConfigKeys.Key2<String>("from", null);
        AppMethodBeat.o(83874);
    }
}
