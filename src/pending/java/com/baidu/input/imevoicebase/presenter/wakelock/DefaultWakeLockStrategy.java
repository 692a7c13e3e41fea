/*
 * Keeps the screen on, dimmed, while voice input runs by holding one wake lock that is created on
 * first use. Both methods check isHeld first, so extra acquire or release calls do nothing instead
 * of stacking.
 */
package com.baidu.input.imevoicebase.presenter.wakelock;

import android.content.Context;
import android.os.PowerManager;

import com.baidu.VoiceContext;
import com.baidu.VoiceLogger;
import com.baidu.WakeLockStrategy;

@Deprecated
public class DefaultWakeLockStrategy implements WakeLockStrategy {

    public Context context;
    public PowerManager.WakeLock wakeLock;

    public DefaultWakeLockStrategy(Context context) {
        // The application context is kept so the strategy does not hold on to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
    }

    @Override
    public void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            VoiceLogger voiceLogger = VoiceContext.getInstance().getLogger();
            if (voiceLogger != null) {
                voiceLogger.info("baidu_voice_debug", "wake lock release.");
            }
        }
    }

    @Override
    public void acquireWakeLock() {
        // The lock is created on the first acquire only. If the power service is unavailable, it
        // stays null and nothing is held.
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "imevoice:wakelock");
            }
        }
        if (wakeLock != null && !wakeLock.isHeld()) {
            // Acquired without a timeout, so it stays held until releaseWakeLock is called.
            wakeLock.acquire();
            VoiceLogger voiceLogger = VoiceContext.getInstance().getLogger();
            if (voiceLogger != null) {
                voiceLogger.info("baidu_voice_debug", "wake lock acquire.");
            }
        }
    }
}
