/*
 * Edits three boolean preferences through a multi-choice dialog. handleClick loads the current
 * values into items, loads the labels and drops the last label when emoji support is unavailable.
 * It then replaces any showing shared dialog with a new one. Ticking a box changes only items. A
 * positive click writes all three values back and applies them, while cancel has no listener, so
 * the edits are discarded. clickCode stays at -1, so no user-agreement step runs first.
 */
package com.baidu.input.pref;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import com.baidu.PreferenceStore;
import com.baidu.EmojiSupport;
import com.baidu.AppRuntime;
import com.baidu.AppContextHolder;
import com.baidu.input.pub.PreferenceKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 表情(balabala,辣么辣么多)开关
 */
public final class EmojiSwitchPref extends AbsCustPref implements
        DialogInterface.OnMultiChoiceClickListener {

    /**
     * Index 0, 1 and 2 map to keys 13, 14 and 312, with defaults false, true and true.
     */
    private boolean[] items = new boolean[3];    // 三个checkbox开关
    private String[] temp;

    public EmojiSwitchPref(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void handleClick() {
        PreferenceStore pref = AppRuntime.preferences;
        items[0] = pref.getBoolean(PreferenceKeys.getInstance().
                getKey(13), false);
        items[1] = pref.getBoolean(PreferenceKeys.getInstance().
                getKey(14), true);
        items[2] = pref.getBoolean(PreferenceKeys.getInstance().
                getKey(312), true);
        temp = AppContextHolder.getAppContext().getResources()
                .getStringArray(com.baidu.input_vivo.R.array.mix);
        // When emoji support is unavailable, only two rows show; items[2] keeps its loaded value
        // and is written back unchanged on confirm.
        if (!EmojiSupport.isAvailable()) {
            List<String> items
                    = new ArrayList<>(Arrays.asList(temp));
            items.remove(items.size() - 1);
            temp = new String[items.size()];
            items.toArray(temp);
        }
        // Only one shared dialog is kept, so any dialog already showing is closed first.
        if (AppContextHolder.currentDialog != null && AppContextHolder.currentDialog.isShowing()) {
            AppContextHolder.currentDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getTitle());
        builder.setMultiChoiceItems(temp, items, this);
        builder.setPositiveButton(com.baidu.input_vivo.R.string.bt_confirm, this);//确定按钮
        builder.setNegativeButton(com.baidu.input_vivo.R.string.bt_cancel, null);//取消按钮
        AppContextHolder.currentDialog = builder.create();
        AppContextHolder.currentDialog.show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the positive button routes here, because the negative button has a null listener;
        // the labels are released in either case.
        if (which == AlertDialog.BUTTON_POSITIVE) {
            PreferenceStore pref = AppRuntime.preferences;
            if (pref != null) {
                pref.putBoolean(PreferenceKeys.getInstance().
                        getKey(13), items[0]);
                pref.putBoolean(PreferenceKeys.getInstance().
                        getKey(14), items[1]);
                pref.putBoolean(PreferenceKeys.getInstance().
                        getKey(312), items[2]);
                pref.apply();
            }
        }
        temp = null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean points) {
        // which is the row index, from 0 to 2 (0 to 1 when the last row is dropped).
        items[which] = points;//改变开关状态，不对实际数据作变动
    }

}
