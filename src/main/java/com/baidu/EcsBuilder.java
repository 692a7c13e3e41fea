package com.baidu;

import com.baidu.input.pub.AppEntrySourceModule;
import com.baidu.input.pub.AppEntrySourcePage;

/**
 * Builds the "ecs" (entry source) parameter that opened links carry: the page and the module the
 * user came from, and an optional extra part, joined by '_' (for example "menu_logo_banner").
 */
public final class EcsBuilder {
    private EcsBuilder() {
    }

    /** The entry source of {@code page} and {@code module}, with {@code extra} when not empty. */
    public static String build(AppEntrySourcePage page, AppEntrySourceModule module, String extra) {
        StringBuilder sb = new StringBuilder();
        if (page != null) {
            sb.append(page.getSourceName());
        }
        if (module != null) {
            if (sb.length() > 0) {
                sb.append('_');
            }
            sb.append(module.getSourceName());
        }
        if (extra != null && !extra.isEmpty()) {
            if (sb.length() > 0) {
                sb.append('_');
            }
            sb.append(extra);
        }
        return sb.toString();
    }

    /**
     * The form with defaults: bit 4 of {@code mask} leaves out the extra part; the marker is not
     * read.
     */
    public static String build(AppEntrySourcePage page, AppEntrySourceModule module, String extra,
            int mask, Object marker) {
        return build(page, module, (mask & 4) != 0 ? null : extra);
    }
}
