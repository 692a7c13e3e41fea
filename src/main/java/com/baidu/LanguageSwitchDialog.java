/*
 * Builds a dialog offering to switch the keyboard to the language whose locale is stored under
 * "value_current_download_language_locale". The constructor resolves that locale through
 * LanguageManager and fills the builder only when an item is found. Title, message and both button
 * labels come from preferences, each falling back to a string resource when empty. One button may
 * set a preference flag and the other selects the language's layout, and both can dismiss
 * AppConfig3.currentDialog. getDialog still creates a dialog when nothing was built, from the
 * unconfigured builder.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import java.util.Locale;

public class LanguageSwitchDialog {
    /**
     * Set by hasPendingSwitch; stays null when no locale is stored or the locale matches no
     * language item.
     */
    public InputType switchInfo;
    public final DialogBuilder dialogBuilder;

    public LanguageSwitchDialog(Context context) {
        AppMethodBeat.i(74171);
        this.dialogBuilder = new DialogBuilder(context, -2);
        // With no pending switch, the builder keeps no title, message or buttons.
        if (hasPendingSwitch()) {
            buildDialog();
        }
        AppMethodBeat.o(74171);
    }

    public Dialog getDialog() {
        AppMethodBeat.i(74175);
        Dialog create = this.dialogBuilder.create();
        AppMethodBeat.o(74175);
        return create;
    }

    public final boolean hasPendingSwitch() {
        AppMethodBeat.i(74184);
        // The null default and the isEmpty check treat a missing value and an empty value alike.
        String string = AppPrefs.defaultLog.getString("value_current_download_language_locale", null);
        if (TextUtils.isEmpty(string)) {
            AppMethodBeat.o(74184);
            return false;
        }
        this.switchInfo = LanguageManager.getInstance().findLanguageItem(string);
        if (this.switchInfo == null) {
            AppMethodBeat.o(74184);
            return false;
        }
        AppMethodBeat.o(74184);
        return true;
    }

    public final void buildDialog() {
        AppMethodBeat.i(74209);
        String str = AppPrefs.defaultLog.getString("KEY_switch_language_dialog_title", "");
        if (TextUtils.isEmpty(str)) {
            this.dialogBuilder.setTitleRes(R.string.language_switch_title);
        } else {
            this.dialogBuilder.setTitle(str);
        }
        String str2 = AppPrefs.defaultLog.getString("KEY_switch_language_dialog_content", "");
        if (TextUtils.isEmpty(str2)) {
            String itemName = LanguageManager.getInstance().getItemName(this.switchInfo);
            // The LanguageManager name is kept only when the default locale tag contains "zh"; a
            // tag such as "en-US" uses the item's own getName() instead.
            if (!Locale.getDefault().toLanguageTag().contains("zh")) {
                itemName = this.switchInfo.getName();
            }
            // An empty chosen name falls back to getName() again. The formatted resource string
            // goes into the builder's neutral-text slot.
            this.dialogBuilder.setNeutralText(AppConfig3.getApplication().getString(R.string.language_switch_content, new Object[]{TextUtils.isEmpty(itemName) ? this.switchInfo.getName() : itemName}));
        } else {
            this.dialogBuilder.setNeutralText(str2);
        }
        String str3 = AppPrefs.defaultLog.getString("KEY_switch_language_dialog_cancel", "");
        if (TextUtils.isEmpty(str3)) {
            str3 = this.dialogBuilder.getContext().getResources().getString(R.string.switch_cancel);
        }
        // The label read from the cancel keys is attached to the positive-button slot.
        this.dialogBuilder.setPositiveButtonText(str3, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AppMethodBeat.i(147593);
                // The flag is written only when switchInfo is non-null, its id is neither of the
                // two listed ids, and "KEY_space_hint_language_download_shown" is still false.
                if (!(LanguageSwitchDialog.this.switchInfo == null || LanguageSwitchDialog.this.switchInfo.getId() == 34013184 || LanguageSwitchDialog.this.switchInfo.getId() == 34078720 || AppPrefs.defaultLog.getBoolean("KEY_space_hint_language_download_shown", false))) {
                    AppPrefs.defaultLog.putBoolean("value_cancel_switch_input_type", true).apply();
                }
                // Guarded by a null check and isShowing, then the static field is cleared so a
                // later check does not dismiss a stale dialog.
                if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
                    AppConfig3.currentDialog.dismiss();
                    AppConfig3.currentDialog = null;
                }
                AppMethodBeat.o(147593);
            }
        });
        String str4 = AppPrefs.defaultLog.getString("KEY_switch_language_dialog_confirm", "");
        if (TextUtils.isEmpty(str4)) {
            str4 = this.dialogBuilder.getContext().getResources().getString(R.string.bt_switch);
        }
        // The confirm label and the switching action go into the negative-button slot.
        this.dialogBuilder.setNegativeButtonText(str4, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AppMethodBeat.i(142952);
                if (LanguageSwitchDialog.this.switchInfo != null) {
                    InputLanguage language = LanguageSwitchDialog.this.switchInfo.getLanguage();
                    // Selection happens only for a language LanguageManager already holds; the
                    // dialog is still dismissed when it does not.
                    if (LanguageManager.getInstance().contains(language)) {
                        KeymapSet switcher = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
                        // Chinese subtypes are selected through a SelectableRecord built from the
                        // item itself, while other languages first look up their layout record in
                        // the current switcher.
                        if (SubtypeLayoutFactory.isChineseSubtype(LanguageSwitchDialog.this.switchInfo.getLanguage())) {
                            new SelectableRecord(LanguageSwitchDialog.this.switchInfo, switcher).setSelected(true);
                        } else {
                            LayoutItem2 recordInfo = switcher.getRecordInfo(LanguageSwitchDialog.this.switchInfo);
                            new ScheduledTaskHandle(recordInfo, switcher).setSelected(true);
                        }
                    }
                    // Unlike the other button, dismissal here happens only when switchInfo is
                    // non-null.
                    if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
                        AppConfig3.currentDialog.dismiss();
                        AppConfig3.currentDialog = null;
                    }
                }
                AppMethodBeat.o(142952);
            }
        });
        AppMethodBeat.o(74209);
    }
}
