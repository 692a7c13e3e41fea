/*
 * Draws a rounded bar at status-bar height on the candidate canvas that says the current text is
 * traditional Chinese and offers a tap target to switch to simplified. The bar is drawn only while
 * enabled, visible and not suppressed. setShowing(true) builds the paints that draw and
 * hitTestSwitch use, so it must run before them. draw stores the bar's rectangle in bounds for the
 * touch tests and restarts a 5-second auto-hide on a main-looper handler. Hiding, whether by
 * timer, tap, cancelHide, dismiss or hideImmediately, goes through setShowing(false, true), which
 * also redraws the candidate bar.
 */
package com.baidu;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.view.MotionEvent;

import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;

/**
 * 快速简繁切换功能
 */
public class FontSwitchView {
    /**
     * Shared instance built lazily by getInstance with double-checked locking.
     */
    public static volatile FontSwitchView instance = null;
    /**
     * Set only by setShowing; together with enabled and isSuppressed it decides whether draw
     * paints anything.
     */
    public boolean visible = false;
    public boolean enabled = false;
    /**
     * Rectangle of the last drawn bar, null until the first draw; handleTouch, hitTestSwitch and
     * isTouchOutside test against it.
     */
    public Rect bounds;
    public Paint textPaint;
    public Paint backgroundPaint;
    public int leftTextColor;
    public int rightTextColor;
    /**
     * initPaints scales both paddings by the text-size ratio; the corner radius is not scaled.
     */
    public float cornerRadius;
    public float verticalPadding;
    public float horizontalPadding;
    /**
     * Bound to the main looper, so hideTask always runs on the UI thread whatever thread schedules
     * it.
     */
    public Handler handler;
    public Runnable hideTask;

    public FontSwitchView() {
        initHandler();
    }

    public static FontSwitchView getInstance() {
        if (instance == null) {
            synchronized (FontSwitchView.class) {
                if (instance == null) {
                    instance = new FontSwitchView();
                }
            }
        }
        return instance;
    }

    public void draw(Canvas canvas, Rect area) {
        if (!shouldShow()) {
            Logger5.e("bdimelog","draw: isNeedShowQuickSwitch is false");
            return;
        }
        String left = ImeGlobal.imeService.getResources().getString(R.string.smart_switch_current_is_traditional);
        String right = ImeGlobal.imeService.getResources().getString(R.string.smart_switch_change_to_simplified);

        float leftWidth = textPaint.measureText(left);
        float rightWidth = textPaint.measureText(right);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Bar height is one line of text plus the vertical padding above and below.
        float textHeight = (fontMetrics.descent - fontMetrics.ascent)
                + verticalPadding * 2f;

        float top;
        float height;
        if (area == null) {
            return;
        }

        int statusH = ImeGlobal.statusBarHeight;
        // 高度不足状态栏的60%时，按60%的高度居中绘制
        top = (statusH - textHeight) / 2f;
        height = textHeight;

        // Example: statusH 60 and textHeight 30 give a ratio of 0.5, so top becomes 12 and height
        // 36 (bottom 48); with textHeight 48 the ratio is 0.8 and the bar stays at top 6, height
        // 48.
        if (textHeight / statusH < 0.6f) {
            top = statusH * 0.2f;
            height = statusH * 0.6f;
        }
        float bottom = top + height;

        // The horizontal extent comes from area, but the vertical one is measured from the top of
        // the canvas using the status bar height; area.top is not used.
        Rect rect = new Rect(area.left, (int) top, area.right, (int) bottom);
        float leftX = rect.left + horizontalPadding;
        // The right text is right-aligned inside the padding; hitTestSwitch repeats this formula,
        // so the two must change together.
        float rightX = rect.right - horizontalPadding - rightWidth;
        bounds = rect;

        // 绘制背景
        backgroundPaint.setColor(getBackgroundColor());
        RectF bgRect = new RectF(rect);
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, backgroundPaint);

        updateTextColors();
        textPaint.setColor(leftTextColor);
        // The baseline is shifted by half of (ascent + descent); ascent is negative, so the glyphs
        // end up centred on the bar's middle.
        float centerY = rect.centerY() - (fontMetrics.ascent + fontMetrics.descent) / 2f;
        canvas.drawText(left, leftX, centerY, textPaint);
        // With system-colour following on, the theme accent replaces the right colour that
        // updateTextColors just chose.
        if (VIVOUtils.isFollowSystemColor()) {
            this.rightTextColor = ThemeHolder.getTheme().accentColor;
        }
        textPaint.setColor(rightTextColor);
        canvas.drawText(right, rightX, centerY, textPaint);

        AppPrefs.defaultLog.putBoolean("pref key_show_quick_switch_view", true);
        // Removing before posting restarts the timer, so the bar hides 5 seconds after the most
        // recent draw, not the first.
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, 5 * 1000);
        Logger5.e("bdimelog","draw fontSwitchView ");
    }

    /**
     * 处理点击：落在切换区域内时返回true并拦截；抬起时点中右侧文字则切换为简体
     */
    public boolean handleTouch(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Before the first draw no touch is consumed.
        if (bounds == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (bounds != null && bounds.contains(x, y)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // An up inside the bar is always consumed, but the switch runs only when the point
                // also lies on the right text; a tap on the left text does nothing.
                if (bounds != null && bounds.contains(x, y)) {
                    boolean handled = hitTestSwitch(x, y);
                    if (handled) {
                        MenuFunction menuFunction = MenuFunction.CLICK_INDEX_SIMPLIFIED;
                        // A MenuIcon built ad hoc for the simplified function carries out the same
                        // action as the menu entry, after which the bar is hidden.
                        MenuIcon menuIcon = new MenuIcon(menuFunction, (short) 0, "");
                        menuIcon.performAction();
                        cancelHide();
                        AppPrefs.defaultLog.putBoolean("pref key_click_quick_switch_view", true);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    public final void updateTextColors() {
        int gray = AppConfig3.getApplication().getResources().getColor(R.color.smart_switch_left_text_color);
        int blue = AppConfig3.getApplication().getResources().getColor(R.color.smart_switch_right_text_color);

        // Colour choice by state: the secondary panel uses gray/blue; login state or empty text
        // uses white/blue; otherwise the default skin uses blue on the right and white or gray on
        // the left depending on ImeSettingsLoader.candidateEnabled, and other skins take their
        // colours from the skin's key and candidate colours.
        if (InputStatusChecker.isSecondaryPanelEnabled()) {
            // 二级面板
            leftTextColor = gray;
            rightTextColor = blue;
        } else if (ImeGlobal.isLoginState() || ImeGlobal.isTextEmpty()) {
            leftTextColor = Color.WHITE;
            rightTextColor = blue;
        } else {
            if (ImeGlobal.isDefaultSkin()) {
                leftTextColor = ImeSettingsLoader.candidateEnabled ? Color.WHITE : gray;
            } else {
                leftTextColor = ColorResolver2.getKeyColor();
            }
            rightTextColor = ImeGlobal.isDefaultSkin()
                    ? blue : ColorResolver2.getCandidateBackColor();
        }

    }

    public void cancelHide() {
        // Does nothing after release has nulled the handler and task.
        if (handler != null && hideTask != null) {
            handler.removeCallbacks(hideTask);
            setShowing(false, true);
        }
    }

    public final void initHandler() {
        handler = new Handler(Looper.getMainLooper());
        hideTask = new Runnable() {
            @Override
            public void run() {
                setShowing(false, true);
            }
        };
    }

    public final void initPaints() {
        Resources res = AppConfig3.getApplication().getResources();
        float baseTextSize = res.getDimension(R.dimen.font_quickt_switch_text_size);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Example: if getTextSize() is 1.2 times baseSize, the text and both paddings grow by 20%.
        textPaint.setTextSize(baseTextSize * (AppConfig3.getTextSize() / AppConfig3.baseSize));
        textPaint.setTextAlign(Paint.Align.LEFT);
        if (DialogHelper.isSystemFontActive()) {
            textPaint.setTypeface(new DefaultTypefaceProvider().getTypeface());
        } else {
            textPaint.setTypeface(DialogHelper.getCurrentTypeface());
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);

        cornerRadius = res.getDimension(R.dimen.font_quick_switch_corner_radius);
        verticalPadding = res.getDimension(R.dimen.font_quick_switch_vertical_padding) * (AppConfig3.getTextSize() / AppConfig3.baseSize);
        horizontalPadding = res.getDimension(R.dimen.font_quick_switch_horizon_padding) * (AppConfig3.getTextSize() / AppConfig3.baseSize);


        // Only a starting value; draw overwrites both text colours through updateTextColors on
        // every draw.
        rightTextColor = res.getColor(R.color.smart_switch_right_text_color);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean shouldShow() {
        return getEnabled()
                && visible
                && !isSuppressed();
    }

    /**
     * 以下任一情况成立时，不展示快速简繁切换
     */
    public boolean isSuppressed() {
        // Any one condition hides the bar even while enabled and visible, including an effective
        // input type of 17 and the Big5 preference set from settings.
        return ImeGlobal.isFullInputState()
                || ImeGlobal.isSimejiFontEnabled()
                || ImeGlobal.isLandscapeCandidate()
                || SettingsManager2.getInstance().isActive()
                || (ImeGlobal.imeService != null
                && (ImeGlobal.imeService.inputModeController != null && ImeGlobal.imeService.inputModeController.getEffectiveType() == 17)
        ) || AppPrefs.defaultLog.getBoolean("pref key_set_big5_from_setting", false);
    }

    public void hideImmediately() {
        // Unlike dismiss, this also disables the bar, so shouldShow stays false after a later
        // setShowing(true) until setEnabled(true) is called.
        setEnabled(false);
        handler.removeCallbacks(hideTask);
        setShowing(false, true);
    }

    public final int getBackgroundColor() {
        int gray = AppConfig3.getApplication().getResources().getColor(R.color.smart_switch_left_text_color);

        if (InputStatusChecker.isSecondaryPanelEnabled()) {
            // 二级面板
            return Color.WHITE;
        } else if (ImeGlobal.isLoginState() || ImeGlobal.isTextEmpty()) {
            return gray;
        } else {
            // The background follows the same state branches as updateTextColors; in the last
            // branch it uses the lazy-float colour unless candidateEnabled is set and the default
            // skin is active.
            return (!ImeSettingsLoader.candidateEnabled || !ImeGlobal.isDefaultSkin())
                    ? ColorResolver2.getLazyFloatColor()
                    : gray;
        }
    }

    public boolean isTouchOutside(MotionEvent e) {
        // Returns false while the bar is not shown, so no touch is treated as outside it.
        if (shouldShow() && bounds != null) {
            return !bounds.contains((int) e.getX(), (int) e.getY());
        }
        return false;
    }

    public void setShowing(boolean showing, boolean needCheck) {
        visible = showing;
        if (needCheck) {
            // needCheck makes the candidate bar refresh so the change appears on screen; every
            // call in this class passes true.
            ImeGlobal.imeService.getCandViewWrapper().refresh();
        }
        if (!showing) {
            AppPrefs.defaultLog.putBoolean("pref key_trigger_quick_switch_view", false);
        } else {
            // Showing rebuilds the paints, so a text-size or typeface change takes effect on the
            // next show.
            initPaints();
        }
    }

    public final boolean hitTestSwitch(int x, int y) {
        if (bounds == null) {
            return false;
        }
        String right = ImeGlobal.imeService.getResources().getString(R.string.smart_switch_change_to_simplified);

        float rightWidth = textPaint.measureText(right);
        // horizontalPadding 已在 initPaints 中按字号缩放
        float rightX = bounds.right - horizontalPadding - rightWidth;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Unlike draw, this height has no vertical padding, so the tap target is the text line
        // centred on the bar rather than the whole bar.
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        RectF rightRect = new RectF(rightX, bounds.centerY() - textHeight / 2, bounds.right - horizontalPadding, bounds.centerY() + textHeight / 2);

        return rightRect.contains(x, y);
    }

    /** Hides the switch at once (no pending hide stays) and redraws the candidate bar. */
    public void dismiss() {
        // Unlike cancelHide, this still hides and refreshes when release has already nulled the
        // handler.
        if (handler != null && hideTask != null) {
            handler.removeCallbacks(hideTask);
        }
        setShowing(false, true);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void release() {
        if (handler != null) {
            handler.removeCallbacks(hideTask);
            // After this, cancelHide does nothing, and draw and hideImmediately need the handler
            // to be present.
            hideTask = null;
            handler = null;
        }
    }
}
