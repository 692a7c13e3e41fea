/*
 * Shows a panel for choosing how many clipboard records to keep, from five option rows, and for
 * clearing the clipboard. The constructor applies night mode, loads the stored clip count and
 * inflates the rows. handleIntent must run after that, because it reads checkBoxes and the theme
 * colors: it fills the row labels from resource arrays and marks the row whose value equals the
 * stored count. Taps on rows go through onClick to setSelection, which moves the marker and colors
 * the dividers and small dots up to the chosen row. Finish and clear save the choice and close the
 * hosting Activity, asking for confirmation first when records would be lost.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.speech.R;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;

public class ClipSettingView extends RelativeLayout implements View.OnClickListener,ViewLifecycle, CompoundButton.OnCheckedChangeListener {
    public final Context context;
    /**
     * The five option rows; row i stands for numberValues[i] and, in onClick, for the view id
     * checkboxN with N = i + 1.
     */
    public View[] checkBoxes;
    /**
     * Null until handleIntent reads the resource array.
     */
    public int[] numberValues;
    /**
     * One fewer than checkBoxes; divider i is colored by whether i lies below selectedIndex.
     */
    public View[] dividerLines;
    /**
     * -1 means no row matches the stored clip count.
     */
    public int selectedIndex = -1;
    /**
     * textColor, unselectedLineColor and smallRadioDrawable are set in initViews from the
     * night-mode check and reused by handleIntent and setSelection.
     */
    public int textColor;
    public int unselectedLineColor;
    public int smallRadioDrawable;

    public ClipSettingView(Context context) {
        super(context);
        AppMethodBeat.i(135475);
        this.context = context;
        // Night mode is applied before initData and initViews, so the views are built with the
        // theme already set.
        ColorUtils.applyNightModeToView(this.getContext(), this);
        initData();
        initViews();
        AppMethodBeat.o(135475);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    public final void initViews() {
        AppMethodBeat.i(135479);
        // A tap on the panel itself, outside any child with its own listener, closes the host.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(153011);
                closeView();
                AppMethodBeat.o(153011);
            }
        });

        // Both layouts must contain every id looked up below, or the casts and listener calls that
        // follow fail.
        int layout_id = OsVersionUtils.isOs2() ? com.baidu.input_vivo.R.layout.front_clip_setting_os2
                : com.baidu.input_vivo.R.layout.front_clip_setting;

        ScrollView sv;
        inflate(context, layout_id, this);
        sv = (ScrollView) this.findViewById(com.baidu.input_vivo.R.id.scroll);
        // The third argument is passed as false to the spring-effect helper for the scroll view.
        SpringEffectHelper.setSpringEffect(this.getContext(), sv, false);

        View btn_clean = findViewById(com.baidu.input_vivo.R.id.btn_clean_clipboard);
        TextView finish;
        // Night mode gives white text, white dividers, the dark background and the white dot; day
        // mode gives black text, light grey dividers, the light background and the grey dot.
        if (ColorUtils.isNightModeEnabled(context)) {
            textColor = Color.parseColor("#FFFFFF");
            unselectedLineColor= Color.parseColor("#FFFFFF");
            findViewById(com.baidu.input_vivo.R.id.search_container).setBackgroundDrawable(ResourceCompat.getDrawable(context, com.baidu.input_vivo.R.drawable.clip_setting_bg_dark));
            smallRadioDrawable = com.baidu.input_vivo.R.drawable.white_round;
        } else {
            textColor = Color.parseColor("#000000");
            unselectedLineColor= Color.parseColor("#FFE0E0E0");
            findViewById(com.baidu.input_vivo.R.id.search_container).setBackgroundDrawable(ResourceCompat.getDrawable(context, com.baidu.input_vivo.R.drawable.clip_setting_bg));
            smallRadioDrawable = com.baidu.input_vivo.R.drawable.grey_round;
        }
        ((ImeTextView) findViewById(com.baidu.input_vivo.R.id.btn_label)).setTextColor(textColor);
        finish = (ImeTextView) findViewById(com.baidu.input_vivo.R.id.btn_finish);
        finish.setTypeface(PunctuationTypeface.getInstance().getTypeface());

        btn_clean.setOnClickListener(this);
        finish.setOnClickListener(this);

        // The order here fixes the index mapping used by handleIntent, setSelection and onClick.
        checkBoxes = new View[] {
                findViewById(com.baidu.input_vivo.R.id.checkbox1),
                findViewById(com.baidu.input_vivo.R.id.checkbox2),
                findViewById(com.baidu.input_vivo.R.id.checkbox3),
                findViewById(com.baidu.input_vivo.R.id.checkbox4),
                findViewById(com.baidu.input_vivo.R.id.checkbox5)
        };
        dividerLines = new View[]{
                findViewById(R.id.line1),
                findViewById(com.baidu.input_vivo.R.id.line2),
                findViewById(R.id.line3),
                findViewById(com.baidu.input_vivo.R.id.line4)
        };
        // Rows are routed to this class's onClick, which turns the view id into an index.
        for (View v : checkBoxes) {
            v.setOnClickListener(this);
        }
        AppMethodBeat.o(135479);
    }

    public final void initData() {
        AppMethodBeat.i(135476);
        // Loads the stored clip count through ClipboardConfig before any view is built.
        ClipboardConfig.getInstance().loadClipCount();
        AppMethodBeat.o(135476);
    }

    @Override
    public void onExit() {
    }

    @Override
    public final void handleIntent(Intent intent) {
        AppMethodBeat.i(135481);
        // Both arrays are read again on each call; labels and values are matched by position.
        numberValues = context.getResources().getIntArray(com.baidu.input_vivo.R.array.clip_number_values);
        String[] numberKeys = context.getResources().getStringArray(com.baidu.input_vivo.R.array.clip_number_names);
        // With five rows, a values array of any other length leaves the rows unlabelled and
        // unmarked.
        if (numberValues == null || checkBoxes == null || checkBoxes.length != numberValues.length) {
            AppMethodBeat.o(135481);
            return;
        }
        for (int i = 0; i < checkBoxes.length; i++) {
            TextView textView = (TextView) checkBoxes[i].findViewById(com.baidu.input_vivo.R.id.name);
            textView.setText(numberKeys[i]);
            // A row is marked only when its value equals the stored count; if none match,
            // selectedIndex keeps its earlier value, which is -1 on the first call.
            if (SettingsStore.getInstance().getClipCount() == numberValues[i]) {
                checkBoxes[i].findViewById(R.id.radio).setVisibility(VISIBLE);
                checkBoxes[i].findViewById(com.baidu.input_vivo.R.id.name).setSelected(true);
                selectedIndex = i;
            } else {
                checkBoxes[i].findViewById(R.id.radio).setVisibility(INVISIBLE);
                checkBoxes[i].findViewById(com.baidu.input_vivo.R.id.name).setSelected(false);
            }
        }
        // Dividers from the selected row onward get the unselected color; those below it keep the
        // layout's color. With selectedIndex 2, dividers 2 and 3 are set; with -1, all four are
        // set.
        for (int i = Math.max(selectedIndex, 0); i < checkBoxes.length - 1; i++) {
            dividerLines[i].setBackgroundColor(unselectedLineColor);
        }
        // Dots after the selected row get the theme dot. With selectedIndex 2, rows 3 and 4 are
        // set; with -1, all five are set.
        for (int i = selectedIndex + 1; i < checkBoxes.length; i++) {
            checkBoxes[i].findViewById(com.baidu.input_vivo.R.id.small_radio).setBackgroundDrawable(ResourceCompat.getDrawable(context,smallRadioDrawable));
        }
        AppMethodBeat.o(135481);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(135487);
        int id = v.getId();
        // Rows map to indexes 0 to 4 in the same order as checkBoxes.
        if (id == com.baidu.input_vivo.R.id.checkbox1) {
            setSelection(0);
        } else if (id == com.baidu.input_vivo.R.id.checkbox2) {
            setSelection(1);
        } else if (id == com.baidu.input_vivo.R.id.checkbox3) {
            setSelection(2);
        } else if (id == com.baidu.input_vivo.R.id.checkbox4) {
            setSelection(3);
        } else if (id == com.baidu.input_vivo.R.id.checkbox5) {
            setSelection(4);
        } else if (id == com.baidu.input_vivo.R.id.btn_finish) {
            // Confirmation is asked only when the chosen limit is below the current record count,
            // because saveSelection then trims records. For example, with a limit of 20 and 35
            // records the dialog shows; confirming saves and closes, while cancelling only
            // dismisses it and keeps the panel open.
            if (selectedIndex >= 0 && selectedIndex < numberValues.length
                    && numberValues[selectedIndex] < ClipboardRecordManager.getInstance(context).count()) {
                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppMethodBeat.i(146494);
                        saveSelection();
                        closeView();
                        AppMethodBeat.o(146494);
                    }
                };
                FrontUtils.buildResDialog(context,
                        null, com.baidu.input_vivo.R.drawable.icon,-1, com.baidu.input_vivo.R.string.front_clip_setting_delete_old,
                        null, com.baidu.input_vivo.R.string.bt_confirm, okListener, com.baidu.input.api.R.string.bt_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppMethodBeat.i(140336);
                                dialog.dismiss();
                                AppMethodBeat.o(140336);
                            }
                        }).show();
            } else {
                // With no valid selection, saveSelection writes nothing and the panel still
                // closes.
                saveSelection();
                closeView();
            }
        } else if (id == com.baidu.input_vivo.R.id.btn_clean_clipboard) {
            // The action is recorded before the empty check, so it is logged even when nothing is
            // cleared.
            ActionRecorder.getInstance().record(152);
            // An empty clipboard only shows a toast; no dialog opens and the panel stays.
            if (ClipboardRecordManager.getInstance(context).count() == 0) {
                ToastUtil.show(context, com.baidu.input_vivo.R.string.front_clip_clipboard_empty);
            } else {
                DialogBuilder builder = new DialogBuilder(context, -2);
                builder.setMessageRes(com.baidu.input_vivo.R.string.front_quickinput_delete_all_warning);
                // Confirm sits on the negative button and cancel on the positive one. Confirming
                // deletes all records first, then saves the chosen limit and closes.
                builder.setNegativeButton(com.baidu.input_vivo.R.string.bt_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppMethodBeat.i(141222);
                        ClipboardRecordManager.getInstance(context).deleteAll();
                        saveSelection();
                        closeView();
                        AppMethodBeat.o(141222);
                    }
                });
                builder.setPositiveButton(com.baidu.input.api.R.string.bt_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppMethodBeat.i(116723);
                        dialog.dismiss();
                        AppMethodBeat.o(116723);
                    }
                });
                builder.create().show();
            }
        }
        AppMethodBeat.o(135487);
    }

    private void setSelection(int index) {
        AppMethodBeat.i(135484);
        // Returns early when the row is already selected or when handleIntent has not filled
        // matching data, so no marker or color changes.
        if (selectedIndex == index || numberValues == null || checkBoxes == null || checkBoxes.length != numberValues.length) {
            AppMethodBeat.o(135484);
            return;
        }
        // An out-of-range index keeps the previous selection, but the dividers and dots below are
        // still repainted for it.
        if (index >= 0 && index < checkBoxes.length) {
            for (View v : checkBoxes) {
                v.findViewById(R.id.radio).setVisibility(INVISIBLE);
                v.findViewById(com.baidu.input_vivo.R.id.name).setSelected(false);
            }
            checkBoxes[index].findViewById(R.id.radio).setVisibility(VISIBLE);
            checkBoxes[index].findViewById(com.baidu.input_vivo.R.id.name).setSelected(true);
            selectedIndex = index;
        }

        // Divider color
        for (int i = 0; i < checkBoxes.length - 1; i++) {
            if (i < selectedIndex) {
                dividerLines[i].setBackgroundColor(ResourceCompat.getColor(context,com.baidu.input_vivo.R.color.theme_blue));
            } else {
                dividerLines[i].setBackgroundColor(unselectedLineColor);
            }
        }

        // Dots up to and including the selection are blue and the rest use the theme dot; with
        // index 2, rows 0 to 2 are blue and rows 3 and 4 are not.
        for (int i = 0; i < checkBoxes.length; i++) {
            if (i <= selectedIndex) {
                checkBoxes[i].findViewById(com.baidu.input_vivo.R.id.small_radio).setBackgroundDrawable(ResourceCompat.getDrawable(context,com.baidu.input_vivo.R.drawable.blue_round));
            } else {
                checkBoxes[i].findViewById(com.baidu.input_vivo.R.id.small_radio).setBackgroundDrawable(ResourceCompat.getDrawable(context,smallRadioDrawable));
            }
        }
        AppMethodBeat.o(135484);
    }

    public final void closeView() {
        AppMethodBeat.i(135488);
        // When the context is not an Activity, nothing happens and the panel stays shown.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        AppMethodBeat.o(135488);
    }

    public final void saveSelection() {
        AppMethodBeat.i(135491);
        // Does nothing while no row is selected.
        if (selectedIndex >= 0 && selectedIndex < numberValues.length) {
            int count = numberValues[selectedIndex];
            // The store is written and records are trimmed only when the value changed; the trim
            // reads the limit back from the store.
            if (count != SettingsStore.getInstance().getClipCount()) {
                SettingsStore.getInstance().setClipCount(count);
                ClipboardRecordManager.getInstance(context).trim(SettingsStore.getInstance().getClipCount());
            }
        }
        AppMethodBeat.o(135491);
    }
}
