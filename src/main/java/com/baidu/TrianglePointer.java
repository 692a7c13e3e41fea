/*
 * Draws a right-angled triangle tip into a Path, from the left base corner up to the apex at midX
 * and down to the right base corner; isClosed returns true.
 */
package com.baidu;

import android.graphics.Path;

public final class TrianglePointer extends PointerShape {

  public final float size;

  public TrianglePointer(float size) {
    this.size = size - 0.001f;
  }

  @Override public boolean isClosed() {
    return true;
  }

  @Override public void drawTriangle(float startX, float midX, float endX, Path builder) {
    // The half-width and the height are both size·√2/2, so both sides have length size. For size
    // 10 (stored as 9.999), the base corners sit near midX ± 7.07 at y 2.93, and the apex is at y
    // −4.14.
    float sqrt2 = (float) (size * Math.sqrt(2) / 2);
    float y = (float) Math.sqrt(Math.pow(size, 2) - Math.pow(sqrt2, 2));
    builder.moveTo(midX - sqrt2, (float) -(size * Math.sqrt(2) - size) + y);
    builder.lineTo(midX, (float) -(size * Math.sqrt(2) - size));
    builder.lineTo(midX + sqrt2, (float) -(size * Math.sqrt(2) - size) + y);
  }
}
