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

    /** The ad's notification level, and the highest level of a shown one that it may replace. */
    public int level;
    public int maxLevel;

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

    /** Whether the ad still leads somewhere. */
    public boolean isValid() {
        return clickUrl != null && !clickUrl.isEmpty();
    }

    public String getSlotId() {
        return position;
    }

    public String getExtra() {
        return source;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public TraceItem.Builder getItemFactory() {
        return new TraceItem.Builder(this);
    }
}
