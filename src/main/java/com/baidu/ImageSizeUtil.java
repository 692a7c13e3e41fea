/*
 * Reads an image file's width and height without decoding its pixels, and returns them as {width,
 * height}.
 */
package com.baidu;

import android.graphics.BitmapFactory;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImageSizeUtil {
    public static int[] decodeImageSize(String path) {
        AppMethodBeat.i(101698);
        // drop the 7-character prefix in front of the file path
        path = path.substring(7);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and returns no
        // bitmap. If decoding fails, both stay -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int[] result = new int[]{options.outWidth, options.outHeight};
        AppMethodBeat.o(101698);
        return result;
    }
}
