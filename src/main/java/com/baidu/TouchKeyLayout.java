/*
 * Holds raw layout numbers for a key in public fields and arrays, and toKeyInfo copies them into a
 * new AnimParams, scaling two array pairs by the display's horizontal density. A null array leaves
 * its AnimParams fields as AnimParams set them. isValid checks only the state range and that
 * margins is present.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TouchKeyLayout {

    public int state;
    public float[] margins;
    public float[] sizeX;
    public float[] sizeY;
    public float[] offsetX;
    public float[] offsetY;
    public float[] paddingX;
    public float[] paddingY;
    public float[] gapX;
    public float[] gapY;
    public int[] rangeX;
    public int[] rangeY;
    public int keyWidth;
    public int keyHeight;
    public int gravity;
    public int[] keyCenters;
    public DataBox[] keys;

    /**
     * Fields map by position rather than by name: keyWidth goes to height, keyHeight to
     * currentFrame, gravity to width and keys to frameDrawables. Each non-null array must hold at
     * least two values, and margins must hold four.
     */
    public AnimParams toKeyInfo() {
        AppMethodBeat.i(125483);
        AnimParams info = new AnimParams();
        info.height = keyWidth;
        info.currentFrame = keyHeight;
        info.frameCount = 1;
        // keyCenters is not null-checked and needs two entries. Integer division truncates, so
        // centers 3 and 6 give 4.
        info.startTime = (keyCenters[0] + keyCenters[1]) / 2;
        float[] margins = this.margins;
        if (margins != null) {
            info.bounds = new AnimParams.UvRegion(margins[0], margins[1], margins[2], margins[3]);
        }
        info.width = gravity;
        info.frameDrawables = keys;
        // density is xdpi over 160; for example, xdpi 320 gives 2.0.
        float density = SettingsManager2.getAppContext().getResources().getDisplayMetrics().xdpi / 160.0f;
        float[] sizeX = this.sizeX;
        if (sizeX != null) {
            // Divided by density times 1000: with density 2, a sizeX value of 4000 becomes 2.0.
            info.pivotX = sizeX[0] / (density * 1000.0f);
            info.pivotY = this.sizeX[1] / (density * 1000.0f);
        }
        float[] sizeY = this.sizeY;
        if (sizeY != null) {
            info.offsetX = sizeY[0];
            info.offsetY = sizeY[1];
        }
        float[] offsetX = this.offsetX;
        if (offsetX != null) {
            // Divided by density times one million: with density 2, an offsetX value of 3,000,000
            // becomes 1.5.
            info.translateX = offsetX[0] / (density * 1000000.0f);
            info.translateY = this.offsetX[1] / (density * 1000000.0f);
        }
        float[] offsetY = this.offsetY;
        if (offsetY != null) {
            info.rotation = offsetY[0];
            info.skewX = offsetY[1];
        }
        float[] paddingX = this.paddingX;
        if (paddingX != null) {
            info.scaleX = paddingX[0];
            info.scaleY = paddingX[1];
        }
        float[] paddingY = this.paddingY;
        if (paddingY != null) {
            info.alpha = paddingY[0];
            info.alphaOffset = paddingY[1];
        }
        float[] gapX = this.gapX;
        if (gapX != null) {
            info.shearX = gapX[0];
            info.shearY = gapX[1];
        }
        float[] gapY = this.gapY;
        if (gapY != null) {
            info.translateZ = gapY[0];
            info.elevation = gapY[1];
        }
        int[] rangeX = this.rangeX;
        if (rangeX != null) {
            info.alphaValue = rangeX[0];
            info.maxAlpha = rangeX[1];
        }
        int[] rangeY = this.rangeY;
        if (rangeY != null) {
            info.anchorX = rangeY[0];
            info.anchorY = rangeY[1];
        }
        AppMethodBeat.o(125483);
        return info;
    }

    public boolean isValid() {
        int state = this.state;
        // state must be 0 to 4 inclusive; -1 or 5 fails before margins is even checked.
        if (state < 0 || state > 4) {
            return false;
        }
        return this.margins != null;
    }
}
