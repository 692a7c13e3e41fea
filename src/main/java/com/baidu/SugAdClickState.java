package com.baidu;

import com.baidu.input.ime.cloudinput.manage.SugFrom;

/**
 * One click on a sug ad, kept between beforeSugAdClick and afterSugAdClick: the candidate
 * position, the ad's place id, the query word, the ad's platform and the click's extra info.
 */
public final class SugAdClickState {
    private final int clickPosition;
    private final String placeId;
    private final String word;
    private final SugFrom from;
    private final SugClickExtraInfo extraInfo;

    public SugAdClickState(int clickPosition, String placeId, String word, SugFrom from, SugClickExtraInfo extraInfo) {
        this.clickPosition = clickPosition;
        this.placeId = placeId;
        this.word = word;
        this.from = from;
        this.extraInfo = extraInfo;
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getWord() {
        return word;
    }

    public SugFrom getFrom() {
        return from;
    }

    public SugClickExtraInfo getExtraInfo() {
        return extraInfo;
    }

    @Override
    public String toString() {
        return "SugAdClickState(clickPosition=" + clickPosition + ", placeId=" + placeId + ", word=" + word
                + ", from=" + from + ", extraInfo=" + extraInfo + ")";
    }
}
