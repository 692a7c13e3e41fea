package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.baidu.input.cocomodule.browser.BrowseParam;

/**
 * The keyboard's side of {@link PluginUiContract}, which the panels over the keys (emotion, voice
 * and translate panels) ask for the look of the skin in use and the state of the keyboard. The
 * answers are read from the skin's colours ({@link SkinColors}) and the service's state each time,
 * so they follow a skin change. The app start binds it in the module registry. The keyboard keeps
 * no renderers, result sources or window controllers for plugins: those getters give null.
 */
public class PluginUiHost implements PluginUiContract {
    private final SkinPaint paint = new SkinPaint();
    private final KeyboardState state = new KeyboardState();
    private final WindowModes modes = new WindowModes();
    private final KeyboardMetrics metrics = new KeyboardMetrics();
    private final EditorText editorText = new EditorText();
    private int mode;
    private short status;

    @Override
    public StateFlags getSettings() {
        return state;
    }

    @Override
    public Callback2 getCallback() {
        return null;
    }

    @Override
    public CandidateController getPaintConfig() {
        return null;
    }

    @Override
    public PaintConfig getPaintConfigHolder() {
        return paint;
    }

    /** The keyboard mode (1 soft keyboard, 2 hard keyboard). */
    @Override
    public byte getType() {
        return ImeGlobal.keyboardMode;
    }

    @Override
    public ModeFlags getModeFlags() {
        return modes;
    }

    /** The device id that the keyboard reports with. */
    @Override
    public String getOaid() {
        return com.baidu.android.common.util.DeviceId.getCUID(AppConfig3.getApplication());
    }

    @Override
    public int getState() {
        return status;
    }

    @Override
    public BackgroundPainter getRenderer() {
        return null;
    }

    @Override
    public InputMethodService getInputService() {
        return ImeGlobal.imeService;
    }

    @Override
    public LayoutMetrics getLayoutMetrics() {
        return metrics;
    }

    @Override
    public WindowController getWindowController() {
        return null;
    }

    @Override
    public ResultSource getResultSource() {
        return null;
    }

    @Override
    public ViewController getViewController() {
        return null;
    }

    @Override
    public InputConnectionHelper getInputConnectionHelper() {
        return editorText;
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public TouchController getTouchController() {
        return null;
    }

    /** Runs the keyboard's function key {@code code}, as the key would. */
    @Override
    public boolean handleKey(byte code) {
        return ImeGlobal.imeService != null && ImeGlobal.imeService.inputController.handleKeyPress2(code);
    }

    @Override
    public boolean isActive() {
        return ImeGlobal.imeService != null && ImeGlobal.isInputViewShown();
    }

    @Override
    public boolean isVisible() {
        return ImeGlobal.isInputViewShown();
    }

    @Override
    public boolean isRunning() {
        return ImeGlobal.imeService != null;
    }

    @Override
    public boolean isReady() {
        return ImeGlobal.imeService != null && ImeGlobal.imeService.isServiceInitialFinished();
    }

    @Override
    public boolean isLocked() {
        return ImeGlobal.isInputDisabled();
    }

    @Override
    public boolean isEnabled() {
        return !ImeGlobal.isInputDisabled();
    }

    @Override
    public void refreshLayout() {
        if (ImeGlobal.imeService != null) {
            ImeGlobal.imeService.requestSceneLayout();
        }
    }

    @Override
    public void setStatus(short status) {
        this.status = status;
    }

    /** Hides the keyboard (false); showing it is the system's to do. */
    @Override
    public void setVisible(boolean visible) {
        if (!visible && ImeGlobal.imeService != null) {
            ImeGlobal.imeService.hideSoft(true);
        }
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Shows the title to the user. */
    @Override
    public void setTitle(String title) {
        ToastUtil.show(AppConfig3.getApplication(), title);
    }

    /** Types the characters into the editor. */
    @Override
    public void setChars(char[] chars) {
        if (chars != null) {
            editorText.commit(new String(chars));
        }
    }

    /** Paints the night layer of the keyboard over the canvas while night mode is on. */
    @Override
    public void drawOverlay(Canvas canvas) {
        if (SkinColors.isNightMode() && ImeGlobal.imeService != null) {
            VivoNightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, canvas);
        }
    }

    @Override
    public void applyConfig(KeyStyle3 style) {
    }

    /** Opens the screen {@code code} of the app's router with its argument. */
    @Override
    public void openDialog(Context context, byte code, String argument) {
        ActivityRouter2.navigate(context, code, argument);
    }

    /** Opens the page at the address in the in-app browser. */
    @Override
    public void openPage(Context context, String url, PageCallback callback) {
        ActivityRouter2.openBrowseUrl(context, url);
    }

    @Override
    public void sendMessage(int what, String key, String value) {
        Logger5.info("PluginUiHost", "message " + what + " " + key + "=" + value);
    }

    @Override
    public void openBrowser(BrowseParam browseParam) {
        ActivityRouter2.openBrowse(AppConfig3.getApplication(), browseParam);
    }

    /** The look of the skin in use, as the panels over the keys paint themselves. */
    static final class SkinPaint implements PaintConfig {
        private float textSize;
        private float alpha = 1f;

        @Override
        public boolean isDefaultStyle() {
            return SkinColors.isDefault();
        }

        @Override
        public float getTextSize() {
            return textSize;
        }

        @Override
        public Paint apply(Paint paint) {
            paint.setColor(getTextColor());
            if (textSize > 0) {
                paint.setTextSize(textSize);
            }
            paint.setAntiAlias(true);
            return paint;
        }

        @Override
        public void setTextSize(float size) {
            textSize = size;
        }

        @Override
        public boolean isBold() {
            return false;
        }

        @Override
        public int getTextColor() {
            return SkinColors.getTextColor();
        }

        @Override
        public int getBackgroundColor() {
            return SkinColors.getBackgroundColor();
        }

        @Override
        public int getHighlightColor() {
            return SkinColors.getHighlightColor();
        }

        @Override
        public boolean hasShadow() {
            return false;
        }

        @Override
        public boolean isAntiAlias() {
            return true;
        }

        @Override
        public boolean isCustomFont() {
            return DialogHelper.isSystemFontActive();
        }

        @Override
        public boolean isTranslucent() {
            return ImeGlobal.isTransparentMode();
        }

        /** A skin of its own is in use (not the default look). */
        @Override
        public boolean isActive() {
            return !SkinColors.isDefault();
        }

        @Override
        public boolean isAlwaysHighlighted() {
            return false;
        }

        @Override
        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }

        @Override
        public int getColor() {
            return SkinColors.getHighlightColor();
        }

        @Override
        public int getThemeColor() {
            return SkinColors.getThemeColor();
        }

        @Override
        public boolean isNightMode() {
            return SkinColors.isNightMode();
        }

        /** A skin of its own tints the icons with its colours; the default look does not. */
        @Override
        public boolean isTintEnabled() {
            return !SkinColors.isDefault();
        }

        @Override
        public boolean isItalic() {
            return false;
        }

        @Override
        public int getGravity() {
            return 0;
        }

        @Override
        public boolean isColourStyle() {
            return false;
        }

        @Override
        public boolean isDarkMode() {
            return SkinColors.isDarkMode();
        }

        @Override
        public boolean isDarkTheme() {
            return SkinColors.isDarkTheme();
        }

        @Override
        public boolean isVibrancyEnabled() {
            return false;
        }

        @Override
        public boolean isDefaultPaint() {
            return SkinColors.isDefault();
        }

        @Override
        public int getCustomColor() {
            return SkinColors.getThemeColor();
        }

        @Override
        public int getCustomHighlightColor() {
            return SkinColors.getHighlightColor();
        }

        @Override
        public boolean isEnabled() {
            return alpha > 0f;
        }

        @Override
        public boolean isForceHighlight() {
            return false;
        }
    }

    /** The keyboard's state as the panels read it. */
    static final class KeyboardState implements StateFlags {
        @Override
        public boolean isOn() {
            return ImeGlobal.isInputViewShown();
        }

        @Override
        public boolean isPaused() {
            return !ImeGlobal.isInputViewShown();
        }

        @Override
        public boolean isDirty() {
            return false;
        }

        /** The editor's app is not one that the panels take fixed colours for. */
        @Override
        public boolean isAppSupport() {
            return false;
        }

        @Override
        public boolean isActive() {
            return ImeGlobal.isReady() && ImeSettingsLoader.candidateEnabled;
        }

        @Override
        public boolean useBlackText() {
            return SkinColors.useDarkText();
        }

        @Override
        public boolean useLightText() {
            return !SkinColors.useDarkText();
        }
    }

    /** How the keyboard's window is shown. */
    static final class WindowModes implements ModeFlags {
        @Override
        public boolean isFloating() {
            return ImeGlobal.floatMode > 0;
        }

        @Override
        public boolean isSplit() {
            return ImeGlobal.isSplitMode;
        }

        @Override
        public boolean isOneHanded() {
            return ImeGlobal.isOneHandMode();
        }

        @Override
        public boolean isEnabled() {
            return isFloating() || isSplit() || isOneHanded();
        }
    }

    /** The size and place of the keyboard's window. */
    static final class KeyboardMetrics implements LayoutMetrics {
        private View window() {
            return ImeGlobal.imeService == null ? null : ImeGlobal.imeService.getKeymapViewManager().getContainer();
        }

        @Override
        public int getWidth() {
            View window = window();
            return window == null ? 0 : window.getWidth();
        }

        @Override
        public int getHeight() {
            View window = window();
            return window == null ? 0 : window.getHeight();
        }

        @Override
        public int getTop() {
            View window = window();
            if (window == null) {
                return 0;
            }
            int[] location = new int[2];
            window.getLocationOnScreen(location);
            return location[1];
        }

        @Override
        public Rect getBounds() {
            View window = window();
            Rect bounds = new Rect();
            if (window != null) {
                window.getGlobalVisibleRect(bounds);
            }
            return bounds;
        }

        @Override
        public boolean isLandscape() {
            return !AppConfig3.isPortrait;
        }
    }

    /** The editor's text around the cursor, and typing into it. */
    static final class EditorText implements InputConnectionHelper {
        private InputConnection connection() {
            return ImeGlobal.imeService == null ? null : ImeGlobal.imeService.getCurrentInputConnection();
        }

        @Override
        public CharSequence getSelectedText() {
            InputConnection connection = connection();
            return connection == null ? null : connection.getSelectedText(0);
        }

        @Override
        public CharSequence getTextBefore(InputConnection connection, int length, int flags) {
            return connection == null ? null : connection.getTextBeforeCursor(length, flags);
        }

        @Override
        public void commit(String text) {
            InputConnection connection = connection();
            if (connection != null) {
                connection.commitText(text, 1);
            }
        }

        @Override
        public CharSequence getTextAfter(InputConnection connection, int length, int flags) {
            return connection == null ? null : connection.getTextAfterCursor(length, flags);
        }

        @Override
        public void finish() {
            InputConnection connection = connection();
            if (connection != null) {
                connection.finishComposingText();
            }
        }

        @Override
        public void compose(String text) {
            InputConnection connection = connection();
            if (connection != null) {
                connection.setComposingText(text, 1);
            }
        }
    }
}
