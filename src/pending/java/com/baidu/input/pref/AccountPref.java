/*
 * Shows the account login state as a preference row and, on click, either offers to log out or
 * opens the login screen. updatePreferenceAccount picks the title and summary from StringTable by
 * login state. Because clickCode is 5, the base class may require user agreement before calling
 * handleClick. That method refreshes the account helper, then either builds a confirm alert or,
 * when logged out, opens the account activity. A positive click on that alert logs out, refreshes
 * the row and writes the logout flags.
 */
package com.baidu.input.pref;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Toast;

import com.baidu.ToastUtil;
import com.baidu.AccountHelper;
import com.baidu.AccountManager;
import com.baidu.AppContextHolder;
import com.baidu.StringTable;
import com.baidu.input.ImeAccountActivity;
import com.baidu.input.ImeMainConfigActivity;

/**
 * 用户通行证账户信息
 */
public final class AccountPref extends AbsCustPref {

    /**
     * Both states start at 0 and nothing in this class changes them, so the check in handleClick
     * always passes.
     */
    private byte expectedState = 0;	// 点击回调的状态
    private byte flagState;			// 点击回调的状态

    public AccountPref(Context context, AttributeSet attrs) {
        super(context, attrs);
        clickCode = 5;	//账户信息
        flagState = expectedState;
    }

    /**
     * Logged in as "abc", the title is strings[64] and the summary is strings[65] + " : abc";
     * logged out, they are strings[66] and strings[67].
     */
    public void updatePreferenceAccount() {
        // 显示帐号信息
        String number = null;
        int startIndex, tittleIndex;

        // 已登录帐号
        if (AccountManager.getInstance().isLogin()) {
            startIndex = 65;
            tittleIndex = 64;
            number = AccountManager.getInstance().getUsername();
        } else {
            startIndex = 67;
            tittleIndex = 66;
        }

        setTitle(StringTable.strings[tittleIndex]);

        // A null or empty username gives the summary without the " : " suffix.
        if (number != null && !number.equals("")) {

            setSummary(StringTable.strings[startIndex]
                    + " : " + number);
        } else {
            setSummary(StringTable.strings[startIndex]);
        }

        setEnabled(true);
    }

    /**
     * Replaces the base handler, so a negative click does nothing here. A positive click logs out,
     * refreshes the row, then records three flags and the current time.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            clearLoginState();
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
        updatePreferenceAccount();
    }

    @Override
    protected final void handleClick() {
        if (expectedState == flagState) {
            AccountHelper.prepare(AppContextHolder.getAppContext());
            AccountHelper.refresh(AppContextHolder.getAppContext());
            // Logged in leads to a logout confirmation, whose buttons come back to onClick.
            if (AccountManager.getInstance().isLogin()) {
                buildAlert((byte) 20, StringTable.strings[70],
                        com.baidu.input_vivo.R.string.bt_confirm, com.baidu.input_vivo.R.string.bt_cancel, 0);
            } else {
                // With network type 0, a toast is shown instead of opening the login screen.
                if (AppContextHolder.networkType == 0) {
                    ToastUtil.show(AppContextHolder.getAppContext(),
                            com.baidu.input_vivo.R.string.network_err, Toast.LENGTH_SHORT);
                } else {
                    // The cast requires the host to be ImeMainConfigActivity; childLaunched is set
                    // before starting the child activity.
                    ImeMainConfigActivity activity = (ImeMainConfigActivity) getContext();
                    Intent intent = new Intent();
                    intent.setClass(activity, ImeAccountActivity.class);
                    activity.childLaunched = true;
                    activity.startActivity(intent);
                }
            }
        }
    }

}
