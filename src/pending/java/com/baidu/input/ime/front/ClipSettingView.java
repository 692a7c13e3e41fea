/*
 * Full-screen page for choosing how many clipboard entries to keep. Five rows are each tied to one
 * value of clip_number_values, and picking a row moves a radio mark and paints a track of
 * connector lines and dots up to that row. handleIntent loads the values and marks the row that
 * matches ClipNumberSettings. onClick routes row taps to setSelection; on finish it may warn
 * before the limit drops below the current clipboard count. saveSelection writes the choice to
 * ClipNumberSettings and to the ClipboardStore limit, and the clean button clears the whole
 * clipboard after a confirmation dialog.
 */
package com.baidu.input.ime.front;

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
import android.widget.Toast;

import com.baidu.AlertDialogHelper;
import com.baidu.ClipNumberSettings;
import com.baidu.ClipSettingsUtils;
import com.baidu.ClipboardStore;
import com.baidu.DrawableLoader;
import com.baidu.FontManager;
import com.baidu.ImeInitializer;
import com.baidu.ImeViewCallback;
import com.baidu.ScrollViewUtils;
import com.baidu.StatisticsManager;
import com.baidu.ThemeUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.common.utils.ToastUtil;
import com.baidu.input.dialog.compose.ComposeDialogBuilder;
import com.baidu.speech.R;

public class ClipSettingView extends RelativeLayout
        implements                                View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        ImeViewCallback {

    public final Context context;

    /**
     * Loaded in handleIntent, not in the constructor. Until then it is null and setSelection does
     * nothing.
     */
    public int[] clipNumberValues;
    /**
     * Holds the rows checkbox1 to checkbox5 in order; row i pairs with clipNumberValues[i].
     */
    public View[] checkboxViews;
    /**
     * Holds four connectors: lineViews[j] sits between row j and row j+1.
     */
    public View[] lineViews;

    /**
     * -1 means no row is selected; otherwise it is an index into both checkboxViews and
     * clipNumberValues.
     */
    public int selectedIndex = -1;

    /**
     * Colour for the connectors after the selection; setSelection paints the connectors before it
     * theme_blue.
     */
    public int lineColor;

    /**
     * Drawable id (white_round at night, grey_round by day) for the dots after the selected row.
     */
    public int unselectedRadioRes;

    public int textColor;

    public ClipSettingView(Context context) {
        super(context);
        AppMethodBeat.i(127028);
        this.context = context;
        ThemeUtils.applyTheme(getContext(), this);
        initSettings();
        initViews();
        AppMethodBeat.o(127028);
    }

    /**
     * These static accessors let the anonymous listener classes below call into this view.
     */
    public static void finishView(ClipSettingView view) {
        AppMethodBeat.i(127042);
        view.finishActivity();
        AppMethodBeat.o(127042);
    }

    public static Context contextOf(ClipSettingView view) {
        return view.context;
    }

    public static void saveSelectionOf(ClipSettingView view) {
        AppMethodBeat.i(127043);
        view.saveSelection();
        AppMethodBeat.o(127043);
    }

    @Override
    public void onExit() {
    }

    /**
     * Rebuilds the row state from resources and the stored clip number. Rows are filled only when
     * there are exactly as many rows as values. clipNumberNames is indexed by the same i, so it
     * must have at least that many entries.
     */
    @Override
    public final void handleIntent(Intent intent) {
        AppMethodBeat.i(127031);
        clipNumberValues = context.getResources().getIntArray(com.baidu.input_vivo.R.array.clip_number_values);
        String[] clipNumberNames = context.getResources().getStringArray(com.baidu.input_vivo.R.array.clip_number_names);

        if (clipNumberValues != null && checkboxViews != null
                && checkboxViews.length == clipNumberValues.length) {
            for (int i = 0; i < checkboxViews.length; i++) {
                TextView tv =
                        (TextView) checkboxViews[i].findViewById(com.baidu.input_vivo.R.id.name);
                tv.setText(clipNumberNames[i]);
                // If no value matches the stored number, selectedIndex keeps its previous value,
                // which is -1 on the first call.
                if (ClipNumberSettings.getInstance().getClipNumber() == clipNumberValues[i]) {
                    checkboxViews[i].findViewById(R.id.radio).setVisibility(View.VISIBLE);
                    checkboxViews[i].findViewById(com.baidu.input_vivo.R.id.name).setSelected(true);
                    selectedIndex = i;
                } else {
                    checkboxViews[i].findViewById(R.id.radio).setVisibility(View.INVISIBLE);
                    checkboxViews[i].findViewById(com.baidu.input_vivo.R.id.name).setSelected(false);
                }
            }
            for (int j = Math.max(selectedIndex, 0); j < checkboxViews.length - 1; j++) {
                lineViews[j].setBackgroundColor(lineColor);
            }
            for (int j = selectedIndex + 1; j < checkboxViews.length; j++) {
                checkboxViews[j].findViewById(com.baidu.input_vivo.R.id.small_radio)
                        .setBackgroundDrawable(DrawableLoader.getDrawable(context,
                                unselectedRadioRes));
            }
        }
        AppMethodBeat.o(127031);
    }

    public final void initViews() {
        AppMethodBeat.i(127030);
        // A click that reaches this root view closes the activity without saving the selection.
        setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(142565);
                finishView(ClipSettingView.this);
                AppMethodBeat.o(142565);
            }
        });

        int layoutId;
        // The OS 2 variant inflates a different layout file, and both files must contain every id
        // looked up below.
        if (ClipSettingsUtils.isOs2()) {
            layoutId = com.baidu.input_vivo.R.layout.front_clip_setting_os2;
        } else {
            layoutId = com.baidu.input_vivo.R.layout.front_clip_setting;
        }
        RelativeLayout.inflate(context, layoutId, this);
        ScrollView scrollView = findViewById(com.baidu.input_vivo.R.id.scroll);
        ScrollViewUtils.setup(getContext(), scrollView, false);

        View cleanClipboard = findViewById(com.baidu.input_vivo.R.id.btn_clean_clipboard);

        // These colours and the drawable id are read later by handleIntent and setSelection, so
        // initViews must run before either of them.
        if (ThemeUtils.isNightMode(context)) {
            textColor = Color.parseColor("#FFFFFF");
            lineColor = Color.parseColor("#FFFFFF");
            findViewById(com.baidu.input_vivo.R.id.search_container).setBackgroundDrawable(
                    DrawableLoader.getDrawable(context,
                            com.baidu.input_vivo.R.drawable.clip_setting_bg_dark));
            unselectedRadioRes = com.baidu.input_vivo.R.drawable.white_round;
        } else {
            textColor = Color.parseColor("#000000");
            lineColor = Color.parseColor("#FFE0E0E0");
            findViewById(com.baidu.input_vivo.R.id.search_container).setBackgroundDrawable(DrawableLoader
                    .getDrawable(context, com.baidu.input_vivo.R.drawable.clip_setting_bg));
            unselectedRadioRes = com.baidu.input_vivo.R.drawable.grey_round;
        }

        ((ImeTextView) findViewById(com.baidu.input_vivo.R.id.btn_label)).setTextColor(textColor);

        ImeTextView finishButton = findViewById(com.baidu.input_vivo.R.id.btn_finish);
        finishButton.setTypeface(FontManager.getInstance().getTypeface());
        cleanClipboard.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        checkboxViews = new View[] { findViewById(com.baidu.input_vivo.R.id.checkbox1),
                findViewById(com.baidu.input_vivo.R.id.checkbox2), findViewById(com.baidu.input_vivo.R.id.checkbox3),
                findViewById(com.baidu.input_vivo.R.id.checkbox4), findViewById(com.baidu.input_vivo.R.id.checkbox5) };
        lineViews = new View[] { findViewById(R.id.line1),
                findViewById(com.baidu.input_vivo.R.id.line2), findViewById(R.id.line3),
                findViewById(com.baidu.input_vivo.R.id.line4) };

        for (View view : checkboxViews) {
            view.setOnClickListener(this);
        }
        AppMethodBeat.o(127030);
    }

    public final void initSettings() {
        AppMethodBeat.i(127029);
        ImeInitializer.initialize();
        AppMethodBeat.o(127029);
    }

    /**
     * Changes only what is shown and selectedIndex; nothing is persisted until saveSelection.
     * Returns early when the index is already selected or the values are not loaded yet.
     */
    private void setSelection(int index) {
        AppMethodBeat.i(127033);
        if (selectedIndex == index) {
            AppMethodBeat.o(127033);
            return;
        }

        if (clipNumberValues == null || checkboxViews == null
                || checkboxViews.length != clipNumberValues.length) {
            AppMethodBeat.o(127033);
            return;
        }

        // An out-of-range index leaves the selection unchanged, but the track below is still
        // repainted from the current selectedIndex.
        if (index >= 0 && index < checkboxViews.length) {
            for (View view : checkboxViews) {
                view.findViewById(R.id.radio).setVisibility(View.INVISIBLE);
                view.findViewById(com.baidu.input_vivo.R.id.name).setSelected(false);
            }
            checkboxViews[index].findViewById(R.id.radio)
                    .setVisibility(View.VISIBLE);
            checkboxViews[index].findViewById(com.baidu.input_vivo.R.id.name).setSelected(true);
            selectedIndex = index;
        }


        for (int j = 0; j < checkboxViews.length - 1; j++) {
            if (j < selectedIndex) {
                lineViews[j].setBackgroundColor(
                        DrawableLoader.getColor(context, com.baidu.input_vivo.R.color.theme_blue));
            } else {
                lineViews[j].setBackgroundColor(lineColor);
            }
        }

        for (int j = 0; j < checkboxViews.length; j++) {
            if (j < selectedIndex + 1) {
                checkboxViews[j].findViewById(com.baidu.input_vivo.R.id.small_radio)
                        .setBackgroundDrawable(DrawableLoader.getDrawable(context,
                                com.baidu.input_vivo.R.drawable.blue_round));
            } else {
                checkboxViews[j].findViewById(com.baidu.input_vivo.R.id.small_radio)
                        .setBackgroundDrawable(DrawableLoader.getDrawable(context,
                                unselectedRadioRes));
            }
        }
        AppMethodBeat.o(127033);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(127037);
        int id = view.getId();
        switch (id) {
            case com.baidu.input_vivo.R.id.btn_clean_clipboard:
                // Event 152 is counted on every press, even when the clipboard is already empty.
                StatisticsManager.getInstance().countEvent(152);
                // An empty store only shows a toast, and no dialog is built.
                if (ClipboardStore.getInstance(context).count() == 0) {
                    ToastUtil.show(context,
                            com.baidu.input_vivo.R.string.front_clip_clipboard_empty,
                            Toast.LENGTH_SHORT);
                    break;
                }

                ComposeDialogBuilder builder = new ComposeDialogBuilder(context, -2);
                builder.setMessage(com.baidu.input_vivo.R.string.front_quickinput_delete_all_warning);
                builder.setPositiveButton(
                        com.baidu.input_vivo.R.string.bt_confirm,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppMethodBeat.i(130933);
                                // Confirming clears every stored clip, then saves the chosen limit
                                // and closes the page.
                                ClipboardStore.getInstance(contextOf(ClipSettingView.this)).clear();
                                saveSelectionOf(ClipSettingView.this);
                                finishView(ClipSettingView.this);
                                AppMethodBeat.o(130933);
                            }
                        }).setNegativeButton(com.baidu.input_vivo.R.string.bt_cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppMethodBeat.i(107359);
                                dialog.dismiss();
                                AppMethodBeat.o(107359);
                            }
                        }).create().show();

                break;
            // Each row maps to its index in checkboxViews, from 0 to 4.
            case com.baidu.input_vivo.R.id.checkbox1:
                setSelection(0);
                break;
            case com.baidu.input_vivo.R.id.checkbox2:
                setSelection(1);
                break;
            case com.baidu.input_vivo.R.id.checkbox3:
                setSelection(2);
                break;
            case com.baidu.input_vivo.R.id.checkbox4:
                setSelection(3);
                break;
            case com.baidu.input_vivo.R.id.checkbox5:
                setSelection(4);
                break;

            case com.baidu.input_vivo.R.id.btn_finish: {
                // Relies on handleIntent having loaded clipNumberValues. With no valid selection,
                // saveSelection writes nothing, so this branch only closes the page.
                if (selectedIndex < 0 || selectedIndex >= clipNumberValues.length) {
                    saveSelection();
                    finishActivity();
                    break;
                }

                // Show a dialog if small number is selected
                if (clipNumberValues[selectedIndex]
                        < ClipboardStore.getInstance(context).count()) {
                    AlertDialogHelper.createDialog(context,
                            null, com.baidu.input_vivo.R.drawable.icon,
                            -1,
                            com.baidu.input_vivo.R.string.front_clip_setting_delete_old,
                            null,
                            com.baidu.input_vivo.R.string.bt_confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    AppMethodBeat.i(136127);
                                    saveSelectionOf(ClipSettingView.this);
                                    finishView(ClipSettingView.this);
                                    AppMethodBeat.o(136127);
                                }
                            },
                            com.baidu.input_vivo.R.string.bt_cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    AppMethodBeat.i(130069);
                                    dialog.dismiss();
                                    AppMethodBeat.o(130069);
                                }
                            }).show();
                    break;
                }
                saveSelection();
                finishActivity();
            }
            break;
        }
        AppMethodBeat.o(127037);
    }

    /**
     * Does nothing when the view was built with a non-Activity context, so in that case the page
     * stays open.
     */
    public final void finishActivity() {
        AppMethodBeat.i(127038);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        AppMethodBeat.o(127038);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean buttonState) {
    }

    /**
     * Writes only for a valid index whose value differs from the stored one. It then sets the
     * ClipboardStore limit from the value just saved, so the two stay in step. clipNumberValues
     * must already be loaded.
     */
    public final void saveSelection() {
        AppMethodBeat.i(127041);
        if (selectedIndex >= 0 && selectedIndex < clipNumberValues.length) {
            int newSize = clipNumberValues[selectedIndex];
            if (newSize != ClipNumberSettings.getInstance().getClipNumber()) {
                ClipNumberSettings
                        .getInstance().setClipNumber(newSize);
                ClipboardStore.getInstance(contextOf(ClipSettingView.this))
                        .setMaxCount(ClipNumberSettings.getInstance()
                                .getClipNumber());
            }
        }
        AppMethodBeat.o(127041);
    }

}
