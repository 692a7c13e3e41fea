/*
 * Builds a small nine-patch bar. build runs initColors, computeInsets and drawBitmap in that
 * order, because drawBitmap reads the colours and sizes the first two set. The result wraps
 * mNinePatch with the insets in left, top, right, bottom order. Night mode decides the palette and
 * whether a bottom strip exists.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NinePatchBuilder {
    public final ColorProvider mColorProvider;

    public int mWidth;
    public int mHeight;

    public int mTopColor;
    public int mBottomColor;
    public int mLeftColor;
    public int mRightColor;

    public int mBackgroundColor;

    public int mTop;
    public int mBottom;
    public int mLeft;
    public int mRight;

    /**
     * Null until drawBitmap runs.
     */
    public NinePatch mNinePatch;

    public NinePatchBuilder(ColorProvider colorProvider) {
        mColorProvider = colorProvider;
    }

    public NinePatchChunk build() {
        AppMethodBeat.i(150379);
        initColors();
        computeInsets();
        drawBitmap();

        NinePatchChunk ninePatchContainer = new NinePatchChunk(mNinePatch, new int[] {
                mLeft, mTop, mRight, mBottom });
        AppMethodBeat.o(150379);
        return ninePatchContainer;
    }

    public final void drawBitmap() {
        AppMethodBeat.i(150383);
        // Day mode gives 4 by 6 pixels and night mode 4 by 5, as set by computeInsets.
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        NightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, canvas);

        Paint paint = ComponentFactory3.createPaint();
        paint.setColor(mBackgroundColor);
        // The background fills the whole bitmap first, and the edge strips are painted over it.
        canvas.drawColor(mBackgroundColor);

        paint.setColor(mTopColor);
        canvas.drawRect(0, 0, mWidth, mTop, paint);

        paint.setColor(mBottomColor);
        canvas.drawRect(0, mHeight - mBottom, mWidth, mHeight, paint);

        paint.setColor(mLeftColor);
        // With mLeft and mRight both 0, the side rectangles have zero width and draw nothing.
        canvas.drawRect(0, mTop, mLeft, mHeight - mBottom, paint);

        paint.setColor(mRightColor);
        canvas.drawRect(mWidth - mRight, mTop, mWidth, mHeight - mBottom, paint);

        // The stretch region lies between the insets. In day mode that is x 0..4 and y 1..5; in
        // night mode it is y 1..5 with no bottom strip.
        byte[] data = SkinImageLoader.buildNinePatchChunk(mLeft, mWidth - mRight, mTop, mHeight - mBottom,
                mWidth, mHeight);
        mNinePatch = new NinePatch(bitmap, data, null);
        AppMethodBeat.o(150383);
    }

    public final void initColors() {
        AppMethodBeat.i(150381);
        // Night mode uses fixed colours. Otherwise the background comes from ColorResolver2 and
        // the top from the provider, overridden when the dark theme is on and the user is logged
        // in.
        if (isNightMode()) {
            mBackgroundColor = 0xFFF7F9FA;
            mTopColor = 0xFFC7CACF;
            mBottomColor = 0xFFE1E4E7;
        } else {
            mBackgroundColor = ColorResolver2.computeFloatColor();
            mTopColor = mColorProvider.getColor();

            if (SettingsManager2.getInstance().isDarkTheme() && ImeGlobal.isLoginState()) {
                mTopColor = 0xFF393939;
            }
            mBottomColor = mTopColor;
        }

        // The side colours copy the top colour before any alpha is applied.
        mLeftColor = mTopColor;
        mRightColor = mTopColor;

        // Integer arithmetic: 255 * 80 / 100 = 204, applied to all four strips.
        final int CPC_BAR_OPACITY = 255 * 80 / 100;
        mTopColor = FrontUtils.setAlphaChannel(mTopColor, CPC_BAR_OPACITY);
        mBottomColor = FrontUtils.setAlphaChannel(mBottomColor, CPC_BAR_OPACITY);
        mLeftColor = FrontUtils.setAlphaChannel(mLeftColor, CPC_BAR_OPACITY);
        mRightColor = FrontUtils.setAlphaChannel(mRightColor, CPC_BAR_OPACITY);
        AppMethodBeat.o(150381);
    }

    public final void computeInsets() {
        AppMethodBeat.i(150382);
        mLeft = 0;
        mTop = 1;
        mRight = 0;

        // The bottom strip exists only outside night mode.
        mBottom = !isNightMode() ? 1 : 0;

        mWidth = 1 + 1 + mLeft + mRight + 2;
        mHeight = 1 + 1 + mTop + mBottom + 2;
        AppMethodBeat.o(150382);
    }

    public final boolean isNightMode() {
        boolean useNightMode = false;
        AppMethodBeat.i(150380);
        // Night mode applies only when InputStatusChecker reports it and candidateEnabled is
        // false.
        if (InputStatusChecker.isNightMode() && !ImeSettingsLoader.candidateEnabled) {
            useNightMode = true;
        }
        AppMethodBeat.o(150380);
        return useNightMode;
    }
}
