package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.cocomodule.browser.BrowseParam;

import java.util.List;

public interface PluginUiContract {
    public interface ResultSource {
        List<ResultItem> query(String str);
    }

    public interface LayoutMetrics {
        int getWidth();

        int getHeight();

        int getTop();

        Rect getBounds();

        boolean isLandscape();
    }

    public interface GestureHandler {
        void reset();

        void drawBelow(Canvas canvas, Paint paint, int i);

        void onEnter(byte b);

        void drawAbove(Canvas canvas, Paint paint, int i);

        boolean isActive();

        void cancel();

        void onExit(byte b);

        boolean isDragging();

        boolean isScrolling();

        boolean isLongPressing();

        void start();

        void stop();

        boolean isTouching();

        short getState();

        boolean isHandled();

        boolean onInterceptTouchEvent(MotionEvent motionEvent);
    }

    public interface Callback2 {
        void onCallback();
    }

    public interface CandidateController {
        int getValue(byte b, int i);

        DeviceLevel getCurrentLevel();

        DeviceLevel getLevel(int i);

        void setType(byte b);
    }

    public interface StateFlags {
        boolean isOn();

        /** Whether the skin in use is a night (dark) skin. */
        boolean isNightTheme();

        /** Whether the default skin is in use with no theme laid over it. */
        boolean isDefaultTheme();

        boolean isPaused();

        boolean isDirty();

        /** Whether the current app is one that the plugin supports (it then takes fixed colours). */
        boolean isAppSupport();

        /** Whether the plugin's state is active now. */
        boolean isActive();

        /** Whether text over the plugin's panel is drawn black. */
        boolean useBlackText();

        /** Whether text over the plugin's panel is drawn in a light colour. */
        boolean useLightText();
    }

    public interface InputConnectionHelper {
        CharSequence getSelectedText();

        CharSequence getTextBefore(InputConnection inputConnection, int i, int i2);

        void commit(String str);

        CharSequence getTextAfter(InputConnection inputConnection, int i, int i2);

        void finish();

        void compose(String str);
    }

    public interface ModeFlags {
        boolean isFloating();

        boolean isSplit();

        boolean isOneHanded();

        /** Whether the keyboard's window shows in one of the modes above. */
        boolean isEnabled();
    }

    public interface PaintConfig {
        boolean isDefaultStyle();

        float getTextSize();

        Paint apply(Paint paint);

        void setTextSize(float size);

        boolean isBold();

        int getTextColor();

        int getBackgroundColor();

        int getHighlightColor();

        boolean hasShadow();

        boolean isAntiAlias();

        boolean isCustomFont();

        /** The skin lets the app behind show through (a translucent keyboard). */
        boolean isTranslucent();

        /** The skin's own paint is in use (not the default look). */
        boolean isActive();

        /** Selected tabs and labels always use the highlight colour. */
        boolean isAlwaysHighlighted();

        /** The alpha of the keyboard's background, 0 (hidden) to 1. */
        void setAlpha(float alpha);

        /** The skin's main colour. */
        int getColor();

        /** The theme colour of the skin (0 when it has none). */
        int getThemeColor();

        /** The night (dimmed) look is on. */
        boolean isNightMode();

        /** Icons are tinted with the skin's colour. */
        boolean isTintEnabled();

        /** Texts are drawn in italics. */
        boolean isItalic();

        /** The side inset of floating panels, in text-size units. */
        int getGravity();

        /** The skin is a colour style (a plain colour, no picture). */
        boolean isColourStyle();

        /** The skin is dark. */
        boolean isDarkMode();

        /** The skin is a dark theme. */
        boolean isDarkTheme();

        /** Colours follow the wallpaper (vibrancy). */
        boolean isVibrancyEnabled();

        /** The paint is the default one. */
        boolean isDefaultPaint();

        /** The user's own colour for the skin. */
        int getCustomColor();

        /** The user's own highlight colour. */
        int getCustomHighlightColor();

        /** The skin's paint settings apply. */
        boolean isEnabled();

        /** Highlighting is forced on. */
        boolean isForceHighlight();
    }

    public interface TouchController {
        MessageHolder getCurrentHolder();

        MessageHolder getHolder(byte b);

        void setHolderVisible(byte b, boolean visible);

        void showHolder(byte b);

        void hideHolder(byte b);
    }

    public interface ViewController {
        byte getKeyType(int i);

        int getKeyCount();

        void setKeyType(int i, byte b);

        void setEnabled(boolean enabled);

        short getKeyCode(int i);

        void selectKey(int i);

        int getWidth();

        int getHeight();

        Typeface getTypeface();

        boolean isShown();

        void invalidate();

        int getLeft();

        Rect getBounds();

        GestureHandler getGestureHandler();

        int getTop();

        View getView();

        boolean isAttached();

        void refresh();

        int getRowCount();

        int getColumnCount();

        boolean[] getKeyStates();

        int getSelectedIndex();

        byte getLayoutType();

        int getStyle();

        View getContainerView();
    }

    public interface Renderer {
        void reset();

        void draw(Canvas canvas, Paint paint, int i);

        boolean isVisible();

        void release();

        void init();
    }

    public interface BackgroundPainter {
        void paint(Canvas canvas, Paint paint);
    }

    public interface WindowController {
        Rect getWindowRect();

        void setFlag(int i, boolean enabled);

        void showDialog(Dialog dialog);

        void showMessage(String str, boolean enabled);

        void dismiss();

        boolean isFullscreen();

        boolean isFloating();

        boolean isShowing();

        boolean isNightMode();
    }

    StateFlags getSettings();

    Callback2 getCallback();

    CandidateController getPaintConfig();

    PaintConfig getPaintConfigHolder();

    byte getType();

    ModeFlags getModeFlags();

    String getOaid();

    int getState();

    BackgroundPainter getRenderer();

    InputMethodService getInputService();

    LayoutMetrics getLayoutMetrics();

    WindowController getWindowController();

    ResultSource getResultSource();

    ViewController getViewController();

    InputConnectionHelper getInputConnectionHelper();

    int getMode();

    TouchController getTouchController();

    boolean handleKey(byte b);

    boolean isActive();

    boolean isVisible();

    boolean isRunning();

    boolean isReady();

    boolean isLocked();

    boolean isEnabled();

    void refreshLayout();

    void setStatus(short s);

    void setVisible(boolean visible);

    void setMode(int i);

    void setTitle(String str);

    void setChars(char[] chars);

    void drawOverlay(Canvas canvas);

    void applyConfig(KeyStyle3 style);

    void openDialog(Context context, byte b, String str);

    void openPage(Context context, String str, ImeUserExperienceActivity.ExperienceCallback callback);

    void sendMessage(int i, String str, String str2);

    void openBrowser(BrowseParam browseParam);
}
