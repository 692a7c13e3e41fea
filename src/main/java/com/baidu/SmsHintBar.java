/*
 * Draws a one-line SMS hint bar on a canvas: a sender label, the message content over a coloured
 * strip, and a close icon at the right end. drawHint recomputes textRect and closeRect on each
 * draw, and onTouchEvent hit-tests against them, so a draw must come before touches can hit
 * anything. A quick tap on the text copies the code to the clipboard and commits it, while a tap
 * on the close icon clears the panel. setSmsInfo supplies content and sender, refresh reloads the
 * close icon and typeface, and the colour getters depend on the secondary-panel, login and
 * text-empty states.
 */
package com.baidu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

public class SmsHintBar {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object.
     */
    public static volatile SmsHintBar instance = null;
    public Rect barRect;
    public Rect textRect;
    public Rect closeRect;

    public Paint paint;
    public String content;
    public String sender;

    public boolean pressed = false;
    /**
     * Time of the last ACTION_DOWN inside a hit area; onTouchEvent compares the ACTION_UP time
     * against it.
     */
    public long lastTouchTime;
    public SmsInfo smsInfo;

    public SmsHintBar() {
        AppMethodBeat.i(148835);
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        AppMethodBeat.o(148835);
    }

    public static SmsHintBar getInstance() {
        AppMethodBeat.i(148836);
        // The second null check inside the lock stops two threads that both passed the first check
        // from creating two instances.
        if (instance == null) {
            synchronized (SmsHintBar.class) {
                if (instance == null) {
                    instance = new SmsHintBar();
                }
            }
        }
        SmsHintBar smsHintBar = instance;
        AppMethodBeat.o(148836);
        return smsHintBar;
    }

    public static float getTextScale() {
        AppMethodBeat.i(148844);
        // In split-screen mode the scale is the settings scale factor times the base size;
        // otherwise it is the configured text size.
        if (SettingsManager.getInstance().isSplitScreenMode()) {
            float scaleFactor = SettingsManager.getInstance().getScaleFactor() * AppConfig3.baseSize;
            AppMethodBeat.o(148844);
            return scaleFactor;
        }
        float textSize = AppConfig3.getTextSize();
        AppMethodBeat.o(148844);
        return textSize;
    }

    public void drawHint(Canvas canvas) {
        AppMethodBeat.i(148838);
        // With no content nothing is drawn, and the hit rectangles keep whatever the previous draw
        // left in them.
        if (TextUtils.isEmpty(content)) {
            AppMethodBeat.o(148838);
            return;
        }
        this.barRect = new Rect();
        this.barRect.top = 0;
        this.barRect.bottom = ImeGlobal.statusBarHeight;
        this.barRect.left = ImeGlobal.candidateWidthLandscape;
        this.barRect.right = ImeGlobal.keyboardPaddingBottom;
        this.textRect = new Rect();
        this.textRect.top = 0;
        this.textRect.bottom = ImeGlobal.statusBarHeight;

        // An empty sender is replaced by a fixed default label, and that label is stored back into
        // the field.
        if (TextUtils.isEmpty(sender)) {
            sender = "短信";
        }

        String leftStr = "来自 “" + sender + "” : ";
        String centerStr = this.content;
        // The sender text is measured at 14.5 times the scale and the content at 18.2 times the
        // scale; the paint size is switched back and forth so each string is drawn at its own
        // size.
        this.paint.setTextSize(getTextScale() * 14.5f);
        float lineWidthLeft = this.paint.measureText(leftStr);
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        // Vertical centring: fontMetrics.top is negative, so the result is centerY minus the
        // midpoint of top and bottom. Example: centerY 50, top -20, bottom 5 gives 50 + 10 - 2.5 =
        // 57.5.
        float baseLineY = (((float)this.barRect.centerY()) - fontMetrics.top / 2.0f) - fontMetrics.bottom / 2.0f;
        this.paint.setTextSize(getTextScale() * 18.2f);
        float lineWidthCenter = this.paint.measureText(centerStr);
        Paint.FontMetrics fontMetricsCenter = this.paint.getFontMetrics();
        float centerY = (((float)this.barRect.centerY()) - fontMetricsCenter.top / 2.0f) - fontMetricsCenter.bottom / 2.0f;
        float centerX = this.barRect.centerX();
        // With Paint.Align.CENTER, drawText's x is the string's centre. Example: centerX 500,
        // sender width 200, content width 100 gives startX 425, so the sender spans 325 to 525 and
        // textRect.left becomes 325.
        float startX = centerX - (lineWidthLeft + lineWidthCenter) / 4.0f;
        this.paint.setTextSize(14.5f * getTextScale());
        this.paint.setColor(getSenderColor());
        canvas.drawText(leftStr, startX, baseLineY, this.paint);
        this.textRect.left = (int)(startX - lineWidthLeft / 2.0f);
        this.paint.setTextSize(getTextScale() * 18.2f);
        // Continuing the example: 500 + (200 - 150) / 2 = 525 is the content's left edge, and
        // rectCenterX = 575, so the content spans 525 to 625 and starts right where the sender
        // ends.
        float centerOffsetX = this.barRect.centerX() + (lineWidthLeft - (lineWidthLeft + lineWidthCenter) / 2.0f) / 2.0f;
        float halfCenterLineWidth = lineWidthCenter / 2.0f;
        float rectCenterX = centerOffsetX + halfCenterLineWidth;
        // Simplifies to statusBarHeight minus half the content font height; the strip is 7dp tall
        // and exactly as wide as the content, and it is drawn before the text so the text lies on
        // top of it.
        float rectTop = (ImeGlobal.statusBarHeight - ((fontMetricsCenter.bottom - fontMetricsCenter.top) / 2.0f - fontMetricsCenter.bottom) - fontMetricsCenter.bottom);
        int rectHeight = AppConfig3.dpToPx(7.0f);
        Rect centerRect = new Rect();
        centerRect.top = (int)rectTop;
        centerRect.bottom = centerRect.top + rectHeight;
        centerRect.left = (int)(rectCenterX - halfCenterLineWidth);
        centerRect.right = (int)(centerRect.left + lineWidthCenter);
        this.paint.setColor(getBackgroundColor());
        canvas.drawRect(centerRect, this.paint);
        this.paint.setColor(getTextColor());
        canvas.drawText(centerStr, rectCenterX, centerY, this.paint);
        // textRect therefore covers both strings horizontally and the full bar height vertically.
        this.textRect.right = centerRect.right;
        Typeface typeface = this.paint.getTypeface();
        // reset clears the size and colour; the typeface and the constructor's align, style and
        // anti-alias settings are restored so the next draw starts from the same state.
        this.paint.reset();
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setTypeface(typeface);
        // The close icon is a square with side 18.2 times the scale, vertically centred, with its
        // right edge 12.7 times the scale in from the bar's right edge.
        int closeRectLen = (int)(getTextScale() * 18.2f);
        this.closeRect = new Rect();
        this.closeRect.top = this.barRect.centerY() - (closeRectLen / 2);
        this.closeRect.bottom = this.closeRect.top + closeRectLen;
        this.closeRect.right = (int)(((float)this.barRect.right) - 12.7 * getTextScale());
        this.closeRect.left = this.closeRect.right - closeRectLen;
        canvas.save();
        // closeIcon is set by loadCloseIcon, reached through refresh.
        canvas.drawBitmap(this.closeIcon, null, this.closeRect, null);
        canvas.restore();
        AppMethodBeat.o(148838);
    }

    public Bitmap closeIcon;

    /**
     * Empty, so touch handling never changes the pressed field; only setPressed and copySmsCode
     * do.
     */
    public final void onPressChanged(boolean pressed) {
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    /**
     * The three colour getters share one priority order: secondary panel, then login state, then
     * empty text, then the theme colours from ColorResolver2.
     */
    public final int getTextColor() {
        AppMethodBeat.i(148840);
        if (InputStatusChecker.isSecondaryPanelEnabled()) {
            int resolveColor = resolveColor(-13421773);
            AppMethodBeat.o(148840);
            return resolveColor;
        } else if (ImeGlobal.isLoginState()) {
            int resolveColor = resolveColor(-723724);
            AppMethodBeat.o(148840);
            return resolveColor;
        } else if (ImeGlobal.isTextEmpty()) {
            int resolveColor = resolveColor(-15019);
            AppMethodBeat.o(148840);
            return resolveColor;
        } else {
            int candidateBackColor = ColorResolver2.getCandidateBackColor();
            AppMethodBeat.o(148840);
            return candidateBackColor;
        }
    }

    public final int getSenderColor() {
        AppMethodBeat.i(148839);
        if (InputStatusChecker.isSecondaryPanelEnabled()) {
            int resolveColor = resolveColor(-10066330);
            AppMethodBeat.o(148839);
            return resolveColor;
        } else if (ImeGlobal.isLoginState() || ImeGlobal.isTextEmpty()) {
            int resolveColor = resolveColor(-6052957);
            AppMethodBeat.o(148839);
            return resolveColor;
        } else {
            int keyColor = ColorResolver2.getKeyColor();
            AppMethodBeat.o(148839);
            return keyColor;
        }
    }

    public final int getBackgroundColor() {
        AppMethodBeat.i(148842);
        if (InputStatusChecker.isSecondaryPanelEnabled()) {
            int resolveThemeColor = resolveThemeColor(-9855758);
            AppMethodBeat.o(148842);
            return resolveThemeColor;
        } else if (ImeGlobal.isLoginState()) {
            int resolveThemeColor = resolveThemeColor(-45210);
            AppMethodBeat.o(148842);
            return resolveThemeColor;
        } else if (ImeGlobal.isTextEmpty()) {
            int resolveThemeColor = resolveThemeColor(-10066330);
            AppMethodBeat.o(148842);
            return resolveThemeColor;
        } else {
            // The default background is the candidate back colour at alpha 102 out of 255, about
            // 40 percent opacity.
            int withAlpha = ColorResolver2.withAlpha(ColorResolver2.getCandidateBackColor(), 102);
            AppMethodBeat.o(148842);
            return withAlpha;
        }
    }

    public String getContent() {
        return this.content;
    }

    /**
     * resolveColor and resolveThemeColor both pass the colour through SkinColors.adjustColor
     * unchanged in any other way.
     */
    public final int resolveColor(int color) {
        AppMethodBeat.i(148841);
        int result = SkinColors.adjustColor(color);
        AppMethodBeat.o(148841);
        return result;
    }

    public final int resolveThemeColor(int color) {
        AppMethodBeat.i(148843);
        int result = SkinColors.adjustColor(color);
        AppMethodBeat.o(148843);
        return result;
    }

    public final boolean isInCloseArea(int x, int y) {
        AppMethodBeat.i(148849);
        // False until a draw has created the rectangles.
        boolean z = this.textRect != null && this.closeRect.contains(x, y);
        AppMethodBeat.o(148849);
        return z;
    }

    public final boolean isInTextArea(int x, int y) {
        AppMethodBeat.i(148848);
        boolean z = this.textRect != null && this.textRect.contains(x, y);
        AppMethodBeat.o(148848);
        return z;
    }

    public final void closeSmsPanel() {
        AppMethodBeat.i(148851);
        SmsVerificationCodeManager.getInstance().clearCandView(true);
        AppMethodBeat.o(148851);
    }

    public final void copySmsCode() {
        AppMethodBeat.i(148850);
        // A null content becomes the empty string, and that value is later handed to the
        // committer.
        if (this.content == null) {
            this.content = "";
        }

        try {
            this.content.toCharArray();
            // Nothing is copied or committed without an SMS; the clipboard copy runs on a pool
            // thread while the commit starts on the calling thread.
            if (this.smsInfo != null) {
                ThreadPool2.getExecutor().execute(() -> {
                    AppMethodBeat.i(148853);
                    ClipboardUtils.copyText(AppConfig3.getApplication(), this.smsInfo.getClipLabel(), this.smsInfo.getClipText());
                    AppMethodBeat.o(148853);
                });
                SmsCommitter.getInstance().startCommit(this.content);
            }
        } catch (Exception ignored) {
        } finally {
            // Runs even after an exception, so the panel is always cleared and the pressed state
            // reset.
            SmsVerificationCodeManager.getInstance().clearCandView(true);
            this.pressed = false;
            AppMethodBeat.o(148850);
        }
    }

    public void refreshTypeface() {
        AppMethodBeat.i(148837);
        this.paint.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        AppMethodBeat.o(148837);
    }

    public boolean isPressed() {
        return this.pressed;
    }

    public void loadCloseIcon() {
        Resources resources;
        AppMethodBeat.i(148852);
        this.closeIcon = null;
        // Same priority as the colour getters: secondary panel gives variant 0, login or empty
        // text gives 1, anything else gives 2.
        int i = InputStatusChecker.isSecondaryPanelEnabled() ? 0 : (ImeGlobal.isLoginState() || ImeGlobal.isTextEmpty()) ? 1 : 2;

        int drawableId = i == 0 ? R.drawable.ic_smscode_close_default : i == 1 ? R.drawable.ic_smscode_close_default_night : R.drawable.ic_smscode_close_third;
        resources = ImeGlobal.imeService.getResources();
        this.closeIcon = BitmapFactory.decodeResource(resources, drawableId);
        // The night treatment is applied only when decoding succeeded and candidateEnabled is set.
        if (this.closeIcon != null && ImeSettingsLoader.candidateEnabled) {
            GraphicsLibrary.glSetNight(this.closeIcon);
        }

        AppMethodBeat.o(148852);
    }

    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(148847);
        int x = (int)event.getX();
        int y = (int)event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down inside either area is consumed and starts the tap timer; a down elsewhere
                // is not consumed.
                if (isInCloseArea(x, y) || isInTextArea(x, y)) {
                    this.lastTouchTime = System.currentTimeMillis();
                    onPressChanged(true);
                    AppMethodBeat.o(148847);
                    return true;
                }

                break;
            case MotionEvent.ACTION_UP:
                if (isInCloseArea(x, y) || isInTextArea(x, y)) {
                    // Acts only on a tap shorter than 500 ms. Example: down at 1000 and up at 1400
                    // acts, while up at 1600 does nothing but is still consumed. Inside the text
                    // area the code is copied; otherwise the close area clears the panel.
                    if (System.currentTimeMillis() - this.lastTouchTime < 500) {
                        if (isInTextArea(x, y)) {
                            copySmsCode();
                        } else {
                            closeSmsPanel();
                        }
                    }

                    onPressChanged(false);
                    AppMethodBeat.o(148847);
                    return true;
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel is never consumed and falls through to return false.
                onPressChanged(false);
                break;
        }

        AppMethodBeat.o(148847);
        return false;
    }

    public void onSignal(short symbol) {
    }

    public void setSmsInfo(SmsInfo smsInfo) {
        AppMethodBeat.i(148845);
        this.smsInfo = smsInfo;
        // A null smsInfo is stored, but the previous content and sender are kept.
        if (this.smsInfo != null) {
            this.content = smsInfo.getContent();
            this.sender = smsInfo.getSender();
        }

        AppMethodBeat.o(148845);
    }

    public void clearSmsInfo() {
        AppMethodBeat.i(148846);
        // The smsInfo reference is kept and only cleared in place, so isShowing turns false
        // through the empty content.
        this.content = "";
        this.sender = "";
        SmsInfo info = this.smsInfo;
        if (info != null) {
            info.clear();
        }

        AppMethodBeat.o(148846);
    }

    /** Whether the bar shows a code: it has an SMS with content (drawHint draws nothing without). */
    public boolean isShowing() {
        return smsInfo != null && content != null && !content.isEmpty();
    }

    /** Takes up the skin's look again: the close icon and the typeface. */
    public void refresh() {
        loadCloseIcon();
        refreshTypeface();
    }
}
