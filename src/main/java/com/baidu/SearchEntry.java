package com.baidu;

import android.text.TextUtils;

/**
 * One row of the settings search index: a preference (or preference screen) read from a settings
 * XML, with where it sits (level, parent key, key path, order), what it shows (title, summary,
 * entries) and how to open it (setting type, intent parts). Multi-value texts such as entries and
 * entryValues are joined with the "<--#->" separator.
 */
public class SearchEntry {
    /** Nesting level of the screen that holds the entry, 1 for the root screen. */
    public int level;
    /** The XML resource that a screen entry is read from. */
    public int xmlResId;
    /** The settings screen that opens the entry. */
    public int settingType;
    /** The preference tag name, such as CheckBoxPreference. */
    public String type;
    public String key;
    public String title;
    public String summary;
    public String summaryOn;
    public String summaryOff;
    public String defaultValue;
    public String dependency;
    public String entries;
    public String entryValues;
    /** Place among the entries of the same level. */
    public int order;
    public String parentKey;
    public String keyPath;
    /** Intent parts for a preference that opens an activity. */
    public String action;
    public String className;
    public String packageName;
    public String data;
    public String mimeType;
    /** Extra search words for the entry, each indexed as its own row with its searchValues item. */
    public String[] searchKeys;
    public String[] searchValues;
    /** The value of the search word that the row is indexed under. */
    public String searchValue;

    /** An entry with no title gives nothing to search for and stays out of the index. */
    public boolean isExcluded() {
        return TextUtils.isEmpty(title);
    }

    /** Whether the entry is a check box, whose value is "1" or "0". */
    public boolean isCheckBox() {
        return TextChecks.isCheckBoxPreference(type);
    }
}
