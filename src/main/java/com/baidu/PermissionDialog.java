package com.baidu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.input_vivo.R;

/**
 * Builds the dialog shown from the keyboard when a permission is off: the refusal message of the
 * permission flag, and a button that goes to the settings or one that refuses. With a window token the
 * dialog is attached to the keyboard's window.
 */
public class PermissionDialog {
    /** Told which button was pressed; each handler dismisses the dialog itself. */
    public interface PermissionDialogListener {
        void onCancel(Dialog dialog);

        void onConfirm(Dialog dialog);
    }

    public final Context context;
    public final IBinder token;
    public final PermissionDialogListener listener;
    public final int permissionFlag;

    public PermissionDialog(Context context, IBinder token, PermissionDialogListener listener, int permissionFlag) {
        this.context = context;
        this.token = token;
        this.listener = listener;
        this.permissionFlag = permissionFlag;
    }

    /** Builds the dialog (not yet shown). */
    public Dialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The refusal message names the permissions that are off and where to turn them on; the
        // buttons read "refuse" and "go to settings" ("turn on" for the contacts).
        String[] refuse = context.getResources().getStringArray(R.array.permission_refuse);
        builder.setMessage(PermissionManager.getInstance().buildRefuseMessage(permissionFlag));
        builder.setNegativeButton(refuse[0], (d, which) -> listener.onCancel((Dialog) d));
        builder.setPositiveButton(permissionFlag == 64 ? context.getString(StringIds.permission_board_goto) : refuse[1],
                (d, which) -> listener.onConfirm((Dialog) d));
        builder.setOnCancelListener(d -> listener.onCancel((Dialog) d));
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null && token != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.token = token;
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            window.setAttributes(params);
        }
        return dialog;
    }

    /** Builds and shows the dialog. */
    public Dialog show() {
        Dialog dialog = create();
        dialog.show();
        return dialog;
    }
}
