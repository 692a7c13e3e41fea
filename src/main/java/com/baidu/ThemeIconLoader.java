/*
 * Loads a page logo's icon by decoding the file path held in its display text. It returns the item
 * with its icon and code set, or null when the current skin is not listed or no bitmap is decoded.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class ThemeIconLoader {
    public static PageLogoItem loadIcon(PageLogoItem pageLogoItem, short s) {
        AppMethodBeat.i(150836);
        ArrayList<String> skinTokens = pageLogoItem.getSkinTokens();
        String currentSkinName = SettingsManager2.getInstance().getCurrentSkinName();
        // A null token list lets the item apply to any skin. Otherwise the current skin name must
        // be in the list.
        if (skinTokens != null && !skinTokens.contains(currentSkinName)) {
            AppMethodBeat.o(150836);
            return null;
        }
        String displayText = pageLogoItem.getDisplayText();
        if (displayText != null) {
            Bitmap decodeFile = BitmapFactory.decodeFile(displayText);
            if (ImeSettingsLoader.candidateEnabled) {
                Bitmap scale = BitmapScaler.scale(decodeFile);
                // The decoded bitmap is recycled only when scaling returns a different bitmap that
                // is not null. Otherwise the decoded bitmap is kept.
                if (scale != null && scale != decodeFile) {
                    decodeFile.recycle();
                    decodeFile = scale;
                }
            }
            if (decodeFile != null) {
                pageLogoItem.setIcon(new BitmapDrawable(ImeGlobal.imeService.getResources(), decodeFile));
                pageLogoItem.setCode(s);
                AppMethodBeat.o(150836);
                return pageLogoItem;
            }
        }
        AppMethodBeat.o(150836);
        return null;
    }
}
