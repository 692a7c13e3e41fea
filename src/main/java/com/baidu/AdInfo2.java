package com.baidu;

/**
 * An ad that comes with a search result or a fresh word: what it shows and where a click goes.
 */
public class AdInfo2 {
    public String id;
    public String title;
    public String imageUrl;
    public String clickUrl;
    public String packageName;
}
