/*
 * getConfig always throws NullPointerException through throw null; Config declares nothing.
 */
package com.baidu;

public class ConfigProvider3 {
    public Config getConfig() {
        throw null;
    }

    public interface Config {
    }
}
