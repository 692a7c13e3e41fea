/*
 * Builds log tags of the form "VCodeI/...", checks module ids, event ids, data sizes and file URIs
 * against fixed length limits, and parses "key:value&key:value" text into a map. Every member is
 * static, and the private constructor stops the class from being instantiated.
 */
package com.vivo.vcodecommon;

import android.text.TextUtils;

import com.vivo.vcodecommon.logcat.LogUtil;

import java.util.HashMap;

public final class RuleUtil {

    public static final String METADATA_NAME_NET_CONNECT = "com.vivo.vcode.netConnect";
    public static final String METADATA_NAME_MODULE_ID = "com.vivo.vcode.moduleId";
    public static final int EVENT_ID_LEN_MAX = 64;
    public static final String PACKAGE_NAME_SUFFIX = "VCodeI";
    public static final String SEPARATOR = "/";
    public static final int ID_LEN_MIN = 2;
    public static final int MODULE_ID_LEN_MAX = 10;
    public static final String FIELD_SEPARATOR = "&";
    public static final String KEY_VALUE_SEPARATOR = ":";
    public static final String FILES_ROOT_NAME = "vcode";
    // 使用日志路径的限制，单位：Byte
    public static final int FILE_DATA_LIMIT = 512 * 1024;
    public static final int FILE_DATA_MIN_LIMIT = 0;
    public static final int FILE_URI_LENGTH_LIMIT = 1000;

    private RuleUtil() {
    }

    /**
     * The tag comes from the class's simple name, so a class named Foo gives "VCodeI/Foo".
     */
    public static String genTag(Class<?> clazz) {
        return StringUtil.concat(PACKAGE_NAME_SUFFIX, SEPARATOR, clazz.getSimpleName());
    }

    public static String genTag(String prefix) {
        return StringUtil.concat(PACKAGE_NAME_SUFFIX, SEPARATOR, prefix);
    }

    /**
     * The class name comes before the prefix, so Foo with "net" gives "VCodeI/Foo/net".
     */
    public static String genTag(Class<?> clazz, String prefix) {
        return StringUtil.concat(PACKAGE_NAME_SUFFIX, SEPARATOR, clazz.getSimpleName(), SEPARATOR,
                prefix);
    }

    /**
     * The length must lie in 2..10 inclusive, so "ab" passes while "a", null or an 11-character id
     * fail.
     */
    public static boolean isLegalModuleId(String moduleId) {
        return moduleId != null && moduleId.length() <= MODULE_ID_LEN_MAX && moduleId.length() >= ID_LEN_MIN;
    }

    public static boolean isLegalEventId(String eventId) {
        return eventId != null && eventId.length() <= EVENT_ID_LEN_MAX && eventId.length() >= ID_LEN_MIN;
    }

    /**
     * The declared size must equal the array length and also fall in 1..524288 bytes (512 KiB), so
     * a zero-length array always fails.
     */
    public static boolean isLegalDataSize(byte[] data, int dataSize) {
        return data != null && data.length == dataSize && isLegalFileSize(dataSize);
    }

    public static boolean isLegalFileSize(int dataSize) {
        return dataSize > FILE_DATA_MIN_LIMIT && dataSize <= FILE_DATA_LIMIT;
    }

    /**
     * The length must be strictly below 1000, so a URI of exactly 1000 characters fails.
     */
    public static boolean isLegalFileUri(String uri) {
        return !TextUtils.isEmpty(uri) && uri.length() < FILE_URI_LENGTH_LIMIT;
    }

    /**
     * Returns null only for null data; otherwise it returns a map, which may be empty (for example
     * "" gives an empty map).
     */
    public static HashMap<String, String> toMap(String tag, String data) {
        HashMap<String, String> map = null;

        if (data != null) {
            String[] fields = data.split(FIELD_SEPARATOR);
            int fieldsSize = fields.length;
            map = new HashMap<>(fieldsSize);
            for (String item : fields) {
                if (!TextUtils.isEmpty(item)) {
                    String[] kv = item.split(KEY_VALUE_SEPARATOR);
                    // ID_LEN_MIN (2) here means exactly one key and one value. "a:1" is kept,
                    // while "a:1:2" is skipped and logged, and so is "a:", because split drops the
                    // trailing empty string.
                    if (kv.length != ID_LEN_MIN) {
                        LogUtil.e(tag == null ? "unknow" : tag,
                                "toMap error, skip for field ->" + item);
                        continue;
                    }
                    String key = kv[0];
                    String value = kv[1];
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        // A repeated key keeps the later value, so "a:1&a:2" gives a=2.
                        map.put(key, value);
                    } else {
                        LogUtil.e(tag == null ? "unknow" : tag,
                                "toMap error, skip for field ->" + item);
                    }
                }
            }
        }
        return map;
    }
}
