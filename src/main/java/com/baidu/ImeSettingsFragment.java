/*
 * Builds the root settings screen of the input method from pref_root. onCreatePreferences inflates
 * it and wires the listeners, and onCreate sets summaries and prepares an in-progress view for the
 * update row. Clicking the update row either starts a permission flow or calls checkForUpdate.
 * checkForUpdate puts the row into its updating state through setUpdating until the upgrade query
 * answers.
 */
package com.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.Preference;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public class ImeSettingsFragment extends BasePreferenceFragment {
    public Preference updatePreference;
    public View updatingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i;
        AppMethodBeat.i(146876);
        // Summaries are set after super.onCreate, which in androidx preference fragments is where
        // onCreatePreferences builds the tree that these keys are looked up in.
        super.onCreate(savedInstanceState);
        setSummaryById(R.string.pref_key_LANGUAGE, R.string.settings_language_input_method);
        setSummaryById(R.string.pref_key_general_setting, R.string.settings_general_summary);
        setSummaryById(R.string.pref_key_virtual, R.string.settings_virtual_summary);
        setSummaryById(R.string.pref_key_hard_keyboard, R.string.settings_hard_keyboard_summary);
        setSummaryById(R.string.pref_key_advanced_setting, R.string.settings_advanced_summary);
        setSummaryById(R.string.pref_key_cloud_backup, R.string.settings_cloud_backup_summary);
        // Tablets get a different summary for the ciku row.
        if (CommonUtils.isTablet()) {
            i = R.string.settings_ciku_summary_pad;
        } else {
            i = R.string.settings_ciku_summary;
        }
        setSummaryById(R.string.pref_key_ciku, i);
        this.updatePreference = findPreferenceByRes(R.string.pref_key_IMEUPDATE);
        // Inflated once with no parent and kept, so the same view is attached and removed each
        // time an update check starts and ends.
        this.updatingView = LayoutInflater.from(getContext()).inflate(R.layout.pref_updating_view, null);
        ((ImageView) this.updatingView.findViewById(R.id.iv_arrow_right)).setImageResource(VRomVersion.getMergedRomVersion(getContext()) >= 14.0f ? R.drawable.torviria_vlistitem_content_icon_arrow_right_normal_rom14_0 : R.drawable.torviria_vlistitem_icon_arrow_normal_rom13_0);
        AppMethodBeat.o(146876);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        AppMethodBeat.i(146875);
        super.onCreatePreferences(bundle, str);
        setPreferencesFromResource(R.xml.pref_root, str);
        bindPreferenceListenersById(R.string.pref_key_LANGUAGE);
        bindPreferenceListenersById(R.string.pref_key_general_setting);
        bindPreferenceListenersById(R.string.pref_key_virtual);
        bindPreferenceListenersById(R.string.pref_key_hard_keyboard);
        bindPreferenceListenersById(R.string.pref_key_ciku);
        bindPreferenceListenersById(R.string.pref_key_advanced_setting);
        bindPreferenceListenersById(R.string.pref_key_cloud_backup);
        bindPreferenceListenersById(R.string.pref_key_privacy_setting);
        bindPreferenceListenersById(R.string.pref_key_default_setting);
        bindPreferenceListenersById(R.string.pref_key_FEEDBACK);
        setClickListenerById(R.string.pref_key_IMEUPDATE, new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                AppMethodBeat.i(146880);
                // When hasAnyValid(1) holds, the click starts the permission flow for type 1, with
                // a ReloadListener on this fragment, instead of checking; otherwise the check
                // starts at once. Returning true marks the click as handled.
                if (CtaPermissionManager.hasAnyValid(1)) {
                    CtaPermissionManager permissionManager = CtaPermissionManager.with(ImeSettingsFragment.this.getContext());
                    permissionManager.types(new int[]{1});
                    permissionManager.callback(new ReloadListener(ImeSettingsFragment.this));
                    permissionManager.start();
                } else {
                    ImeSettingsFragment.this.checkForUpdate();
                }
                AppMethodBeat.o(146880);
                return true;
            }
        });
        bindPreferenceListenersById(R.string.pref_key_about);
        AppMethodBeat.o(146875);
    }

    public final void setUpdating(boolean z) {
        AppMethodBeat.i(146878);
        // INVISIBLE rather than GONE keeps the summary's space in the layout while the updating
        // view is shown.
        PreferenceCardStyle.of(this.updatePreference).getListContent().getSummaryView().setVisibility(z ? View.INVISIBLE : View.VISIBLE);
        Preference displayableListPreference = this.updatePreference;
        View view = this.updatingView;
        if (!z) {
            view = null;
        }
        // The updating view is attached while a check runs and removed afterwards (widget type 4
        // is a custom view, 2 the plain end widget, as the card preferences bind them).
        PreferenceCardStyle.of(displayableListPreference).getListContent().setWidgetType(view != null ? 4 : 2, view);
        // Both calls run for either state, so the row's height handling is set the same way
        // whether the updating view is shown or not.
        PreferenceCardStyle.of(this.updatePreference).getListContent().disableHeightAdjust(true);
        PreferenceCardStyle.of(this.updatePreference).getListContent().disableMinHeight(true);
        AppMethodBeat.o(146878);
    }

    public final void checkForUpdate() {
        AppMethodBeat.i(146877);
        // The row stays in its updating state until the query's callback calls setUpdating(false).
        setUpdating(true);
        UpgradeManager.queryUpgradeWithConfig((AppUpdateInfo appUpdateInfo) -> {
            AppMethodBeat.i(146879);
            setUpdating(false);
            // Only status 210 starts a download; any other status just ends the updating state.
            if (appUpdateInfo.stat == 210) {
                UpgradeManager.downloadUpgrade(appUpdateInfo);
            }
            AppMethodBeat.o(146879);
        });
        AppMethodBeat.o(146877);
    }
}
