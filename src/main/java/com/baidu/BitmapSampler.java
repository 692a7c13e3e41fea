/*
 * Decodes an image from a file descriptor at reduced resolution. A bounds-only pass reads the
 * image size, computeInSampleSize picks a power-of-two divisor for the requested width and height,
 * and a second decode applies that divisor.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.FileDescriptor;

public class BitmapSampler
{
    public static int computeInSampleSize(BitmapFactory.Options paramOptions, int paramInt1, int paramInt2)
    {
        int k = paramOptions.outHeight;
        int m = paramOptions.outWidth;
        int i = 1;
        // Width is checked against paramInt1 and height against paramInt2, and an image within
        // both keeps a sample size of 1. Example: a 4000x3000 image with 1000x750 requested halves
        // to 2000x1500, passes the test at sizes 1 and 2, and fails at 4 (375 < 750). It returns
        // 4, giving a 1000x750 result.
        if ((k > paramInt2) || (m > paramInt1))
        {
            int j = k / 2;
            int n = m / 2;
            // Double the sample size while both halved dimensions still fit the requested size
            while ((j / i >= paramInt2) && (n / i >= paramInt1))
            {
                i *= 2;
            }
        }
        return i;
    }

    public static Bitmap decodeSampledFile(FileDescriptor paramFileDescriptor, int paramInt1, int paramInt2)
    {
        AppMethodBeat.i(3725);
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(paramFileDescriptor, null, localOptions);
        localOptions.inSampleSize = computeInSampleSize(localOptions, paramInt1, paramInt2);
        localOptions.inJustDecodeBounds = false;
        // A sample size of 1 means no downscaling, so the file is decoded with default options.
        if (localOptions.inSampleSize <= 1)
        {
            Bitmap localBitmap = BitmapFactory.decodeFileDescriptor(paramFileDescriptor);
            AppMethodBeat.o(3725);
            return localBitmap;
        }
        Bitmap localBitmap = BitmapFactory.decodeFileDescriptor(paramFileDescriptor, null, localOptions);
        AppMethodBeat.o(3725);
        return localBitmap;
    }
}
