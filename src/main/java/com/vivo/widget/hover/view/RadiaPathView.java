/*
 * Highlight view whose outline is any caller-supplied path designed for a reference size of
 * mStdWidth by mStdHeight. The parent class draws it through mPath, and updatePath stretches the
 * reference path to the view's actual size after each size change.
 */
package com.vivo.widget.hover.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 任意形状的自定义高亮
 * */
public class RadiaPathView extends RadialView {
    public final Path mStdPath; // 标准路径
    public final float mStdWidth; // 标准宽度
    public final float mStdHeight; // 标准高度
    public RadiaPathView(Context context, Path stdPath, float stdWidth, float stdHeight) {
        super(context);
        AppMethodBeat.i(33146);
        mStdPath = stdPath;
        mStdWidth = stdWidth;
        mStdHeight = stdHeight;
        // Until the first size change, the unscaled reference path is what gets drawn.
        mPath.set(mStdPath);
        AppMethodBeat.o(33146);
    }

    public RadiaPathView(View parent, Path stdPath, float stdWidth, float stdHeight) {
        super(parent);
        AppMethodBeat.i(33152);
        mStdPath = stdPath;
        mStdWidth = stdWidth;
        mStdHeight = stdHeight;
        mPath.set(mStdPath);
        AppMethodBeat.o(33152);
    }

    @Override
    public void updateBackground() {

    }

    @Override
    public void updatePath() {
        AppMethodBeat.i(33161);
        // Restarting from the reference path each time keeps scales from compounding. For a 100 by
        // 50 reference in a 200 by 200 view, x doubles and y quadruples.
        mPath.set(mStdPath);
        Matrix matrix = new Matrix();
        matrix.setScale(getWidth() / mStdWidth, getHeight() / mStdHeight);
        mPath.transform(matrix);
        AppMethodBeat.o(33161);
    }

    @Override
    public void updateShape(int length, int width) {

    }

    @Override
    public void endAnimator() {

    }
}
