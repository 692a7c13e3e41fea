/*
 * Contract for looking up a list of strings from a text and a type name.
 */
package com.baidu;

import java.util.List;

public interface DictionaryProvider {
    List<String> query(String text, String typeName);
}
