/*
 * A voice-input popup that draws one of two hints: a short text bubble that hides itself after two
 * seconds, or a taller slide-cancel panel with text and an icon that stays until dismissed.
 * showText and showSlideCancel set the text, mode and height, then call showAtHeight, which shows,
 * redraws or reshows the popup through VoiceGlobal and schedules the auto-hide. onDrawOverlay
 * picks a drawing by slideCancelMode, using the paint from initPaint and the icon loaded in
 * onPrepare. onHidden clears the shared state for the next show.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class VoiceHintPopup extends BaseVoicePopupView {
    public Bitmap icon;
    public String text;
    /**
     * Stays 0 until a show call sets it; getPopupHeight and both drawings size the popup from it.
     */
    public int height = 0;
    /**
     * Posted by showAtHeight only when autoHide is true; it clears the text, then dismisses.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            AppMethodBeat.i(8234);
            VoiceHintPopup.this.text = null;
            VoiceHintPopup.this.dismiss();
            AppMethodBeat.o(8234);
        }
    };
    public boolean slideCancelMode = false;
    /**
     * Reused by both drawings, so no rectangle is allocated on each draw.
     */
    public RectF bounds = new RectF();
    /**
     * Created by initPaint; both drawings use it, so initPaint must run before the first draw.
     */
    public Paint paint;

    public void dismissNow() {
        AppMethodBeat.i(28650);
        dismiss();
        AppMethodBeat.o(28650);
    }

    public VoiceHintPopup() {
        AppMethodBeat.i(28503);
        AppMethodBeat.o(28503);
    }

    @Override
    public void onPointerUp(int pointerId, int currentFingerId) {
        AppMethodBeat.i(28516);
        dismiss();
        AppMethodBeat.o(28516);
    }

    @Override
    public void onHidden() {
        AppMethodBeat.i(28509);
        super.onHidden();
        this.text = null;
        this.slideCancelMode = false;
        this.height = 0;
        // Cancels a pending auto-hide so it cannot dismiss a later showing.
        this.popupView.removeCallbacks(this.dismissRunnable);
        AppMethodBeat.o(28509);
    }

    @Override
    public int getPopupHeight() {
        return this.height;
    }

    @Override
    public int getVerticalOffset() {
        AppMethodBeat.i(28616);
        // Normal hints sit 22*baseSize above the anchor; the slide-cancel panel sits directly on
        // it.
        float offsetY = this.slideCancelMode ? 0.0f : 22.0f * AppConfig3.baseSize;
        int anchorY = VoiceGlobal.getTouchInfo().getAnchorY();
        int popupHeight = this.height;
        // Example with baseSize 2, height 64, anchorY 500 and displayHeight 1920: offset 44, 608
        // fits, so the result is -(int)108.5 = -108. With anchorY 1850 it overflows, and the
        // result is 1850 - 64 - 22 = 1764.
        if (popupHeight + offsetY + anchorY > AppConfig3.displayHeight) {
            int result = (int) ((anchorY - popupHeight) - ((22.0f * AppConfig3.baseSize) / 2.0f));
            AppMethodBeat.o(28616);
            return result;
        }
        int result2 = ((int) (offsetY + popupHeight + 0.5f)) * (-1);
        AppMethodBeat.o(28616);
        return result2;
    }

    public void dismissIfCurrent() {
        AppMethodBeat.i(28624);
        // Does nothing while another popup is the current one, so that popup's state is left
        // alone.
        if (isShowing() && VoiceGlobal.getCurrentPopup() == this) {
            dismiss();
        }
        AppMethodBeat.o(28624);
    }

    public void initPaint() {
        AppMethodBeat.i(28622);
        this.paint = new Paint();
        this.paint.setTextSize(13.5f * AppConfig3.baseSize);
        this.paint.setColor(-1);
        this.paint.setAntiAlias(true);
        this.paint.setTextAlign(Paint.Align.CENTER);
        AppMethodBeat.o(28622);
    }

    public void showSlideCancel() {
        AppMethodBeat.i(28634);
        this.text = "上滑取消";
        this.slideCancelMode = true;
        // No auto-hide: the panel stays until the pointer goes up or another call dismisses it.
        showAtHeight((int) (AppConfig3.baseSize * 85.0f), false);
        AppMethodBeat.o(28634);
    }

    @Override
    public void onDrawOverlay(Canvas canvas) {
        AppMethodBeat.i(28522);
        if (this.slideCancelMode) {
            drawSlideCancelHint(canvas);
        } else {
            drawNormalHint(canvas);
        }
        AppMethodBeat.o(28522);
    }

    public final void drawNormalHint(Canvas canvas) {
        AppMethodBeat.i(28586);
        float fontHeight = AppConfig3.baseSize * 13.5f;
        // Resets the size first, so shrinking from an earlier long text does not carry over.
        this.paint.setTextSize(fontHeight);
        int screenWidth = VoiceGlobal.getPanelMetrics().getRight() - VoiceGlobal.getPanelMetrics().getLeft();
        // The bubble is as wide as the text plus 10*baseSize of padding on each side.
        float textWidth = this.paint.measureText(this.text) + (AppConfig3.baseSize * 10.0f * 2.0f);
        float maxWidth = screenWidth;
        // Example: with a panel 1000 wide, a textWidth of 1250 turns size 27 into 27 * 1000 / 1250
        // = 21.6. textWidth itself is not recomputed, so the bubble keeps the unscaled width.
        if (textWidth > maxWidth) {
            Paint textPaint = this.paint;
            textPaint.setTextSize((textPaint.getTextSize() * maxWidth) / textWidth);
        }
        // integer halving of the panel width
        float centerX = screenWidth / 2;
        float left = centerX - (textWidth / 2.0f);
        float bottom = this.height;
        float radius = AppConfig3.baseSize * 5.0f;
        this.paint.setColor(-1308622848);
        this.bounds.set(left, 0.0f, textWidth + left, bottom);
        canvas.drawRoundRect(this.bounds, radius, radius, this.paint);
        this.paint.setColor(-1);
        // The baseline sits at half the height plus a third of the unscaled font size, which
        // roughly centres the text vertically.
        canvas.drawText(this.text, centerX, (bottom / 2.0f) + (fontHeight / 3.0f), this.paint);
        AppMethodBeat.o(28586);
    }

    public final void drawSlideCancelHint(Canvas canvas) {
        AppMethodBeat.i(28560);
        int textTotalWidth = VoiceGlobal.getPanelMetrics().getRight() - VoiceGlobal.getPanelMetrics().getLeft();
        // Fixed panel width of 85*baseSize, centred on half of the panel width.
        float width = 85.0f * AppConfig3.baseSize;
        int halfWidth = textTotalWidth / 2;
        float centerX = halfWidth;
        float left = centerX - (width / 2.0f);
        float bottom = this.height;
        float radius = 5.0f * AppConfig3.baseSize;
        this.paint.setColor(2130706432);
        this.bounds.set(left, 0.0f, left + width, bottom);
        canvas.drawRoundRect(this.bounds, radius, radius, this.paint);
        float textSize = 10.0f * AppConfig3.baseSize;
        this.paint.setColor(-1);
        this.paint.setTextSize(textSize);
        // The text is drawn at 10*baseSize near the bottom, with its baseline 12*baseSize plus a
        // sixth of the text size above the lower edge.
        canvas.drawText(this.text, (VoiceGlobal.getPanelMetrics().getRight() - VoiceGlobal.getPanelMetrics().getLeft()) / 2.0f, (bottom - (textSize / 6.0f)) - (12.0f * AppConfig3.baseSize), this.paint);
        // BitmapFactory returns null when decoding fails; then only the text is drawn.
        if (this.icon == null) {
            AppMethodBeat.o(28560);
            return;
        }
        float iconLeft = halfWidth - (this.icon.getWidth() / 2);
        float padding = 12.0f * AppConfig3.baseSize;
        float doublePadding = padding * 2.0f;
        float reserved = textSize + doublePadding;
        // Centres the icon in the area above the text. Example with baseSize 2 and height 170:
        // padding 24, textSize 20, reserved 68, centre (170 - 68 - 24) / 2 + 24 = 63.
        float iconTop = (((this.height - reserved) - padding) / 2.0f) + padding - (this.icon.getHeight() / 2);
        // Scaling happens when the icon overflows the left edge or the top.
        if (iconLeft < left || iconTop < 0.0f) {
            // icon does not fit: scale it into the space left above the text
            float maxHeight = (this.height - reserved) - doublePadding;
            // Taking the larger of the width and height ratios makes both fit. Example: with the
            // numbers above the space is 122 by 54, so a 200x100 icon gets ratio 100/54 ≈ 1.85 and
            // is drawn about 108x54.
            float ratio = Math.max(this.icon.getWidth() / (width - doublePadding), this.icon.getHeight() / maxHeight);
            float scaleWidth = this.icon.getWidth() / ratio;
            float scaleHeight = this.icon.getHeight() / ratio;
            float centerY = (((this.height - reserved) - padding) / 2.0f) + padding;
            Rect dst = new Rect();
            dst.left = (int) (centerX - (scaleWidth / 2.0f));
            dst.top = (int) (centerY - (scaleHeight / 2.0f));
            dst.right = (int) (centerX + (scaleWidth / 2.0f));
            dst.bottom = (int) (centerY + (scaleHeight / 2.0f));
            // A null source rect draws the whole bitmap scaled into dst.
            canvas.drawBitmap(this.icon, (Rect) null, dst, this.paint);
        } else {
            canvas.drawBitmap(this.icon, iconLeft, iconTop, this.paint);
        }
        AppMethodBeat.o(28560);
    }

    public void showText(String text) {
        AppMethodBeat.i(28628);
        this.text = text;
        this.slideCancelMode = false;
        // Normal hints are 32*baseSize tall and hide themselves.
        showAtHeight((int) (AppConfig3.baseSize * 32.0f), true);
        AppMethodBeat.o(28628);
    }

    public final void showAtHeight(int height, boolean autoHide) {
        AppMethodBeat.i(28647);
        // With nothing showing, it stores the height and shows. If a popup is showing at the same
        // height, it only redraws. At another height, it dismisses and shows again so the new size
        // applies. The check reads VoiceGlobal's current popup, which may be a different popup.
        if (VoiceGlobal.getCurrentPopup() == null || !VoiceGlobal.getCurrentPopup().isShowing()) {
            this.height = height;
            VoiceGlobal.showPopup(this);
        } else if (this.height == height) {
            this.popupView.invalidate();
        } else {
            this.height = height;
            dismiss();
            VoiceGlobal.showPopup(this);
        }
        if (this.popupView != null) {
            // Any earlier auto-hide is cancelled first, so a slide-cancel show after showText is
            // not hidden by the text's timer, and each showText restarts the two-second wait.
            this.popupView.removeCallbacks(this.dismissRunnable);
            if (autoHide) {
                this.popupView.postDelayed(this.dismissRunnable, 2000L);
            }
        }
        AppMethodBeat.o(28647);
    }

    @Override
    public void onPrepare() {
        AppMethodBeat.i(28591);
        loadIcon();
        AppMethodBeat.o(28591);
    }

    public final void loadIcon() {
        AppMethodBeat.i(28600);
        this.icon = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), DrawableIds.tiny_voice_icon_revocation);
        AppMethodBeat.o(28600);
    }
}
