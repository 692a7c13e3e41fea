package com.baidu;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Carries a photo's Exif data (orientation, time, place, camera) over to a scaled copy of it, so
 * the copy turns and dates as the original does. The copy's own size stays.
 */
public class ImageAttributeCopier {

    public static final String[] TAGS = {
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL,
            ExifInterface.TAG_FLASH,
            ExifInterface.TAG_WHITE_BALANCE,
            ExifInterface.TAG_FOCAL_LENGTH,
            ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE,
            ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP,
            ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_GPS_PROCESSING_METHOD,
    };

    public void copy(String from, String to) throws IOException {
        ExifInterface source = new ExifInterface(from);
        ExifInterface target = new ExifInterface(to);
        boolean changed = false;
        for (String tag : TAGS) {
            String value = source.getAttribute(tag);
            if (value != null) {
                target.setAttribute(tag, value);
                changed = true;
            }
        }
        if (changed) {
            target.saveAttributes();
        }
    }
}
