/*
 * Maps a display density scale to a resolution bucket from 0 to 5, to a resource folder name such
 * as "720/", and to a leftover scale factor; it also parses skin info text into a string array.
 * The bucket thresholds are 1.0, 1.5, 2.0, 3.0 and 4.0. computeResolution clamps the bucket to a
 * caller range, and getResPathWithResolution and getScaleWithResolution translate that bucket. The
 * getResPath overloads walk the thresholds directly instead, with optional 1080 and 1440 tiers.
 * All members are static and keep no state.
 */
package com.baidu.util;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class SkinSysIO {
    public static final String ENC_UTF8 = "UTF-8";
    /**
     * Slot indexes into the info array that readInfo fills, so the array needs at least six
     * entries once a supportdarkmode key appears.
     */
    public static final byte INOF_DESCRIPTION = 2;
    public static final byte INOF_MINICODE = 3;
    public static final byte INOF_NAME = 0;
    public static final byte INOF_PLATFORM = 4;
    public static final byte INOF_STYLE = 1;
    public static final byte INOF_SUPPORT_DARKMODE = 5;
    public static final boolean IS_DEBUG = false;
    /**
     * Five of these equal thresholds that computeResolution, getResPath and checkScale write out
     * as literals.
     */
    public static final float RES_HDPI_MINSCALE = 1.5f;
    public static final float RES_MHDPI_MINSCALE = 1.0f;
    public static final float RES_XHDPI_MINSCALE = 2.0f;
    public static final float RES_XXHPI_MINSCALE = 3.0f;
    public static final float RES_XXXDPI_MINISCALE = 3.5f;
    public static final float RES_XXXHDPI_MINISCALE = 4.0f;
    public static final String TAG = "SysIO";

    public static final float checkScale(float scale) {
        AppMethodBeat.i(57023);
        scale = checkScale(scale, false);
        AppMethodBeat.o(57023);
        return scale;
    }

    /**
     * Buckets the scale as 0 below 1.0, 1 from 1.0, 2 from 1.5, 3 from 2.0, 4 from 3.0 and 5 from
     * 4.0, then clamps it. For example, scale 4.5 with range 1..4 gives 4, and scale 1.2 with
     * range 2..4 gives 2. Equal bounds force that one bucket.
     */
    public static int computeResolution(float scale, int minResolution, int maxResolution) {
        int resolution;
        AppMethodBeat.i(57066);
        if (maxResolution >= minResolution) {
            if (scale >= 4.0f) {
                resolution = 5;
            } else if (scale >= 3.0f) {
                resolution = 4;
            } else if (scale >= 2.0f) {
                resolution = 3;
            } else if (scale >= 1.5f) {
                resolution = 2;
            } else if (scale >= 1.0f) {
                resolution = 1;
            } else {
                resolution = 0;
            }
            // Clamp the resolution into [minResolution, maxResolution]
            if (minResolution > resolution || maxResolution < resolution) {
                // Below the range, maxResolution is overwritten with the minimum, so the shared
                // assignment below yields the minimum.
                if (minResolution > resolution) {
                    maxResolution = minResolution;
                }
                resolution = maxResolution;
            }
            AppMethodBeat.o(57066);
            return resolution;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("maxResolution is smaller than minResolution");
        AppMethodBeat.o(57066);
        throw illegalArgumentException;
    }

    public static String getResPath(float scale, boolean supportXxhdpi) {
        AppMethodBeat.i(56974);
        String resPath = getResPath(scale, supportXxhdpi, false);
        AppMethodBeat.o(56974);
        return resPath;
    }

    /**
     * Bucket 1 gives "320", 2 gives "480", 3 gives "720", 4 gives "1080", 5 gives "1440", and 0
     * gives "240", always with a trailing slash. A reversed range throws, as in computeResolution.
     */
    public static String getResPathWithResolution(float scale, int minResolution, int maxResolution) {
        String path;
        AppMethodBeat.i(57021);
        int computeResolution = computeResolution(scale, minResolution, maxResolution);
        if (computeResolution != 1) {
            if (computeResolution == 2) {
                path = "480";
            } else if (computeResolution != 3) {
                if (computeResolution == 4) {
                    path = "1080";
                } else if (computeResolution != 5) {
                    path = "240";
                } else {
                    path = "1440";
                }
            } else {
                path = "720";
            }
        } else {
            path = "320";
        }
        String resPath = path + "/";
        AppMethodBeat.o(57021);
        return resPath;
    }

    /**
     * Divides the scale by the clamped bucket's base (0.75, 1.0, 1.5, 2.25, 3.3 or 4.0 for buckets
     * 0 to 5) and snaps ratios strictly between 0.9 and 1.25 to 1. For example, scale 3.0 in
     * bucket 4 gives about 0.91, which snaps to 1, while scale 2.0 in bucket 3 gives about 0.89
     * and is returned as is.
     */
    public static float getScaleWithResolution(float scale, int minResolution, int maxResolution) {
        float baseScale;
        float relativeScale;
        AppMethodBeat.i(57054);
        int computeResolution = computeResolution(scale, minResolution, maxResolution);
        if (computeResolution == 1) {
            baseScale = 1.0f;
        } else if (computeResolution == 2) {
            baseScale = 1.5f;
        } else if (computeResolution != 3) {
            if (computeResolution != 4) {
                if (computeResolution != 5) {
                    baseScale = 0.75f;
                } else {
                    baseScale = 4.0f;
                }
            } else {
                baseScale = 3.3f;
            }
        } else {
            baseScale = 2.25f;
        }
        relativeScale = scale / baseScale;
        // Scales close to 1 are snapped to exactly 1
        if (relativeScale > 0.9f && relativeScale < 1.25f) {
            baseScale = 1.0f;
        } else {
            baseScale = relativeScale;
        }
        AppMethodBeat.o(57054);
        return baseScale;
    }

    /**
     * Scans the bytes once and collects the other bytes into buffer. An '=' (61) ends a key, which
     * picks a slot case-insensitively; a '\r' (13) ends a value, which is stored in that slot; a
     * '\n' (10) is ignored. A null array leaves info untouched. An unknown key keeps the previous
     * slot, which is -1 after any finished line, so its value is dropped.
     */
    public static void readInfo(byte[] data, String[] info) {
        int length;
        AppMethodBeat.i(56969);
        if (data != null) {
            byte[] buffer = new byte[data.length];
            length = 0;
            int pos;
            // Skip a UTF-8 byte order mark
            if (data.length >= 3 && (data[0] & 0xff) == 0xEF && (data[1] & 0xff) == 0xBB && (data[2] & 0xff) == 0xBF) {
                pos = 3;
            } else {
                pos = 0;
            }
            String text = "";
            // Spaces (32) are dropped only while this is 1, that is from the start of the data and
            // right after each '=' until the first other byte. So a value's leading spaces are
            // trimmed, but inner spaces are kept.
            int skipSpaces = 1;
            int infoIndex = 0;
            // Lines have the form "key=value\r\n"
            while (true) {
                if (pos < data.length) {
                    if (data[pos] == (byte) 61) {
                        try {
                            // Every Java platform must support UTF-8; if the catch ever ran, text
                            // would keep its previous value.
                            text = new String(buffer, 0, length, "UTF-8");
                        } catch (UnsupportedEncodingException ignored) {
                        }
                        text = text.toLowerCase(Locale.US);
                        if (text.equals("name")) {
                            infoIndex = 0;
                        } else if (text.equals("style")) {
                            infoIndex = 1;
                        } else if (!text.equals("supportplatform")) {
                            if (text.equals("description")) {
                                infoIndex = 2;
                            } else if (text.equals("minimecode")) {
                                infoIndex = 3;
                            } else if (text.equals("supportdarkmode")) {
                                infoIndex = 5;
                            }
                        } else {
                            infoIndex = 4;
                        }
                        skipSpaces = 1;
                        length = 0;
                    } else if (data[pos] == (byte) 13) {
                        try {
                            text = new String(buffer, 0, length, "UTF-8");
                        } catch (UnsupportedEncodingException ignored) {
                        }
                        if (infoIndex == 0) {
                            info[0] = text;
                        } else if (infoIndex == 1) {
                            info[1] = text;
                        } else if (infoIndex == 4) {
                            info[4] = text;
                        } else if (infoIndex == 2) {
                            info[2] = text;
                        } else if (infoIndex == 3) {
                            info[3] = text;
                        } else if (infoIndex == 5) {
                            info[5] = text;
                        }
                        // -1 makes a following unknown key drop its value instead of overwriting
                        // this slot.
                        infoIndex = -1;
                        length = 0;
                    } else if (data[pos] != (byte) 10) {
                        if (!(data[pos] == (byte) 32)) {
                            skipSpaces = 0;
                        }
                        if (skipSpaces == 0) {
                            buffer[length] = data[pos];
                            length = length + 1;
                        }
                    }
                    pos++;
                } else {
                    break;
                }
            }
            // At end of data, only a supportplatform value with no closing '\r' is stored; a last
            // value under any other key without '\r' is not.
            if (infoIndex == 4) {
                try {
                    text = new String(buffer, 0, length, "utf-8");
                } catch (Exception ignored) {
                }
                info[4] = text;
            }
        }
        AppMethodBeat.o(56969);
    }

    /**
     * Uses minimum bucket 2, so with the tier flags off, the result is never "320/".
     */
    public static String getResPath(float scale, boolean supportXxhdpi, boolean supportXxxhdpi) {
        AppMethodBeat.i(56977);
        String resPath = getResPath(scale, supportXxhdpi, supportXxxhdpi, 2);
        AppMethodBeat.o(56977);
        return resPath;
    }

    /**
     * Picks the highest tier the inputs allow. "1440" needs supportXxxhdpi and scale 4.0, and
     * "1080" needs supportXxhdpi and scale 3.0. "720" needs scale 2.0 and minResolution at most 3,
     * while "480" needs scale 1.5 and at most 2. Otherwise "320" needs scale 1.0 and at most 1;
     * failing that, minResolution 2 to 5 picks "480", "720", "1080" or "1440", and any other value
     * picks "320". For example, scale 2.5 with minResolution 4 and no flags gives "1080/".
     */
    public static String getResPath(float scale, boolean supportXxhdpi, boolean supportXxxhdpi, int minResolution) {
        String path;
        AppMethodBeat.i(57005);
        if (supportXxxhdpi && scale >= 4.0f) {
            path = "1440";
        } else if (supportXxhdpi && scale >= 3.0f) {
            path = "1080";
        } else if (minResolution <= 3 && scale >= 2.0f) {
            path = "720";
        } else if (minResolution > 2 || !(scale >= 1.5f)) {
            if (minResolution <= 1 && scale >= 1.0f) {
                path = "320";
            } else if (minResolution == 2) {
                path = "480";
            } else if (minResolution == 3) {
                path = "720";
            } else if (minResolution == 4) {
                path = "1080";
            } else if (minResolution != 5) {
                path = "320";
            } else {
                path = "1440";
            }
        } else {
            path = "480";
        }
        String resPath = path + "/";
        AppMethodBeat.o(57005);
        return resPath;
    }

    /**
     * Both tier flags default to false, so scales from 3.0 up still give "720/".
     */
    public static String getResPath(float scale) {
        AppMethodBeat.i(57008);
        String resPath = getResPath(scale, false);
        AppMethodBeat.o(57008);
        return resPath;
    }

    /**
     * Uses the same base scales as getScaleWithResolution but with no clamp range; the 3.3 and 4.0
     * bases apply only when supportHighScale is true. For example, 3.0 gives 3.0/3.3, about 0.91,
     * which snaps to 1 with the flag, but 3.0/2.25, about 1.33, without it.
     */
    public static final float checkScale(float scale, boolean supportHighScale) {
        float baseScale;
        float relativeScale;
        if (supportHighScale && scale >= 4.0f) {
            baseScale = 4.0f;
        } else if (supportHighScale && scale >= 3.0f) {
            baseScale = 3.3f;
        } else if (scale >= 2.0f) {
            baseScale = 2.25f;
        } else if (scale >= 1.5f) {
            baseScale = 1.5f;
        } else {
            if (scale >= 1.0f) {
                baseScale = 1.0f;
            } else {
                baseScale = 0.75f;
            }
        }
        relativeScale = scale / baseScale;
        return (relativeScale > 0.9f && relativeScale < 1.25f) ? 1.0f : relativeScale;
    }
}
