/*
 * Makes a new ARGB_8888 bitmap in which each non-transparent pixel that has a fully transparent
 * pixel within reach along its row or column gets a new alpha based on that distance. Its RGB is
 * kept, and all other pixels are copied unchanged. fadeEdges reads the pixels into an array and a
 * clone. distanceToOpaque searches only the clone, so alpha already rewritten for earlier pixels
 * never changes the search for later ones. A null input returns null.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 将彩色图片边缘渐变，内部不变
 */
public class BitmapOutlineFader {

    public static Bitmap fadeEdges(Bitmap bitmap) {
        AppMethodBeat.i(147425);
        if (bitmap == null) {
            AppMethodBeat.o(147425);
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int count = width * height;
        int pixels[] = new int[count];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] backups = pixels.clone();
        for (int i = 0; i < count; ++i) {
            int oldColor = backups[i];
            // For alpha 128 to 255 this arithmetic shift gives a negative number, but the value is
            // only tested against zero. The test therefore skips only fully transparent pixels,
            // which keep their copied value.
            int oldColorA = (0xFF000000 & oldColor) >> 24;
            if (oldColorA != 0) {
                int oldColorR = (0x00FF0000 & oldColor) >> 16;
                int oldColorG = (0x0000FF00 & oldColor) >> 8;
                int oldColorB = 0x000000FF & oldColor;

                int distance = distanceToOpaque(backups, i, width, height);
                // 100 means no transparent pixel was found. Distances can only be 1, 5, 9 … 45, so
                // distance 1 gives alpha 250 and distance 45 gives 30; the pixel's original alpha
                // is replaced either way.
                if (distance != 100) {
                    int newColorA = 255 - distance * 5;
                    if (newColorA < 0) {
                        newColorA = 0;
                    }
                    int newColor = (newColorA << 24) + (oldColorR << 16) + (oldColorG << 8) + oldColorB;
                    pixels[i] = newColor;
                } else {
                    pixels[i] = oldColor;
                }
            }
        }
        bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        AppMethodBeat.o(147425);
        return bitmap;
    }

    /**
     * Looks from pixel offset in four directions: left, right, rows up and rows down. It returns
     * the smallest distance at which a probed pixel has alpha 0, or 100 if no such pixel is met
     * within 48 steps. Reaching the image edge counts as no hit.
     */
    public static int distanceToOpaque(int[] backups, int offset, int width, int height) {
        int x0 = 0;
        int y0 = -1;

        int x1 = 0;
        int y1 = 1;

        int x2 = -1;
        int y2 = 0;

        int x3 = 1;
        int y3 = 0;

        int distance = 100;

        int step = 1;
        int incrementStep = 4;
        int maxDistance = 48;

        for (int k = 0; k < 4; k++) {
            int dirX = 0;
            int dirY = 0;
            switch (k) {
                case 0:
                    dirX = x0;
                    dirY = y0;
                    break;
                case 1:
                    dirX = x1;
                    dirY = y1;
                    break;
                case 2:
                    dirX = x2;
                    dirY = y2;
                    break;
                case 3:
                    dirX = x3;
                    dirY = y3;
                    break;
            }

            // Probes i = 1, 5, 9 … 45: the increment at the end of the body plus the loop's own
            // i++ advance by four, so transparent pixels lying between probes are not seen.
            for (int i = step; i <= maxDistance; i++) {
                int dx = i * dirX;
                int dy = i * dirY;
                // dx moves by whole rows and dy by single pixels. A position outside the array
                // or outside the pixel's row ends that direction.
                int position = offset + width * dx + dy;
                if (position < 0 || position >= width * height
                        || offset % width + dy < 0 || offset % width + dy >= width) {
                    break;
                }

                int color = backups[position];
                int a = (color & 0xFF000000) >> 24;
                if (a == 0) {
                    // Keeps the nearest hit over all four directions.
                    if (distance >= i) {
                        distance = i;
                    }
                    break;
                }
                i += incrementStep - 1;
            }
        }
        return distance;
    }
}
