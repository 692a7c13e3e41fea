package com.baidu.input.ime.editor;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.AppPrefs;
import com.baidu.ImeSettings2;
import com.baidu.ImeSettingsLoader;
import com.baidu.KeyboardDefaults;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

/**
 * Key touch feedback settings: one slider for the key sound volume and one for the key vibration
 * strength (0 to 10 each), under the labels {@code label_seekbar_sound} and
 * {@code label_seekbar_vibrate}. The values take effect on {@link #saveState()}; as a dialog's
 * listener, the positive button saves and any other button or a dismiss without saving leaves the
 * settings as they were.
 */
public class KeyTouchFeedBack extends LinearLayout
        implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    /** Highest slider value; volume 7 plays at 0.7. */
    public static final int MAX_LEVEL = 10;

    public final SeekBar soundBar;
    public final SeekBar vibrateBar;
    public final TextView soundLabel;
    public final TextView vibrateLabel;
    /** Whether the colours follow the skin's night mode. */
    public boolean followSkinNightMode;
    /** Whether the view sits inside the keyboard's own panel rather than a settings dialog. */
    public boolean shownInBoard;
    /** Set once the values are saved, so the dismiss that follows does not count as cancel. */
    public boolean saved;

    public KeyTouchFeedBack(Context context) {
        this(context, null);
    }

    public KeyTouchFeedBack(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = dp(16);
        setPadding(pad, pad, pad, pad);
        soundLabel = addLabel(R.id.label_seekbar_sound, R.string.key_touch_sound_volume);
        soundBar = addBar(clamp(ImeSettingsLoader.skinVariant));
        vibrateLabel = addLabel(R.id.label_seekbar_vibrate, R.string.vibrate);
        vibrateBar = addBar(clamp(ImeSettingsLoader.vibrateSize));
    }

    public void setFollowSkinNightMode(boolean follow) {
        this.followSkinNightMode = follow;
        applyColors();
    }

    public void setShownInBoard(boolean inBoard) {
        this.shownInBoard = inBoard;
        applyColors();
    }

    /**
     * Writes both slider values to the running settings and to the legacy preferences that the
     * keyboard loads them from.
     */
    public void saveState() {
        int volume = soundBar.getProgress();
        int vibrate = vibrateBar.getProgress();
        ImeSettingsLoader.skinVariant = (byte) volume;
        ImeSettingsLoader.vibrateSize = (byte) vibrate;
        KeyboardDefaults.onVolumeChanged(volume);
        if (AppPrefs.legacyLog != null) {
            AppPrefs.legacyLog.putInt(KeyboardDefaults.getSoundPrefKey(), volume);
            AppPrefs.legacyLog.putInt(PreferenceKeys.getInstance().getKey(70), vibrate);
            AppPrefs.legacyLog.apply();
        }
        saved = true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            saveState();
        }
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!saved) {
            // Cancelled: show the stored values again for the next time the view is used.
            soundBar.setProgress(clamp(ImeSettingsLoader.skinVariant));
            vibrateBar.setProgress(clamp(ImeSettingsLoader.vibrateSize));
        }
        saved = false;
    }

    private TextView addLabel(int id, int textRes) {
        TextView label = new TextView(getContext());
        label.setId(id);
        label.setText(textRes);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(15);
        addView(label, params);
        return label;
    }

    private SeekBar addBar(int progress) {
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(MAX_LEVEL);
        bar.setProgress(progress);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    /** In the keyboard panel with night mode followed, labels are drawn light on the dark panel. */
    private void applyColors() {
        boolean night = followSkinNightMode && shownInBoard && ImeSettings2.nightMode;
        int color = night ? Color.WHITE : Color.BLACK;
        soundLabel.setTextColor(color);
        vibrateLabel.setTextColor(color);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(MAX_LEVEL, value));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
