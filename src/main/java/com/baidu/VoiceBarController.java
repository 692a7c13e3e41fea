/*
 * Drives a voice search bar. Touches pass through TouchDispatcher, and the overrides mirror each
 * recognition phase onto a SearchSceneVoiceAreaDelegate dialog and a hint TextView. The state byte
 * records how input began: 0 for a click, 1 for a press, -1 when idle. onStateChanged uses it to
 * count state code 5 by origin and then resets it. onPrepare saves the current VoiceStateHelper
 * value and sets 8 for non-idle sessions. This object is the dialog's dismiss callback, and its
 * run stops recognition and restores the saved value. forwardEvents gates whether touches reach
 * the base class.
 */
package com.baidu;

import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class VoiceBarController extends TouchDispatcher implements Runnable {
    public SearchSceneVoiceAreaDelegate voiceDialog;
    public boolean forwardEvents;
    public final TextView textView;
    /**
     * True while the text view shows the default hint; updateHint swaps in click or press text
     * only while this is true.
     */
    public boolean hintShown;
    /**
     * -1 means nothing is saved. onPrepare stores a value here, and run restores it and clears it.
     */
    public int soundId;
    /**
     * 0 means started by click, 1 by press, -1 idle.
     */
    public byte state;

    public VoiceBarController(TextView textView, int i, String str) {
        super(new VoiceSceneParams(i, str));
        AppMethodBeat.i(31097);
        this.soundId = -1;
        this.state = (byte) -1;
        this.hintShown = true;
        this.forwardEvents = true;
        this.textView = textView;
        session.setDelays(400L, 400L);
        this.voiceDialog = new SearchSceneVoiceAreaDelegate();
        // This object, as a Runnable, is handed to the dialog as its dismiss callback.
        this.voiceDialog.setDismissCallback(this);
        AppMethodBeat.o(31097);
    }

    @Override
    public void stopRecognition() {
        AppMethodBeat.i(31262);
        // Counter 630 is bumped only while an input is in progress, so a second stop in a row does
        // not count again.
        if (this.state != (byte) -1) {
            StatisticsManager.getInstance().addCount(630);
            this.state = (byte) -1;
        }
        super.stopRecognition();
        AppMethodBeat.o(31262);
    }

    @Override
    public void finishRecognition() {
        AppMethodBeat.i(31130);
        super.finishRecognition();
        // The base class finishes first, then the dialog is hidden if it is showing.
        stopVoiceIfShowing();
        AppMethodBeat.o(31130);
    }

    @Override
    public void updateCancelingUIState() {
        AppMethodBeat.i(31210);
        this.voiceDialog.showCancelButton();
        AppMethodBeat.o(31210);
    }

    @Override
    public void updateListeningUIState() {
        AppMethodBeat.i(31196);
        this.voiceDialog.startVoiceInput();
        AppMethodBeat.o(31196);
    }

    @Override
    public void updateIdleUI(boolean useAlternateHint) {
        AppMethodBeat.i(31188);
        this.voiceDialog.resetVoiceView();
        AppMethodBeat.o(31188);
    }

    @Override
    public void onCancel() {
        AppMethodBeat.i(31151);
        super.onCancel();
        stopVoiceIfShowing();
        AppMethodBeat.o(31151);
    }

    @Override
    public void onAbort() {
        AppMethodBeat.i(31178);
        // Unlike stopRecognition, the abort counter 632 is bumped unconditionally.
        StatisticsManager.getInstance().addCount(632);
        this.state = (byte) -1;
        stopVoiceIfShowing();
        super.onAbort();
        AppMethodBeat.o(31178);
    }

    @Override
    public void onClickStart() {
        AppMethodBeat.i(31167);
        // The dialog and the click hint come first. state is set after the base call, so any reset
        // of state made during that call is overwritten.
        toggleVoiceDialog();
        updateHint((byte) 0);
        super.onClickStart();
        this.state = (byte) 0;
        AppMethodBeat.o(31167);
    }

    @Override
    public void onSpeechBegin() {
        AppMethodBeat.i(31181);
        super.onSpeechBegin();
        AppMethodBeat.o(31181);
    }

    @Override
    public void onPrepare() {
        AppMethodBeat.i(31145);
        // Only a non-idle session saves the current helper value and switches the helper to 8.
        if (session.getMode() != Session.MODE_IDLE) {
            this.state = (byte) -1;
            this.soundId = VoiceStateHelper.getState();
            VoiceStateHelper.setState(8);
        }
        super.onPrepare();
        AppMethodBeat.o(31145);
    }

    @Override
    public void onSpeechEnd() {
        AppMethodBeat.i(31161);
        super.onSpeechEnd();
        AppMethodBeat.o(31161);
    }

    @Override
    public void onRecognizing() {
        AppMethodBeat.i(31171);
        super.onRecognizing();
        AppMethodBeat.o(31171);
    }

    @Override
    public void updateFinishingUIState(boolean z) {
        AppMethodBeat.i(31206);
        this.voiceDialog.startVoiceRecognition();
        AppMethodBeat.o(31206);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public boolean supportsLongPress() {
        return false;
    }

    @Override
    public boolean supportsSlideCancel() {
        return false;
    }

    public final void stopVoiceIfShowing() {
        AppMethodBeat.i(31118);
        // Hides through VoiceGlobal, and only when this bar's own dialog is showing.
        if (this.voiceDialog.isShowing()) {
            VoiceGlobal.hideVoiceDialog();
        }
        AppMethodBeat.o(31118);
    }

    public void clearText() {
        AppMethodBeat.i(31277);
        this.voiceDialog.setResultText((CharSequence) null);
        stopVoiceIfShowing();
        AppMethodBeat.o(31277);
    }

    public final void toggleVoiceDialog() {
        AppMethodBeat.i(31125);
        // A hidden dialog is shown through VoiceGlobal; a showing one only has its views set up
        // again.
        if (!this.voiceDialog.isShowing()) {
            VoiceGlobal.showVoiceDialog(this.voiceDialog);
        } else {
            this.voiceDialog.setupViews();
        }
        AppMethodBeat.o(31125);
    }

    @Override
    public void applyParams(LayoutInfoHolder.LayoutInfo layoutInfo) {
        AppMethodBeat.i(31104);
        // Continuous mode is read first. The overridden onStateChanged then gets code 5 with
        // active already false, which counts by origin and restores the default hint. In
        // continuous mode only the base finish runs and the dialog stays up; otherwise this
        // class's finishRecognition also hides it.
        boolean continuous = VoiceGlobal.getInstance().isContinuousMode();
        session.setBounds(layoutInfo.marginRect);
        this.active = false;
        onStateChanged(5, 0);
        if (continuous) {
            super.finishRecognition();
        } else {
            finishRecognition();
        }
        AppMethodBeat.o(31104);
    }

    public void setForwardEvents(boolean z) {
        this.forwardEvents = z;
    }

    @Override
    public void run() {
        AppMethodBeat.i(31257);
        stopRecognition();
        // Restores the value saved in onPrepare; if none was saved, -1 is passed on.
        VoiceStateHelper.setState(this.soundId);
        this.soundId = -1;
        AppMethodBeat.o(31257);
    }

    @Override
    public void onPartialResult(boolean z) {
    }

    @Override
    public void onVolumeChanged(int i) {
        AppMethodBeat.i(31201);
        // The cancel button is hidden whenever the touch is outside the cancel zone. The volume
        // level is forwarded in every case, together with the session mode.
        if (!session.isInCancelZone()) {
            this.voiceDialog.hideCancelButton();
        }
        this.voiceDialog.updateVolumeLevel(i, session.getMode());
        AppMethodBeat.o(31201);
    }

    @Override
    public boolean isLongVoiceEnabled() {
        AppMethodBeat.i(31242);
        boolean enabled = LongVoiceSettings.isEnabled();
        AppMethodBeat.o(31242);
        return enabled;
    }

    /**
     * Code 0 shows click text and code 1 shows press text, each only while the default hint is up.
     * Any other code restores the provider's hint. For example, onClickStart followed by
     * onPressStart keeps the click text, because hintShown is already false.
     */
    public final void updateHint(byte b) {
        AppMethodBeat.i(31285);
        if (b == (byte) 0) {
            if (this.hintShown) {
                this.textView.setText(StringResourceIds3.scene_voice_bar_click_search);
                this.hintShown = false;
            }
        } else if (b == (byte) 1) {
            if (this.hintShown) {
                this.textView.setText(StringResourceIds3.scene_voice_bar_press_search);
                this.hintShown = false;
            }
        } else {
            this.textView.setText(VoiceHintProvider.getInstance().getHint());
            this.hintShown = true;
        }
        AppMethodBeat.o(31285);
    }

    @Override
    public void onErrorCode(int i) {
        AppMethodBeat.i(31268);
        // Error 1000002 is swallowed here; every other code reaches the base class.
        if (i != 1000002) {
            super.onErrorCode(i);
        }
        AppMethodBeat.o(31268);
    }

    @Override
    public void dispatchTouch(int i, int i2, int i3) {
        AppMethodBeat.i(31138);
        // With forwardEvents false, touches never reach TouchDispatcher.
        if (this.forwardEvents) {
            super.dispatchTouch(i, i2, i3);
        }
        AppMethodBeat.o(31138);
    }

    @Override
    public void onPressStart() {
        AppMethodBeat.i(31156);
        toggleVoiceDialog();
        updateHint((byte) 1);
        super.onPressStart();
        // Set after the base call, like in onClickStart, so the press origin survives any reset
        // made during that call.
        this.state = (byte) 1;
        AppMethodBeat.o(31156);
    }

    @Override
    public void updateErrorUI(int i, String str) {
        AppMethodBeat.i(31225);
        // The dialog is brought up only when a global voice dialog exists and is hidden. The error
        // text is passed to showErrorToast in every case.
        if (VoiceGlobal.getVoiceDialog() != null && !VoiceGlobal.getVoiceDialog().isShowing()) {
            toggleVoiceDialog();
        }
        this.voiceDialog.showErrorToast(str);
        AppMethodBeat.o(31225);
    }

    @Override
    public void updateOfflineUI(String str, String... strArr) {
        AppMethodBeat.i(31232);
        if (VoiceGlobal.getVoiceDialog() != null && !VoiceGlobal.getVoiceDialog().isShowing()) {
            toggleVoiceDialog();
        }
        this.voiceDialog.showErrorToast(str);
        AppMethodBeat.o(31232);
    }

    @Override
    public void onStateChanged(int i, int i2) {
        AppMethodBeat.i(31252);
        // Code 5 counts 626 for a click start or 628 for a press start, then marks idle. Codes 0
        // and 6 mark idle without counting. Codes 0, 4, 5 and 6 also restore the default hint
        // before the base class runs.
        if (i == 5) {
            if (this.state == (byte) 0) {
                StatisticsManager.getInstance().addCount(626);
            } else if (this.state == (byte) 1) {
                StatisticsManager.getInstance().addCount(628);
            }
            this.state = (byte) -1;
        } else if (i == 0 || i == 6) {
            this.state = (byte) -1;
        }
        if (i == 5 || i == 6 || i == 4 || i == 0) {
            updateHint((byte) -1);
        }
        super.onStateChanged(i, i2);
        AppMethodBeat.o(31252);
    }

    public void setResultText(CharSequence charSequence) {
        AppMethodBeat.i(31273);
        this.voiceDialog.setResultText(charSequence);
        AppMethodBeat.o(31273);
    }

    @Override
    public void onModeChanged(boolean z) {
    }
}
