/*
 * Produces an ImageView that shows a scaled bitmap snapshot of a view, and merges animators.
 * createSnapshot builds a matrix through the target and snapshotGroup transforms and maps the
 * target's bounds with it. It then passes that same matrix to captureBitmap, which extends the
 * matrix and draws the view through it. The SDK flags decide whether a detached view can be drawn
 * and whether Picture recording is used.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewSnapshots {

    public static final boolean isAtLeast19 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    public static final boolean isAtLeast18 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    public static final boolean isAtLeast28 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    /**
     * 创建view的一个快照。
     */
    public static View createSnapshot(final ViewGroup snapshotGroup, View target, View targetParent) {

        Matrix matrix = new Matrix();
        // Starting from the negative scroll of targetParent cancels its scrolled content offset
        // before the target's transforms are added.
        matrix.setTranslate(-targetParent.getScrollX(), -targetParent.getScrollY());
        ViewTransformHelper.transformMatrixToGlobal(target, matrix);
        ViewTransformHelper.transformMatrixToLocal(snapshotGroup, matrix);
        RectF bounds = new RectF(0, 0, target.getWidth(), target.getHeight());
        matrix.mapRect(bounds);

        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);


        ImageView imageView = new ImageView(target.getContext());
        imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        // captureBitmap post-modifies matrix, so bounds and the rounded edges must be computed
        // first. A null result leaves the ImageView empty, but it is still sized and placed.
        Bitmap bitmap = captureBitmap(target, matrix, bounds, snapshotGroup);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }

        imageView.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
        imageView.layout(left, top, right, bottom);

        return imageView;
    }

    public static Bitmap captureBitmap(View view, Matrix matrix, RectF bounds, ViewGroup snapshotGroup) {
        boolean isInvisibleDecor = false;
        boolean isSnapshotGroupAttached = false;
        if (isAtLeast19) {
            // Below API 19 both flags stay false, so the view is drawn where it is and the null
            // return cannot happen.
            isInvisibleDecor = !view.isAttachedToWindow();
            isSnapshotGroupAttached = snapshotGroup == null ? false : snapshotGroup.isAttachedToWindow();
        }

        ViewGroup parent = null;
        int index = 0;
        // view 未挂载时，临时移到 snapshotGroup 的 overlay 上以便绘制
        if (isAtLeast18 && isInvisibleDecor) {
            if (isSnapshotGroupAttached) {
                parent = (ViewGroup) view.getParent();
                index = parent.indexOfChild(view);
                // Adding the view to the overlay removes it from its parent, so parent and index
                // are saved first for the restore at the end.
                snapshotGroup.getOverlay().add(view);
            } else {
                return null;
            }
        }


        int boundsWidth = Math.round(bounds.width());
        int boundsHeight = Math.round(bounds.height());

        Bitmap bitmap = null;
        if (boundsWidth > 0 && boundsHeight > 0) {

            // Caps the bitmap at 1048576 pixels. For example, bounds of 2048 by 1024 give a scale
            // of 0.5 and a 1024 by 512 bitmap, while bounds under the cap keep a scale of 1.
            float scale = Math.min(1, 1048576f / (float) (boundsWidth * boundsHeight));
            int scaledWidth = Math.round(boundsWidth * scale);
            int scaledHeight = Math.round(boundsHeight * scale);

            // Moves the mapped rectangle's top-left corner to the origin before scaling, so the
            // drawing starts at 0,0 of the bitmap.
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(scale, scale);

            //android p 及以上用 Picture 截图，p以下用 bitmap 方式截图
            if (isAtLeast28) {
                Picture picture = new Picture();
                Canvas pictureCanvas = picture.beginRecording(scaledWidth, scaledHeight);
                pictureCanvas.concat(matrix);
                view.draw(pictureCanvas);
                picture.endRecording();
                bitmap = Bitmap.createBitmap(picture);
            } else {
                bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(bitmap);
                bitmapCanvas.concat(matrix);
                view.draw(bitmapCanvas);
            }
        }

        //还原View。
        if (isAtLeast18 && isInvisibleDecor) {
            // Also runs when the bounds were empty and no bitmap was drawn.
            snapshotGroup.getOverlay().remove(view);
            parent.addView(view, index);
        }

        return bitmap;
    }

    public static Animator mergeAnimators(Animator animator1, Animator animator2) {
        // Either argument may be null; when both are, null is returned.
        if (animator1 == null) {
            return animator2;
        } else if (animator2 == null) {
            return animator1;
        } else {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator1, animator2);
            return set;
        }
    }
}
