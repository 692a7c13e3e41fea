/*
 * Samples a LUT image at three pixel positions and records, for each, whether red or green is
 * strictly greater than the other two channels, giving six flags. All six are computed once in the
 * constructor and stored in final fields, and the interface methods f, e, d, c, a and b return
 * them. Later changes to the LutImage are therefore not reflected.
 */
package com.baidu;

import android.graphics.Color;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import hu.don.easylut.lutimage.CoordinateToColor;

/** Checks which color channel dominates at sample points of a LUT image. */
public class LutChannelDominance implements CoordinateToColor {
    public final LutImage lut;
    public final boolean redAtBlueEnd;
    public final boolean redAtGreenEnd;
    public final boolean redAtMax;
    public final boolean greenAtBlueEnd;
    public final boolean greenAtGreenEnd;
    public final boolean greenAtMax;

    /**
     * lut must be assigned first because every compute method reads it. Each red flag and its
     * green counterpart sample the same pixel.
     */
    public LutChannelDominance(LutImage lut) {
        AppMethodBeat.i(97684);
        this.lut = lut;
        redAtBlueEnd = computeRedAtBlueEnd();
        redAtGreenEnd = computeRedAtGreenEnd();
        greenAtBlueEnd = computeGreenAtBlueEnd();
        greenAtGreenEnd = computeGreenAtGreenEnd();
        redAtMax = computeRedAtMax();
        greenAtMax = computeGreenAtMax();
        AppMethodBeat.o(97684);
    }

    @Override
    public boolean f() { return redAtBlueEnd; }

    @Override
    public boolean e() { return redAtGreenEnd; }

    @Override
    public boolean d() { return redAtMax; }

    @Override
    public boolean c() { return greenAtBlueEnd; }

    @Override
    public boolean a() { return greenAtGreenEnd; }

    @Override
    public boolean b() { return greenAtMax; }

    public final boolean computeRedAtBlueEnd() {
        AppMethodBeat.i(97703);
        // The index is sideSize - 1; with sideSize 16 this reads index 15.
        int pixel = lut.transformPixel(lut.sideSize - 1);
        boolean result = isRedDominant(pixel);
        AppMethodBeat.o(97703);
        return result;
    }

    public boolean computeRedAtGreenEnd() {
        AppMethodBeat.i(97708);
        // With lutWidth 256 and sideSize 16, the index is 256 * 15 = 3840.
        int pixel = lut.transformPixel(lut.lutWidth * (lut.sideSize - 1));
        boolean result = isRedDominant(pixel);
        AppMethodBeat.o(97708);
        return result;
    }

    public boolean computeRedAtMax() {
        AppMethodBeat.i(97716);
        // Example: gridCols 16, gridRows 1, sideSize 16 and lutWidth 256 give 15 * 16 + 1 + 256 *
        // (0 * 16 + 1) = 241 + 256 = 497.
        int pixel = lut.transformPixel(
                (lut.gridCols - 1) * lut.sideSize + 1 +
                        lut.lutWidth * ((lut.gridRows - 1) * lut.sideSize + 1));
        boolean result = isRedDominant(pixel);
        AppMethodBeat.o(97716);
        return result;
    }

    public boolean computeGreenAtBlueEnd() {
        AppMethodBeat.i(97721);
        int pixel = lut.transformPixel(lut.sideSize - 1);
        boolean result = isGreenDominant(pixel);
        AppMethodBeat.o(97721);
        return result;
    }

    public boolean computeGreenAtGreenEnd() {
        AppMethodBeat.i(97725);
        int pixel = lut.transformPixel(lut.lutWidth * (lut.sideSize - 1));
        boolean result = isGreenDominant(pixel);
        AppMethodBeat.o(97725);
        return result;
    }

    public boolean computeGreenAtMax() {
        AppMethodBeat.i(97731);
        int pixel = lut.transformPixel(
                (lut.gridCols - 1) * lut.sideSize + 1 +
                        lut.lutWidth * ((lut.gridRows - 1) * lut.sideSize + 1));
        boolean result = isGreenDominant(pixel);
        AppMethodBeat.o(97731);
        return result;
    }

    public final boolean isRedDominant(int color) {
        AppMethodBeat.i(97743);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // The comparisons are strict, so ties lose. (200, 200, 10) is neither red- nor
        // green-dominant, and any gray pixel gives false for both.
        boolean dominant = red > green && red > blue;
        AppMethodBeat.o(97743);
        return dominant;
    }

    public final boolean isGreenDominant(int color) {
        AppMethodBeat.i(97734);
        int green = Color.green(color);
        int red = Color.red(color);
        int blue = Color.blue(color);
        boolean dominant = green > red && green > blue;
        AppMethodBeat.o(97734);
        return dominant;
    }
}
