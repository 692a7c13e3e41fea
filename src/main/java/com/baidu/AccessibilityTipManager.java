/*
 * Holds the input method's spoken feedback for touch exploration: five hover-binding slots that
 * pair keyboard and candidate views with accessibility helpers, a TextToSpeech engine, and tables
 * of spoken tips read from string arrays and XML assets on a background thread. A state listener
 * registered in the constructor drives onAccessibilityChanged. When touch exploration turns on, it
 * loads the tables and reattaches helpers; when it turns off, it releases speech, tables and
 * helpers. Getters such as getKeyDescription and getCandidateText turn key codes and candidate
 * cells into text, and speak hands that text to an accessibility announcement or the engine. Every
 * table getter returns null until loaded is set, and lock serializes loading with the clearing
 * done in release.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input_vivo.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 软键盘辅助提示管理器
 * */
@TargetApi(14)
public class AccessibilityTipManager
        implements EmptyMarker7, TextToSpeech.OnInitListener {
    /**
     * Indexes match symbolTips: loadSymbolTips fills symbolTips[i] from SYMBOL_PATHS[i], and
     * lookupSymbolTip searches them in this order, so an entry in an earlier table wins over the
     * same key in a later one.
     */
    public static final String[] SYMBOL_PATHS = {"accessibility/symbol_en", "accessibility/symbol_zh",
            "accessibility/symbol_charline", "accessibility/symbol_radical"};

    /**
     * Tips from the fast_keys asset keyed by the integer key attribute; getKeyDescription looks up
     * both a packed (code << 16) | type value and the bare type here.
     */
    public SparseArray<String> fastKeys;
    /**
     * Tips from the bh_keys asset keyed by integer; getKeyDescription asks with the low four bits
     * of a key code, getCandidateText with a cell index plus one.
     */
    public SparseArray<String> bhKeys;
    /**
     * Tips from the state_keys asset, each key being two numbers packed as (first << 16) | second,
     * see loadStateKeys.
     */
    public SparseArray<String> stateKeys;
    /**
     * Four string-to-tip maps, one per SYMBOL_PATHS entry; null until loadSymbolTips runs and
     * reset to null by release.
     */
    public Map<String, String>[] symbolTips;

    /**
     * Read from R.array.accessibility_tips and looked up by index through getTipText; release
     * clears it whether or not loading had finished.
     */
    public String[] tips;
    /**
     * Spoken keyboard names indexed by KeyboardPanel.keyboardType in speakKey.
     */
    public String[] keyboards;
    public Context context;
    /**
     * Created lazily by initTts and usable only after onInit has set ttsReady.
     */
    public TextToSpeech tts;
    public boolean ttsReady;
    /**
     * Serializes loadTables in the loader thread with the field clearing in release.
     */
    public final Object lock = new Object();
    /**
     * True only after every step of loadTables has finished without an exception; each lookup
     * getter checks it first.
     */
    public AtomicBoolean loaded = new AtomicBoolean(false);
    public AccessibilityManager accessibilityManager;
    /**
     * True when the secure setting read in updateVivoInputType holds 1; refreshed on construction,
     * after loading and in refreshFocus.
     */
    public boolean vivoInputType = false;
    /**
     * Cached result of AccessibilityManager.isTouchExplorationEnabled, updated in the constructor
     * and on each state change.
     */
    public boolean touchExploration = false;
    /**
     * Five slots indexed by the flag given to bind; createTipHelper picks the helper type for each
     * slot.
     */
    public HoverBinding[] bindings;
    public boolean reservedFlag = false;
    public boolean spareFlag = false;
    /**
     * While true, refreshCandidateFocus sends no focus event; set through setHoverSuppressed and
     * setPanelShowing.
     */
    public boolean hoverSuppressed = false;

    /**
     * One slot's saved binding: the view is held weakly so a binding never keeps a discarded view
     * alive, while the listener is held strongly so refreshBindings can reattach it later.
     */
    public static class HoverBinding {
        public WeakReference<HoverDelegate> target;
        public View.OnHoverListener listener;
    }

    /**
     * Registers for state changes before reading the current state, then starts the background
     * load; startLoading also creates the speech engine when touch exploration is already on.
     */
    public AccessibilityTipManager(Context context) {
        AppMethodBeat.i(127932);
        this.context = context.getApplicationContext();
        bindings = new HoverBinding[5];
        accessibilityManager = (AccessibilityManager) this.context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // From API 19 the listener follows touch exploration itself; below it the callback
        // receives whether accessibility as a whole is on, and onAccessibilityChanged treats both
        // the same way.
        if (DeviceRomInfo.isAtLeastApi19()) {
            accessibilityManager
                    .addTouchExplorationStateChangeListener(isEnabled -> onAccessibilityChanged(isEnabled));
        } else {
            accessibilityManager.addAccessibilityStateChangeListener(this::onAccessibilityChanged);
        }
        updateTouchExploration();
        updateVivoInputType();
        startLoading();
        AppMethodBeat.o(127932);
    }

    /**
     * updateTouchExploration runs first so that startLoading, which creates the speech engine only
     * when the cached flag is true, sees the new state.
     */
    public final void onAccessibilityChanged(boolean touchExplorationEnabled) {
        AppMethodBeat.i(127934);
        updateTouchExploration();
        // Turning on loads the tables and reattaches every saved binding; turning off shuts speech
        // down and detaches helpers, but the slots stay saved for the next time it turns on.
        if (touchExplorationEnabled) {
            startLoading();
            refreshBindings();
        } else {
            release();
        }
        // Runs in both directions so each live bound view picks up the importance and delegate
        // that setViewAccessibility gives the new mode.
        refreshFocus();

        // An open floating popup is closed so it does not stay up across the mode change.
        Announcement floatingWindowHolder = ImeGlobal.floatingWindowHolder;
        if (floatingWindowHolder != null && floatingWindowHolder.isWindowShowing()) {
            floatingWindowHolder.hidePopup();
        }

        if (ImeGlobal.imeService != null) {
            final ImeInputController iconn = ImeGlobal.imeService.inputController;
            if (iconn != null) {
                // The controller receives key 40 before the soft keyboard is hidden.
                iconn.handleKeyPress2(40);
            }
            // The soft keyboard is hidden through a post to the main thread rather than inline.
            com.baidu.simeji.util.HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(128107);
                    ImeGlobal.imeService.hideSoft(true, false);
                    AppMethodBeat.o(128107);
                }
            });
        }

        // The same flag goes to both resets: on enable the floating panel is closed and re-enabled
        // and speech is stopped, on disable the keyboard mode is reset and speech is left alone.
        boolean resetCache = touchExplorationEnabled;
        resetKeyboardCache(resetCache);
        resetInputViews(resetCache);
        AppMethodBeat.o(127934);
    }

    /**
     * 重置按键
     * */
    public final void resetKeyboardCache(boolean touchExplorationEnabled) {
        AppMethodBeat.i(127938);
        // Does nothing unless the floating panel is showing.
        if (!ImeGlobal.getThemeFactory().isShowing()) {
            AppMethodBeat.o(127938);
            return;
        }
        // Enabling closes the panel and then re-enables it; disabling resets the keyboard mode
        // through MenuIcon instead.
        if (touchExplorationEnabled) {
            ImeGlobal.getThemeFactory().close();
            ImeGlobal.getThemeFactory().setEnabled(true);
        } else {
            MenuIcon.resetKeyboardMode();
        }
        AppMethodBeat.o(127938);
    }

    /**
     * 关闭语音、浮窗和当前对话框
     * */
    public static void resetInputViews(boolean speechFlag) {
        // Does nothing without a running service; the float window and any current download dialog
        // are closed whatever speechFlag is, and the flag only decides whether speech is stopped.
        AppMethodBeat.i(127942);
        if (ImeGlobal.imeService != null) {
            InputConnection2 iconn = ImeGlobal.imeService.inputConnection;
            if (iconn != null && speechFlag) {
                iconn.stopSpeech();
            }

            FloatWindow fw = ImeGlobal.imeService.floatWindow;
            if (fw != null) {
                fw.hide();
                fw.release();
            }

            Dialog currentDialog = AdDownloadDialogHelper.getCurrentDialog();
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
        }
        AppMethodBeat.o(127942);
    }

    /**
     * 重新绑定所有视图的悬停监听，并退出特殊输入模式
     * */
    public void refreshBindings() {
        AppMethodBeat.i(127950);
        // Walks all five slots; a slot with a live view gets a fresh helper from createTipHelper
        // plus its saved listener, and empty or collected slots are skipped.
        for (int i = 0; i < 5; i++) {
            HoverBinding binding = bindings[i];
            if (binding != null) {
                WeakReference<HoverDelegate> ref = binding.target;
                if (ref != null) {
                    HoverDelegate delegate = ref.get();
                    if (delegate != null) {
                        // A live view with no saved listener ends the walk at once, so later slots
                        // are not reattached and exitSpecialInputModes is not called.
                        if (binding.listener == null) {
                            AppMethodBeat.o(127950);
                            return;
                        }
                        CandidateHelper.switchHoverOwner(delegate, createTipHelper(i), binding.listener);
                    }
                }
            }
        }
        exitSpecialInputModes();
        AppMethodBeat.o(127950);
    }

    /**
     * 退出游戏/浮动候选等模式，并把特殊的中文输入方式恢复为默认值
     * */
    public final void exitSpecialInputModes() {
        AppMethodBeat.i(127956);
        // Every step below reads ImeGlobal.imeService, so nothing changes without a running
        // service.
        if (ImeGlobal.imeService == null) {
            AppMethodBeat.o(127956);
            return;
        }
        // Option 70 is the single-hand mode: it is closed (usage event 34) as the menu does it.
        ImeConfig tracker = ImeGlobal.abTestConfig;
        if (tracker != null && tracker.getBoolOption(70)) {
            FastSingleManager.getInstance().setSingleMode(false);
            tracker.record((short) 34);
            ImeInputController controller = ImeGlobal.imeService.inputController;
            if (controller != null) {
                controller.handleKeyPress2(61454);
            }
        }
        // Both the game and the tiny-voice floating candidate states turn the game keyboard
        // setting off and leave that keyboard.
        if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState()
                || ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
            SettingsManager.getInstance().setGameKeyboardOn(false);
            ImeGlobal.imeService.exitGameKeyBoard();
        }
        ImeService service = ImeGlobal.imeService;
        // The plain floating candidate state is left by sending key 61441 to the controller.
        if (service.inputController != null && service.getCurentState() == ImeGlobal.imeService.getFloatCandState()) {
            service.inputController.handleKeyPress2(61441);
        }
        boolean reset;
        // A stored Chinese input type from 36 to 39 is put back to 33, which is also the default
        // when nothing is stored, and slot 0 of the switcher is reset; for example a stored 37
        // becomes 33 and sets reset, while a stored 33 or 40 changes nothing.
        int portType = AppPrefs.defaultLog.getInt("value_rec_port_inputtype_ch", 33);
        if (portType != 36 && portType != 37 && portType != 38 && portType != 39) {
            reset = false;
        } else {
            AppPrefs.defaultLog.putInt("value_rec_port_inputtype_ch", 33);
            LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait).setSlot(0, "\u62fc\u97f3");
            reset = true;
        }
        // The landscape value gets the same check; reset ends up true if either orientation was
        // changed.
        int landType = AppPrefs.defaultLog.getInt("value_rec_land_inputtype_ch", 33);
        if (landType == 36 || landType == 37 || landType == 38 || landType == 39) {
            LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait).setSlot(0, "\u62fc\u97f3");
            AppPrefs.defaultLog.putInt("value_rec_land_inputtype_ch", 33);
            reset = true;
        }
        InputMethodService inputService;
        // With && binding before ||, the keyboard is hidden when a reset happened while the input
        // view is shown, when ImeGlobal.shouldHideSoft() is true, or when landType was read as 38
        // or 39.
        if (reset && (inputService = ImeGlobal.imeService) != null && inputService.isInputViewShown()
                || (ImeGlobal.shouldHideSoft() || !ImeGlobal.shouldHideSoft() && landType == 38 || landType == 39)) {
            ImeGlobal.imeService.hideSoft(true);
        }
        ImeService currentService = ImeGlobal.imeService;
        if (currentService != null) {
            ImePanelState state = currentService.panelState;
            // A panel of type 50 is hidden, as SingleHandController does before a mode change.
            if (state != null && state.type == 50) {
                ImeController.getInstance().hide();
            }
        }
        AppMethodBeat.o(127956);
    }

    public final AccessibilityHelper createTipHelper(int flag) {
        AppMethodBeat.i(128004);
        AccessibilityHelper helper = null;
        // Slot 0 gets DelegatingSearchListener, 1 CompositeTouchHandler2, 2 ConfigurableView, 3
        // and 4 the base AccessibilityHelper; a flag outside 0..4 yields null, and each call
        // builds a new helper.
        if (flag >= 0 && flag < 5) {
            switch (flag) {
                case 0:
                    helper = new DelegatingSearchListener(context, this);
                    break;
                case 1:
                    helper = new CompositeTouchHandler2(context, this);
                    break;
                case 2:
                    helper = new ConfigurableView(context, this);
                    break;
                default:
                    helper = new AccessibilityHelper(context, this);
                    break;
            }
        }
        AppMethodBeat.o(128004);
        return helper;
    }

    /**
     * 用默认的辅助类绑定视图
     * */
    public void bind(int flag, HoverDelegate delegate) {
        AppMethodBeat.i(127959);
        // bind fills in the helper from createTipHelper and bindWithHelper fills in a listener;
        // both end in bindWithListener.
        AccessibilityHelper helper = createTipHelper(flag);
        bindWithHelper(flag, delegate, helper);
        AppMethodBeat.o(127959);
    }

    /**
     * 用默认的悬停监听绑定视图
     * */
    public void bindWithHelper(int flag, HoverDelegate delegate, AccessibilityHelper helper) {
        AppMethodBeat.i(127963);
        // The default listener wraps the same delegate that is being bound.
        View.OnHoverListener listener = new HoverListenerAdapter(delegate);
        bindWithListener(flag, delegate, helper, listener);
        AppMethodBeat.o(127963);
    }

    /**
     * 保存绑定，开启触摸浏览时立即生效
     * */
    public void bindWithListener(int flag, HoverDelegate delegate, AccessibilityHelper helper,
                               View.OnHoverListener listener) {
        AppMethodBeat.i(127966);
        // A null view or listener leaves the slot as it was; flag must lie in 0..4, the length of
        // bindings, because the stores below index the array directly.
        if (delegate == null || listener == null) {
            AppMethodBeat.o(127966);
            return;
        }
        // Any earlier live view in the slot is detached first, so a slot never leaves two views
        // holding its hover handling.
        clearBinding(flag);
        bindings[flag] = new HoverBinding();
        bindings[flag].target = new WeakReference<>(delegate);
        bindings[flag].listener = listener;
        // Without touch exploration the binding is only saved; refreshBindings applies it once
        // touch exploration turns on.
        if (isTouchExploration()) {
            CandidateHelper.switchHoverOwner(delegate, helper, listener);
        }
        AppMethodBeat.o(127966);
    }

    /**
     * 更新焦点
     * */
    public void refreshFocus() {
        AppMethodBeat.i(127968);
        // Re-reads the secure setting so that isVivoInputActive, which refreshView uses, reflects
        // it.
        updateVivoInputType();
        for (HoverBinding binding : bindings) {
            if (binding == null || binding.target == null || binding.target.get() == null) {
                continue;
            }
            refreshView(binding.target.get());
        }
        AppMethodBeat.o(127968);
    }

    public void updateBindingAccessibility(int flag, boolean vivoInputActive) {
        AppMethodBeat.i(127972);
        // Out-of-range flags, empty slots and collected views are ignored; otherwise the slot's
        // view gets the mode passed in rather than the computed one.
        if (flag >= 0 && flag < 5) {
            HoverBinding binding = bindings[flag];
            if (binding == null) {
                AppMethodBeat.o(127972);
                return;
            }
            WeakReference<HoverDelegate> ref = binding.target;
            if (ref == null || ref.get() == null) {
                AppMethodBeat.o(127972);
                return;
            }
            setViewAccessibility(ref.get(), vivoInputActive);
            AppMethodBeat.o(127972);
            return;
        }
        AppMethodBeat.o(127972);
    }

    public final void refreshView(HoverDelegate delegate) {
        AppMethodBeat.i(127974);
        // The mode counts as active only while touch exploration is on and the secure setting is
        // 1.
        setViewAccessibility(delegate, isVivoInputActive());
        AppMethodBeat.o(127974);
    }

    public final void setViewAccessibility(HoverDelegate d, boolean vivoInputActive) {
        AppMethodBeat.i(127978);
        View view = d.getView();
        // A delegate without a view is skipped; every other view is made focusable in both modes.
        if (view == null) {
            AppMethodBeat.o(127978);
            return;
        }
        view = d.getView();
        view.setFocusable(true);
        // Inactive mode hides the view from accessibility services and removes both its
        // accessibility delegate and the helper's node delegate.
        if (!vivoInputActive) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            ViewUtils3.setAccessibilityDelegate(view, null);
            if (d.getHoverListener() != null) {
                d.getHoverListener().setDelegate(null);
            }
        } else {
            // Active mode exposes the view to accessibility services and installs the helper's
            // node delegate as its accessibility delegate, after which the helper is cleared.
            view.setFocusableInTouchMode(true);
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            view.setContentDescription("");
            if (d.getHoverListener() != null) {
                ViewUtils3.setAccessibilityDelegate(view, d.getHoverListener().getDelegate());
                d.getHoverListener().clear();
            }
        }
        AppMethodBeat.o(127978);
    }

    /**
     * 读按键
     * */
    public void speakKey(KeyboardPanel holder) {
        AppMethodBeat.i(127989);
        // Nothing is spoken before the tables have loaded.
        if (!loaded.get()) {
            AppMethodBeat.o(127989);
            return;
        }
        if (keyboards == null) {
            AppMethodBeat.o(127989);
            return;
        }
        String text;
        // A keyboard type that is not an index into keyboards falls back to getNumberKeyText,
        // which has text only for type 27, so any other out-of-range type stays silent.
        if (holder.keyboardType < 0 || holder.keyboardType >= keyboards.length) {
            text = getNumberKeyText(holder);
            if (TextUtils.isEmpty(text)) {
                AppMethodBeat.o(127989);
                return;
            }
        } else {
            text = keyboards[holder.keyboardType];
        }
        speak(text);
        AppMethodBeat.o(127989);
    }

    /**
     * 读文本
     * */
    public void speak(String text) {
        AppMethodBeat.i(127992);
        // The engine is created on first use, but TextToSpeech reports readiness later through
        // onInit, so text given before that callback is dropped rather than queued.
        if (tts == null) {
            initTts();
        }
        if (tts == null || !ttsReady || TextUtils.isEmpty(text)) {
            AppMethodBeat.o(127992);
            return;
        }
        // Feedback already in progress from accessibility services is interrupted first;
        // ImeGlobal.imeService and its keyboard view must be set here, since they are read without
        // a check.
        AccessibilityManager mgr = (AccessibilityManager) ImeGlobal.imeService
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        mgr.interrupt();
        // From API 16 the text goes out as an accessibility announcement posted to the keyboard
        // view's queue; only older systems speak through the engine, with QUEUE_FLUSH dropping
        // anything still queued.
        if (DeviceRomInfo.isAtLeastApi16()) {
            ImeGlobal.imeService.keyboardView.getView().post(() -> {
                AppMethodBeat.i(128105);
                ImeGlobal.imeService.keyboardView.getView().announceForAccessibility(text);
                AppMethodBeat.o(128105);
            });
        } else {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
        AppMethodBeat.o(127992);
    }

    /**
     * 初始化语音合成
     * */
    public final void initTts() {
        AppMethodBeat.i(128056);
        // The engine binds asynchronously and calls onInit on this object when it is done.
        tts = new TextToSpeech(context, this);
        AppMethodBeat.o(128056);
    }

    @Override
    public void onInit(int status) {
        AppMethodBeat.i(127946);
        // Any status other than SUCCESS calls release, which clears the loaded tables and detaches
        // hover helpers as well as the engine.
        ttsReady = status == TextToSpeech.SUCCESS;
        if (!ttsReady) {
            release();
        }
        AppMethodBeat.o(127946);
    }

    /**
     * 停止朗读
     * */
    public void stopSpeech() {
        AppMethodBeat.i(128099);
        // Stops only this engine's speech; announcements sent through the keyboard view are not
        // affected.
        if (tts != null) {
            tts.stop();
        }
        AppMethodBeat.o(128099);
    }

    public boolean isTouchExploration() {
        return touchExploration;
    }

    /**
     * 触摸浏览已开启且 vivo 辅助输入设置已打开
     * */
    public boolean isVivoInputActive() {
        AppMethodBeat.i(127996);
        boolean activate = isTouchExploration() && vivoInputType;
        AppMethodBeat.o(127996);
        return activate;
    }

    public String getTipText(int flag) {
        AppMethodBeat.i(128033);
        if (!loaded.get()) {
            AppMethodBeat.o(128033);
            return null;
        }
        // Returns null before loading and for an index outside tips, such as a negative one or one
        // equal to its length.
        if (tips == null || flag < 0 || flag >= tips.length) {
            AppMethodBeat.o(128033);
            return null;
        }
        String tipText = tips[flag];
        AppMethodBeat.o(128033);
        return tipText;
    }

    public void speakTipAt(int flag) {
        AppMethodBeat.i(127985);
        // A null tip from getTipText is ignored by speak.
        speak(getTipText(flag));
        AppMethodBeat.o(127985);
    }

    public void setHoverSuppressed(boolean suppressed) {
        hoverSuppressed = suppressed;
    }

    public void updateVivoInputType() {
        AppMethodBeat.i(128000);
        try {
            // Only a stored 1 turns the flag on; a missing setting makes Settings.Secure.getInt
            // throw, and the catch reads that, like any other failure, as off.
            vivoInputType = 1 == Settings.Secure.getInt(
                    AppConfig3.getApplication().getContentResolver(), "vivo_accessibility_input_type");
            Logger5.c("bdimelog", "focusInput:" + vivoInputType);
        } catch (Throwable ignored) {
            vivoInputType = false;
        }
        AppMethodBeat.o(128000);
    }

    public final void updateTouchExploration() {
        AppMethodBeat.i(127998);
        // Copies the system's touch exploration state into the cached flag that isTouchExploration
        // and isVivoInputActive return.
        touchExploration =
                accessibilityManager.isTouchExplorationEnabled();
        AppMethodBeat.o(127998);
    }

    public void clearBinding(int flag) {
        AppMethodBeat.i(127982);
        // Out-of-range flags and empty slots are ignored, and a slot whose view has been collected
        // is left in place, so only a live view is detached and its slot emptied.
        if (flag < 0 || flag >= 5) {
            AppMethodBeat.o(127982);
            return;
        }
        HoverBinding binding = bindings[flag];
        if (binding == null) {
            AppMethodBeat.o(127982);
            return;
        }
        WeakReference<HoverDelegate> d = binding.target;
        if (d == null) {
            AppMethodBeat.o(127982);
            return;
        }
        HoverDelegate v = d.get();
        if (v == null) {
            AppMethodBeat.o(127982);
            return;
        }
        // Passing a null helper and listener to switchHoverOwner is the same detach step that
        // release uses.
        CandidateHelper.switchHoverOwner(v, null, null);
        bindings[flag] = null;
        AppMethodBeat.o(127982);
    }

    public String translate(String title) {
        AppMethodBeat.i(128042);
        // The title itself is returned when no symbol table holds a non-empty tip for it or the
        // tables are not loaded yet.
        String tip = lookupSymbolTip(title);
        if (!TextUtils.isEmpty(tip)) {
            title = tip;
        }
        AppMethodBeat.o(128042);
        return title;
    }

    public AccessibilityHelper getHelper(int flag) {
        AppMethodBeat.i(128080);
        if (bindings == null) {
            AppMethodBeat.o(128080);
            return null;
        }
        // The helper is read from the live view's current hover listener rather than from the
        // binding, so it reflects whatever switchHoverOwner last installed.
        if (flag >= 0 && flag < bindings.length) {
            HoverBinding binding = bindings[flag];
            if (binding == null) {
                AppMethodBeat.o(128080);
                return null;
            }
            if (binding.target == null || binding.target.get() == null) {
                AppMethodBeat.o(128080);
                return null;
            }
            AccessibilityHelper helper = binding.target.get().getHoverListener();
            AppMethodBeat.o(128080);
            return helper;
        }
        AppMethodBeat.o(128080);
        return null;
    }

    public final void sendEventAt(int flag, int refresh) {
        AppMethodBeat.i(128088);
        // Both steps address the same position: a hover-enter event is sent for it, then focus is
        // requested on it.
        AccessibilityHelper helper = getHelper(flag);
        if (helper == null) {
            AppMethodBeat.o(128088);
            return;
        }
        NodeDelegate delegate = helper.getDelegate();
        if (delegate != null) {
            delegate.sendEvent(refresh, AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            delegate.requestFocus(refresh);
        }

        AppMethodBeat.o(128088);
    }

    public void focusFirstCandidate() {
        AppMethodBeat.i(128085);
        selectCandidate(0);
        AppMethodBeat.o(128085);
    }

    public void postFocusFirstCandidate() {
        AppMethodBeat.i(128101);
        // After a 100 ms delay on the main handler this takes the same path as selectCandidate(0).
        ThreadPool2.getMainHandler().postDelayed(this::focusFirstCandidate, 100L);
        AppMethodBeat.o(128101);
    }

    public void refreshCandidateFocus() {
        AppMethodBeat.i(128083);
        // Slot 0's first position gets focus only while touch exploration is on and no open panel
        // has suppressed hover.
        if (isTouchExploration() && !hoverSuppressed) {
            sendEventAt(0, 0);
        }
        AppMethodBeat.o(128083);
    }

    /**
     * 设置候选词焦点
     * position: 从0开始
     * */
    public void selectCandidate(int position) {
        AppMethodBeat.i(128086);
        // Slot 2's helper gets the event and focus first; its node delegate must then be a
        // CandidateStrip, since it is cast and used without a null check.
        sendEventAt(2, position);
        AccessibilityHelper airutil = getHelper(2);
        if (airutil == null) {
            AppMethodBeat.o(128086);
            return;
        }
        CandidateStrip helper = (CandidateStrip) airutil.getDelegate();
        helper.updateCandidate(position);
        AppMethodBeat.o(128086);
    }

    public final int countCandidates() {
        AppMethodBeat.i(128091);
        int result;
        try {
            // Counts the non-null entries among the first visible candidates of the candidate list. Any failure, including a
            // missing service, falls back to 5.
            String[] keys = ImeGlobal.imeService.inputController.candList.getItems();
            int count = ImeGlobal.imeService.inputController.candList.getVisibleCount();
            // With items {"a", null, "b"} and a visible count of 3 the result is 2; a visible
            // count larger than the item array throws and yields 5 through the catch.
            result = 0;
            for (int i = 0; i < count; i++) {
                String key = keys[i];

                if (key != null) {
                    ++result;
                }
            }
        } catch (Throwable t) {
            Logger5.b("bdimelog", Log.getStackTraceString(t));
            result = 5;
        }
        AppMethodBeat.o(128091);
        return result;
    }

    public void scheduleFocus() {
        AppMethodBeat.i(128090);
        // Only in the active mode; the candidate count is taken when the delayed task runs 100 ms
        // later, not when it is scheduled.
        if (!isVivoInputActive()) {
            AppMethodBeat.o(128090);
            return;
        }
        AccessibilityHelper helper = getHelper(2);
        if (helper == null) {
            AppMethodBeat.o(128090);
            return;
        }
        NodeDelegate delegate = helper.getDelegate();
        if (delegate != null) {
            ThreadPool2.getMainHandler().postDelayed(() -> {
                AppMethodBeat.i(128103);
                // The position passed is the number of non-null visible candidates, so three
                // candidates give position 3.
                selectCandidate(countCandidates());
                AppMethodBeat.o(128103);
            }, 100);
        }
        AppMethodBeat.o(128090);
    }

    public void setCandidateLeft(int left) {
        AppMethodBeat.i(128093);
        AccessibilityHelper helper = getHelper(0);
        if (helper == null) {
            AppMethodBeat.o(128093);
            return;
        }
        // In landscape split-screen mode the caller's value is replaced by
        // ImeGlobal.candidateMarginStart.
        if (!AppConfig3.isPortrait
                && SettingsManager.getInstance().isSplitScreenMode()) {
            left = ImeGlobal.candidateMarginStart;
        }

        NodeDelegate delegate = helper.getDelegate();
        if (delegate != null) {
            List<ViewRegion> groups = delegate.getNodes();

            if (groups != null) {
                // Only the first node moves, keeping its width: bounds 100..300 with left 40
                // become 40..240.
                if (!groups.isEmpty() && groups.get(0) != null) {
                    Rect bounds = groups.get(0).getBounds();
                    int width = bounds.width();
                    bounds.left = left;
                    bounds.right = bounds.left + width;
                }
            }
        }
        AppMethodBeat.o(128093);
    }

    public void updateViews(boolean accessibilityEnabled) {
        AppMethodBeat.i(128095);
        // Any failure, including a missing service or candidate view, is logged instead of thrown.
        try {
            final View candView = ImeGlobal.imeService.getCandViewWrapper().getView();
            final View keyView = ImeGlobal.imeService.keyboardView.getAccessibilityView();
            setViewAccessible(candView, accessibilityEnabled);
            setViewAccessible(keyView, accessibilityEnabled);
        } catch (Throwable t) {
            Logger5.b("bdimelog", Log.getStackTraceString(t));
        }
        AppMethodBeat.o(128095);
    }

    public final void setViewAccessible(View v, boolean important) {
        AppMethodBeat.i(128097);
        if (v != null) {
            // true hides the view from accessibility services, false makes it focusable and
            // important for accessibility; updateViews passes its flag straight through with that
            // meaning.
            if (important) {
                v.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            } else {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                v.setImportantForAccessibility(
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                v.setContentDescription("");
            }
        }
        AppMethodBeat.o(128097);
    }

    public void dispatchEvent(AccessibilityEvent event) {
        AppMethodBeat.i(128077);
        if (ImeGlobal.imeService != null) {
            SoftKeyboardView ih = ImeGlobal.imeService.keyboardView;
            // The event is sent on behalf of the keyboard view, and nothing is sent without a
            // service or keyboard view.
            if (ih != null) {
                fillEvent(event, ih.getView());
            }
        }
        AppMethodBeat.o(128077);
    }

    public void fillEvent(AccessibilityEvent event, View view) {
        AppMethodBeat.i(128079);
        try {
            // The event is marked enabled and given this class's name and AppConfig3.titleText as
            // its package before being passed up.
            event.setContentDescription(null);
            event.setEnabled(true);
            event.setClassName(getClass().getName());
            event.setPackageName(AppConfig3.titleText);
            ViewParent parent = view.getParent();
            // A detached view has no parent and its event is dropped; runtime exceptions from the
            // parent chain are logged.
            if (parent != null) {
                parent.requestSendAccessibilityEvent(view, event);
            }
        } catch (RuntimeException ex) {
            Logger11.debug("AccessibilityTipManager", ex.getMessage());
        }
        AppMethodBeat.o(128079);
    }

    public static void sendFocusClearedEvent(View view) {
        AppMethodBeat.i(128082);
        if (view != null) {
            try {
                // Sent from the view itself; any exception is logged, not rethrown.
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
            } catch (Exception ex) {
                Logger11.log(ex);
            }
        }
        AppMethodBeat.o(128082);
    }

    public void release() {
        AppMethodBeat.i(128049);
        // Speech state and string arrays are cleared every time; the engine is stopped and shut
        // down so a later speak creates a new one through initTts.
        tips = null;
        keyboards = null;
        ttsReady = false;
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        // Every live bound view is detached, but the slots keep their saved listeners for
        // refreshBindings.
        for (int i = 0; i < 5; i++) {
            HoverBinding binding = bindings[i];
            if (binding == null) {
                continue;
            }
            WeakReference<HoverDelegate> d = binding.target;
            if (d == null) {
                continue;
            }
            HoverDelegate v = d.get();
            if (v == null) {
                continue;
            }
            CandidateHelper.switchHoverOwner(v, null, null);
        }
        // The parsed tables are cleared under lock so this cannot overlap a loader thread filling
        // them; while loaded is still false, a running loader keeps its tables and later sets
        // loaded to true.
        if (loaded.get()) {
            synchronized (lock) {
                fastKeys = null;
                bhKeys = null;
                stateKeys = null;
                symbolTips = null;
                loaded.set(false);
            }
        }
        AppMethodBeat.o(128049);
    }

    public final void startLoading() {
        AppMethodBeat.i(128054);
        // The speech engine is created only while touch exploration is on, whatever the loaded
        // state.
        if (isTouchExploration() && tts == null) {
            initTts();
        }
        if (loaded.get()) {
            AppMethodBeat.o(128054);
            return;
        }
        // Each call made while loaded is false starts a new thread; re-checking loaded under lock
        // makes a second thread skip work that the first has already finished.
        new Thread() {
            @Override
            public void run() {
                AppMethodBeat.i(151733);
                if (!loaded.get()) {
                    try {
                        synchronized (lock) {
                            if (!loaded.get()) {
                                // An exception here, such as malformed XML or a non-numeric key,
                                // skips loaded.set(true), so the thread ends quietly with loaded
                                // false, tables already read stay set, and a later startLoading
                                // tries again.
                                reloadTables(AccessibilityTipManager.this);
                                loaded.set(true);
                            }
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }
                // Runs whether or not loading succeeded.
                updateVivoInputType();
                AppMethodBeat.o(151733);
            }
        }.start();
        AppMethodBeat.o(128054);
    }

    private static void reloadTables(AccessibilityTipManager manager)
            throws XmlPullParserException, IOException {
        AppMethodBeat.i(128109);
        manager.loadTables();
        AppMethodBeat.o(128109);
    }

    public final void loadTables()
            throws XmlPullParserException, IOException {
        AppMethodBeat.i(128061);
        // Steps run in this order and stop at the first exception; each table is assigned as it is
        // read, so a failure part way leaves the earlier ones filled.
        tips = context.getResources().getStringArray(R.array.accessibility_tips);
        keyboards = context.getResources().getStringArray(R.array.accessibility_keyboards);
        loadFastKeys();
        loadBhKeys();
        loadStateKeys();
        loadSymbolTips();
        AppMethodBeat.o(128061);
    }

    public final void loadFastKeys()
            throws XmlPullParserException, IOException {
        AppMethodBeat.i(128065);
        // Every table asset is read as UTF-8 XML and opened through FileUtils8.openAsset with the
        // same third argument, 2.
        final InputStream in = FileUtils8.openAsset(context, "accessibility/fast_keys", 2);
        try {
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // A pull parser starts at START_DOCUMENT, so the map is created on the first pass
            // before any item tag, and a file without items still leaves an empty map.
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                switch (e) {
                    case XmlPullParser.START_DOCUMENT:
                        fastKeys = new SparseArray<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if ("item".equals(name)) {
                            String key = parser.getAttributeValue(null, "key");
                            // The key attribute must be a decimal integer; a missing or
                            // non-numeric key throws NumberFormatException, which aborts the whole
                            // load. Items with an empty tip are skipped, and a repeated key keeps
                            // the later tip.
                            int sym = Integer.valueOf(key);
                            String tip = parser.getAttributeValue(null, "tip");
                            if (!TextUtils.isEmpty(tip)) {
                                fastKeys.put(sym, tip);
                            }
                        }
                        break;
                }
            }
        } finally {
            IoUtils4.closeQuietly(in);
            AppMethodBeat.o(128065);
        }
    }

    public final void loadBhKeys()
            throws XmlPullParserException, IOException {
        AppMethodBeat.i(128068);
        final InputStream in = FileUtils8.openAsset(context, "accessibility/bh_keys", 2);
        try {
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                switch (e) {
                    case XmlPullParser.START_DOCUMENT:
                        bhKeys = new SparseArray<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if ("item".equals(name)) {
                            String key = parser.getAttributeValue(null, "key");
                            // Same rules as fast_keys: an integer key is required, empty tips are
                            // skipped and later duplicates win.
                            int sym = Integer.valueOf(key);
                            String tip = parser.getAttributeValue(null, "tip");
                            if (!TextUtils.isEmpty(tip)) {
                                bhKeys.put(sym, tip);
                            }
                        }
                        break;
                }
            }
        } finally {
            IoUtils4.closeQuietly(in);
            AppMethodBeat.o(128068);
        }
    }

    public final void loadStateKeys()
            throws XmlPullParserException, IOException {
        AppMethodBeat.i(128071);
        final InputStream in = FileUtils8.openAsset(context, "accessibility/state_keys", 2);
        try {
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                switch (e) {
                    case XmlPullParser.START_DOCUMENT:
                        stateKeys = new SparseArray<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if ("item".equals(name)) {
                            String key = parser.getAttributeValue(null, "key");

                            if (!TextUtils.isEmpty(key)) {
                                String[] texts = key.split("\\|");
                                // key 形如 "高16位|低16位"
                                if (texts.length == 2) {
                                    int type = Integer.valueOf(texts[0]);
                                    int modifier = Integer.valueOf(texts[1]);
                                    // For key "3|5" the entry is stored at (3 << 16) | 5 = 196613;
                                    // a key with one or three parts is skipped, while a
                                    // non-numeric part throws and aborts the load. An entry
                                    // written "0|40" is found by getStateTip(40).
                                    int sym = (type << 16) | modifier;

                                    String tip = parser.getAttributeValue(null, "tip");
                                    if (!TextUtils.isEmpty(tip)) {
                                        stateKeys.put(sym, tip);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        } finally {
            IoUtils4.closeQuietly(in);
            AppMethodBeat.o(128071);
        }
    }

    public final void loadSymbolTips()
            throws XmlPullParserException, IOException {
        AppMethodBeat.i(128075);
        // Each map is created just before its own file is read, so a failing file leaves its map
        // partly filled and the later entries of symbolTips null.
        symbolTips = new Map[4];
        for (int i = 0; i < symbolTips.length; i++) {
            Map<String, String> pairs = new HashMap<>();
            symbolTips[i] = pairs;
            String path = SYMBOL_PATHS[i];
            final InputStream in = FileUtils8.openAsset(context, path, 2);
            try {
                final XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    switch (e) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            String name = parser.getName();
                            if ("item".equals(name)) {
                                String key = parser.getAttributeValue(null, "key");
                                String tip = parser.getAttributeValue(null, "tip");
                                if (!TextUtils.isEmpty(tip)) {
                                    // Unlike the integer tables, the key stays a string, so any
                                    // attribute text, even a missing attribute, becomes a key.
                                    pairs.put(key, tip);
                                }
                            }
                            break;
                    }
                }
            } catch (Throwable t) {
                // The stream is closed on both the failing and the normal path, and the failure is
                // rethrown to loadTables.
                IoUtils4.closeQuietly(in);
                AppMethodBeat.o(128075);
                throw t;
            }
            IoUtils4.closeQuietly(in);
        }
        AppMethodBeat.o(128075);
    }

    /**
     * 搜索按键提示
     * */
    public String getFastKeyTip(int sym) {
        AppMethodBeat.i(128035);
        // Returns null before loading finishes or after release.
        if (!loaded.get() || fastKeys == null) {
            AppMethodBeat.o(128035);
            return null;
        }
        String s = fastKeys.get(sym);
        AppMethodBeat.o(128035);
        return s;
    }

    /**
     * 查 bh_keys 中的提示
     * */
    public String getBhTip(int sym) {
        AppMethodBeat.i(128037);
        if (!loaded.get() || bhKeys == null) {
            AppMethodBeat.o(128037);
            return null;
        }
        String s = bhKeys.get(sym);
        AppMethodBeat.o(128037);
        return s;
    }

    /**
     * 查状态键提示
     */
    public String getStateTip(int type) {
        AppMethodBeat.i(128038);
        // Callers pass either a packed state key or, from getKeyDescription, the bare low code,
        // which matches only entries whose first number is 0.
        if (!loaded.get()) {
            AppMethodBeat.o(128038);
            return null;
        }
        if (stateKeys == null) {
            AppMethodBeat.o(128038);
            return null;
        }
        String s = stateKeys.get(type);
        AppMethodBeat.o(128038);
        return s;
    }

    public static boolean isDigit(char c) {
        AppMethodBeat.i(128025);
        // '7' gives true; any character outside ASCII 0..9, including other Unicode digits, gives
        // false.
        boolean result = getCharType(c) == 1;
        AppMethodBeat.o(128025);
        return result;
    }

    /**
     * 数字1, 小写字母2, 大写字母3, 其他0
     * */
    public static byte getCharType(char c) {
        // Only ASCII ranges are tested: 'q' gives 2, 'Q' gives 3, '8' gives 1, and '#' or a
        // non-Latin letter gives 0.
        if (c >= '0' && c <= '9') {
            return 1;
        }
        if (c >= 'a' && c <= 'z') {
            return 2;
        }
        if (c >= 'A' && c <= 'Z') {
            return 3;
        }
        return 0;
    }

    public static boolean isAlpha(char c) {
        AppMethodBeat.i(128024);
        byte type = getCharType(c);
        boolean result = type == 2 || type == 3;
        AppMethodBeat.o(128024);
        return result;
    }

    public static String charToText(int charCode) {
        AppMethodBeat.i(128027);
        // The code is narrowed to a char, so values above 0xFFFF wrap; the symbol tables of
        // ImeGlobal.currentInputState, not this instance, are searched, and the character itself
        // is returned when none of them has a tip.
        String key = String.valueOf((char) charCode);
        String img = ImeGlobal.currentInputState.lookupSymbolTip(key);
        String result = !TextUtils.isEmpty(img) ? img : key;
        AppMethodBeat.o(128027);
        return result;
    }

    /**
     * 读按键说明
     * */
    public String getKeyDescription(KeyboardPanel holder, KeyItem2 key) {
        AppMethodBeat.i(128014);
        String text;
        KeyItem2 modifKey;
        if ((key.actionType & 0xFF0000) != 0xF0000) {
            // Keys outside the 0xF0000 group may be swapped for the panel's replacement key before
            // their text is chosen.
            modifKey = applyModifier(holder, key);
        } else {
            modifKey = key;
        }
        // key.actionType packs an operation in bits 16-23 and a code in the low 16 bits. For example
        // 0xF0001 gives op 0xF0000 and code 1. Keys already in the 0xF0000 group skip
        // applyModifier.
        int op = modifKey.actionType & 0x00FF0000;
        int code = modifKey.actionType & 0x0000FFFF;

        // The delete key 0xF0001 reads tip 16 instead while candidateManager.hwMode is 30 or 31,
        // and key 0xF005B reads tip 20 while featureFlags[38] is set.
        boolean isDeleteKey = (modifKey.actionType == 0xF0001);
        boolean showShiftKey = isDeleteKey && (ImeGlobal.imeService.candidateManager.hwMode == 30
                || ImeGlobal.imeService.candidateManager.hwMode == 31);
        boolean showPhonicKey = (modifKey.actionType == 0xF005B) && (ImeGlobal.featureFlags[38]);
        switch (op) {
            // The key's label is read, replaced by its symbol-table tip when one exists.
            case 0x00010000:
                String uniStr = modifKey.getLabel(2);
                String symStr = lookupSymbolTip(uniStr);
                text = !TextUtils.isEmpty(symStr) ? symStr : uniStr;
                break;
            case 0x00020000:
                text = modifKey.getLabel(2);
                // Labels of two or more characters lose their first two; a one-character label is
                // kept.
                if (text != null && text.length() > 1) {
                    text = text.substring(2);
                }
                break;
            case 0x000B0000:
                // The low four bits of the code pick the bh_keys tip, so code 0x1C reads
                // getBhTip(12), prefixed by the key's code when that is an ASCII digit.
                text = (isDigit((char) modifKey.code)
                                ? String.valueOf((char) modifKey.code).toLowerCase() : "")
                        + ImeGlobal.currentInputState.getBhTip(code & 0xF);
                break;
            case 0xF0000:
                short chId = modifKey.getType();
                // On keyboard type 3 a code 6 key with sub keys of type 4 reads a fixed
                // DeviceLevel label, and code 40 reads the clear string while featureFlags[9] is
                // set.
                boolean isSymK = holder.keyboardType == 3 && code == 6
                        && modifKey.hasSubKey && chId == 4;
                String temText = null;
                if (isSymK) {
                    temText = DeviceLevel.sKeyLabels[89];
                } else if (code == 40 && ImeGlobal.featureFlags[9]) {
                    temText = ImeGlobal.imeService.getResources().getString(R.string.accessibility_tip_clear);
                } else {
                    if (modifKey.hasSubKey) {
                        // Sub keys are looked up first by (code << 16) | type, then by the type
                        // alone; code 6 with type 4 tries 393220 and then 4.
                        int idWithVoiceCloud = (code << 16) | chId;
                        temText = ImeGlobal.currentInputState.getFastKeyTip(idWithVoiceCloud);
                        if (TextUtils.isEmpty(temText)) {
                            temText = ImeGlobal.currentInputState.getFastKeyTip(chId);
                        }
                    }
                    if (TextUtils.isEmpty(temText)) {
                        // With no fast-key tip, codes 3 and 6 choose fixed strings by keyboard
                        // type, and any code still without text falls back to its state tip.
                        if (code == 3) {
                            if (holder.keyboardType == 12) {
                                temText = ImeGlobal.imeService.getResources()
                                        .getString(
                                                R.string.accessiblility_keymapshortcut_pop_full_hw);
                            } else {
                                temText = ImeGlobal.imeService.getResources()
                                        .getString(
                                                R.string.accessiblility_keymapshortcut_pop_half_hw);
                            }
                        }
                        if (code == 6) {
                            if (ImeSettings2.enableKeySound
                                    || holder.keyboardType == 10
                                    || holder.keyboardType == 4
                                    || holder.keyboardType == 5
                                    || holder.keyboardType == 1
                                    || holder.keyboardType == 2
                                    || holder.keyboardType == 12
                                    || holder.keyboardType == 13) {
                                temText = AppConfig3.getApplication().getResources()
                                        .getString(R.string.accessiblility_keymapshortcut_pop_9keys_num);
                            }
                            else {
                                temText = AppConfig3.getApplication().getResources()
                                        .getString(R.string.accessiblility_keymapshortcut_pop_26keys_num);
                            }
                        }
                        if (TextUtils.isEmpty(temText)) {
                            temText = ImeGlobal.currentInputState.getStateTip(code);
                        }
                        // These overrides run after the fallbacks and replace whatever they chose:
                        // tip 16, tip 20, then for 0xF0027 one fixed string on keyboard type 27
                        // and another elsewhere, and the voice-input string for 0xF004F.
                        if (showShiftKey) {
                            temText = ImeGlobal.currentInputState.getTipText(16);
                        }
                        if (modifKey.actionType == 0xF005B && showPhonicKey) {
                            temText = ImeGlobal.currentInputState.getTipText(20);
                        }
                        if (modifKey.actionType == 0xF0027) {
                            if (27 == holder.keyboardType) {
                                temText = "\u56de\u8f66";
                            } else {
                                temText = "\u6362\u884c";
                            }
                        } else if (modifKey.actionType == 0xF004F) {
                            temText = AppConfig3.getApplication().getString(R.string.settings_voice_input);
                        }
                    }
                }
                text = temText;
                if (!TextUtils.isEmpty(text)) {
                    // A digit in modifKey.code is spoken before the label, lowercased.
                    text = (isDigit((char) modifKey.code)
                            ? String.valueOf((char) modifKey.code).toLowerCase() : "") + text;
                }
                break;
            default:
                // With featureFlags[29] set, keys that reach the default case are not spoken at
                // all.
                if (ImeGlobal.featureFlags[29]) {
                    text = null;
                } else {
                    // The low 16-bit code is classed as an ASCII digit, letter or other character.
                    byte type = getCharType((char) code);

                    switch (type) {
                        case 1:
                            text = String.valueOf((char) code);
                            break;
                        case 2:
                        case 3:
                            // Letters on keyboard types 10, 2, 4 and 5 read every direction of the
                            // key through getKeyText, types 6, 7, 32 and 33 read the case form
                            // through getCaseText, and other types read the letter itself.
                            if (holder.keyboardType == 10
                                    || holder.keyboardType == 2
                                    || holder.keyboardType == 4
                                    || holder.keyboardType == 5) {
                                text = getKeyText(holder.keyboardType, modifKey);
                            } else if (holder.keyboardType == 6
                                    || holder.keyboardType == 7
                                    || holder.keyboardType == 32
                                    || holder.keyboardType == 33) {
                                text = getCaseText(holder.keyboardType, modifKey);
                            } else {
                                text = String.valueOf((char) code);
                            }
                            break;
                        default:
                            switch (code) {
                                // The apostrophe and asterisk keys read fixed DeviceLevel labels
                                // at indexes 80 and 89.
                                case '\'':
                                    text = (isDigit((char) modifKey.code)
                                            ? String.valueOf((char) modifKey.code).toLowerCase() : "")
                                            + DeviceLevel.sKeyLabels[80];
                                    break;
                                case '*':
                                    text = DeviceLevel.sKeyLabels[89];
                                    break;
                                default:
                                    // A dot on keyboard types 8 and 9 reads as the number-dot
                                    // string.
                                    if (code == '.' && (holder.keyboardType == 8
                                            || holder.keyboardType == 9)) {
                                        text = AppConfig3.getApplication().getString(
                                                R.string.accessiblility_number_dot);
                                    } else {
                                        // Otherwise the label is used, and an empty label falls
                                        // back to charToText.
                                        text = modifKey.getLabel(2);
                                        if (TextUtils.isEmpty(text)) {
                                            text = charToText(code);

                                            // Only keyboard types other than 4 and 5 get the digit
                                            // prefix.
                                            if (holder.keyboardType != 4 && holder.keyboardType != 5) {
                                                if (!TextUtils.isEmpty(text)) {
                                                    text = (isDigit((char) modifKey.code)
                                                            ? String.valueOf((char) modifKey.code).toLowerCase()
                                                            : "") + text;
                                                }
                                            } else if (ImeGlobal.imeService.inputConnection.isInComposing() && // while composing, "…" is announced as the English word split
                                                    text.equals("\u2026")) {
                                                text = AppConfig3.getApplication().getString(
                                                        R.string.accessiblility_en_split);
                                            }
                                        }
                                    }
                                    break;
                            }
                            break;
                    }
                }
                break;
        }
        AppMethodBeat.o(128014);
        return text;
    }

    public static KeyItem2 applyModifier(KeyboardPanel holder, KeyItem2 key) {
        AppMethodBeat.i(128017);
        // A null key gives null, and a key without sub keys, or one whose panel has no key array,
        // is returned unchanged.
        if (key == null) {
            AppMethodBeat.o(128017);
            return null;
        }
        KeyItem2 modifKey;
        if (key.hasSubKey) {
            if (holder.getCurrentPanel().getKeysArray() != null
                    && holder.getCurrentPanel() != null
                    && holder.getCurrentPanel()
                    .panel != null) {
                int modifiers = key.getSubKeyIndex();
                // Only a sub key index from 1 up to the panel's extra key count picks a
                // replacement key (as KeyboardPanel does). Zero, negative or larger values keep
                // the original key.
                if (modifiers <= 0 ||
                        modifiers > holder.getCurrentPanel().panel.extraKeyCount) {
                    modifKey = key;
                } else {
                    // The replacement comes from the panel's key array at the sub key index and is
                    // made to follow the original key; a null entry there is returned as null.
                    modifKey = holder.getCurrentPanel().getKeysArray()[modifiers];
                    if (modifKey != null) {
                        modifKey.followKey(key);
                    }
                }
            }
            else {
                modifKey = key;
            }
        }
        else {
            modifKey = key;
        }
        AppMethodBeat.o(128017);
        return modifKey;
    }

    public static String getCandidateText(final PageCallback pager, final PageCallback.CandidateCell cell) {
        AppMethodBeat.i(128031);
        String text = cell.text;
        String cnTip;
        // Outside mode 2 the cell text is read by prefix: "Z+abc" reads "abc", "F12" reads
        // getStateTip(12), "Fx" reads null, anything else reads its symbol tip or itself, and an
        // empty text reads null.
        if (pager.mode != 2) {
            if (!TextUtils.isEmpty(text)) {
                if (text.startsWith("Z+")) {
                    text = text.substring(2);
                } else if (text.startsWith("F")) {
                    try {
                        int code = Integer.parseInt(text.substring(1));
                        text = ImeGlobal.currentInputState.getStateTip(code);
                    } catch (Exception exp) {
                        text = null;
                    }
                } else {
                    text = ImeGlobal.currentInputState.lookupSymbolTip(cell.text);
                    if (TextUtils.isEmpty(text)) {
                        text = cell.text;
                    }
                }
            }
            else {
                text = null;
            }
        } else {
            // The current keymap's keyboard type: 0/1 pinyin, 2 stroke.
            byte keyboardType = ImeGlobal.imeService.keyboardView.currentKeymap.keyboardType;
            if (keyboardType == 0 || keyboardType == 1) {
                cnTip = ImeGlobal.currentInputState.lookupSymbolTip(cell.text);
                if (TextUtils.isEmpty(cnTip)) {
                    cnTip = cell.text;
                }
                text = cnTip;

            } else {
                // Other keyboard types read the bh_keys tip for the 1-based cell position, so
                // index 0 reads getBhTip(1).
                text = ImeGlobal.currentInputState.getBhTip(cell.index + 1);
            }
        }
        AppMethodBeat.o(128031);
        return text;
    }

    public static String getCaseText(byte type, KeyItem2 key) {
        AppMethodBeat.i(128020);
        // The tip prefix and upper case are used only when featureFlags[1] or featureFlags[2] is
        // set.
        boolean showPinyinKey = ImeGlobal.featureFlags[1] || ImeGlobal.featureFlags[2];
        String pinyinKeyText = showPinyinKey ? ImeGlobal.currentInputState.getTipText(1) : null;
        // Only the up code is read: upCode 'Q' gives "q" without the flags, and tip 1 followed by
        // "Q" with them; a non-letter up code leaves just the prefix.
        String text = isAlpha((char) key.upCode) ? String.valueOf((char) key.upCode) : "";
        String result = (showPinyinKey && !TextUtils.isEmpty(pinyinKeyText)
                ? pinyinKeyText : "") + (showPinyinKey ? text.toUpperCase() : text.toLowerCase());
        AppMethodBeat.o(128020);
        return result;
    }

    public static String getKeyText(byte type, KeyItem2 key) {
        AppMethodBeat.i(128022);
        // Only types 4 and 5 may get tip 1 as a prefix, and only when featureFlags[1] or [2] is
        // set and the tip is non-empty.
        boolean showPhonicKey = type == 4 || type == 5;
        String en;
        if (isAlpha((char) key.code) || isDigit((char) key.code)) {
            en = String.valueOf((char) key.code).toLowerCase();
        } else {
            en = "";
        }
        // The down, left and right letters follow in that order in upper case, each only if it is
        // an ASCII letter.
        String res = isAlpha((char) key.downCode) ? String.valueOf((char) key.downCode).toUpperCase() : "";
        String left = isAlpha((char) key.leftCode) ? String.valueOf((char) key.leftCode).toUpperCase() : "";
        String right = isAlpha((char) key.rightCode) ? String.valueOf((char) key.rightCode).toUpperCase() : "";
        String up = isAlpha((char) key.upCode) ? String.valueOf((char) key.upCode).toUpperCase() : "";
        String pinyinKeyText =
                showPhonicKey ? ImeGlobal.currentInputState.getTipText(1) : null;

        StringBuilder sb = new StringBuilder();
        sb.append(showPhonicKey && (ImeGlobal.featureFlags[1]
                || ImeGlobal.featureFlags[2]) && !TextUtils.isEmpty(pinyinKeyText)
                ? pinyinKeyText
                : "").
                append(en).
                append(res).
                append(left).
                append(right);
        String upperCaseV = sb.toString();
        // The up letter is added only if not already present: code 'a', down 'b', left 'c', right
        // '?' and up 'C' give "aBC"; a non-letter up code is the empty string, which every string
        // contains, so nothing is added.
        if (!upperCaseV.contains(up)) {
            sb.append(up);
        }

        String ret = sb.toString();
        AppMethodBeat.o(128022);
        return ret;
    }

    public final String getNumberKeyText(KeyboardPanel holder) {
        if (holder.keyboardType == 27) {
            return "\u53F7\u7801\u952e\u76D8"; // 号码键盘
        } else {
            return "";
        }
    }

    /**
     * 在所有符号表中查提示
     * */
    public String lookupSymbolTip(String title) {
        AppMethodBeat.i(128041);
        // Returns null until the tables are loaded.
        if (!loaded.get() || symbolTips == null) {
            AppMethodBeat.o(128041);
            return null;
        }
        // Tables are searched in SYMBOL_PATHS order and the first non-empty tip is returned, so a
        // key present in two tables always reads from the earlier one.
        for (Map<String, String> pairs : symbolTips) {
            if (pairs == null) {
                continue;
            }

            String tip = pairs.get(title);
            if (!TextUtils.isEmpty(tip)) {
                AppMethodBeat.o(128041);
                return tip;
            }
        }
        AppMethodBeat.o(128041);
        return null;
    }

    public String lookupSymbolTipAt(int symType, String title) {
        AppMethodBeat.i(128046);
        if (!loaded.get() || symbolTips == null) {
            AppMethodBeat.o(128046);
            return null;
        }
        // Reads a single table, for example symType 3 reads the table loaded from symbol_radical;
        // an out-of-range type or a key absent from that table gives null.
        if (symType < 0 || symType >= symbolTips.length) {
            AppMethodBeat.o(128046);
            return null;
        }
        Map<String, String> pairs = symbolTips[symType];
        if (pairs == null) {
            AppMethodBeat.o(128046);
            return null;
        }

        String s = pairs.get(title);
        AppMethodBeat.o(128046);
        return s;
    }

    /** Set by the keyboard view once a touch-exploration gesture has been handled, cleared when read. */
    public boolean gestureHandled;

    /** Set by the keyboard view while a touch-exploration gesture moves over the keys. */
    public boolean gestureMoved;

    // ---- The names the keyboard and candidate views ask the tip manager by ----

    /** An accessibility service (a screen reader) is on. */
    public boolean isServiceEnabled() {
        // False when the system gave no AccessibilityManager; otherwise whether any accessibility
        // service is on, which can be true while touch exploration is off.
        return accessibilityManager != null && accessibilityManager.isEnabled();
    }

    /** Same as {@link #isServiceEnabled()}. */
    public boolean isAccessibilityEnabled() {
        return isServiceEnabled();
    }

    /** Same as {@link #isServiceEnabled()}. */
    public boolean isAccessibilityOn() {
        return isServiceEnabled();
    }

    /** Same as {@link #isServiceEnabled()}. */
    public boolean isAccessibilityActive() {
        return isServiceEnabled();
    }

    /** Same as {@link #isServiceEnabled()}. */
    public boolean isActive() {
        return isServiceEnabled();
    }

    /** Same as {@link #isServiceEnabled()}. */
    public boolean isEnabled() {
        return isServiceEnabled();
    }

    /** Same as {@link #isTouchExploration()}. */
    public boolean isExploreByTouch() {
        return isTouchExploration();
    }

    /** Same as {@link #isTouchExploration()}. */
    public boolean isTouchExploring() {
        return isTouchExploration();
    }

    /** Speaks the text to the user. */
    public void announce(String text) {
        speak(text);
    }

    /** Same as {@link #announce(String)}. */
    public void showTip(String text) {
        speak(text);
    }

    /** Same as {@link #announce(String)}. */
    public void showHint(String text) {
        speak(text);
    }

    /** The tip text with this index (see {@link #getTipText(int)}). */
    public String getAnnouncement(int index) {
        return getTipText(index);
    }

    /** Same as {@link #refreshFocus()}. */
    public void resetFocus() {
        refreshFocus();
    }

    /** Same as {@link #postFocusFirstCandidate()}. */
    public void scheduleFocusFirst() {
        postFocusFirstCandidate();
    }

    /** Same as {@link #clearBinding(int)}: the view of this slot goes away. */
    public void unbind(int flag) {
        clearBinding(flag);
    }

    /** Whether a tip is being spoken now. */
    public boolean isShowing() {
        // False while the engine is missing or not ready; announcements sent through the keyboard
        // view from API 16 on are not counted.
        return ttsReady && tts != null && tts.isSpeaking();
    }

    /**
     * The more-candidates panel opens or closes over the candidate strip: while it shows, the
     * strip's candidate focus is held back (see {@link #refreshCandidateFocus()}).
     */
    public void setPanelShowing(boolean showing) {
        setHoverSuppressed(showing);
    }

    /** Clears the accessibility focus of every bound view that is still alive. */
    public void clearFocus() {
        // Empty slots and collected views are skipped, and sendFocusClearedEvent also skips a
        // delegate whose view is null.
        for (HoverBinding binding : bindings) {
            if (binding == null || binding.target == null) {
                continue;
            }
            HoverDelegate delegate = binding.target.get();
            if (delegate != null) {
                sendFocusClearedEvent(delegate.getView());
            }
        }
    }

    /**
     * A panel was reset in the layout of this slot (see {@link #createTipHelper(int)}): its view
     * takes the current accessibility mode again.
     */
    public void setLayoutMode(int flag) {
        // Passes the computed mode, touch exploration plus the secure setting, to the view in this
        // slot.
        updateBindingAccessibility(flag, isVivoInputActive());
    }

    /**
     * The view bound in this slot (0 the candidate panel, 1 the keyboard; see
     * {@link #bind(int, HoverDelegate)}) when it is a touch-exploration host, else null (also for
     * an empty slot, a collected view or a slot outside 0..4).
     */
    public AccessibilityHost getHost(int flag) {
        if (bindings == null || flag < 0 || flag >= bindings.length) {
            return null;
        }
        HoverBinding binding = bindings[flag];
        if (binding == null || binding.target == null) {
            return null;
        }
        HoverDelegate delegate = binding.target.get();
        // A live view that is not an AccessibilityHost yields null, just like an empty slot.
        return delegate instanceof AccessibilityHost ? (AccessibilityHost) delegate : null;
    }
}
