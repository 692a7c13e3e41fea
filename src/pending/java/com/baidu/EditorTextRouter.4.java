package com.baidu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.pub.CoreString;
import com.baidu.stats.impl.TraceStats;
import java.util.Deque;
import java.util.Locale;

public final class EditorTextRouter implements TextListener {
    public static final AspectCall.StaticInfo TRACE_SITE_FIRST = null;
    public static final AspectCall.StaticInfo TRACE_SITE_SECOND = null;
    public static final AspectCall.StaticInfo TRACE_SITE_THIRD = null;
    public static final AspectCall.StaticInfo TRACE_SITE_FOURTH = null;
    public int anchorY;
    public boolean composing;
    public boolean candidateShown;
    public Handler handler;
    public KeyEventObserver cloudPanel;
    public Dialog dialog;
    public PageCallback candList;
    public byte inputMode;
    public Deque<ImeState> pendingQueue;
    public ImeState currentTask;
    public ImeState nextTask;
    public PopupWindow2 currentState;
    public ImeRefresher keyHandler;
    public ImePopupView handwriteHelper;
    public boolean hasPendingInput;
    public PairCallback candidateHolder;
    public ImeService imeService;
    public ImeSettings inputState2;
    public ImeGlobal chain;
    public CandidateView4 candidateManager;
    public InputSession inputMonitor;
    public GestureHandler gestureHandler;
    public InputModeController inputState;
    public KeyEventHolder keyEventA;
    public KeyEventHolder keyEventB;
    public ImeInputListener inputListener;

    public final void showCandidates(String[] candidates, int index, boolean keepBar) {
        AppMethodBeat.i(144080);
        // Input is disabled before the candidates change.
        ImeInputListener controller = getCandidateController();
        controller.setInputEnabled(false);
        if (inputState2.showCandidates) {
            ImeState task = currentTask;
            // The task is created lazily; the previous state is dismissed only when a new one is
            // created.
            if (task == null) {
                nextTask = task;
                currentTask = new ImeState(imeService);
                currentTask.init();
                dismissPrevState();
            }
            if (inputState2.clearHint) {
                currentTask.setHintStr(null);
            }
            currentTask.setCandidates(candidates, index);
        }
        // A null array is passed on as "no candidates", and keepBar is inverted for the bar
        // update.
        updateCandidateBar(candidates == null, !keepBar);
        AppMethodBeat.o(144080);
    }

    public final void setCandidateState(PageCallback pageCallback) {
        AppMethodBeat.i(144085);
        candList = pageCallback;
        imeService.getCandViewWrapper().setPage(pageCallback);
        AppMethodBeat.o(144085);
    }

    public void checkEmptyInput() {
        AppMethodBeat.i(144121);
        if (imeService.inputWatcher.isRunning()) {
            // Reads at most one character before the cursor; when there is none, or the read
            // yields null, composing is finished.
            CharSequence textBeforeCursor = EditorBridge.getInstance().getTextBeforeCursor(1, 0);
            if (TextUtils.isEmpty(textBeforeCursor) && TextUtils.isEmpty(textBeforeCursor)) {
                finishComposing();
            }
        }
        AppMethodBeat.o(144121);
    }

    public static final void initInputType(EditorTextRouter inputConnection2, int inputType, AspectCall call) {
        AppMethodBeat.i(144229);
        PadModeHelper.isPadMode();
        byte keyboardMode = ImeGlobals.keyboardMode;
        byte lang = 32;
        // Keyboard mode 2 without a hardware keyboard takes its type and language from the AB test
        // options; every other case uses the saved preferences.
        if (keyboardMode == 2 && !PadModeHelper.isHardKeyboardAttached()) {
            try {
                Locale locale = inputConnection2.imeService.getResources().getConfiguration().locale;
                // Runs only while animation is enabled, and turns it off, so the English defaults
                // 33 and 16 are written once. Exceptions are ignored and the stored options are
                // read unchanged.
                if (Locale.ENGLISH.getLanguage().equals(locale.getLanguage()) && ImeGlobals.isAnimationEnabled) {
                    ImeGlobals.isAnimationEnabled = false;
                    ImeGlobals.abTestConfig.setByteOption(166, 33);
                    ImeGlobals.abTestConfig.setByteOption(164, 16);
                }
            } catch (Exception e) {
            }
            inputConnection2.inputState.defaultType = ImeGlobals.abTestConfig.getByteOption(166);
            byte byteOption = ImeGlobals.abTestConfig.getByteOption(164);
            // An invalid pair in mode 2 falls back to type 33 and leaves lang at 32.
            if (!inputConnection2.isValidInputType(inputConnection2.inputState.defaultType, byteOption) && ImeGlobals.keyboardMode == 2) {
                inputConnection2.inputState.defaultType = 33;
            } else {
                lang = byteOption;
            }
        } else {
            inputConnection2.inputState.defaultType = (byte) AppPrefs.prefs.getInt("value_rec_port_inputtype_ch", -1);
            lang = (byte) AppPrefs.prefs.getInt("value_rec_port_inputtype_lang", 32);
            // The preference default of -1 marks an unset type and is replaced by 33.
            if (inputConnection2.inputState.defaultType == -1) {
                Logger5.e("bdimelog", "recCh: -1");
                inputConnection2.inputState.defaultType = 33;
            }
            boolean restoreHardType;
            if (!ImeGlobals.isSimejiFontEnabled()) {
                byte defaultType = inputConnection2.inputState.defaultType;
                restoreHardType = 33 == defaultType || 35 == defaultType || 17 == defaultType
                        || 16 == lang && (36 == defaultType || 37 == defaultType);
            } else {
                restoreHardType = false;
            }
            // The dirty flag is consumed below whether or not the hard keyboard type is restored.
            // The saved type is restored only when its language is 32.
            if (inputConnection2.inputState.dirty && restoreHardType) {
                lang = (byte) AppPrefs.prefs.getInt("pref_key_pad_hard_input_type_lang", 32);
                if (lang == 32) {
                    inputConnection2.inputState.defaultType = (byte) AppPrefs.prefs.getInt("pref_key_pad_hard_input_type", 33);
                }
                // Sent through the service's global connection, which need not be this instance.
                ImeGlobals.imeService.inputConnection.handleKeyPress2(61450);
            }
            inputConnection2.inputState.dirty = false;
        }
        SwitchPrefsKt.initSwitch();
        inputConnection2.inputState.layoutFlag = SwitchPrefsKt.isThemeSwitchOn() ? (byte) 1 : (byte) 0;
        inputConnection2.applyInputType(inputType, lang);
        AppMethodBeat.o(144229);
    }

    public void applyInputType(int i, byte b) {
        AppMethodBeat.i(144128);
        // Every call starts from a clean state: the lock, the flags below and the prefix byte are
        // reset before the new input type is applied.
        NumberPad.handleKey(inputState.currentType);
        inputState.lockState = 0;
        boolean[] featureFlags = ImeGlobals.featureFlags;
        featureFlags[80] = false;
        featureFlags[74] = false;
        featureFlags[77] = false;
        featureFlags[29] = false;
        featureFlags[75] = true;
        featureFlags[38] = false;
        AppConfig3.prefixByte = 0;
        updateKeyStates();
        this.hasPendingInput = false;
        // Read as an Android InputType, the low four bits are the class and 0xff0 the variation;
        // classes 2, 3 and 4 skip the variation handling and force type 49.
        int variation = i & 0xf;
        if (variation != 2 && variation != 3 && variation != 4) {
            int typeClass = i & 0xff0;
            int extra = i & 0xf00000;
            if (typeClass == 16) {
                ImeGlobals.featureFlags[80] = true;
                // With language 16 the reset mode depends on the candidates: 1 when there are
                // none, 0 when there are some. Other languages restore the default type.
                if (b == 16) {
                    if (!getCandidateController().hasCandidates()) {
                        inputState.resetToDefault((byte) 1);
                    } else {
                        inputState.resetToDefault((byte) 0);
                    }
                } else {
                    inputState.switchToType(inputState.defaultType);
                }
                this.hasPendingInput = true;
                ImeGlobals.featureFlags[75] = false;
            } else if (typeClass == 32) {
                ImeGlobals.featureFlags[74] = true;
                inputState.resetToDefault((byte) 0);
                ImeGlobals.featureFlags[75] = false;
            } else if (typeClass == 128 || typeClass == 144 || typeClass == 224) {
                ImeGlobals.featureFlags[29] = true;
                inputState.resetToDefault((byte) 0);
                ImeGlobals.featureFlags[75] = false;
            } else {
                if (b == 16) {
                    if (!getCandidateController().hasCandidates()) {
                        inputState.resetToDefault((byte) 1);
                    } else {
                        inputState.resetToDefault((byte) 0);
                    }
                } else {
                    inputState.switchToType(inputState.defaultType);
                }
                this.hasPendingInput = true;
                switch (typeClass) {
                    case 1888:
                        ImeGlobals.featureFlags[75] = false;
                        AppConfig3.prefixByte = 3;
                        break;
                    case 1904:
                        ImeGlobals.featureFlags[75] = false;
                        AppConfig3.prefixByte = 2;
                        break;
                    case 1920:
                        AppConfig3.prefixByte = 4;
                        break;
                    case 1952:
                        AppConfig3.prefixByte = 5;
                        break;
                    case 1968:
                        inputState.switchToTypeReset((byte) 50);
                        AppConfig3.prefixByte = 6;
                        break;
                    case 1984:
                        AppConfig3.prefixByte = 7;
                        PanelLaunch.pendingTypeSix = true;
                        // Only these two values of the 0xf00000 bits set a pending code; any other
                        // value leaves the code untouched.
                        if (extra == 3145728) {
                            PanelLaunch.pendingCode = 303;
                        } else if (extra == 4194304) {
                            PanelLaunch.pendingCode = 304;
                        }
                        inputState.resetAndSwitch((byte) 50, false);
                        break;
                    case 3840:
                        ImeGlobals.featureFlags[75] = false;
                        AppConfig3.prefixByte = 1;
                        break;
                    default:
                        break;
                }
            }
            // Password fields, and email fields on Meizu, always end with layout flag 0.
            if (ImeGlobals.featureFlags[29] || Build.BRAND.equals("Meizu") && ImeGlobals.featureFlags[74]) {
                inputState.layoutFlag = 0;
            }
        } else {
            InputModeController controller = inputState;
            controller.lastGroup = 0;
            controller.lastRawType = 0;
            controller.switchToType((byte) 49);
            ImeGlobals.featureFlags[77] = true;
            inputState.layoutFlag = 0;
        }
        InputModeController controller = inputState;
        byte type;
        // In group 48 the last type is rebuilt from the language: 17 for language 16, otherwise
        // the default type.
        if (controller.typeGroup == 48) {
            if (b == 16) {
                controller.lastType = 17;
            } else {
                controller.lastType = controller.defaultType;
            }
            type = inputState.lastType;
        } else {
            type = controller.currentType;
        }
        if (ImeGlobals.featureFlags[74]) {
            inputState.resetSubMode();
        } else {
            inputState.setTypeByCommand((int) type);
        }
        if (PadModeHelper.isPadMode()) {
            resetInputMode();
        }
        inputState.refreshKeymap(true);
        AppMethodBeat.o(144128);
    }

    public static final boolean doSendKeyEvent(EditorTextRouter owner, InputConnection connection, KeyEvent keyEvent, AspectCall call) {
        AppMethodBeat.i(144230);
        // Forwards the event and returns the connection's result unchanged.
        boolean sendKeyEvent = connection.sendKeyEvent(keyEvent);
        AppMethodBeat.o(144230);
        return sendKeyEvent;
    }

    @Deprecated
    public final void showMenuDialog(MenuFunction menuFunc) {
        AppMethodBeat.i(144140);
        GearAdjustmentView view = new GearAdjustmentView(imeService);
        view.bindMenuFunction(menuFunc);
        DialogBuilder builder = new DialogBuilder(imeService);
        // Only these three menus get a title; any other shows the dialog untitled.
        switch (menuFunc) {
            case CLICK_INDEX_KEYWAVE:
                builder.setTitleRes(com.baidu.input_vivo.R.string.keywav);
                break;
            case CLICK_INDEX_VIBRATE:
                builder.setTitleRes(com.baidu.input_vivo.R.string.vibrate);
                break;
            case CLICK_INDEX_CANDSIZE:
                builder.setTitleRes(com.baidu.input_vivo.R.string.candsize);
                break;
            default:
                break;
        }
        builder.setCustomViewHolder(view);
        builder.setNegativeButton(com.baidu.input_vivo.R.string.bt_confirm, view);
        // Only the sound menu gets a dismiss listener; the cast requires the view to implement
        // OnDismissListener.
        if (menuFunc == MenuFunction.CLICK_INDEX_SOUND) {
            builder.setOnDismissListener((DialogInterface.OnDismissListener) view);
        }
        // Replaces any earlier dialog reference without dismissing it.
        dialog = builder.create();
        dialog.show();
        AppMethodBeat.o(144140);
    }

    public void updateCandidateRect(int i, int i2, int i3, int i4, int i5, int i6) {
        AppMethodBeat.i(144150);
        // The padding is ignored while the manager is paused, while the predictor is busy, or
        // while the font option is enabled.
        if (candidateManager.isPaused()) {
            AppMethodBeat.o(144150);
        } else if (imeService.getSmartPredictor().isBusy()) {
            AppMethodBeat.o(144150);
        } else if (ImeGlobals.isSimejiFontEnabled()) {
            AppMethodBeat.o(144150);
        } else {
            getCandidateController().setPadding(i, i2, i3, i4, i5, i6);
            AppMethodBeat.o(144150);
        }
    }

    public final void feedVoiceString(int keyType, String str) {
        AppMethodBeat.i(144154);
        // Only the first character is forwarded; a null or empty string is ignored.
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(144154);
            return;
        }
        feedVoiceChar(keyType, str.charAt(0));
        AppMethodBeat.o(144154);
    }

    public static final boolean doDeleteSurroundingText(EditorTextRouter owner, InputConnection connection, int before, int after, AspectCall call) {
        AppMethodBeat.i(144240);
        boolean deleteSurroundingText = connection.deleteSurroundingText(before, after);
        AppMethodBeat.o(144240);
        return deleteSurroundingText;
    }

    public static final boolean doCommitText(EditorTextRouter owner, InputConnection connection, CharSequence text, int newCursorPosition, AspectCall call) {
        AppMethodBeat.i(144242);
        boolean commitText = connection.commitText(text, newCursorPosition);
        AppMethodBeat.o(144242);
        return commitText;
    }

    @Override
    public void onMenuClick(View view) {
        AppMethodBeat.i(144164);
        // Works on the service's global connection rather than this instance, so it does nothing
        // when that connection is null.
        EditorTextRouter inputConnection2 = ImeGlobals.imeService.inputConnection;
        if (inputConnection2 != null) {
            if (inputConnection2.getCandidateList() != null) {
                inputConnection2.getCandidateList().refreshSugMore();
            }
            inputConnection2.dismissPanel();
            PopupWindow2 state = inputConnection2.currentState;
            if (state != null && state.isShowing()) {
                inputConnection2.hideCandidateView();
            }
        }
        if (ImeGlobals.getThemeFactory().isShowing()) {
            ImeGlobals.getThemeFactory().hide();
        }
        AppMethodBeat.o(144164);
    }
}
