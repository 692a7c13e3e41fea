package com.evmerel.account.oauth.base;

import android.graphics.Bitmap;

/**
 * Told when an {@link HttpConnect} request ends: 300 with the response body, 201 when the request
 * could not be built, 202 when it failed on the network or with a bad status.
 */
public interface HttpResponed {
    void respond(HttpConnect connect, Object connectionId, int responseCode, String data);

    /** The same for a request whose answer is an image. */
    void respond(HttpConnect connect, Object connectionId, int responseCode, Bitmap bitmap);
}
