package com.baidu.videoads.reward.ssp.model;

import com.baidu.JsonKey;

/**
 * The video part of an SSP ad: what the end card links to once the video has played.
 */
public class Video {
    @JsonKey("endExt")
    public EndExt endExt;

    public EndExt getEndExt() {
        return endExt;
    }

    public static class EndExt {
        @JsonKey("url")
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
