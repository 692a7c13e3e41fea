/*
 * Shows a confirm dialog with a fixed title on the main thread and, if the user confirms, opens
 * the account activity for a result. show stores the context and request code in fields and posts
 * message 1 to a handler bound to the application's main looper. handleMessage then builds the
 * dialog from those fields. A second show before the message is handled therefore overwrites them.
 * While the dialog is up it is kept in AppConfig3.currentDialog, and its dismiss listener clears
 * that field.
 */
package com.baidu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.ImeAccountActivity;
import com.baidu.input_vivo.R;

public class ConfirmDialogHandler {
    public Context context;
    public int requestCode;
    public Handler handler;

    public ConfirmDialogHandler(final String title) {
        AppMethodBeat.i(137235);
        // Bound to the main looper so the dialog is built on the UI thread, whichever thread calls
        // show.
        this.handler = new Handler(AppConfig3.getApplication().getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                AppMethodBeat.i(82293);
                // Only what code 1, as sent by show, builds a dialog; other messages are ignored.
                if (message.what == 1) {
                    DialogBuilder dialogBuilder = new DialogBuilder(ConfirmDialogHandler.getContext(ConfirmDialogHandler.this), -2);
                    dialogBuilder.setTitle(title);
                    dialogBuilder.setNeutralText(ResourceStrings.infos[109]);
                    dialogBuilder.setPositiveButton(R.string.bt_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            AppMethodBeat.i(82311);
                            AccountManager4.getInstance().hasSession();
                            ConfirmDialogHandler confirmDialogHandler = ConfirmDialogHandler.this;
                            // Uses the context and request code as they are when the user taps
                            // confirm, not as they were at show.
                            ConfirmDialogHandler.startAccountLoginFor(confirmDialogHandler, ConfirmDialogHandler.getContext(confirmDialogHandler), ConfirmDialogHandler.getRequestCode(ConfirmDialogHandler.this));
                            AppMethodBeat.o(82311);
                        }
                    });
                    dialogBuilder.setNegativeButton(com.baidu.input.api.R.string.bt_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            AppMethodBeat.i(82305);
                            dialogInterface.dismiss();
                            AppMethodBeat.o(82305);
                        }
                    });
                    AppConfig3.currentDialog = dialogBuilder.create();
                    // The dismiss listener is attached after show. currentDialog is cleared only
                    // through it, including when the cancel button dismisses the dialog.
                    AppConfig3.currentDialog.show();
                    AppConfig3.currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            AppConfig3.currentDialog = null;
                        }
                    });
                }
                AppMethodBeat.o(82293);
            }
        };
        AppMethodBeat.o(137235);
    }

    /**
     * Static accessors that let the inner listener classes reach this handler's fields and
     * methods.
     */
    public static Context getContext(ConfirmDialogHandler handler) {
        return handler.context;
    }

    public static int getRequestCode(ConfirmDialogHandler handler) {
        return handler.requestCode;
    }

    public static void startAccountLoginFor(ConfirmDialogHandler handler, Context context, int i) {
        AppMethodBeat.i(137244);
        handler.startAccountLogin(context, i);
        AppMethodBeat.o(137244);
    }

    public void show(Context context, int i) {
        AppMethodBeat.i(137237);
        this.context = context;
        this.requestCode = i;
        Message obtainMessage = this.handler.obtainMessage();
        obtainMessage.what = 1;
        this.handler.sendMessage(obtainMessage);
        AppMethodBeat.o(137237);
    }

    public final void startAccountLogin(Context context, int i) {
        AppMethodBeat.i(137240);
        // Only an ImeSubConfigActivity can start the login. With any other context, such as an
        // application context, confirm starts nothing.
        if (!(context instanceof ImeSubConfigActivity)) {
            AppMethodBeat.o(137240);
            return;
        }
        ImeSubConfigActivity imeSubConfigActivity = (ImeSubConfigActivity) context;
        // Marks the host before launching. The result comes back to that activity under the given
        // request code.
        imeSubConfigActivity.childLaunched = true;
        Intent intent = new Intent();
        intent.setClass(context, ImeAccountActivity.class);
        imeSubConfigActivity.startActivityForResult(intent, i);
        AppMethodBeat.o(137240);
    }
}
