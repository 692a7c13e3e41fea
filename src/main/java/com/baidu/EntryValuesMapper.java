package com.baidu;

import android.content.ContentValues;

/**
 * Turns a settings search entry ({@link SearchEntry}) into the row that goes into the
 * search_index table. The code gives the table's columns only in part (the search reads "title"
 * and sorts by "level" and "rank"): the other column names are placeholders that follow the
 * entry's field names, until the table's schema is known. The entry's place among its level
 * ({@code order}) is the "rank" column, since "order" is an SQL keyword.
 */
public final class EntryValuesMapper {

    private EntryValuesMapper() {
    }

    /** The row of the entry; the search word arrays are not columns (each goes in as searchValue). */
    public static ContentValues toContentValues(SearchEntry entry) {
        ContentValues values = new ContentValues();
        if (entry == null) {
            return values;
        }
        values.put("level", entry.level);
        values.put("xmlResId", entry.xmlResId);
        values.put("settingType", entry.settingType);
        values.put("type", entry.type);
        values.put("key", entry.key);
        values.put("title", entry.title);
        values.put("summary", entry.summary);
        values.put("summaryOn", entry.summaryOn);
        values.put("summaryOff", entry.summaryOff);
        values.put("defaultValue", entry.defaultValue);
        values.put("dependency", entry.dependency);
        values.put("entries", entry.entries);
        values.put("entryValues", entry.entryValues);
        values.put("rank", entry.order);
        values.put("parentKey", entry.parentKey);
        values.put("keyPath", entry.keyPath);
        values.put("action", entry.action);
        values.put("className", entry.className);
        values.put("packageName", entry.packageName);
        values.put("data", entry.data);
        values.put("mimeType", entry.mimeType);
        values.put("searchValue", entry.searchValue);
        return values;
    }
}
