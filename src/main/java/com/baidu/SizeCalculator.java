package com.baidu;

/**
 * Calculates a bitmap size whose width is aligned to 64 pixels for a given scale.
 */
public class SizeCalculator {
  public final float scale;

  public SizeCalculator(float scale) {
    this.scale = scale;
  }

  /**
   * Returns {@code true} if either dimension scales down to zero.
   *
   * @param currentWidth  The width of the bitmap being resized.
   * @param currentHeight The height of the bitmap being resized.
   */
  public boolean isSizeValid(int currentWidth, int currentHeight) {
    // Returns true when either dimension, divided by scale and rounded up, is zero. With a
    // positive scale, only a dimension of zero or just below does this.
    return toPixels(currentHeight) == 0 || toPixels(currentWidth) == 0;
  }

  /**
   * Calculates a size whose width is the scaled width rounded up to a multiple of 64 and whose
   * height keeps the aspect ratio.
   */
  public Size2 computeSize(int dwa, int dha) {
    // Example with scale 2, dwa 300, dha 200: 150 pixels, aligned to 192, factor 1.5625, height
    // ceil(200 / 1.5625) = 128.
    final int widthToFill = toPixels(dwa);
    final int adjustedWidth = alignTo64(widthToFill);

    final float widthScaleFactor = (float) dwa / adjustedWidth;
    final int adjustedHeight =
        (int) Math.ceil(dha / widthScaleFactor);

    return new Size2(adjustedWidth, adjustedHeight, widthScaleFactor);
  }

  public final int alignTo64(int widthToFill) {
    // Example: 150 leaves 22, so the result is 128 + 64 = 192. An exact 128 is returned unchanged.
    int needsAdjustment = widthToFill % 64;
    if (needsAdjustment == 0) {
      return widthToFill;
    } else {
      int rounded = widthToFill - needsAdjustment;
      // Round up to the next multiple of 64.
      return rounded + 64;
    }
  }

  public final int toPixels(float size) {
    // Rounds up after dividing, so 301 at scale 2 gives 151 rather than 150.
    return (int) Math.ceil(size / scale);
  }

  public static class Size2 {
    public final int width;
    public final int height;
    public final float scaleFactor;

    public Size2(int width, int height, float scaleFactor) {
      this.width = width;
      this.height = height;
      this.scaleFactor = scaleFactor;
    }

    @Override
    public boolean equals(Object o) {

      if (this == o) {
        return true;
      }
      if (o != null && Size2.class == o.getClass()) {
        Size2 other = (Size2) o;
        if (width != other.width) {
          return false;
        }
        if (height != other.height) {
          return false;
        }
        return Float.compare(other.scaleFactor, scaleFactor) == 0;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = width;
      result = 31 * result + height;
      // +0.0f hashes to 0 and -0.0f to its bit pattern, which matches Float.compare in equals
      // treating them as different.
      result = 31 * result + (scaleFactor != +0.0f ? Float.floatToIntBits(scaleFactor) : 0);
      return result;
    }

    @Override
    public String toString() {
      return
          "Size{" + "width=" + width + ", height=" + height + ", scaleFactor=" + scaleFactor + '}';
    }
  }
}
