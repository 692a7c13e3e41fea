package com.baidu.input.aremotion.framework;

/**
 * What the AR emotion renderer draws: the normal camera effect or a Live2D model.
 */
public enum RenderType {
    RENDER_TYPE_NORMAL,
    RENDER_TYPE_LIVE2D
}
