/*
 * Adds to PrimaryConfig one lookup from an int id and a default string to a name.
 */
package com.baidu;

public interface InputLookup extends PrimaryConfig {
    String resolveName(int id, String defaultValue);
}
