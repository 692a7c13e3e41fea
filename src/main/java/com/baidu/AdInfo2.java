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
    /** Where the ad is placed and which ad source served it, as impression reports name them. */
    public String position;
    public String source;

    public String getAdId() {
        return id;
    }

    public String getAdPosition() {
        return position;
    }

    public String getAdSource() {
        return source;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** A click on the ad: opens where it goes. */
    public void handleClick() {
        ClickHandler.openWebUrl(clickUrl);
    }
}
