/*
 * Resolves typefaces from a font family and a style string, using two caches: base typefaces per
 * family, and styled results per family and style pair. getTypeface checks the styled cache first.
 * On a miss it loads the family through loadTypeface and derives the style with applyStyle. Base
 * loading asks the optional FontLoader first and otherwise reads a font from the assets. The asset
 * manager comes from the callback's View context and stays null when the callback is not a View.
 */
package com.baidu;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class FontManager {
    public final AssetManager assetManager;
    /**
     * Lookup key that each getTypeface call overwrites, so calls must not overlap.
     */
    public final Pair3<String> fontKey = new Pair3<>();
    public final Map<Pair3<String>, Typeface> typefaceCache = new HashMap<>();
    public final Map<String, Typeface> assetTypefaceCache = new HashMap<>();
    public FontLoader fontDelegate;
    public String fileExtension = ".ttf";

    public FontManager(Drawable.Callback drawable, FontLoader fontAssetDelegate) {
        AppMethodBeat.i(42668);
        this.fontDelegate = fontAssetDelegate;
        if (!(drawable instanceof View)) {
            LogFacade.logDebug("LottieDrawable must be inside of a view for images to work.");
            this.assetManager = null;
            AppMethodBeat.o(42668);
            return;
        }
        this.assetManager = ((View) drawable).getContext().getAssets();
        AppMethodBeat.o(42668);
    }

    public void setFontDelegate(FontLoader fontAssetDelegate) {
        this.fontDelegate = fontAssetDelegate;
    }

    public Typeface getTypeface(String fontFamily, String style) {
        AppMethodBeat.i(42683);
        this.fontKey.set(fontFamily, style);
        Typeface typeface = this.typefaceCache.get(this.fontKey);
        if (typeface != null) {
            AppMethodBeat.o(42683);
            return typeface;
        }
        Typeface typeface2 = applyStyle(loadTypeface(fontFamily), style);
        // A fresh key is stored because fontKey is rewritten on the next call, which would change
        // a key already in the map.
        Pair3<String> key = new Pair3<>();
        key.set(fontFamily, style);
        this.typefaceCache.put(key, typeface2);
        AppMethodBeat.o(42683);
        return typeface2;
    }

    public final Typeface loadTypeface(String fontFamily) {
        AppMethodBeat.i(42697);
        Typeface typeface = this.assetTypefaceCache.get(fontFamily);
        if (typeface != null) {
            AppMethodBeat.o(42697);
            return typeface;
        }
        FontLoader delegate = this.fontDelegate;
        // A set delegate may supply the typeface, or a path to it within the assets.
        if (delegate != null) {
            typeface = delegate.loadTypeface(fontFamily);
        }
        if (delegate != null && typeface == null) {
            String path = delegate.resolveFontPath(fontFamily);
            if (path != null) {
                typeface = Typeface.createFromAsset(assetManager, path);
            }
        }
        if (typeface != null) {
            this.assetTypefaceCache.put(fontFamily, typeface);
            AppMethodBeat.o(42697);
            return typeface;
        }
        // Fallback path: family Roboto with the default extension loads fonts/Roboto.ttf. Either
        // way the result is cached under the family.
        Typeface typefaceFromAsset = Typeface.createFromAsset(assetManager, "fonts/" + fontFamily + this.fileExtension);
        this.assetTypefaceCache.put(fontFamily, typefaceFromAsset);
        AppMethodBeat.o(42697);
        return typefaceFromAsset;
    }

    /**
     * Style words match case-sensitively. Both Bold and Italic give 3 (BOLD_ITALIC), Italic alone
     * gives 2, Bold alone gives 1, and anything else, including bold, gives 0 (NORMAL). A typeface
     * already in that style is returned unchanged, and a null style throws.
     */
    public final Typeface applyStyle(Typeface typeface, String style) {
        int i;
        AppMethodBeat.i(42709);
        boolean contains2 = style.contains("Italic");
        boolean contains3 = style.contains("Bold");
        if (contains2 && contains3) {
            i = 3;
        } else if (contains2) {
            i = 2;
        } else if (contains3) {
            i = 1;
        } else {
            i = 0;
        }
        if (typeface.getStyle() == i) {
            AppMethodBeat.o(42709);
            return typeface;
        }
        Typeface create = Typeface.create(typeface, i);
        AppMethodBeat.o(42709);
        return create;
    }
}
