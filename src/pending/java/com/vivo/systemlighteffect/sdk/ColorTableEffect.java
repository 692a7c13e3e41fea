/*
 * Wraps a scene effect around a single color-plate render node and renders one frame at a time to
 * a texture. initialize must run first: it sets up the base scene, creates the node, adds it to
 * the inherited scene and sizes it. Before that, the setters and optimizeBanding do nothing, and
 * renderSync returns -1, because each checks for a null node.
 */
package com.vivo.systemlighteffect.sdk;

import com.baidu.BallColorPlateRenderer;
import com.baidu.BaseSceneEffect;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.Logger17;

public class ColorTableEffect extends BaseSceneEffect {
    public static final String TAG = "ColorTableEffect";
    
    // 色表渲染节点
    public BallColorPlateRenderer mColorTableRenderNode;

    public static class ColorTableConfig {
        /**
         * Defaults used by the no-argument constructor: a 1080 by 2400 view and plate id 101.
         */
        public int width = 1080;
        public int height = 2400;
        public int colorPlateId = 101;
        
        public ColorTableConfig() {}
        
        public ColorTableConfig(int width, int height, int colorPlateId) {
            this.width = width;
            this.height = height;
            this.colorPlateId = colorPlateId;
        }
    }

    public ColorTableEffect(Object context) {
        super(context, "");
    }

    public void initialize(ColorTableConfig config) {
        AppMethodBeat.i(54728);
        super.onInit();
        
        // 初始化色表渲染节点
        mColorTableRenderNode = new BallColorPlateRenderer(mContext, config.width, config.height, config.colorPlateId);
        mScene.addChild(mColorTableRenderNode);
        
        onResize(config.width, config.height);
        
        AppMethodBeat.o(54728);
    }

    @Override
    public void onResize(int width, int height) {
        AppMethodBeat.i(54749);
        // The base class is resized first, then the node gets the same size.
        super.onResize(width, height);
        if (mColorTableRenderNode != null) {
            mColorTableRenderNode.setViewSize(width, height);
        }
        AppMethodBeat.o(54749);
    }

    public void optimizeBanding() {
        AppMethodBeat.i(54732);
        if (mColorTableRenderNode != null) {
            // The blur parameters are stored while blur itself is switched off and the plate is
            // switched on.
            mColorTableRenderNode.setBlurParams(16.0f, 39.0f, true);
            mColorTableRenderNode.setPlateEnabled(true);
            mColorTableRenderNode.setBlurEnabled(false);
        }
        AppMethodBeat.o(54732);
    }
    
    public void release() {
        AppMethodBeat.i(54763);
        // Destroys the whole inherited scene, including the node that initialize added to it.
        mScene.destroy();
        Logger17.debug(TAG, TAG + " released");
        AppMethodBeat.o(54763);
    }

    /**
     * 同步渲染一帧
     *
     * @return 输出纹理 id，不可用时返回 -1
     */
    public int renderSync() {
        AppMethodBeat.i(54760);
        super.onDraw();
        // Returns -1 when the node, its blur target or that target's texture is missing, for
        // example before initialize. The base draw still runs first in that case.
        if (mColorTableRenderNode != null && mColorTableRenderNode.getBlurTarget() != null && mColorTableRenderNode.getBlurTarget().getTexture() != null) {
            int textureId = mColorTableRenderNode.getBlurTarget().getTexture().getTextureId();
            AppMethodBeat.o(54760);
            return textureId;
        }
        AppMethodBeat.o(54760);
        return -1;
    }

    public void setBrightness(float brightness) {
        AppMethodBeat.i(54742);
        if (mColorTableRenderNode != null) {
            mColorTableRenderNode.setBrightness(brightness);
        }
        AppMethodBeat.o(54742);
    }

    public void setSaturation(float saturation) {
        AppMethodBeat.i(54737);
        if (mColorTableRenderNode != null) {
            mColorTableRenderNode.setSaturation(saturation);
        }
        AppMethodBeat.o(54737);
    }
}
