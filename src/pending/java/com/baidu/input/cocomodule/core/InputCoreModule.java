/*
 * Core input module that supplies the core observer and a keyboard controller which acts on the
 * global AppContextHolder.imeService. The controller's only own state is a snapshot of keymap and
 * assistant settings. applyInputState takes that snapshot before switching language, and
 * restoreDefaults writes it back and unregisters the listener and interceptor. The snapshot lives
 * in one controller object, so both calls must go through the same instance for the restore to
 * match.
 */
package com.baidu.input.cocomodule.core;

import android.view.View;

import com.baidu.AppConfig;
import com.baidu.InputAssistant;
import com.baidu.LanguageInstaller;
import com.baidu.LanguageActivator;
import com.baidu.InputType;
import com.baidu.Language;
import com.baidu.LanguageSetting;
import com.baidu.LanguageSettingManager;
import com.baidu.LanguageUtils;
import com.baidu.BaseObserver;
import com.baidu.BaseModule;
import com.baidu.AppContextHolder;
import com.baidu.KeyboardStateManager;
import com.baidu.input.modular.ObservableImeService;

/**
 * 输入核心功能模块。
 *
 * <p>对外暴露 {@link IKeyboardInputController} 接口。</p>
 */
public class InputCoreModule extends BaseModule implements IInputCore {

    @Override
    protected BaseObserver createObserver(ObservableImeService imeService) {
        // Delegates to createCoreObserver so a subclass can swap in its own core observer.
        return createCoreObserver(imeService);
    }

    @Override
    public IKeyboardInputController getKeyboardInputController() {
        // Returns a new controller on each call, so settings saved by applyInputState on one
        // instance cannot be restored through another.
        return new KeyboardInputController();
    }

    /**
     * 创建核心观察者（子类可覆盖）。
     */
    protected ImeInputObserver createCoreObserver(ObservableImeService imeService) {
        return new ImeInputObserver(imeService);
    }

    /**
     * 键盘输入控制器实现，底层通过 AppContextHolder.imeService 操作输入服务。
     */
    static class KeyboardInputController implements IKeyboardInputController {
        /**
         * 0 means no mode was captured; restoreDefaults skips the mode restore in that case.
         */
        private byte savedInputMode;
        private byte savedInputSubMode;
        /**
         * These three stay false until saveSettings runs, so calling restoreDefaults before
         * applyInputState turns the keymap flag, prediction and correction off.
         */
        private boolean savedKeymapFlag;
        private boolean savedPredictionEnabled;
        private boolean savedCorrectionEnabled;

        @Override
        public View getInputView() {
            return AppContextHolder.imeService.viewManager.getInputView();
        }

        @Override
        public void applyInputState() {
            // Takes the snapshot before the language switch below changes any settings.
            saveSettings();
            LanguageSetting setting = LanguageSettingManager.getInstance().getSetting(AppContextHolder.languageKey);
            InputType inputType = setting.getInputType(LanguageUtils.getCurrentKey());
            Language curLanguage = setting.getLanguage(inputType);
            // If the setting already has a language for the current input type, that language is
            // activated; otherwise an installer runs for that input type.
            if (curLanguage != null) {
                new LanguageActivator(curLanguage, setting).apply();
            } else {
                new LanguageInstaller(inputType, setting).apply();
            }
        }

        /**
         * 保存当前输入设置，以便 restoreDefaults 恢复。
         */
        private void saveSettings() {
            // Mode and sub-mode are captured only when the keymap type is 48; otherwise the
            // earlier saved values, possibly 0, are kept.
            if (AppContextHolder.imeService.keymapState.currentType == 48) {
                savedInputMode = AppContextHolder.imeService.keymapState.inputMode;
                savedInputSubMode = AppContextHolder.imeService.keymapState.inputSubMode;
            }
            savedKeymapFlag = AppConfig.keymapFlag;
            savedPredictionEnabled = InputAssistant.predictionEnabled;
            savedCorrectionEnabled = InputAssistant.correctionEnabled;
        }

        @Override
        public void restoreDefaults(boolean restoreInputState) {
            // 恢复保存的设置
            setKeymapFlag(savedKeymapFlag);
            setPredictionEnabled(savedPredictionEnabled);
            setCorrectionEnabled(savedCorrectionEnabled);
            // Also removes any listener or interceptor a caller registered, so no callbacks
            // outlive the session.
            setCandModeChangeListener(null);
            setKeymapChangeInterceptor(null);

            // Skipped when the caller declines or no mode was ever captured. The sub-mode is
            // applied through setType before setMode.
            if (restoreInputState && savedInputMode != 0) {
                AppContextHolder.imeService.keymapState.setType(savedInputSubMode);
                AppContextHolder.imeService.keymapState.setMode(savedInputMode);
            }
        }

        @Override
        public void setKeymapFlag(boolean enabled) {
            // Refreshes the keymap only on a real change; for example, setting true while already
            // true does nothing.
            if (AppConfig.keymapFlag != enabled) {
                AppConfig.keymapFlag = enabled;
                AppContextHolder.imeService.keymapManager.refresh();
            }
        }

        @Override
        public void setPredictionEnabled(boolean enabled) {
            // Writes a static flag, so the change affects every controller instance and all other
            // users of InputAssistant.
            InputAssistant.predictionEnabled = enabled;
        }

        @Override
        public void setCorrectionEnabled(boolean enabled) {
            InputAssistant.correctionEnabled = enabled;
        }

        /**
         * 注册候选态/键盘态切换监听。
         *
         * @param listener 候选态变化监听器，传 null 取消监听
         */
        public void setCandModeChangeListener(OnCandModeChangeListener listener) {
            AppContextHolder.imeService.viewManager.setCandModeChangeListener(listener);
        }

        @Override
        public void setKeymapChangeInterceptor(OnKeymapChangeInterceptor interceptor) {
            AppContextHolder.imeService.keymapManager.setKeymapChangeInterceptor(interceptor);
        }

        /**
         * 重置输入会话。
         */
        @Override
        public void resetSession() {
            // Clears the input state first, then resets it.
            AppContextHolder.imeService.inputState.clear();
            AppContextHolder.imeService.inputState.reset();
        }

        @Override
        public void flushCandidates() {
            AppContextHolder.imeService.keymapManager.candidateBar.flush();
        }

        @Override
        public void setPanelVisible(boolean visible) {
            AppContextHolder.imeService.panelController.setVisible(visible);
        }

        @Override
        public boolean isImeActive() {
            return AppContextHolder.isImeActive();
        }

        @Override
        public boolean canShowKeyboardPanel() {
            // Each later check runs only if all earlier ones passed. The result is false when the
            // state manager is unavailable, the panel is blocked or suppressed, panelMode is 2,
            // the special-layout check applies, or the assistant is showing.
            boolean result = KeyboardStateManager.getInstance().isAvailable();
            if (result) {
                result = !(AppContextHolder.isPanelBlocked()
                        || AppContextHolder.isPanelSuppressed()
                        || AppContextHolder.panelMode == 2);
            }
            if (result) {
                // Because of short-circuiting, isSpecialLayout(false) is called only when
                // panelCheckEnabled is set.
                result = !(AppConfig.panelCheckEnabled && AppContextHolder.imeService.keymapManager.isSpecialLayout(false));
            }
            // A null assistant skips this check instead of failing.
            if (result && AppContextHolder.imeService.inputAssistant != null) {
                result = !AppContextHolder.imeService.inputAssistant.isShowing();
            }
            return result;
        }
    }
}
