/*
 * Declares the callbacks a screen implements for account data: it switches between three display
 * states (content, error, loading), shows user info and the username, and handles logout, opening
 * the account center and account switching.
 */
package com.baidu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.baidu.input.account.mycenter.model.UserInfoModel;

import java.io.IOException;

import org.json.JSONException;

public interface AccountCenterView {
    void onLogout();

    void onOpenAccountCenter();

    void onSwitchAccount(Function0<Unit> actionFunction);

    void showContentView();

    void showErrorPage();

    void showLoadingView();

    void showUserInfo(UserInfoModel userInfoModel) throws IOException, JSONException;

    void showUsername(String username);
}
