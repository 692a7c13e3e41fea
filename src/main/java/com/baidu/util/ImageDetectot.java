/*
 * Locates an image by URI and probes it before use. The constructor takes the URI from the
 * intent's data, or else from a file path when that file exists. check() reads only the image
 * bounds first, then reopens the stream. Small images with a theme name are decoded and saved as a
 * PNG private file, returning STAT_TILE. Other images have their raw bytes kept in src, and the
 * method returns a sample scale of at least 2. Failures return -1, and close() clears both fields.
 */
package com.baidu.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.CustomTheme;
import com.baidu.AppConfig3;
import com.baidu.IoUtils4;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ImageDetectot {
    public static final byte STAT_ERROR = (byte) -1;
    public static final byte STAT_TILE = (byte) -2;
    public byte[] src;
    public Uri uri = null;

    public ImageDetectot(Intent intent, String source) {
        AppMethodBeat.i(151861);
        if (intent != null) {
            this.uri = intent.getData();
        }
        if (this.uri == null && source != null) {
            File file = new File(source);
            if (file.exists()) {
                this.uri = Uri.fromFile(file);
            }
        }
        AppMethodBeat.o(151861);
    }

    public final byte check(String themeName, Context context) {
        AppMethodBeat.i(151862);
        if (this.uri == null) {
            AppMethodBeat.o(151862);
            return -1;
        }
        // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
        // allocates no pixels.
        BitmapFactory.Options mOption = new BitmapFactory.Options();
        mOption.inJustDecodeBounds = true;
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(this.uri);
            if (inputStream == null) {
                IoUtils4.closeQuietly((Closeable) inputStream);
                AppMethodBeat.o(151862);
                return -1;
            }
            BitmapFactory.decodeStream(inputStream, null, mOption);
            // The bounds pass consumed the stream, so it is reopened to read the image again from
            // the start.
            inputStream.close();
            inputStream = context.getContentResolver().openInputStream(this.uri);
            // A null themeName always takes the scaling path, even for small images.
            if (themeName == null || !CustomTheme.isSmallBitmap(mOption.outWidth, mOption.outHeight)) {
                byte scale;
                short maxWidth;
                if (AppConfig3.isPortrait) {
                    maxWidth = AppConfig3.displayWidth;
                } else {
                    maxWidth = AppConfig3.displayHeight;
                }
                // Smallest sample size (from 2) that brings the longer side within the display limit.
                scale = (byte) 2;
                // E.g. a 4000x3000 image with a 1080 limit: 4000/2=2000 and 4000/3=1333 exceed it,
                // 4000/4=1000 does not, so the scale is 4.
                int maxScaleLength = ((mOption.outWidth > mOption.outHeight ? mOption.outWidth : mOption.outHeight) / scale);
                while (maxScaleLength > maxWidth) {
                    scale = (byte) (scale + 1);
                    maxScaleLength = ((mOption.outWidth > mOption.outHeight ? mOption.outWidth : mOption.outHeight) / scale);
                }
                this.src = IoUtils4.readBytes(inputStream);
                IoUtils4.closeQuietly((Closeable) inputStream);
                AppMethodBeat.o(151862);
                return scale;
            }
            Bitmap bmp = BitmapFactory.decodeStream(inputStream);
            // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file of that name.
            FileOutputStream out = context.openFileOutput(themeName, 0);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            bmp.recycle();
            out.close();
            IoUtils4.closeQuietly((Closeable) inputStream);
            AppMethodBeat.o(151862);
            return STAT_TILE;
        } catch (OutOfMemoryError e) {
        } catch (Exception e2) {
        } catch (Throwable th) {
            // Only throwables other than OutOfMemoryError and Exception reach this branch; the
            // stream is closed before rethrowing.
            IoUtils4.closeQuietly((Closeable) inputStream);
            AppMethodBeat.o(151862);
            throw th;
        }
        // Out-of-memory errors and exceptions caught above fall through to here and are reported
        // as -1.
        IoUtils4.closeQuietly((Closeable) inputStream);
        AppMethodBeat.o(151862);
        return -1;
    }

    public final void close() {
        this.uri = null;
        this.src = null;
    }
}
