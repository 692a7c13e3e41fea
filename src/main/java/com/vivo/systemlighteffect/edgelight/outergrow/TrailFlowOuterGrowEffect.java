/*
 * Draws an outer edge glow with a bright trail that travels around the outline, over the
 * color-plate glow of the base class. A trail node and a white highlight node share one strip
 * mesh, set in the mesh-creation callback, and receive the same alpha, position and length. Four
 * slots drive them: 1001 and 1002 only fade, while 2001 and 2002 also advance flowPosition, and
 * onStateChanged switches between 2001 and 2002. setEffectEnv picks parameter sets for night, HDR
 * and normal display. draw does nothing while the effect is hidden or fully transparent.
 */
package com.vivo.systemlighteffect.edgelight.outergrow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.FlowTrialShader2;
import com.baidu.HdrUtils;
import com.baidu.HighlightShader2;
import com.baidu.ValueAnimation;
import com.baidu.ColorUtils6;
import com.baidu.RenderTree;
import com.baidu.ScreenUtils;
import com.baidu.StripMesh;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.ColorPlateBasedOuterGrowLightEffect;

/**
 * 外发光-拖尾流光效果
 */
public class TrailFlowOuterGrowEffect extends ColorPlateBasedOuterGrowLightEffect {
    // 拖尾长度
    public float trailLength = 1200f;
    /**
     * Total outline length from the last mesh with positive length; it is the divisor for the
     * trail length ratio and stays 2000 until the first such mesh.
     */
    public float meshLength = 2000f;
    // 移动速度系数
    public float speedFactor = 0.2f;
    // Outer Border光晕扩散单侧宽度
    public float filterWidth = 47f;
    // 高亮宽度比例
    public float highlightWidthRatio = 0.7f;
    // 高亮alpha
    public float highlightAlpha = 1f;
    // 彩色色相（调整色相用）
    public float colorHue = 2f;
    // 彩色饱和度（调整饱和度用）
    public float colorSaturation = 2f;
    // hdr系数
    public float hdrFactor = 1.4f;
    /**
     * Kept as a field because applyHdr writes HDR info to this paint.
     */
    public Paint highlightPaint;
    public FlowTrialShader2 trailShader = null;
    public RenderTree.MeshNode trailNode = null;
    public HighlightShader2 highlightShader = null;
    public RenderTree.MeshNode highlightNode = null;
    /**
     * Shared alpha of both shaders, kept between 0 and 1; draw returns early while it is 0 or
     * less.
     */
    public float effectAlpha = 0f;
    /**
     * Only ever increased, by the two moving slots, and never reset or wrapped in this class.
     */
    public float flowPosition = 0f;
    // Trail shader的初始化参数
    public final float[] verticalIndentControlPoints = new float[]{1f, 0.00f, 1f, 1f};
    public final float[] verticalControlPoints = new float[]{1f, 0.00f, 1f, 0f};
    public final float[] horizontalControlPoints = new float[]{1f, 0.52f, 1f, 1f};
    // 外发光模糊的hdr系数
    public float blurHdr = 2f;

    /**
     * The trail shader is created first and the highlight shader after initDrawing. The applyHdr
     * call below reads highlightPaint and highlightShader, so it must stay after initColorShader.
     */
    public TrailFlowOuterGrowEffect(Context context) {
        super(context, 301, 1.0f, 200f);
        AppMethodBeat.i(41264);

        initTrailShader();
        initDrawing();
        setBlurHdr(blurHdr);
        // 初始边线外发光程度
        setBlurStrength(20f);
        // 渐变色框
        initColorShader();
        // 高亮的hdr系数
        applyHdr(hdrFactor);

        // 添加轮廓创建完毕的回调
        addMeshCreationObserver(() -> {
            AppMethodBeat.i(41505);
            // A strip of width 1 with filterWidth of glow. The length > 0 check keeps the
            // length division from producing infinity or NaN.
            StripMesh mesh = buildStripMesh(1f, filterWidth, true);
            float totalLength = mesh.getTotalLength();
            if (mesh.getPositions() != null && totalLength > 0) {
                meshLength = totalLength;
                trailNode.setVertices(mesh.getPositions());
                trailNode.setTexCoords(mesh.getTexCoords());
                trailNode.setIndices(mesh.getIndices());
                // The length is a fraction of the outline: 1200 on a 6000 px outline gives 0.2. On
                // tablets it is capped at 0.9, so a 1000 px outline gives 0.9 instead of 1.2,
                // while phones keep the uncapped ratio.
                final float l = ScreenUtils.isTabletDevice() ? Math.min(0.9f, trailLength / meshLength) : trailLength / meshLength;
                trailShader.setLength(l);
                highlightNode.setVertices(mesh.getPositions());
                highlightNode.setTexCoords(mesh.getTexCoords());
                highlightNode.setIndices(mesh.getIndices());
                highlightShader.setLength(l);
            }
            updateBounds();
            AppMethodBeat.o(41505);
        });

        // Slots 1001 and 1002 change alpha only and leave the trail where it is.
        addToSlot(1001, new ValueAnimation(0, Integer.MAX_VALUE, (time, delta) -> { // 淡入
            AppMethodBeat.i(41479);
            effectAlpha = Math.min(1.0f, effectAlpha + delta / 500.0f);
            trailShader.setAlpha(effectAlpha);
            highlightShader.setAlpha(effectAlpha);
            refreshShader();
            AppMethodBeat.o(41479);
        }));

        addToSlot(1002, new ValueAnimation(0, 500, (time, delta) -> { // 淡出
            AppMethodBeat.i(41467);
            effectAlpha = Math.max(0.0f, effectAlpha - delta / 500.0f);
            trailShader.setAlpha(effectAlpha);
            highlightShader.setAlpha(effectAlpha);
            refreshShader();
            AppMethodBeat.o(41467);
        }));

        addToSlot(2001, new ValueAnimation(0, Integer.MAX_VALUE, (time, delta) -> { // 淡入
            AppMethodBeat.i(41455);
            effectAlpha = Math.min(1.0f, effectAlpha + delta / 500.0f);
            trailShader.setAlpha(effectAlpha);
            highlightShader.setAlpha(effectAlpha);
            // 流动，定时器控制流动时间，动画控制流动速度
            flowPosition += delta / 1000.0f * speedFactor;
            trailShader.setPosition(flowPosition);
            highlightShader.setPosition(flowPosition);
            refreshShader();
            AppMethodBeat.o(41455);
        }));

        // The fade-out keeps moving the trail, so it does not freeze while it disappears.
        addToSlot(2002, new ValueAnimation(0, 500, (time, delta) -> { // 淡出
            AppMethodBeat.i(41438);
            effectAlpha = Math.max(0.0f, effectAlpha - delta / 500.0f);
            trailShader.setAlpha(effectAlpha);
            highlightShader.setAlpha(effectAlpha);
            flowPosition += delta / 1000.0f * speedFactor;
            trailShader.setPosition(flowPosition);
            highlightShader.setPosition(flowPosition);
            refreshShader();
            AppMethodBeat.o(41438);
        }));
        AppMethodBeat.o(41264);
    }

    public final void initTrailShader() {
        AppMethodBeat.i(41283);
        trailShader = new FlowTrialShader2(context);
        trailShader.setAlpha(effectAlpha);
        trailShader.setPosition(flowPosition);
        trailShader.setVerticalIndentControlPoints(verticalIndentControlPoints);
        trailShader.setVerticalControlPoints(verticalControlPoints);
        trailShader.setHorizontalControlPoints(horizontalControlPoints);
        Paint trialPaint = new Paint();
        trialPaint.setShader(trailShader);

        trailNode = new RenderTree.MeshNode(trialPaint);
        addMeshNode(trailNode);
        AppMethodBeat.o(41283);
    }

    public final void initColorShader() {
        AppMethodBeat.i(41303);
        highlightShader = new HighlightShader2(context);
        highlightShader.setAlpha(effectAlpha);
        highlightShader.setColorFromInt(Color.WHITE);
        highlightShader.setPosition(flowPosition);
        highlightShader.setVerticalIndentCurve(verticalIndentControlPoints);
        highlightShader.setVerticalCurve(verticalControlPoints);
        highlightShader.setHorizontalCurve(horizontalControlPoints);
        highlightShader.setHighlightWidthRatio(highlightWidthRatio);
        highlightShader.setHighlightAlpha(highlightAlpha);
        highlightPaint = new Paint();
        highlightPaint.setShader(highlightShader);

        highlightNode = new RenderTree.MeshNode(highlightPaint);
        addMeshNode(highlightNode);
        AppMethodBeat.o(41303);
    }

    /**
     * The same factor is applied to both the highlight paint and its shader.
     */
    public final void applyHdr(final float hdr) {
        AppMethodBeat.i(41310);
        HdrUtils.setPaintHdrInfo(highlightPaint, true, hdr);
        HdrUtils.setShaderHdrInfo(highlightShader, true, hdr);
        AppMethodBeat.o(41310);
    }

    @Override
    public void onStateChanged(int toState) {
        // The opposite moving slot is dropped before this one starts, so only one of 2001 and 2002
        // remains in play. Other states are ignored.
        AppMethodBeat.i(41358);
        switch (toState) {
            case 2002:
                dropSlot(2001);
                startSlot(2002);
                break;
            case 2001:
                dropSlot(2002);
                startSlot(2001);
                break;
            default:
                break;
        }
        AppMethodBeat.o(41358);
    }

    @Override
    public void setEffectEnv(boolean isNightMode, boolean isHdrEnv, int mapId) {
        AppMethodBeat.i(41349);
        // 0.8 × 255 truncates to 204; only the HDR branch raises it to 255.
        int alpha = (int) (0.8f * 255);  // 0.8的不透明度
        float alphaA = 1.6f;
        float alphaB;
        if (isNightMode) {
            blurHdr = 1f;
            hdrFactor = 1f;
            filterWidth = 32f;
            // filterWidth feeds buildStripMesh in the mesh callback, so the mesh is rebuilt in
            // every branch after it is set.
            rebuildMesh();
            highlightWidthRatio = 0.39f;
            highlightAlpha = 0.41f;
            colorHue = 1f;
            colorSaturation = 0.9f;
            alphaA = 0.8f;
            alphaB = 1f;
        } else if (isHdrEnv) {
            blurHdr = 2f;
            hdrFactor = 1.4f;
            filterWidth = 47f;
            rebuildMesh();
            highlightWidthRatio = 0.7f;
            highlightAlpha = 1f;
            colorHue = 2f;
            colorSaturation = 2f;
            alpha = 255;
            alphaB = 1.6f;
        } else {
            blurHdr = 1f;
            hdrFactor = 1f;
            filterWidth = 47f;
            rebuildMesh();
            highlightWidthRatio = 0.44f;
            highlightAlpha = 0.3f;
            colorHue = 1.5f;
            colorSaturation = 2f;
            alphaB = 1.1f;
        }
        setBlurHdr(blurHdr);
        applyHdr(hdrFactor);
        highlightShader.setHighlightWidthRatio(highlightWidthRatio);
        highlightShader.setHighlightAlpha(highlightAlpha);
        // The highlight color is white adjusted by colorSaturation and colorHue, recomputed from
        // the values chosen above.
        final int color = ColorUtils6.adjustHsv(Color.WHITE, colorSaturation, colorHue);
        highlightShader.setColorFromInt(color);
        paint.setAlpha(alpha);
        colorPanelShader.setPrimaryGlowAlpha(alphaA);
        colorPanelShader.setSecondaryGlowAlpha(alphaB);
        AppMethodBeat.o(41349);
    }

    @Override
    public void draw(Canvas canvas) {
        // The early return skips the offscreen layer entirely. Otherwise the layer is padded by
        // filterWidth on each side, for example 47 px, so the glow fits inside it.
        AppMethodBeat.i(41371);
        if (!isShowing() || effectAlpha <= 0) {
            AppMethodBeat.o(41371);
            return;
        }
        canvas.saveLayer(getContentLeft() - filterWidth, getContentTop() - filterWidth,
                getContentRight() + filterWidth, getContentBottom() + filterWidth, null, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
        AppMethodBeat.o(41371);
    }

    @Override
    public void onDebug(int type, Object... data) {
        AppMethodBeat.i(41422);
        switch (type) {
            case 2001:
                filterWidth = (float) data[0];
                rebuildMesh();
                break;
            case 2002:
                setBlurHdr((float) data[0]);
                applyHdr((float) data[0]);
                break;
            case 2003:
                setBlurStrength((float) data[0]);
                break;
            case 2004:
                trailLength = (float) data[0];
                trailShader.setLength(trailLength / meshLength);
                break;
            case 2005:
                speedFactor = (float) data[0];
                break;
            case 2006:
                trailShader.setVerticalIndentControlPoints((float[]) data[0]);
                break;
            case 2007:
                trailShader.setVerticalControlPoints((float[]) data[0]);
                break;
            case 2008:
                trailShader.setHorizontalControlPoints((float[]) data[0]);
                break;
            case 2009:
                highlightShader.setHighlightWidthRatio((float) data[0]);
                break;
            case 2010:
                highlightShader.setHighlightAlpha((float) data[0]);
                break;
            case 2011:
                colorPanelShader.setFirstBorderWidthFactor(data);
                break;
            case 2012:
                colorPanelShader.setBorderWhiteAlpha(data);
                break;
            case 2013:
                final int alpha = (int) ((float) data[0] * 255);
                paint.setAlpha(alpha);
                break;
            case 2014:
                colorSaturation = (float) data[0];
                final int color = ColorUtils6.adjustHsv(Color.WHITE, colorSaturation, colorHue);
                highlightShader.setColorFromInt(color);
                break;
            case 2015:
                colorHue = (float) data[0];
                final int color1 = ColorUtils6.adjustHsv(Color.WHITE, colorSaturation, colorHue);
                highlightShader.setColorFromInt(color1);
                break;
        }
        invalidate();
        AppMethodBeat.o(41422);
    }

}
