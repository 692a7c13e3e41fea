package com.baidu;

/**
 * An entry that leads somewhere: its name, the link it opens and its icon.
 */
public class RouteItem {
    private String name;
    private String link;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
