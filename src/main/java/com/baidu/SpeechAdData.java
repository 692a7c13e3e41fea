package com.baidu;

/**
 * One speech ad offered after a voice input: its id, the page it opens, its title and the image
 * shown on the voice card.
 */
public class SpeechAdData {
    public String adId;
    public String url;
    public String title;
    public String imageUrl;

    public SpeechAdData() {
    }

    public SpeechAdData(String adId, String url, String title, String imageUrl) {
        this.adId = adId;
        this.url = url;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getAdId() {
        return adId;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** How the ad is shown: 1 opens its link at once, any other value shows it as a card. */
    public int displayType;

    public int getDisplayType() {
        return displayType;
    }
}
