package com.baidu;

import android.content.Context;
import android.media.AudioManager;

/**
 * Key feedback for presses on the candidate panel: a click sound for each press type (2 a
 * candidate, 3 an icon, 6 the logo menu).
 */
public final class FeedbackManager {
    private static final FeedbackManager INSTANCE = new FeedbackManager();

    public boolean soundEnabled = true;

    public static FeedbackManager getInstance() {
        return INSTANCE;
    }

    public void onPress(int type) {
        if (!soundEnabled || ImeGlobal.imeService == null) {
            return;
        }
        AudioManager audio = (AudioManager) ImeGlobal.imeService.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.playSoundEffect(type == 3 ? AudioManager.FX_KEYPRESS_STANDARD : AudioManager.FX_KEY_CLICK);
        }
    }
}
