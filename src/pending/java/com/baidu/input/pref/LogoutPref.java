/*
 * Logs the user out after confirmation and closes the hosting screen. handleClick refreshes the
 * account helper and shows a confirm alert only when logged in, with vivo-specific text for vivo
 * accounts; when logged out nothing happens. A positive click logs out, finishes the activity,
 * then writes three flags and the current time.
 */
package com.baidu.input.pref;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import com.baidu.AccountHelper;
import com.baidu.VivoAccountHelper;
import com.baidu.AccountManager;
import com.baidu.AppContextHolder;
import com.baidu.StringTable;

/**
 * 用户通行证账户登出
 */
public class LogoutPref extends AbsCustPref {

    /**
     * Both start at 0 and nothing in this class changes them, so the check in handleClick always
     * passes.
     */
    private byte expectedState = 0;	// 点击回调的状态
    private byte flagState;			// 点击回调的状态

    public LogoutPref(Context context, AttributeSet attrs) {
        super(context, attrs);
        clickCode = 5;	//账户信息
        flagState = expectedState;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            clearLoginState();
            ((Activity) getContext()).finish();
            if (null != AppContextHolder.flagStore) {
                AppContextHolder.flagStore.setFlag(2554, true);
                AppContextHolder.flagStore.setFlag(2555, false);
                AppContextHolder.flagStore.setFlag(2556, false);
                AppContextHolder.flagStore.putLong((short) 2565,
                        System.currentTimeMillis());
            }

        }
    }

    private void clearLoginState() {
        AccountManager.getInstance().logout();
    }

    @Override
    protected final void handleClick() {
        if (expectedState == flagState) {
            AccountHelper.prepare(AppContextHolder.getAppContext());
            AccountHelper.refresh(AppContextHolder.getAppContext());
            if (AccountManager.getInstance().isLogin()) {
                // A vivo account gets the resource string; other accounts get StringTable entry
                // 70.
                String content = VivoAccountHelper.isVivoAccount() ?
                        getContext().getResources().
                                getString(com.baidu.input_vivo.R.string.vivo_account_logout) : StringTable.strings[70];
                buildAlert((byte) 20, content,
                        com.baidu.input_vivo.R.string.bt_confirm, com.baidu.input_vivo.R.string.bt_cancel, 0);
            }
        }
    }

}
