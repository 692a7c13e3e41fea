/*
 * A settings row that lets the user choose between two sync options in a list dialog and saves the
 * choice as a boolean under key 106 from PreferenceKeys. onSetInitialValue reads that boolean to
 * pick the summary text. handleClick builds the dialog over a CikuSetAdapter. onItemClick keeps
 * the radio buttons and the adapter's selected index in step. Pressing OK stores true only when
 * index 0 is selected. The dialog lives in the shared AppContextHolder.dialog slot.
 */
package com.baidu.input.pref;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import com.baidu.AppContextHolder;
import com.baidu.AppRuntime;
import com.baidu.CikuSetAdapter;
import com.baidu.PreferenceStore;
import com.baidu.StringTable;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

/**
 * 上传设置路径设置界面
 *
 */
public class NetCikuSetPref extends AbsCustPref implements AdapterView.OnItemClickListener {

    private Context mContext;

    /**
     * Adapter
     */
    private BaseAdapter mAdapter;


    /**
     * ListView
     */
    private ListView mListView;

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public NetCikuSetPref(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Set initial value
     * @param readFailed
     * @param defaultValue
     */
    @Override
    protected void onSetInitialValue(boolean readFailed, Object defaultValue) {
        super.onSetInitialValue(readFailed, defaultValue);
        // AppRuntime.prefStorage can be null, and then the summary is left as it is; a missing key
        // reads as true and shows the sync-all text.
        final PreferenceStore prefStorage = AppRuntime.prefStorage;
        if (prefStorage != null) {
            PreferenceKeys pk = PreferenceKeys.getInstance();
            updateSummary(prefStorage.getBoolean(pk.getKey(106), true));
        }
    }

    /**
     * Handle click
     */
    @Override
    protected void handleClick() {
        // Showing a dialog on a finishing activity can throw, so the click is dropped in that
        // case.
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                return;
            }
        }

        // AppContextHolder.dialog is a single shared slot, so a dialog already showing there is
        // closed before this one replaces it.
        if (AppContextHolder.dialog != null && AppContextHolder.dialog.isShowing()) {
            AppContextHolder.dialog.dismiss();
        }
        final AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInt, int arg1) {
                // The choice is read only when OK is pressed. Index 0 stores true, and any other
                // index stores false, including -1 for no selection. The summary then follows the
                // stored value.
                final PreferenceStore prefStorage = AppRuntime.prefStorage;
                if (prefStorage != null) {
                    CikuSetAdapter adapter = (CikuSetAdapter) mAdapter;
                    boolean syncAll = adapter.getSelectedIndex() == 0;
                    PreferenceKeys pk = PreferenceKeys.getInstance();
                    prefStorage.putBoolean(
                            pk.getKey(106), syncAll).apply();
                    NetCikuSetPref.this.updateSummary(syncAll);
                }
            }
        });
        // Cancel has no listener, so it closes the dialog without writing anything.
        dialog.setNeutralButton(android.R.string.cancel, null);
        dialog.setTitle(StringTable.strings[91]);
        // A new adapter and list are built on every click, so each dialog starts from whatever
        // selection CikuSetAdapter sets up rather than an earlier unsaved tap.
        mAdapter = new CikuSetAdapter(mContext);
        mListView = new ListView(mContext);
        // A zero cache color hint is transparent, so the list background is not painted over while
        // it scrolls.
        mListView.setCacheColorHint(0);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        dialog.setView(mListView);
        AppContextHolder.dialog = dialog.create();
        AppContextHolder.dialog.show();
    }

    /**
     * Update summary
     * @param visible
     */
    private void updateSummary(boolean visible) {
        if (visible) {
            setSummary(R.string.net_syn_all);
        } else {
            setSummary(R.string.net_syn_only_phone_user);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int pos, long id) {
        CikuSetAdapter adapter = (CikuSetAdapter) mAdapter;
        int curentChecked = adapter.getSelectedIndex();
        // Clicking the row that is already selected does nothing. Otherwise the radio buttons are
        // switched directly in the views and then the adapter index is updated; -1 means nothing
        // was selected, so nothing is unchecked. Example: index 0 selected, tap row 1, row 1 is
        // checked, child 0 is unchecked, and the index becomes 1.
        if (curentChecked != pos) {
            RadioButton selectedView = (RadioButton) v.findViewById(R.id.radioBtn);
            selectedView.setChecked(true);
            if (curentChecked != -1) {
                RadioButton previousView =
                        (RadioButton) mListView.getChildAt(curentChecked)
                        .findViewById(R.id.radioBtn);
                previousView.setChecked(false);
            }
            adapter.setSelected(pos);
        }
    }

}
