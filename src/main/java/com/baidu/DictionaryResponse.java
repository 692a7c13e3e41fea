package com.baidu;

import java.util.List;

/**
 * The server's list of the input types' packs (v5/gl/list): for each, by the type's name, the
 * newest version, its address and the texts that the languages settings show.
 */
public class DictionaryResponse {
    public List<DictionaryResponseEntry> entries;

    public List<DictionaryResponseEntry> getEntries() {
        return entries;
    }

    /** One pack of the list. */
    public static class DictionaryResponseEntry {
        public String name;
        public String versionName;
        public int versionCode;
        public String url;
        public String displayName;
        public String info;
        public String description;
        public String note;

        public String getName() {
            return name;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getUrl() {
            return url;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getInfo() {
            return info;
        }

        public String getDescription() {
            return description;
        }

        public String getNote() {
            return note;
        }
    }
}
