/*
 * Dialog content that lets the user choose how many clipboard entries are kept, from a fixed list
 * of values in resources. It shows five labelled items and a seek bar. Construction inflates the
 * layout, loads the values and labels, and marks the item whose value equals the stored clip
 * count. Moving the bar calls setSelection, which highlights one item and records selectedIndex.
 * applyOrConfirm commits the choice; when the new value is below ClipboardRecordManager's count it
 * asks first, otherwise it writes the count to SettingsStore and trims at once.
 */
package com.baidu;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.torviria.widget.vgearseekbar.VProgressSeekbarCompat;

public class ClipNumberSettingView extends RelativeLayout {
    public final Context context;
    /**
     * Option values from R.array.clip_number_values; index i matches itemViews[i] and seek bar
     * progress i.
     */
    public int[] clipNumberValues;
    public View[] itemViews;
    public VProgressSeekbarCompat seekBar;
    /**
     * Set to clipNumberValues.length - 1 in initViews, so five values give progress 0..4, one step
     * per item.
     */
    public int maxProgress;
    /**
     * -1 until an item is chosen or matches the stored count; otherwise an index into
     * clipNumberValues and itemViews.
     */
    public int selectedIndex;

    public ClipNumberSettingView(Context context) {
        super(context);
        AppMethodBeat.i(139067);
        this.maxProgress = 0;
        this.selectedIndex = -1;
        this.context = context;
        VivoNightModeHelper.applyNightModeToView(getContext(), this);
        initViews();
        AppMethodBeat.o(139067);
    }

    public final void initViews() {
        AppMethodBeat.i(139070);
        // Inflation must come first, since every findViewById below reads the inflated children.
        inflate(this.context, R.layout.front_clip_setting_for_dialog, this);
        // Exactly five item views; loadClipNumbers and setSelection act only when the value array
        // has this same length.
        this.itemViews = new View[]{findViewById(R.id.checkbox1), findViewById(R.id.checkbox2), findViewById(R.id.checkbox3), findViewById(R.id.checkbox4), findViewById(R.id.checkbox5)};
        for (View view : this.itemViews) {
            view.findViewById(R.id.bottom).setVisibility(View.INVISIBLE);
        }
        // Must run after itemViews is filled, because loadClipNumbers skips labelling and
        // selection while itemViews is null.
        loadClipNumbers();
        this.seekBar = (VProgressSeekbarCompat) findViewById(R.id.clip_board_seekbar);
        this.maxProgress = this.clipNumberValues.length - 1;
        this.seekBar.setMax(this.maxProgress);
        this.seekBar.setOnSeekBarChangeListener(new VProgressSeekbarCompat.ProgressSeekbarChangeListener() {
            @Override
            public void onProgressChanged(VProgressSeekbarCompat seekBar, int progress, boolean fromUser) {
                AppMethodBeat.i(118078);
                // Progress is used directly as the item index.
                ClipNumberSettingView.updateSelection(ClipNumberSettingView.this, progress);
                AppMethodBeat.o(118078);
            }

            @Override
            public void onStartTrackingTouch(VProgressSeekbarCompat seekBar) {
            }

            @Override
            public void onStopTrackingTouch(VProgressSeekbarCompat seekBar) {
            }
        });
        // Moves the bar to the stored choice; if this fires onProgressChanged, setSelection
        // returns early because the index equals selectedIndex.
        if (this.selectedIndex != -1) {
            this.seekBar.setProgress(this.selectedIndex);
        }
        AppMethodBeat.o(139070);
    }

    public static void updateSelection(ClipNumberSettingView view, int index) {
        AppMethodBeat.i(139076);
        view.setSelection(index);
        AppMethodBeat.o(139076);
    }

    private void setSelection(int index) {
        AppMethodBeat.i(139073);
        // Ignores an unchanged index, missing arrays, a length mismatch and out-of-range input;
        // with five items, index 5 or -1 is dropped.
        if (this.selectedIndex != index && this.clipNumberValues != null && this.itemViews != null && this.itemViews.length == this.clipNumberValues.length && index >= 0 && index < this.itemViews.length) {
            // Clearing all items before selecting one keeps exactly one label highlighted.
            for (View view : this.itemViews) {
                view.findViewById(R.id.name).setSelected(false);
            }
            this.itemViews[index].findViewById(R.id.name).setSelected(true);
            this.selectedIndex = index;
        }
        AppMethodBeat.o(139073);
    }

    public final void loadClipNumbers() {
        AppMethodBeat.i(139072);
        this.clipNumberValues = this.context.getResources().getIntArray(R.array.clip_number_values);
        // Labels are read by the same index as the values, so clip_number_names needs at least as
        // many entries as itemViews.
        String[] texts = this.context.getResources().getStringArray(R.array.clip_number_names);
        if (this.clipNumberValues != null && this.itemViews != null && this.itemViews.length == this.clipNumberValues.length) {
            for (int i = 0; i < this.itemViews.length; i++) {
                ((TextView) this.itemViews[i].findViewById(R.id.name)).setText(texts[i]);
                // Each value is compared with the stored count; if none match, selectedIndex keeps
                // its previous value (-1 on first load).
                if (SettingsStore.getInstance().getClipCount() == this.clipNumberValues[i]) {
                    this.itemViews[i].findViewById(R.id.name).setSelected(true);
                    this.selectedIndex = i;
                } else {
                    this.itemViews[i].findViewById(R.id.name).setSelected(false);
                }
            }
        }
        AppMethodBeat.o(139072);
    }

    public static void applyClipNumberConfirmed(ClipNumberSettingView view) {
        AppMethodBeat.i(139078);
        view.applyClipNumber();
        AppMethodBeat.o(139078);
    }

    public final void applyClipNumber() {
        AppMethodBeat.i(139075);
        // With no selection nothing is written.
        if (this.selectedIndex >= 0 && this.selectedIndex < this.clipNumberValues.length) {
            int clipCountValue = this.clipNumberValues[this.selectedIndex];
            // An unchanged value skips both the settings write and the trim.
            if (clipCountValue != SettingsStore.getInstance().getClipCount()) {
                SettingsStore.getInstance().setClipCount(clipCountValue);
                // Trims to the count just written to SettingsStore.
                ClipboardRecordManager.getInstance(this.context).trim(SettingsStore.getInstance().getClipCount());
            }
        }
        AppMethodBeat.o(139075);
    }

    public void applyOrConfirm() {
        AppMethodBeat.i(139074);
        // Asks only when the new limit is below the current record count; limit 20 with 35 records
        // shows the dialog, while limit 50 with 35 applies directly.
        if (this.selectedIndex >= 0 && this.selectedIndex < this.clipNumberValues.length && this.clipNumberValues[this.selectedIndex] < ClipboardRecordManager.getInstance(this.context).count()) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this.context, -2);
            builder.setIcon(R.drawable.icon);
            builder.setMessage(R.string.front_clip_setting_delete_old);
            // The confirm action sits in the negative button slot and cancel in the positive slot.
            builder.setNegativeButton(R.string.bt_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppMethodBeat.i(145700);
                    ClipNumberSettingView.applyClipNumberConfirmed(ClipNumberSettingView.this);
                    AppMethodBeat.o(145700);
                }
            });
            builder.setPositiveButton(R.string.bt_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppMethodBeat.i(141643);
                    dialog.dismiss();
                    AppMethodBeat.o(141643);
                }
            });
            DialogHelper.show(builder.build(), true);
        } else {
            applyClipNumber();
        }
        AppMethodBeat.o(139074);
    }
}
