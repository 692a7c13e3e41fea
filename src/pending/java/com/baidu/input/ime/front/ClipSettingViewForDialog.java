/*
 * A compact clip-count picker for use in a dialog. It shows the same five rows as labels, driven
 * by a seek bar whose positions 0 to length-1 are indexes into clip_number_values. initViews
 * inflates the layout, loads the values and the stored selection, sizes the seek bar and starts it
 * at the stored row. Moving the bar calls setSelection, which only highlights a label.
 * confirmDelete commits the choice: it warns when the new limit is below the current clip count
 * and otherwise saves straight through saveSelection; unlike ClipSettingView, it never finishes an
 * activity.
 */
package com.baidu.input.ime.front;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.ClipNumberSettings;
import com.baidu.ClipSettingsUtils;
import com.baidu.ClipboardStore;
import com.baidu.DialogShower;
import com.baidu.ThemeUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.dialog.compose.ComposeDialogBuilder;
import com.baidu.input_vivo.R;
import com.torviria.widget.vgearseekbar.VProgressSeekbarCompat;

public class ClipSettingViewForDialog extends RelativeLayout {

    public final Context context;

    public int[] clipNumberValues;
    public View[] checkboxViews;

    public VProgressSeekbarCompat seekBar;

    public int maxProgress = 0;

    public int selectedIndex = -1;

    public ClipSettingViewForDialog(Context context) {
        super(context);
        AppMethodBeat.i(129498);
        this.context = context;
        ThemeUtils.applyTheme(getContext(), this);
        initViews();
        AppMethodBeat.o(129498);
    }

    /**
     * These static accessors are used by the anonymous listeners below.
     */
    public static void applySelection(ClipSettingViewForDialog view, int index) {
        AppMethodBeat.i(129504);
        view.setSelection(index);
        AppMethodBeat.o(129504);
    }

    public static void saveSelectionOf(ClipSettingViewForDialog view) {
        AppMethodBeat.i(129505);
        view.saveSelection();
        AppMethodBeat.o(129505);
    }

    /**
     * Unlike the full page, this only toggles each name's selected state, and rows are filled only
     * when the counts match. When no value equals the stored clip number, selectedIndex stays -1
     * and the seek bar keeps its default position.
     */
    public final void loadSettings() {
        AppMethodBeat.i(129500);
        clipNumberValues = context.getResources().getIntArray(R.array.clip_number_values);
        String[] clipNumberNames = context.getResources().getStringArray(R.array.clip_number_names);

        if (clipNumberValues != null && checkboxViews != null
                && checkboxViews.length == clipNumberValues.length) {
            for (int i = 0; i < checkboxViews.length; i++) {
                TextView tv =
                        (TextView) checkboxViews[i].findViewById(R.id.name);
                tv.setText(clipNumberNames[i]);
                if (ClipNumberSettings.getInstance().getClipNumber() == clipNumberValues[i]) {
                    checkboxViews[i].findViewById(R.id.name).setSelected(true);
                    selectedIndex = i;
                } else {
                    checkboxViews[i].findViewById(R.id.name).setSelected(false);
                }
            }
        }
        AppMethodBeat.o(129500);
    }

    public final void initViews() {
        AppMethodBeat.i(129499);
        RelativeLayout.inflate(context, R.layout.front_clip_setting_for_dialog,
                this);

        checkboxViews = new View[] { findViewById(R.id.checkbox1),
                findViewById(R.id.checkbox2), findViewById(R.id.checkbox3),
                findViewById(R.id.checkbox4), findViewById(R.id.checkbox5) };

        for (View view : checkboxViews) {
            view.findViewById(com.baidu.speech.R.id.bottom).setVisibility(View.INVISIBLE);
        }

        // Must run before maxProgress is computed, because that reads clipNumberValues.length.
        loadSettings();

        seekBar = (VProgressSeekbarCompat) findViewById(R.id.clip_board_seekbar);
        // With 5 values the bar runs from 0 to 4, one step per row.
        maxProgress = clipNumberValues.length - 1;
        ClipSettingsUtils.setSeekBarMax(seekBar,  maxProgress);
        seekBar.setOnSeekBarChangeListener(new VProgressSeekbarCompat.c() {
            @Override
            public void onProgressChanged(VProgressSeekbarCompat seekBar, int progress, boolean fromUser) {
                AppMethodBeat.i(108405);
                // The progress value is used directly as a row index; setSelection ignores values
                // outside the rows.
                applySelection(ClipSettingViewForDialog.this, progress);
                AppMethodBeat.o(108405);
            }

            @Override
            public void onStartTrackingTouch(VProgressSeekbarCompat seekBar) {

            }

            @Override
            public void onStopTrackingTouch(VProgressSeekbarCompat seekBar) {

            }
        });
        // Starts the bar at the stored row only when loadSettings found a match.
        if (selectedIndex != -1) {
            seekBar.setProgress(selectedIndex);
        }
        AppMethodBeat.o(129499);
    }

    /**
     * Ignores a repeated index or arrays that are not loaded. Only the label's selected state
     * changes, and nothing is saved.
     */
    private void setSelection(int index) {
        AppMethodBeat.i(129501);
        if (selectedIndex == index) {
            AppMethodBeat.o(129501);
            return;
        }

        if (clipNumberValues == null || checkboxViews == null
                || checkboxViews.length != clipNumberValues.length) {
            AppMethodBeat.o(129501);
            return;
        }

        if (index >= 0 && index < checkboxViews.length) {
            for (View view : checkboxViews) {
                view.findViewById(R.id.name).setSelected(false);
            }
            checkboxViews[index].findViewById(R.id.name).setSelected(true);
            selectedIndex = index;
        }
        AppMethodBeat.o(129501);
    }

    public void confirmDelete() {
        AppMethodBeat.i(129502);
        // Show a dialog if small number is selected
        if (selectedIndex >= 0 && selectedIndex < clipNumberValues.length) {
            if (clipNumberValues[selectedIndex] < ClipboardStore
                    .getInstance(context).count()) {
                DialogShower.show(
                        new ComposeDialogBuilder(context, -2).setIcon(R.drawable.icon)
                                .setMessage(R.string.front_clip_setting_delete_old).setPositiveButton(
                                R.string.bt_confirm,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        AppMethodBeat.i(135343);
                                        saveSelectionOf(ClipSettingViewForDialog.this);
                                        AppMethodBeat.o(135343);
                                    }
                                }).setNegativeButton(R.string.bt_cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        AppMethodBeat.i(131331);
                                        dialog.dismiss();
                                        AppMethodBeat.o(131331);
                                    }
                                }).create(), true);
                AppMethodBeat.o(129502);
                return;
            }
        }

        // Reached when nothing is selected or when the new limit can hold every stored clip.
        saveSelection();
        AppMethodBeat.o(129502);
    }

    /**
     * Follows the same rule as the full page: it writes only a changed value at a valid index,
     * then copies that value to the store's max count.
     */
    public final void saveSelection() {
        AppMethodBeat.i(129503);
        if (selectedIndex >= 0 && selectedIndex < clipNumberValues.length) {
            int newSize = clipNumberValues[selectedIndex];
            if (newSize != ClipNumberSettings
                    .getInstance().getClipNumber()) {
                ClipNumberSettings
                        .getInstance().setClipNumber(newSize);
                ClipboardStore.getInstance(context)
                        .setMaxCount(ClipNumberSettings
                                .getInstance().getClipNumber());
            }
        }
        AppMethodBeat.o(129503);
    }
}
