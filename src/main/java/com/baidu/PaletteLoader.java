/*
 * Loads palette.json from the skin default directory as soon as an instance is built, joins its
 * lines into one string and parses it as JSON. It then reads two hex color strings, one from the
 * "game" object and one from "more_candidate". Any I/O or parse failure is logged, and
 * construction still succeeds.
 */
package com.baidu;

import android.graphics.Color;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.FileReader;

import org.json.JSONObject;

/**
 * Reads palette colors from palette.json.
 */
public class PaletteLoader {
    public PaletteLoader() {
        AppMethodBeat.i(23949);
        loadPalette();
        AppMethodBeat.o(23949);
    }

    /**
     * Reads palette.json from the default directory and parses it.
     */
    public final void loadPalette() {
        AppMethodBeat.i(23965);
        try {
            // The file name is appended straight onto the directory string, so the directory is
            // expected to end with a path separator.
            String dirPath = SkinResourcePaths.getDefaultDirectory() + "palette.json";
            BufferedReader reader = new BufferedReader(new FileReader(dirPath));
            String line;
            StringBuffer sb = new StringBuffer();
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            parsePalette(sb.toString());
        } catch (Exception e) {
            Logger5.logException(e);
        }
        AppMethodBeat.o(23965);
    }

    /**
     * Parses the palette json.
     * @param paletteInfo palette json text
     */
    public final void parsePalette(String paletteInfo) {
        AppMethodBeat.i(23974);
        try {
            JSONObject rootObj = new JSONObject(paletteInfo);
            JSONObject gameObj = rootObj.optJSONObject("game");
            JSONObject moreObj = rootObj.optJSONObject("more_candidate");
            parseColor(gameObj, "corpus_font_color_normal");
            parseColor(moreObj, "filter_tab_highlight_color");
        } catch (Exception e) {
            Logger5.logException(e);
        }
        AppMethodBeat.o(23974);
    }

    /**
     * Returns the color stored under the key as hex digits, or 0 if absent.
     */
    public final int parseColor(JSONObject object, String key) {
        AppMethodBeat.i(23979);
        if (object == null) {
            AppMethodBeat.o(23979);
            return 0;
        }
        String colorString = object.optString(key);
        if (!TextUtils.isEmpty(colorString)) {
            // The "#" is added here, so the stored value carries no hash: "FF0000" becomes
            // "#FF0000" and yields opaque red 0xFFFF0000. A malformed string makes
            // Color.parseColor throw, and parsePalette's catch logs that.
            int color = Color.parseColor("#" + colorString);
            AppMethodBeat.o(23979);
            return color;
        }
        AppMethodBeat.o(23979);
        return 0;
    }

}
