/*
 * Rasterizes a Path into an ALPHA_8 mask by stamping filled discs along it, and each disc's alpha
 * grows with its distance along the path. setSize must run before drawPath, because it allocates
 * the buffer and bitmap and sets the brush radius. drawPath returns the same maskBitmap each time
 * and overwrites it on every call.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.DisplayMetrics;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class PathStrokeMask {
  public int maskWidth;
  public int maskHeight;
  public Bitmap maskBitmap;
  public byte[] maskBytes;
  public ByteBuffer maskBuffer;
  public float brushRadius;
  public final PathMeasure pathMeasure = new PathMeasure();
  public float density;

  public PathStrokeMask(Context context) {
    AppMethodBeat.i(48807);
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    density = metrics.density;
    AppMethodBeat.o(48807);
  }

  public void setSize(int width, int height) {
    AppMethodBeat.i(48821);
    // The mask uses a scaled resolution, and drawPath scales path coordinates by the same factor
    // so they land on it.
    maskWidth = (int) (width * UiStyleDefaults.scaleStart);
    maskHeight = (int) (height * UiStyleDefaults.scaleStart);
    maskBitmap = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ALPHA_8);
    maskBuffer = ByteBuffer.allocate(maskWidth * maskHeight);
    maskBytes = maskBuffer.array();
    // Brush radius in mask pixels is half of columnCount, multiplied by density and by the scale.
    brushRadius = UiStyleDefaults.scaleStart * UiStyleDefaults.columnCount / 2f * density;
    AppMethodBeat.o(48821);
  }

  public Bitmap drawPath(Path path, float segmentLength) {
    AppMethodBeat.i(48863);
    // Clearing first keeps pixels from the previous path from showing through.
    clearMask();
    pathMeasure.setPath(path, false);
    float totalLength = pathMeasure.getLength();
    float[] coords = new float[2];
    for (float dist = 0; dist <= totalLength; dist += segmentLength) {
      // alpha encodes how far along the path this point lies
      float progress = Math.max(.01f, Math.min(1, dist / totalLength));
      // Progress is clamped to at least 0.01, so even the start point gets nonzero alpha. For
      // example, a point at half the length gives 255 * 0.5 = 127.5, which is cast to 127.
      byte alpha = (byte) (255 * progress);
      if (pathMeasure.getPosTan(dist, coords, null)) {
        int x = (int) (coords[0] * UiStyleDefaults.scaleStart);
        int y = (int) (coords[1] * UiStyleDefaults.scaleStart);
        // The bounding box is clamped to the mask edges, so every computed index stays inside
        // maskBytes.
        int startX = Math.max(0, (int) (x - brushRadius));
        int endX = Math.min(maskWidth - 1, (int) (x + brushRadius));
        int startY = Math.max(0, (int) (y - brushRadius));
        int endY = Math.min(maskHeight - 1, (int) (y + brushRadius));

        for (int yy = startY; yy <= endY; yy++) {
          for (int xx = startX; xx <= endX; xx++) {
            float dx = xx - x;
            float dy = yy - y;
            if (dx * dx + dy * dy <= brushRadius * brushRadius) {
              int index = yy * maskWidth + xx;
              // Later stamps overwrite earlier ones, so overlapping areas keep the alpha of the
              // farther point.
              maskBytes[index] = alpha;
            }
          }
        }
      }
    }
    // ALPHA_8 stores one byte per pixel, which matches the maskWidth * maskHeight buffer exactly.
    maskBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(maskBytes));
    Bitmap bitmap = maskBitmap;
    AppMethodBeat.o(48863);
    return bitmap;
  }

  public final void clearMask() {
    AppMethodBeat.i(48868);
    Arrays.fill(maskBytes, (byte) 0);
    AppMethodBeat.o(48868);
  }

}
