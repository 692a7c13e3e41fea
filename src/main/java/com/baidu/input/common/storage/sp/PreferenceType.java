package com.baidu.input.common.storage.sp;

/** How a named store keeps its values: an XML SharedPreferences file, a byte file, or MMKV. */
public enum PreferenceType {
    XML,
    BYTE,
    MMKV
}
