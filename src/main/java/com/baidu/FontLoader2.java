/*
 * Loads Typeface objects from font files under a fixed directory and caches them by font name.
 * loadTypeface turns a name into a path with buildFontPath, creates the typeface from that file
 * and stores it in a lazily created map; the method is synchronized, which also guards that map.
 */
package com.baidu;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.model.data.Resource;
import com.baidu.input.ime.params.facade.model.data.ResourceType;

import java.util.HashMap;
import java.util.Map;

public class FontLoader2 {

    /**
     * Created on first load and holds only typefaces that were created successfully, so a name
     * that failed is tried again on every call.
     */
    public Map<String, Typeface> typefaceCache;
    public String fontDirPath;

    public FontLoader2(String fontDirPath) {
        this.fontDirPath = fontDirPath;
    }

    /**
     * Concatenates fontDirPath, unchanged, with the path SkinResourcePaths gives for a Font-type
     * Resource whose name is the argument.
     */
    public final String buildFontPath(String relativePath) {
        AppMethodBeat.i(89865);
        Resource.Builder builder = Resource.newBuilder();
        builder.setName(relativePath);
        builder.setType(ResourceType.Font);
        Resource fontResource = builder.build();
        String str = this.fontDirPath + SkinResourcePaths.getResourcePath(fontResource);
        AppMethodBeat.o(89865);
        return str;
    }

    public synchronized Typeface loadTypeface(String fontName) {
        AppMethodBeat.i(89862);
        // Null or empty names return null before the cache is touched or created.
        if (TextUtils.isEmpty(fontName)) {
            AppMethodBeat.o(89862);
            return null;
        }
        Typeface typeface = null;
        if (this.typefaceCache == null) {
            this.typefaceCache = new HashMap();
        }
        Typeface typeface2 = this.typefaceCache.get(fontName);
        if (typeface2 == null) {
            String buildFontPath = buildFontPath(fontName);
            try {
                typeface = Typeface.createFromFile(buildFontPath);
                this.typefaceCache.put(fontName, typeface);
            } catch (RuntimeException e) {
                typeface = null;
            }
        } else {
            typeface = typeface2;
        }
        AppMethodBeat.o(89862);
        return typeface;
    }

}
