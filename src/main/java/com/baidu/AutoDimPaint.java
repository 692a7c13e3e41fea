/*
 * Paint subclass that fades keyboard drawing once typing stops. In skin mode it scales every alpha
 * and color set on it by one dim level, currentAlpha, which all instances share as static state.
 * scheduleFade starts a Timer task that runs after dimDelayMs and then every 60 ms. Each run
 * compares the clock with lastInputTime, which markInput updates. It ramps the level toward 76,
 * restores it to 255, or holds it at 255 while shouldKeepVisible is true. Each change refreshes
 * the keyboard and candidate views so they redraw. With auto-dim off, the fixed dimAlpha setting
 * is used instead.
 */
package com.baidu;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Timer;
import java.util.TimerTask;

public class AutoDimPaint extends Paint
{
    /**
     * Set by scheduleFade and cleared by cancelFade. The constructor reads it so it does not start
     * another task, and a running task cancels itself once it turns false.
     */
    public static boolean fadeScheduled;
    public static Timer fadeTimer;
    /**
     * Shared dim level out of 255 that scales every instance's alpha and color in skin mode. The
     * fade task keeps it between 76 and 255, and the dimAlpha setting replaces it when auto-dim is
     * off.
     */
    public static int currentAlpha;
    public static long dimDelayMs;
    public static long dimDurationMs;
    /**
     * Holds the lastInputTime value for which views were last refreshed. The restore branches
     * compare the two so they refresh only once per input time.
     */
    public static long lastFadeTime;
    public static long lastInputTime;
    /**
     * Alpha requested through setAlpha, before clamping and before the shared level is applied.
     */
    public int baseAlpha;
    
    static {
        // Dimming starts 3 s after the last input. A full ramp from 255 to 0 would take 1.5 s, but
        // alpha stops at 76.
        AutoDimPaint.dimDelayMs = 3000L;
        AutoDimPaint.dimDurationMs = 1500L;
        AutoDimPaint.currentAlpha = 255;
    }
    
    public AutoDimPaint() {
        AppMethodBeat.i(87382);
        this.baseAlpha = 255;
        // In skin mode with auto-dim on, the shared fade task starts once, and only while the
        // keyboard container is showing. In skin mode with auto-dim off, the fixed dimAlpha
        // applies. Outside skin mode the level is a full 255.
        if (ImeGlobal.isInSkinMode()) {
            if (ImeSettingsLoader.autoDimEnabled) {
                if (!AutoDimPaint.fadeScheduled && KeyboardContainer.getInstance(ImeGlobal.imeService).isShowing()) {
                    scheduleFade();
                }
            }
            else {
                AutoDimPaint.currentAlpha = ImeSettingsLoader.dimAlpha;
            }
        }
        else {
            AutoDimPaint.currentAlpha = 255;
        }
        // Calls Paint.setAlpha directly, so a new paint starts at exactly the shared level,
        // without the clamp and scaling of the override.
        super.setAlpha(AutoDimPaint.currentAlpha);
        AppMethodBeat.o(87382);
    }
    
    public static long setLastInputTime(final long lastInputTime) {
        return AutoDimPaint.lastInputTime = lastInputTime;
    }
    
    /**
     * Gives the same result as shouldKeepVisible. The fade task uses it to decide whether to hold
     * full alpha.
     */
    public static boolean isActive() {
        AppMethodBeat.i(87463);
        final boolean keepVisible = shouldKeepVisible();
        AppMethodBeat.o(87463);
        return keepVisible;
    }
    
    public static long getLastInputTime() {
        return AutoDimPaint.lastInputTime;
    }
    
    public static long getLastFadeTime() {
        return AutoDimPaint.lastFadeTime;
    }
    
    public static boolean isFadeScheduled() {
        return AutoDimPaint.fadeScheduled;
    }
    
    public static boolean shouldKeepVisible() {
        AppMethodBeat.i(87450);
        final int floatingShowing = (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isWindowShowing()) ? 1 : 0;
        final int hasComposing = (!TextUtils.isEmpty(ImeGlobal.imeService.inputSession.getComposer().getComposingText()) || ImeGlobal.imeService.inputSession.getPanelManager().isShowing()) ? 1 : 0;
        final boolean inEditMode = KeyboardContainer.getInstance(ImeGlobal.imeService).isInEditMode();
        int voiceBusy;
        // The cast to BaseVoiceView runs only after isKindG passes.
        // The keyboard in force is the voice panel when its skin renderer is a voice view.
        KeyboardPanel voicePanel = ImeGlobal.imeService.keyboardManager.currentKeyboard;
        if (CardUtilsKt.isKindG(voicePanel) && ((BaseVoiceView) (Object) voicePanel.getSkinRenderer()).isBusy()) {
            voiceBusy = 1;
        }
        else {
            voiceBusy = 0;
        }
        // Any one of these conditions keeps the keyboard undimmed: a visible floating window,
        // non-empty composing text or a showing panel, edit mode, or a busy voice view.
        final boolean keepVisible = floatingShowing != 0 || hasComposing != 0 || inEditMode || voiceBusy != 0;
        AppMethodBeat.o(87450);
        return keepVisible;
    }
    
    /**
     * Priority order: forced opacity gives 255, then skin mode with auto-dim off gives dimAlpha,
     * then skin mode with auto-dim gives the live currentAlpha. Any other case gives 255.
     */
    public static int getTargetAlpha() {
        AppMethodBeat.i(87399);
        if (ImeGlobal.isOpaqueForced()) {
            AppMethodBeat.o(87399);
            return 255;
        }
        if (ImeGlobal.isInSkinMode()) {
            if (!ImeSettingsLoader.autoDimEnabled) {
                final int dimAlpha = ImeSettingsLoader.dimAlpha;
                AppMethodBeat.o(87399);
                return dimAlpha;
            }
            final int currentAlpha = AutoDimPaint.currentAlpha;
            AppMethodBeat.o(87399);
            return currentAlpha;
        }
        else {
            AppMethodBeat.o(87399);
            return 255;
        }
    }
    
    public static void scheduleFade() {
        AppMethodBeat.i(87437);
        if (!ImeSettingsLoader.autoDimEnabled) {
            AppMethodBeat.o(87437);
            return;
        }
        // Created lazily. cancelFade cancels the timer and sets it to null, so a later call builds
        // a new Timer, because a cancelled Timer accepts no more tasks.
        if (AutoDimPaint.fadeTimer == null) {
            AutoDimPaint.fadeTimer = new Timer();
        }
        AutoDimPaint.fadeScheduled = true;
        // Fades the alpha from 255 down to 76 once input has been idle longer than dimDelayMs.
        AutoDimPaint.fadeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                AppMethodBeat.i(65025);
                // While the keyboard must stay visible, each tick moves lastInputTime to now, so
                // the idle delay starts again once the condition ends. A dimmed level snaps back
                // to 255.
                if (isActive()) {
                    setLastInputTime(System.currentTimeMillis());
                    if (AutoDimPaint.currentAlpha != 255) {
                        AutoDimPaint.currentAlpha = 255;
                        if (getLastInputTime() != getLastFadeTime()) {
                            if (ImeGlobal.imeService.keyboardManager != null) {
                                ImeGlobal.imeService.keyboardManager.refreshViews();
                            }
                            if (ImeGlobal.imeService.getCandViewWrapper() != null) {
                                ImeGlobal.imeService.getCandViewWrapper().refresh();
                            }
                            KeyboardContainer.getInstance(AppConfig3.getApplication()).onBack();
                            setLastFadeTime(getLastInputTime());
                        }
                    }
                    AppMethodBeat.o(65025);
                    // Leaves before the self-cancel check at the end of run.
                    return;
                }
                // Input has been idle longer than dimDelayMs and the level is still above the
                // floor, so the linear ramp applies.
                if (System.currentTimeMillis() - getLastInputTime() > AutoDimPaint.dimDelayMs && AutoDimPaint.currentAlpha > 76) {
                    if (AutoDimPaint.currentAlpha > 76) {
                        // With the defaults, 3750 ms idle is 750 ms into the ramp: 255 -
                        // 750*255/1500 = 255 - 127 = 128. From about 1053 ms into the ramp the
                        // result is 76 or lower, and the next line clamps it to 76.
                        AutoDimPaint.currentAlpha = (int)(255L - (System.currentTimeMillis() - getLastInputTime() - AutoDimPaint.dimDelayMs) * 255L / AutoDimPaint.dimDurationMs);
                        AutoDimPaint.currentAlpha = Math.max(76, AutoDimPaint.currentAlpha);
                    }
                    else {
                        AutoDimPaint.currentAlpha = 76;
                    }
                    // Runs on every tick of the ramp so the views redraw at the new level. Once
                    // the level reaches 76 the branch condition fails and the refreshes stop.
                    if (ImeGlobal.imeService.keyboardManager != null) {
                        ImeGlobal.imeService.keyboardManager.refreshViews();
                    }
                    if (ImeGlobal.imeService.getCandViewWrapper() != null) {
                        ImeGlobal.imeService.getCandViewWrapper().refresh();
                    }
                    KeyboardContainer.getInstance(AppConfig3.getApplication()).onBack();
                    // Marks this input time as handled, which the restore branches check.
                    setLastFadeTime(getLastInputTime());
                }
                else if (System.currentTimeMillis() - getLastInputTime() < 200L) {
                    AutoDimPaint.currentAlpha = 255;
                    if (getLastInputTime() != getLastFadeTime()) {
                        if (ImeGlobal.imeService.keyboardManager != null) {
                            ImeGlobal.imeService.keyboardManager.refreshViews();
                        }
                        if (ImeGlobal.imeService.getCandViewWrapper() != null) {
                            ImeGlobal.imeService.getCandViewWrapper().refresh();
                        }
                        KeyboardContainer.getInstance(AppConfig3.getApplication()).onBack();
                        setLastFadeTime(getLastInputTime());
                    }
                }
                // cancelFade clears the flag, and the task then removes itself from the timer.
                if (!isFadeScheduled()) {
                    this.cancel();
                }
                AppMethodBeat.o(65025);
            }
        }, AutoDimPaint.dimDelayMs, 60L);
        AppMethodBeat.o(87437);
    }
    
    public static void cancelFade() {
        AppMethodBeat.i(87455);
        // With auto-dim off this returns at once, leaving the timer, the flag and the level
        // unchanged.
        if (!ImeSettingsLoader.autoDimEnabled) {
            AppMethodBeat.o(87455);
            return;
        }
        if (AutoDimPaint.fadeTimer != null) {
            AutoDimPaint.fadeTimer.cancel();
            AutoDimPaint.fadeTimer = null;
        }
        AutoDimPaint.fadeScheduled = false;
        AutoDimPaint.currentAlpha = 255;
        AppMethodBeat.o(87455);
    }
    
    /**
     * Call on each input to restart the idle clock that the fade task measures.
     */
    public static void markInput() {
        AppMethodBeat.i(87460);
        setLastInputTime(System.currentTimeMillis());
        AppMethodBeat.o(87460);
    }
    
    @Override
    public int getAlpha() {
        AppMethodBeat.i(87418);
        if (ImeGlobal.isInSkinMode()) {
            // Clamps the stored base into 76..255 and writes it back, then applies the current
            // level again, so the result follows the level at read time. For example, base 200 at
            // level 128 gives 200*128/255 = 100.
            if (this.baseAlpha >= 255) {
                this.baseAlpha = 255;
            }
            else if (this.baseAlpha < 76) {
                this.baseAlpha = 76;
            }
            super.setAlpha(this.baseAlpha * AutoDimPaint.currentAlpha / 255);
        }
        final int alpha = super.getAlpha();
        AppMethodBeat.o(87418);
        return alpha;
    }
    
    @Override
    public void setAlpha(int baseAlpha) {
        AppMethodBeat.i(87391);
        // The field keeps the raw value; only the local copy is clamped and scaled. For example,
        // setAlpha(0) in skin mode at level 255 passes 76 to Paint.
        this.baseAlpha = baseAlpha;
        if (ImeGlobal.isInSkinMode()) {
            if (baseAlpha >= 255) {
                baseAlpha = 255;
            }
            else if (baseAlpha < 76) {
                baseAlpha = 76;
            }
            baseAlpha = baseAlpha * AutoDimPaint.currentAlpha / 255;
        }
        super.setAlpha(baseAlpha);
        AppMethodBeat.o(87391);
    }
    
    @Override
    public void setColor(int color) {
        AppMethodBeat.i(87426);
        if (ImeGlobal.isInSkinMode()) {
            // Scales only the alpha channel and leaves RGB unchanged. An opaque color at level 76
            // gets alpha 255*76/255 = 76.
            color = Color.argb(Color.alpha(color) * AutoDimPaint.currentAlpha / 255, Color.red(color), Color.green(color), Color.blue(color));
        }
        super.setColor(color);
        AppMethodBeat.o(87426);
    }
    
    public static long setLastFadeTime(final long lastFadeTime) {
        return AutoDimPaint.lastFadeTime = lastFadeTime;
    }
    
    /**
     * Changes only the shared level. Existing paints pick it up on their next getAlpha, setAlpha
     * or setColor call.
     */
    public void resetAlpha() {
        AppMethodBeat.i(87386);
        if (ImeGlobal.isInSkinMode() && !ImeSettingsLoader.autoDimEnabled) {
            AutoDimPaint.currentAlpha = ImeSettingsLoader.dimAlpha;
        }
        else {
            AutoDimPaint.currentAlpha = 255;
        }
        AppMethodBeat.o(87386);
    }
}
