/*
 * Draws a full-width overlay that demonstrates a slip gesture: a background fill, a slip-area
 * patch with a hint patch beside it, hand and arrow bitmaps, hint texts, and a button that
 * TouchHelper draws and hit-tests within textRect. setupLayout has to run before the first draw,
 * because onDraw reads the rectangles, dimens and text that it sets. Right-to-left layouts reuse
 * the left-to-right coordinates through a mirroring matrix or mirrored x values. resetSlipState
 * asks FloatViewManager to hide the quick input and the content and then calls showLast. release
 * frees the bitmaps and patches.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

/**
 * 滑出提示视图
 */

public class SlipHintView extends View implements TouchHelper.ViewCallback {

    /**
     * 滑动区域
     */
    public Rect slipRect;

    /**
     * 整个View的区域
     */
    public Rect areaRect;

    /**
     * 从左到右 或 从右到左
     */
    public boolean leftToRight;
    /**
     * 水平显示还是垂直显示
     */
    public boolean vertical;
    /**
     * 滑动区域高度
     */
    public int slipAreaHeight;
    /**
     * 滑动区域位移
     */
    public int slipOffset;

    /**
     * 手类型图片
     */
    public Bitmap handBitmap;

    /**
     * 箭头类型图片
     */
    public Bitmap arrowBitmap;

    /**
     * 矩阵
     */
    public Matrix matrix;

    /**
     * 文字信息显示的区域
     */
    public Rect textRect;

    /**
     * View上下文
     */
    public Context context;

    /**
     * 左边滑动的区域
     */
    public NinePatch slipAreaPatch;

    /**
     * 右边的区域
     */
    public NinePatch rightAreaPatch;

    /**
     * 画笔
     */
    public Paint paint;

    /**
     * 可滑动区域文字
     */
    public String slipAreaText;

    /**
     * 菜单区域文字
     */
    public String openMenuText;

    /**
     * 已知提示文字
     */
    public String knownText;

    /**
     * 中间菜单文字
     */
    public String leftToRightText;

    /**
     * 右边区域的位置
     */
    public Rect hintAreaRect;

    /**
     * 尺寸数据
     */
    public HintDimens dimens;

    /**
     * Created with this view as its callback; it receives every touch and draws the button.
     */
    public TouchHelper touchHelper;

    /**
     * 尺寸数据
     */
    public class HintDimens {

        //滑动区域文字 x 坐标
        public int textX;
        //中间文字 x 坐标
        public int textOffset;
        //文字大小
        public int textSize;
        //手的 x 坐标
        public int handX;
        //按钮区域的宽
        public int rectWidth;
        //按钮区域的高
        public int rectHeight;

        /**
         * Sizes are given in dp and scaled by the display density: at density 2, textSize is 28 px
         * and the button is 160 by 60 px.
         */
        public HintDimens() {
            AppMethodBeat.i(153269);
            float density = AppConfig3.density;
            textX = (int) (8 * density);
            textSize = (int) (14 * density);
            handX = (int) (42 * density);
            rectWidth = (int) (80 * density);
            rectHeight = (int) (30 * density);
            textOffset = (int) (15 * density);
            AppMethodBeat.o(153269);
        }
    }

    public SlipHintView(Context context) {
        super(context);
        AppMethodBeat.i(146912);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        dimens = new HintDimens();
        paint.setTextSize(dimens.textSize);
        slipAreaText = context.getResources().getString(R.string.float_hint_slip_area);
        openMenuText = context.getResources().getString(R.string.float_hint_open_menu);
        knownText = context.getResources().getString(R.string.float_hint_kown);
        matrix = new Matrix();
        handBitmap = BitmapFactory
                .decodeResource(context.getResources(), R.drawable.float_slip_hint_hand);
        arrowBitmap = BitmapFactory
                .decodeResource(context.getResources(), R.drawable.float_slip_hint_arrow);
        Bitmap bitmap1 = BitmapFactory
                .decodeResource(context.getResources(), R.drawable.float_slip_hint_area1);
        slipAreaPatch = new NinePatch(bitmap1, bitmap1.getNinePatchChunk(), null);
        touchHelper = new TouchHelper(context, this);
        AppMethodBeat.o(146912);
    }

    public void setupLayout(boolean leftToRight, int top, int slideWidth, int height,
                            int slipAreaHeight, int slipAreaOffset, boolean vertical) {
        AppMethodBeat.i(146913);
        this.vertical = vertical;
        // Horizontally, the slip area fills the whole height. Vertically, its offset is clamped
        // into the range 0 to height minus slipAreaHeight; for example, height 300, slipAreaHeight
        // 100 and offset 250 give 200.
        if (!vertical) {
            this.slipAreaHeight = height;
            this.slipOffset = 0;
        } else {
            this.slipAreaHeight = slipAreaHeight;
            this.slipOffset = slipAreaOffset;
            slipOffset = slipOffset >= 0 ? slipOffset : 0;
            slipOffset = slipOffset <= height - slipAreaHeight ? slipOffset : height - slipAreaHeight;
        }

        // top is clamped so that top plus height stays within the display height minus the status
        // bar height. With displayHeight 2000, height 300 and a 60 px status bar, any top above
        // 1640 becomes 1640, and a negative top becomes 0.
        if (top < 0) {
            top = 0;
        } else if (top > AppConfig3.displayHeight - height - FrontUtils
                .getStatusBarHeight(context)) {
            top = AppConfig3.displayHeight - height - FrontUtils.getStatusBarHeight(context);
        }
        this.leftToRight = leftToRight;
        // The area always spans the full display width. The slip rectangle always starts at x 0 in
        // left-to-right terms, and mirroring happens only at draw time.
        areaRect = new Rect(0, top, AppConfig3.displayWidth, top + height);
        slipRect = new Rect(0, top + slipOffset, 0 + slideWidth, top + slipOffset + this.slipAreaHeight);
        leftToRightText = context.getResources().getString(
                R.string.float_hint_left_to_right);
        int textLeft = areaRect.centerX();
        // The button box starts at the horizontal centre for left-to-right and ends there
        // otherwise, and its top sits 14 dp below the vertical centre.
        textLeft = leftToRight ? textLeft : textLeft - dimens.rectWidth;
        int textTop = (int) (areaRect.centerY() + 14 * AppConfig3.density);
        textRect = new Rect(textLeft, textTop, textLeft + dimens.rectWidth, textTop
                + dimens.rectHeight);

        // dimens is rebuilt on each call, so a second setupLayout call starts from the original
        // values rather than from the first call's values.
        dimens = new HintDimens();
        // The slip text sits 8 dp past the right edge of the slip area. For right-to-left, the
        // text and hand x values are mirrored against the right edge; for example, width 1080 and
        // textX 248 give 832.
        dimens.textX += slipRect.width();

        if (!leftToRight) {
            dimens.textX = areaRect.right - dimens.textX;
            dimens.handX = areaRect.right - dimens.handX;
        }

        // The hint patch and hintAreaRect are built only on the first call, so later calls keep
        // the first call's hint position and height.
        if (rightAreaPatch == null) {
            Bitmap bitmap2 = BitmapFactory
                    .decodeResource(getResources(), R.drawable.float_slip_hint_area2);
            rightAreaPatch = new NinePatch(bitmap2, bitmap2.getNinePatchChunk(), null);
            int left = slipRect.right;
            hintAreaRect = new Rect(left, areaRect.top + slipOffset, left + bitmap2.getWidth(), areaRect.top + slipOffset + this.slipAreaHeight);
        }

        // textOffset becomes 15 dp left of centre for left-to-right and 15 dp right of it
        // otherwise; it anchors the menu texts, which are aligned left or right to match.
        dimens.textOffset = areaRect.centerX() + (leftToRight ? -dimens.textOffset : dimens.textOffset);
        AppMethodBeat.o(146913);
    }

    public void release() {
        AppMethodBeat.i(146917);
        // onDraw skips recycled bitmaps and null patches, so the view can still draw after
        // release. recycleBitmap ignores bitmaps that are already recycled, so calling release
        // twice does no harm.
        recycleBitmap(handBitmap);
        recycleBitmap(arrowBitmap);
        rightAreaPatch = null;
        slipAreaPatch = null;
        if (touchHelper != null) {
            touchHelper.release();
        }
        AppMethodBeat.o(146917);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(146914);
        super.onDraw(canvas);

        canvas.drawColor(0xD8000000);
        // For right-to-left, the matrix maps x to areaRect.right minus x, so both patches, drawn
        // at their left-based rectangles, appear at the right edge. save and restore limit this
        // mapping to the patches.
        if (!leftToRight) {
            canvas.save();
            matrix.setScale(-1, 1);
            matrix.postTranslate(areaRect.right, 0);
            canvas.setMatrix(matrix);
        }
        if (slipRect != null && slipAreaPatch != null) {
            slipAreaPatch.draw(canvas, slipRect, paint);
        }
        if (hintAreaRect != null && rightAreaPatch != null) {
            rightAreaPatch.draw(canvas, hintAreaRect, paint);
        }
        if (!leftToRight) {
            canvas.restore();
        }

        // The vertical slip text is drawn only in the horizontal layout.
        if (!vertical) {
            drawSlipText(canvas);
        }

        // The hand is centred vertically on the area at dimens.handX and flipped for
        // right-to-left. The arrow is drawn only when the hand is drawn.
        if (handBitmap != null && !handBitmap.isRecycled()) {
            if (!leftToRight) {
                matrix.setScale(-1, 1);
                matrix.postTranslate(dimens.handX,
                        areaRect.centerY() - (handBitmap.getHeight() >> 1));
            } else {
                matrix.setTranslate(dimens.handX,
                        areaRect.centerY() - (handBitmap.getHeight() >> 1));
            }
            canvas.drawBitmap(handBitmap, matrix, paint);

            if (arrowBitmap != null && !arrowBitmap.isRecycled()) {
                // Horizontally, the arrow's top matches the hand's top, computed from the hand's
                // height. Vertically, the arrow is centred on the slip area at top plus slipOffset
                // plus half of slipAreaHeight.
                if (!vertical) {
                    if (!leftToRight) {
                        matrix.setScale(-1, 1);
                        matrix.postTranslate(areaRect.right,
                                areaRect.centerY() - (handBitmap.getHeight() >> 1));
                    } else {
                        matrix.setTranslate(0, areaRect.centerY()
                                - (handBitmap.getHeight() >> 1));

                    }
                } else {
                    if (!leftToRight) {
                        matrix.setScale(-1, 1);
                        matrix.postTranslate(areaRect.right,
                                areaRect.top + slipOffset + (slipAreaHeight >> 1) - arrowBitmap.getHeight() / 2);
                    } else {
                        matrix.setTranslate(0, areaRect.top + slipOffset + (slipAreaHeight >> 1) - arrowBitmap.getHeight() / 2);
                    }
                }
                canvas.drawBitmap(arrowBitmap, matrix, paint);
            }
        }
        paint.setColor(Color.WHITE);
        paint.setTextAlign(leftToRight ? Paint.Align.LEFT : Paint.Align.RIGHT);

        // The two baselines sit 3.5 and 1 text sizes above the centre: with textSize 28 and a
        // centre at 1000, they fall at 902 and 972.
        canvas.drawText(leftToRightText, dimens.textOffset, areaRect.centerY()
                - (dimens.textSize << 2) + (dimens.textSize >> 1), paint);

        canvas.drawText(openMenuText, dimens.textOffset,
                areaRect.centerY() - dimens.textSize, paint);

        touchHelper.drawButton(canvas, knownText, textRect, dimens.textSize, paint);
        AppMethodBeat.o(146914);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(146916);
        // Returning true consumes every touch event, so nothing behind the overlay receives it.
        touchHelper.handleTouch(event, this, textRect);
        AppMethodBeat.o(146916);
        return true;
    }

    public final void drawSlipText(Canvas canvas) {
        AppMethodBeat.i(146915);
        paint.setColor(0xFF4392DB);
        paint.setTextAlign(leftToRight ? Paint.Align.LEFT : Paint.Align.RIGHT);
        // Characters are stacked one per line, textSize apart, starting 1.5 text sizes above the
        // centre of the hint area. Four characters with textSize 28 and a centre at 500 land on
        // baselines 458, 486, 514 and 542.
        int startY = hintAreaRect.centerY() - (dimens.textSize << 1)
                + (dimens.textSize >> 1);
        if (slipAreaText != null) {
            // 逐字竖排绘制
            for (int i = 0, len = slipAreaText.length(); i < len; i++) {
                canvas.drawText(slipAreaText.substring(i, i + 1), dimens.textX,
                        startY, paint);
                startY += dimens.textSize;
            }
        }
        AppMethodBeat.o(146915);
    }

    public final void recycleBitmap(Bitmap bitmap) {
        AppMethodBeat.i(146918);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        AppMethodBeat.o(146918);
    }

    @Override
    public void resetSlipState() {
        AppMethodBeat.i(146919);
        // This is the TouchHelper.ViewCallback implementation. Quick input and content are hidden
        // before showLast runs, in that order.
        FloatViewManager.getInstance().hideQuickInput();
        FloatViewManager.getInstance().hideContent();
        FloatViewManager.getInstance().showLast(context);
        AppMethodBeat.o(146919);
    }
}
