/*
 * Base surface light effect with default construction that only sets up its layers and alpha
 * animations.
 */
package com.vivo.systemlighteffect.panellight;

import android.content.Context;

import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

public class ButtonSurfaceLightEffect extends BaseSurfaceLightEffect {

    public ButtonSurfaceLightEffect(Context context) {
        super(context);
        setupLayers();
        initAlphaAnims();
    }
}
