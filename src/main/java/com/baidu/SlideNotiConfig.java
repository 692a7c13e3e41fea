package com.baidu;

/**
 * The one-time slide-input notice that the server sends (CloudApiService.getSlideNoti).
 * It carries the members that its readers use; none read it yet, so the reply's body is parsed
 * into an object without fields.
 */
public final class SlideNotiConfig {

    private SlideNotiConfig() {
    }

    /** The reply's data object. */
    public static final class SlideOnceRequest {
    }
}
