/*
 * Base surface light effect created with 301 and 1 that sets up layers and alpha animations, then
 * starts diffusion at once, passing null.
 */
package com.vivo.systemlighteffect.panellight;

import android.content.Context;

import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

public class CardSurfaceLightEffect extends BaseSurfaceLightEffect {

    public CardSurfaceLightEffect(Context context) {
        super(context, 301, 1);
        setupLayers();
        initAlphaAnims();
        startDiffusion(null);
    }
}
