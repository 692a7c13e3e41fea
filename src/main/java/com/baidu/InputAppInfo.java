/*
 * Builds a SiteConfig from six constant constructor arguments, passing null for the last two.
 */
package com.baidu;

public final class InputAppInfo extends SiteConfig {
    public InputAppInfo() {
        super("APP_ID_PLACEHOLDER", "SECOND_ID_PLACEHOLDER", "示例应用", "示例应用", null, null);
    }
}
