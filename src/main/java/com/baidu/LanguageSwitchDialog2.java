/*
 * Builds a language-switch dialog for one input language and input type, and decides what its
 * buttons do. The constructor stores its inputs and takes the keymap switcher for the current
 * orientation. It then configures the builder once: a title, a content text picked from the
 * enabled and installed checks, and two buttons. The button labelled with the platform Cancel text
 * only dismisses AppConfig3.currentDialog. The one labelled OK rechecks state, then selects the
 * language or input type, opens an input-type chooser, or launches the language settings screen.
 * createDialog turns the configured builder into a Dialog for the caller to show.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.international.view.LanguageAndInputTypeSettingActivity;
import com.baidu.input_vivo.R;

public class LanguageSwitchDialog2 {
    /**
     * Supplies the Context for every string lookup and for starting the settings activity, and is
     * the source of the dialog itself.
     */
    public final DialogBuilder dialogBuilder;

    public final InputLanguage inputLanguage;

    public final InputType inputType;

    /**
     * Used by the enabled and installed checks; it is the switcher for the orientation at
     * construction time.
     */
    public final KeymapSet keymapSet;

    public LanguageSwitchDialog2(Context context, InputLanguage inputLanguage, InputType inputType) {
        AppMethodBeat.i(129916);
        this.dialogBuilder = new DialogBuilder(context);
        this.inputLanguage = inputLanguage;
        this.inputType = inputType;
        this.keymapSet = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
        // Must run after every field is set, because the content text reads keymapSet and
        // inputType.
        initDialog();
        AppMethodBeat.o(129916);
    }

    /**
     * Enabled is tested before installed, so an enabled language always gets the enabled text.
     * Example: a non-Chinese language whose first input type is installed but not enabled gets the
     * installed text, and one that is neither gets the uninstalled text.
     */
    public final String getContentText() {
        AppMethodBeat.i(129929);
        if (isLanguageEnabled(this.inputLanguage)) {
            String string = this.dialogBuilder.getContext().getString(R.string.language_enabled_content);
            AppMethodBeat.o(129929);
            return string;
        } else if (isLanguageInstalled(this.inputLanguage)) {
            String string2 = this.dialogBuilder.getContext().getString(R.string.language_installed_content);
            AppMethodBeat.o(129929);
            return string2;
        } else {
            String string3 = this.dialogBuilder.getContext().getString(R.string.language_uninstalled_content);
            AppMethodBeat.o(129929);
            return string3;
        }
    }

    /**
     * Plain platform strings; initDialog puts the OK text on the negative button and the Cancel
     * text on the positive one.
     */
    public final String getOkText() {
        AppMethodBeat.i(129931);
        String string = this.dialogBuilder.getContext().getString(android.R.string.ok);
        AppMethodBeat.o(129931);
        return string;
    }

    public final String getCancelText() {
        AppMethodBeat.i(129933);
        String string = this.dialogBuilder.getContext().getString(android.R.string.cancel);
        AppMethodBeat.o(129933);
        return string;
    }

    /**
     * Non-Chinese languages are judged by their first key mapping, so getInputTypes() must not be
     * empty. A Chinese language with no current item counts as enabled, which sends OK to the
     * input-type chooser.
     */
    public final boolean isLanguageEnabled(InputLanguage inputLanguage) {
        AppMethodBeat.i(129936);
        if (!SubtypeLayoutFactory.isChineseSubtype(inputLanguage)) {
            boolean enabled = this.keymapSet.isEnabled(inputLanguage.getInputTypes().get(0));
            AppMethodBeat.o(129936);
            return enabled;
        }
        // Chinese languages are judged by the input type given to the constructor, not by the
        // language's own list of input types.
        InputType currentItem = getCurrentItem();
        if (currentItem != null) {
            boolean enabled = this.keymapSet.isEnabled(currentItem);
            AppMethodBeat.o(129936);
            return enabled;
        }
        AppMethodBeat.o(129936);
        return true;
    }

    /**
     * Follows the same branches as isLanguageEnabled, but a Chinese language with no current item
     * counts as not installed.
     */
    public final boolean isLanguageInstalled(InputLanguage inputLanguage) {
        AppMethodBeat.i(129939);
        if (!SubtypeLayoutFactory.isChineseSubtype(inputLanguage)) {
            boolean installed = this.keymapSet.isInstalled(inputLanguage.getInputTypes().get(0));
            AppMethodBeat.o(129939);
            return installed;
        }
        InputType currentItem = getCurrentItem();
        if (currentItem != null) {
            boolean installed = this.keymapSet.isInstalled(currentItem);
            AppMethodBeat.o(129939);
            return installed;
        }
        AppMethodBeat.o(129939);
        // getContentText never reaches this default for a null item, because isLanguageEnabled has
        // already returned true for that case.
        return false;
    }

    /**
     * Every Chinese branch, including the OK handler, reads the input type through this method
     * rather than through the field.
     */
    public InputType getCurrentItem() {
        return this.inputType;
    }

    /**
     * Only builds the Dialog; it neither shows it nor records it in AppConfig3.currentDialog.
     */
    public Dialog createDialog() {
        AppMethodBeat.i(129918);
        Dialog create = this.dialogBuilder.create();
        AppMethodBeat.o(129918);
        return create;
    }

    public final void initDialog() {
        AppMethodBeat.i(129920);
        this.dialogBuilder.setTitleRes(R.string.language_dialog_switch_title);
        this.dialogBuilder.setNeutralText(getContentText());
        // Acts on the shared AppConfig3.currentDialog rather than on dialogInterface, and clears
        // the reference so later null checks see no open dialog.
        this.dialogBuilder.setPositiveButtonText(getCancelText(), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int i) {
                AppMethodBeat.i(129826);
                if (AppConfig3.currentDialog != null) {
                    AppConfig3.currentDialog.dismiss();
                    AppConfig3.currentDialog = null;
                }
                AppMethodBeat.o(129826);
            }
        });
        this.dialogBuilder.setNegativeButtonText(getOkText(), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int i) {
                AppMethodBeat.i(138204);
                // Rechecked at click time, so the outcome follows the current state even though
                // the content text was fixed in initDialog.
                if (LanguageSwitchDialog2.this.isLanguageEnabled(LanguageSwitchDialog2.this.inputLanguage)) {
                    if (!SubtypeLayoutFactory.isChineseSubtype(LanguageSwitchDialog2.this.inputLanguage)) {
                        // When promptResetForLanguage returns true, the language is not selected
                        // here; the dialog is still dismissed either way.
                        if (!ImeSwitchHelper.promptResetForLanguage(LanguageSwitchDialog2.this.inputLanguage)) {
                            RenderEngineManager.selectEngine(LanguageSwitchDialog2.this.inputLanguage).selectLanguage(LanguageSwitchDialog2.this.inputLanguage, false);
                        }
                        if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
                            AppConfig3.currentDialog.dismiss();
                            AppConfig3.currentDialog = null;
                        }
                    } else {
                        InputType currentItem = LanguageSwitchDialog2.this.getCurrentItem();
                        if (currentItem != null) {
                            if (!ImeSwitchHelper.promptResetForInputType(currentItem)) {
                                // A fresh switcher is fetched, so the orientation at click time
                                // applies rather than the one stored in keymapSet.
                                KeymapSet switcher = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
                                new SelectableRecord(currentItem, switcher).setSelected(true);
                            }
                            if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
                                AppConfig3.currentDialog.dismiss();
                                AppConfig3.currentDialog = null;
                            }
                        } else {
                            // With no input type to select, the current dialog is dismissed and an
                            // input-type chooser takes its place. The reference is not cleared
                            // here because it is overwritten just below.
                            if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
                                AppConfig3.currentDialog.dismiss();
                            }
                            Announcement announcement = new Announcement(ImeGlobal.imeService);
                            announcement.setPopupHandler((byte) 47);
                            DialogBuilder dialogBuilder = new DialogBuilder(ImeGlobal.imeService);
                            dialogBuilder.setTitleRes(R.string.input_type_select_title);
                            dialogBuilder.setCustomViewHolder(announcement);
                            Dialog create = dialogBuilder.create();
                            ImeGlobal.showDialogDefault(create);
                            // Recording the chooser lets the Cancel handler and later checks
                            // dismiss it.
                            AppConfig3.currentDialog = create;
                            dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override // android.content.DialogInterface.OnDismissListener
                                public void onDismiss(DialogInterface dialogInterface2) {
                                    // Clears the shared reference when the chooser goes away.
                                    AppConfig3.currentDialog = null;
                                }
                            });
                        }
                    }
                } else {
                    // Reached for any language that is not enabled, whether it is installed or
                    // not.
                    LanguageSwitchDialog2.this.openLanguageSettings();
                }
                AppMethodBeat.o(138204);
            }
        });
        AppMethodBeat.o(129920);
    }

    public final void openLanguageSettings() {
        AppMethodBeat.i(129924);
        // setFlags replaces any flags already on the Intent, so it must come before the two
        // addFlags calls, which OR theirs in.
        Intent intent = new Intent(this.dialogBuilder.getContext(), LanguageAndInputTypeSettingActivity.class);
        intent.putExtra("key_uid", 48424);
        intent.setFlags(32768);
        intent.addFlags(536870912);
        intent.addFlags(268435456);
        this.dialogBuilder.getContext().startActivity(intent);
        // The keyboard and the float content are hidden only while an input service exists.
        if (ImeGlobal.imeService != null) {
            ImeGlobal.imeService.hideSoft(true);
            FloatViewManager.getInstance().startContentHide();
        }
        // The switch dialog is dismissed only after the activity has been started.
        if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
            AppConfig3.currentDialog.dismiss();
            AppConfig3.currentDialog = null;
        }
        AppMethodBeat.o(129924);
    }
}
