package com.baidu;

import java.util.List;

/**
 * The server's list of the dictionaries (the 5G word lists of the core) that can be downloaded.
 */
public class DictionaryResponse {
    public List<DictionaryResponseEntry> entries;

    public List<DictionaryResponseEntry> getEntries() {
        return entries;
    }

    /** One dictionary of the list. */
    public static class DictionaryResponseEntry {
        public String name;

        public String getName() {
            return name;
        }
    }
}
