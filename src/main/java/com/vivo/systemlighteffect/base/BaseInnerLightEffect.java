package com.vivo.systemlighteffect.base;

import android.content.Context;

/**
 * Base of the inner-glow effects: light drawn along the inside of a shape's edge.
 */
public abstract class BaseInnerLightEffect extends BaseLightEffect {

    public BaseInnerLightEffect(Context context) {
        super(context);
    }
}
