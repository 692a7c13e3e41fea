/*
 * Records four rectangles for a view in screen coordinates: the view bounds, its padded content
 * area, its visible part and the area its image covers. updateBounds recomputes all four and
 * reports whether the view's screen rectangle changed. setPointBounds collapses all four to a 1x1
 * rectangle at a point, and toKey joins them into one string. The scratch objects (location,
 * imageMatrix, the two RectFs and lastRect) are static and shared by all instances, so
 * updateBounds calls running on several threads at once would overwrite each other's values.
 */
package com.baidu;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.regex.Pattern;

public class ViewBoundsTracker {
    /**
     * Copy of screenRect taken at the start of updateBounds, so the new bounds can be compared
     * with the old ones.
     */
    public static final Rect lastRect;
    public static final int[] location;
    public static final Matrix imageMatrix;
    public static final RectF imageSrcRect;
    public static final RectF imageDstRect;
    /**
     * Where the drawable lands; equals paddedRect for views that are not ImageViews and for
     * ImageViews without a drawable.
     */
    public final Rect imageRect;
    public final Rect screenRect;
    public final Rect paddedRect;
    public final Rect globalRect;

    static {
        AppMethodBeat.i(135060);
        Pattern.compile("#");
        location = new int[2];
        imageMatrix = new Matrix();
        imageSrcRect = new RectF();
        imageDstRect = new RectF();
        lastRect = new Rect();
        AppMethodBeat.o(135060);
    }

    public ViewBoundsTracker() {
        AppMethodBeat.i(135050);
        this.screenRect = new Rect();
        this.paddedRect = new Rect();
        this.globalRect = new Rect();
        this.imageRect = new Rect();
        AppMethodBeat.o(135050);
    }

    public static ViewBoundsTracker create() {
        AppMethodBeat.i(135053);
        ViewBoundsTracker viewBoundsTracker = new ViewBoundsTracker();
        AppMethodBeat.o(135053);
        return viewBoundsTracker;
    }

    public static void setPointBounds(ViewBoundsTracker viewBoundsTracker, Point point) {
        AppMethodBeat.i(135057);
        // Example: point (5, 7) sets all four rectangles to left 5, top 7, right 6, bottom 8.
        viewBoundsTracker.screenRect.set(point.x, point.y, point.x + 1, point.y + 1);
        viewBoundsTracker.paddedRect.set(viewBoundsTracker.screenRect);
        viewBoundsTracker.globalRect.set(viewBoundsTracker.screenRect);
        viewBoundsTracker.imageRect.set(viewBoundsTracker.screenRect);
        AppMethodBeat.o(135057);
    }

    public static boolean updateBoundsFor(ViewBoundsTracker viewBoundsTracker, View view) {
        AppMethodBeat.i(135056);
        boolean updateBounds = viewBoundsTracker.updateBounds(view);
        AppMethodBeat.o(135056);
        return updateBounds;
    }

    public String toKey() {
        AppMethodBeat.i(135058);
        // Each rectangle flattens to "left top right bottom", and the four are joined with '#' in
        // the order screen, padded, global, image.
        String join = TextUtils.join("#", new String[]{this.screenRect.flattenToString(), this.paddedRect.flattenToString(), this.globalRect.flattenToString(), this.imageRect.flattenToString()});
        AppMethodBeat.o(135058);
        return join;
    }

    // Recomputes all rects for the view; returns whether its on-screen bounds changed.
    public final boolean updateBounds(View view) {
        AppMethodBeat.i(135052);
        // A view without a window token is left as it was: no rectangle changes, and the result is
        // false.
        if (view.getWindowToken() == null) {
            AppMethodBeat.o(135052);
            return false;
        }
        lastRect.set(this.screenRect);
        view.getLocationOnScreen(location);
        // Example: a 100x50 view at screen position (20, 30) gives screenRect 20, 30, 120, 80.
        this.screenRect.set(0, 0, view.getWidth(), view.getHeight());
        Rect rect = this.screenRect;
        int[] iArr = location;
        rect.offset(iArr[0], iArr[1]);
        // With padding 4 on every side the same view gives paddedRect 24, 34, 116, 76.
        this.paddedRect.set(view.getPaddingLeft(), view.getPaddingTop(), view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom());
        Rect rect2 = this.paddedRect;
        int[] iArr2 = location;
        rect2.offset(iArr2[0], iArr2[1]);
        // With no visible part, globalRect becomes a 1x1 rectangle at the center of screenRect,
        // here 70, 55, 71, 56.
        if (!view.getGlobalVisibleRect(this.globalRect)) {
            Rect rect3 = this.globalRect;
            Rect rect4 = this.screenRect;
            rect3.set(rect4.centerX(), this.screenRect.centerY(), this.screenRect.centerX() + 1, rect4.centerY() + 1);
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                this.imageRect.set(this.paddedRect);
            } else {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // applyScaleType receives the scale type, the drawable's intrinsic size, the
                // padded size, the view's own image matrix and the shared imageMatrix; mapRect
                // then reads imageMatrix.
                ImageMatrixHelper.applyScaleType(imageView.getScaleType(), intrinsicWidth, intrinsicHeight, this.paddedRect.width(), this.paddedRect.height(), imageView.getImageMatrix(), imageMatrix);
                imageSrcRect.set(0.0f, 0.0f, intrinsicWidth, intrinsicHeight);
                // The drawable's bounds are mapped relative to the padded area's top-left, cut to
                // int and then shifted by paddedRect's left and top.
                imageMatrix.mapRect(imageDstRect, imageSrcRect);
                Rect rect5 = this.imageRect;
                Rect rect6 = this.paddedRect;
                rect5.left = rect6.left + ((int) imageDstRect.left);
                rect5.top = rect6.top + ((int) imageDstRect.top);
                rect5.right = rect6.left + ((int) imageDstRect.right);
                rect5.bottom = this.paddedRect.top + ((int) imageDstRect.bottom);
            }
        } else {
            this.imageRect.set(this.paddedRect);
        }
        // Only screenRect is compared, so a change in padding, visibility or image placement alone
        // returns false.
        boolean z = !lastRect.equals(this.screenRect);
        AppMethodBeat.o(135052);
        return z;
    }
}
