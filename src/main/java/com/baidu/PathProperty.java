package com.baidu;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

/**
 * A Property subclass for animating an object along a Path. You construct this class with
 * another Property that sets an x/y point on the object. Setting a fraction on this Property
 * sets that point to the position at the same fraction of the path's length.
 */
public class PathProperty<T> extends Property<T, Float> {

  public final PathMeasure pathMeasure;
  public final float[] pathPosition = new float[2];
  /**
   * The same PointF goes to xyProperty on every set, so it must copy the values rather than keep
   * the instance.
   */
  public final PointF tempPoint = new PointF();
  public final float pathLength;
  public final Property<T, PointF> xyProperty;

  public float currentFraction;

  public PathProperty(Property<T, PointF> xyProperty, Path path) {
    super(Float.class, xyProperty.getName());
    this.xyProperty = xyProperty;
    // forceClosed is false, so an open path is measured as drawn.
    this.pathMeasure = new PathMeasure(path, false);
    this.pathLength = pathMeasure.getLength();
  }

  /**
   * The value is a fraction of the path length: 0.5 on a path of length 200 places the point at
   * distance 100. No tangent is requested.
   */
  @Override public void set(T object, Float value) {
    currentFraction = value;
    pathMeasure.getPosTan(pathLength * value, pathPosition, null);
    tempPoint.x = pathPosition[0];
    tempPoint.y = pathPosition[1];
    xyProperty.set(object, tempPoint);
  }

  /**
   * Returns the last fraction set, not one read from the object; it is 0 before any set.
   */
  @Override public Float get(T object) {
    return currentFraction;
  }
}
