/*
 * Shows a dialog offering to switch to a language whose locale key is stored under
 * "value_current_download_language_locale". The constructor resolves that key through
 * LanguageManager and configures the builder only when a language is found. If none is found,
 * buildDialog returns whatever the bare builder creates. Each text can be overridden by a user
 * preference and falls back to a string resource when the preference is empty. Cancel may record a
 * flag, and confirm starts a local or download switch task. Both buttons dismiss the dialog held
 * in AppContext.currentDialog.
 */
package com.baidu.input.ime.editor.popupdelegate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.PrefsHolder;
import com.baidu.input.dialog.compose.ComposeDialogBuilder;
import com.baidu.input_vivo.R;
import com.baidu.Installer;
import com.baidu.LanguageManager;
import com.baidu.LocalSwitchTask;
import com.baidu.DownloadSwitchTask;
import com.baidu.DownloadTask;
import com.baidu.Language;
import com.baidu.Session;
import com.baidu.AppContext;

import java.util.Locale;

/**
 * 语言下载弹窗
 * */
public class InputTypeSwitchDialog {
    /**
     * Configured only by configureDialog, which runs from the constructor.
     */
    public final ComposeDialogBuilder dialogBuilder;

    /**
     * 当前待下载的语言
     * */
    public Language currentLanguage;

    public InputTypeSwitchDialog(Context context) {
        this.dialogBuilder = new ComposeDialogBuilder(context, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The language must be loaded first because configureDialog dereferences currentLanguage.
        if (loadCurrentLanguage()) {
            configureDialog();
        }
    }

    public Dialog buildDialog() {
        return dialogBuilder.create();
    }

    public final void configureDialog() {
        // The "" default means a missing preference and an empty one both fall back to the
        // resource title.
        String title = PrefsHolder.userPrefs.getString("KEY_switch_language_dialog_title", "");
        if (TextUtils.isEmpty(title)) {
            dialogBuilder.setTitle(R.string.language_switch_title);
        } else {
            dialogBuilder.setTitle(title);
        }
        String content = PrefsHolder.userPrefs.getString("KEY_switch_language_dialog_content", "");
        if (TextUtils.isEmpty(content)) {
            // The manager's name is kept only when the default locale tag contains "zh". For
            // example, "zh-CN" keeps it, while "en-US" switches to getDisplayName.
            String displayName =
                    LanguageManager.getInstance().getLanguageName(currentLanguage);
            if (!Locale.getDefault().toLanguageTag().contains("zh")) {
                displayName = currentLanguage.getDisplayName();
            }
            // If the chosen name is empty, the language's display name is used instead.
            dialogBuilder.setDescription(AppContext.getContext().getString(R.string.language_switch_content,
                    TextUtils.isEmpty(displayName) ? currentLanguage.getDisplayName() : displayName));
        } else {
            dialogBuilder.setDescription(content);
        }

        String cancel = PrefsHolder.userPrefs.getString("KEY_switch_language_dialog_cancel", "");
        if (TextUtils.isEmpty(cancel)) {
            cancel = dialogBuilder.getContext().getResources().getString(R.string.switch_cancel);
        }

        dialogBuilder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (currentLanguage != null &&
                        currentLanguage.getType() != 34013184 &&
                        currentLanguage.getType() != 34078720) {
                    final boolean shown = PrefsHolder.userPrefs.
                            getBoolean("KEY_space_hint_language_download_shown", false);
                    // The cancel flag is recorded only while the space-key download hint has not
                    // been shown.
                    if (!shown) {
                        PrefsHolder.userPrefs.putBoolean("value_cancel_switch_input_type", true).apply();
                    }
                }
                // Closes the globally tracked dialog rather than the DialogInterface passed in,
                // and clears the reference so it is not dismissed twice.
                Dialog currentDialog = AppContext.currentDialog;
                if (currentDialog != null && currentDialog.isShowing()) {
                    AppContext.currentDialog.dismiss();
                    AppContext.currentDialog = null;
                }
            }
        });

        String confirm = PrefsHolder.userPrefs.getString("KEY_switch_language_dialog_confirm", "");
        if (TextUtils.isEmpty(confirm)) {
            confirm = dialogBuilder.getContext().getResources().getString(R.string.bt_switch);
        }

        dialogBuilder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // When currentLanguage is null, this handler does nothing, including no dismissal
                // from here.
                if (currentLanguage != null) {
                    Session session = currentLanguage.getSession();
                    // If canSwitch refuses the session, no task starts, but the dialog is still
                    // dismissed below.
                    if (LanguageManager.getInstance().canSwitch(session)) {
                        Installer installer = LanguageManager.getInstance().getInstaller(AppContext.isTablet);
                        // A local language is switched directly. Otherwise the installer builds a
                        // download task that is wrapped in a DownloadSwitchTask.
                        if (currentLanguage.isLocal()) {
                            new LocalSwitchTask(currentLanguage, installer).execute(true);
                        } else {
                            DownloadTask task = installer.createTask(currentLanguage);
                            DownloadSwitchTask t = new DownloadSwitchTask(task, installer);
                            t.execute(true);
                        }
                    }
                    Dialog currentDialog = AppContext.currentDialog;
                    if (currentDialog != null && currentDialog.isShowing()) {
                        AppContext.currentDialog.dismiss();
                        AppContext.currentDialog = null;
                    }
                }
            }
        });
    }

    public final boolean loadCurrentLanguage() {
        String persistedLanguage = PrefsHolder.userPrefs
                .getString("value_current_download_language_locale", null);
        // isEmpty covers both the null default and an empty stored value.
        if (TextUtils.isEmpty(persistedLanguage)) {
            return false;
        }
        // Returns false if the stored key matches no known language, which leaves the dialog
        // unconfigured.
        currentLanguage = LanguageManager.getInstance().findLanguage(persistedLanguage);
        if (currentLanguage == null) {
            return false;
        }
        return true;
    }
}
