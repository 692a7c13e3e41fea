/*
 * Builds a settings panel with preview text, a seek bar, a default-size check box and a
 * touch-effect radio group, and reuses it for three menu functions: font size, key sound and
 * vibration. bindMenuFunction chooses which controls show and loads the stored level into the seek
 * bar; every handler switches on the function it stored. While the dialog is open, moving the bar
 * or changing the check box resizes the preview text, plays a sound preview or vibrates. A
 * positive dialog click writes the level, and for sound also the effect type, to preferences and
 * shared settings; dismissing pauses any sound.
 */
package com.baidu;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.style.widget.VivoSeekBarNew;
import com.baidu.input_vivo.R;
import com.torviria.widget.vgearseekbar.VProgressSeekbarCompat;

public final class GearAdjustmentView extends LinearLayout implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, VProgressSeekbarCompat.ProgressSeekbarChangeListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public CheckBox defaultSizeCheck;
    /**
     * Preview volume, one tenth of the seek bar level, so level 5 gives 0.5; at zero no sound
     * preview plays.
     */
    public float effectLevel;
    public TextView labelRadio;
    public TextView labelSeekbar;
    public MenuFunction menuFunction;
    public TextView previewText;
    public VivoSeekBarNew sizeSeekBar;
    public TextView smallLabel;
    public TextView showWordText;
    public TextView bigLabel;
    public RadioGroup effectRadioGroup;
    /**
     * Font size that gearSettings gives for the current bar level, applied to showWordText.
     */
    public short textSizeLevel;
    /**
     * Touch sound type 0 to 3, matching the default, allegro, tum and skin radio buttons.
     */
    public int touchEffectType;
    /**
     * Holds font size levels and their storage; only the font size function uses it.
     */
    public SkinConfig gearSettings;

    public GearAdjustmentView(Context context) {
        super(context);
        AppMethodBeat.i(144434);
        this.touchEffectType = 0;
        this.gearSettings = DialogHelper.createFontAdapter();
        View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.gear_adjustment, null);
        this.previewText = (TextView) inflate.findViewById(R.id.preview);
        this.showWordText = (TextView) inflate.findViewById(R.id.show_word);
        this.labelRadio = (TextView) inflate.findViewById(R.id.label_radio);
        this.labelSeekbar = (TextView) inflate.findViewById(R.id.label_seekbar);
        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.radioGroup);
        this.effectRadioGroup = radioGroup;
        // The skin sound option shows only when readByte reports sound support.
        radioGroup.findViewById(R.id.bt_skin).setVisibility(readByte() ? View.VISIBLE : View.GONE);
        this.defaultSizeCheck = (CheckBox) inflate.findViewById(R.id.default_size);
        VivoSeekBarNew vivoSeekBarNew = (VivoSeekBarNew) inflate.findViewById(R.id.candsize_seekbar);
        this.sizeSeekBar = vivoSeekBarNew;
        Drawable thumb = vivoSeekBarNew.getThumb();
        // Make sure the padding leaves room for half of the thumb on both sides.
        if (thumb != null && thumb.getIntrinsicWidth() > 0) {
            // Half of the thumb offset plus width, rounded; offset 0 and width 40 give (0 + 40 +
            // 0.5) / 2 = 20, so padding under 20 on either side is raised to 20 on both.
            int intrinsicWidth = (int) ((this.sizeSeekBar.getThumbOffset() + thumb.getIntrinsicWidth() + 0.5f) / 2.0f);
            if (this.sizeSeekBar.getPaddingLeft() < intrinsicWidth || this.sizeSeekBar.getPaddingRight() < intrinsicWidth) {
                RelativeLayout relativeLayout = this.sizeSeekBar;
                relativeLayout.setPadding(intrinsicWidth, relativeLayout.getPaddingTop(), intrinsicWidth, this.sizeSeekBar.getPaddingBottom());
            }
        }
        this.smallLabel = (TextView) inflate.findViewById(R.id.small);
        this.bigLabel = (TextView) inflate.findViewById(R.id.big);
        if (VivoNightModeHelper.isNightModeEnabled(AppConfig3.getApplication())) {
            NightModeStyler.applyTo(this.smallLabel);
            NightModeStyler.applyTo(this.bigLabel);
            NightModeStyler.applyTo(this.showWordText);
            NightModeStyler.applyTo(this.defaultSizeCheck);
        }
        this.effectRadioGroup.setOnCheckedChangeListener(this);
        this.defaultSizeCheck.setOnCheckedChangeListener(this);
        this.sizeSeekBar.setOnSeekBarChangeListener(this);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addView(inflate);
        AppMethodBeat.o(144434);
    }

    /**
     * Maps the checked button to an effect type: allegro 1, tum 2, skin 3, and anything else 0,
     * including default, no checked button or no group. readShort is the reverse mapping.
     */
    private int getTouchEffectType() {
        AppMethodBeat.i(144443);
        RadioGroup radioGroup = this.effectRadioGroup;
        int i = 0;
        if (radioGroup != null) {
            int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId != R.id.bt_allegro) {
                if (checkedRadioButtonId != R.id.bt_skin) {
                    if (checkedRadioButtonId == R.id.bt_tum) {
                        i = 2;
                    }
                } else {
                    i = 3;
                }
            } else {
                i = 1;
            }
        }
        AppMethodBeat.o(144443);
        return i;
    }

    /**
     * Saved vibrate level key: key 215 while DeviceLevel.sCandidateIndex is set (not -1), else key
     * 70. These must match readVibrateLevel so the saved and loaded levels agree.
     */
    private String getVibrateDataKey() {
        AppMethodBeat.i(144437);
        if (-1 != DeviceLevel.sCandidateIndex) {
            String b = PreferenceKeys.getInstance().getKey(215);
            AppMethodBeat.o(144437);
            return b;
        }
        String b2 = PreferenceKeys.getInstance().getKey(70);
        AppMethodBeat.o(144437);
        return b2;
    }

    /**
     * Key 198 when sound support is reported, else key 71, the same pair readVolumeLevel reads.
     */
    private String getVolumeDataKey() {
        AppMethodBeat.i(144436);
        if (!readByte()) {
            String b = PreferenceKeys.getInstance().getKey(71);
            AppMethodBeat.o(144436);
            return b;
        }
        String b2 = PreferenceKeys.getInstance().getKey(198);
        AppMethodBeat.o(144436);
        return b2;
    }

    /**
     * When sCandidateIndex is set, its own value is the default level; otherwise the default
     * vibrate mode is.
     */
    public final int readVibrateLevel(PrefEditor prefEditor) {
        AppMethodBeat.i(144439);
        if (-1 != DeviceLevel.sCandidateIndex) {
            int i = prefEditor.getInt(PreferenceKeys.getInstance().getKey(215), DeviceLevel.sCandidateIndex);
            AppMethodBeat.o(144439);
            return i;
        }
        int i2 = prefEditor.getInt(PreferenceKeys.getInstance().getKey(70), ImeSettings2.getDefaultVibrateMode());
        AppMethodBeat.o(144439);
        return i2;
    }

    /**
     * Falls back to level 5 when nothing is stored under the chosen key.
     */
    public final int readVolumeLevel(PrefEditor prefEditor) {
        AppMethodBeat.i(144435);
        if (!readByte()) {
            int i = prefEditor.getInt(PreferenceKeys.getInstance().getKey(71), 5);
            AppMethodBeat.o(144435);
            return i;
        }
        int i2 = prefEditor.getInt(PreferenceKeys.getInstance().getKey(198), 5);
        AppMethodBeat.o(144435);
        return i2;
    }

    /**
     * Checks and shows the button for an effect type; showing it matters for skin, which the
     * constructor may have hidden.
     */
    public final void readShort(int i) {
        int i2;
        AppMethodBeat.i(144442);
        if (this.effectRadioGroup != null) {
            if (i == 0) {
                i2 = R.id.bt_default;
            } else if (i == 1) {
                i2 = R.id.bt_allegro;
            } else if (i == 2) {
                i2 = R.id.bt_tum;
            } else if (i != 3) {
                i2 = -1;
            } else {
                i2 = R.id.bt_skin;
            }
            // Types outside 0 to 3 map to -1 and leave the group untouched.
            if (-1 != i2) {
                ((RadioButton) this.effectRadioGroup.findViewById(i2)).setChecked(true);
                ((RadioButton) this.effectRadioGroup.findViewById(i2)).setVisibility(View.VISIBLE);
            }
        }
        AppMethodBeat.o(144442);
    }

    /**
     * Touch start and stop need no handling; all the work happens in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(VProgressSeekbarCompat vProgressSeekbarCompat) {
    }

    @Override
    public void onStopTrackingTouch(VProgressSeekbarCompat vProgressSeekbarCompat) {
    }

    public final void bindMenuFunction(MenuFunction menuFunction) {
        AppMethodBeat.i(144438);
        this.menuFunction = menuFunction;
        // Labels come from the MARKS array: indexes 8 and 9 for font size and sound, 6 and 7 for
        // vibration.
        String[] stringArray = getResources().getStringArray(R.array.MARKS);
        this.labelRadio.setVisibility(View.GONE);
        this.labelSeekbar.setVisibility(View.GONE);
        // The radio controls are hidden first, so only the sound function shows them again.
        this.effectRadioGroup.setVisibility(View.GONE);
        PrefEditor legacyLog = AppPrefs.legacyLog;
        // The level stays 0 when no preference store is available.
        int i = 0;
        switch (this.menuFunction) {
            case CLICK_INDEX_FONTSIZE:
                this.previewText.setVisibility(View.GONE);
                this.showWordText.setVisibility(View.VISIBLE);
                this.defaultSizeCheck.setVisibility(View.VISIBLE);
                this.smallLabel.setText(stringArray[8]);
                this.bigLabel.setText(stringArray[9]);
                // Font size passes 6 to setSeekBarProgress, where sound and vibration pass 9.
                VIVOUtils.setSeekBarProgress(this.sizeSeekBar, this.gearSettings.getLevel(), 6);
                this.defaultSizeCheck.setChecked(this.gearSettings.isDefaultLevel());
                break;
            case CLICK_INDEX_SOUND:
                this.labelRadio.setVisibility(View.VISIBLE);
                this.labelSeekbar.setVisibility(View.VISIBLE);
                this.effectRadioGroup.setVisibility(View.VISIBLE);
                this.defaultSizeCheck.setVisibility(View.GONE);
                this.previewText.setVisibility(View.GONE);
                this.showWordText.setVisibility(View.GONE);
                if (legacyLog != null) {
                    i = readVolumeLevel(legacyLog);
                    this.touchEffectType = legacyLog.getInt(PreferenceKeys.getInstance().getKey(156), this.touchEffectType);
                    // A stored level of 5 becomes a preview volume of 0.5.
                    this.effectLevel = i * 0.1f;
                }
                VIVOUtils.setSeekBarProgress(this.sizeSeekBar, i, 9);
                this.smallLabel.setText(stringArray[8]);
                this.bigLabel.setText(stringArray[9]);
                // If this changes the checked button, the group listener runs and, with a level
                // above zero, plays a preview.
                readShort(this.touchEffectType);
                break;
            case CLICK_INDEX_VIBRATE:
                this.previewText.setVisibility(View.GONE);
                this.showWordText.setVisibility(View.GONE);
                this.defaultSizeCheck.setVisibility(View.GONE);
                if (legacyLog != null) {
                    i = readVibrateLevel(legacyLog);
                }
                VIVOUtils.setSeekBarProgress(this.sizeSeekBar, i, 9);
                this.smallLabel.setText(stringArray[6]);
                this.bigLabel.setText(stringArray[7]);
                break;
            default:
                break;
        }
        AppMethodBeat.o(144438);
    }

    /**
     * Records the newly chosen effect and plays it at once at the current level; at level 0 it
     * stays silent.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        AppMethodBeat.i(144440);
        this.touchEffectType = getTouchEffectType();
        if (Float.compare(this.effectLevel, 0.0f) > 0) {
            playSoundPreview();
        }
        AppMethodBeat.o(144440);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppMethodBeat.i(144445);
        // Saves only on the positive button (-1); any other button returns without touching
        // settings or system state.
        if (i != -1) {
            AppMethodBeat.o(144445);
            return;
        }
        switch (this.menuFunction) {
            case CLICK_INDEX_SOUND:
            case CLICK_INDEX_VIBRATE: {
                PrefEditor legacyLog = AppPrefs.legacyLog;
                if (legacyLog != null) {
                    // Sound and vibration share this path and differ only in the key and the
                    // in-memory field they update.
                    String vibrateDataKey = this.menuFunction == MenuFunction.CLICK_INDEX_VIBRATE ? getVibrateDataKey() : getVolumeDataKey();
                    int progress = this.sizeSeekBar.getProgress();
                    legacyLog.putInt(vibrateDataKey, progress);
                    if (this.menuFunction == MenuFunction.CLICK_INDEX_SOUND) {
                        // The sound level and effect type are also copied into ImeSettings2 as
                        // bytes, and the effect type is stored under key 156.
                        ImeSettings2.skinVariant = (byte) progress;
                        ImeSettings2.skinIndex = (byte) this.touchEffectType;
                        legacyLog.putInt(PreferenceKeys.getInstance().getKey(156), ImeSettings2.skinIndex);
                    } else {
                        ImeSettings2.vibrateSize = (byte) progress;
                    }
                    // apply writes all the puts together, after both keys are set.
                    legacyLog.apply();
                }
                break;
            }
            case CLICK_INDEX_FONTSIZE:
                // Font size is saved through gearSettings rather than the preference store.
                this.gearSettings.setLevel(this.sizeSeekBar.getProgress());
                break;
            default:
                break;
        }
        // resetSysState runs after every positive click, whichever function is bound.
        ImeService imeService = ImeGlobal.imeService;
        if (imeService != null) {
            imeService.resetSysState();
        }
        AppMethodBeat.o(144445);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        AppMethodBeat.i(144446);
        // Only the sound function plays previews, so only it pauses the touch effect on dismiss.
        if (this.menuFunction == MenuFunction.CLICK_INDEX_SOUND) {
            SoundManager.getTouchEffect().pause();
        }
        AppMethodBeat.o(144446);
    }

    @Override
    public void onProgressChanged(VProgressSeekbarCompat vProgressSeekbarCompat, int i, boolean fromUser) {
        AppMethodBeat.i(144447);
        // Reads progress from the bar itself rather than from the i argument.
        int progress = vProgressSeekbarCompat.getProgress();
        switch (this.menuFunction) {
            case CLICK_INDEX_FONTSIZE:
                // Moving off the default level unticks the default box; landing on it leaves the
                // box as it was.
                if (this.sizeSeekBar.getProgress() != this.gearSettings.getDefaultLevel()) {
                    this.defaultSizeCheck.setChecked(false);
                }
                this.textSizeLevel = this.gearSettings.getFontSize(this.sizeSeekBar.getProgress());
                this.showWordText.setTextSize(this.textSizeLevel);
                break;
            case CLICK_INDEX_SOUND:
                // Only user drags above level 0 play a preview, so the progress set in
                // bindMenuFunction stays silent.
                if (progress > 0 && fromUser) {
                    float f = progress * 0.1f;
                    // Errors while playing a preview are swallowed, so dragging goes on.
                    try {
                        this.effectLevel = f;
                        if (Float.compare(this.effectLevel, 0.0f) > 0) {
                            playSoundPreview();
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            case CLICK_INDEX_VIBRATE:
                if (progress > 0 && fromUser) {
                    // Vibrates once, passing the level as a long, as a sample of the chosen
                    // strength.
                    VibratorHelper.vibrate((Vibrator) getContext().getSystemService("vibrator"), (long) progress);
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(144447);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        AppMethodBeat.i(144441);
        switch (this.menuFunction) {
            case CLICK_INDEX_FONTSIZE:
                // Ticking the box snaps the bar to the default level; in both cases the preview
                // text is resized to the bar's current level.
                if (checked) {
                    VIVOUtils.setSeekBarProgress(this.sizeSeekBar, this.gearSettings.getDefaultLevel(), 6);
                }
                this.textSizeLevel = this.gearSettings.getFontSize(this.sizeSeekBar.getProgress());
                this.showWordText.setTextSize(this.textSizeLevel);
                break;
            default:
                break;
        }
        AppMethodBeat.o(144441);
    }

    /**
     * Reports key sound support; this picks the volume key and whether the skin option shows.
     */
    public final boolean readByte() {
        AppMethodBeat.i(144444);
        boolean y = KeyboardDefaults.isSoundSupported();
        AppMethodBeat.o(144444);
        return y;
    }

    /** Plays the chosen touch sound once at the chosen level, as a preview. */
    private void playSoundPreview() {
        // The effect is set before playing, so the preview uses the chosen type.
        TouchEffect effect = SoundManager.getTouchEffect();
        effect.setSoundEffect(this.touchEffectType);
        effect.playWithVolume(getContext(), this.effectLevel);
    }
}
