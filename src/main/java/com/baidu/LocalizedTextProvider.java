/*
 * Looks up label, description and hint strings by an integer key.
 */
package com.baidu;

public interface LocalizedTextProvider {

    String getLabel(int key);

    String getDescription(int key);

    String getHint(int key);
}
