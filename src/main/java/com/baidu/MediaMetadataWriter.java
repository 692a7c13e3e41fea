/*
 * Writes an object, which must be a MediaMetadata, into a Parcel with the given flags.
 */
package com.baidu;

import android.media.MediaMetadata;
import android.os.Parcel;

public class MediaMetadataWriter {

    /**
     * Any other type fails the cast with a ClassCastException.
     */
    public static void writeToParcel2(Object obj, Parcel parcel, int i) {
        ((MediaMetadata) obj).writeToParcel(parcel, i);
    }
}
