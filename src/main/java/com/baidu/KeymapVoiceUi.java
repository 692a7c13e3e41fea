/*
 * Base class for the keyboard's voice-input panel; it turns recognition state callbacks into hint
 * text, wave-animation state and redraws of a host view. applyParams must run first, because it
 * picks the host view and bounds and builds the wave view that the other methods touch only when
 * it is non-null. drawContent fixes the paint order of the abstract draw hooks that subclasses
 * supply. Recording start and resume set slot 32 of the shared keyboard flag array, while stop,
 * reset, offline, error and release clear it.
 */
package com.baidu;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public abstract class KeymapVoiceUi extends TouchDispatcher {
    /**
     * Null until createAnimView runs, so every use checks it first.
     */
    public VoiceWaveView waveView = null;
    public boolean recording = false;
    public TouchDispatcher.TouchListener listener;
    /**
     * Last hint shown; setHintText compares against it to skip redundant redraws.
     */
    public String currentHint = "";
    /**
     * Indexed directly by position: entries 1, 2, 3, 6 and 7 are read below, and the translate
     * array supplies entries 1, 2 and 3 in translation mode.
     */
    public String[] voiceHints;
    public String[] translateVoiceHints;
    public String doutuHint;
    public final KeyDrawingDelegate voiceStateChecker = VoiceGlobal.getUiContext().getUiStandardVoiceArea();
    public View hostView;
    public String primaryMessage;
    public String secondaryMessage;
    /**
     * Both rects are replaced with empty Rects in applyParams when the layout gives none, so they
     * are non-null afterwards.
     */
    public Rect boundsRect;
    public Rect anchorRect;

    public boolean isVoiceDisplayable() {
        return true;
    }

    /** Lays the voice UI out again (after reset); nothing to do for a UI without its own layout. */
    public void updateLayout() {
    }

    public abstract void drawBackground(Canvas canvas);

    public abstract void drawFrame(Canvas canvas);

    public void drawAnim(Canvas canvas) {
        VoiceWaveView waveView = this.waveView;
        if (waveView != null) {
            waveView.render(canvas);
        }
    }

    public void drawExtra(Canvas canvas) {

    }

    public abstract void drawWave(Canvas canvas);

    public abstract void drawCenter(Canvas canvas);

    public abstract void drawIdle(Canvas canvas);

    public abstract void drawFinish(Canvas canvas);

    public abstract void drawError(Canvas canvas);

    public KeymapVoiceUi(BasicVoiceController baseVoiceController) {
        super(baseVoiceController);
        // The delegate's click handler reports true only while the current input type is 37.
        this.voiceStateChecker.setClickHandler(() -> AppConfig3.getInputType() == 37);
        Resources resources = AppConfig3.getApplication().getResources();
        this.voiceHints = resources.getStringArray(ResIds2.VOICE_HINT);
        this.translateVoiceHints = resources.getStringArray(ResIds2.TRANSLATE_VOICE_HINT);
        this.doutuHint = resources.getString(StringResourceIds3.doutu_hint);
    }

    @Override
    public void onReset() {
        super.onReset();
        // The flag and the recording state are cleared before the relayout, so listeners see
        // recording end; then the wave view returns to its start.
        VoiceGlobal.getKeyboard().getFlags()[32] = false;
        setRecording(false);
        updateLayout();
        VoiceWaveView waveView = this.waveView;
        if (waveView != null) {
            waveView.reset();
        }
    }

    public void drawContent(Canvas canvas) {
        // State 6 shows the finished view only when voice output can be displayed. Otherwise the
        // normal state draws the frame, and any other state draws the animation or the extra
        // content plus an error layer.
        if (getState() == 6 && isVoiceDisplayable()) {
            drawFinish(canvas);
        } else if (isNormalState()) {
            drawFrame(canvas);
        } else {
            if (isAnimEnabled()) {
                drawAnim(canvas);
            } else {
                drawExtra(canvas);
            }

            // The error layer is skipped whenever long-voice mode is on, even if an error is set.
            if (hasError && !LongVoiceSettings.isEnabled()) {
                drawError(canvas);
            }
        }
        // The center is painted on every call, after the state-specific content and before the
        // locked background and the idle or wave layer.
        drawCenter(canvas);
        if (isStateLocked()) {
            drawBackground(canvas);
        }
        // In long-voice mode the wave is never drawn; the idle view appears only when voice is
        // disabled.
        if (LongVoiceSettings.isEnabled()) {
            if (!isVoiceEnabled()) {
                drawIdle(canvas);
            }
        } else {
            drawWave(canvas);
        }
    }

    public void drawOverlay(Canvas canvas) {
        this.voiceStateChecker.drawBackground(canvas);
    }

    public boolean isAnimEnabled() {
        return true;
    }

    @Override
    public void refreshView() {
        View view = this.hostView;
        if (view != null) {
            view.invalidate();
        }
    }

    @Override
    public void onStopListening() {
        super.onStopListening();
        VoiceGlobal.getKeyboard().getFlags()[32] = false;
    }

    @Override
    public void onVolumeChanged(int i) {
        setVolumeLevel(i);
        // In mode 1 a volume change also swaps in hint 1, unless the session is locked.
        if (session.getMode() == 1) {
            if (!session.isLocked()) {
                setHintText(TranslateManager.getInstance().isEnabled() ? this.translateVoiceHints[1] : this.voiceHints[1]);
            }
        }
    }

    @Override
    public void updateIdleUI(boolean useAlternateHint) {
        updateUIStateCode((byte) 0);
        // When the alternate hint is requested and hint 6 is already showing, it is kept;
        // otherwise the default hint or an empty hint replaces it.
        if (!useAlternateHint || !this.voiceHints[6].equals(this.currentHint)) {
            if (isVoiceEnabled()) {
                setHintText(getDefaultHint());
            } else {
                setHintText("");
            }
        }
    }

    @Override
    public void updatePreparingUIState() {
        Logger11.d("cdf", "KeymapVoice updatePreparingUIState...");
        updateUIStateCode((byte) 1);
        setHintText("");
    }

    @Override
    public void updateListeningUIState() {
        Logger11.log("lihua", "KeymapVoice updateListeningUIState with no params...");
        updateUIStateCode((byte) 1);
    }

    @Override
    public void updateFinishingUIState(boolean useAlternateHint) {
        // In state 5, finishing takes the stop-listening path instead of entering UI state 2.
        if (getState() == 5) {
            onStopListening();
        } else {
            updateUIStateCode((byte) 2);
            if (!session.isLocked()) {
                String[] strArr = this.voiceHints;
                String str = strArr[2];
                // The alternate flag wins with hint 6, then translation mode with its hint 2;
                // otherwise plain hint 2 is used.
                if (useAlternateHint) {
                    str = strArr[6];
                } else if (TranslateManager.getInstance().isEnabled()) {
                    str = this.translateVoiceHints[2];
                }
                setHintText(str);
            }
        }
    }

    @Override
    public void updateOfflineUI(String str, String... strArr) {
        Logger11.d("cdf", "KeymapVoice updateOfflineStateUI, errorMsg=%s, msg=%s", str, strArr);
        VoiceGlobal.getKeyboard().getFlags()[32] = false;
        // A null message leaves the current hint in place.
        if (str != null) {
            setHintText(str);
        }
        VoiceWaveView waveView = this.waveView;
        if (waveView != null) {
            waveView.setState((byte) 0);
        }
        // One message sets only the primary text and two set both; null or any other count clears
        // both.
        if (strArr != null) {
            if (strArr.length == 1) {
                this.primaryMessage = strArr[0];
                this.secondaryMessage = null;
            } else if (strArr.length == 2) {
                this.primaryMessage = strArr[0];
                this.secondaryMessage = strArr[1];
            } else {
                this.primaryMessage = null;
                this.secondaryMessage = null;
            }
        } else {
            this.primaryMessage = null;
            this.secondaryMessage = null;
        }
    }

    public void reportStatus(int i) {
        controller.logErrorCode(false, i);
    }

    @Override
    public void updateErrorUI(int i, String str) {
        Logger11.d("cdf", "KeymapVoice updateErrorStateUI errorMsg=" + str);
        setHintText(str);
        VoiceGlobal.getKeyboard().getFlags()[32] = false;
        VoiceWaveView waveView = this.waveView;
        if (waveView != null) {
            waveView.setState((byte) 0);
        }
    }

    @Override
    public void updateCancelingUIState() {
        Logger11.d("cdf", "KeymapVoice INNER updateCancelingUIState!!!");
        setHintText(TranslateManager.getInstance().isEnabled() ? this.translateVoiceHints[3] : this.voiceHints[3]);
    }

    public String getStateText() {
        return TranslateManager.getInstance().getSourceText();
    }

    public String getResultText() {
        return TranslateManager.getInstance().getCurrentSegment();
    }

    public void setTouchListener(TouchDispatcher.TouchListener touchListener) {
        this.listener = touchListener;
    }

    public final String getDefaultHint() {
        return this.doutuHint;
    }

    public boolean isVoiceEnabled() {
        return VoiceGlobal.isVoiceEnabled();
    }

    public boolean isVoiceAvailable() {
        // Voice is reported unavailable when offline voice is installed or translation is not in
        // Mandarin mode; otherwise the delegate's compact check decides.
        if (VoiceOfflineManager.getInstance().isInstalled() || !TranslateManager.getInstance().isMandarinMode()) {
            return false;
        }
        return this.voiceStateChecker.isCompact();
    }

    public boolean isStateLocked() {
        return session.isLocked();
    }

    @Override
    public boolean isRecording() {
        return this.recording;
    }

    public boolean isRecognizing() {
        return VoiceGlobal.getKeyboard().isRecognizing();
    }

    public boolean isNormalState() {
        int state = getState();
        int code = getErrorCode();
        // The delegate may decide; a null answer falls back to the built-in rule.
        Boolean isKeyEnabled = this.voiceStateChecker.isKeyEnabled(state, code);
        if (isKeyEnabled != null) {
            return isKeyEnabled;
        }
        // State 0 counts as normal unless the error code is 3101, 3102 or 7001, so state 0 with
        // code 3101 is not normal.
        return state == 0 && code != 3101 && code != 3102 && code != 7001;
    }

    public boolean isNormalAndSpeaking() {
        return isNormalState() && VoiceGlobal.isSpeaking();
    }

    @Override
    public void setRecording(boolean recording) {
        // Listeners hear only real changes; setting the same value again does nothing.
        if (this.recording == recording) {
            return;
        }
        this.recording = recording;
        if (this.listener != null) {
            this.listener.onRecordingChanged(this.recording);
        }
    }

    public void setHintText(String str) {
        // Null is ignored, and an unchanged hint skips the redraw.
        if (str != null) {
            if (str.equals(this.currentHint)) {
                return;
            }
            this.currentHint = str;
            refreshView();
        }
    }

    public void startRecording() {
        if (isRecording()) {
            return;
        }
        // recording is set first, so a repeated call returns early; the session starts and the
        // preparing UI shows before the controller begins listening.
        setRecording(true);
        VoiceGlobal.getKeyboard().getFlags()[32] = true;
        session.start();
        updatePreparingUIState();
        controller.startVoiceListening();
    }

    public void playToggleSound(boolean on) {
        updateSoundState(on, 0);
    }

    public void updateUIStateCode(byte b) {
        VoiceWaveView waveView = this.waveView;
        if (waveView != null) {
            waveView.setState(b);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VoiceGlobal.getKeyboard().getFlags()[32] = true;
    }

    @Override
    public void onRelease() {
        // The flag is cleared before the base release runs.
        VoiceGlobal.getKeyboard().getFlags()[32] = false;
        super.onRelease();
    }

    @Override
    public void onEventChanged(int i, int i2) {
        super.onEventChanged(i, i2);
        // The event is forwarded to the event bus after the base class has handled it.
        EventBus3.getDefault().post(new CodeHolder(i, i2));
    }

    @Override
    public void applyParams(LayoutInfoHolder.LayoutInfo layoutInfo) {
        super.applyParams(layoutInfo);
        if (isVoiceEnabled()) {
            setHintText(getDefaultHint());
        } else {
            setHintText("");
        }
        // The host view and bounds must be set before createAnimView, which passes them to the
        // wave view.
        this.hostView = getTargetView(layoutInfo);
        this.boundsRect = layoutInfo.paddingRect;
        if (this.boundsRect == null) {
            this.boundsRect = new Rect();
        }
        this.anchorRect = layoutInfo.contentRect;
        if (this.anchorRect == null) {
            this.anchorRect = new Rect();
        }
        createAnimView(layoutInfo);
    }

    public void updateDefaultUI() {
        if (isVoiceEnabled()) {
            setHintText(getDefaultHint());
        } else {
            // When voice is disabled the shown hint is hint 7 instead of the default hint.
            setHintText(this.voiceHints[7]);
        }
    }

    public void updateAnimSize(LayoutInfoHolder.LayoutInfo layoutInfo) {
        VoiceWaveView waveView = this.waveView;
        if (waveView != null) {
            waveView.setSize(layoutInfo.width, layoutInfo.height);
        }
    }

    public View getTargetView(LayoutInfoHolder.LayoutInfo layoutInfo) {
        // Falls back to the keyboard view when the layout supplies no anchor view.
        return layoutInfo.anchorView != null ? layoutInfo.anchorView : VoiceGlobal.getKeyboard().getKeyboardView();
    }

    public void createAnimView(LayoutInfoHolder.LayoutInfo layoutInfo) {
        // While recognizing, a fixed wave view sized from the base size and width is used;
        // otherwise a resizable one takes the text size, width and height.
        if (isRecognizing()) {
            this.waveView = new VoiceWaveView(AppConfig3.getApplication(), layoutInfo.flags, this.hostView, this.boundsRect, AppConfig3.baseSize, layoutInfo.width);
        } else {
            this.waveView = new ResizableVoiceWaveView(AppConfig3.getApplication(), layoutInfo.flags, this.hostView, this.boundsRect, AppConfig3.getTextSize(), layoutInfo.width, layoutInfo.height);
        }
    }

    public void setVolumeLevel(int i) {
        VoiceWaveView waveView = this.waveView;
        if (waveView != null) {
            waveView.setVolume((float) i);
        }
    }

    public void updateSoundState(boolean on, int i) {
        // The sound flag is passed inverted.
        applySoundState(!on, i, 0);
        short s = 0;
        // A statistic is recorded only for lock state 1 (622 on, 626 off) or lock state 3 (632 on,
        // 636 off); other lock states record nothing.
        if (AppConfig3.lockState == 1) {
            s = on ? (short) 622 : (short) 626;
        } else if (AppConfig3.lockState == 3) {
            s = on ? (short) 632 : (short) 636;
        }
        if (s != 0) {
            VoiceGlobal.getStatistics().record(s);
        }
    }
}
