/*
 * Draws a floating-keyboard close hint over the keyboard panel: a half-transparent dark band, an
 * arrow, a tip line with a move-button icon placed beside it, and a pill-shaped close button, each
 * centered on catWidth from candidateLeft. initPaints loads the images and strings, and
 * updateLayout creates the paint; both must run before drawContent, and release clears what they
 * set. drawContent draws in a fixed order because each step places itself below bounds left by the
 * step before it. A touch down or up on the hint dismisses the shared floating window holder.
 */
package com.baidu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class FloatCloseHintView extends FloatPopupBase {
    public static boolean hintShown;
    /**
     * The close hint waits to be offered: set when the keyboard turns floating, consumed by the
     * cloud panel when it picks this popup (type 9).
     */
    public static boolean enabled;
    public String closeButtonText;
    public BitmapDrawable closeArrowDrawable;
    public String exitTipText;
    public BitmapDrawable moveButtonDrawable;
    /**
     * Difference between AppConfig3.superHeight and the canvas clip height, used to shift panelTop
     * into canvas coordinates.
     */
    public int offsetY;
    public Paint paint;
    /**
     * Top edge of the dimmed band in canvas coordinates, recomputed on every drawContent call.
     */
    public int panelTop;

    public FloatCloseHintView(Announcement panelPopupView) {
        super(panelPopupView);
    }

    @Override
    public void release() {
        // After this, updateLayout and initPaints must run again before the hint is drawn, since
        // the draw methods use these fields.
        this.paint = null;
        this.moveButtonDrawable = null;
        this.closeArrowDrawable = null;
        this.exitTipText = null;
        this.closeButtonText = null;
    }

    /** Returns {width, height} of the given text drawn with the paint. */
    public final int[] measureText(String str, Paint paint) {
        // Height is descent minus ascent rounded up, plus 2; width is measureText truncated to
        // int. For ascent -20.3 and descent 5.1 the height is 26 + 2 = 28. Empty text or a null
        // paint yields {0, 0}.
        AppMethodBeat.i(141997);
        int[] iArr = new int[2];
        if (!TextUtils.isEmpty(str) && paint != null) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            iArr[1] = (int) (Math.ceil(fontMetrics.descent - fontMetrics.ascent) + 2.0d);
            iArr[0] = (int) paint.measureText(str);
        }
        AppMethodBeat.o(141997);
        return iArr;
    }

    @Override
    public void onDown(int i, int i2) {
        AppMethodBeat.i(141989);
        // Any touch down closes the hint by dismissing the shared floating window; moves and
        // pointer events are ignored.
        ImeGlobal.floatingWindowHolder.dismiss();
        AppMethodBeat.o(141989);
    }

    @Override
    public void onMultiTouchMove(MotionEvent motionEvent) {
    }

    @Override
    public void onMove(int i, int i2) {
    }

    @Override
    public void onPointerDown(MotionEvent motionEvent) {
    }

    @Override
    public void onPointerUp(MotionEvent motionEvent) {
    }

    @Override
    public void onUp(int i, int i2) {
        AppMethodBeat.i(141990);
        // A touch up dismisses as well, the same as onDown.
        ImeGlobal.floatingWindowHolder.dismiss();
        AppMethodBeat.o(141990);
    }

    @Override
    public void drawContent(Canvas canvas) {
        AppMethodBeat.i(141988);
        if (canvas != null) {
            // offsetY must be set before panelTop is shifted by it, and panelTop before any draw
            // step, since every step positions itself from it.
            this.offsetY = AppConfig3.superHeight - canvas.getClipBounds().height();
            // panelTop starts as superHeight minus keyboardScreenWidth minus superState; the next
            // line moves it into canvas coordinates.
            this.panelTop = (AppConfig3.superHeight - ImeGlobal.keyboardScreenWidth) - ImeGlobal.superState;
            this.panelTop -= this.offsetY;
            // Order matters: drawExitTip reads the arrow bounds set by drawCloseArrow, and
            // drawCloseButton reads the icon bounds set by drawExitTip and draws with the white
            // color drawExitTip leaves on the shared paint.
            drawBackground2(canvas);
            drawCloseArrow(canvas);
            drawExitTip(canvas);
            drawCloseButton(canvas);
        }
        AppMethodBeat.o(141988);
    }

    public final void drawCloseArrow(Canvas canvas) {
        AppMethodBeat.i(141994);
        if (canvas != null && this.closeArrowDrawable != null) {
            BitmapDrawable bitmapDrawable = this.closeArrowDrawable;
            // The arrow spans from a quarter of keyboardHeight below panelTop down by a third of
            // keyboardScreenWidth.
            int i = this.panelTop + (ImeGlobal.keyboardHeight >> 2);
            int i2 = (ImeGlobal.keyboardScreenWidth / 3) + i;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            int width = bitmap.getWidth();
            // The ratio of target height to bitmap height is clamped to at least 1 and the width
            // is divided by it: a target of 300 over a bitmap height of 150 gives 2, so a 100-wide
            // bitmap is drawn 50 wide; a target of 100 clamps to 1 and keeps 100.
            float i3 = (i2 - i) * 1.0f / (bitmap.getHeight() + 0.0f);
            if (i3 < 1.0f) {
                i3 = 1.0f;
            }
            int i4 = (int) (width / i3);
            // Centered horizontally: candidateLeft plus half the space catWidth leaves beside the
            // arrow.
            int i5 = ImeGlobal.candidateLeft + ((AppConfig3.catWidth - i4) >> 1);
            this.closeArrowDrawable.setBounds(i5, i, i5 + i4, i2);
            this.closeArrowDrawable.draw(canvas);
        }
        AppMethodBeat.o(141994);
    }

    public final void drawCloseButton(Canvas canvas) {
        AppMethodBeat.i(141996);
        // The text size must be set before measuring, because the measured width and height fix
        // the pill geometry; the color is whatever the paint already holds.
        this.paint.setTextSize(unitSize * 17.0f);
        int[] measureText = measureText(this.closeButtonText, this.paint);
        int i = measureText[0];
        int i2 = measureText[1];
        int i3 = ImeGlobal.candidateLeft + ((AppConfig3.catWidth - i) >> 1);
        // i4 is the top of the text box: the icon's bottom plus one text height plus user*8, so
        // drawExitTip must have set the icon bounds first.
        int i4 = this.moveButtonDrawable.getBounds().bottom + i2 + (AppConfig3.user << 3);
        int i5 = AppConfig3.user << 3;
        int i6 = AppConfig3.user * 3;
        // The pill pads the text by user*8 at the sides and user*3 above and below; a corner
        // radius of half its height rounds the ends fully.
        RectF rectF = new RectF(i3 - i5, i4 - i6, i3 + i + i5, i4 + i2 + i6);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2.0f);
        canvas.drawRoundRect(rectF, rectF.height() / 2.0f, rectF.height() / 2.0f, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.CENTER);
        // Centered text goes at the pill center, nudged down by user*2 because drawText takes a
        // baseline.
        canvas.drawText(this.closeButtonText, rectF.centerX(), rectF.centerY() + (AppConfig3.user << 1), this.paint);
        AppMethodBeat.o(141996);
    }

    public final void drawBackground2(Canvas canvas) {
        AppMethodBeat.i(141993);
        if (canvas != null) {
            // The band covers the full width from panelTop to superHeight, filled black at alpha
            // 128 of 255, about half transparent.
            Rect rect = new Rect(0, this.panelTop, AppConfig3.superWidth, AppConfig3.superHeight);
            this.paint.setColor(-16777216);
            this.paint.setAlpha(128);
            canvas.drawRect(rect, this.paint);
        }
        AppMethodBeat.o(141993);
    }

    public final void drawExitTip(Canvas canvas) {
        AppMethodBeat.i(141995);
        if (!(canvas == null || this.moveButtonDrawable == null)) {
            this.paint.setTextAlign(Paint.Align.LEFT);
            this.paint.setTextSize(unitSize * 21.0f);
            this.paint.setColor(-1);
            int[] measureText = measureText(this.exitTipText, this.paint);
            int i = measureText[1];
            int i2 = measureText[0];
            Bitmap bitmap = this.moveButtonDrawable.getBitmap();
            int width = bitmap.getWidth();
            float height = bitmap.getHeight();
            // scale the move button icon to the height of the tip text
            float scale = 1.0f * height / i;
            // i3 works out to the text height i, because height divided by height/i is i; the icon
            // gets that height.
            int i3 = (int) (height / scale);
            int i4 = AppConfig3.user << 2;
            // The line is centered as if it were the text plus two gaps of user*4, and the icon is
            // then placed one gap right of the text.
            int i5 = ImeGlobal.candidateLeft + ((AppConfig3.catWidth - ((i4 << 1) + i2)) >> 1);
            // The baseline sits one text height plus a gap below the arrow's bottom, so
            // drawCloseArrow must have set its bounds first.
            int i6 = this.closeArrowDrawable.getBounds().bottom + i3 + i4;
            canvas.drawText(this.exitTipText, (float) i5, (float) i6, this.paint);
            int i7 = i5 + i2 + i4;
            // The icon spans from one text height above the baseline down to the baseline, both
            // shifted down by user*4; its width uses the same scale, so the bitmap's aspect is
            // kept.
            int i9 = i6 - i3 + (AppConfig3.user << 2);
            int i10 = i6 + (AppConfig3.user << 2);
            BitmapDrawable bitmapDrawable = this.moveButtonDrawable;
            int i11 = (int) (width / scale);
            // Only the bounds are set here; drawCloseButton reads their bottom to place itself.
            bitmapDrawable.setBounds(i7, i9, i11 + i7, i10);
        }
        AppMethodBeat.o(141995);
    }

    @Override
    public void updateLayout() {
        AppMethodBeat.i(141992);
        // A fresh antialiased paint on each layout; the draw methods use it without a null check,
        // so this must run before drawing.
        this.paint = new Paint();
        this.paint.setColor(-16777216);
        this.paint.setAntiAlias(true);
        AppMethodBeat.o(141992);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public int getContentHeight(int i) {
        return 0;
    }

    @Override
    public void initPaints() {
        AppMethodBeat.i(141991);
        Resources resources = AppConfig3.getApplication().getResources();
        // With null resources nothing is loaded and the fields keep their previous values.
        if (resources != null) {
            this.moveButtonDrawable = (BitmapDrawable) resources.getDrawable(R.drawable.float_mode_move_button_normal);
            this.closeArrowDrawable = (BitmapDrawable) resources.getDrawable(R.drawable.close_float_hint_arrow);
            BitmapUtils.isEnabled();
            // The arrow drawable is replaced by one wrapping the bitmap
            // BitmapUtils.extractAlphaMask returns for the loaded arrow, and that is what
            // drawCloseArrow draws.
            this.closeArrowDrawable = new BitmapDrawable(resources, BitmapUtils.extractAlphaMask(this.closeArrowDrawable.getBitmap()));
            this.exitTipText = resources.getString(R.string.exit_float_meyboard_tips2);
            this.closeButtonText = resources.getString(R.string.close_float_ikonw);
        }
        AppMethodBeat.o(141991);
    }

    @Override
    public void initViews() {
    }
}
