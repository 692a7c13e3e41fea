package com.baidu;

import android.view.View;

/**
 * The customizer module that {@link CorpusPageFactory} supplies to the module holders, one new
 * instance each time. Its members come in with the code that calls them.
 */
public class CorpusPage {

    /**
     * Styles a view of the shop's pages for the current night mode, as the emotion shop's own
     * customizer (EmotionShopConfig.applyViewStyle) does.
     */
    public void applyViewStyle(View view) {
        VivoNightModeHelper.applyNightModeToView(view.getContext(), view);
    }
}
