package com.baidu;

import android.graphics.Paint;
import android.graphics.PointF;

/**
 * Base for mesh nodes whose rotation comes from a StripMesh. Subclasses apply the computed value
 * in setRotation2.
 */
public abstract class RotatableShape extends RenderTree.MeshNode {
  public StripMesh transformInfo;

  public RotatableShape(Paint paint) {
    super(paint);
  }

  public void applyTransform(StripMesh transformInfo) {
    // A null mesh or null positions leaves the previous transform and positions unchanged.
    if (transformInfo == null || transformInfo.getPositions() == null) {
      return;
    }
    this.transformInfo = transformInfo;
    setVertices(transformInfo.getPositions());
    setTexCoords(transformInfo.getTexCoords());
    setIndices(transformInfo.getIndices());
  }

  /**
   * 获取控件中心点坐标
   *
   * @return 中心点坐标
   */
  public final PointF getCenter() {
    float centerX = getX() + getWidth() / 2.0F;
    float centerY = getY() + getHeight() / 2.0F;

    Logger17.log(getLogTag(), "centerX:" + centerX + ", centerY:" + centerY);
    return new PointF(centerX, centerY);
  }

  public StripMesh getTransform() {
    return transformInfo;
  }

  /**
   * 获取变换基点坐标值
   *
   * @return 基点坐标
   */
  public final PointF getOriginPoint() {
    if (transformInfo != null && transformInfo.getPositions() != null) {
      // The origin is the first x, y pair of the positions array. The method returns null when no
      // transform is set.
      return new PointF(transformInfo.getPositions()[0], transformInfo.getPositions()[1]);
    }
    return null;
  }

  public void applyRotation(int rotateType, Float[] indices) {
    if (indices == null || indices.length == 0) return;
    float rotation = 0.0F;
    if (rotateType == 1) {
      //按向量计算
      float angle = GeometryUtils.angleBetweenPoints(getOriginPoint(), getCenter());
      // With type 1, the angle in degrees becomes a fraction of a turn, negated. For example, 90
      // gives -0.25.
      rotation = -angle / 360.0f;
    } else if (this.transformInfo != null && transformInfo.getPositions() != null) {
      //按路径计算
      float pathLen = calcPathLength(indices);
      float totalPathLen = transformInfo.getTotalLength();
      // This is the share of the total mesh length covered up to the lowest point of the given
      // path.
      rotation = pathLen / totalPathLen;
    }
    setRotation2(rotation);
  }

  public abstract void setRotation2(float rotation);

  /**
   * Indices are flat x, y pairs. Fewer than 4 values, or null, gives 0. For (0,5),(3,1),(7,4): the
   * lowest point is (3,1) and the next point has a different y, so onePixel is (7-3)/2 = 2. The
   * segment sum stops at (3,1) with length 5, so the result is 7.
   */
  public float calcPathLength(Float[] indices) {
    //计算路径长度
    float pathLen = 0;
    if (indices != null && indices.length >= 4) {
      //find first min y
      float minY = Float.MAX_VALUE;
      int firstMinYIdx = -1;
      for (int i = 0; i < indices.length; i += 2) {
        float v = indices[i + 1];
        if (v < minY) {
          minY = v;
          firstMinYIdx = i;
        }
      }
      //round check
      int checkIdx = firstMinYIdx + 2;
      // This skips points level with the lowest one. If the run reaches the end, onePixel becomes
      // 0.
      while (checkIdx < indices.length && Math.abs(indices[checkIdx + 1] - minY) < 0.001f) {
        checkIdx += 2;
      }
      if (checkIdx >= indices.length) {
        checkIdx = firstMinYIdx;
      }
      float onePixel = (indices[checkIdx] - indices[firstMinYIdx]) / 2.0f;
      float[] segLen = new float[indices.length / 2 - 1];
      for (int i = 0; i < segLen.length; i++) {
        int curIdx = i * 2;
        int nextIdx = curIdx + 2;
        float dx = (indices[curIdx] - indices[nextIdx]);
        float dy = (indices[curIdx + 1] - indices[nextIdx + 1]);
        segLen[i] = (float) Math.sqrt(dx * dx + dy * dy);
        pathLen += segLen[i];
        // Summing stops at the first lowest point. When that point is the first pair, every
        // segment is summed.
        if (nextIdx == firstMinYIdx) {
          break;
        }
      }
      pathLen += onePixel;
    }
    return pathLen;
  }

  public abstract String getLogTag();
}
