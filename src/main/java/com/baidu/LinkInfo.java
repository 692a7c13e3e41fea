package com.baidu;

/** A link that a store item shows: its name, the address it opens, and its icon's address. */
public class LinkInfo {
    public String name;
    public String url;
    public String icon;

    public LinkInfo(String name, String url, String icon) {
        this.name = name;
        this.url = url;
        this.icon = icon;
    }
}
