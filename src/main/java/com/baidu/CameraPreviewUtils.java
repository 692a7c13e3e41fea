/*
 * Static helpers for a camera preview on a TextureView. They pick a preview size from a list of
 * width and height pairs, tell whether the sensor's width and height swap against the display, set
 * the view transform for a display rotation, and read the rotation from the EXIF orientation tag
 * in JPEG bytes. isSizeSwapped builds on getDisplayRotation, and its result matches the
 * sizeSwapped flag of selectBestSize. readIntBytes is the byte reader that the EXIF scan uses.
 * None of the methods keep state.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Pair;
import android.view.Display;
import android.view.TextureView;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraPreviewUtils {
    /**
     * A candidate must fit within 1.5 times the display size and have an aspect ratio between 0.7
     * and 1.5 times the target. Among the candidates, the smallest by area that covers the display
     * wins; failing that, the largest that does not; failing that, the first entry in the list.
     * Example: a 1080x1920 texture, swapped, gives a 1920x1080 display, ratio about 1.78, limits
     * of 2880x1620 and a ratio range of 1.24 to 2.67. From 4000x3000, 1920x1080 and 1280x720, the
     * first is too large, so 1920x1080 wins as the only size that covers.
     */
    public static Pair<Integer, Integer> selectBestSize(List<Pair<Integer, Integer>> sizes, int textureViewWidth, int textureViewHeight, float previewRatio, boolean sizeSwapped) {
        AppMethodBeat.i(149388);
        if (sizes == null || sizes.size() == 0) {
            // For a null or empty list the texture size is returned as given, without applying the
            // swap.
            Pair<Integer, Integer> pair = new Pair<>(textureViewWidth, textureViewHeight);
            // AppMethodBeat.i and .o bracket each method with the same id, which is why every
            // return path calls .o first.
            AppMethodBeat.o(149388);
            return pair;
        }
        int displaySensorWidth = textureViewWidth;
        int displaySensorHeight = textureViewHeight;
        if (sizeSwapped) {
            displaySensorWidth = textureViewHeight;
            displaySensorHeight = textureViewWidth;
        }
        List<Pair<Integer, Integer>> bigEnough = new ArrayList<>();
        List<Pair<Integer, Integer>> notBigEnough = new ArrayList<>();
        // A previewRatio of zero or below falls back to the display's own width over height.
        float ratio = previewRatio > 0.0f ? previewRatio : ((float) displaySensorWidth) / ((float) displaySensorHeight);
        float minRatio = ratio * 0.7f;
        float maxRatio = 1.5f * ratio;
        int maxWidth = (int) (((float) displaySensorWidth) * 1.5f);
        int maxHeight = (int) (((float) displaySensorHeight) * 1.5f);
        for (Pair<Integer, Integer> temp : sizes) {
            int tempWidth = temp.first.intValue();
            int tempHeight = temp.second.intValue();
            // A height of 0 gives an infinite or NaN ratio, which fails the range check, so such
            // sizes are dropped.
            double checkRatio = tempWidth * 1.0f / tempHeight;
            if (tempWidth <= maxWidth && tempHeight <= maxHeight && checkRatio >= ((double) minRatio) && checkRatio <= ((double) maxRatio)) {
                if (tempWidth >= displaySensorWidth && tempHeight >= displaySensorHeight) {
                    bigEnough.add(temp);
                } else {
                    notBigEnough.add(temp);
                }
            }
        }
        if (bigEnough.size() > 0) {
            Pair<Integer, Integer> pair2 = (Pair) Collections.min(bigEnough, new AreaComparator());
            AppMethodBeat.o(149388);
            return pair2;
        } else if (notBigEnough.size() > 0) {
            Pair<Integer, Integer> pair3 = (Pair) Collections.max(notBigEnough, new AreaComparator());
            AppMethodBeat.o(149388);
            return pair3;
        } else {
            // No size passed the filters, so the first entry is returned as is, even if it is
            // outside the limits.
            Pair<Integer, Integer> pair4 = sizes.get(0);
            AppMethodBeat.o(149388);
            return pair4;
        }
    }

    public static class AreaComparator implements Comparator<Pair<Integer, Integer>> {
        public AreaComparator() {
        }

        @Override
        public int compare(Pair<Integer, Integer> pair, Pair<Integer, Integer> pair2) {
            AppMethodBeat.i(87705);
            int compareArea = compareArea(pair, pair2);
            AppMethodBeat.o(87705);
            return compareArea;
        }

        public int compareArea(Pair<Integer, Integer> p1, Pair<Integer, Integer> p2) {
            AppMethodBeat.i(87699);
            // Areas are multiplied as long so that sizes such as 50000x50000 cannot overflow int,
            // and signum turns the difference into -1, 0 or 1.
            int signum = Long.signum((((long) p1.first.intValue()) * ((long) p1.second.intValue())) - (((long) p2.first.intValue()) * ((long) p2.second.intValue())));
            AppMethodBeat.o(87699);
            return signum;
        }
    }

    /**
     * Returns true when the sensor's axes run across the display's: rotation 0 or 2 with sensor 90
     * or 270, or rotation 1 or 3 with sensor 0 or 180. Example: rotation 0 with sensor 90 gives
     * true. Any other rotation value gives false.
     */
    public static boolean isSizeSwapped(Context context, int sensorOrientation) {
        AppMethodBeat.i(149389);
        int displayRotation = getDisplayRotation(context);
        switch (displayRotation) {
            case 0:
            case 2:
                if (sensorOrientation != 90 && sensorOrientation != 270) {
                    AppMethodBeat.o(149389);
                    return false;
                }
                AppMethodBeat.o(149389);
                return true;
            case 1:
            case 3:
                if (sensorOrientation != 0 && sensorOrientation != 180) {
                    AppMethodBeat.o(149389);
                    return false;
                }
                AppMethodBeat.o(149389);
                return true;
            default:
                AppMethodBeat.o(149389);
                return false;
        }
    }

    public static void configureTransform(TextureView previewView, int previewWidth, int previewHeight, int displayRotation) {
        AppMethodBeat.i(149391);
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0.0f, 0.0f, (float) previewView.getWidth(), (float) previewView.getHeight());
        RectF bufferRect = new RectF(0.0f, 0.0f, (float) previewWidth, (float) previewHeight);
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        // For rotation 1 or 3, the buffer rectangle is centred on the view and the view is mapped
        // onto it. The result is then scaled by the larger of view height over previewHeight and
        // view width over previewWidth, and turned by (rotation - 2) * 90 degrees, so rotation 1
        // gives -90 and rotation 3 gives 90.
        if (1 == displayRotation || 3 == displayRotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            float scale2 = Math.max((((float) previewView.getHeight()) * 1.0f) / ((float) previewHeight), (((float) previewView.getWidth()) * 1.0f) / ((float) previewWidth));
            matrix.postScale(scale2, scale2, centerX, centerY);
            matrix.postRotate((float) ((displayRotation - 2) * 90), centerX, centerY);
        } else if (2 == displayRotation) {
            matrix.postRotate(180.0f, centerX, centerY);
        }
        previewView.setTransform(matrix);
        AppMethodBeat.o(149391);
    }

    public static int getDisplayRotation(Context ctx) {
        AppMethodBeat.i(149392);
        // "window" is the window service name. A missing manager or display reads as rotation 0,
        // the natural orientation.
        WindowManager wm = (WindowManager) ctx.getSystemService("window");
        if (wm == null) {
            AppMethodBeat.o(149392);
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        if (display == null) {
            AppMethodBeat.o(149392);
            return 0;
        }
        int rotation = display.getRotation();
        AppMethodBeat.o(149392);
        return rotation;
    }

    /**
     * Reads the given number of bytes into an int. The first byte is the highest when invert is
     * false, and the last byte is the highest when it is true. Example: {0x12, 0x34} gives 0x1234,
     * or 0x3412 inverted. Only four bytes fit; with more, the earliest bytes read are shifted out.
     */
    public static int readIntBytes(byte[] data, int pos, int bytes, boolean invert) {
        int result = 0;
        int index = invert ? pos + (bytes - 1) : pos;
        int step = invert ? -1 : 1;
        while (bytes > 0) {
            result = (data[index] & 255) | (result << 8);
            index += step;
            bytes--;
        }
        return result;
    }

    /**
     * Returns 180, 90 or 270 for orientation values 3, 6 or 8. It returns 0 for null input, for a
     * missing or malformed EXIF block, and for any other value.
     */
    public static int readExifOrientation(byte[] jpeg) {
        AppMethodBeat.i(149394);
        if (jpeg == null) {
            AppMethodBeat.o(149394);
            return 0;
        }
        int offset = 0;
        int length = 0;
        // Walk the JPEG markers until the EXIF (APP1) segment is found
        while (offset + 3 < jpeg.length) {
            int markerOffset = offset + 1;
            // A byte other than 255 where a marker should start ends the scan; length is then
            // still 0, so the method returns 0 below.
            if ((jpeg[offset] & 255) != 255) {
                offset = markerOffset;
                break;
            }
            int marker = jpeg[markerOffset] & 255;
            // A second 255 is skipped one byte at a time, so runs of 255 before a marker are
            // accepted.
            if (marker == 255) {
                offset = markerOffset;
                continue;
            }
            markerOffset++;
            // Markers 216 and 1 have no length field, so the scan steps just past their two marker
            // bytes.
            if (marker == 216 || marker == 1) {
                offset = markerOffset;
                continue;
            }
            // Markers 217 and 218 end the search; nothing after them is scanned.
            if (marker == 217 || marker == 218) {
                offset = markerOffset;
                break;
            }
            // The two-byte big-endian length counts its own two bytes, so 2 is the smallest valid
            // value and the next marker starts at markerOffset + segmentLength.
            int segmentLength = readIntBytes(jpeg, markerOffset, 2, false);
            if (segmentLength < 2 || markerOffset + segmentLength > jpeg.length) {
                AppMethodBeat.o(149394);
                return 0;
            }
            offset = markerOffset + segmentLength;
            // APP1 segment starting with the "Exif\0\0" header
            if (marker == 225 && segmentLength >= 8 && readIntBytes(jpeg, markerOffset + 2, 4, false) == 1165519206 && readIntBytes(jpeg, markerOffset + 6, 2, false) == 0) {
                // offset now points past the length field and the 6-byte header, at the TIFF
                // header, and length is what remains of the segment.
                offset = markerOffset + 8;
                length = segmentLength - 8;
                break;
            }
        }
        // This branch is also taken when no EXIF segment was found, since length is then still 0.
        if (length <= 8) {
            AppMethodBeat.o(149394);
            return 0;
        }
        // TIFF header: "II" (little endian) or "MM" (big endian)
        int tag = readIntBytes(jpeg, offset, 4, false);
        if (tag != 1229531648 && tag != 1296891946) {
            AppMethodBeat.o(149394);
            return 0;
        }
        boolean littleEndian = tag == 1229531648;
        // The header's 4-byte offset to the first directory, plus the 2 bytes of that directory's
        // entry count, so the offset must be at least 8. Example: an offset of 8 gives count 10,
        // which puts the entry count at header + 8 and the first entry at header + 10.
        int count = readIntBytes(jpeg, offset + 4, 4, littleEndian) + 2;
        if (count < 10 || count > length) {
            AppMethodBeat.o(149394);
            return 0;
        }
        offset += count;
        length -= count;
        // The directory's entry count, read from the two bytes just before the first entry, in the
        // file's byte order.
        count = readIntBytes(jpeg, offset - 2, 2, littleEndian);
        // Each entry is 12 bytes, with the tag in its first 2 bytes and the value read from byte
        // 8. The walk stops after count entries or when fewer than 12 bytes remain.
        while (count-- > 0 && length >= 12) {
            // Orientation tag
            if (readIntBytes(jpeg, offset, 2, littleEndian) == 274) {
                int orientation = readIntBytes(jpeg, offset + 8, 2, littleEndian);
                AppMethodBeat.o(149394);
                switch (orientation) {
                    case 3:
                        return 180;
                    case 6:
                        return 90;
                    case 8:
                        return 270;
                    default:
                        return 0;
                }
            }
            offset += 12;
            length -= 12;
        }
        AppMethodBeat.o(149394);
        return 0;
    }
}
