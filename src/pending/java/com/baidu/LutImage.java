package com.baidu;

import android.graphics.Bitmap;

import hu.don.easylut.lutimage.CoordinateToColor;
import hu.don.easylut.lutimage.LutAlignment;

/**
 * Color lookup table read from an image that holds sideSize cubed cells, laid out as a grid of
 * square tiles.
 */
public class LutImage {
  final public int lutWidth;
  final public int lutHeight;
  final public int sideSize;
  final public int stepSize;

  final public int gridRows;
  final public int gridCols;

  final public int[] pixels;

  final public CoordinateToColor coordinateToColor;

  final public LutAlignment lutAlignment;

  public LutImage(int lutWidth, int lutHeight, int[] pixels, CoordinateToColor.Type coordinateToColorType, LutAlignment.Mode lutAlignmentMode) {
    this.lutWidth = lutWidth;
    this.lutHeight = lutHeight;

    this.pixels = pixels;

    // computeSideSize reads lutWidth and lutHeight, so it must come after them. The grid and step
    // values below divide by sideSize, so a zero side, such as from an empty bitmap, throws
    // ArithmeticException.
    this.sideSize = computeSideSize();

    this.gridRows = lutHeight / sideSize;
    this.gridCols = lutWidth / sideSize;

    // Example 512x512: the cube root of 262144 is 64, giving an 8x8 grid and step 4. Example
    // 1024x32: the cube root of 32768 is 32, giving 1 row, 32 columns and step 8.
    this.stepSize = 256 / sideSize;

    // Both calls run after every other field is set, since the first one receives this.
    this.coordinateToColor = coordinateToColorType.a(this);
    this.lutAlignment = lutAlignmentMode.g();
  }

  /**
   * Create LUTImage using bitmap as lookup table, pixel-by-pixel.
   */
  public static LutImage fromBitmap(Bitmap bitmap, CoordinateToColor.Type coordinateToColorType, LutAlignment.Mode lutAlignmentMode) {
    int lutWidth = bitmap.getWidth();

    int[] pixels = new int[lutWidth * bitmap.getHeight()];

    // Copies all pixels row by row with a stride equal to the width.
    bitmap.getPixels(pixels, 0, lutWidth, 0, 0, lutWidth, bitmap.getHeight());

    LutImage out = new LutImage(lutWidth, bitmap.getHeight(), pixels, coordinateToColorType, lutAlignmentMode);
    // The bitmap is recycled once its pixels are copied; callers must not use it afterwards.
    bitmap.recycle();
    return out;
  }

  public final int computeSideSize() {
    final int sideSquare;

    if (lutWidth == lutHeight) {
      // Looks like a square LUT
      sideSquare = lutWidth * lutWidth;
    } else {
      // Looks like an OpenGL LUT
      sideSquare = Math.min(lutWidth, lutHeight)  * Math.max(lutWidth, lutHeight);
    }

    // Rounds the cube root, so sizes that are not exact cubes get the nearest integer side.
    return (int) Math.round(Math.pow(sideSquare, 1. / 3));
  }

  public final int toLutIndex(int index) {
    final int channel1 = ColorChannels.channelForFirstMode(this, index);
    final int channel2 = ColorChannels.channelForSecondMode(this, index);
    final int channel3 = ColorChannels.channelForThirdMode(this, index);

    int column = lutAlignment.b(gridRows, sideSize, channel1, channel2, channel3);
    int row = lutAlignment.a(gridRows, sideSize, channel1, channel2, channel3);

    // Row-major index into pixels.
    return row * lutWidth + column;
  }

  /**
   * Looks up the LUT color for the given value.
   * @param targetIndex value to look up
   * @return opaque color from the LUT
   */
  public int getColorAt(int targetIndex) {
    return transformPixel(toLutIndex(targetIndex));
  }

   /**
   * Returns the LUT pixel at the given index with full alpha.
   *
   * @param pictureIndex index of the pixel in the LUT
   * @return RGB value (with alpha) of pixel in LUT
   */
  public int transformPixel(int pictureIndex) {
    int r = (pixels[pictureIndex] >> 16) & 0xff;
    int g = (pixels[pictureIndex] >> 8) & 0xff;
    int b = pixels[pictureIndex] & 0xff;

    // Alpha is always forced to 0xff, whatever the LUT pixel held.
    return 0xff000000 | (r << 16) | (g << 8) | b;
  }

  @Override
  public String toString() {
    return "LUTImage{" +
      "lutWidth=" + lutWidth +
      ", lutHeight=" + lutHeight +
      ", sideSize=" + sideSize +
      ", coordinateToColor=" + coordinateToColor +
      ", lutAlignment=" + lutAlignment +
      '}';
  }
}
