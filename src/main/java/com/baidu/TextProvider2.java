/*
 * Label source whose default getLabel returns an empty string for any index.
 */
package com.baidu;

public interface TextProvider2 {
    default String getLabel(int i) {
        return "";
    }
}
