/*
 * Draws a full-screen overlay on a filled background: a title line, three numbered step badges and
 * a dismiss button, with all text taken from one string array. initPaints works out sizes from
 * AppConfig3.scale and loads the resources. drawContent then lays the items out top to bottom
 * through the shared cursor currentY, which drawTitleHint resets to startY on each pass. The
 * dismiss button's bounds are stored in knowRect on the first draw. onDown, onMove and onUp use
 * knowRect to track a press. release drops references and recycles the bitmaps.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class WxHintView extends FloatPopupBase {
    public NinePatch itemPatch;
    public Bitmap handBitmap;
    public Bitmap knowBitmap;
    public int itemPadding;
    public int itemSpacing;
    public int textGap;
    public int itemHeight;
    /**
     * Loaded from R.array.wx_session_hint; indices 0 to 4 are read, so the array needs at least
     * five entries.
     */
    public String[] hints;
    public Paint paint;
    public Announcement popupView;
    /**
     * Drawing cursor shared by the draw methods; it is only meaningful within one drawContent
     * pass.
     */
    public int currentY;
    public int startY;
    public int circleRadius;
    /**
     * Reused by drawItem for every badge, so no Rect is allocated per frame.
     */
    public Rect itemRect;
    /**
     * Stays null until the first drawKnowButton; until then the touch methods ignore all input.
     */
    public Rect knowRect;
    /**
     * True only from a down inside knowRect until the up, unless a move leaves the rect first.
     */
    public boolean knowPressed;

    @Override
    public void initViews() {
    }

    @Override
    public final void initPaints() {
        AppMethodBeat.i(121024);
        float scale = AppConfig3.scale;
        // At scale 2: padding 36, spacing 40, gap 20, height 104, radius 22. On a 1920-pixel
        // screen startY is (1920 - 144 * 4.5) >> 1 = (1920 - 648) / 2 = 636.
        this.itemPadding = (int) (18.0f * scale);
        this.itemSpacing = (int) (20.0f * scale);
        this.textGap = (int) (10.0f * scale);
        this.itemHeight = (int) (52.0f * scale);
        this.circleRadius = (int) (scale * 11.0f);
        this.itemRect = new Rect();
        // Vertically centres the block of hints, about four and a half rows tall.
        this.startY = (int) (AppConfig3.screenHeight - (this.itemHeight + this.itemSpacing) * 4.5f) >> 1;
        this.knowPressed = false;
        // hints and paint are created only when missing, but the bitmaps are decoded again on
        // every call. release nulls hints, so the next initPaints reloads them.
        if (this.hints == null) {
            this.hints = AppConfig3.getContext().getResources().getStringArray(R.array.wx_session_hint);
        }
        Bitmap itemBitmap = BitmapFactory.decodeResource(this.imeService.getResources(), R.drawable.wxhint_item);
        // The nine-patch chunk lets drawItem stretch the badge background to any width.
        this.itemPatch = new NinePatch(itemBitmap, itemBitmap.getNinePatchChunk(), null);
        this.handBitmap = BitmapFactory.decodeResource(this.imeService.getResources(), R.drawable.wxhint_hand);
        this.knowBitmap = BitmapFactory.decodeResource(this.imeService.getResources(), R.drawable.wxhint_know);
        if (this.paint == null) {
            this.paint = new Paint();
            this.paint.setColor(-1);
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint.setTextSize(AppConfig3.getTextScale() * 12.0f);
            this.paint.setAntiAlias(true);
            this.paint.setFilterBitmap(true);
            this.paint.setDither(true);
        }
        AppMethodBeat.o(121024);
    }

    public WxHintView(Announcement announcement) {
        super(announcement);
        this.popupView = announcement;
    }

    @Override
    public void onPointerUp(MotionEvent motionEvent) {
    }

    @Override
    public int getContentHeight(int sceneHeight) {
        return 0;
    }

    @Override
    public void onDown(int x, int y) {
        AppMethodBeat.i(121003);
        Rect rect = this.knowRect;
        // A press counts only if it starts inside the button.
        if (rect != null && rect.contains(x, y)) {
            this.knowPressed = true;
        }
        AppMethodBeat.o(121003);
    }

    @Override
    public void onMove(int x, int y) {
        AppMethodBeat.i(121005);
        Rect rect = this.knowRect;
        // Dragging outside cancels the press; moving back inside does not restore it.
        if (rect != null && !rect.contains(x, y)) {
            this.knowPressed = false;
        }
        AppMethodBeat.o(121005);
    }

    @Override
    public void onPointerDown(MotionEvent motionEvent) {
    }

    @Override
    public void onUp(int x, int y) {
        AppMethodBeat.i(121011);
        Rect rect = this.knowRect;
        // Dismissal needs both an up inside the button and a press that began there. It then
        // reports update(1703, 3) to the config when one exists, hides the popup and clears the
        // flag.
        if (rect != null && rect.contains(x, y)) {
            if (this.popupView != null && this.knowPressed) {
                ImeConfig config = ImeGlobal.abTestConfig;
                if (config != null) {
                    config.update(1703, 3);
                }
                this.popupView.hidePopup();
                this.knowPressed = false;
            }
        }
        AppMethodBeat.o(121011);
    }

    @Override
    public void onMultiTouchMove(MotionEvent motionEvent) {
    }

    @Override
    public void updateLayout() {
    }

    @Override
    public void drawContent(Canvas canvas) {
        AppMethodBeat.i(120955);
        // The order matters: drawTitleHint resets currentY, and then the steps and the button each
        // move it further down.
        canvas.drawColor(-1308622848);
        drawTitleHint(canvas);
        drawStepHints(canvas);
        drawKnowButton(canvas);
        AppMethodBeat.o(120955);
    }

    public final void drawStepHints(Canvas canvas) {
        AppMethodBeat.i(120966);
        // Leaves a gap of 40*scale below the title before the first badge.
        this.currentY += (int) (AppConfig3.scale * 40.0f);
        this.paint.setColor(-16711936);
        this.paint.setTextSize(AppConfig3.scale * 18.0f);
        int left = (int) (AppConfig3.scale * 60.0f);
        // Draws hints[1] to hints[3] numbered 1 to 3; each drawItem call returns the top of the
        // next badge.
        for (int index = 1; index <= 3; index++) {
            this.currentY = drawItem(canvas, this.hints[index], Integer.valueOf(index), left, this.currentY);
        }
        AppMethodBeat.o(120966);
    }

    public final void drawKnowButton(Canvas canvas) {
        AppMethodBeat.i(120997);
        this.currentY += (int) (AppConfig3.scale * 40.0f);
        // The button's left edge sits 120*scale in from the right edge of the screen.
        int left = AppConfig3.screenWidth - ((int) (AppConfig3.scale * 120.0f));
        // If the button would run past the bottom, it is pinned 5*scale above the bottom edge:
        // with a 1920 screen, a 100-pixel bitmap, scale 2 and currentY 1850, it moves to 1810.
        if (this.currentY + this.knowBitmap.getHeight() > AppConfig3.screenHeight) {
            this.currentY = (AppConfig3.screenHeight - this.knowBitmap.getHeight()) - ((int) (AppConfig3.scale * 5.0f));
        }
        this.paint.setTextSize(AppConfig3.scale * 15.0f);
        this.paint.setColor(-1);
        this.paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawBitmap(this.knowBitmap, (float) left, (float) this.currentY, null);
        // The label is centred horizontally on the bitmap; its baseline sits at 70% of the bitmap
        // height plus half the text size, less the baseline offset.
        canvas.drawText(this.hints[4], (float) ((this.knowBitmap.getWidth() >> 1) + left), this.currentY + this.knowBitmap.getHeight() * 0.7f + (((int) this.paint.getTextSize()) >> 1) - AppConfig3.textBaselineOffset, this.paint);
        // The rect is fixed on the first draw, so later layout changes do not move the touch area.
        if (this.knowRect == null) {
            this.knowRect = new Rect(left, this.currentY, this.knowBitmap.getWidth() + left, this.currentY + this.knowBitmap.getHeight());
        }
        AppMethodBeat.o(120997);
    }

    @Override
    public void release() {
        // After release, hints is null and both bitmaps are recycled, so initPaints must run again
        // before the next draw; release also reports update(1703, 3).
        AppMethodBeat.i(121031);
        this.itemPatch = null;
        this.hints = null;
        this.handBitmap.recycle();
        this.knowBitmap.recycle();
        if (ImeGlobal.abTestConfig != null) {
            ImeGlobal.abTestConfig.update(1703, 3);
        }
        AppMethodBeat.o(121031);
    }

    public final int drawItem(Canvas canvas, String text, Integer number, int left, int top) {
        AppMethodBeat.i(120987);
        // Width is two paddings plus the gap, the text width and the circle diameter; at scale 2
        // with 200-pixel text that is 72 + 20 + 200 + 44 = 336.
        int width = (int) ((this.itemPadding << 1) + this.textGap + (this.paint.measureText(text) + (this.circleRadius << 1)));
        this.itemRect.set(left, top, width + left, this.itemHeight + top);
        this.itemPatch.draw(canvas, this.itemRect);
        int circleX = left + (this.itemPadding + this.circleRadius);
        // The circle and the text use a centre raised 6 pixels above the middle of the rect.
        int centerY = this.itemRect.centerY() - 6;
        int baseline = (((int) this.paint.getTextSize()) >> 1) + centerY - AppConfig3.textBaselineOffset;
        this.paint.setColor(-1);
        // Draws a filled disc, then a ring with stroke 2*scale; the stroke width and FILL style
        // are restored so later text is not outlined.
        canvas.drawCircle((float) circleX, (float) centerY, (float) this.circleRadius, this.paint);
        this.paint.setColor(-9857280);
        this.paint.setStyle(Paint.Style.STROKE);
        float strokeWidth = this.paint.getStrokeWidth();
        this.paint.setStrokeWidth(AppConfig3.scale * 2.0f);
        canvas.drawCircle((float) circleX, (float) centerY, (float) this.circleRadius, this.paint);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawText(number.toString(), (float) circleX, (float) baseline, this.paint);
        // Step text starts one radius plus the gap to the right of the circle centre and is
        // left-aligned; drawKnowButton sets the alignment back to CENTER.
        int textX = circleX + (this.circleRadius + this.textGap);
        this.paint.setTextAlign(Paint.Align.LEFT);
        this.paint.setColor(-12493312);
        canvas.drawText(text, (float) textX, (float) baseline, this.paint);
        // Only step 3 gets the hand, which half overhangs the badge's right edge and has its top
        // at the badge's vertical centre.
        if (number.intValue() == 3) {
            Bitmap hand = this.handBitmap;
            canvas.drawBitmap(hand, (float) (this.itemRect.right - (hand.getWidth() >> 1)), (float) this.itemRect.centerY(), null);
        }
        // The next top is this top plus itemHeight and itemSpacing, e.g. 144 pixels further down
        // at scale 2.
        int nextY = top + (this.itemHeight + this.itemSpacing);
        AppMethodBeat.o(120987);
        return nextY;
    }

    public final void drawTitleHint(Canvas canvas) {
        AppMethodBeat.i(120961);
        // The title is centred on the screen midline; this relies on the CENTER alignment left by
        // initPaints or by the previous drawKnowButton.
        this.currentY = this.startY;
        this.paint.setColor(-1);
        this.paint.setTextSize(AppConfig3.scale * 18.0f);
        canvas.drawText(this.hints[0], (float) (AppConfig3.screenWidth >> 1), (float) this.currentY, this.paint);
        // The cursor moves down by the text size minus the baseline offset.
        this.currentY = (int) (((float) this.currentY) + (this.paint.getTextSize() - ((float) AppConfig3.textBaselineOffset)));
        AppMethodBeat.o(120961);
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
