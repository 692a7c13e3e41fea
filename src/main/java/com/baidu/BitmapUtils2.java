/*
 * Helpers for loading and preparing image files as bitmaps. readExifRotation turns a file's EXIF
 * orientation into degrees, which rotateBitmap can apply; rotateBitmap replaces and recycles its
 * input. decodeScaled chains calculateSampleSize, which reads only the image bounds, with
 * decodeSampled, which does the downsampled decode. addWhiteBackground writes a separate PNG of
 * the image drawn over opaque white. Most failures come back as null, 0 or the input unchanged
 * rather than as exceptions.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils2 {
    /**
     * Rotates about the bitmap centre with filtering on. A zero degree or a null source is
     * returned as is. Otherwise the source is recycled once the rotated copy exists, so callers
     * must drop their reference to it and use only the returned bitmap.
     */
    public static Bitmap rotateBitmap(Bitmap src, int degree) {
        AppMethodBeat.i(44572);
        if (degree == 0 || src == null) {
            AppMethodBeat.o(44572);
            return src;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degree, (float) (src.getWidth() / 2), (float) (src.getHeight() / 2));
        Bitmap createBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        if (src != null) {
            src.recycle();
        }
        AppMethodBeat.o(44572);
        return createBitmap;
    }

    /**
     * Maps EXIF Orientation 3, 6 and 8 to 180, 90 and 270 degrees. Any other value gives 0, as do
     * a missing tag (read as -1), an empty path and an IOException while opening the file.
     */
    public static int readExifRotation(String path) {
        int i;
        ExifInterface exifInterface;
        AppMethodBeat.i(44573);
        if (TextUtils.isEmpty(path)) {
            AppMethodBeat.o(44573);
            return 0;
        }
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            Logger5.log(e);
            exifInterface = null;
        }
        if (exifInterface != null) {
            int attributeInt = exifInterface.getAttributeInt("Orientation", -1);
            if (attributeInt == 3) {
                i = 180;
            } else if (attributeInt == 6) {
                i = 90;
            } else if (attributeInt != 8) {
                i = 0;
            } else {
                i = 270;
            }
            AppMethodBeat.o(44573);
            return i;
        }
        AppMethodBeat.o(44573);
        return 0;
    }

    public static Bitmap decodeScaled(String path, int reqWidth, int reqHeight) {
        AppMethodBeat.i(44576);
        if (TextUtils.isEmpty(path)) {
            AppMethodBeat.o(44576);
            return null;
        }
        Bitmap decodeSampled = decodeSampled(path, calculateSampleSize(path, reqWidth, reqHeight));
        AppMethodBeat.o(44576);
        return decodeSampled;
    }

    /**
     * Returns 1 unless the image exceeds the request in either dimension. Otherwise the ratio is
     * taken on the shorter side: 4000x3000 or 3000x4000 against 1000x1000 both give
     * round(3000/1000) = 3. A very thin image such as 4000x300 gives round(0.3) = 0.
     */
    public static int calculateSampleSize(String filePath, int reqWidth, int reqHeight) {
        int i = 1;
        AppMethodBeat.i(44574);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only the bounds are decoded, so no pixels are allocated. An unreadable file leaves
        // outWidth and outHeight at -1, which fails both comparisons for positive requests and
        // yields 1.
        BitmapFactory.decodeFile(filePath, options);
        int i2 = options.outWidth;
        int i3 = options.outHeight;
        if (i2 > reqWidth || i3 > reqHeight) {
            if (i2 > i3) {
                i = Math.round(((float) i3) / ((float) reqHeight));
            } else {
                i = Math.round(((float) i2) / ((float) reqWidth));
            }
        }
        AppMethodBeat.o(44574);
        return i;
    }

    public static Bitmap decodeSampled(String path, int sampleSize) {
        AppMethodBeat.i(44575);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory rounds the sample size down to a power of two and treats values below 1 as
        // 1, so 3 decodes at half of each dimension.
        options.inSampleSize = sampleSize;
        Bitmap decodeFile = BitmapFactory.decodeFile(path, options);
        if (decodeFile != null) {
            // The size is logged in whole megabytes by integer division, so a bitmap under 1 MB
            // shows 0.
            Log.i("BitmapCompress", "压缩后图片的大小" + (decodeFile.getByteCount() / 1024 / 1024) + "M宽度为" + decodeFile.getWidth() + "高度为" + decodeFile.getHeight());
        }
        AppMethodBeat.o(44575);
        return decodeFile;
    }

    public static String addWhiteBackground(String filePath) {
        String str = null;
        AppMethodBeat.i(44577);
        if (filePath != null) {
            // The output sits beside the input with the extension swapped, so /a/photo.jpg becomes
            // /a/photo_wbg.png. A path with no dot makes lastIndexOf return -1, and substring then
            // throws.
            str = filePath.substring(0, filePath.lastIndexOf(".")) + "_wbg.png";
            File file = new File(str);
            Bitmap decodeFile = BitmapFactory.decodeFile(filePath);
            if (decodeFile == null) {
                AppMethodBeat.o(44577);
                return null;
            }
            Bitmap createBitmap = Bitmap.createBitmap(decodeFile.getWidth(), decodeFile.getHeight(), Bitmap.Config.ARGB_8888);
            // An existing output file is kept as it is, and its path is returned without writing.
            if (!file.exists()) {
                FileOutputStream fileOutputStream = null;
                try {
                    try {
                        fileOutputStream = new FileOutputStream(str);
                        Canvas canvas = new Canvas();
                        canvas.setBitmap(createBitmap);
                        // -1 is 0xFFFFFFFF, opaque white. The source is drawn on top, so its
                        // transparent pixels end up white.
                        canvas.drawColor(-1);
                        canvas.drawBitmap(decodeFile, 0.0f, 0.0f, null);
                        if (!createBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                            file.delete();
                        }
                    } catch (Exception e) {
                        // A failed write is logged and the partial file removed. The output path is still returned.
                        Logger5.log(e);
                        file.delete();
                    }
                } catch (Throwable th) {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception e4) {
                            Logger5.log(e4);
                        }
                    }
                    decodeFile.recycle();
                    createBitmap.recycle();
                    AppMethodBeat.o(44577);
                    throw th;
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception e3) {
                        Logger5.log(e3);
                    }
                }
                decodeFile.recycle();
                createBitmap.recycle();
            }
        }
        AppMethodBeat.o(44577);
        return str;
    }
}
