/*
 * Positions content inside the viewport with Android's Gravity.apply, using the gravity, image,
 * viewport and movement-area sizes from gesture Settings. All methods write into the same static
 * Matrix, Rect and RectF scratch objects, so calls must not run concurrently. Results are written
 * into the caller's Rect or Point.
 */
package com.baidu;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.alexvasilkov.gestures.Settings;

public class GravityUtils {
  public static final Matrix MATRIX;
  
  public static final Rect sizeRect;
  
  public static final Rect tmpRect;
  
  public static final RectF tmpRectF;
  
  static {
    AppMethodBeat.i(131634);
    MATRIX = new Matrix();
    tmpRectF = new RectF();
    tmpRect = new Rect();
    sizeRect = new Rect();
    AppMethodBeat.o(131634);
  }
  
  public static void applyGravity(TransformState state, Settings settings, Rect rect) {
    AppMethodBeat.i(131627);
    state.copyMatrixTo(MATRIX);
    applyGravity(MATRIX, settings, rect);
    AppMethodBeat.o(131627);
  }
  
  public static void applyGravity(Matrix matrix, Settings settings, Rect rect) {
    AppMethodBeat.i(131629);
    // The image bounds are mapped through the matrix and rounded; a 100 x 50 image under a 2x
    // scale becomes a 200 x 100 box placed in the viewport.
    tmpRectF.set(0.0F, 0.0F, settings.getImageW(), settings.getImageH());
    matrix.mapRect(tmpRectF);
    int width = Math.round(tmpRectF.width());
    int height = Math.round(tmpRectF.height());
    tmpRect.set(0, 0, settings.getViewportW(), settings.getViewportH());
    Gravity.apply(settings.getGravity(), width, height, tmpRect, rect);
    AppMethodBeat.o(131629);
  }
  
  public static void applyGravity(Settings settings, Rect rect) {
    AppMethodBeat.i(131630);
    tmpRect.set(0, 0, settings.getViewportW(), settings.getViewportH());
    Gravity.apply(settings.getGravity(), settings.getMovementAreaW(), settings.getMovementAreaH(), tmpRect, rect);
    AppMethodBeat.o(131630);
  }
  
  public static void computeGravityPoint(Settings settings, Point point) {
    AppMethodBeat.i(131632);
    // The movement area is first placed in the viewport; placing a zero-size box inside it with
    // the same gravity then yields its anchor point, such as the centre for centre gravity.
    applyGravity(settings, sizeRect);
    Gravity.apply(settings.getGravity(), 0, 0, sizeRect, tmpRect);
    point.set(tmpRect.left, tmpRect.top);
    AppMethodBeat.o(131632);
  }
}
