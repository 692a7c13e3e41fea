/*
 * Builds on BasicVoiceController's recognition session to add trigger-word correction, result
 * cards, speech ads, guides and popups. Recognized text reaches commitText, which passes it to the
 * base class or, when it starts with the trigger word, sets correcting and sends it to a
 * CorrectHintCard instead. Final results go through getResultAction, which asks the ordered
 * commandHandlers factories for a CardHost and otherwise starts the background lookup in
 * startCorrectionRecognize. Data sent back by the shown card arrives in handleCommandData, which
 * casts it according to currentCommand's type. currentCommand, correctionView, correcting,
 * speechDisposable and popupWindow2 are shared by these paths, and resetVoice tears them down
 * together; the dialogs share AppConfig3.currentDialog and popupWindow2, so each one checks or
 * dismisses the others before it shows.
 */
package com.baidu;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;
import com.baidu.input_vivo.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.ime.voicerecognize.base.External4Voice;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.ime.voicerecognize.base.VoicePublishSubject;
import com.baidu.input.ime.voicerecognize.bean.ProbabilityChangeOfflineVoiceInfoBean;
import com.baidu.input.ime.voicerecognize.custom.VoiceCustomSettingsActivity;
import com.baidu.input.ime.voicerecognize.network.bean.VoiceLogFeedbackBean;
import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;
import com.baidu.input.ime.voicerecognize.voicetrace.TraceHelper;
import com.baidu.speech.utils.log.LogManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public class StandardVoiceController extends BasicVoiceController implements CardHost.CardHostCallback, LongVoiceSettingView.SettingClickListener, OfflineVoiceDownloadListener, ImeServiceBinder.ServiceCallback {
    /**
     * AspectJ static join point descriptors for this class's showAtLocation, setComposingRegion
     * and commitText calls. ajc$preClinit fills them, and Factory.makeJP turns each into a
     * per-call JoinPoint that goes to TraceManager2 or InputConnectionAspect.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;
    public static JoinPoint.StaticPart ajc$tjp_1;
    public static JoinPoint.StaticPart ajc$tjp_2;
    /**
     * Simple class name, used as the log tag when the guide subscription reports an error.
     */
    public static final String tag;
    /**
     * Static, so once checkPopGuide has set it, the correction pop guide is not offered again
     * while this class stays loaded. A persisted counter separately limits the guide to five
     * showings.
     */
    public static boolean sHasShownCorrectPopGuide;
    /**
     * Full-screen popup created by showPopupView. isPopupShowing reads it, and the dialog methods
     * return early while it is visible, so the two kinds of overlay do not stack.
     */
    public AnchorPopupWindow popupWindow2;
    /**
     * Subscription of the background lookup in startCorrectionRecognize. cancelPendingSpeech
     * disposes it before currentCommand is replaced, so a late lookup result cannot overwrite a
     * newer card.
     */
    public Disposable speechDisposable;
    public VoiceGuidePopup guidePopup;
    /**
     * Subscription that closes the guide popup on any VoicePublishSubject event. cancelSpeechTask
     * disposes and clears it, and onPanelShown creates one only when none is live.
     */
    public Disposable guideDisposable;
    /**
     * Set in onInputChanged while a business scene is active. While it is non-null, recognized
     * text goes through showHint to this action instead of the normal path. resetVoice clears it.
     */
    public VoiceSceneWhiteListBean.CommitTextAction businessInfo;
    /**
     * Service binder created lazily in startVoiceListening when scene binding is on. It receives
     * message 0 on listening start, 1 on endSession, 2 on session result and 3 on reset.
     * resetVoice unbinds it and sets it to null, so the next listening binds a new one.
     */
    public ImeServiceBinder sceneTracker;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Handle of the running log upload. dismissUploadView stops it before a new upload starts and
     * when the voice is reset.
     */
    public Pausable logUploadCall;
    /**
     * Card built from the latest result. While it is non-null, isAutoCommit and
     * isCorrectionShowing return true, and its command type decides how handleCommandData casts
     * incoming data.
     */
    public CardHost currentCommand;
    /**
     * Hint card shown while correcting. A new card is made only when this one is missing or
     * inactive, so repeated trigger phrases reuse the same card.
     */
    public CorrectHintCard correctionView;
    /**
     * Set when commitText sees the trigger word. It is cleared by startVoiceListening, or by
     * commitText when correction turns out unsupported. While it is false, onFinish resets the
     * correction recorder.
     */
    public boolean correcting;
    /**
     * Parameter map built from recognizeParams on the first correction and kept afterwards.
     * commitText needs its "decoder-server.pam" key to go on correcting.
     */
    public Map<String, Object> resourceMap;
    /**
     * Counts listening starts within the last 30 seconds. Each start adds one and schedules
     * message 3, which subtracts one 30 s later. checkLongVoiceHint sets the count to 0 when it
     * fires.
     */
    public int speechCount;
    /**
     * Start time of the current listening, checked in commitText against a 2500 ms window.
     */
    public long recognizeStartTime;
    /**
     * Set at each listening start and compared with the 20 s threshold in checkLongVoiceHint. It
     * is volatile, so a write on one thread is seen on others.
     */
    public volatile long lastActiveTime;
    /**
     * Anchor for every card. setAnchorRect replaces null with an empty Rect.
     */
    public Rect anchorRect;
    public ViewGroup contentContainer;
    public String triggerWord;
    /**
     * Tried in array order by getResultAction and startCorrectionRecognize. The first factory
     * whose create returns a card decides the outcome.
     */
    public CardHost.Factory[] commandHandlers;
    public VolumeMonitor volumeMonitor;
    public VoiceHintManager hintTextProvider;
    /**
     * Re-read in showUploadingLogView and reused by its retry view, so both views follow the skin
     * that was active when the upload began.
     */
    public boolean darkTheme;

    static {
        // Builds the join point descriptors before tag is set, so they exist before any method can
        // make a JoinPoint.
        ajc$preClinit();
        tag = StandardVoiceController.class.getSimpleName();
    }

    /**
     * Each makeSJP call records the call kind and the method signature (name, declaring type,
     * parameter types and names, return type) of one intercepted call.
     */
    public static void ajc$preClinit() {
        Factory joinPointFactory = new Factory("StandardVoiceController.java", StandardVoiceController.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "showAtLocation", "com.baidu.input.ime.voicerecognize.popview.VoiceFloatPopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 552);
        ajc$tjp_1 = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("401", "setComposingRegion", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 1772);
        ajc$tjp_2 = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 1774);
    }

    public StandardVoiceController() {
        this.speechCount = 0;
        this.lastActiveTime = 0L;
        this.contentContainer = null;
        // Read from a string resource once per instance. commitText, endSession and
        // showCorrectionDialog all compare against this value.
        this.triggerWord = AppConfig3.getApplication().getString(StringResourceIds3.voice_correct_trigger_word);
        // The order matters, because the first factory returning a command wins. The factories stand
        // in the order of the result domains (1 input_emo, 2 telephone, 3 contacts, 4 search,
        // 5 weather, 6 input_person, 7 interactive_correct).
        this.commandHandlers = new CardHost.Factory[]{new VoiceCandidateFactory(), new TelephoneCardFactory(), new SemanticCommandFactory(), new EditCommandFactory(), new DecorationViewFactory(), new ItemFactory2(), new NlpCardFactory()};
        this.volumeMonitor = new VolumeMonitor();
        this.hintTextProvider = new VoiceHintManager();
        this.darkTheme = VoiceGlobal.getSkinConfig().isDarkSkin();
    }

    /**
     * Picks short utterances that may be contact names, for buildContactsCommand. The raw text
     * must be 2 to 6 characters long and the stripped text 2 to 5, otherwise "" is returned. For
     * "ab。" (3 chars), stripping leaves "ab" (2), which is returned. "abcdef" passes the first
     * check but is still 6 after stripping, so it yields "". Nothing is returned while
     * VoiceAddressManager is unavailable.
     */
    public static String getCorrectableText(String nearestCharSequence) {
        if (VoiceAddressManager.getInstance().isAvailable() && !TextUtils.isEmpty(nearestCharSequence) && nearestCharSequence.length() >= 2 && nearestCharSequence.length() <= 6) {
            String sequence = StandardVoiceController.stripEdgePunctuation(nearestCharSequence);
            if (sequence.length() >= 2 && sequence.length() <= 5) {
                return sequence;
            }
        }
        return "";
    }

    /**
     * Trailing marks are cut before leading ones, and start never passes end, so a string made
     * only of these marks returns "". Example: for "，ok。", end becomes 3 and start 1, so "ok" is
     * returned. Null or empty input comes back unchanged.
     */
    public static String stripEdgePunctuation(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // trims full-width commas, periods and exclamation marks from both ends
        int end = text.length();
        while (end > 0 && ('\uff0c' == text.charAt(end - 1) || '\u3002' == text.charAt(end - 1) || '\uff01' == text.charAt(end - 1))) {
            end--;
        }
        int start = 0;
        while (start < end && ('\uff0c' == text.charAt(start) || '\u3002' == text.charAt(start) || '\uff01' == text.charAt(start))) {
            start++;
        }
        if (end > start) {
            return text.substring(start, end);
        }
        return "";
    }

    public void showCorrectGuideHintOnce() {
        if (!AppPrefs.defaultLog.getBoolean("voice_correct_guide_hint_alread_show", false)) {
            // These cases return without setting the flag, so the hint can still appear on a later
            // call.
            if (LongVoiceSettings.isLongVoice() || VoiceSettings.isVoicePrefEnabled()) return;

            // The flag is written before the hint shows, so a failure while showing it cannot make
            // it appear again.
            AppPrefs.defaultLog.putBoolean("voice_correct_guide_hint_alread_show", true).apply();
            this.voicePanel.showCorrectionHint();
            this.resetCorrection();
        }
    }

    /**
     * AppConfig3.currentDialog holds one dialog, so any showing one is dismissed first.
     */
    public final void showBasicDialog() {
        // Skipped while the full-screen popup is visible. Any other dialog held in
        // AppConfig3.currentDialog is dismissed, so only this one stays registered there.
        if (this.isPopupShowing()) return;

        if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
            AppConfig3.currentDialog.dismiss();
        }

        // The pair holds the dialog and its panel. The panel's container is put into the window
        // below only when the whisper UI is off.
        Pair<Dialog, WhisperSettingPanel> dialog_container = CanvasViewUtilsKt.createWhisperDialog(AppConfig3.getApplication());
        AppConfig3.currentDialog = dialog_container.getFirst();
        VoiceGlobal.getDialogHost().show(dialog_container.getFirst());

        if (!VoiceGlobal.getUiContext().getUiVoiceWhisper().isEnabled()) {
            // With the whisper UI disabled, the panel becomes the window content directly. The
            // background turns transparent (a default ColorDrawable has color 0), and -1
            // (MATCH_PARENT) in both sizes makes the centered window fill the screen.
            Window window = dialog_container.getFirst().getWindow();
            if (window != null) {
                window.setContentView(dialog_container.getSecond().getContainer());
                window.setBackgroundDrawable(new ColorDrawable());
                WindowManager.LayoutParams params = window.getAttributes();
                params.height = -1;
                params.width = -1;
                window.setGravity(Gravity.CENTER);
                window.setAttributes(params);
            }
        }
    }

    @Override // com.baidu.BasicVoiceController
    public void endSession() {
        super.endSession();
        this.voicePanel.clearHint(0L, false);
        // The correction card is removed (error true) when there is no result, the result does not
        // start with the trigger word, or translation is on. Otherwise updateCorrectionState keeps
        // the card and may refresh its hint.
        this.updateCorrectionState(this.resultText == null || !this.resultText.toString().startsWith(this.triggerWord) || TranslateManager.getInstance().isEnabled());
        this.checkLongVoiceHint();
        if (this.sceneTracker != null) {
            this.sceneTracker.sendMessage(1);
        }
    }

    @Override // com.baidu.BasicVoiceController
    public void stopVoice() {
        super.stopVoice();
        // Hides the guide and removes the card views, but currentCommand keeps its reference.
        this.voicePanel.hideGuide();
        this.resetCorrection();
    }

    @Override
    public void onPanelShown() {
        super.onPanelShown();
        // The custom-settings guide shows only when the feature is on, the user has not closed it,
        // its persisted show count is under 3, custom settings are not already enabled and no
        // other voice popup is visible. This method reads the count but does not raise it.
        if (VoiceGlobal.getUiContext().getConfiguration().isCustomGuideEnabled()) {
            if (!AppPrefs.defaultLog.getBoolean("asr_custum_user_click_close_second", false) && AppPrefs.defaultLog.getInt("asr_custum_hint_delegate_show_count_second", 0) < 3) {
                if (!VoiceCustomSettingsActivity.isCustomMainEnable()) {
                    if (VoiceGlobal.getCurrentPopup() == null || !VoiceGlobal.getCurrentPopup().isShowing()) {
                        // Posted to the IME root view, so it runs on the main thread after the
                        // current pass. At that time it checks again that the voice view is a
                        // BaseVoiceView.
                        ServiceLocator.get(ImeHost.class).getRootView().post(() -> {
                            if (!(VoiceGlobal.getVoiceView() instanceof BaseVoiceView)) {
                                return;
                            }

                            // A guide that is already showing is dismissed instead of shown again,
                            // so a second panel show closes it.
                            if (this.guidePopup != null && this.guidePopup.isShowing()) {
                                this.guidePopup.dismiss();
                                return;
                            }

                            // Only one live subscription is kept. Any event on VoicePublishSubject
                            // dismisses the guide, and errors are only logged.
                            if (this.guideDisposable == null || this.guideDisposable.isDisposed()) {
                                this.guideDisposable = VoicePublishSubject.getInstance().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<PublishEvent>) event -> this.cancelGuide(), (Consumer<Throwable>) throwable -> Logger5.error(tag, throwable.getMessage()));
                            }

                            this.guidePopup = new VoiceGuidePopup();
                            // Dismissing the guide disposes the subscription, so it does not
                            // outlive the popup.
                            this.guidePopup.setOnDismiss(this::cancelSpeechTask);
                            this.guidePopup.show(AppConfig3.getApplication());
                        });
                    }
                }
            }
        }

        // Accepting the offline guide opens the settings dialog through handleMenuAction(0),
        // posted on handler with a 100 ms delay.
        if (OfflineGuideHelper.shouldShowGuide()) {
            OfflineGuideHelper.showGuide(VoiceGlobal.getInputService(), new OfflineGuideHelper.GuideCallback() {
                @Override
                public void onAccepted() {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handleMenuAction((byte) 0);
                        }
                    }, 100L);
                }
            });
        }
    }

    @Override
    public void startVoice() {
        // When a tracker exists but is not bound yet, the base start and message 0 are skipped;
        // onConnected starts listening once the service connects. The voice-enabled setting is
        // written in either case.
        if (this.sceneTracker == null || this.sceneTracker.isBound()) {
            super.startVoice();
            if (this.sceneTracker != null) {
                this.sceneTracker.sendMessage(0);
            }
        }
        VoiceSettings.setVoiceEnabled(true);
    }

    @Override
    public void startVoiceListening() {
        // Each listening begins with correcting cleared and the volume monitor reset, so neither
        // carries over from the previous utterance.
        this.correcting = false;
        this.volumeMonitor.reset();
        // Taken before the base start, so the 2500 ms window in commitText also covers the engine
        // start.
        this.recognizeStartTime = System.currentTimeMillis();
        super.startVoiceListening();
        this.lastActiveTime = System.currentTimeMillis();
        ++this.speechCount;
        // onHandleMessage undoes this increment when message 3 arrives 30 s later. Three starts
        // inside that window make checkLongVoiceHint fire.
        this.handler.sendEmptyMessageDelayed(3, 30000L);

        AppPrefs.legacyLog.putLong("pref_key_voice_entrance_hint_time", System.currentTimeMillis()).apply();

        // The tracker is created and bound once. Later listenings reuse it until resetVoice drops
        // it.
        if (VoiceStateHelper.isSceneBindingEnabled() && this.sceneTracker == null) {
            this.sceneTracker = new ImeServiceBinder(VoiceGlobal.getInputService(), this);
            this.sceneTracker.bind();
        }
    }

    public void showSpeechAd() {
        SpeechAdData element = External4Voice.getSpeechAds().getAd();
        if (element == null) {
            return;
        }

        CardHost.Factory.CreateParams createParams = new CardHost.Factory.CreateParams(this.anchorRect, new SpeechAdElement(element), this.contentContainer, this);
        // An ad of display type 1 with a url is handled as a direct click with no card.
        // Otherwise it replaces the current card. The show event is reported in both cases.
        if (element.getDisplayType() == 1 && !TextUtils.isEmpty(element.getUrl())) {
            VoiceCardView.handleCardClick(element);
        } else {
            // Any pending background lookup is cancelled and the old card disposed before the ad
            // card takes over currentCommand.
            cancelPendingSpeech();
            if (this.currentCommand != null) {
                this.currentCommand.dispose();
            }
            this.currentCommand = new VoiceCardView(this.anchorRect, createParams.container, createParams.listener, ((SpeechAdElement) createParams.item).getItem());
            this.currentCommand.execute();
        }

        CanvasViewUtilsKt.reportShow(element.getAdId(), "BIEPageSpeechAd");
    }

    public final void dismissUploadView() {
        // Stops only an upload that is still running. A finished call stays referenced until the
        // next upload replaces it.
        if (this.logUploadCall != null && this.logUploadCall.isActive()) {
            this.logUploadCall.stop();
        }
    }

    public final void cancelSpeechTask() {
        // Disposes and clears guideDisposable, the guide's event subscription. speechDisposable is
        // cancelled by cancelPendingSpeech instead.
        if (this.guideDisposable == null || this.guideDisposable.isDisposed())
            return;
        this.guideDisposable.dispose();
        this.guideDisposable = null;
    }

    public final void cancelGuide() {
        // Dismissing the popup also runs its onDismiss hook, cancelSpeechTask. The call below then
        // finds the field cleared and returns at once.
        if (this.guidePopup != null && this.guidePopup.isShowing()) {
            this.guidePopup.dismiss();
        }
        this.cancelSpeechTask();
    }

    @Override
    public void onRecognizeStart() {
        // Records statistics id 630 for lock state 1 and 640 for lock state 3; other states record
        // nothing. endSession runs in every case.
        if (AppConfig3.lockState == 1) {
            VoiceGlobal.getStatistics().record(630);
        } else if (AppConfig3.lockState == 3) {
            VoiceGlobal.getStatistics().record(640);
        }

        this.endSession();
    }

    public void dismissCorrectionView() {
        if (this.correctionView != null && this.correctionView.isActive()) {
            this.correctionView.dismiss();
        }
    }

    @Override
    public void onCommitText(CharSequence text) {
        // The argument is ignored and the stored resultText is committed. Nothing happens without
        // an input connection or a result.
        if (VoiceGlobal.getEditor().getInputConnection() != null && this.resultText != null) {
            super.commitText(this.resultText);
        }
    }

    public final boolean isCorrectionEnabled(String word) {
        // Returns false for every word. buildPlainCommand therefore never sets bit 0x200 and, when
        // no item is given, goes on to searchMatchedItems.
        return false;
    }

    public final boolean isDebugBuild() {
        // Either the global debug flag or the config's debug flag enables the debug toasts in
        // getResultAction, buildContactsCommand and buildPlainCommand.
        return VoiceGlobal.isDebug() || VoiceGlobal.getConfig().isDebug();
    }

    @Override
    public void onSessionEnd() {
        super.finishComposingSafely();
    }

    public int getVolumeLevel() {
        // Level computed by VolumeMonitor from the energies passed in by onVolume.
        return this.volumeMonitor.getLevel();
    }

    /**
     * Returns true when the long-voice toggle must be refused. A positive status, or a negative
     * one that handle((byte) 7) accepts, refuses both directions. A ready offline model refuses
     * only entering long mode, because the argument is the current mode. The toast appears only
     * when long mode is not already on.
     */
    public final boolean checkOfflineUnsupported(boolean newModeActive) {
        StatusListener listener = External4Voice.getOfflineStatus();
        int status = listener.getStatus();
        if (status > 0 || status < 0 && listener.handle((byte)7)) {
            if (!newModeActive) {
                VoiceGlobal.getDialogHost().showToast(StringResourceIds3.doutu_not_support_for_aipeitu, false);
            }
            return true;
        }
        if (this.isOfflineVoiceAvailable() && !newModeActive) {
            VoiceGlobal.getDialogHost().showToast(StringResourceIds3.doutu_not_support_for_aipeitu, false);
            return true;
        }
        return false;
    }

    public boolean isCorrectionShowing() {
        // True while any card exists or the correction card is active.
        return this.currentCommand != null || this.correctionView != null && this.correctionView.isActive();
    }

    public final boolean isOfflineVoiceAvailable() {
        return External4Voice.getOfflineStatus().isReady();
    }

    @Override
    public void finishComposing() {
        super.finishComposing();
        // The custom input action (3, "") runs only after the input service has finished
        // initializing.
        if (VoiceGlobal.getInputService().isServiceInitialFinished()) {
            IptCoreManager.getPlatformEnv().actCustomInputAction(3, "");
        }
    }

    public boolean isPopupShowing() {
        // The content view must also be attached, so a popup whose window was torn down without
        // dismiss counts as not showing.
        return this.popupWindow2 != null && this.popupWindow2.isShowing() && androidx.core.view.ViewCompat.isAttachedToWindow(this.popupWindow2.getContentView());
    }

    public boolean isLongSpeechMode() {
        return VoiceGlobal.isLongVoiceMode();
    }

    @Override
    public void resetVoice() {
        // Teardown runs in this order: base reset, long-voice flag and correction recorder,
        // tracker message 3, volume monitor, business action, then cards, layout listener, upload,
        // popup, tracker binding and guide.
        super.resetVoice();

        LongVoiceSettings.longVoiceFlag = false;
        CorrectionCommand.Recorder.getInstance().reset();

        if (this.sceneTracker != null) {
            this.sceneTracker.sendMessage(3);
        }

        this.volumeMonitor.reset();

        this.businessInfo = null;

        // The pending lookup is cancelled before the card is disposed, so a background result
        // cannot install a new card after the reset.
        this.cancelPendingSpeech();
        if (this.currentCommand != null) {
            this.currentCommand.dispose();
        }
        this.dismissCorrectionView();

        if (this.layoutListener != null) {
            VoiceGlobal.getKeyboard().getKeyboardView().getViewTreeObserver().removeGlobalOnLayoutListener(this.layoutListener);
        }
        this.dismissUploadView();

        this.dismissPopup();

        // Unbound only after message 3 was sent above. It is then set to null so
        // startVoiceListening creates a fresh tracker.
        if (this.sceneTracker != null) {
            this.sceneTracker.unbind();
            this.sceneTracker = null;
        }

        this.cancelGuide();
    }

    @Override
    public void finishComposingSafely() {
        // Without an input connection, neither the base finish nor the custom input action runs.
        if (VoiceGlobal.getEditor().getInputConnection() != null) {
            super.finishComposingSafely();
            if (VoiceGlobal.getInputService().isServiceInitialFinished()) {
                IptCoreManager.getPlatformEnv().actCustomInputAction(3, "");
            }
        }
    }

    public void showUploadingLogView() {
        // Shows an indeterminate progress popup, then uploads the recognizer log. On failure the
        // popup turns into a retry view, and on success it closes.
        Context context = AppConfig3.getApplication();
        View view = LayoutInflater.from(context).inflate(LayoutResourceIds.voice_feedback_uploading_view, null);
        View loading = view.findViewById(R.id.progress);
        ((ProgressBar)loading).setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.ic_voice_contacts_upload_progress));
        ((ProgressBar)loading).setIndeterminate(true);
        ((ProgressBar)loading).setInterpolator(new LinearInterpolator());
        // Tapping the root, outside the card, closes the popup. The empty listener on the
        // container consumes taps inside the card so they do not reach the root.
        view.findViewById(R.id.root).setOnClickListener( v -> this.dismissPopup());
        view.findViewById(R.id.container).setOnClickListener( v -> {} );
        this.darkTheme = VoiceGlobal.getSkinConfig().isDarkSkin();
        if (this.darkTheme) {
            view.findViewById(R.id.container).setBackgroundResource(R.drawable.background_black_corner_6dp);
            ((TextView)view.findViewById(R.id.hint)).setTextColor(Color.WHITE);
        }
        this.showPopupView(view);
        ResponseCallback2<ApiResponse5<VoiceLogFeedbackBean>> callback = new ResponseCallback2<ApiResponse5<VoiceLogFeedbackBean>>() {

            @Override
            public void onFail(int code, String mess) {
                // If the user has closed the popup in the meantime, the failure is dropped instead
                // of reopening it.
                if (StandardVoiceController.this.popupWindow2 == null || !StandardVoiceController.this.popupWindow2.isShowing()) {
                    return;
                }
                View view = LayoutInflater.from(context).inflate(LayoutResourceIds.voice_feedback_retry_view, null);
                if (StandardVoiceController.this.darkTheme) {
                    ((TextView)view.findViewById(R.id.title)).setTextColor(Color.WHITE);
                    ((TextView)view.findViewById(R.id.msg)).setTextColor(Color.parseColor("#ebebeb"));
                    view.findViewById(R.id.content_root).setBackgroundResource(R.drawable.background_black_corner_6dp);
                }
                view.findViewById(R.id.cancel).setOnClickListener(view2 -> {
                    StandardVoiceController.this.dismissPopup();
                });
                // Retry runs the whole method again. That replaces this view and stops any upload
                // still running.
                view.findViewById(R.id.retry).setOnClickListener(v -> showUploadingLogView());
                showPopupView(view);
            }

            @Override
            public void onSuc(ApiResponse5<VoiceLogFeedbackBean> obj) {
                handleResponse(obj);
            }

            public void handleResponse(ApiResponse5<VoiceLogFeedbackBean> response) {
                // Same guard as on failure. The popup then closes and the time returned by the
                // server is logged.
                if (StandardVoiceController.this.popupWindow2 == null || !StandardVoiceController.this.popupWindow2.isShowing()) {
                    return;
                }
                dismissPopup();
                VoiceGlobal.log("voice_feedback : " + response.data.getTime());
            }
        };

        // Any earlier upload is stopped before this one is created, so only one callback can
        // update the popup.
        this.dismissUploadView();

        // The log is encrypted and uploaded on the IO executor, and the result arrives on
        // the main thread.
        this.logUploadCall = ObservableWrapper.wrap(Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            // The whole log is AES-encrypted and Base64-encoded as one item, and flatMap turns
            // that item into the upload request.
            emitter.onNext(AppConfig3.cipher.AESB64Encrypt(LogManager.getInstance().getLog().getBytes()));
            emitter.onComplete();
        }))
                .flatMap( bytes -> VoiceNetWrapper.getInstance().uploadLogFile((byte[])bytes))
                .observeOn(ThreadPools.getMainExecutor())
                .subscribeOn(ThreadPools.getIoExecutor())
                .subscribe(callback);
    }

    @Override
    public void onEnd(String id) {
        super.onEnd(id);
    }

    @Override
    public void onFinish(String text, SemanticResult result, String k, String l, IntPair paths, int errorCode) {
        // After the base handling, the correction recorder is reset unless this utterance was a
        // correction.
        super.onFinish(text, result, k, l, paths, errorCode);
        if (!this.correcting) {
            CorrectionCommand.Recorder.getInstance().reset();
        }
    }

    @Override
    public void onVolume(int energy, int subEnergy) {
        // The energy first goes to the monitor, which supportsPressMode and getVolumeLevel read.
        this.volumeMonitor.onVolume(energy);
        super.onVolume(energy, subEnergy);
    }

    public final void handleCommandResult() {
        // Acts only in panel state 6. Mode 0 opens the settings dialog, mode 1 stops the
        // recognizer and listens again, and mode 2 does the same after ending the session. Other
        // modes do nothing.
        if (this.voicePanel.getPanelState() != 6) {
            return;
        }

        int mode = this.voicePanel.getCommandMode();
        PreferenceStore prefs = AppPrefs.legacyLog;
        switch (mode) {
            case 0:
                this.showPopupWithDialog();
                break;
            case 1:
                this.setEngineActive(true);
                recognizer.stop();
                this.startVoiceListening();
                break;
            case 2:
                this.setEngineActive(true);
                this.endSession();
                recognizer.stop();
                this.startVoiceListening();
                break;
        }
    }

    /**
     * The offline voice finished downloading (from the settings' offline row): the settings close
     * and the offline model is taken up.
     */
    @Override
    public void onDownloadComplete() {
        this.dismissPopup();
        this.updateOfflineModel();
    }

    public final void updateOfflineModel() {
        // Resets the offline status only when the offline model is ready; otherwise nothing
        // changes.
        if (this.isOfflineVoiceAvailable()) {
            External4Voice.getOfflineStatus().reset();
        }
    }

    public void dismissPopup() {
        if (this.isPopupShowing()) {
            this.popupWindow2.dismiss();
        }
    }

    public void resetCorrection() {
        // Unlike resetVoice, this removes the card views but leaves currentCommand set, so
        // isAutoCommit stays true until a new result replaces the card.
        this.cancelPendingSpeech();
        if (this.currentCommand != null) {
            this.currentCommand.remove();
        }

        if (this.correctionView != null && this.correctionView.isActive()) {
            this.correctionView.remove();
        }
    }

    public final void cancelPendingSpeech() {
        // The field is not cleared, so later calls find it disposed and return.
        if (this.speechDisposable == null || this.speechDisposable.isDisposed()) return;
        this.speechDisposable.dispose();
    }

    public final void showLongVoiceGuide() {
        // Shown once: the pref is set right after the dialog shows. It is also skipped while the
        // full-screen popup is visible.
        if (this.isPopupShowing()) return;

        if (AppPrefs.defaultLog.getBoolean("pref_key_guide_dialog", false)) {
            return;
        }

        DialogBuilder builder = new DialogBuilder(AppConfig3.getApplication());
        builder.setTitleRes(StringResourceIds3.str_voice_fighting_title);
        builder.setMessageRes(StringResourceIds3.str_voice_fighting_hint);

        ImageView imgView = new ImageView(VoiceGlobal.getInputService());
        imgView.setImageResource(R.drawable.img_doutu);
        imgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        builder.setCustomView(imgView);

        builder.setPositiveButton(StringResourceIds3.have_known, null);

        // Closing the dialog refreshes the voice panel so it reflects the new mode.
        builder.setOnDismissListener((DialogInterface.OnDismissListener) dialog -> this.voicePanel.refreshView());
        AppConfig3.currentDialog = builder.create();
        VoiceGlobal.getDialogHost().show(AppConfig3.currentDialog);
        AppPrefs.defaultLog.putBoolean("pref_key_guide_dialog", true).apply();
    }

    @Override
    public boolean supportsPressMode() {
        // Press mode is offered only after the monitor has heard voice during this listening.
        return this.volumeMonitor.hasHeardVoice();
    }

    public void showCorrectionDialog() {
        // Builds the dialog that lists what can be said: the trigger-word template, rotating
        // command hints and, when allowed, two contact names.
        if (this.isPopupShowing()) {
            return;
        }
        if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
            AppConfig3.currentDialog.dismiss();
        }
        VoiceHintViewHolder correctionContent = new VoiceHintViewHolder();
        Context contextThemeWrapper = new ContextThemeWrapper(DeviceRomInfo.isVivo() ? VoiceGlobal.getInputService() : AppConfig3.getApplication(), androidx.appcompat.R.style.Theme_AppCompat);
        final View correctionLayout = correctionContent.createView(contextThemeWrapper, null);
        int correctTextLength = this.triggerWord.length();
        TextView correctTriggerWordView = correctionContent.getTriggerWordView();
        String correctTriggerWord = correctTriggerWordView.getText().toString();
        final SpannableStringBuilder correctTriggerWordBuilder = new SpannableStringBuilder(correctTriggerWord);
        // The spans cover the first occurrence of the trigger word in the template text.
        int index = correctTriggerWord.indexOf(this.triggerWord);
        int principalColor = VoiceGlobal.getUiContext().getColors().getPrincipalColor();
        correctTriggerWordBuilder.setSpan(new ForegroundColorSpan(principalColor), index, correctTextLength + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The factor makes the trigger word render at 14 sp, because textSize in px divided by
        // scaledDensity gives the view's size in sp. Example: 42 px at scaledDensity 3 is 14 sp, a
        // factor of 1.0; 36 px is 12 sp, a factor of about 1.17.
        float correctWordSizeValue = 14f / (correctTriggerWordView.getTextSize() / correctTriggerWordView.getResources().getDisplayMetrics().scaledDensity);
        correctTriggerWordBuilder.setSpan(new RelativeSizeSpan(correctWordSizeValue), index, correctTextLength + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        correctTriggerWordBuilder.setSpan(new StyleSpan(Typeface.BOLD), index, correctTextLength + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        correctTriggerWordView.setText(correctTriggerWordBuilder);
        ViewGroup correctHintLayout = correctionContent.getHintList();
        int childCount = correctHintLayout.getChildCount();
        // One hint is requested per child, and only as many as both sides provide are filled.
        // Children that are not ImeTextView are skipped.
        String[] hintTexts = this.hintTextProvider.nextHints(childCount);
        for (int i = 0; i < Math.min(hintTexts.length, childCount); i++) {
            if (correctHintLayout.getChildAt(i) instanceof ImeTextView) {
                ((ImeTextView) correctHintLayout.getChildAt(i)).setText(hintTexts[i]);
            }
        }
        if (CardHost.Factory.isFeatureEnabled()) {
            correctionContent.getContactSection().setVisibility(View.VISIBLE);
        }

        // find contacts
        Context context = AppConfig3.getApplication();
        TextView givePhoneHint = correctionContent.getPhoneHintView();
        TextView giveContactHint = correctionContent.getContactHintView();
        // Real names are read only when the contacts permission is granted and privacy has been
        // agreed. Otherwise both hints use the default names.
        if (PermissionUtils.isPermissionGrantedChecked(Manifest.permission.READ_CONTACTS)
                && VoiceGlobal.getUiContext().getCustomizerGlobal().isPrivacyAgreed()) {
            ContentResolver aa = AppConfig3.getApplication().getContentResolver();
            Cursor cursor = null;
            try {
                // A failing query is passed to ExceptionHandler and leaves cursor null, which
                // leads to the default names.
                cursor = aa.query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
            } catch (Exception e) {
                ExceptionHandler.handle(e);
            }
            if (cursor != null && cursor.getCount() > 0) {
                // Two independent random rows are picked, so both hints may show the same name. A
                // missing DISPLAY_NAME column leaves "" for that hint.
                Random rand = new Random(System.currentTimeMillis());
                String nameForText = "";
                String nameForNumber = "";
                cursor.moveToPosition(rand.nextInt(cursor.getCount()));
                int dnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                if (dnIndex >= 0) {
                    nameForText = cursor.getString(dnIndex);
                }
                cursor.moveToPosition(rand.nextInt(cursor.getCount()));
                dnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                if (dnIndex >= 0) {
                    nameForNumber = cursor.getString(dnIndex);
                }
                givePhoneHint.setText(context.getString(StringResourceIds3.voice_hint_telephone, nameForText));
                giveContactHint.setText(context.getString(StringResourceIds3.voice_hint_contact, nameForNumber));
                cursor.close();
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                givePhoneHint.setText(context.getString(StringResourceIds3.voice_hint_telephone, context.getString(StringResourceIds3.voice_hint_telephone_default_name)));
                giveContactHint.setText(context.getString(StringResourceIds3.voice_hint_contact, context.getString(StringResourceIds3.voice_hint_contact_default_name)));
            }
        } else {
            givePhoneHint.setText(context.getString(StringResourceIds3.voice_hint_telephone, context.getString(StringResourceIds3.voice_hint_telephone_default_name)));
            giveContactHint.setText(context.getString(StringResourceIds3.voice_hint_contact, context.getString(StringResourceIds3.voice_hint_contact_default_name)));
        }

        DialogBuilder builder = new DialogBuilder(VoiceGlobal.getUiContext().getUiDialog().getThemedContext(0, DeviceRomInfo.isVivo() ? VoiceGlobal.getInputService() : context));
        // When the content has no dialog frame, the layout is set on the window directly after the dialog is
        // registered, further down.
        if (correctionContent.usesDialogFrame()) {
            builder.setCustomView(correctionLayout);
            builder.setTitleRes(StringResourceIds3.voice_hint_title);
            builder.setPositiveButton(StringResourceIds3.have_known, null);
        }

        Dialog voiceDialog = builder.create();
        ImageView guideClose = correctionContent.getCloseButton();
        // The close button and the content group both dismiss the dialog when the layout provides
        // them.
        if (guideClose != null) {
            guideClose.setOnClickListener(v -> {
                voiceDialog.dismiss();
            });
        }
        ViewGroup contentGroup = correctionContent.getContentGroup();
        if (contentGroup != null) {
            contentGroup.setOnClickListener(v -> {
                voiceDialog.dismiss();
            });
        }

        // Registered in AppConfig3.currentDialog before showing, so the next dialog method can
        // dismiss it.
        AppConfig3.currentDialog = voiceDialog;
        VoiceGlobal.getDialogHost().show(voiceDialog);
        if (!correctionContent.usesDialogFrame()) {
            Window window = voiceDialog.getWindow();
            if (window != null) {
                window.setContentView(correctionLayout);
                window.setBackgroundDrawable(new ColorDrawable());
                WindowManager.LayoutParams params = window.getAttributes();
                params.height = -1;
                params.width = -1;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public boolean isAutoCommit() {
        // An existing card makes the result auto-commit.
        return this.currentCommand != null;
    }

    public final void showSettingsDialog() {
        // Same guards as showBasicDialog: nothing while the popup shows, and any other registered
        // dialog is dismissed.
        if (this.isPopupShowing()) return;

        if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
            AppConfig3.currentDialog.dismiss();
        }

        PopupFactory dialog5 = VoiceGlobal.getUiContext().getUiDialog();
        // The themed context comes from the input service on one ROM and from the application
        // elsewhere.
        Context context3 = dialog5.getThemedContext(0, DeviceRomInfo.isVivo() ? VoiceGlobal.getInputService() : AppConfig3.getApplication());
        LongVoiceSettingView settingsDropdown = new LongVoiceSettingView(context3);
        PopupFactory.ContextMenuPopup dialog6 = dialog5.createPopup(context3, settingsDropdown);
        final Dialog voiceDialog2 = dialog6.getDialog();

        // This controller receives the setting clicks and the offline download events through the
        // interfaces it implements.
        settingsDropdown.setOnSettingClickListener(this);
        settingsDropdown.setOnDownloadOfflineVoiceListener(this);

        voiceDialog2.setOnDismissListener(dialog -> {
            // On any dismissal, a selectable popup saves its settings with saveAndClose(false) and
            // the panel refreshes. In Mandarin mode outside long speech, the keymap panel's hint
            // text is also cleared.
            if (dialog6.isSelectable()) {
                settingsDropdown.saveAndClose(false);
            }
            this.voicePanel.refreshView();
            if (!this.isLongSpeechMode() && TranslateManager.getInstance().isMandarinMode()) {
                if (this.voicePanel instanceof KeymapVoiceUi) {
                    ((KeymapVoiceUi) this.voicePanel).setHintText("");
                }
            }
        });

        if (dialog6.isEnabled()) {
            dialog6.setPositiveListener((dialog, which) -> {
            });
        }

        if (dialog6.isCancelable()) {
            // The negative button closes the settings view before dismissing the dialog.
            dialog6.setNegativeListener((dialog, which) -> {
                settingsDropdown.close();
                dialog.dismiss();
            });
        }

        AppConfig3.currentDialog = voiceDialog2;
        VoiceGlobal.getDialogHost().show(voiceDialog2);
        // When the popup reports showing, the window is made transparent, full screen and
        // centered. Otherwise only one device model gets the delayed centering below.
        if (dialog6.isShowing()) {
            Window window2 = voiceDialog2.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable());
                WindowManager.LayoutParams params2 = window2.getAttributes();
                params2.height = -1;
                params2.width = -1;
                window2.setGravity(Gravity.CENTER);
                window2.setAttributes(params2);
            }
        } else if ("vivo".equalsIgnoreCase(Build.MANUFACTURER) && "V2121A".equalsIgnoreCase(Build.MODEL)) {
            if (voiceDialog2.getWindow() != null) {
                // hide until laid out, then center the dialog vertically on this device
                voiceDialog2.getWindow().getDecorView().setVisibility(View.INVISIBLE);
                settingsDropdown.post(() -> {
                    if (voiceDialog2.getWindow() != null) {
                        WindowManager.LayoutParams lp = voiceDialog2.getWindow().getAttributes();
                        if (lp != null) {
                            // With displayHeight 2400, a dropdown height of 1000 and
                            // DensityUtils.dpToPx(50.0F) giving 150, offset is 550 and verticalMargin
                            // is about 0.229 of the display height.
                            float offset = (AppConfig3.displayHeight - settingsDropdown.getHeight()) / 2.0F - DensityUtils.dpToPx(50.0F);
                            lp.verticalMargin = offset / AppConfig3.displayHeight;
                            voiceDialog2.getWindow().setAttributes(lp);
                            voiceDialog2.getWindow().getDecorView().setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    public void checkLongVoiceHint() {
        // Fires 20 s after the last listening start, or on the third start within 30 s. The hint
        // itself also needs the pref unset, long voice off and not blocked, long voice allowed or
        // supported, and Mandarin mode or an empty recognition.
        if (System.currentTimeMillis() - this.lastActiveTime >= 20000L || this.speechCount >= 3) {
            if (!AppPrefs.legacyLog.getBoolean("long_voice_hint_shown", false)) {
                if (!LongVoiceSettings.isLongVoice() && !VoiceGlobal.isLongVoiceHintBlocked()) {
                    if (LongVoiceSettings.isLongVoiceAllowed() || VoiceGlobal.isLongVoiceSupported()) {
                        if (TranslateManager.getInstance().isMandarinMode() || TranslateManager.getInstance().isRecognizedEmpty()) {
                            this.voicePanel.clearHint(0L, false);
                            this.voicePanel.showLongVoiceHint(true);
                        }
                    }
                }
            }

            // The counter and any pending decrement messages are cleared whenever the threshold is
            // reached, even if no hint was shown, so counting starts over.
            this.speechCount = 0;
            if (this.handler != null) {
                this.handler.removeMessages(3);
            }
        }
    }

    public void showPopupWithDialog() {
        this.cancelVoice(true);
        this.showSettingsDialog();
    }

    public void checkPopGuide() {
        // The guide is skipped in long voice, in offline (type 1), non-Mandarin or NLU sessions,
        // while the session is starting, when correction is off in the config, and when the
        // editor's whitelist config uses the NLU api.
        if (LongVoiceSettings.isLongVoice() || recognizeParams == null || recognizeParams.getType() == 1 || !TranslateManager.getInstance().isMandarinMode() || recognizeParams.getCode() == AppConstants.API_NLU || this.starting
                || !VoiceGlobal.getUiContext().getConfiguration().isCorrectionEnabled() || VoiceWhitelist2.getInstance().resolveConfig(VoiceGlobal.getEditor().getImeOptions(), AppConfig3.getInputType(), VoiceGlobal.getEditor().getTargetPackage()).getApi() == AppConstants.API_NLU) {
            return;
        }
        // Shown at most once while the class stays loaded and at most five times overall through
        // the persisted counter. For example, a stored count of 4 shows the guide once more and
        // stores 5.
        if (!StandardVoiceController.sHasShownCorrectPopGuide && !External4Voice.isCorrectionBlocked()) {
            StandardVoiceController.sHasShownCorrectPopGuide = true;
            int key = AppPrefs.defaultLog.getInt("voice_correct_pop_guide_count", 0);
            if (key < 5) {
                AppPrefs.defaultLog.putInt("voice_correct_pop_guide_count", key + 1).apply();
                this.voicePanel.hideGuide();
                this.voicePanel.showCorrectionGuide();
                this.resetCorrection();
            }
        }
    }

    public final void showPopupView(final View view) {
        // Any earlier popup is dismissed first. The new one is sized to the screen, and clipping
        // is off so it may extend past the screen edges.
        this.dismissPopup();
        this.popupWindow2 = new AnchorPopupWindow(view);
        this.popupWindow2.setWidth(VoiceGlobal.getScreenWidth());
        this.popupWindow2.setHeight(VoiceGlobal.getScreenHeight());
        this.popupWindow2.setClippingEnabled(false);
        this.popupWindow2.setEnabled(false);
        AnchorPopupWindow popupWindow = this.popupWindow2;
        View anchorView = this.getAnchorView();
        // A JoinPoint for this call is handed to TraceManager2 before the popup shows at 0,0 over
        // the anchor view.
        JoinPoint a = Factory.makeJP(StandardVoiceController.ajc$tjp_0, this, popupWindow, new Object[]{anchorView, Conversions.intObject(0), Conversions.intObject(0), Conversions.intObject(0)});
        TraceManager2.getInstance().onShowPopup(a);
        popupWindow.showAtLocation(anchorView, 0, 0, 0);
    }

    public void handleMenuAction(byte type) {
        // Type 0 opens the settings (stat 532), 1 the default voice settings (stat 534), 2 closes
        // global voice and the panel, 3 runs handleCommandResult, and 6 toggles long voice. Other
        // types do nothing.
        switch (type) {
            case 0: {
                this.cancelVoice(true);
                this.showSettingsDialog();
                StatisticsManager.getInstance().addCount(532);
                break;
            }
            case 1: {
                this.cancelVoice(true);
                this.showVoiceSettingsDialogDefault();
                StatisticsManager.getInstance().addCount(534);
                break;
            }
            case 2: {
                if (VoiceGlobal.getVoiceState().isGlobalVoice()) {
                    External4Voice.closeGlobalVoice();
                }
                VoiceDialogBase.dismissAfterDelay(0L);
                // The panel closes only when the voice view is a PopupTouchHandler and no finger
                // is on it. Other view types skip the close.
                if (VoiceGlobal.getVoiceView() instanceof PopupTouchHandler) {
                    if (!((PopupTouchHandler)VoiceGlobal.getVoiceView()).isTouching()) {
                        VoiceGlobal.getPanelHost().close(4);
                    }
                }
                break;
            }
            case 3: {
                this.handleCommandResult();
                break;
            }
            case 6: {
                boolean longMode = VoiceGlobal.isLongVoiceMode();

                // A refused toggle returns before the mode changes.
                if (this.checkOfflineUnsupported(longMode)) {
                    return;
                }

                boolean longModeNew = !longMode;
                // The mode flips first, then the offline model is refreshed and the voice
                // cancelled, so the next session starts in the new mode.
                VoiceGlobal.setLongVoiceMode(longModeNew);
                this.updateOfflineModel();
                this.cancelVoice(true);

                if (longModeNew) {
                    // Entering long voice writes false to long_voice_status, moves translation to
                    // state 0 when not in Mandarin mode, and shows the one-time guide. Leaving
                    // long voice only shows a toast.
                    AppPrefs.legacyLog.putBoolean("long_voice_status", false).apply();
                    try {
                        if (!TranslateManager.getInstance().isMandarinMode()) {
                            TranslateManager.getInstance().setState(0);
                        }
                    } catch (Exception e) {
                        ExceptionHandler.handle(e);
                    }
                    this.showLongVoiceGuide();
                } else {
                    VoiceGlobal.getDialogHost().showToast(StringResourceIds3.doutu_exit, false);
                }
                break;
            }
        }
    }

    @Override
    public void onClose() {
        // Closes the popup and, after the configured delay, shows the basic dialog and refreshes
        // the panel.
        this.dismissPopup();
        this.handler.postDelayed(() -> {
            this.showBasicDialog();
            this.voicePanel.refreshView();
        }, VoiceGlobal.getUiContext().getVoiceDialogSetting().getTimestamp());
    }

    public void setAnchorRect(Rect rect) {
        // Also refreshes contentContainer from the IME layout. Both values go into every
        // CreateParams, so this must run before any card is built.
        this.anchorRect = rect == null ? new Rect() : rect;
        this.contentContainer = ServiceLocator.get(ImeHost.class).getLayoutSettings().getContainerView();
    }

    @Override
    public void onConnected() {
        // When the scene service connects, listening starts and the tracker gets message 0.
        this.startVoiceListening();
        if (this.sceneTracker != null) {
            this.sceneTracker.sendMessage(0);
        }
    }

    @Override
    public void onPartialText(CharSequence text) {
        // Partial results are committed only during the early short-text window that commitText
        // sets through restarting, and not while the correction card is active.
        if (this.restarting) {
            if ((this.correctionView == null || !this.correctionView.isActive()) && VoiceGlobal.getEditor().getInputConnection() != null) {
                super.commitText(text);
            }
        }
    }

    public final void updateCorrectionState(boolean error) {
        // When error is true, or a card other than type 7 exists, the active correction card is
        // removed. With no card and the correction card active, the too-long hint is shown again
        // if that is the card's current hint, otherwise the unsupported-language hint. With a type
        // 7 card nothing changes.
        if (this.correctionView != null) {
            if (error || (this.currentCommand != null && this.currentCommand.getCommandType() != 7)) {
                if (this.correctionView.isActive()) {
                    this.correctionView.remove();
                }
            } else if (this.currentCommand == null && this.correctionView.isActive()) {
                if (AppConfig3.getApplication().getString(StringResourceIds3.voice_correct_text_too_long).equals(this.correctionView.getHint())) {
                    this.showHintText(StringResourceIds3.voice_correct_text_too_long);
                } else {
                    this.showHintText(StringResourceIds3.voice_correct_language_unsupport);
                }
            }
        }
    }

    @Override
    public void commitText(CharSequence text) {
        this.volumeMonitor.onTextCommitted();
        // In long speech mode nothing is committed here; onInputChanged builds the cards instead.
        if (this.isLongSpeechMode()) {
            return;
        }

        if (!TextUtils.isEmpty(text)) {
            this.hasInput = true;
        }

        // Short text right after the start is held back. "ok" arriving 1200 ms after
        // recognizeStartTime sets restarting and returns, so onPartialText commits the partials
        // instead. The same text at 3000 ms, or any text of 4 or more characters, goes on.
        if (!LongVoiceSettings.isLongVoice() && text.length() < 4 && System.currentTimeMillis() - this.recognizeStartTime < 2500L) {
            this.restarting = true;
            return;
        }
        this.restarting = false;

        boolean correctionEnabled = VoiceGlobal.getUiContext().getConfiguration().isCorrectionEnabled();
        // Correction mode starts only for texts longer than 3 characters, when not already
        // correcting, not blocked and not in a password field. Shorter texts keep the current
        // correcting state.
        if (text.length() > 3 && !this.correcting && !External4Voice.isCorrectionBlocked() && !VoiceGlobal.isPasswordEditor()) {
            if (text.toString().startsWith(this.triggerWord) && correctionEnabled) {
                if (!LongVoiceSettings.isLongVoice()) {
                    // Outside long voice, composing is finished, the editor's whole extracted text
                    // is made the composing region, and that region is replaced with the extracted
                    // text stored in recognizeParams.
                    this.finishComposing();

                    if (VoiceGlobal.getEditor().getInputConnection() != null) {
                        InputConnection ic = VoiceGlobal.getEditor().getInputConnection();
                        ExtractedText extractedText = ic.getExtractedText(new ExtractedTextRequest(), 0);
                        if (extractedText != null) {
                            int offset = extractedText.startOffset;
                            int composeEnd = extractedText.text.length() + offset;
                            try {
                                // The region call goes through InputConnectionAspect's around
                                // advice, with a closure that ends in setComposingRegionAndCheck.
                                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, ic, Conversions.intObject(offset), Conversions.intObject(composeEnd));
                                InputConnectionAspect aspect = InputConnectionAspect.aspectOf();
                                Conversions.booleanValue(aspect.aroundSetComposingRegion(
                                        new SetComposingRegionClosure(new Object[]{this, ic, Conversions.intObject(offset), Conversions.intObject(composeEnd), joinPoint}).linkClosureAndJoinPoint(4113), ic, offset, composeEnd));

                                final CharSequence seq = this.recognizeParams.getExtractedText().text;
                                joinPoint = Factory.makeJP(ajc$tjp_2, this, ic, seq, Conversions.intObject(1));
                                // A String goes through the aspect's aroundCommitText. Any other
                                // CharSequence is committed directly. Both use newCursorPosition 1,
                                // which puts the cursor after the inserted text.
                                if (seq instanceof String) {
                                    InputConnectionAspect commitAspect = InputConnectionAspect.aspectOf();
                                    Conversions.booleanValue(commitAspect.aroundCommitText(new CommitTextClosure(new Object[]{this, ic, seq, Conversions.intObject(1), joinPoint}).linkClosureAndJoinPoint(4113), ic, (String)seq, 1));
                                } else {
                                    commitTextAndCheck(this, ic, seq, 1, joinPoint);
                                }
                            } catch (Throwable thrown) {
                                // The around advice declares Throwable; rethrow it unchanged, as the other woven call sites do.
                                throw rethrowUnchecked(thrown);
                            }
                        }
                    }
                }

                // Hint cleared; a new card is created here only when none is active.
                this.voicePanel.clearHint(0L, false);
                this.correcting = true;
                if (this.correctionView == null || !this.correctionView.isActive()) {
                    this.correctionView = new CorrectHintCard(this.anchorRect, this.contentContainer);
                    this.correctionView.showCard();
                }
            } else {
                this.correcting = false;
            }
        }

        TranslateManager translator = TranslateManager.getInstance();
        // While correcting, each unsupported case (non-Mandarin, long voice, offline type 1, NLU
        // api, missing decoder key) shows its own hint, leaves correction mode and commits the
        // text normally. Only a supported correction sends the text to the card instead of the
        // editor.
        if (this.correcting) {
            if (!translator.isRecognizing() && !translator.isMandarinMode()) {
                this.showHintText(StringResourceIds3.voice_correct_mantainese_support_only);
                this.correcting = false;
                super.commitText(text);
                return;
            }

            if (LongVoiceSettings.isLongVoice()) {
                this.showHintText(StringResourceIds3.voice_correct_long_speech_unsupport);
                this.correcting = false;
                super.commitText(text);
                return;
            }

            if (this.recognizeParams.getType() == 1) {
                this.showHintText(StringResourceIds3.voice_correct_off_line_unsupport);
                this.correcting = false;
                super.commitText(text);
                return;
            }

            if (this.recognizeParams.getCode() == AppConstants.API_NLU) {
                this.showHintText(StringResourceIds3.voice_correct_unsupport);
                this.correcting = false;
                super.commitText(text);
                return;
            }

            // Built once from the first correction's recognizeParams and reused for later ones.
            if (resourceMap == null) {
                resourceMap = new ParamMapBuilder().build(recognizeParams);
            }
            if (!this.resourceMap.containsKey("decoder-server.pam")) {
                this.showHintText(StringResourceIds3.voice_correct_text_too_long);
                this.correcting = false;
                super.commitText(text);
                return;
            }

            this.correctionView.setHintText(text);
        } else {
            super.commitText(text);
        }
    }

    public boolean hasCorrectionEntry(String sequence) {
        // True when the speech ad store holds an ad for this text.
        return External4Voice.getSpeechAds().findAd(sequence) != null;
    }

    public final CardHost findCommandForText(String elementText) {
        // Null while commands are switched off; otherwise a plain emotion card, or null when none
        // can be built.
        return VoiceGlobal.getSwitches().isCommandEnabled() ? this.buildCommand(elementText) : null;
    }

    @Override
    public ImeEventPayload buildRecognizeParams() {
        return super.buildRecognizeParams();
    }

    public final CardHost buildCommand(String elementText) {
        // No item is set, so buildPlainCommand works from the stripped text.
        CardHost.Factory.CreateParams params = new CardHost.Factory.CreateParams(this.anchorRect, null, this.contentContainer, this);
        return this.buildPlainCommand(elementText, params);
    }

    @Override
    public boolean needsRecognition(SemanticResult result) {
        // Long speech mode never asks for recognition here.
        return !this.isLongSpeechMode() && super.needsRecognition(result);
    }

    @Override
    public void logErrorCode(boolean unused, int error) {
        // When the first flag is set, errors 2 and 3 are counted as ids 488 and 486 and nothing
        // reaches the base class. Otherwise errors 983076 and 983080 reset the correction recorder
        // before the base class logs the error.
        if (unused) {
            switch (error) {
                case 2: {
                    StatisticsManager.getInstance().addCount(488);
                    break;
                }
                case 3: {
                    StatisticsManager.getInstance().addCount(486);
                    break;
                }
            }
        } else {
            if (error == 983076 || error == 983080) {
                CorrectionCommand.Recorder.getInstance().reset();
            }
            super.logErrorCode(unused, error);
        }
    }

    public final void showHint(CharSequence element) {
        // Does nothing when no business action is set.
        if (this.businessInfo != null) {
            this.businessInfo.commitSequence(element);
        }
    }

    /**
     * The domain filter is called once per handler but always with the same item domain, so the
     * list holds either all handlers or none. Without params or an item it holds all of them, in
     * array order.
     */
    public final List<CardHost.Factory> filterHandlers(CardHost.Factory.CreateParams params) {
        ArrayList<CardHost.Factory> enabledHandlers = new ArrayList<>();
        int i = 0;
        while (i < this.commandHandlers.length) {
            if (params != null && params.item != null) {
                boolean disabled = VoiceGlobal.getUiContext().getConfiguration().getDomainFilter().invoke(String.valueOf(params.item.getDomain()));
                if (!disabled) {
                    enabledHandlers.add(this.commandHandlers[i]);
                }
            } else {
                enabledHandlers.add(this.commandHandlers[i]);
            }
            ++i;
        }

        return enabledHandlers;
    }

    @Override
    public void onSessionResult(int code, int type) {
        this.voicePanel.clearHint(0L, false);
        this.updateCorrectionState(true);
        this.checkLongVoiceHint();

        // In global voice with close-after-result set, and not on the one ROM, the panel is closed
        // and refreshed on the next loop. The base handling and tracker message 2 are then
        // skipped.
        if (VoiceGlobal.getVoiceState().isGlobalVoice() && !DeviceRomInfo.isVivo() && VoiceStateHelper.isCloseAfterResult()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    VoiceGlobal.getPanelHost().close(4);
                    VoiceGlobal.getPanelHost().refresh();
                }
            });
        } else {
            if (this.sceneTracker != null) {
                this.sceneTracker.sendMessage(2);
            }
            super.onSessionResult(code, type);
        }
    }

    @Override
    public int getResultAction(SemanticResult result) {
        // The previous card and any pending lookup are dropped first, so currentCommand stays null
        // unless a new card executes below.
        this.cancelPendingSpeech();
        if (this.currentCommand != null) {
            this.currentCommand.dispose();
        }
        this.currentCommand = null;

        // Translation mode and texts that match a speech ad return 0 without a card;
        // onInputChanged handles the ad itself.
        if (TranslateManager.getInstance().isEnabled()) {
            return 0;
        }

        if (External4Voice.getSpeechAds().findAd(this.resultText.toString()) != null) {
            return 0;
        }

        // Short contact-like text wins over the NLU result. Only without it is the best NLU
        // element used, together with the extracted text from recognizeParams.
        CardHost.Factory.CreateParams params = this.buildContactsCommand(this.resultText.toString());
        if (params == null && result != null) {
            NluResultElement bestElement = result.getBestResult();
            if (bestElement != null) {
                ImeEventPayload event = this.recognizeParams;
                ExtractedText extractedText = event != null ? event.getExtractedText() : null;
                params = new CardHost.Factory.CreateParams(this.anchorRect, bestElement, this.contentContainer, this, extractedText);
                if (this.isDebugBuild()) {
                    ToastUtil.showText(AppConfig3.getApplication(), "语音指令 element = " + bestElement, Toast.LENGTH_SHORT);
                }
            }
        }

        boolean strongAssist = VoiceSettings.isVoiceAvailable();
        boolean barLayout = this.voicePanel instanceof VoiceBarLayout;
        if (params != null) {
            List<CardHost.Factory> handlers = this.filterHandlers(params);

            for (CardHost.Factory handler : handlers) {
                CardHost command = handler.create(params);
                if (command != null) {
                    // With strong assist on or a bar layout, only correction (7) and type 8 cards
                    // are kept. Otherwise only type 2 cards are skipped; startCorrectionRecognize
                    // builds those off the main thread.
                    if (strongAssist || barLayout) {
                        if (command.getCommandType() != 7 && command.getCommandType() != 8) {
                            continue;
                        }
                    } else {
                        boolean plainCommand = command.getCommandType() == 2;
                        if (plainCommand) {
                            continue;
                        }
                    }

                    this.currentCommand = command;
                    this.currentCommand.execute();
                    // The executed card's composing result is the value returned to the base
                    // class.
                    return this.currentCommand.getComposingTextOperationResult();
                }
            }
        }
        if (this.voicePanel instanceof VoiceBarLayout) {
            return 0;
        }
        // The background lookup starts only outside bar layouts and without strong assist, and
        // params may be null.
        if (!strongAssist) {
            this.startCorrectionRecognize(params);
        }
        return 0;
    }

    @Override
    public void cancelVoice(boolean commit) {
        // After the base cancel, the correction card is removed and the hint cleared.
        super.cancelVoice(commit);
        this.updateCorrectionState(true);
        this.voicePanel.clearHint(0L, false);
    }

    public final void startCorrectionRecognize(final CardHost.Factory.CreateParams params) {

        // Runs on the IO executor and installs its card on the main thread. Null params go
        // straight to findCommandForText. Otherwise the first factory that creates a card decides:
        // type 2 becomes a plain emotion card when one can be built, else the factory card is
        // used, and any other type emits nothing because getResultAction already handled it. When
        // no factory creates a card, findCommandForText is tried.
        this.speechDisposable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            if (params == null) {
                CardHost model = this.findCommandForText(this.resultText.toString());
                if (model != null) {
                    emitter.onNext(model);
                }
                emitter.onComplete();
                return;
            } else {
                List<CardHost.Factory> handlers = this.filterHandlers(params);

                for (CardHost.Factory handler : handlers) {
                    CardHost command = handler.create(params);
                    if (command != null) {
                        if (command.getCommandType() == 2) {
                            EmotionAssociationCard model = this.buildPlainCommand(this.resultText.toString(), params);
                            if (model != null) {
                                emitter.onNext(model);
                            } else {
                                emitter.onNext(command);
                            }
                        }
                        emitter.onComplete();
                        return;
                    }
                }
            }
            CardHost model = this.findCommandForText(this.resultText.toString());
            if (model != null) {
                emitter.onNext(model);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.from(ThreadPools.getIoExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(command -> {
                    // The emitted card becomes currentCommand; getResultAction disposed the
                    // previous one before it started this lookup.
                    this.currentCommand = (CardHost) command;
                    this.currentCommand.execute();
                });
    }

    public final EmotionAssociationCard buildCorrectionCommand(String userInput, CardHost.Factory.CreateParams params) {
        // Null when the offline status blocks or outside long speech mode. In long speech mode it
        // is a card with flag 0x800 for the whole input text.
        StatusListener listener = External4Voice.getOfflineStatus();
        int status = listener.getStatus();
        if (status > 0 || status < 0 && listener.handle((byte)7)) return null;

        if (this.isLongSpeechMode()) {
            return new EmotionAssociationCard(params.anchorRect, params.container, params.listener, (CardConfig) params.item, null, 0x800, userInput, null);
        }
        return null;
    }

    /**
     * Returns null when flag 21 is set, the status blocks, or association cards are off. The text
     * comes from the item, or else from the stripped summary.
     */
    public final EmotionAssociationCard buildPlainCommand(String elementSummary, CardHost.Factory.CreateParams params) {

        if (VoiceGlobal.getKeyboard().getFlags()[21]) {
            return null;
        }

        StatusListener statusListener = External4Voice.getOfflineStatus();
        int status = statusListener.getStatus();
        boolean flag = status > 0 || status < 0 && statusListener.handle((byte)7);
        if (flag) {
            return null;
        }

        // No card while emotion association cards are not offered (the gate of
        // VoiceCandidateFactory, which makes the same card from a result).
        if (!VoiceGlobal.getSettings().isAssociationEnabled()) {
            return null;
        }

        // params.item must be null or a CardConfig, because of the cast.
        String text = params.item == null ? null : ((CardConfig) params.item).getKeyword();
        if (TextUtils.isEmpty(text)) {
            text = StandardVoiceController.stripEdgePunctuation(elementSummary);
        }
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        // Only the last 10 characters are kept, so a 14-character text becomes substring(4, 14).
        String result = text.length() > 10 ? text.substring(text.length() - 10, text.length()) : text;


        EmotionResultSource resultSource = new EmotionResultSource(result);
        // 0x40 marks a matched result source. With the feature on and no item, 0x400 marks matched
        // images. With an item, 4 is added and 0x400 marks related images.
        int mask = resultSource.isMatched() ? 0x40 : 0;

        ArrayList<EmotionImageItem> assets = new ArrayList<>();
        if (CardHost.Factory.isFeatureEnabled()) {
            if (params.item == null) {
                if (this.isCorrectionEnabled(result)) {
                    mask |= 0x200;
                } else {
                    if (this.searchMatchedItems(result, assets)) {
                        mask |= 0x400;
                    }
                }
            } else {
                mask |= 4;
                if (this.searchRelatedItems(result, assets)) {
                    mask |= 0x400;
                }
            }
        }

        // No card is built when nothing matched, or when the only bit is the item marker 4. For
        // example, an item with related images gives 0x404 and builds a card.
        if (mask == 0 || 4 == mask) {
            return null;
        }

        EmotionAssociationCard model = new EmotionAssociationCard(params.anchorRect, params.container, params.listener, (CardConfig) params.item, resultSource, mask, result,
                assets);
        if (this.isDebugBuild()) {
            ToastUtil.showText(AppConfig3.getApplication(), model.toString(), Toast.LENGTH_SHORT);
        }
        return model;
    }

    public final boolean searchMatchedItems(String triggerText, List<EmotionImageItem> list) {
        // Appends results to the caller's list and returns true when the list is non-empty
        // afterwards. Returns false when no voice engine exists.
        VoiceResultProvider provider = VoiceGlobal.getUiContext().getVoiceEngine();
        if (provider == null) {
            return false;
        }
        provider.findMatched(triggerText, list);
        return !list.isEmpty();
    }

    public final boolean searchRelatedItems(String triggerText, List<EmotionImageItem> list) {
        VoiceResultProvider provider = VoiceGlobal.getUiContext().getVoiceEngine();
        if (provider == null) {
            return false;
        }
        provider.findRelated(triggerText, list);
        return !list.isEmpty();
    }

    public final CardHost.Factory.CreateParams buildBasicCommandAnchor(String text) {
        // Null for empty text or when no ad matches. Otherwise the params' item wraps the ad,
        // which onInputChanged casts back.
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        SpeechAdData element = External4Voice.getSpeechAds().findAd(text);
        if (element != null) {
            return new CardHost.Factory.CreateParams(this.anchorRect, new SpeechAdElement(element), this.contentContainer, this);
        }
        return null;
    }

    public final CardHost.Factory.CreateParams buildContactsCommand(String resultText) {
        String text = StandardVoiceController.getCorrectableText(resultText);
        if (!TextUtils.isEmpty(text)) {
            // Debug builds show the built element in a toast.
            PersonNluElement element = PersonNluElement.fromText(text);
            if (this.isDebugBuild()) {
                ToastUtil.showText(AppConfig3.getApplication(), "通讯录场景 element = " + element, Toast.LENGTH_SHORT);
            }
            return new ItemFactory2.FlaggedParams(this.anchorRect, element, this.contentContainer, this, true);
        }
        return null;
    }

    @Override
    public boolean handleCommandData(Object dataObject) {
        // Data is cast by the card's command type, so each card must send the matching object:
        // type 1 a PinyinPair, 7 a correction Result, 3 a ContactMatch, 8 NluSegments. Only the
        // replacements for types 1, 3 and 8 can return true; type 7 and every other type return
        // false.
        if (this.currentCommand == null) {
            return false;
        }
        boolean handled = false;
        switch (this.currentCommand.getCommandType()) {
            case 1: {
                ReplaceCommand.PinyinPair pinyinPair = (ReplaceCommand.PinyinPair) dataObject;
                if (pinyinPair.a != null && pinyinPair.b != null) {
                    handled = this.replaceTextPair(pinyinPair.a, pinyinPair.b);
                }
                break;
            }
            case 7: {
                if (this.correctionView != null && this.correctionView.isActive()) {
                    CorrectionCommand.Result result = (CorrectionCommand.Result) dataObject;
                    if (result != null) {
                        // A successful correction records the old and new extracted text with the
                        // recorder and, on the main thread, shows the one-time hint for
                        // PopupTouchHandler views. A failed or null result disables voice.
                        if (result.success) {
                            // Requires a non-null InputConnection from VoiceGlobal.getEditor().getInputConnection().
                            CorrectionCommand.Recorder.getInstance().record((CorrectionCommand) this.currentCommand, recognizeParams.getExtractedText(), VoiceGlobal.getEditor().getInputConnection().getExtractedText(new ExtractedTextRequest(), 0));
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (VoiceGlobal.getVoiceView() instanceof PopupTouchHandler) {
                                    showCorrectGuideHintOnce();
                                }
                            });
                        } else {
                            VoiceSettings.setVoiceEnabled(false);
                        }

                        if (TextUtils.isEmpty(result.hint)) {
                            this.correctionView.showHint(null);
                        } else {
                            this.correctionView.showHint(result.hint);
                        }
                    } else {
                        this.correctionView.showHint(null);
                        VoiceSettings.setVoiceEnabled(false);
                    }
                    // With tracing on, one JSON line holding id 10000, the success and delete
                    // flags, the session id and the current time goes to LogcatWriter.
                    if(VoiceGlobal.getConfig().isTraceEnabled()) {
                        try {
                            JSONObject object2 = new JSONObject();
                            object2.put("id", 10000);
                            object2.put("result", result != null && result.success);
                            object2.put("contain_delete", result == null ? false : result.containsDelete);
                            object2.put("sn", recognizeParams.getId());
                            object2.put("ms", System.currentTimeMillis());

                            LogcatWriter.getInstance().log(object2.toString());
                        } catch (JSONException e) {
                            ExceptionHandler.handle(e);
                        }
                    }
                    break;
                } else {
                    // Without an active correction card, only a non-empty hint is shown, as a
                    // toast.
                    CorrectionCommand.Result result = (CorrectionCommand.Result) dataObject;
                    if (result != null && !TextUtils.isEmpty(result.hint)) {
                        ToastUtil.showText(AppConfig3.getApplication(), result.hint.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                }
            }
            case 3: {
                VoiceContactCard.ContactMatch contactMatch = (VoiceContactCard.ContactMatch) dataObject;
                if (contactMatch.query != null && contactMatch.matchedName != null) {
                    if (VoiceGlobal.getStatsConfig().isEnabled()) {
                        StatisticsManager.getInstance().addCount(1004);
                    }
                    handled = this.replaceTextPair(contactMatch.query, contactMatch.matchedName);
                }
                break;
            }
            case 8: {
                NluCandidate.NluSegments segments = (NluCandidate.NluSegments) dataObject;
                // The words and pinyin arrays must be non-null and of equal length, otherwise
                // nothing is replaced.
                if (segments.words != null && segments.pinyinWords != null && segments.words.length == segments.pinyinWords.length) {
                    handled = this.replaceTexts(segments.words, segments.pinyinWords);
                }
                break;
            }
        }

        return handled;
    }

    /** The offline voice row of the settings: opens the offline voice download page. */
    @Override
    public void onOfflineClick() {
        this.dismissPopup();
        VoiceGlobal.getRouter().open(AppConfig3.getApplication(), (byte) 96, null);
    }

    /** The smart voice row of the settings: shows what can be said (corrections, contacts). */
    @Override
    public void onSmartVoiceClick() {
        this.dismissPopup();
        // The dialog opens after the configured delay, once the popup has been dismissed.
        this.handler.postDelayed(() -> {
            this.showCorrectionDialog();
            this.voicePanel.refreshView();
        }, VoiceGlobal.getUiContext().getVoiceDialogSetting().getTimestamp()); }

    public void showHintText(int hintTextRes) {
        // Without a correction card the hint is not shown anywhere.
        if (this.correctionView != null) {
            this.correctionView.showHint(AppConfig3.getApplication().getString(hintTextRes));
        }
    }

    @Override
    public void onReset() {
        this.dismissPopup();
        this.voicePanel.refreshView();
    }

    @Override
    public void onHandleMessage(Message message) {
        super.onHandleMessage(message);
        // Matches the delayed message 3 from startVoiceListening, so speechCount drops 30 s after
        // each start unless checkLongVoiceHint removed the message.
        if (message.what == 3) {
            --this.speechCount;
        }
    }

    /**
     * Direct call used as the last step of the aspect closure; qb and joinPoint are not read.
     */
    public static final boolean setComposingRegionAndCheck(StandardVoiceController qb, InputConnection input, int start, int end, JoinPoint joinPoint) {
        return input.setComposingRegion(start, end);
    }

    /**
     * indexWhenFail is passed through as newCursorPosition; qb and joinPoint are not read.
     */
    public static final boolean commitTextAndCheck(StandardVoiceController qb, InputConnection input, CharSequence text, int indexWhenFail, JoinPoint joinPoint) {
        return input.commitText(text, indexWhenFail);
    }

    @Override
    public void onInputChanged(CharSequence text) {
        // In long speech mode each input change sets currentCommand to a new correction card, or
        // null, and nothing else runs.
        if (this.isLongSpeechMode()) {
            CardHost.Factory.CreateParams params = new CardHost.Factory.CreateParams(this.anchorRect, null, this.contentContainer, this);
            this.currentCommand = this.buildCorrectionCommand(text.toString(), params);
            if (this.currentCommand != null) {
                this.currentCommand.execute();
            }
            return;
        }
        // In a password editor the text is committed and handed to the base class, skipping
        // scenes, ads and cards.
        if (VoiceGlobal.isPasswordEditor()) {
            super.commitText(text);
            super.onInputChanged(text);
            return;
        }

        TranslateManager translator = TranslateManager.getInstance();
        // The business action is created only while a scene is active and the package does not
        // match "wl_business_name", and it is kept until resetVoice.
        if (this.businessInfo == null && BusinessSceneManager.getInstance().isInScene() && !new WhitelistQuery(7, AppConfig3.getPackageName2()).matches("wl_business_name")) {
            this.businessInfo = VoiceSceneWhiteListBean.CommitTextAction.create(3, BusinessSceneManager.getInstance().getActionType(3), BusinessSceneManager.getInstance().getActionValue(3));
        }
        if (this.businessInfo != null) {
            // The statistics key joins the client version (with '_' turned into '-'), the scene
            // id, "3" and the action type, separated by '_'.
            String packageName = (AppConfig3.getClientVersion() == null ? "" : AppConfig3.getClientVersion().replace('_', '-'));
            packageName += "_" + BusinessSceneManager.getInstance().getSceneId(3) + "_3_" + this.businessInfo.getActionType();
            BehaviorLogger.getInstance().addCount(50130, packageName);
            // Action type 3 depends on the auto-search switch. When it is on, the text goes to the
            // action unless the connection is an EditorInputConnection. When it is off, an
            // agreement dialog decides the first time, and the base handling runs afterwards.
            if (this.businessInfo.getActionType() == 3) {
                if (AppPrefs.legacyLog.getBoolean(VoiceGlobal.getInstance().getPrefKey(PreferenceKeys2.autoVoiceBdSearchSwitchKey), false)) {
                    if (!(VoiceGlobal.getEditor().getInputConnection() instanceof EditorInputConnection)) {
                        super.finishComposing();
                        this.showHint(text);
                    }
                } else {
                    if (AppPrefs.defaultLog.getBoolean("first_auto_voice_bd_search", true)) {
                        // The flag is cleared before the dialog shows, so the dialog appears only
                        // once even if it is closed without a choice.
                        AppPrefs.defaultLog.putBoolean("first_auto_voice_bd_search", false).apply();
                        AgreementDialogHelper helper = new AgreementDialogHelper();
                        helper.setAgreeListener(() -> {
                            if (this.popupWindow2 != null && this.popupWindow2.isShowing()) {
                                this.popupWindow2.dismiss();
                            }
                            if (!(VoiceGlobal.getEditor().getInputConnection() instanceof EditorInputConnection)) {
                                super.finishComposing();
                                this.showHint(text);
                            }
                        });
                        helper.setDisagreeListener(() -> {
                            if (this.popupWindow2 != null && this.popupWindow2.isShowing()) {
                                this.popupWindow2.dismiss();
                            }
                            super.onInputChanged(text);
                        });
                        Dialog dialog = helper.createDialog(VoiceGlobal.getInputService());
                        VoiceGlobal.getDialogHost().show(dialog);
                    } else {
                        super.onInputChanged(text);
                    }
                }
            } else {
                // Every other action type finishes composing and passes the text to the action.
                super.finishComposing();
                this.showHint(text);
            }
        } else {
            super.onInputChanged(text);
            // Outside translation, non-empty text is passed to the speech ads and checked for an
            // easter egg, which counts stat 582 when stats are enabled.
            if (!TextUtils.isEmpty(text) && !translator.isEnabled()) {
                // The voice text goes to the speech ads.
                External4Voice.getSpeechAds().onRecognized(text.toString());
            }
            if (!translator.isEnabled()) {
                char[] result = IptCoreManager.getFeatureConfig().keywordFindVoiceEgg2(text.toString());
                if (result != null) {
                    VoiceGlobal.showEasterEgg(result);
                    if (VoiceGlobal.getStatsConfig().isEnabled()) {
                        StatisticsManager.getInstance().addCount(582);
                    }
                }
            }
            if (!TextUtils.isEmpty(text) && !translator.isEnabled() && this.hasCorrectionEntry(text.toString())) {
                // Unlike showSpeechAd, an ad of display type 1 is clicked directly even without a
                // url. Other types replace the current card, and the show is reported in both
                // cases.
                CardHost.Factory.CreateParams params = this.buildBasicCommandAnchor(text.toString());
                if (params != null) {
                    SpeechAdData ad = ((SpeechAdElement)params.item).getItem();
                    if (ad == null) {
                        return;
                    }
                    if (ad.getDisplayType() == 1) {
                        VoiceCardView.handleCardClick(ad);
                    } else {
                        this.cancelPendingSpeech();
                        if (this.currentCommand != null) {
                            this.currentCommand.dispose();
                        }
                        this.currentCommand = new VoiceCardView(this.anchorRect, params.container, params.listener, ((SpeechAdElement) params.item).getItem());
                        this.currentCommand.execute();
                    }
                    CanvasViewUtilsKt.reportShow(ad.getAdId(), "BIEPageSpeechAd");
                }
            }
            // Command lookup runs only for empty text outside Mandarin mode; every other case ends
            // here.
            if (!TextUtils.isEmpty(text) || translator.isMandarinMode()) {
                return;
            }
            this.currentCommand = this.findCommandForText(text.toString());
            if (this.currentCommand != null) {
                this.currentCommand.execute();
            }
        }
    }

    public boolean replaceTextPair(String query, String matchedName) {
        return replaceTexts(new String[]{query}, new String[]{matchedName});
    }

    /**
     * Each differing pair replaces every match of the word, read as a regular expression, in
     * resultText. handle becomes true for such a pair even when the word does not occur. Example:
     * "call al" with ("al", "Al") gives "call Al". Whenever the arrays are valid, the new text is
     * committed through this class's commitText and stored as resultText, finalText and
     * TraceHelper.lastResult.
     */
    public boolean replaceTexts(String[] wordPair, String[] pinyinPair) {
        boolean handle = false;
        if (wordPair != null && pinyinPair != null && wordPair.length == pinyinPair.length) {
            StringBuilder editText = new StringBuilder(this.resultText);
            String my_text = editText.toString();
            for (int i = 0; i < wordPair.length; i++) {
                if (wordPair[i] != null && pinyinPair[i] != null && !TextUtils.equals(wordPair[i], pinyinPair[i])) {
                    my_text = my_text.replaceAll(wordPair[i], pinyinPair[i]);
                    handle = true;
                }
            }

            editText.delete(0, editText.length());
            editText.append(my_text);
            this.commitText(editText);
            this.resultText = editText;
            this.finalText = editText;
            TraceHelper.lastResult = this.finalText.toString();
        }

        return handle;
    }

    @Override
    public int computeMode(int initialMode) {
        // A base result of 1 is returned unchanged. Otherwise, Mandarin sessions without
        // translation or long voice, with voice available, may switch to 1 according to the stored
        // time ranges.
        int resultMode = super.computeMode(initialMode);
        if (resultMode == 1) {
            return resultMode;
        }
        if (initialMode == AppConstants.API_MANDARIN && !TranslateManager.getInstance().isEnabled() && this.isVoiceAvailable() && !LongVoiceSettings.isLongVoice()) {
            String jsonString = AppPrefs.defaultLog.getString("pref_key_probability_change_offline_info", "");
            // An empty stored config keeps the computed mode.
            if (TextUtils.isEmpty(jsonString)) {
                return resultMode;
            }

            try {
                ProbabilityChangeOfflineVoiceInfoBean bean = new Gson().fromJson(jsonString, ProbabilityChangeOfflineVoiceInfoBean.class);
                if (bean != null && bean.getTimeRanges() != null && bean.getTimeRanges().size() > 0) {
                    Calendar cal = Calendar.getInstance();
                    cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                            cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                    // today is the current day at 00:00:00 local time, so dt is the time elapsed
                    // today in milliseconds.
                    long today = cal.getTimeInMillis();
                    long dt = System.currentTimeMillis() - today;
                    for (ProbabilityChangeOfflineVoiceInfoBean.TimeRangesBean range : bean.getTimeRanges()) {
                        // A range counts only when dt lies strictly between stime and etime, and
                        // each matching range gets its own random draw.
                        if (dt <= range.getStime() || dt >= range.getEtime()) {
                            continue;
                        }
                        // switch to offline with the configured probability (rate per 10000)
                        boolean useOffline = new Random().nextInt(10000) < range.getRate();
                        // With rate 2500, nextInt(10000) returns a value below 2500 about a
                        // quarter of the time, and the mode becomes 1.
                        if (useOffline) {
                            return 1;
                        }
                    }
                }
            } catch (Exception e) {
                // malformed config: keep the initial mode
            }
        }
        return resultMode;
    }

    @Override
    public boolean shouldStartOnPanelShow() {
        return true;
    }

    // Rethrows any throwable without declaring it (T is inferred as RuntimeException).
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
