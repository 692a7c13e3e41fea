/*
 * Builds the account-management settings screen from an XML resource, binds listeners to three
 * keyed preferences and routes clicks on the login row to a LogoutPreference helper. During
 * onCreate, the login-status category is retitled and loses its divider when an account is logged
 * in. The login row's title is then recolored and the helper is created around it. Until that
 * helper exists, the click handler does nothing but still reports the click as handled.
 */
package com.baidu;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.baidu.input_vivo.R;

public class AccountPreferenceFragment extends BasePreferenceFragment {

    /**
     * Stays null when the login preference is not in the loaded hierarchy, so the click lambda
     * must check it before use.
     */
    public LogoutPreference loginHelper;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        loadPreferences(R.xml.pref_account_manager, rootKey);
        bindPreferenceListenersById(R.string.pref_key_login_setting);
        bindPreferenceListenersById(R.string.sapi_account_login_status);
        bindPreferenceListenersById(R.string.pref_key_account_center);
        // Returning true in every case marks the click as consumed, even when loginHelper is still
        // null.
        setClickListenerByKey(getString(R.string.pref_key_login), (preference) -> {
            if (loginHelper != null) {
                loginHelper.onPreferenceClick();
            }
            return true;
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountManager4 accountService = AccountManager4.getInstance();
        if (accountService.isLogin()) {
            PreferenceCategory preferenceCategory = (PreferenceCategory) findPreference(getString(R.string.sapi_account_login_status));
            if (preferenceCategory != null) {
                // The title comes from the mode label for index 0, and the divider is turned off
                // only on this logged-in path.
                preferenceCategory.setTitle(ModeHintUtils.getModeLabel(0));
                preferenceCategory.setShowDivider(false);
            }
        }
        Preference loginPreference = updateLoginPreference();
        if (loginPreference != null) {
            loginHelper = new LogoutPreference(getContext(), loginPreference);
        }
    }

    /**
     * Sets the title to the logout string, wrapped in one foreground span covering index 0 to its
     * length. The parsed default color is replaced by the theme accent when a custom background is
     * set. Returns null when the key is absent.
     */
    public final Preference updateLoginPreference() {
        String loginTitle = getString(R.string.sapi_account_center_logout);
        Preference mLoginPreference = findPreference(getString(R.string.pref_key_login));
        if (mLoginPreference != null) {
            int color = Color.parseColor("#579CF8");
            if (ThemeHolder.hasCustomBackground()) {
                color = ThemeHolder.getTheme().accentColor;
            }
            SpannableString ss = new SpannableString(loginTitle);
            ss.setSpan(new ForegroundColorSpan(color), 0, loginTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mLoginPreference.setTitle(ss);
        }
        return mLoginPreference;
    }
}
