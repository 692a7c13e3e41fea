package com.baidu;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import com.baidu.facemoji.keyboard.external.KeyboardExt;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ImeUpdateActivity;
import com.baidu.input.ime.cloudinput.CloudOutputService;
import com.baidu.input.ime.editor.update.PatchUpdateImageUpdateDialog;
import com.baidu.input.pub.CoreString;
import com.baidu.input.pub.PreferenceKeys;
import java.util.Deque;
import java.util.List;

/**
 * Routes candidate, hint and text events to the service's current InputConnection. Each traced
 * method opens with AppMethodBeat.i and closes with AppMethodBeat.o using the same id. Any new
 * early return must call o with that id as well.
 */
public final class EditorTextRouter implements TextListener {
    public static final MethodInvocation.StaticInfo KEY_EVENT_SITE = null;
    public static final MethodInvocation.StaticInfo KEY_EVENT_REPEAT_SITE = null;
    public static final MethodInvocation.StaticInfo TOUCH_TASK_SITE = null;
    public static final MethodInvocation.StaticInfo INPUT_HELPER_SITE = null;
    public static final MethodInvocation.StaticInfo REPLACE_DELETE_SITE = null;
    public static final MethodInvocation.StaticInfo REPLACE_COMMIT_SITE = null;
    public static final MethodInvocation.StaticInfo COMPOSING_UPDATE_SITE = null;
    public static final MethodInvocation.StaticInfo DISPATCH_SETTING_SITE = null;
    public boolean active;
    public int anchorX;
    public int anchorY;
    public boolean candidateShown;
    public boolean touchTraceEnabled;
    public PreferenceStore preferences;
    public Dialog dialog;
    public EditorPanelState panelState;
    public byte inputMode;
    public Deque<ImeState> pendingQueue;
    public ImeState currentTask;
    public ImeState nextTask;
    public TouchScrollTask currentState;
    public InputHelper inputHelper;
    public InputHelperConfig helperConfig;
    public ImePopupView handwriteHelper;
    public boolean hasPendingInput;
    public boolean composing;
    public String lastText;
    public PopupControl popupControl;
    public CommitTracker commitTracker;
    public InputRecorder inputRecorder;
    public boolean active2;
    public List<KeyFilters.KeyFilter> listeners;
    public ImeService imeService;
    public CandidateManager inputState;
    public CandidateView4 candidateManager;
    public InputModeController inputState2;
    public SkinController skinController;
    public Candidate2 keyEventA;
    public TextSubmitter candidateController;
    public void releaseResources() {
        AppMethodBeat.i(144046);
        // Each part is optional and skipped when null. The service's inputView must be set,
        // because it is read without a check.
        TouchScrollTask task = currentState;
        if (task != null) {
            task.pause();
        }
        ImePopupView handwriteHelper = this.handwriteHelper;
        if (handwriteHelper != null) {
            handwriteHelper.dismissPopup();
        }
        TouchTrackView trackView = ImeGlobal.imeService.inputView.trackView;
        if (trackView != null) {
            trackView.onPause();
        }
        AppMethodBeat.o(144046);
    }

    /**
     * Plain bodies that the advice reaches through the invocation. They return the InputConnection
     * result, which is false once the connection is no longer valid.
     */
    public static final boolean deleteSurroundingTextBody(EditorTextRouter owner, InputConnection connection, int beforeLength, int afterLength, MethodInvocation invocation) {
        AppMethodBeat.i(144217);
        boolean deleteSurroundingText = connection.deleteSurroundingText(beforeLength, afterLength);
        AppMethodBeat.o(144217);
        return deleteSurroundingText;
    }

    public static final boolean setComposingTextBody(EditorTextRouter owner, InputConnection connection, CharSequence sequence, int newCursorPosition, MethodInvocation invocation) {
        AppMethodBeat.i(144223);
        boolean setComposingText = connection.setComposingText(sequence, newCursorPosition);
        AppMethodBeat.o(144223);
        return setComposingText;
    }

    public static final void ensureTouchScrollTaskBody(EditorTextRouter owner, MethodInvocation invocation) {
        AppMethodBeat.i(144227);
        // Created once per owner. Split mode takes precedence over the dark theme, giving 2, then
        // 1, otherwise 0.
        if (owner.currentState == null) {
            owner.initTouchScrollTask(DisplayModeChecker.isSplitMode() ? (byte) 2 : ThemeManager.getInstance().isDarkTheme() ? (byte) 1 : (byte) 0);
        }
        AppMethodBeat.o(144227);
    }

    public static final boolean setComposingTextBody2(EditorTextRouter owner, InputConnection connection, CharSequence sequence, int newCursorPosition, MethodInvocation invocation) {
        AppMethodBeat.i(144225);
        boolean setComposingText = connection.setComposingText(sequence, newCursorPosition);
        AppMethodBeat.o(144225);
        return setComposingText;
    }

    public static final void ensureInputHelperBody(EditorTextRouter owner, MethodInvocation invocation) {
        AppMethodBeat.i(144228);
        // Created lazily, on first use only, from the current helper config.
        if (owner.inputHelper == null) {
            owner.inputHelper = InputHelperFactory.create(owner.imeService, owner.helperConfig);
        }
        AppMethodBeat.o(144228);
    }

    public static final boolean sendKeyEventBody3(EditorTextRouter owner, InputConnection connection, KeyEvent event, MethodInvocation invocation) {
        AppMethodBeat.i(144236);
        boolean sendKeyEvent = connection.sendKeyEvent(event);
        AppMethodBeat.o(144236);
        return sendKeyEvent;
    }

    public final boolean checkForUpdate() {
        AppMethodBeat.i(144137);
        if (UpdateChecker.isUpdateBlocked(imeService)) {
            AppMethodBeat.o(144137);
            return false;
        }
        if (preferences == null) {
            preferences = PreferenceHolder.store;
        }
        long lastReport = preferences.getLongById(232, 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // report at most once a day; a clock set back resets the stamp
        if (currentTimeMillis - lastReport >= 86400000L) {
            String s = "0|" + ImeGlobal.getDeviceInfo().getDeviceId();
            if (s != null) {
                CountCollector.getInstance().addCount(50083, s);
            }
            preferences.putLongById(232, currentTimeMillis).apply();
        } else if (currentTimeMillis < lastReport) {
            preferences.putLongById(232, currentTimeMillis).apply();
        }
        long now = System.currentTimeMillis();
        int updateType;
        // The stamp under key 216 defaults to -1 when absent, so a missing stamp passes the
        // seven-day test (604800000 ms) at once. Option 1711 is cleared here, so this branch fires
        // at most once per setting of the option.
        if (ImeGlobal.abTestConfig.getBoolOption(1711) && now > preferences.getLong(PreferenceKeys.getInstance().getKey(216), -1L) + 604800000L) {
            ImeGlobal.abTestConfig.setBoolOption(1711, false);
            if (UpdateChecker.isNewAppInstalled()) {
                updateType = 3;
            } else {
                updateType = 0;
            }
            preferences.remove(PreferenceKeys.getInstance().getKey(216)).apply();
        } else {
            updateType = 0;
        }
        boolean hasNotification;
        if (3 != updateType) {
            if (ImeGlobal.abTestConfig.getBoolOption(1710)) {
                ImeGlobal.abTestConfig.setBoolOption(1710, false);
                hasNotification = false;
                updateType = 1;
            } else if (ImeSettingsLoader.autoUpdateEnabled && !ImeGlobal.isInPrivateMode()) {
                UpdateInfo info = UpdateInfoStore.getInstance().getLatest();
                if (info != null && !info.notified) {
                    // This returns before markNotified, so the same update info is offered again
                    // on the next call once its resources are ready.
                    if (PatchUpdateImageUpdateDialog.checkIsImageUpdate(imeService)
                            && !PatchUpdateImageUpdateDialog.checkResReady(imeService)) {
                        AppMethodBeat.o(144137);
                        return false;
                    }
                    if (ImeGlobal.abTestConfig.getIntOption(1883) == 0 || AppConfig3.networkType == 3) {
                        info.markNotified();
                        // Writes the stamp that the seven-day test above reads on a later call. It
                        // is written only when the notification path is taken.
                        preferences.putLong(PreferenceKeys.getInstance().getKey(216), now).apply();
                        updateType = 2;
                        hasNotification = true;
                    } else {
                        hasNotification = false;
                    }
                } else {
                    hasNotification = false;
                }
            } else {
                hasNotification = false;
            }
        } else {
            hasNotification = false;
        }
        // updateType 1, 2 or 3 picks exactly one extra below. hasNotification can be true only
        // with type 2. The method returns false on every path, whether or not the activity was
        // launched.
        if (updateType > 0) {
            Intent intent = new Intent();
            intent.setClass(imeService, ImeUpdateActivity.class);
            if (2 == updateType) {
                intent.putExtra("from_keyboard", true);
                intent.putExtra("has_noti", hasNotification);
            } else if (3 == updateType) {
                intent.putExtra("param_app_existing", true);
            } else if (1 == updateType) {
                intent.putExtra("param_planb", true);
            }
            intent.putExtra("type", (byte) 7);
            // These are FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_MULTIPLE_TASK. Starting an
            // activity from a service context needs NEW_TASK.
            intent.addFlags(268435456);
            intent.addFlags(134217728);
            imeService.startActivity(intent);
            if (PopupManager.getInstance().isShowing()) {
                PopupManager.getInstance().dismiss();
            }
        }
        AppMethodBeat.o(144137);
        return false;
    }

    public static final boolean sendKeyEventBody(EditorTextRouter owner, InputConnection connection, KeyEvent event, MethodInvocation invocation) {
        AppMethodBeat.i(144232);
        boolean sendKeyEvent = connection.sendKeyEvent(event);
        AppMethodBeat.o(144232);
        return sendKeyEvent;
    }

    public static final boolean sendKeyEventBody2(EditorTextRouter owner, InputConnection connection, KeyEvent event, MethodInvocation invocation) {
        AppMethodBeat.i(144234);
        boolean sendKeyEvent = connection.sendKeyEvent(event);
        AppMethodBeat.o(144234);
        return sendKeyEvent;
    }

    public final void speakText(CoreString string) {
        AppMethodBeat.i(144145);
        // A null string, or a string without flag 8, is ignored.
        if (string != null && string.hasFlag((short) 8)) {
            EmojiUtils2.showEmojiDetail(string.value, string.index, AppConfig3.getScreenDensity(), null);
        }
        AppMethodBeat.o(144145);
    }

    public void commitCodeAndText(int length, String s) {
        AppMethodBeat.i(144162);
        InputConnection currentInputConnection = imeService.getCurrentInputConnection();
        if (currentInputConnection != null) {
            // The deletion runs before the commit, so s replaces the length characters before the
            // cursor. Length 0 deletes nothing.
            MethodInvocation deleteInvocation = JoinPointFactory.newInvoker(REPLACE_DELETE_SITE, this, currentInputConnection, Boxing.boxInt(length), Boxing.boxInt(0));
            Boxing.unboxBoolean(deleteSurroundingTextAdvice(this, currentInputConnection, length, 0, deleteInvocation, InputConnectionAspect.aspectOf(), (Invocable) deleteInvocation, currentInputConnection, length, 0));
            MethodInvocation commitInvocation = JoinPointFactory.newInvoker(REPLACE_COMMIT_SITE, this, currentInputConnection, s, Boxing.boxInt(1));
            // Any non-null s takes the advised commit. A null s goes straight to commitTextBody.
            if (s instanceof String) {
                Boxing.unboxBoolean(commitTextAdvice(this, currentInputConnection, s, 1, commitInvocation, InputConnectionAspect.aspectOf(), (Invocable) commitInvocation, currentInputConnection, s, 1));
            } else {
                commitTextBody(this, currentInputConnection, s, 1, commitInvocation);
            }
        }
        AppMethodBeat.o(144162);
    }

    public void removeListener(KeyFilters.KeyFilter listener) {
        AppMethodBeat.i(144169);
        listeners.remove(listener);
        AppMethodBeat.o(144169);
    }

    public void dispatchSetting(int setting, boolean enabled) {
        AppMethodBeat.i(144189);
        MethodInvocation invocation = JoinPointFactory.newInvoker(DISPATCH_SETTING_SITE, this, this, Boxing.boxInt(setting), Boxing.boxBoolean(enabled));
        SettingAspect aspect = SettingAspect.aspectOf();
        // The closure receives its arguments in the order target, setting, enabled, invocation.
        Object[] args = {this, Boxing.boxInt(setting), Boxing.boxBoolean(enabled), invocation};
        aspect.aroundDispatch(new DispatchSettingClosure(args).linkClosureAndJoinPoint(69648));
        AppMethodBeat.o(144189);
    }

    public static final boolean setComposingTextBody3(EditorTextRouter owner, InputConnection connection, CharSequence sequence, int newCursorPosition, MethodInvocation invocation) {
        AppMethodBeat.i(144238);
        boolean setComposingText = connection.setComposingText(sequence, newCursorPosition);
        AppMethodBeat.o(144238);
        return setComposingText;
    }

    public final void handleCandidate(InputType type) {
        AppMethodBeat.i(144057);
        if (inputState2.currentType == 40) {
            VoiceStateHelper.setState(5);
        }
        RecordStore2 store = LanguageManager.getInstance().getStore(AppConfig3.isPortrait);
        if (type != null) {
            if (type.isSelectable()) {
                new SelectableRecord(type, store).setSelected(true);
            } else {
                LayoutItem2 item = store.getRecordInfo(type);
                if (item != null) {
                    new ScheduledTaskHandle(item, store).execute(true);
                }
            }
        }
        closeKeyboardTask();
        AppMethodBeat.o(144057);
    }

}
