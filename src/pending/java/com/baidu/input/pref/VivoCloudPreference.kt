/*
 * Runs a settings screen: construction binds the account manager summary text and builds six
 * handlers, each given the activity and its preference found by key. A click is sent to the
 * handler whose key matches the preference. onActivityResult runs a handler's action only when the
 * result is RESULT_OK and carries a true "result" extra.
 */
package com.baidu.input.pref

import android.app.Activity
import android.content.Intent
import android.preference.Preference
import android.preference.PreferenceActivity
import com.baidu.BackupSettingsHandler
import com.baidu.CikuNetworkCleanHandler
import com.baidu.CikuNetworkSyncHandler
import com.baidu.CikuPcImportHandler
import com.baidu.ClearSettingsHandler
import com.baidu.PreferenceCallbacks
import com.baidu.PreferenceHandler
import com.baidu.RecoverySettingsHandler
import com.baidu.input_vivo.R

class  VivoCloudPreference(override var activity: PreferenceActivity): PreferenceCallbacks {

    private val summaryExList by lazy {
        listOf(
            activity.getString(R.string.pref_key_account_manager) to activity.getString(R.string.settings_login_register)
        )
    }

    private val cikuNetworkSync: CikuNetworkSyncHandler
    private val cikuPcImport: CikuPcImportHandler
    private val cikuNetworkClean: CikuNetworkCleanHandler
    private val backupSettings: BackupSettingsHandler
    private val recoverySettings: RecoverySettingsHandler
    private val clearSettings: ClearSettingsHandler

    init {
        summaryExList.forEach { (key, value) ->
            bindString(findPreference(key), value)
        }

        // These keys are the same resource strings that getHandlerForKey matches clicks against.
        cikuNetworkSync = CikuNetworkSyncHandler(activity, findPreference(activity.getString(R.string.pref_key_CIKUNETWORKSYN)))
        cikuPcImport = CikuPcImportHandler(activity, findPreference(activity.getString(R.string.pref_key_CIKUPCIMPORT)))
        cikuNetworkClean = CikuNetworkCleanHandler(activity, findPreference(activity.getString(R.string.pref_key_CIKUNETWORKCLEAN)))
        backupSettings = BackupSettingsHandler(activity, findPreference(activity.getString(R.string.pref_key_BACKUPSETTINGS5_2)))
        recoverySettings = RecoverySettingsHandler(activity, findPreference(activity.getString(R.string.pref_key_RECOVERYSETTINGS5_2)))
        clearSettings = ClearSettingsHandler(activity, findPreference(activity.getString(R.string.pref_key_CLEARSETTINGS5_2)))
    }

    /**
     * Returns true only when a handler was found and clicked; a null preference, a null key or an
     * unmatched key returns false.
     */
    override fun onPreferenceClick(preference: Preference?): Boolean {
        if (preference != null) {
            val key = preference.key
            if (key != null) {
                val handler = getHandlerForKey(key)
                if (handler != null) {
                    handler.onClick()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Branches are tried in order and the first equal string wins, so if two resources held the
     * same text, only the earlier handler would ever be returned.
     */
    private fun getHandlerForKey(targetKey: String): PreferenceHandler? {
        return when (targetKey) {
            getString(R.string.pref_key_CIKUNETWORKSYN) -> cikuNetworkSync
            getString(R.string.pref_key_CIKUPCIMPORT) -> cikuPcImport
            getString(R.string.pref_key_CIKUNETWORKCLEAN) -> this@VivoCloudPreference.cikuNetworkClean
            getString(R.string.pref_key_BACKUPSETTINGS5_2) -> this@VivoCloudPreference.backupSettings
            getString(R.string.pref_key_RECOVERYSETTINGS5_2) -> this@VivoCloudPreference.recoverySettings
            getString(R.string.pref_key_CLEARSETTINGS5_2) -> this@VivoCloudPreference.clearSettings
            else -> null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // A null intent or a missing extra counts as false, so RESULT_OK alone triggers nothing.
        val okClick = data?.getBooleanExtra("result", false) ?: false
        if (resultCode == Activity.RESULT_OK && okClick) {
            // The request code is matched on its low byte only.
            return when (requestCode.toByte()) {
                // For example, request code 266 becomes byte 10 and runs doClean, just as 10 does.
                10.toByte() -> {
                    cikuNetworkClean.doClean()
                    true
                }
                9.toByte() -> {
                    cikuNetworkSync.doSync()
                    true
                }
                16.toByte() -> {
                    backupSettings.doBackup()
                    true
                }
                18.toByte() -> {
                    recoverySettings.doRecovery()
                    true
                }
                17.toByte() -> {
                    clearSettings.doClear()
                    true
                }
                else -> false
            }
        }

        // Reached for any result other than RESULT_OK or without confirmation; nothing runs.
        return false
    }
}
