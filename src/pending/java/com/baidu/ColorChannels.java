/*
 * Turns a packed color int into lookup-table grid indices. Each channel helper extracts one 0-255
 * channel with android.graphics.Color and divides it by the image's stepSize, and the first,
 * second and third mode methods choose which channel to use from the image's coordinateToColor
 * mapping, falling back to blue when neither red nor green is selected.
 */
package com.baidu;

import android.graphics.Color;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ColorChannels {

    /**
     * Checks red, then green; any other mapping yields the blue index.
     */
    public static int channelForSecondMode(LutImage lutImage, int i) {
        AppMethodBeat.i(97619);
        if (lutImage.coordinateToColor.secondIsRed()) {
            int redChannel = redChannel(lutImage, i);
            AppMethodBeat.o(97619);
            return redChannel;
        } else if (lutImage.coordinateToColor.secondIsGreen()) {
            int greenChannel = greenChannel(lutImage, i);
            AppMethodBeat.o(97619);
            return greenChannel;
        } else {
            int blueChannel = blueChannel(lutImage, i);
            AppMethodBeat.o(97619);
            return blueChannel;
        }
    }

    public static int channelForThirdMode(LutImage lutImage, int i) {
        AppMethodBeat.i(97621);
        if (lutImage.coordinateToColor.thirdIsRed()) {
            int redChannel = redChannel(lutImage, i);
            AppMethodBeat.o(97621);
            return redChannel;
        } else if (lutImage.coordinateToColor.thirdIsGreen()) {
            int greenChannel = greenChannel(lutImage, i);
            AppMethodBeat.o(97621);
            return greenChannel;
        } else {
            int blueChannel = blueChannel(lutImage, i);
            AppMethodBeat.o(97621);
            return blueChannel;
        }
    }

    public static int channelForFirstMode(LutImage lutImage, int i) {
        AppMethodBeat.i(97618);
        if (lutImage.coordinateToColor.firstIsRed()) {
            int redChannel = redChannel(lutImage, i);
            AppMethodBeat.o(97618);
            return redChannel;
        } else if (lutImage.coordinateToColor.firstIsGreen()) {
            int greenChannel = greenChannel(lutImage, i);
            AppMethodBeat.o(97618);
            return greenChannel;
        } else {
            int blueChannel = blueChannel(lutImage, i);
            AppMethodBeat.o(97618);
            return blueChannel;
        }
    }

    /**
     * Integer division truncates: with stepSize 4, red 255 gives 63 and red 3 gives 0. A stepSize
     * of 0 throws ArithmeticException.
     */
    public static int redChannel(LutImage lutImage, int i) {
        AppMethodBeat.i(97628);
        int red = Color.red(i) / lutImage.stepSize;
        AppMethodBeat.o(97628);
        return red;
    }

    public static int greenChannel(LutImage lutImage, int i) {
        AppMethodBeat.i(97626);
        int green = Color.green(i) / lutImage.stepSize;
        AppMethodBeat.o(97626);
        return green;
    }

    /**
     * Same truncating division as the red and green helpers, applied to the low eight bits of the
     * color.
     */
    public static int blueChannel(LutImage lutImage, int i) {
        AppMethodBeat.i(97622);
        int blue = Color.blue(i) / lutImage.stepSize;
        AppMethodBeat.o(97622);
        return blue;
    }
}
