package com.baidu.input.pref;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.baidu.input_vivo.R;

/**
 * A setting picked on a seek bar with a label at each end ("低" ... "高"). The bar has
 * {@code steps + 1} positions; position {@code i} stands for the value {@code base + i * stepSize},
 * and the position is what is stored under the preference's key, as the settings load reads it.
 */
public class SeekBarPref extends Preference implements SeekBar.OnSeekBarChangeListener {
    private int base;
    private int stepSize = 1;
    private int steps = 1;
    private CharSequence startLabel;
    private CharSequence endLabel;

    public SeekBarPref(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.pref_seekbar);
    }

    public SeekBarPref(Context context) {
        this(context, null);
    }

    /** Sets the value of the first position, the value step between positions, and the number of steps. */
    public void setParam(int base, int stepSize, int steps) {
        this.base = base;
        this.stepSize = Math.max(1, stepSize);
        this.steps = Math.max(1, steps);
        notifyChanged();
    }

    /** Sets the texts shown at the low and high ends of the bar. */
    public void setLabel(CharSequence start, CharSequence end) {
        this.startLabel = start;
        this.endLabel = end;
        notifyChanged();
    }

    /** The stored position, or the first position when nothing is stored. */
    public int getValue() {
        return getPersistedInt(0);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ((TextView) holder.findViewById(R.id.seekbar_pref_label_start)).setText(startLabel);
        ((TextView) holder.findViewById(R.id.seekbar_pref_label_end)).setText(endLabel);
        SeekBar bar = (SeekBar) holder.findViewById(R.id.seekbar_pref_bar);
        bar.setOnSeekBarChangeListener(null);
        bar.setMax(steps);
        int position = getValue();
        bar.setProgress(Math.max(0, Math.min(steps, position)));
        bar.setEnabled(isEnabled());
        bar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int value = seekBar.getProgress();
        if (value != getValue() && callChangeListener(value)) {
            persistInt(value);
        }
    }
}
