package com.baidu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;

import com.baidu.input_vivo.R;

/**
 * The cloud backup settings (settings screen type 16): shows the preferences of {@code R.xml.pref_cloud}: the account entry,
 * the backup to the cloud, the restore from it and the clearing of the cloud backup.
 */
public class MorePreferenceFragment extends BasePreferenceFragment {
    /** The row that backs the settings and the corpus up to the account's cloud. */
    public AccountBackupPreference backup;
    /** The row that restores the settings and the corpus from the account's cloud backup. */
    public RestorePreferenceController restore;
    /** The row that clears the account's cloud backup. */
    public ClearDataPreference clearData;

    /**
     * A row that found the user logged out opened the account screen (request 16 the backup, 17
     * the clear, 18 the restore); once the user logged in there, the row asks to go on with its
     * action. A cancelled or failed login, or another request, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean loggedIn = data != null && data.getBooleanExtra("result", false);
        if (resultCode != Activity.RESULT_OK || !loggedIn) {
            return;
        }
        if (requestCode == 16 && backup != null) {
            backup.showBackupDialog();
        } else if (requestCode == 17 && clearData != null) {
            clearData.showConfirmDialog();
        } else if (requestCode == 18 && restore != null) {
            restore.showRestoreDialog();
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        setPreferencesFromResource(R.xml.pref_cloud, rootKey);
        setSummaryById(R.string.pref_key_account_manager, R.string.settings_login_register);
        bindPreferenceListenersById(R.string.pref_key_account_manager);
        Preference backupRow = findPreference(getString(R.string.pref_key_BACKUPSETTINGS5_2));
        if (backupRow != null) {
            backup = new AccountBackupPreference(requireActivity(), backupRow);
        }
        Preference restoreRow = findPreference(getString(R.string.pref_key_RECOVERYSETTINGS5_2));
        if (restoreRow != null) {
            restore = new RestorePreferenceController(requireActivity(), restoreRow);
        }
        Preference clear = findPreference(getString(R.string.pref_key_CLEARSETTINGS5_2));
        if (clear != null) {
            clearData = new ClearDataPreference(requireActivity(), clear);
        }
    }
}
