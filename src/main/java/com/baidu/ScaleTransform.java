/*
 * Applies X and Y factors to base scale values and source bounds, writes the results to the scaled
 * fields and resets rotation to its base.
 */
package com.baidu;

public class ScaleTransform {

  public LightGradient sourceBounds = new LightGradient();

  public LightGradient scaledBounds = new LightGradient();

  public float scaledX;

  public float scaledY;

  public float rotation;

  public float baseScaleX;

  public float baseScaleY;

  public float baseRotation;

  /**
   * The Y factor comes first: scale(2, 3) turns a source left of 10 into a scaled left of 30.
   */
  public void scale(float scaleY, float scaleX) {
    scaledX = baseScaleX * scaleX;
    scaledY = baseScaleY * scaleY;
    scaledBounds.left = sourceBounds.left * scaleX;
    scaledBounds.right = sourceBounds.right * scaleX;
    scaledBounds.top = sourceBounds.top * scaleY;
    scaledBounds.bottom = sourceBounds.bottom * scaleY;
    rotation = baseRotation;
  }
}
