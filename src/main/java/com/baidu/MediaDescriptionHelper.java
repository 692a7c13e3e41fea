/*
 * Casts untyped objects to the platform MediaDescription or its Builder to read or set the media
 * URI. Any other type throws ClassCastException.
 */
package com.baidu;

import android.media.MediaDescription;
import android.net.Uri;

public class MediaDescriptionHelper {
    static public Uri getMediaUri2(Object obj) {
        return ((MediaDescription) obj).getMediaUri();
    }

    public static class BuilderHelper {
        static public void setMediaUri2(Object mediaDescriptionBuilder, Uri mediaUri) {
            ((MediaDescription.Builder) mediaDescriptionBuilder).setMediaUri(mediaUri);
        }
    }
}
