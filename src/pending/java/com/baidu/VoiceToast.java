/*
 * Popup for voice input that shows either a short text message or a cancel hint with an icon.
 * showText and showCancelHint set text and cancelMode, then call showAt, which stores the height
 * and shows or redraws the popup through VoiceGlobal. onDrawOverlay chooses the drawer from
 * cancelMode, and getVerticalOffset negates the height plus a margin that depends on the mode.
 * Text messages dismiss themselves after two seconds through dismissTask, and onHidden resets the
 * state. initPaint must run before drawing, and onPrepare loads the icon.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class VoiceToast extends BaseVoicePopupView {
    /**
     * True while the cancel hint is shown. It selects both the drawer and the offset margin.
     */
    public boolean cancelMode = false;
    /**
     * Reused for each rounded background so drawing allocates no new rectangle.
     */
    public RectF bounds = new RectF();
    /**
     * Clears the text before dismissing.
     */
    public Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            AppMethodBeat.i(21267);
            VoiceToast.this.text = null;
            VoiceToast.this.dismiss();
            AppMethodBeat.o(21267);
        }
    };
    /**
     * Popup height in pixels. showAt sets it and onHidden resets it to 0.
     */
    public int height;
    public Bitmap icon;
    public Paint paint;
    public String text;

    public VoiceToast() {
        AppMethodBeat.i(18547);
        AppMethodBeat.o(18547);
    }

    /**
     * Draws a box 95 scaled units wide, centred on half the screen width. The text sits near the
     * bottom, and the icon is centred in the space between a top margin and the text band.
     */
    public final void drawCancelPanel(Canvas canvas) {
        AppMethodBeat.i(18592);
        float f = AppConfig3.sysScale;
        float f2 = 95.0f * f;
        float f3 = ((float) (((int) AppConfig3.screenWidth) / 2)) - (f2 / 2.0f);
        float height2 = (float) this.height;
        float f4 = 5.0f * f;
        this.paint.setColor(2130706432);
        this.bounds.set(f3, 0.0f, f3 + f2, height2);
        canvas.drawRoundRect(this.bounds, f4, f4, this.paint);
        float f5 = 12.0f * f;
        this.paint.setColor(-1);
        this.paint.setTextSize(f5);
        // The baseline sits 12 scaled units plus a sixth of the text size above the bottom. x is
        // the centre because initPaint sets centre alignment.
        canvas.drawText(this.text, (float) (((int) AppConfig3.screenWidth) / 2), (height2 - (f5 / 6.0f)) - (f * 12.0f), this.paint);
        if (this.icon == null) {
            AppMethodBeat.o(18592);
            return;
        }
        float width = (float) ((((int) AppConfig3.screenWidth) / 2) - (this.icon.getWidth() / 2));
        float f6 = 12.0f * f;
        float height3 = ((((((float) this.height) - (f5 + (f6 * 2.0f))) - f6) / 2.0f) + f6) - ((float) (this.icon.getHeight() / 2));
        // scale the icon down to fit the panel
        if (width < ((float) (((int) AppConfig3.screenWidth) / 2)) - (f2 / 2.0f) || height3 < 0.0f) {
            // The icon is scaled when its left edge would fall outside the box or its top above 0.
            // The scale is the larger of two ratios: icon width to box width minus two margins,
            // and icon height to free height minus two margins, which keeps the aspect ratio.
            // Example at sysScale 1, height 95, icon 142 by 60: the inner width is 71 and the free
            // height is 95 - 36 - 24 = 35, the ratios are 2 and about 1.71, so the icon is drawn
            // at 71 by 30.
            float height4 = (((float) this.height) - (f5 + (f6 * 2.0f))) - (2.0f * f6);
            float max = Math.max(((float) this.icon.getWidth()) / (f2 - (2.0f * f6)), ((float) this.icon.getHeight()) / height4);
            float width2 = ((float) this.icon.getWidth()) / max;
            float height5 = ((float) this.icon.getHeight()) / max;
            float height6 = (((((float) this.height) - (f5 + (f6 * 2.0f))) - f6) / 2.0f) + f6;
            Rect rect = new Rect();
            int i = (int) AppConfig3.screenWidth;
            rect.left = (int) (((float) (i / 2)) - (width2 / 2.0f));
            rect.top = (int) (height6 - (height5 / 2.0f));
            rect.right = (int) (((float) (i / 2)) + (width2 / 2.0f));
            rect.bottom = (int) (height6 + (height5 / 2.0f));
            canvas.drawBitmap(this.icon, (Rect) null, rect, this.paint);
            AppMethodBeat.o(18592);
            return;
        }
        canvas.drawBitmap(this.icon, width, height3, this.paint);
        AppMethodBeat.o(18592);
    }

    /**
     * The box is as wide as the text plus 10 scaled units of padding on each side. It is centred
     * on half of the voice panel width minus the panel offset. The baseline is lowered by a third
     * of the text size to centre the text vertically.
     */
    public final void drawTextPanel(Canvas canvas) {
        AppMethodBeat.i(18601);
        float f = AppConfig3.sysScale;
        float f2 = 17.0f * f;
        // The text size is set before measuring so the box width matches the drawn text.
        this.paint.setTextSize(f2);
        float measureText = this.paint.measureText(this.text) + (f * 10.0f * 2.0f);
        float f4 = ((float) ((VoiceGlobal.getLayoutInfo().getPanelWidth() - VoiceGlobal.getLayoutInfo().getPanelOffset()) / 2)) - (measureText / 2.0f);
        float height = (float) this.height;
        float f5 = 5.0f * f;
        this.paint.setColor(-1308622848);
        this.bounds.set(f4, 0.0f, measureText + f4, height);
        canvas.drawRoundRect(this.bounds, f5, f5, this.paint);
        this.paint.setColor(-1);
        canvas.drawText(this.text, (float) ((VoiceGlobal.getLayoutInfo().getPanelWidth() - VoiceGlobal.getLayoutInfo().getPanelOffset()) / 2), (height / 2.0f) + (f2 / 3.0f), this.paint);
        AppMethodBeat.o(18601);
    }

    public void initPaint() {
        AppMethodBeat.i(18611);
        this.paint = new Paint();
        this.paint.setTextSize(AppConfig3.sysScale * 17.0f);
        this.paint.setColor(-1);
        this.paint.setAntiAlias(true);
        this.paint.setTextAlign(Paint.Align.CENTER);
        AppMethodBeat.o(18611);
    }

    @Override
    public void onDrawOverlay(Canvas canvas) {
        AppMethodBeat.i(18565);
        if (this.cancelMode) {
            drawCancelPanel(canvas);
        } else {
            drawTextPanel(canvas);
        }
        AppMethodBeat.o(18565);
    }

    @Override
    public void onHidden() {
        AppMethodBeat.i(18554);
        super.onHidden();
        this.text = null;
        this.cancelMode = false;
        this.height = 0;
        // Cancels any pending auto-dismiss so it cannot fire during a later show.
        this.popupView.removeCallbacks(this.dismissTask);
        AppMethodBeat.o(18554);
    }

    /**
     * Any pointer release closes the popup.
     */
    @Override
    public void onPointerUp(int i, int i2) {
        AppMethodBeat.i(18558);
        dismiss();
        AppMethodBeat.o(18558);
    }

    public void showCancelHint() {
        AppMethodBeat.i(18623);
        // The cancel hint uses fixed text, a height of 95 scaled units and no auto-dismiss.
        this.text = "上滑取消";
        this.cancelMode = true;
        showAt((int) (95.0f * AppConfig3.sysScale), false);
        AppMethodBeat.o(18623);
    }

    public void showText(String str) {
        AppMethodBeat.i(18619);
        this.text = str;
        this.cancelMode = false;
        // Text messages are 41 scaled units high and dismiss after two seconds.
        showAt((int) (AppConfig3.sysScale * 41.0f), true);
        AppMethodBeat.o(18619);
    }

    /**
     * When already showing at the same height, the popup is only invalidated; a different height
     * needs a dismiss and a fresh show. Any pending dismiss is cancelled, and a new 2000 ms one is
     * posted only when z is true, so switching to the cancel hint stops an earlier text timeout.
     */
    public final void showAt(int i, boolean z) {
        AppMethodBeat.i(18632);
        if (isShowing()) {
            if (this.height == i) {
                this.popupView.invalidate();
            } else {
                this.height = i;
                dismiss();
                VoiceGlobal.showPopup(this);
            }
        } else {
            this.height = i;
            VoiceGlobal.showPopup(this);
        }
        ViewGroup popupView = this.popupView;
        if (popupView != null) {
            popupView.removeCallbacks(this.dismissTask);
            if (z) {
                this.popupView.postDelayed(this.dismissTask, 2000L);
            }
        }
        AppMethodBeat.o(18632);
    }

    @Override
    public int getVerticalOffset() {
        float f;
        float f2;
        if (this.cancelMode) {
            f = 67.0f;
            f2 = AppConfig3.sysScale;
        } else {
            f = 22.0f;
            f2 = AppConfig3.sysScale;
        }
        // Example: sysScale 2 in text mode with height 82 gives 44 + 82 + 0.5, truncated to 126
        // and returned as -126.
        int i = (int) ((f2 * f) + ((float) this.height) + 0.5f);
        return i * -1;
    }

    public void dismissIfShowing() {
        AppMethodBeat.i(18615);
        // Dismisses only when VoiceGlobal reports this toast as the active popup, so any other
        // active popup is left alone.
        if (isShowing() && VoiceGlobal.getActivePopup() == this) {
            dismiss();
        }
        AppMethodBeat.o(18615);
    }

    public void forceDismiss() {
        AppMethodBeat.i(18637);
        dismiss();
        AppMethodBeat.o(18637);
    }

    @Override
    public void onPrepare() {
        AppMethodBeat.i(18604);
        // The icon is decoded on every prepare. If decoding fails it is null, and drawCancelPanel
        // then draws only the box and the text.
        this.icon = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), R.drawable.tiny_voice_icon_revocation);
        AppMethodBeat.o(18604);
    }

    @Override
    public int getPopupHeight() {
        return this.height;
    }
}
