/*
 * Runs one voice-input session for the keyboard. It builds recognizer parameters, starts and stops
 * a shared static recognizer, and handles that recognizer's callbacks (ready, begin, volume,
 * result, finish, error) to place recognized text in the editor as composing text and to update
 * the voice panel. Control goes from onPanelShown or startVoice, through a main-thread Handler
 * message, to startVoiceListening, which registers this controller as a recognizer task and
 * dispatches an ImeEventPayload; onResult and onFinish then commit text, write traces and
 * statistics, and end the session. Delayed handler messages (timeout, failure fallback, network
 * probe) are removed when a session finishes or is cancelled. Subclasses change behaviour by
 * overriding hooks that return fixed values here.
 */
package com.baidu;

import android.app.Dialog;
import com.baidu.input_vivo.R;
import com.baidu.simeji.util.DebugLog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.input.cocomodule.input.BaiduIMEInputType;
import com.baidu.input.ime.voicerecognize.NetCheckActivity;
import com.baidu.input.ime.voicerecognize.base.External4Voice;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.ime.voicerecognize.custom.VoiceCustomSettingsActivity;
import com.baidu.input.ime.voicerecognize.voicetrace.TraceHelper;
import com.baidu.stats.impl.LongLogStats;
import com.baidu.stats.impl.QueryStats;
import com.baidu.stats.impl.TraceStats;
import com.baidu.util.Base64Encoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicVoiceController implements SpeechRecognitionListener, RecognitionCallback {

    /**
     * Session identifiers filled in by onSessionResult from the error pair and the current
     * recognize params. They are static, so they outlive the controller instance, and the getters
     * below turn null into "".
     */
    public static String sessionKey = "";
    public static String sessionLevel = "";
    public static String sessionFlag = "";
    public static String sessionSource = "";

    static {
        // Runs ROM detection once, when the class loads, unless the device ROM check already
        // reports true.
        if (!DeviceRomInfo.isVivo()) {
            DeviceRomInfo.detect();
        }
    }

    /**
     * Taken from the UI context in the constructor, and started in startVoiceListening once
     * listening is allowed to begin.
     */
    public VoiceEngine voiceEngine;
    /**
     * Set when onUpdateASRType reports a non-zero type and cleared at each listening start; for
     * params of type 3, onFinish uses it to choose limit 2 instead of 1.
     */
    public boolean asrSwitched;
    /**
     * Holds the one popup this controller shows at a time; both popup builders return early while
     * it is showing, and their click handlers dismiss it and set it to null.
     */
    public VoiceFloatPopupWindow popupWindow;
    public CharSequence resultText;          // the recognized text
    /**
     * Set together with resultText by onResult, and set to null once its text has been written to
     * the trace, so each result is traced only once.
     */
    public CharSequence finalText;
    /**
     * onFinish appends resultText to this, for example "" plus "hello" gives "hello";
     * startVoiceListening resets it to "".
     */
    public CharSequence accumulatedText;
    public VoicePanel voicePanel;
    /**
     * Written by setMode; checkAutoSend compares it with 1 to detect press mode.
     */
    public byte inputMode;
    /**
     * Set by onVoiceTimeout and cleared near the end of startVoiceListening; while it is true,
     * endSession and onSessionResult play no end or error sound.
     */
    public boolean timedOut;
    /**
     * One character on each side of the cursor, captured when listening starts and appended to the
     * traces.
     */
    public CharSequence contextBefore;
    public CharSequence contextAfter;
    /**
     * Becomes true when commitText receives non-empty text; cleared at listening start, in
     * endSession and in resetVoice.
     */
    public boolean hasInput = false;
    public boolean restarting = false;

    /**
     * Cleared when the panel is shown, set when listening starts, and read only for the debug log
     * in setMode.
     */
    public volatile boolean triggerStarted = false;
    /**
     * Set by startAfterPanelShow, so the path without the mic manager calls startVoice only once
     * until resetVoice clears it.
     */
    public boolean startRequested;
    /**
     * Set in onReady and cleared in onExit; exitVoice does nothing unless it is true.
     */
    public boolean ready;
    /**
     * Stops a second startVoiceListening from going past the guard; cleared by onFinish,
     * onSessionResult, stopVoiceListening and cancelVoice.
     */
    public boolean starting;
    /**
     * Set true when listening starts; checkNetwork overwrites it with the probe outcome, and
     * onRecognizeFailed uses it to choose the error code.
     */
    public boolean listening;
    /**
     * Static, so every controller instance shares the one client that initRecognizer creates.
     */
    public static TaskController recognizer;
    /**
     * Rebuilt each time listening starts; several readers still check it for null before use.
     */
    public ImeEventPayload recognizeParams;
    /**
     * Same value as inputMode, kept as an int; passed to the statistics builders and to the panel
     * timeout callback.
     */
    public int currentMode;
    /**
     * Bound to the main looper, so all delayed work (start, timeout, failure, network check,
     * release) runs on the UI thread through onHandleMessage.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onHandleMessage(msg);
        }
    };

    /**
     * Refreshed from the input service on each commitText call; if that call throws an Error, the
     * previous value is kept.
     */
    public boolean useComposingText = false;
    /** The session was cancelled by the panel (its result is not wanted). */
    public boolean cancelled;

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * initRecognizer creates the client only when the static field is empty, so later instances
     * reuse the client made by the first one.
     */
    public BasicVoiceController() {
        this.voiceEngine = VoiceGlobal.getUiContext().getVoiceEngine();
        initRecognizer();
    }

    /**
     * Null-safe read of the static key; a null field gives "".
     */
    public static String getSessionKey() {
        String key = sessionKey;
        return key == null ? "" : key;
    }

    public static String getSessionFlag() {
        String flag = sessionFlag;
        return flag == null ? "" : flag;
    }

    public static String getSessionLevel() {
        String level = sessionLevel;
        return level == null ? "" : level;
    }

    public static String getSessionSource() {
        String source = sessionSource;
        return source == null ? "" : source;
    }

    /**
     * Requires bit value 2 of the status flags and an installed offline package; for example flags
     * 3 with the package installed gives true, and flags 1 gives false.
     */
    public boolean isVoiceAvailable() {
        int statusFlags = LongVoiceSettings.getStatusFlags();
        boolean hasStatus = (statusFlags & 2) != 0;
        return VoiceOfflineManager.getInstance().isInstalled() && hasStatus;
    }

    /**
     * resultText must be non-null here, because it is converted with toString; the result is true
     * only when the correctable part of it is non-empty.
     */
    public final boolean hasValidInput() {
        boolean ret = true;
        String hasInput = StandardVoiceController.getCorrectableText(this.resultText.toString());
        if (TextUtils.isEmpty(hasInput)) {
            ret = false;
        }
        return ret;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    /**
     * Stops feedback when interruption is enabled, and plays the end sound unless the session
     * timed out or the panel is closed. The panel is then finished with the timeout flag.
     */
    public void endSession() {
        hasInput = false;
        if (VoiceGlobal.getFeedbackConfig().isInterruptEnabled()) {
            External4Voice.getFeedback().stop();
        }
        if (!isTimedOut()
            && !voicePanel.isPanelClosed()) {
            External4Voice.getFeedback().playEnd(isAutoStopEnabled());
        }
        voicePanel.finishPanel(timedOut);
    }

    /**
     * Cancels without finishComposing, so whatever is in the composing region is left untouched.
     */
    public void stopVoice() {
        cancelVoice(false);
    }

    /**
     * The delayed start runs only when the shouldStartOnPanelShow hook, audio permission and an
     * active panel all agree; the base hook returns false, so here it never runs. A type 8 options
     * submission is skipped when the scene is already 8.
     */
    public void onPanelShown() {
        Logger4.logInfo("voice_trace", "onVoicePanelShow");
        triggerStarted = false;
        if (shouldStartOnPanelShow()
            && PermissionUtils.isAudioGranted()
            && voicePanel.isPanelActive()) {
            long showDelay = getPanelShowDelay();
            handler.postDelayed(this::startAfterPanelShow, showDelay);
        }
        if (VoiceStateHelper.getScene() != 8) {
            LongVoiceSettings.submit(new LoadOptions.Builder(8)
                .build());
        }
    }

    /**
     * Has two start paths. With the mic manager, VAD is forced on and the microphone is opened; if
     * that reports an error while auto-send is enabled, the error pair is sent into onFinish so
     * the session ends. Without it, VAD is forced off and startVoice runs only if not already
     * requested.
     */
    public final void startAfterPanelShow() {
        if (VoiceGlobal.getUiContext().getConfiguration().useMicManager()) {
            if (!SpeechConfig.getInstance().isVadEnabled()) {
                SpeechConfig.getInstance().setVadEnabled(true);
            }
            IntPair errorInfo = VoiceMicrophoneManager.getInstance().openMicrophone(
                    ImeModeHelper.getSceneType(AppConfig3.getApplication()));
            boolean stopReq = VoiceGlobal.getUiContext().getConfiguration().isStopRequested();
            VoiceMicrophoneManager.getInstance().setStopRequested(stopReq);
            if (errorInfo.isFirstSet() && VoiceGlobal.getSwitches().isAutoSendEnabled()) {
                onFinish(null, null, null, null,
                        errorInfo, 0);
            }
        } else {
            if (SpeechConfig.getInstance().isVadEnabled()) {
                SpeechConfig.getInstance().setVadEnabled(false);
            }
            if (!startRequested) {
                startVoice();
            }
        }
        // Marked on both paths, so a repeated panel show does not call startVoice again before
        // resetVoice.
        startRequested = true;
    }

    /**
     * 1200 ms in float mode when the device ROM check is false, otherwise 0.
     */
    public long getPanelShowDelay() {
        if (VoiceGlobal.getUiConfig().isFloatMode() && !DeviceRomInfo.isVivo()) {
            return 1200;
        }
        return 0;
    }

    /**
     * Subclass hook; the false default stops onPanelShown from scheduling a start.
     */
    public boolean shouldStartOnPanelShow() {
        return false;
    }

    public void showVoiceSettingsDialogDefault() {
        showVoiceSettingsDialog((DialogInterface.OnDismissListener) null);
    }

    /**
     * Needs an anchor view with a window token, because showAtLocation needs an attached window.
     * API 23 and later gets plain text; older builds get the settings phrase inside the content as
     * a clickable, coloured link.
     */
    public void showMicErrorPopup() {
        // 如果popupwindow已经存在，则不弹出
        if (null != popupWindow && popupWindow.isShowing()) {
            return;
        }

        View view = getAnchorView();
        if (null == view || view.getWindowToken() == null) {
            return;
        }
        Context context = AppConfig3.getApplication();
        RelativeLayout contentView = new RelativeLayout(context);
        popupWindow = new VoiceFloatPopupWindow(contentView);
        View.inflate(context, R.layout.voice_open_mic_error_dialog, contentView);

        TextView titleTv = (TextView) contentView.findViewById(IdRes.tv_title);
        TextView contentTv = (TextView) contentView.findViewById(IdRes.tv_content);
        TextView bottomTv = (TextView) contentView.findViewById(IdRes.tv_bottom);
        PopupFactory popupFactory = VoiceGlobal.getUiContext().getUiDialog();
        popupFactory.applyStyle(bottomTv);

        if (DeviceRomInfo.isAtLeastApi23()) {
            titleTv.setText(R.string.voice_open_mic_error_dialog_title_for_M_post);
            contentTv.setText(R.string.voice_open_mic_error_dialog_content_for_M_post);
        } else {
            Resources resources = AppConfig3.getApplication().getResources();
            SpannableString spannableString =
                    new SpannableString(
                            resources.getString(R.string.voice_open_mic_error_dialog_content_for_L_pre));
            String lookfor = resources
                    .getString(R.string.voice_open_mic_error_dialog_content_for_L_pre_setting);
            // The link covers the first occurrence of the settings phrase within the full content
            // string, from pos to pos plus the phrase length.
            final int pos = resources
                    .getString(R.string.voice_open_mic_error_dialog_content_for_L_pre)
                    .indexOf(lookfor);
            // Tapping the link calls the file-access check and closes the popup.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    PermissionUtils.canAccessFiles();
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }, pos, pos + lookfor.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(
                                ColorResolver.resolveColor(AppConfig3.getApplication(), R.color.voice_dialog_blue)),
                    pos, pos + lookfor.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleTv.setText(R.string.voice_open_mic_error_dialog_title_for_L_pre);
            contentTv.setText(spannableString);
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // The bottom button runs resetVoice, which also dismisses this popup if it is still
        // attached.
        bottomTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetVoice();
            }
        });

        // Sized to the whole display, so the popup covers the keyboard and the app behind it.
        popupWindow.setFullScreenMode(true);
        popupWindow.setWidth(AppConfig3.displayWidth);
        popupWindow.setHeight(AppConfig3.displayHeight);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, AppConfig3.displayWidth, AppConfig3.displayHeight);
    }

    /**
     * Same show rules as the mic error popup: it returns while a popup is showing or when no
     * anchor window is available. Cancel only closes the popup; OK opens the network check screen
     * and then closes it.
     */
    public void showNetCheckPopup() {
        // 如果popupwindow已经存在，则不弹出
        if (null != popupWindow && popupWindow.isShowing()) {
            return;
        }

        View view = getAnchorView();
        if (null == view || view.getWindowToken() == null) {
            return;
        }
        Context context = AppConfig3.getApplication();
        RelativeLayout contentView = new RelativeLayout(context);
        popupWindow = new VoiceFloatPopupWindow(contentView);
        View.inflate(context, R.layout.panel_net_check_dialog, contentView);

        TextView cancelTv = (TextView) contentView.findViewById(IdRes.tv_cancel);
        TextView okTv = (TextView) contentView.findViewById(IdRes.tv_ok);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppConfig3.getApplication(), NetCheckActivity.class);
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppConfig3.getApplication().startActivity(intent);
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        popupWindow.setFullScreenMode(true);
        popupWindow.setWidth(AppConfig3.displayWidth);
        popupWindow.setHeight(AppConfig3.displayHeight);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, AppConfig3.displayWidth, AppConfig3.displayHeight);
    }

    /**
     * Defers startVoiceListening through MSG_START. If the whitelist is not loaded yet, it is
     * requested first and the message is posted only from the callback, so buildRecognizeParams
     * can resolve a config.
     */
    public void startVoice() {
        Logger4.logDebug("voice_start", "startVoice! toStart");
        final long startDelay = getStartDelay();
        if (VoiceWhitelist2.isLoaded()) {
            handler.sendEmptyMessageDelayed(MSG_START, startDelay);
        } else {
            VoiceWhitelist2.getInstance().requestWhitelist(voiceConfig -> handler.sendEmptyMessageDelayed(MSG_START,
                startDelay));
        }
    }

    /**
     * 1200 ms in float mode when the device ROM check is false, otherwise 17 ms.
     */
    public long getStartDelay() {
        if (VoiceGlobal.getUiConfig().isFloatMode() && !DeviceRomInfo.isVivo()) {
            return 1200;
        }
        return 17;
    }

    /**
     * Starts a listening session. It resets the per-session state, registers with the recognizer,
     * builds params, records context and preferences, decides whether to dispatch to the
     * recognizer and start the engine, and arms the timeout. Several early returns leave later
     * steps undone.
     */
    public void startVoiceListening() {
        Logger4.logInfo("voice_trace", "startVoiceListening");
        hasInput = false;
        restarting = false;
        triggerStarted = true;
        resultText = "";
        finalText = "";
        accumulatedText = "";

        listening = true;
        asrSwitched = false;
        int oldState = voicePanel.getPanelState();

        NetworkUtil.refreshNetworkStatus(AppConfig3.getApplication());
        // With lock state 0 and long voice on, the panel is put in state 1000001 and the method
        // returns before the recognizer is touched.
        if (AppConfig3.lockState == 0
            && LongVoiceSettings.isLongVoice()) {
            voicePanel.setPanelState(1000001);
            return;
        }

        // Registers this controller as a task only once. When it is not yet registered, any
        // running session is cancelled and the recognizer started before the task is added.
        if (!recognizer.getTasks().contains(this)) {
            cancelVoice(false);
            recognizer.start();
            recognizer.addTask(this);
        }

        if (VoiceGlobal.getUiContext().getConfiguration().isStopRequested()) {
            return;
        }
        // Once starting is set, further calls end here until a finish, error, stop or cancel
        // clears it.
        if (starting) {
            return;
        }
        starting = true;

        recognizeParams = buildRecognizeParams();

        // Params of type 1 make the engine active, and any other type or null params make it
        // inactive.
        if (recognizeParams != null && recognizeParams.getType() == 1) {
            setEngineActive(true);
        } else {
            setEngineActive(false);
        }

        // Finishes any pending composing text, so voice results begin a new composing region.
        InputConnection ic = VoiceGlobal.getEditor().getInputConnection();
        if (ic != null) {
            ic.finishComposingText();
        }

        String prompt = null;
        if (recognizeParams != null) {
            prompt = recognizeParams.getId();
        }
        TranslateManager.getInstance().start();
        voicePanel.setHint(prompt);
        AppPrefs.defaultLog.putLong("voice_last_timestamp", System.currentTimeMillis());
        // The panel-usage flag is recorded for every scene except 4, 6 and 10; the timestamp is
        // always recorded.
        if (VoiceStateHelper.getScene() != 4
                && VoiceStateHelper.getScene() != 6
                && VoiceStateHelper.getScene() != 10) {
            AppPrefs.defaultLog.putBoolean("has_use_voice_in_panel", true);
        }
        AppPrefs.defaultLog.apply();

        // The input connection is read again. Its surrounding one-character context feeds the
        // trace start and a stats string such as "|a|b".
        ic = VoiceGlobal.getEditor().getInputConnection();
        if (ic != null) {
            contextAfter = VoiceGlobal.getEditor().getTextAfter(ic, 1, 0);
            contextBefore = VoiceGlobal.getEditor().getTextBefore(ic, 1, 0);
            TraceHelper.traceStart(recognizeParams.getCode(),
                    recognizeParams.getId(), contextBefore, contextAfter);
            ServiceLocator5.locate(TraceStats.class).sendString(
                    (byte) 40,
                    (byte) 18,
                    "|" + contextBefore + "|" + contextAfter);
        }
        boolean beginListening;

        // Listening begins when the old state was 0 or 6. Otherwise, with lock state 0, speech not
        // stopped and Mandarin mode, it begins only if offline recognition is installed or
        // allowed, and if not, the panel shows a result for 1000001. Outside those conditions only
        // old state 5 begins.
        if (oldState != 0 && oldState != 6) {
            if (AppConfig3.lockState == 0
                && !voicePanel.isSpeechStopped()
                && TranslateManager.getInstance().isMandarinMode()) {
                if (VoiceOfflineManager.getInstance().isInstalled()
                    || VoiceGlobal.getUiContext().getConfiguration().canUseOffline()) {
                    beginListening = true;
                } else {
                    voicePanel.showSpeechResult(true, 1000001, 0);
                    beginListening = false;
                }
            } else if (oldState == 5) {
                beginListening = true;
            } else {
                beginListening = false;
            }
        } else {
            beginListening = true;
        }

        // The input type is switched to speech, params are copied into RecognizeParams for
        // dispatch, and then the engine starts.
        if (beginListening) {
            ServiceLocator5.get(ImeInputProvider.class).setInputType(BaiduIMEInputType.SPEECH_INPUT);
            recognizer.dispatch(
                    ImeModeHelper.getSceneType(AppConfig3.getApplication()),
                    new RecognizeParams(recognizeParams));
            voiceEngine.start();
        } else {
            DebugLog.d("ime_voice_debug", "startVoice = " + beginListening);
        }

        timedOut = false;
        // Short sessions post MSG_TIMEOUT after getTimeoutLimit; long voice keeps the screen on
        // instead and posts no timeout.
        if (!LongVoiceSettings.isLongVoice()) {
            handler.sendEmptyMessageDelayed(MSG_TIMEOUT, getTimeoutLimit());
        } else {
            setKeepScreenOn(true);
        }
        // Type 0 options carry the long-voice flag and the offline-installed flag, tagged with the
        // params id.
        LoadOptions.Builder builder = new LoadOptions.Builder(0);
        builder.enabled(recognizeParams.getVisible());
        builder.visible(VoiceOfflineManager.getInstance().isInstalled());
        builder.tag(recognizeParams != null ? recognizeParams.getId() : null);
        LongVoiceSettings.submit(builder.build());
    }

    /**
     * 50 seconds; after that, MSG_TIMEOUT calls onVoiceTimeout.
     */
    public long getTimeoutLimit() {
        return 50000L;
    }

    /**
     * Does nothing when no anchor view is available.
     */
    public void setKeepScreenOn(boolean on) {
        View view = getAnchorView();
        if (view != null) {
            view.setKeepScreenOn(on);
        }
    }

    public void setEngineActive(boolean active) {
        voicePanel.setActive(active);
    }

    /**
     * Stops feedback if interruption is enabled, then switches to mode 1, which setMode records as
     * press input.
     */
    public void onPressStart() {
        Logger4.logDebug("voice_start", "startVoiceListeningByPress!"
                + " nowState=" + voicePanel.getPanelState());

        if (VoiceGlobal.getFeedbackConfig().isInterruptEnabled()) {
            External4Voice.getFeedback().stop();
        }
        this.setMode((byte) 1);
    }

    public void onCommitText(CharSequence textToCommit) {
    }

    /**
     * Removes the pending start and timeout messages, plays the stop sound when cancelling, and
     * stops the recognizer. It then arms fallbacks that onFinish removes if the finish comes in
     * time.
     */
    public void stopVoiceListening(boolean cancel) {
        handler.removeMessages(MSG_START);
        handler.removeMessages(MSG_TIMEOUT);
        if (cancel) {
            External4Voice.getFeedback().playStop(isAutoStopEnabled());
        }
        recognizer.stop();

        long timeoutTime;
        // Every mode value is either at least 3 or at most 2, so a MSG_FAILED fallback is posted:
        // for example mode 3 waits 10 s and mode 1 waits 15 s.
        if (AppConfig3.mode >= 3) {
            timeoutTime = 10000;
        } else if (AppConfig3.mode <= 2) {
            timeoutTime = 15000;
        } else {
            timeoutTime = 0;
        }

        if (timeoutTime > 0) {
            Message msg = Message.obtain();
            msg.what = MSG_FAILED;
            handler.sendMessageDelayed(msg, timeoutTime);
        }

        // for oppo and vivo
        if (AppConfig3.mode <= 3
            && AppConfig3.mode > 0
            && (Build.BRAND.equalsIgnoreCase("OPPO")
            || Build.BRAND.equalsIgnoreCase("VIVO"))) {
            Message msg = Message.obtain();
            msg.what = MSG_NETWORK_CHECK;
            handler.sendMessageDelayed(msg, 5000L);
        }

        LoadOptions.Builder builder = new LoadOptions.Builder(1);
        builder.tag(recognizeParams != null ? recognizeParams.getId() : null);
        LongVoiceSettings.submit(builder.build());
        setKeepScreenOn(false);
        starting = false;
    }

    /**
     * Builds the payload for one session: device id, extracted editor text, long-voice flag, the
     * initial delay stored as the code, the API and key from the whitelist config, the recognition
     * type, the mode from computeMode, fixed timing and sequence values, offline model and library
     * paths, and extras. On API 23 and later it also sets the native VAD library paths.
     */
    public ImeEventPayload buildRecognizeParams() {
        ImeEventPayload payload = new ImeEventPayload();
        payload.setLabel(DeviceTokenUtil.getCuid(AppConfig3.getApplication()));
        payload.setExtractedText(getExtractedText());
        payload.setVisible(LongVoiceSettings.isLongVoice());
        payload.setCode(getInitialDelay());
        VoiceWhitelist2.VoiceConfig cf = VoiceWhitelist2.getInstance().resolveConfig(
                VoiceGlobal.getEditor().getImeOptions(), AppConfig3.getInputType(),
                VoiceGlobal.getEditor().getTargetPackage());
        payload.setCodeAndMessage(cf.getApi(), cf.getNluKey());
        payload.setPosition(getRecognitionType());
        payload.setType(computeMode(cf.getApi()));
        payload.setTimestamp(1200L);
        payload.setLicensePath("assets:///license-android-easr-ime-1.dat");
        payload.setHint(VoiceOfflineManager.getInstance().getModelFilePath());
        payload.setSubtitle(VoiceOfflineManager.getInstance().getSoLibPath());
        payload.setSequence(597);
        payload.setContent(AppConfig.getPackageName());
        Map<String, Object> paramMap = new HashMap<String, Object>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When bit 0x10000000 of the application flags is clear, the libraries are looked for
            // under "lib-main" in the data directory; if they are missing there, a per-version
            // folder under files/voicelib is used, filled from the APK when either file is absent.
            // When the bit is set, nativeLibraryDir is used.
            if ((VoiceGlobal.getApplicationContext().getApplicationInfo().flags & 0x10000000) == 0) {
                String systempath = VoiceGlobal.getApplicationContext().getFilesDir().getParent();
                File sysvadf = new File(systempath + "/lib-main/libvad.dnn.so");
                File sysglobf = new File(systempath + "/lib-main/libglobal.cmvn.so");

                if (sysvadf.exists() && sysglobf.exists()) {
                    payload.setFooter(systempath + "/lib-main/libvad.dnn.so");
                    payload.setHeader(systempath + "/lib-main/");
                } else {
                    String path = AppConfig3.getApplication().getFilesDir() + "/voicelib/"
                            + AppConfig3.valueText + "/libvad.dnn.so";
                    String path2 = AppConfig3.getApplication().getFilesDir() + "/voicelib/"
                            + AppConfig3.valueText + "/libglobal.cmvn.so";
                    File vadf = new File(path);
                    File globf = new File(path2);

                    if (!vadf.exists() || !globf.exists()) {
                        extractVoiceLibs();
                    }
                    payload.setFooter(path);
                    payload.setHeader(AppConfig3.getApplication().getFilesDir() + "/voicelib/"
                            + AppConfig3.valueText + "/");
                }
            } else {
                payload.setFooter(AppConfig3.getApplication().getApplicationInfo().nativeLibraryDir
                        + "/libvad.dnn.so");
                payload.setHeader(AppConfig3.getApplication().getApplicationInfo().nativeLibraryDir);
            }
        }

        try {
            // Realtime log is one '&'-joined string, for example "INPUT&hint&value&4&pkg", wrapped
            // in JSON under "realtime-log".
            String realtimelog = "INPUT&" + AppConfig3.hintText + "&" + AppConfig3.valueText + "&"
                    + VoiceStateHelper.getScene() + "&" + AppConfig.getPackageName();
            JSONObject jsonRealtimelog = new JSONObject();
            jsonRealtimelog.put("realtime-log", realtimelog);
            String reatimelogString = jsonRealtimelog.toString();
            paramMap.put("realtime-data", reatimelogString);
        } catch (JSONException e1) {
            Logger4.logError("voice", android.util.Log.getStackTraceString(e1));
        }

        try {
            // Only for the cloud API: cuid, client package and a user agent such as
            // "Android;14;value;Brand-Model" are base64-encoded into data_info, and attached only
            // when the serialized JSON is at most 1024 characters.
            if (cf.getApi() == AppConstants.CLOUD_API) {
                JSONObject jsonPamLog = new JSONObject();
                JSONObject jsonData = new JSONObject();
                String userAgent = "Android;" + Build.VERSION.RELEASE
                        + ";" + AppConfig3.valueText + ";" + Build.BRAND
                        + "-" + Build.MODEL;

                jsonData.put("cuid", DeviceTokenUtil.getCuid(AppConfig3.getApplication()));
                jsonData.put("ClientApp", AppConfig.getPackageName());
                jsonData.put("UserAgent", userAgent);

                jsonPamLog.put("data_info",
                        Base64Encoder.B64Encode(jsonData.toString(), "UTF-8"));
                if (jsonPamLog.toString().length() <= 1024) {
                    paramMap.put("decoder-server.pam", jsonPamLog.toString());
                }
            }
        } catch (JSONException e) {
            Logger4.logError("voice", android.util.Log.getStackTraceString(e));
        }

        // Contact string, device id and the request info from buildRequestInfo are added for every
        // API.
        paramMap.put("contact", ContactInfoHolder.getInstance().getContactString());
        paramMap.put("decoder-server.uid",
                DeviceTokenUtil.getCuid(AppConfig3.getApplication()));
        paramMap.put("decoder-server.pfm", buildRequestInfo(AppConfig3.getApplication()));

        payload.putExtras(paramMap);
        return payload;
    }

    /**
     * Passed to the feedback end and stop sounds; subclasses may override it.
     */
    public boolean isAutoStopEnabled() {
        return true;
    }

    /**
     * Works only after onReady; traces the current result and cancels, running finishComposing
     * first.
     */
    public void exitVoice() {
        if (ready) {
            TraceHelper.traceExit(resultText.toString(), contextBefore,
                    contextAfter);
            cancelVoice(true);
        }
    }

    /**
     * Stored as the payload code, so it later appears in sessionLevel and in the trace suffix.
     */
    public int getInitialDelay() {
        return 1300;
    }

    /**
     * Replaces the composing region with empty text, which removes uncommitted voice text, and
     * then resumes the translate worker if translation is enabled.
     */
    public void finishComposing() {
        if (VoiceGlobal.getEditor().getInputConnection() != null) {
            InputConnection ic = VoiceGlobal.getEditor().getInputConnection();
            ic.setComposingText("", 0);
        }
        TranslateManager translateMgr = TranslateManager.getInstance();
        if (translateMgr.isEnabled()) {
            translateMgr.resumeWorker();
        }
    }

    /**
     * Copies the two arm64 VAD library entries from the installed APK into
     * files/voicelib/<valueText>/, creating the folder if needed. Nested finally blocks close the
     * output, the entry stream and the zip in that order, and any exception ends the copy quietly.
     */
    public final void extractVoiceLibs() {
        try {
            String sourceDir = AppConfig3.getApplication().getApplicationInfo().sourceDir;
            ZipFile file = new ZipFile(sourceDir);
            try {
                String[] listPaths = new String[]{"lib/arm64-v8a/libvad.dnn.so", "lib/arm64-v8a/libglobal.cmvn.so"};
                for (String str : listPaths) {
                    ZipEntry zipEntry = file.getEntry(str);
                    InputStream is2 = file.getInputStream(zipEntry);
                    try {
                        String name = zipEntry.getName();
                        // Keeps only the base name, for example "lib/arm64-v8a/libvad.dnn.so"
                        // becomes "libvad.dnn.so".
                        final int index = name.lastIndexOf(File.separator);
                        if (index >= 0) {
                            name = name.substring(index + 1);
                        }
                        File voiceLibFile = new File(AppConfig3.getApplication().getFilesDir() + "/voicelib/"
                                + AppConfig3.valueText, name);
                        if (!voiceLibFile.exists()) {
                            File parent = voiceLibFile.getParentFile();
                            if (!parent.exists()) {
                                parent.mkdirs();
                            }
                            voiceLibFile.createNewFile();
                        }
                        FileOutputStream fops = new FileOutputStream(voiceLibFile);
                        try {
                            byte[] buffer = new byte[4096];
                            int len = 0;
                            // Copies in 4 KB chunks until read returns 0 or -1.
                            while ((len = is2.read(buffer)) > 0) {
                                fops.write(buffer, 0, len);
                            }
                        } finally {
                            fops.close();
                        }
                    } finally {
                        is2.close();
                    }
                }
            } finally {
                file.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs on a pool thread and waits 50 ms before performing the editor action. The action is
     * masked with 0xff to keep only the low byte of the configured action.
     */
    public final void performEditorAction() {
        ThreadPool2.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Logger4.logError("voice", android.util.Log.getStackTraceString(e));
                }
                InputConnection ic = VoiceGlobal.getEditor().getInputConnection();
                if (ic != null) {
                    ic.performEditorAction(AppConfig.getEditorAction() & 0xff);
                }
            }
        });
    }

    /**
     * Full teardown. It closes the microphone (reporting 4353 if the close signals an error),
     * clears composing, drops every handler message, dismisses an attached popup, destroys the
     * translate worker, submits type 9, checks the server switch, posts a stop event and clears
     * startRequested so the next panel show can start again.
     */
    public void resetVoice() {
        IntPair retPair = VoiceMicrophoneManager.getInstance().closeMicrophone();
        if (retPair.isFirstSet()) {
            Logger9.report(4353, "");
        }
        finishComposingSafely();
        hasInput = false;
        restarting = false;
        // All pending messages are removed before the two new ones are posted, so the release
        // message is not wiped; MSG_RELEASE destroys the recognizer on the main thread, and
        // MSG_FINISH is handled as a no-op.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(MSG_FINISH, 2000L);
        handler.sendEmptyMessage(MSG_RELEASE);
        if (popupWindow != null && popupWindow.isShowing() && ViewUtils.isViewAttached(popupWindow.getContentView())) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        TranslateManager translateMgr = TranslateManager.getInstance();
        if (translateMgr.isEnabled()) {
            translateMgr.destroyWorker();
        }

        LongVoiceSettings
                .submit(new LoadOptions.Builder(9).build());

        VoiceOfflineManager.getInstance().checkServerSwitch();

        EventBus3.getDefault().post(new VoiceStopEvent());
        setKeepScreenOn(false);
        startRequested = false;
    }

    public final void cancelVoiceInput() {
        finishComposingSafely();
    }

    /**
     * Skipped while translation is enabled. Otherwise the editor's composing state is reset and
     * the composing text is finished, which leaves it in the field as ordinary text.
     */
    public void finishComposingSafely() {
        TranslateManager translateMgr = TranslateManager.getInstance();
        if (translateMgr.isEnabled()) {
            return;
        }
        if (VoiceGlobal.getEditor().getInputConnection() != null) {
            VoiceGlobal.getEditor().resetComposing();
            InputConnection ic = VoiceGlobal.getEditor().getInputConnection();
            ic.finishComposingText();
        }
    }

    /**
     * Builds "Android&model&release&sdk" with model and release URL-encoded, for example
     * "Android&My+Phone&14&34".
     */
    public final String getDeviceInfo() {
        StringBuilder ret = new StringBuilder("Android");
        ret.append('&');
        try {
            ret.append(URLEncoder.encode(Build.MODEL, "utf-8"));
            ret.append('&');
            ret.append(URLEncoder.encode(Build.VERSION.RELEASE, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ret.append('&').append(Build.VERSION.SDK_INT);
        return ret.toString();
    }

    /**
     * Resets the volume meter when speech begins and submits type 4.
     */
    @Override
    public void onBegin(String id) {
        voicePanel.setVolumeLevel(0.0f);
        LoadOptions.Builder builder = new LoadOptions.Builder(4);
        builder.tag(recognizeParams != null ? recognizeParams.getId() : null);
        LongVoiceSettings.submit(builder.build());
    }

    /**
     * Lets the panel react to the end of speech and submits type 5.
     */
    @Override
    public void onEnd(String id) {
        voicePanel.onPanelEnd();
        LoadOptions.Builder builder = new LoadOptions.Builder(5);
        builder.tag(recognizeParams != null ? recognizeParams.getId() : null);
        LongVoiceSettings.submit(builder.build());
    }

    /**
     * Writes the exit trace and clears ready, so exitVoice becomes a no-op.
     */
    @Override
    public void onExit() {
        TraceHelper.traceExit(resultText.toString(), contextBefore,
                contextAfter);
        ready = false;
    }

    /**
     * Handles an error pair. It stores the session key as "first-second", for example (2, 3001)
     * gives "2-3001", then tries the offline hint, then a session reset for one specific pair, and
     * otherwise plays the error sound and moves the panel to an error state.
     */
    public void onSessionResult(int first, int second) {
        starting = false;
        sessionKey = String.valueOf(first) + "-" + second;
        if (recognizeParams != null) {
            sessionLevel = String.valueOf(recognizeParams.getCode());
            sessionFlag = String.valueOf(recognizeParams.getMessage());
            sessionSource = String.valueOf(recognizeParams.getId());
        }
        NetworkUtil.refreshOperator(AppConfig3.getApplication());
        // When the panel is not busy, in Mandarin mode, and first is 2 or 2100 or lock state is 0:
        // an installed offline package shows the result with flag 1, mode 0 shows it with flag 0,
        // and any other case falls through.
        if (!voicePanel.isPanelBusy()
                && (first == 2 || first == 2100 || AppConfig3.lockState == 0)
                && TranslateManager.getInstance().isMandarinMode()) {
            if (VoiceOfflineManager.getInstance().isInstalled()) {
                voicePanel.showSpeechResult(true, second, 1);
                return;
            }
            if (AppConfig3.mode == 0) {
                voicePanel.showSpeechResult(true, second, 0);
                return;
            }
        }

        // The pair (1000, 1000006) resets the global session unless the scene is 3, and returns
        // with no error sound and no panel state change.
        if (first == 1000
                && second == 1000006) {
            if (VoiceStateHelper.getScene() != 3) {
                VoiceGlobal.resetSession();
                VoiceGlobal.getUiContext().getConfiguration().isStopRequested();
            }
            return;
        }

        if (!isTimedOut() && !voicePanel.isPanelClosed()) {
            External4Voice.getFeedback().playError();
        }

        // The panel state is second when first is non-negative, else first; for example (-1, 5)
        // sets -1.
        if (first >= 0) {
            voicePanel.setPanelState(second);
        } else {
            voicePanel.setPanelState(first);
        }
    }

    @Override
    public void onPcmData(byte[] buffer, int offset, int length) {
    }

    /**
     * Recognition is needed when there is a semantic result, the last segment matches the emotion
     * source, or the corrected text is non-empty, and the input service is not blocking results;
     * checkLastSegment and hasValidInput both need resultText to be non-null.
     */
    public boolean needsRecognition(SemanticResult semanticResult) {
        return (semanticResult != null || this.checkLastSegment() || this.hasValidInput())
                && !VoiceGlobal.getInputService().isResultBlocked();
    }

    /**
     * Subclass hook; the 0 returned here sends onFinish down its partial-text and auto-send
     * branch.
     */
    public int getResultAction(SemanticResult semanticResult) {
        return 0;
    }

    /**
     * Subclass hook; its value becomes needCheckResult, which is passed to getDelayAfterFinish.
     */
    public boolean isAutoCommit() {
        return false;
    }

    /**
     * End of a session. It may replace the result with parsed third-party text, accumulates text,
     * and handles three cases: error codes, a no-input error pair, and normal completion, which
     * traces and commits the result. It then records success, cancels timers and schedules the
     * dialog dismissal.
     */
    @Override
    public void onFinish(String extra, SemanticResult semanticResult,
                         String bsResult, String bsElement, IntPair errInfo, int errCode) {
        starting = false;

        // The third-party result is JSON whose "data" is base64-decoded, URL-decoded and parsed
        // again. A non-empty "parsed_text" under "command" replaces both result fields and is
        // committed, and any parse failure leaves them unchanged.
        if (!TextUtils.isEmpty(bsResult)) {
            try {
                JSONObject obj = new JSONObject(bsResult);
                String resultString = obj.optString("data");
                // content is encoded in base64
                resultString = Base64Encoder.B64Decode(resultString, "UTF-8");
                resultString = URLDecoder.decode(resultString, "UTF-8");
                JSONObject jsonResult = new JSONObject(resultString);

                Logger4.logInfo("voice_trace", "third_result: " + jsonResult);

                JSONObject commandObj = jsonResult.optJSONObject("command");
                if (commandObj != null) {
                    String parsedText = commandObj.optString("parsed_text");
                    if (!TextUtils.isEmpty(parsedText)) {
                        resultText = parsedText;
                        finalText = parsedText;
                        commitText(resultText);
                    }
                }
            } catch (Exception e) {
                Logger4.logError("voice", android.util.Log.getStackTraceString(e));
            }
        }

        accumulatedText = new StringBuilder()
                .append(accumulatedText == null ? "" : accumulatedText.toString())
                .append(resultText == null ? "" : resultText.toString())
                .toString();

        // Error codes other than 0 and 17 return here. Only code 16 writes the trace, pauses
        // translation and clears composing first, and these returns skip the timer removal and
        // dismissal below.
        if (errCode != 0 && errCode != 17) {
            if (errCode == 16) {
                if (!TextUtils.isEmpty(finalText) && !TranslateManager.getInstance().isEnabled()) {
                    Logger4.logInfo("voice_trace", "tmp finish write trace: " + SampleStats.getText());
                    StringBuilder traceStr = new StringBuilder();
                    if (LongVoiceSettings.isLongVoice()) {
                        traceStr.append("long_voice");
                    }
                    traceStr.append("|").append(SampleStats.getText())
                            .append("|").append(recognizeParams == null ? "" : (recognizeParams.getCode()));
                    ServiceLocator5.locate(TraceStats.class).sendString(
                            (byte) 8, (byte) 18,
                            traceStr.toString());
                    writeTrace(finalText.toString(), contextBefore, contextAfter);
                    TraceHelper.lastResult = finalText.toString();
                    finalText = null;
                }
                TranslateManager.getInstance().pauseWorker();
                cancelVoiceInput();
            }
            return;
        }

        // Type 7 statistics: priority 1 when nothing has accumulated, and a limit that depends on
        // the params type (1 gives 0, 2 gives 1, 3 gives 2 after an ASR switch or 1 otherwise, and
        // any other type gives -1).
        if (recognizeParams != null) {
            LoadOptions.Builder builder = new LoadOptions.Builder(7);
            builder.silent(supportsPressMode());
            builder.priority(TextUtils.isEmpty(accumulatedText) ? 1 : 0);
            builder.duration(currentMode);
            builder.tag(recognizeParams != null ? recognizeParams.getId() : null);
            builder.listener(errInfo);
            switch (recognizeParams.getType()) {
                case 1:
                    builder.limit(0);
                    break;
                case 2:
                    builder.limit(1);
                    break;
                case 3:
                    builder.limit(asrSwitched ? 2 : 1);
                    break;
                default:
                    builder.limit(-1);
            }
            LongVoiceSettings
                    .submit(builder.build());
        }

        // A set error pair counts as no input. It goes through onSessionResult and clears
        // composing, and later marks the run as unsuccessful in the preferences.
        boolean noInputResult = errInfo != null && errInfo.isFirstSet();
        boolean needCheckResult;

        if (noInputResult) {
            onSessionResult(errInfo.getFirst(), errInfo.getSecond());
            cancelVoiceInput();
            needCheckResult = false;
        } else {
            if (!TextUtils.isEmpty(extra)) {
                LongVoiceSettings.resetLongVoice();
            }

            // Code 17 ends the session and clears composing without tracing or committing.
            if (errCode == 17) {
                endSession();
                cancelVoiceInput();
                needCheckResult = false;
            } else {
                // The result is traced once, and finalText is set to null so a later call does not
                // repeat it.
                if (!TextUtils.isEmpty(finalText) && !TranslateManager.getInstance().isEnabled()) {
                    StringBuilder traceStr = new StringBuilder();
                    if (LongVoiceSettings.isLongVoice()) {
                        traceStr.append("long_voice");
                    }
                    traceStr.append("|").append(SampleStats.getText())
                            .append("|").append(recognizeParams == null ? "" : (recognizeParams.getCode()));
                    ServiceLocator5.locate(TraceStats.class).sendString(
                            (byte) 8, (byte) 18,
                            traceStr.toString());
                    writeTrace(finalText.toString(), contextBefore, contextAfter);
                    TraceHelper.lastResult = finalText.toString();
                    finalText = null;
                }

                // endSession runs before the action switch, so the end sound and panel finish come
                // before the commit work. With the base hooks the action is 0, which runs the
                // partial-text hook and onInputChanged, logs accumulated text with the retry
                // count, and notifies VoiceGlobal.
                int action = 0;
                needCheckResult = false;
                if (needsRecognition(semanticResult)) {
                    action = getResultAction(semanticResult);
                    needCheckResult = isAutoCommit();
                }
                endSession();

                switch (action) {
                    case 0:
                        onPartialText(resultText);
                        onInputChanged(resultText);
                        if (accumulatedText != null) {
                            ServiceLocator5.locate(LongLogStats.class).log(1,
                                    accumulatedText.toString(), new Object[]{getRetryCount()});
                        }
                        VoiceGlobal.onResultCommitted();
                        break;
                    case 1:
                        onCommitText(resultText);
                        break;
                    case 2:
                        finishComposing();
                        break;
                    default:
                        cancelVoiceInput();
                }

                TranslateManager.getInstance().setPreviousText(resultText == null ? "" : resultText.toString());
            }
        }

        // Success here means no error pair arrived; the operating-scene copy of the flag is
        // written only in scenes 4, 6 and 10.
        AppPrefs.defaultLog.putBoolean("voice_last_success", !noInputResult);
        if (VoiceStateHelper.getScene() == 4
                || VoiceStateHelper.getScene() == 6
                || VoiceStateHelper.getScene() == 10) {
            AppPrefs.defaultLog.putBoolean("voice_last_success_in_operating", !noInputResult);
        }
        AppPrefs.defaultLog.apply();

        // Removes the failure, network and timeout fallbacks armed by startVoiceListening and
        // stopVoiceListening.
        handler.removeMessages(MSG_NETWORK_CHECK);
        handler.removeMessages(MSG_FAILED);
        handler.removeMessages(MSG_TIMEOUT);
        if (TranslateManager.getInstance().isEnabled()) {
            TranslateManager.getInstance().pauseWorker();
        }

        // The base delay is 800 ms whether or not finishing is direct; subclasses can use the
        // flag.
        int delayShow = getDelayAfterFinish(needCheckResult || noInputResult);
        VoiceDialogBase.dismissAfterDelay(delayShow);
    }

    public int getDelayAfterFinish(boolean directFinish) {
        return 800;
    }

    /**
     * Params type 1 gives 3, type 2 gives the translate state, and anything else, including null
     * params, gives 0.
     */
    public final int getRetryCount() {
        if (recognizeParams == null) {
            return 0;
        }
        if (recognizeParams.getType() == 1) {
            return 3;
        } else if (recognizeParams.getType() == 2) {
            return TranslateManager.getInstance().getState();
        }
        return 0;
    }

    /**
     * Clears composing and then tries auto-send with the changed text.
     */
    public void onInputChanged(CharSequence charSequence) {
        cancelVoiceInput();
        checkAutoSend(charSequence);
    }

    public boolean isInputReceived() {
        return hasInput;
    }

    /**
     * Reached from MSG_FAILED when no finish came in time. It cancels the recognizer and builds a
     * synthetic pair (1000, 1000003 if listening, else 1000004), so onFinish takes its no-input
     * branch.
     */
    public final void onRecognizeFailed() {
        recognizer.cancel();
        if (TranslateManager.getInstance().isEnabled()) {
            TranslateManager.getInstance().pauseWorker();
        } else {
            finishComposingSafely();
        }

        int exCode = listening ? 1000003 : 1000004;
        onFinish(null, null, null, null, new IntPair(1000, exCode), 0);
    }

    // probes the network when the stop callback is late
    public final void checkNetwork() {
        // Runs on a new thread with 2 s connect and read timeouts: any HTTP response sets
        // listening true, a socket timeout sets it false, and other IO errors leave it unchanged.
        // The timeout catch must come before the IOException catch because it is a subclass of it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger4.logInfo("voice_trace", "check start");
                try {
                    HttpURLConnection connection =
                            (HttpURLConnection) new URL("https://www.connectivity.example").openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(2000);
                    connection.setReadTimeout(2000);
                    connection.getResponseCode();
                    listening = true;
                } catch (SocketTimeoutException e) {
                    Logger4.logError("voice", android.util.Log.getStackTraceString(e));
                    listening = false;
                } catch (IOException e) {
                    Logger4.logError("voice", android.util.Log.getStackTraceString(e));
                }
                Logger4.logInfo("voice_trace", "check finish: " + listening);
            }
        }).start();
    }

    /**
     * Marks the timeout, which mutes later end and error sounds, and lets the panel handle it with
     * the current mode.
     */
    public final void onVoiceTimeout() {
        Logger4.logInfo("voice_trace", "voiceTimeoutStopVoice called");
        timedOut = true;
        voicePanel.onTimeout(currentMode);
    }

    /**
     * Handler codes; the only requirement is that they are distinct.
     */
    private static final int MSG_FINISH = 1;
    private static final int MSG_RELEASE = 2;
    private static final int MSG_START = 0;
    private static final int MSG_TIMEOUT = 6;
    private static final int MSG_FAILED = 4;
    private static final int MSG_NETWORK_CHECK = 5;

    /**
     * Every branch runs on the main looper; MSG_FINISH is accepted but does nothing.
     */
    public void onHandleMessage(Message message) {
        switch (message.what) {
            case MSG_START:
                startVoiceListening();
                break;
            case MSG_FINISH:
                break;
            case MSG_RELEASE:
                recognizer.destroy();
                break;
            case MSG_FAILED:
                onRecognizeFailed();
                break;
            case MSG_NETWORK_CHECK:
                checkNetwork();
                break;
            case MSG_TIMEOUT:
                onVoiceTimeout();
                break;
            default:
                break;
        }
    }

    public void setVoicePanel(VoicePanel voicePanel) {
        this.voicePanel = voicePanel;
    }

    /**
     * Marks traffic readiness, sets ready so exitVoice works, notifies the panel and submits type
     * 3.
     */
    @Override
    public void onReady() {
        TrafficTracer.markReady();
        ready = true;
        voicePanel.onPanelReady();
        LoadOptions.Builder builder = new LoadOptions.Builder(3);
        builder.tag(recognizeParams != null ? recognizeParams.getId() : null);
        LongVoiceSettings.submit(builder.build());
    }

    /**
     * Each result submits type 6. A draft flag of 1 allows custom correction when it is enabled.
     * Which flag values are committed depends on the mode: with keyboard flag 77 or 82 set, or in
     * float mode, only 1; otherwise 0 or 1; for example 2 is never committed.
     */
    @Override
    public void onResult(String vrId, String str, int isDraft) {
        LoadOptions.Builder builder = new LoadOptions.Builder(6);
        builder.tag(recognizeParams != null ? recognizeParams.getId() : null);
        LongVoiceSettings.submit(builder.build());
        // 定制语料
        String resultStr = str;
        if (1 == isDraft
                && VoiceCustomSettingsActivity.isCoreCustomEnable() && !TextUtils.isEmpty(str)) {
            resultStr = IptCoreManager.getFeatureConfig().applyCustomCorrection(resultStr);
        }
        resultText = resultStr;
        finalText = resultStr;

        if (VoiceGlobal.getKeyboard().getFlags()[77] || VoiceGlobal.getKeyboard().getFlags()[82]) {
            if (isDraft == 1) {
                commitText(resultText);
            }
            return;
        }

        if (VoiceGlobal.getUiConfig().isFloatMode()) {
            if (isDraft == 1) {
                commitText(resultText);
            }
        } else {
            if (isDraft == 0
                    || isDraft == 1) {
                commitText(resultText);
            }
        }
    }

    /**
     * Keyboard flag 21 disables the check. Otherwise only the last ten characters are matched, for
     * example a 14-character result keeps indices 4 to 13.
     */
    public final boolean checkLastSegment() {
        if (VoiceGlobal.getKeyboard().getFlags()[21]) {
            return false;
        }
        String result = resultText.toString();
        String str = result;
        if (result.length() > 10) {
            str = result.substring(result.length() - 10, result.length());
        }

        EmotionResultSource emrs = new EmotionResultSource(str);
        return emrs.isMatched();
    }

    /**
     * Works only when auto-send is enabled and the editor connection is not a
     * ProxyInputConnection. The press-mode-only setting with inputMode 1 prepares with sending;
     * any other combination prepares without sending.
     */
    public final void checkAutoSend(CharSequence charSequence) {
        if (!External4Voice.getAutoSend().isEnabled()) {
            return;
        }
        if (External4Voice.getAutoSend().isPressModeOnly() && inputMode == 1) {
            if (!(VoiceGlobal.getEditor().getInputConnection() instanceof ProxyInputConnection)) {
                prepareAutoSend(true);
            }
        } else if (!(VoiceGlobal.getEditor().getInputConnection() instanceof ProxyInputConnection)) {
            prepareAutoSend(false);
        }
    }

    /**
     * On success the auto-send state is reset, and the editor action runs only when sendAfter and
     * the auto-send switch are both true; failures are ignored.
     */
    public final void prepareAutoSend(final boolean sendAfter) {
        External4Voice.getAutoSend().prepare(new RequestCallback<Boolean>() {
            @Override
            public void onSuc(Boolean result) {
                External4Voice.getAutoSend().reset();
                if (sendAfter && VoiceGlobal.getSwitches().isAutoSendEnabled()) {
                    performEditorAction();
                }
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    /**
     * Text stays composing, set with the cursor placed after it, until finishComposingSafely or
     * finishComposing ends the region. With translation enabled the raw text goes to the translate
     * manager instead. Without an input connection nothing is written, but hasInput is still
     * updated.
     */
    public void commitText(CharSequence charSequence) {
        if (!TextUtils.isEmpty(charSequence)) {
            hasInput = true;
        }

        TranslateManager translateMgr = TranslateManager.getInstance();
        if (VoiceGlobal.getEditor().getInputConnection() != null) {
            if (translateMgr.isEnabled()) {
                translateMgr.forwardText(charSequence.toString());
            } else {
                try {
                    useComposingText = VoiceGlobal.getInputService().useComposingText();
                } catch (Error e) {
                    e.printStackTrace();
                }
                if (useComposingText) {
                    String decorated = translateMgr.decorateText(charSequence.toString());
                    InputConnection ic = VoiceGlobal.getEditor().getInputConnection();
                    ic.setComposingText(decorated, 1);
                } else {
                    // On this path the decorated text is copied into a builder and its spans are
                    // cleared before it is set.
                    SpannableStringBuilder textToCommit = new SpannableStringBuilder(
                            translateMgr.decorateText(charSequence.toString()));
                    textToCommit.clearSpans();
                    InputConnection ic = VoiceGlobal.getEditor().getInputConnection();
                    ic.setComposingText(textToCommit, 1);
                }
            }
        }
    }

    /**
     * Type 0 makes the engine inactive; any other type activates it and records the switch for
     * onFinish's limit.
     */
    @Override
    public void onUpdateASRType(int asrType) {
        if (asrType == 0) {
            setEngineActive(false);
        } else {
            setEngineActive(true);
            asrSwitched = true;
        }
    }

    @Override
    public void onVolume(int volumePercent, int volume1) {
        voicePanel.setVolumeLevel((float) volumePercent);
    }

    /**
     * When commit is true, finishComposing runs first and empties the composing region. It then
     * cancels the recognizer and the fallback messages, pauses translation, deactivates the panel
     * unless it is kept open, submits type 2, releases keep-screen-on and clears starting.
     */
    public void cancelVoice(boolean commit) {
        if (commit) {
            finishComposing();
        }
        recognizer.cancel();
        handler.removeMessages(MSG_NETWORK_CHECK);
        handler.removeMessages(MSG_FAILED);
        handler.removeMessages(MSG_TIMEOUT);

        if (TranslateManager.getInstance().isEnabled()) {
            TranslateManager.getInstance().pauseWorker();
        }
        if (!LongVoiceSettings.isKeepPanelOpen()) {
            voicePanel.setActive(false);
        }
        LoadOptions.Builder builder = new LoadOptions.Builder(2);
        builder.duration(currentMode);
        builder.tag(recognizeParams != null ? recognizeParams.getId() : null);
        LongVoiceSettings.submit(builder.build());
        setKeepScreenOn(false);
        starting = false;
    }

    /**
     * Global voice mode anchors to the panel holder's view; otherwise the IME root view is used.
     */
    public View getAnchorView() {
        if (VoiceGlobal.getVoiceState().isGlobalVoice()) {
            return VoiceGlobal.getInputService().getPanelHolder().getView();
        }
        return ServiceLocator5.get(ImeHost.class).getRootView();
    }

    /**
     * Stores the mode in both fields, passes it to the recognizer as priority, and counts mode 0
     * and mode 1 under separate statistics ids.
     */
    public void setMode(byte mode) {
        DebugLog.d("ime_voice_debug", "updateVoiceListening mode = " + mode + ", is start trigger:" + triggerStarted);
        this.inputMode = mode;
        recognizer.setPriority(mode);
        currentMode = mode;

        if (mode == 0) {
            StatisticsManager.getInstance().record(520);
        } else if (mode == 1) {
            StatisticsManager.getInstance().record(522);
        }
    }

    /**
     * Does nothing when changed is true; listed error codes map to statistics ids, and unlisted
     * codes are ignored.
     */
    public void logErrorCode(boolean changed, int errCode) {
        if (changed == true) {
            return;
        }

        switch (errCode) {
            case 12290:
            case 65292:
                StatisticsManager.getInstance().record(476);
                break;
            case 983056:
                StatisticsManager.getInstance().record(474);
                break;
            case 983076:
            case 983080:
                StatisticsManager.getInstance().record(478);
                break;
            case 983079:
                StatisticsManager.getInstance().record(480);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the voice language picker. It returns when split voice is on but the language switch
     * is hidden, or when a popup is already showing. A custom list view is used when one can be
     * created, and a plain name list otherwise. The dialog is attached to the keyboard window, and
     * dismissal updates the panel hint before the caller's listener runs.
     */
    public void showVoiceSettingsDialog(DialogInterface.OnDismissListener listener) {
        boolean isSplitVoice = VoiceGlobal.getUiContext().getConfiguration().getSplitVoiceSwitch().invoke(true);
        boolean showVoiceLanguage = VoiceGlobal.getUiContext().getConfiguration().isLanguageSwitchShown();
        if (isSplitVoice && !showVoiceLanguage) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // Only one dialog is tracked in AppConfig3.currentDialog. The old one is closed before the
        // new one replaces it.
        if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
            AppConfig3.currentDialog.dismiss();
        }
        PopupFactory factory = VoiceGlobal.getUiContext().getUiDialog();
        Context themedContext = factory.getThemedContext(1,
                DeviceRomInfo.isVivo() ? VoiceGlobal.getContext() : AppConfig3.getApplication());
        final Resources resources = themedContext.getResources();
        LanguageListView view = VoiceGlobal.getComponents().getLanguageListView();
        List<InputSymbolEntry> names = TranslateManager.getInstance().getResults();
        int locationIndex = TranslateManager.getInstance().getMode();
        View llView = view.createView(themedContext);
        Dialog dialog;
        PopupFactory.ListPopup popup;
        if (llView != null) {
            popup = factory.createListPopup(themedContext, llView, null, locationIndex);
            dialog = popup.getDialog();
            ArrayList<NamedSwitch> items = new ArrayList<NamedSwitch>();
            for (InputSymbolEntry entry : names) {
                items.add(new NamedSwitch(entry.getName(),
                        entry.getCateId(), entry.isChecked()));
            }
            view.init(!AppPrefs.legacyLog.getBoolean("pref_key_shown_multi_lang", false),
                    TranslateManager.getInstance().getCharCount(),
                    TranslateManager.getInstance().getSourceText(), items);
            view.setOnItemClick(createItemClickListener(dialog));
            view.smoothScrollToPosition(locationIndex);
        } else {
            String[] itemNames = new String[names.size()];
            for (int i = 0; i < itemNames.length; ++i) {
                itemNames[i] = names.get(i).getName();
            }
            popup = VoiceGlobal.getUiContext().getUiDialog().createListPopup(themedContext, null, itemNames, locationIndex);
            dialog = popup.getDialog();
            popup.setOnItemClick(createItemClickListener(dialog));
        }

        // On dismissal with a KeymapVoiceUi panel: the multi-language prompt is marked shown, and
        // the hint is set (empty in Mandarin mode, the current text if there is one, otherwise a
        // formatted prompt with the source text). Then the panel is refreshed.
        dialog.setOnDismissListener(dialog1 -> {
            TranslateManager translateMgr = TranslateManager.getInstance();
            if (voicePanel instanceof KeymapVoiceUi) {
                PrefEditor prefs = AppPrefs.legacyLog;
                if (!prefs.getBoolean("pref_key_shown_multi_lang", false)) {
                    prefs.putBoolean("pref_key_shown_multi_lang", true).apply();
                }
                KeymapVoiceUi lui = (KeymapVoiceUi) voicePanel;
                if (translateMgr.isMandarinMode()) {
                    lui.setHintText("");
                } else {
                    String text = translateMgr.getCurrentText();
                    if (TextUtils.isEmpty(text)) {
                        lui.setHintText(resources.getString(translateMgr.isEnabled() ? R.string.current_translate_mode_is : R.string.please_speak
                                , translateMgr.getSourceText()));
                    } else {
                        lui.setHintText(text);
                    }
                }
                voicePanel.setActive(LongVoiceSettings.isKeepPanelOpen());
                voicePanel.refreshView();
            }
            if (listener != null) {
                listener.onDismiss(dialog1);
            }
        });

        // Cancelable popups get an empty positive listener.
        if (popup.isCancelable()) {
            popup.setPositiveListener((dialog12, which) -> {
            });
        }
        // Only with an attached anchor is the dialog made a sub-panel on the keyboard's window
        // token, with ALT_FOCUSABLE_IM and a 0.4 dim behind it.
        View token = getAnchorView();
        if (token != null && token.getWindowToken() != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // enable can dim back
                WindowManager.LayoutParams params = window.getAttributes();
                params.token = token.getWindowToken();
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
                params.dimAmount = 0.4f;
                window.setAttributes(params);
            }
        }

        VoiceGlobal.getDialogHost().register(dialog);

        // Shown first and only then recorded as the current dialog, so the next call can dismiss
        // it.
        popup.show();
        AppConfig3.currentDialog = dialog;
        View titleToTopSpace = dialog.findViewById(IdRes.titleToTopSpace);
        if (titleToTopSpace != null) {
            applyTitlePadding(themedContext, titleToTopSpace,
                    DimenRes.voice_dialog_title_padding);
        }
        // Full-screen popups get a transparent background and a match-parent window, and tapping
        // the custom list view dismisses the dialog.
        if (token != null && token.getWindowToken() != null) {
            Window window = dialog.getWindow();
            if (null != window && popup.isFullScreen()) {
                if (llView != null) {
                    llView.setOnClickListener(v -> dialog.dismiss());
                }
                window.setBackgroundDrawable(new ColorDrawable());
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        }
    }

    /**
     * A checked item sets that language state, posts a change event and counts it. It clears the
     * default-language flag only when the index differs from the stored one and is not 0. Every
     * click dismisses the dialog when one is given.
     */
    public final LanguageListView.ItemClickCallback createItemClickListener(final Dialog dialog) {
        return (i, n, isChecked) -> {
                if (isChecked) {
                    if (i != AppPrefs.defaultLog.getInt("voice_now_index", 0)) {
                        if (i != 0) {
                            VoiceGlobal.setDefaultLanguage(false);
                        }
                    }
                    TranslateManager.getInstance().setState(i);
                    EventBus3.getDefault().post(new LanguageChangedEvent());
                    BehaviorLogger.getInstance().addCount(50153, n);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            };
    }

    /**
     * Makes the view visible and sets its height to the dimension in pixels; if the view has no
     * layout params, only the visibility changes.
     */
    public final void applyTitlePadding(Context context, View divider, int dimenRes) {
        final int titlePadding = context.getResources().getDimensionPixelOffset(dimenRes);
        divider.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = divider.getLayoutParams();
        if (params != null) {
            params.height = titlePadding;
            divider.setLayoutParams(params);
        }
    }

    /**
     * Subclass hook; onFinish passes it as the silent flag of the type 7 statistics.
     */
    public boolean supportsPressMode() {
        return false;
    }

    /**
     * Creates the shared client only once; later instances reuse it.
     */
    public void initRecognizer() {
        if (recognizer == null) {
            recognizer = ClientFactory.createClient(0, VoiceGlobal.getContext());
        }
    }

    /**
     * Restricted editors get type 1. Otherwise an empty recognized state gives 2, and a default of
     * 2 under long voice becomes 0. Masking keeps bits 0xff0 of the input type, for example 0x81
     * becomes 128, which is in the list and so restricts when the other conditions hold.
     */
    public final int getRecognitionType() {
        int ret = VoiceGlobal.getDefaultRecognitionType();
        final int inputType = AppConfig3.getInputType() & 0xff0;
        final int inputOption = VoiceGlobal.getEditor().getImeOptions() & 0xff;
        // picks the type from the blacklist and the editor's input type and options
        boolean restricted = !VoicePunctuationBlacklist.getInstance().isCurrentWordAllowed()
                || ((VoiceGlobal.getEditor().getImeOptions() & 0x60000000) == 0
                && ((AppConfig3.getInputType() & 0x20000) == 0 || VoiceGlobal.getEditor().getImeOptions() == 5)
                && (inputType == 16 || inputType == 208 || inputType == 224 || inputType == 32
                || inputType == 128 || inputType == 96 || inputType == 112 || inputType == 144
                || inputOption == 3 || inputOption == 2 || inputOption == 6));
        if (restricted) {
            ret = 1;
        } else if (TranslateManager.getInstance().isRecognizedEmpty()) {
            ret = 2;
        } else if (ret == 2
                && LongVoiceSettings.isLongVoice()) {
            ret = 0;
        }
        return ret;
    }

    /**
     * Without long voice and in special mode: if voice is available the result is 3, or 1 when
     * long voice is allowed and mode is 0 to 3; if not available it is 2 for a non-zero mode, else
     * 0. Outside special mode a non-zero mode gives 2. Special mode with the split switch on
     * always ends as 1.
     */
    public int computeMode(int engineType) {
        NetworkUtil.refreshOperator(AppConfig3.getApplication());

        TranslateManager translateMgr = TranslateManager.getInstance();
        boolean longVoice = LongVoiceSettings.isLongVoice();
        int transModeAsr = 0;
        if (!longVoice && translateMgr.isSpecialMode()) {
            if (isVoiceAvailable()) {
                transModeAsr = 3;
                if (LongVoiceSettings.isLongVoiceAllowed() && AppConfig3.mode >= 0 && AppConfig3.mode < 4) {
                    transModeAsr = 1;
                }
            } else if (AppConfig3.mode != 0) {
                transModeAsr = 2;
            }
        } else if (AppConfig3.mode != 0) {
            transModeAsr = 2;
        }

        if (translateMgr.isSpecialMode()
                && VoiceGlobal.getUiContext().getConfiguration().getSplitVoiceSwitch().invoke(true)) {
            transModeAsr = 1;
        }
        return transModeAsr;
    }

    /**
     * Returns null when there is no input connection; otherwise the connection's extracted text
     * for a default request with flags 0.
     */
    public ExtractedText getExtractedText() {
        if (VoiceGlobal.getEditor().getInputConnection() != null) {
            return VoiceGlobal.getEditor().getInputConnection().getExtractedText(
                    new ExtractedTextRequest(), 0);
        }
        return null;
    }

    /**
     * Null text writes nothing. The context is appended only when the after-text is non-empty, for
     * example "hi", "a", "b" gives "hi|a|b"; the query log receives it only when logging type 2 is
     * enabled.
     */
    public final void writeTrace(String recognizedText, CharSequence traceBefore, CharSequence traceAfter) {
        if (recognizedText == null) {
            return;
        }
        StringBuilder traceStr = new StringBuilder(recognizedText);
        if (!TextUtils.isEmpty(traceAfter)) {
            traceStr.append("|");
            traceStr.append(traceBefore);
            traceStr.append("|");
            traceStr.append(traceAfter);
        }
        ServiceLocator5.locate(TraceStats.class).sendElapsed((byte) 19);
        ServiceLocator5.locate(TraceStats.class).sendString(
                (byte) 19, (byte) 21,
                traceStr.toString());
        if (VoiceGlobal.getInputService().isLogEnabled((byte) 2)) {
            ServiceLocator5.locate(QueryStats.class).log((byte) 2,
                    traceStr.toString());
        }
    }

    /**
     * Subclass hook, called with the result before onInputChanged on the default finish path.
     */
    public void onPartialText(CharSequence charSequence) {
    }

    public void onCommitText2Placeholder() {
    }

    // device info, network flag and cuid joined with '&'
    public final String buildRequestInfo(Context context) {
        // Network flag 1 for the special network type, else 3, with the cuid appended when
        // present, for example "Android&My+Phone&14&34&3&cuid".
        String request = NetworkUtil.isSpecialNetworkType() ? getDeviceInfo() + "&1" : getDeviceInfo() + "&3";
        String cuid = DeviceTokenUtil.getCuid(context);
        if (!TextUtils.isEmpty(cuid)) {
            request = request + "&";
            request = request + cuid;
        }
        return request;
    }

}
