/*
 * Shows at most one shortcut permission prompt at a time through a shared singleton. A new request
 * first dismisses any tracked dialog, then checks a stored flag, builds the dialog and records it
 * in currentDialog. The dismiss listener clears that field only if it still points at the same
 * dialog. The confirm handler closes the dialog and starts a ShortcutCreator, while cancel just
 * closes it.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

/**
 * 快捷方式权限提示弹窗，同一时间只保留一个弹窗。
 */
public final class ShortcutPermissionDialog {

    public static final ShortcutPermissionDialog instance;


    /**
     * The last dialog created, kept so the next request can close it first. It is reset when
     * the dialog closes.
     */
    public static Dialog currentDialog;

    static {
        AppMethodBeat.i(95009);
        instance = new ShortcutPermissionDialog();
        AppMethodBeat.o(95009);
    }

    public final boolean shouldShowDialog() {
        AppMethodBeat.i(94989);
        // Reads the stored flag with a default of true, so an absent key counts as true and the
        // prompt shows when nothing has been stored.
        final boolean contains = AppPrefs.defaultLog.getBoolean("mmkv_key_shortcut_permission_dialog_shown", true);
        AppMethodBeat.o(94989);
        return contains;
    }

    public final void showShortcutDialog(final Context context, int layoutResId) {
        AppMethodBeat.i(95000);
        final Dialog dialog = currentDialog;
        // The old dialog is dismissed even when the flag then blocks a new one.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!shouldShowDialog()) {
            AppMethodBeat.o(95000);
            return;
        }
        final DialogBuilder builder = new DialogBuilder(context, layoutResId);
        builder.setTitle(context.getString(R.string.shortcut_permission_dialog_title));
        builder.setNeutralText(context.getString(R.string.shortcut_permission_dialog_content));
        // The negative slot carries the confirm text and the confirm action, and the positive slot
        // carries the cancel text.
        builder.setNegativeButtonText(context.getString(R.string.shortcut_permission_dialog_confirm), (dialogInterface, i) ->
                onConfirmClicked(context, dialogInterface, i));
        builder.setPositiveButtonText(context.getString(R.string.shortcut_permission_dialog_cancel), ShortcutPermissionDialog::onCancelClicked);
        final Dialog create = builder.create();
        currentDialog = create;
        if (create != null) {
            create.setOnDismissListener(d -> {
                // This identity check stops a late dismiss of an older dialog from clearing the
                // reference to a newer one.
                if (currentDialog == create) {
                    currentDialog = null;
                }
            });
            create.show();
        }
        AppMethodBeat.o(95000);
    }

    public static final void onConfirmClicked(Context context, DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(95003);
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        new ShortcutCreator(context).start();
        AppMethodBeat.o(95003);
    }

    public static final void onCancelClicked(DialogInterface dialogInterface, int which) {
        AppMethodBeat.i(95007);
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        AppMethodBeat.o(95007);
    }
}
