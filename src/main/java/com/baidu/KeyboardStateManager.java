package com.baidu;

/**
 * The keyboard's touch areas: the hit-area weight of each letter key (KeyboardPanel's skin weights,
 * a to z and one past them), which the skin's touch correction sets from the stored correction info.
 */
public class KeyboardStateManager {
    private static final KeyboardStateManager INSTANCE = new KeyboardStateManager();

    public static KeyboardStateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Applies the stored correction info (preference 260: one digit a key, 0 shrinks its hit area,
     * 1 leaves it, 2 and 3 enlarge it); without any, every key keeps its own area.
     */
    public void refreshTouchArea() {
        PrefEditor prefs = AppPrefs.legacyLog;
        String info = prefs == null ? null : prefs.getString(260, "");
        if (info == null || info.length() < 27) {
            KeyboardPanel.resetSkinWeights();
            return;
        }
        byte[] weights = new byte[27];
        for (int i = 0; i < weights.length; i++) {
            int weight = Character.digit(info.charAt(i), 10);
            weights[i] = (byte) (weight < 0 ? 1 : weight);
        }
        KeyboardPanel.setSkinWeights(weights);
        KeyboardPanel.skinWeightsApplied = true;
    }

    /** Gives every key back its own hit area. */
    public void clearTouchArea() {
        KeyboardPanel.resetSkinWeights();
    }
}
