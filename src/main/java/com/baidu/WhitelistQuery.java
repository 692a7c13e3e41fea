package com.baidu;

import java.util.HashMap;
import java.util.Map;

/**
 * What is matched against a named whitelist ({@link ServiceLocator#match}): an editor type and a
 * value (the package of the app in front). The keys follow the other whitelist queries
 * ("editor_info_type", "package"); the code gives no other key names.
 */
public class WhitelistQuery {
    public final int type;
    public final String value;

    public WhitelistQuery(int type, String value) {
        this.type = type;
        this.value = value;
    }

    /** The query as the values that a whitelist's matcher reads. */
    public Map<String, Object> toValues() {
        Map<String, Object> values = new HashMap<>();
        values.put("editor_info_type", String.valueOf(type));
        values.put("package", value);
        return values;
    }

    /** Whether the named whitelist has an entry that matches this query. */
    public boolean matches(String whitelistName) {
        return ServiceLocator.match(whitelistName, toValues()) != null;
    }
}
