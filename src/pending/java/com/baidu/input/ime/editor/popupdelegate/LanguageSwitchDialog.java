/*
 * Asks the user to confirm switching to a language, or to one of its input types, and acts on the
 * answer. The message and the confirm action both depend on whether the target is enabled or
 * installed in the language setting. That setting is fetched once at construction from the current
 * setting key. Confirming an enabled target switches the language, installs the input type, or
 * reshows a popup over the keyboard. Confirming a target that is not enabled opens the language
 * settings screen instead.
 */
package com.baidu.input.ime.editor.popupdelegate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.baidu.AppContextHolder;
import com.baidu.ImeSwitchHelper;
import com.baidu.InputType;
import com.baidu.InputTypeUtil;
import com.baidu.Language;
import com.baidu.LanguageUtil;
import com.baidu.input.ime.international.view.LanguageAndInputTypeSettingActivity;
import com.baidu.input.style.dialog.BaseVivoAlertDialog;
import com.baidu.input_vivo.R;

public class LanguageSwitchDialog extends BaseVivoAlertDialog {

    private Language language;
    private InputType inputType;
    private com.baidu.LanguageSetting languageSetting;

    public LanguageSwitchDialog(Context context, Language language, InputType inputType) {
        super(context);

        this.language = language;
        this.inputType = inputType;
        
        // Must be assigned before setupViews, because getContent reads it through isEnabled and
        // isInstalled.
        languageSetting = com.baidu.LanguageSettingManager.getInstance().getLanguageSetting(com.baidu.AppContextHolder.currentLanguageSettingKey);

        setupViews();
    }

    private void setupViews() {
        setTitle(R.string.language_dialog_switch_title);
        setMessage(getContent());
        setButton(DialogInterface.BUTTON_NEGATIVE, getCancel(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel acts on the dialog held in AppContextHolder.currentDialog and clears that
                // reference.
                if(com.baidu.AppContextHolder.currentDialog != null) {
                    com.baidu.AppContextHolder.currentDialog.dismiss();
                    com.baidu.AppContextHolder.currentDialog = null;
                }
            }
        });

        setButton(DialogInterface.BUTTON_POSITIVE, getConfirm(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (isEnabled(language)) {
                    if (!LanguageUtil.isLanguageOnly(language)) {
                        if (!InputTypeUtil.isLanguageSwitchable(language)) {
                            com.baidu.LanguageSwitcher.forLanguage(language).switchTo(language);
                        }
                        dismiss();
                    } else {
                        // getInputType is read rather than the field, so a subclass override
                        // applies here as well as in isEnabled and isInstalled.
                        com.baidu.InputType inputType = getInputType();
                        if (inputType != null) {
                            if (!InputTypeUtil.isInputTypeSwitchable(inputType)) {
                                com.baidu.LanguageSetting ls = com.baidu.LanguageSettingManager.getInstance().getLanguageSetting(com.baidu.AppContextHolder.currentLanguageSettingKey);
                                // Installs with a setting fetched fresh at click time rather than
                                // the one cached at construction.
                                new com.baidu.LanguageInstaller(inputType, ls).install();
                            }
                            dismiss();
                        } else {
                            // With no input type, any showing popup is closed first, then shown
                            // again with handler 47 over the current keymap view.
                            if (com.baidu.AppContextHolder.popupWindow.isShowing()) {
                                com.baidu.AppContextHolder.popupWindow.dismiss();
                            }
                            com.baidu.AppContextHolder.popupWindow.setPopupHandler((byte) 47);
                            com.baidu.AppContextHolder.popupWindow.show(com.baidu.AppContextHolder.ime.getKeymapViewManager().getCurrentKeymapView());
                        }
                    }
                } else {
                    openLanguageSetting();
                }
                // Runs on every confirm path, after the chosen action.
                if(com.baidu.AppContextHolder.currentDialog != null && com.baidu.AppContextHolder.currentDialog.isShowing())
                    com.baidu.AppContextHolder.currentDialog.dismiss();
            }
        });
    }

    private void openLanguageSetting() {
        Intent intent = new Intent(getContext(), LanguageAndInputTypeSettingActivity.class);
        intent.putExtra("key_uid", 48424);
        // CLEAR_TASK takes effect only together with NEW_TASK, which also lets a non-activity
        // context start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);

        //隐藏输入法
        if (AppContextHolder.ime != null) {
            // Hides the keyboard and reports this to ImeSwitchHelper before the dialog dismisses
            // itself.
            AppContextHolder.ime.hideSoft(true);
            ImeSwitchHelper.from(AppContextHolder.ime).onSoftHidden();
        }

        dismiss();
    }

    protected InputType getInputType() {
        return inputType;
    }

    private String getContent() {
        // Enabled wins over installed; isInstalled is consulted only for a target that is not
        // enabled.
        String msg = isEnabled(language) ? getContext().getString(R.string.language_enabled_content) : (isInstalled(language) ? getContext().getString(R.string.language_installed_content) : getContext().getString(R.string.language_uninstalled_content));
        return msg;
    }

    private String getConfirm() {
        return getContext().getString(android.R.string.ok);
    }

    private String getCancel() {
        return getContext().getString(android.R.string.cancel);
    }

    private boolean isEnabled(Language language) {
        if (!LanguageUtil.isLanguageOnly(language)) {
            // Languages not reported as language-only are judged by their first input type, so the
            // language must list at least one.
            return languageSetting.isEnabled(language.getInputTypes().get(0));
        }
        com.baidu.InputType inputType = getInputType();
        if (inputType != null) return languageSetting.isEnabled(inputType);
        // A language-only target without an input type counts as enabled, so confirm takes the
        // popup path. For the same reason, getContent never reaches isInstalled's false result.
        return true;
    }

    private boolean isInstalled(Language language) {
        if (!LanguageUtil.isLanguageOnly(language)) {
            return languageSetting.isInstalled(language.getInputTypes().get(0));
        }
        com.baidu.InputType inputType = getInputType();
        if (inputType != null) return languageSetting.isInstalled(inputType);
        return false;
    }
}
