/*
 * Holds a label, a value and an enabled flag for one option.
 */
package com.baidu;

public class OptionItem {
    public boolean enabled;
    public String label;
    public String value;

    public OptionItem() {
        this(null, 0.0d, 0.0d, null, null, false);
    }

    public String getLabel() {
        return this.label;
    }

    public String getValue() {
        return this.value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * d, d2 and str3 are accepted but not kept; only str, str2 and z are stored.
     */
    public OptionItem(String str, double d, double d2, String str2, String str3, boolean z) {
        this.label = str;
        this.value = str2;
        this.enabled = z;
    }
}
