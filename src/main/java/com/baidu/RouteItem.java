package com.baidu;

/**
 * An entry that leads somewhere: its name, the link it opens and its icon.
 */
public class RouteItem {
    private String name;
    private String link;
    private String icon;

    public void setName(String name) {
        this.name = name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
