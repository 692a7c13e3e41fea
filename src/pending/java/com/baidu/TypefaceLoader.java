/*
 * Builds Typeface objects from resources, font families and downloadable font entries. The static
 * block picks one IMPL by Android API level at class load, and the create methods delegate file
 * and family work to it. createFromFontInfo and createFromResourceFile cache their non-null
 * results under keys from createCacheKey, which getCachedTypeface reads back. createFromFontInfo
 * first tries a system font by family name, then either requests the font through yb.a with a
 * FontCallbackWrapper relaying results to the caller's callback, or asks IMPL directly and reports
 * the typeface or code -3 to that callback.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

@SuppressLint({"NewApi"})
public class TypefaceLoader {
    public static ab IMPL;
    public static final m5<String, Typeface> typefaceCache = new m5<>(16);

    static {
        // The checks run from the newest API level down; on 24 and 25, wa is used only when wa.a()
        // returns true, otherwise the API 21 or base choice applies.
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new za();
        } else if (Build.VERSION.SDK_INT >= 28) {
            IMPL = new ya();
        } else if (Build.VERSION.SDK_INT >= 26) {
            IMPL = new xa();
        } else if (Build.VERSION.SDK_INT < 24 || !wa.a()) {
            if (Build.VERSION.SDK_INT >= 21) {
                IMPL = new va();
            } else {
                IMPL = new ab();
            }
        } else {
            IMPL = new wa();
        }
    }

    // For package com.example, id 2131230720 and style 1 the key is com.example-2131230720-1, so
    // one resource cached at two styles keeps two entries.
    public static String createCacheKey(Resources rs, int id, int style) {
        return rs.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    public static Typeface getCachedTypeface(Resources rs, int id, int style) {
        return typefaceCache.b(createCacheKey(rs, id, style));
    }

    public static Typeface createFromSystemName(String familyName) {
        Typeface typeface;
        // Typeface.create returns the default face for an unknown family name, so a result equal
        // to the default counts as not found and gives null.
        if (familyName == null || familyName.isEmpty() || (typeface = Typeface.create(familyName, 0)) == null || typeface.equals(Typeface.create(Typeface.DEFAULT, 0))) {
            return null;
        }
        return typeface;
    }

    public static Typeface createFromFamilyFile(Context context, Typeface family, int style) {
        ma.b fonts = IMPL.a(family);
        if (fonts == null) {
            return null;
        }
        return IMPL.a(context, fonts, context.getResources(), style);
    }

    public static Typeface createFromFontInfo(Context context, ma.a_2 entry, Resources resources, int id, int style, pa.a_2 resourceCallback, Handler handler, boolean isRequestFromLayout) {
        int timeout;
        Typeface typeface;
        if (entry instanceof ma.d) {
            ma.d providerFamily = (ma.d) entry;
            Typeface systemFontFamily = createFromSystemName(providerFamily.c());
            // A system font found by name goes to the callback and is returned without being
            // cached.
            if (systemFontFamily != null) {
                if (resourceCallback != null) {
                    resourceCallback.a(systemFontFamily, handler);
                }
                return systemFontFamily;
            }
            // From layout, blocking depends on providerFamily.a() being 0 and the timeout comes
            // from providerFamily.d(); otherwise the call blocks only when no callback was given,
            // and -1 is passed as the timeout.
            boolean mayBlockThisCall = isRequestFromLayout ? providerFamily.a() == 0 : resourceCallback == null;
            if (isRequestFromLayout) {
                timeout = providerFamily.d();
            } else {
                timeout = -1;
            }
            typeface = yb.a(context, providerFamily.b(), style, mayBlockThisCall, timeout, pa.a_2.a(handler), new FontCallbackWrapper(resourceCallback));
        } else {
            typeface = IMPL.a(context, (ma.b) entry, resources, style);
            if (resourceCallback != null) {
                if (typeface != null) {
                    resourceCallback.a(typeface, handler);
                } else {
                    resourceCallback.a(-3, handler);
                }
            }
        }
        // Cached under resources, id and style, so getCachedTypeface finds it on a later lookup
        // with the same three values.
        if (typeface != null) {
            typefaceCache.a(createCacheKey(resources, id, style), typeface);
        }
        return typeface;
    }

    public static Typeface createFromResourceFile(Context context, Resources resources, int id, String path, int style) {
        Typeface typeface = IMPL.a(context, resources, id, path, style);
        if (typeface != null) {
            typefaceCache.a(createCacheKey(resources, id, style), typeface);
        }
        return typeface;
    }

    public static Typeface createFromFontInfoArray(Context context, CancellationSignal cancellationSignal, yb.b[] fonts, int style) {
        return IMPL.a(context, cancellationSignal, fonts, style);
    }

    public static Typeface create(Context context, Typeface family, int style) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        } else if (Build.VERSION.SDK_INT >= 21) {
            return Typeface.create(family, style);
        } else {
            Typeface typeface = createFromFamilyFile(context, family, style);
            return typeface == null ? Typeface.create(family, style) : typeface;
        }
    }

    // Relays results from yb's callback type to the caller's resource callback; with a null
    // callback both methods do nothing.
    public static class FontCallbackWrapper extends yb.c {
        public pa.a_2 callback;

        public FontCallbackWrapper(pa.a_2 callback2) {
            this.callback = callback2;
        }

        @Override
        public void a(int reason) {
            pa.a_2 resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.a(reason);
            }
        }

        @Override
        public void a(Typeface typeface) {
            pa.a_2 resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.a(typeface);
            }
        }
    }
}
