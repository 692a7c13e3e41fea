/*
 * Adds an enabled flag, an index and two optional text fields to EmojiItem.
 */
package com.baidu;

public class ExtendedConfig extends EmojiItem {
    public boolean enabled = false;
    public int index = 0;
    public String subtitle = null;
    public String title = null;
}
