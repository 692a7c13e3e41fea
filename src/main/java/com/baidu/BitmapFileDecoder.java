/*
 * Turns a Base64 string into a PNG file in the internal cache and returns the file's path. It
 * returns null when the input is empty, when the bytes are not an image, or when writing fails.
 * decode runs the steps in order: Base64 to bytes, bytes to Bitmap, a time-based file name, then
 * saveBitmap.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileDecoder implements StringDecoder {
    @Override
    public String decode(String encoding) {
        AppMethodBeat.i(142875);
        if (TextUtils.isEmpty(encoding)) {
            AppMethodBeat.o(142875);
            return null;
        }
        // Base64.decode throws IllegalArgumentException on malformed input, and nothing here
        // catches it.
        byte[] bytes = Base64.decode(encoding, Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image; saveBitmap turns that null
        // into a false result and decode then returns null.
        Bitmap img = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        String genFileName = generateFileName();
        String path = FilePathManager.getInstance().getInternalCachePath(genFileName);
        if (saveBitmap(img, path)) {
            AppMethodBeat.o(142875);
            return path;
        }
        AppMethodBeat.o(142875);
        return null;
    }

    public final String generateFileName() {
        AppMethodBeat.i(142876);
        StringBuilder sb = new StringBuilder();
        // Example: when currentTimeMillis is 1234 the name is "1234.png". Two calls in the same
        // millisecond give the same name, and the later save replaces the earlier file.
        sb.append(System.currentTimeMillis());
        sb.append(".png");
        String sb2 = sb.toString();
        AppMethodBeat.o(142876);
        return sb2;
    }

    public final boolean saveBitmap(Bitmap bitmap, String path) {
        AppMethodBeat.i(142877);
        if (bitmap == null) {
            AppMethodBeat.o(142877);
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so compress ignores the quality value 50. A false return ends
                // with no flush, but the finally block still closes the stream.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 50, out)) {
                    AppMethodBeat.o(142877);
                    return false;
                }
                out.flush();
            } finally {
                out.close();
            }
        } catch (FileNotFoundException e) {
            AppMethodBeat.o(142877);
            return false;
        } catch (IOException e2) {
            AppMethodBeat.o(142877);
            return false;
        }
        AppMethodBeat.o(142877);
        return true;
    }
}
