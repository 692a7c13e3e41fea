/*
 * Builds Typefaces on API 29 and later with the platform Font and FontFamily builders, from
 * provider entries, from font-family resource files or from a single resource. The stream and
 * best-match lookups throw instead. The two family builders add fonts one by one, skip any that
 * raise IOException and return null when none were added. They map style bit 1 to bold and bit 2
 * to italic, the same values as Typeface.BOLD and Typeface.ITALIC, into a FontStyle.
 */
package com.baidu;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class LegacyTypefaceCreator extends FontProviderBase {
    @Override
    public Typeface createFromStream(Context context, InputStream inputStream) {
        // Throws on every call, so callers here must use the URI, resource-file or resource paths.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontRequest.Entry[] entryArr, int i) {
        int i3;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            int length = entryArr.length;
            int i2 = 0;
            int i4 = 0;
            FontFamily.Builder builder = null;
            while (i4 < length) {
                FontRequest.Entry entry = entryArr[i4];
                try {
                    // Each entry's URI is opened read-only with the caller's cancellation signal.
                    // A null descriptor skips that entry.
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(entry.getUri(), "r", cancellationSignal);
                    if (openFileDescriptor == null) {
                        if (openFileDescriptor != null) {
                            openFileDescriptor.close();
                        }
                    } else {
                        try {
                            // Slant values 1 and 0 are FontStyle's italic and upright values.
                            Font build = new Font.Builder(openFileDescriptor).setWeight(entry.getWeight()).setSlant(entry.isItalic() ? 1 : 0).setTtcIndex(entry.getTtcIndex()).build();
                            // The first usable font seeds the family builder, and later fonts are
                            // added to it.
                            if (builder == null) {
                                builder = new FontFamily.Builder(build);
                            } else {
                                builder.addFont(build);
                            }
                        } catch (Throwable th) {
                            // A failed build still closes the descriptor, keeps any close failure
                            // as a suppressed exception, and then rethrows.
                            if (openFileDescriptor != null) {
                                try {
                                    openFileDescriptor.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        if (openFileDescriptor != null) {
                            openFileDescriptor.close();
                        }
                    }
                } catch (IOException unused) {
                }
                i4++;
            }
            // When no entry is usable, for example because every URI fails to open, the result is
            // null.
            if (builder == null) {
                return null;
            }
            // For example, style 3 gives weight 700 with slant 1, and style 0 gives weight 400
            // upright.
            if ((i & 1) != 0) {
                i3 = 700;
            } else {
                i3 = 400;
            }
            return new Typeface.CustomFallbackBuilder(builder.build()).setStyle(new FontStyle(i3, (i & 2) != 0 ? 1 : i2)).build();
        } catch (Exception unused3) {
            // Any exception other than IOException from an entry ends the whole call with null
            // instead of skipping that entry.
            return null;
        }
    }

    @Override
    public FontRequest.Entry findBestFont(FontRequest.Entry[] entryArr, int i) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromFamilyFiles(Context context, FontResourceParser.FontFamilyFiles fontFamilyFiles, Resources resources, int i) {
        int i2;
        try {
            FontResourceParser.FontFileRes[] fonts = fontFamilyFiles.getFonts();
            int length = fonts.length;
            int i3 = 0;
            FontFamily.Builder builder = null;
            int i4 = 0;
            while (true) {
                if (i4 >= length) {
                    break;
                }
                FontResourceParser.FontFileRes fontFileRes = fonts[i4];
                try {
                    // Resource fonts also carry their variation settings. The weight, slant and
                    // family steps match createFromFontInfo.
                    Font build = new Font.Builder(resources, fontFileRes.getResourceId()).setWeight(fontFileRes.getWeight()).setSlant(fontFileRes.isItalic() ? 1 : 0).setTtcIndex(fontFileRes.getTtcIndex()).setFontVariationSettings(fontFileRes.getVariationSettings()).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(build);
                    } else {
                        builder.addFont(build);
                    }
                } catch (IOException unused) {
                }
                i4++;
            }
            if (builder == null) {
                return null;
            }
            if ((i & 1) != 0) {
                i2 = 700;
            } else {
                i2 = 400;
            }
            return new Typeface.CustomFallbackBuilder(builder.build()).setStyle(new FontStyle(i2, (i & 2) != 0 ? 1 : i3)).build();
        } catch (Exception unused2) {
            return null;
        }
    }

    @Override
    public Typeface createFromResource(Context context, Resources resources, int i, String str, int i2) {
        try {
            // The typeface takes its style from the built font rather than from a style argument.
            Font font = new Font.Builder(resources, i).build();
            return new Typeface.CustomFallbackBuilder(new FontFamily.Builder(font).build()).setStyle(font.getStyle()).build();
        } catch (Exception unused) {
            return null;
        }
    }
}
