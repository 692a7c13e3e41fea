/*
 * Connects an input-method service to physical-keyboard input. The constructor wires one mode
 * controller into a hard-key handler, its key-map adapter and an input session. Key events go to
 * that handler first and reach the base class only when it does not consume them. Each start of
 * input runs applyInputSettings again to decide whether hard-keyboard mode is on, then selects a
 * page or shows the soft keyboard. Window show and hide events update statistics and, in show
 * style 2, the status popup.
 */
package com.baidu;

import android.os.Build;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

public class HardKeyEventHandler extends ImeServiceBase {

    /**
     * Read for the hard-key show style. Value 2 ties the status popup to applyInputSettings,
     * onWindowShown and onWindowHidden.
     */
    public ConfigService configService;

    public HardKeyEventHandler(ObservableImeService service) {
        super(service);
        AppMethodBeat.i(74971);
        // This one controller instance is shared by the handler, the adapter and the input
        // session, and onInitFinish either flushes or blocks it.
        imeModeController = new MessageDispatcher();
        HardKeyHandler hardKeyHandler = new HardKeyHandler(imeModeController);
        keyHandler = hardKeyHandler;
        // The adapter turns the hard keys into the keyboard's key codes; its key map gives the
        // codes that a key's character doesn't (Backspace), parsed as KeyboardContext.initFromBytes does.
        FullHardkeyAdapter adapter = new FullHardkeyAdapter(imeModeController);
        adapter.keyMapper.parse(AssetUtils.readAssetBytes(KeyboardContext.getAppContext(), "hardkey.ini"), true);
        hardKeyHandler.setEntryCodec(adapter);
        this.inputSession = new InputSessionImpl(hardKeyHandler, imeModeController);
        configService = ModuleManager2.get(ConfigService.class);
        AppMethodBeat.o(74971);
    }

    @Override
    public void release() {
        AppMethodBeat.i(75076);
        super.release();
        KeyboardContext.getDependency().getResourceHolder().release();
        AppMethodBeat.o(75076);
    }

    public ImeModeController imeModeController;

    public KeyEventHandler keyHandler;

    public PageSelectionListener inputSession;

    /**
     * The variation bits are compared together with the class bits of inputType.
     */
    public final boolean isPasswordInput(EditorInfo info) {
        int cls = info.inputType & InputType.TYPE_MASK_CLASS;
        int sub = info.inputType & InputType.TYPE_MASK_VARIATION;
        // The class check matters because variations overlap: 0x10 is both
        // TYPE_NUMBER_VARIATION_PASSWORD and TYPE_TEXT_VARIATION_URI. So a number field with
        // inputType 0x12 is a password, a text URI field with 0x11 is not, and a text field with
        // 0x81 is a password.
        return (cls == InputType.TYPE_CLASS_NUMBER && sub == InputType.TYPE_NUMBER_VARIATION_PASSWORD)
               || (cls == InputType.TYPE_CLASS_TEXT
                   && (sub == InputType.TYPE_TEXT_VARIATION_PASSWORD
                       || sub == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                       || sub == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD));
    }

    public final void applyInputSettings(EditorInfo info) {
        AppMethodBeat.i(75016);
        // The configuration is refreshed from the service's current resources first, so the
        // hasHardKeyboard reads below use it.
        KeyboardContext.getModel().updateConfiguration(KeyboardContext.getImeService().getResources());
        // Hard-keyboard mode needs a hard keyboard and an editor whose inputType is not TYPE_NULL,
        // and the exclusion check can then force it off. For example, an inputType of TYPE_NULL
        // (0) gives false whatever the device has.
        boolean hasHardKeyboard = KeyboardContext.getModel().hasHardKeyboard() & (info.inputType != EditorInfo.TYPE_NULL);
        hasHardKeyboard = KeyboardContext.getDependency().isInputTypeExcluded(info.inputType) ? false : hasHardKeyboard;
        KeyboardContext.getModel().setHardKeyboardEnabled(hasHardKeyboard);
        // A popup that is already visible in show style 2 is refreshed to match the settings just
        // applied. A hidden popup is left alone.
        if (KeyboardContext.getDependency().isHardKeyboardActive() &&
            configService.getSettings().getHardKeyShowStyle() == 2 &&
            HardKeyStatusContainer.getInstance().isPopupShowing()) {
            HardKeyStatusContainer.getInstance().updatePopup();
        }
        AppMethodBeat.o(75016);
    }

    @Override
    public ExecutorService getExecutor() {
        AppMethodBeat.i(75039);
        ExecutorService executor = ThreadPool2.getExecutor();
        AppMethodBeat.o(75039);
        return executor;
    }

    @Override
    public void onInitFinish(EditorInfo info, boolean restarting) {
        AppMethodBeat.i(75035);
        // State 2 is the value onStartInputView stores when a hard keyboard is present. The
        // controller is flushed in that state and blocked otherwise.
        if (KeyboardContext.getDependency().getHardKeyState().getState() == 2) {
            imeModeController.flush();
        } else {
            imeModeController.block();
        }
        AppMethodBeat.o(75035);
    }

    @Override
    public int onKeyDown(int keyCode, KeyEvent keyEvent) {
        AppMethodBeat.i(74974);
        // When the hard-key handler consumes a key, this returns 1 without reaching the base
        // class. Otherwise the base class's result is passed on.
        if (keyHandler.onKeyDown(keyCode, keyEvent)) {
            AppMethodBeat.o(74974);
            return 1;
        }
        int cons = super.onKeyDown(keyCode, keyEvent);
        AppMethodBeat.o(74974);
        return cons;
    }

    @Override
    public int onKeyUp(int keyCode, KeyEvent keyEvent) {
        AppMethodBeat.i(74981);
        if (keyHandler.onKeyUp(keyCode, keyEvent)) {
            AppMethodBeat.o(74981);
            return 1;
        }
        int cons = super.onKeyUp(keyCode, keyEvent);
        AppMethodBeat.o(74981);
        return cons;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        AppMethodBeat.i(75003);
        // The base class runs first and applyInputSettings second, so the hasHardKeyboard checks
        // below see the model as updated for this editor.
        super.onStartInput(attribute, restarting);
        applyInputSettings(attribute);
        if (!KeyboardContext.getDependency().isHardKeyboardActive()) {
            ImeStatsCollector.getInstance().reset();
        }
        if (KeyboardContext.getModel().hasHardKeyboard()) {
            inputSession.onPageSelected(attribute.inputType);
            // With a hard keyboard, the page follows the editor's inputType. The soft keyboard is
            // shown only on a fresh start, for a non-password field, and when isVivoInput is
            // false.
            if (!restarting &&
                !isPasswordInput(attribute) && !DeviceUtils.isVivoInput()) {
                HardKeyHandler.showKeyboard();
            }
        } else if (KeyboardContext.getModel().isKeyboardAvailable()
                   && KeyboardContext.getDependency().shouldShowKeyboard(attribute)
                   && !restarting) {
            // Without a hard keyboard, the soft keyboard is shown only when it is available, the
            // dependency allows it for this editor, and input is not restarting.
            HardKeyHandler.showKeyboard();
        }

        if (restarting && HardKeyboardVoiceTip.getInstance().isShowing()) {
            HardKeyboardVoiceTip.getInstance().refreshTip();
        }
        AppMethodBeat.o(75003);
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        AppMethodBeat.i(75024);
        super.onStartInputView(info, restarting);
        applyInputSettings(info);
        // Stores hard-key state 2, which onInitFinish and the check below read.
        if (KeyboardContext.getModel().hasHardKeyboard()) {
            KeyboardContext.getDependency().getHardKeyState().setState((byte) 2);
        }
        // Only on API levels above Q (29) does this call select the page again for the editor's
        // inputType.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (KeyboardContext.getDependency().getHardKeyState().getState() == 2) {
                inputSession.onPageSelected(info.inputType);
            }
        }
        if (KeyboardContext.getModel().hasHardKeyboard()) {
            // CURSOR_UPDATE_IMMEDIATE asks for the current cursor position now, and
            // CURSOR_UPDATE_MONITOR asks for each later change.
            KeyboardContext.getImeService()
                              .getCurrentInputConnection()
                              .requestCursorUpdates(
                                      InputConnection.CURSOR_UPDATE_IMMEDIATE
                                      | InputConnection.CURSOR_UPDATE_MONITOR
                              );
        }
        AppMethodBeat.o(75024);
    }

    @Override
    public void onWindowHidden() {
        AppMethodBeat.i(75072);
        super.onWindowHidden();
        if (KeyboardContext.getDependency().isHardKeyboardActive()) {
            KeyboardStatistics.getInstance().onHidden();
            if (configService.getSettings().getHardKeyShowStyle() == 2) {
                HardKeyStatusContainer.getInstance().dismiss();
            }
        }
        AppMethodBeat.o(75072);
    }

    @Override
    public void onWindowShown() {
        AppMethodBeat.i(75060);
        super.onWindowShown();
        if (KeyboardContext.getDependency().isHardKeyboardActive()) {
            KeyboardStatistics.getInstance().onShown();
        }
        if (KeyboardContext.getDependency().isHardKeyboardActive() &&
            KeyboardContext.getDependency().isStatusTipEnabled()) {
            if (configService.getSettings().getHardKeyShowStyle() == 2) {
                HardKeyStatusContainer.getInstance().show(KeyboardContext.getDependency().getStatus());
            }
        }

        // Outside hard-keyboard mode, a popup left over from style 2 is dismissed. The hasInstance
        // check keeps this branch from touching the container when none exists.
        if (!KeyboardContext.getDependency().isHardKeyboardActive() && HardKeyStatusContainer.hasInstance()
            && configService.getSettings().getHardKeyShowStyle() == 2) {
            HardKeyStatusContainer.getInstance().dismiss();
        }
        AppMethodBeat.o(75060);
    }

    @Override
    public boolean isCritical() {
        // Critical: hard-keyboard input depends on this handler.
        return true;
    }

    public void onPredictionRequested() {
        AppMethodBeat.i(75046);
        inputSession.onReset();
        AppMethodBeat.o(75046);
    }

    public void resetCompositionState() {
        AppMethodBeat.i(75048);
        keyHandler.onStartInput();
        AppMethodBeat.o(75048);
    }

    public void clearComposing() {
        AppMethodBeat.i(75042);
        keyHandler.refreshKeyState();
        AppMethodBeat.o(75042);
    }
}
