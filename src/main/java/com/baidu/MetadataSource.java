/*
 * Supplies a list of names and a string-to-string property map.
 */
package com.baidu;

import java.util.HashMap;
import java.util.List;

public interface MetadataSource {
    List<String> getNames();

    HashMap<String, String> getProperties();
}
