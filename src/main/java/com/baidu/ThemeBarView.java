/*
 * Draws a themed bar into an offscreen bitmap and copies it onto the target canvas at barBounds.
 * drawFrame needs barBitmap, barBounds and barPaint set beforehand. The bar graphic itself is
 * drawn only in mode 3 when the theme has a bar bitmap. The candidate-related overrides are all
 * empty or return 0 or false.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class ThemeBarView extends TextDrawer {
    /**
     * Wraps barBitmap; created on the first draw and not rebuilt if barBitmap is replaced later.
     */
    public Canvas barCanvas;
    public Bitmap barBitmap;
    public CandidateHeader barRenderer;
    public Rect barBounds;
    public Paint barPaint;
    public CustomTheme themeConfig;
    public byte barMode;
    /**
     * Alpha mask of the scaled bar asset, built on first use and reused; it is not rebuilt when
     * barBounds changes height.
     */
    public Bitmap tintedBar;

    @Override
    public byte getWordType(int index) {
        return 0;
    }

    @Override
    public void resetCandidates() {
    }

    @Override
    public int getCandidateCount() {
        return 0;
    }

    @Override
    public void saveCandSize() {
    }

    @Override
    public void drawContent3(Canvas canvas) {
    }

    @Override
    public void drawCandidate(Canvas canvas, int index) {
    }

    @Override
    public void drawHintIcon(Canvas canvas, Bitmap bitmap, short iconType, int x, int y) {
    }

    @Override
    public boolean hitTestGroup(int x, int y) {
        return false;
    }

    @Override
    public boolean hitTestWord(int x, int y) {
        return false;
    }

    @Override
    public boolean handleTouchAt(int xValue, int yValue, int pressureValue) {
        return false;
    }

    /**
     * 先绘制到缓存位图，再绘制到画布上
     */
    @Override
    public void drawFrame(Canvas canvas) {
        AppMethodBeat.i(135202);
        if (barCanvas == null) {
            barCanvas = new Canvas(barBitmap);
        }

        // 清空颜色
        barCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // 绘制主题的背景
        if (themeConfig != null) {
            drawThemedBar(barCanvas);
            if (isReady()) {
                KeyboardResources.drawThemeBackground(barCanvas, textPaint, bgPaint, themeConfig);
                drawCandidateRow(barCanvas, themeConfig, barMode);
            }
        }

        // The cached bar is copied with barPaint at the top-left of barBounds.
        canvas.drawBitmap(barBitmap, (float) barBounds.left, (float) barBounds.top, barPaint);
        AppMethodBeat.o(135202);
    }

    /**
     * 绘制带主题的栏位图
     */
    public final void drawThemedBar(Canvas canvas) {
        AppMethodBeat.i(135206);
        if (barMode == 3) {
            if (barRenderer == null) {
                barRenderer = new CandidateHeader();
            }

            if (themeConfig.barBitmap != null) {
                barRenderer.setTheme(themeConfig);
                if (tintedBar == null) {
                    Bitmap bitmap = themeConfig.loadAssetBitmap("diytheme/default" + File.separator + "bar.png");
                    int barHeight = barBounds.height();
                    // Scales the asset so its middle part, its height less barColors[1] and
                    // barColors[3], fills the bar height: asset 60 with insets 10 and 10 in a bar
                    // 80 high gives 80 / 40 = 2.0.
                    int midFix = bitmap.getHeight() - themeConfig.barColors[1] - themeConfig.barColors[3];
                    float yScale = barHeight / (float) midFix;
                    tintedBar = barRenderer.scaleBitmap(bitmap, yScale);
                    // extractAlpha keeps only the alpha channel, so drawing it fills the shape
                    // with barPaint's color.
                    tintedBar = tintedBar.extractAlpha();
                }

                if (themeConfig.bgNinePatch != null && themeConfig.hasAnyFlag(0x100000)) {
                    barPaint.setColor(themeConfig.shadowColor);
                }

                canvas.drawBitmap(tintedBar, (float) ImeGlobal.candidateWidthLandscape, 0.0F, barPaint);
                // Alpha goes back to opaque after drawing, while a shadow color set above stays on
                // barPaint for later draws.
                barPaint.setAlpha(255);
            }
        }
        AppMethodBeat.o(135206);
    }
}
