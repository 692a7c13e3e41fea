/*
 * Builds an outer glow from a colour-plate shader painted by a round-rect node under a blur node,
 * with every area grown by expandSize on each side. initDrawing must run first: it makes the
 * shader and paint node before the blur node, because the blur node reads the shader's brightness
 * and takes the paint node as its child. It also keeps the shader's position in step with size
 * changes. updateBounds lays the nodes out, and colour mode or plate scale changes refresh the
 * shader.
 */
package com.vivo.systemlighteffect.base;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Paint;

import com.baidu.BallColorShaderHelper2;
import com.baidu.LoadingMaskPaint;
import com.baidu.Logger;
import com.baidu.RenderTree;
import com.baidu.ValueAnimation;

public abstract class ColorPlateBasedOuterGrowLightEffect extends BaseOuterGrowEffect {
    private static final String TAG = "ColorPlateBasedOuterGrowLightEffect";
    public RenderTree.BlurNode blurNode = null;
    public RenderTree.RoundRectNode paintNode = null;
    public LoadingMaskPaint diffusionNode;
    public BallColorShaderHelper2 colorPanelShader = null;
    public Paint paint = null;
    public float expandSize = 0.0f;
    public float doubleExpand = 0.0f;

    public ColorPlateBasedOuterGrowLightEffect(Context context, int paintMode, float colorPlateScale,
                                               float outlineExpandSize) {
        super(context);
        this.paintMode = paintMode;
        this.colorPlateScale = colorPlateScale;
        expandSize = outlineExpandSize;
        // Kept so that layout can add the margins of both sides at once.
        doubleExpand = outlineExpandSize * 2;
    }


    public void updateBounds() {
        // 通知光效修改位置大小时，需要修改BlurNode和PaintHolder容器大小，当做好流光在Screen坐标系的布局位置即可。
        blurNode.setPosition(getBoundsLeft() - expandSize, getBoundsTop() - expandSize);
        // For example, bounds of 1000 × 500 with expandSize 40 put the blur node at left − 40, top
        // − 40 and size it 1080 × 580; the shader sees the same size.
        blurNode.setSize(getBoundsWidth() + doubleExpand, getBoundsHeight() + doubleExpand);
        paintNode.setSize(getBoundsWidth() + doubleExpand, getBoundsHeight() + doubleExpand);
        colorPanelShader.setViewSize(getBoundsWidth() + doubleExpand, getBoundsHeight() + doubleExpand);
        colorPanelShader.setGlobalPos(getGlobalX() - expandSize, getGlobalY() - expandSize);
        // The mask is grown by the same margin and is told that margin as its bounds.
        if (diffusionNode != null) {
            diffusionNode.setBounds(expandSize, expandSize);
            diffusionNode.setCenter(getBoundsWidth(), getBoundsHeight());
            diffusionNode.setPosition(getBoundsLeft() - expandSize, getBoundsTop() - expandSize);
            diffusionNode.setSize(getBoundsWidth() + doubleExpand, getBoundsHeight() + doubleExpand);
        }
        colorPanelShader.refresh();
    }

    public void startDiffusion(ValueAnimation.EndListener endListener) {
        // Each call makes and adds a new mask with colour 1; any previous mask is not removed.
        diffusionNode = new LoadingMaskPaint(context);
        diffusionNode.setPivot(1.0f);
        diffusionNode.setRadius(1.0f);
        diffusionNode.setColor(1);
        addNode(diffusionNode);
        diffusionNode.startAnimation(ColorPlateBasedOuterGrowLightEffect.this, endListener);
    }

    public void setBlurStrength(float brightness) {
        blurNode.setBlurRadius(brightness);
    }

    public void setBlurHdr(float hdr) {
        blurNode.setBlurOffsetX(hdr);
    }

    public void setBlurAlpha(float alpha) {
        blurNode.setBlurOffsetY(alpha);
    }

    public final void initBlurNode() {
        // 创建blur
        blurNode = new RenderTree.BlurNode(16f, colorPanelShader.getBrightness());
        // blur node裁剪范围即流光扩散后的大小，使用外溢距离负值表示相对于默认区域的偏移量，即blur容器的左右边缘各自移动设置的外溢大小，以此得到扩散后大小。
        blurNode.setBlendLayer(-expandSize, -expandSize, BlendMode.SRC_IN);
        // Added to the tree before the paint node is hung under it.
        addNode(blurNode);
        blurNode.addChild(paintNode);
    }

    public void initDrawing() {
        // The shader comes first because initBlurNode reads its brightness and needs paintNode.
        initColorPanel();
        initBlurNode();
        // Keeps the shader's global position at the new origin minus the margin.
        addSizeChangeListener((x, y) ->
                colorPanelShader.setGlobalPos(x - expandSize, y - expandSize));
    }

    public final void initColorPanel() {
        colorPanelShader = new BallColorShaderHelper2(context, paintMode, colorPlateScale);
        paint = new Paint();
        // 上色脚本及绘制参数
        paint.setShader(colorPanelShader);
        // 上色节点
        paintNode = new RenderTree.RoundRectNode(paint);
    }

    public final void syncBlurColor() {
        // The blur radius follows the shader's brightness, which the colour mode methods need
        // after changing balls.
        blurNode.setBlurRadius(colorPanelShader.getBrightness());
    }

    public void refreshShader() {
        colorPanelShader.refresh();
    }

    public void setBlurOffset(float value) {
        blurNode.setAlpha(value);
    }

    @Override
    public void setColorPlateScale(float scale) {
        super.setColorPlateScale(scale);
        if (colorPanelShader != null) {
            // The scale also becomes the shader's brightness; the blur radius is not synced here.
            colorPanelShader.setBrightness(scale);
            colorPanelShader.refresh();
        }
    }

    @Override
    public void playColorModeChangeAnim(int colorMode) {
        super.playColorModeChangeAnim(colorMode);
        if (colorPanelShader != null) {
            // 追加的球颜色
            colorPanelShader.setBallEnabled(colorMode, true);
            syncBlurColor();
        }
    }

    @Override
    public void setColorMode(int colorMode) {
        super.setColorMode(colorMode);
        if (colorPanelShader != null) {
            // 移除的球颜色
            colorPanelShader.setBallEnabled(colorMode, false);
            colorPanelShader.refresh();
            syncBlurColor();
        }
    }

    @Override
    public void setEffectEnv(boolean isNightMode, boolean enableHdr, int requestScene) {
        Logger.info(TAG, "[setEffectEnv] isNightMode:" + isNightMode + ", enableHdr:" + enableHdr
                + ", requestScene:" + requestScene + ", mColorPlateShader:" + colorPanelShader);
        if (colorPanelShader != null) {
            colorPanelShader.setLightParams(isNightMode, enableHdr, requestScene);
        }
    }
}
