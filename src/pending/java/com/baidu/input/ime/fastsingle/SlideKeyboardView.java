/*
 * Builds one static bitmap for fast one-handed mode and shows it as this ImageView's image. The
 * bitmap holds the candidates and keyboard next to a mirrored strip cropped from the special keys,
 * and it is as wide as the keyboard plus ctrlAreaWidth. In fastSingleMode 1 the strip sits at the
 * left and the keyboard is shifted right by ctrlAreaWidth; in mode 2 the strip sits to the right
 * of the keyboard. Any other mode leaves ctrlAreaWidth at 0 and cutRect empty.
 */
package com.baidu.input.ime.fastsingle;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.widget.ImageView;

import com.baidu.AppContext;
import com.baidu.AppCore;
import com.baidu.ColorUtil;
import com.baidu.DrawConfig;
import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 快速单手左右滑动层View
 *
 */
public class SlideKeyboardView extends ImageView {
    public ObjectAnimator animator;
    public int ctrlAreaWidth;

    public SlideKeyboardView(Context context) {
        super(context);
        AppMethodBeat.i(128673);
        setBackgroundColor(ColorUtil.getBackgroundColor());
        Rect cutRect = new Rect();
        // The side margin is subtracted only when hasSideMargin is set.
        int w = AppCore.hasSideMargin ? AppCore.sideMargin : 0;
        switch (AppCore.fastSingleMode) {
            case 1:
                // For example, with a screen width of 1080, a margin of 20 and a leftOffset of
                // 200, the control area is 860, and the crop runs from leftOffset to the keyboard
                // width.
                ctrlAreaWidth = AppContext.screenWidth - (w + AppCore.leftOffset);
                cutRect.left = AppCore.leftOffset;
                cutRect.top = 0;
                cutRect.right = AppCore.getKeyboardWidth();
                cutRect.bottom = AppCore.keyboardHeight + AppCore.candHeight;
                break;
            case 2:
                // In mode 2 the control area is rightOffset minus the margin, and the crop starts
                // at x=0.
                ctrlAreaWidth = AppCore.rightOffset - w;
                cutRect.left = 0;
                cutRect.top = 0;
                cutRect.right = ctrlAreaWidth;
                cutRect.bottom = AppCore.keyboardHeight + AppCore.candHeight;
                break;
            default:
                break;
        }
        Bitmap bitmap = Bitmap.createBitmap(AppCore.getKeyboardWidth() + ctrlAreaWidth,
                AppCore.keyboardHeight + AppCore.candHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        // The special keys are drawn first, below the candidate strip height, so that the crop
        // below can copy them.
        canvas.translate(0, AppCore.candHeight);
        //绘制特殊按键
        AppCore.inputView.keyboard.drawSpecialKeys(canvas, new DrawConfig(), AppCore.keyboardHeight, false, false);
        canvas.restore();
        Matrix matrix = new Matrix();
        //镜像
        matrix.postScale(-1, 1);
        // The matrix flips the crop horizontally into a new bitmap, so drawing the keys later over
        // the same pixels does not change the strip.
        Bitmap cutBitmap = Bitmap.createBitmap(bitmap,
                cutRect.left, cutRect.top,
                cutRect.width(), cutRect.height(), matrix, false);
        // This extra save and translate shift the keys and candidates right of the control area;
        // the restore in case 1 below undoes them.
        if (AppCore.fastSingleMode == 1) {
            canvas.save();
            canvas.translate(ctrlAreaWidth, 0);
        }
        canvas.save();
        canvas.translate(0, AppCore.candHeight);
        //绘制键盘按键
        AppCore.inputView.keyboard.drawKeys(canvas);
        canvas.restore();
        canvas.save();

        //绘制候选
        AppCore.inputView.getCandViewWrapper().drawCandidates(canvas);
        canvas.restore();

        switch (AppCore.fastSingleMode) {
            case 1:
                // This pops the mode-1 translation so that the strip lands at x=0.
                canvas.restore();
                canvas.drawBitmap(cutBitmap, 0, 0, null);
                break;
            case 2:
                // In mode 2 the strip is placed just past the keyboard's right edge.
                canvas.drawBitmap(cutBitmap, AppCore.getKeyboardWidth(), 0, null);
                break;
            default:
                break;
        }
        setImageBitmap(bitmap);
        AppMethodBeat.o(128673);
    }

    public final boolean isAnimating() {
        AppMethodBeat.i(128676);
        boolean isAnimating = animator != null && animator.isRunning();
        AppMethodBeat.o(128676);
        return isAnimating;
    }

    public int getCtrlAreaW() {
        return ctrlAreaWidth;
    }

    /**
     * Returns the total bitmap width, the keyboard width plus the control area.
     */
    public int getFakeWidth() {
        AppMethodBeat.i(128674);
        int length = AppCore.getKeyboardWidth() + ctrlAreaWidth;
        AppMethodBeat.o(128674);
        return length;
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(128678);
        // 取消未结束的动画
        if (isAnimating()) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
        AppMethodBeat.o(128678);
    }
}
