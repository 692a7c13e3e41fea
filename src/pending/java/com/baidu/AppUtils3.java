/*
 * Static helpers: reading the number-row setting from in-process config or from a cross-process
 * preference, a lazily built map of selected system fonts read by reflection with a fallback, a
 * lazily created main-thread Handler, and date formatting and parsing. The font map and the
 * handler are cached in volatile statics that all callers share.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.common.util.ProcessUtils;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.DebugLog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AppUtils3 {
    /**
     * Only system font entries whose names appear here are kept; the fallback map below uses its
     * own three keys instead.
     */
    public static final String[] fontFamilies = {"sans-serif-thin", "serif", "monospace", "courier"};
    public static volatile Handler mainHandler;
    public static volatile Map<String, Typeface> systemFontMap;

    public static boolean isNumberRowEnabled(Context context) {
        AppMethodBeat.i(39408);
        // When ProcessUtils.isProcess accepts the context with a null name, the live config is
        // read; otherwise the multi-process preference is read, false when unset.
        if (ProcessUtils.isProcess(context, null)) {
            boolean isNumberRowEnabled = AppState.getState().config.isNumberRowEnable();
            AppMethodBeat.o(39408);
            return isNumberRowEnabled;
        }
        boolean value = SimejiMultiProcessPreference.getBooleanPreference(AppState.getContext().getApplicationContext(), "key_number_row_enabled", false);
        AppMethodBeat.o(39408);
        return value;
    }

    public static Map<String, Typeface> getSystemFontMap() {
        AppMethodBeat.i(39429);
        // The check is unsynchronized, so concurrent first calls may each build a map; the last
        // assignment wins, and each assigned map is already complete.
        if (systemFontMap == null) {
            try {
                Typeface typeface = Typeface.create(Typeface.DEFAULT, 0);
                // Reads the hidden sSystemFontMap field of Typeface by reflection; where the field
                // is missing or blocked this throws, and the catch below absorbs it.
                Field field = Typeface.class.getDeclaredField("sSystemFontMap");
                field.setAccessible(true);
                Map<String, Typeface> fontMap = (Map) field.get(typeface);
                List<String> keyList = Arrays.asList(fontFamilies);
                // The map is filled before it is assigned. An exception during the loop therefore
                // leaves the field unset, and the fallback below is used.
                Map<String, Typeface> fonts = new HashMap(4);
                for (Map.Entry<String, Typeface> entry : fontMap.entrySet()) {
                    DebugLog.d("FontMap", ((Object) entry.getKey()) + " ---> " + entry.getValue() + "\n");
                    // Every entry is logged, but only names in fontFamilies are copied; for
                    // example, a system map holding serif, monospace and sans-serif yields a
                    // two-entry map.
                    if (keyList.contains(entry.getKey())) {
                        fonts.put(entry.getKey(), entry.getValue());
                    }
                }
                systemFontMap = fonts;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The fallback is used only when reflection failed.
            if (systemFontMap == null) {
                Map<String, Typeface> fallback = new HashMap(3);
                fallback.put("monospace", Typeface.MONOSPACE);
                fallback.put("sans_serif", Typeface.SANS_SERIF);
                fallback.put("serif", Typeface.SERIF);
                systemFontMap = fallback;
            }
        }
        Map<String, Typeface> map = systemFontMap;
        AppMethodBeat.o(39429);
        return map;
    }

    public static Handler getMainHandler() {
        AppMethodBeat.i(39404);
        // Double-checked locking on the volatile field creates the Handler once; the catch only
        // calls AppMethodBeat.o before rethrowing, keeping the trace calls paired.
        if (mainHandler == null) {
            synchronized (AppUtils3.class) {
                try {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(39404);
                    throw th;
                }
            }
        }
        Handler handler = mainHandler;
        AppMethodBeat.o(39404);
        return handler;
    }

    public static String getCurrentDate() {
        AppMethodBeat.i(39414);
        // Formats the current date in the default time zone as eight digits: the year, then the
        // zero-padded month and day, with no separators.
        String format = (String) DateFormat.format("yyyyMMdd", new Date());
        AppMethodBeat.o(39414);
        return format;
    }

    public static long parseDateTime(String date, Locale locale) {
        AppMethodBeat.i(39420);
        // Returns epoch milliseconds for text in year/month/day hour:minute form, read in the
        // given locale and the default time zone. Null, empty or unparsable input yields 0, so
        // that value cannot be told apart from a failure, and any text after the minutes is
        // ignored.
        long time = 0;
        if (!TextUtils.isEmpty(date)) {
            try {
                time = new SimpleDateFormat("yyyy/MM/dd HH:mm", locale).parse(date).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(39420);
        return time;
    }
}
