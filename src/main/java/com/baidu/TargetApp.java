package com.baidu;

/** An app that skins must be installed through (such as the system's theme store). */
public class TargetApp {
    public final String packageName;
    public final String name;

    public TargetApp(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }
}
