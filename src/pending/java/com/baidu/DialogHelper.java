package com.baidu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * @description: Dialog帮助类（新）
 */
public final class DialogHelper {

    public static final DialogHelper instance; // 采用单例模式构造
    public static Dialog currentDialog; // 当前的Dialog
    public static final Handler handler; // Handler

    /**
     * 功 能：显示Dialog
     * 说 明：需要先隐藏之前的Dialog并等待400ms，再显示当前的Dialog
     *
     * @param dialog Dialog
     */
    public final static void show(Dialog dialog , boolean root) {
        AppMethodBeat.i(146008);
        AppConfig3.currentDialog = dialog;
        if (currentDialog != null) {
            Preconditions4.checkNotNull(currentDialog);
            if (currentDialog.isShowing()) {
                // Replaces any dismiss listener the old dialog already had.
                currentDialog.setOnDismissListener( dialogInterface -> showAfterDismiss(dialog , root , dialogInterface));
                currentDialog.dismiss();
            } else {
                ImeGlobal.showDialogConditional(dialog , root);
                currentDialog = dialog;
            }
        } else {
            ImeGlobal.showDialogConditional(dialog , root);
            currentDialog = dialog;
        }
        AppMethodBeat.o(146008);
    }

    /**
     * 功 能：显示Dialog
     *
     * @param dialog Dialog
     */
    public final static void showDirect( Dialog dialog , boolean root) {
        AppMethodBeat.i(146010);
        ImeGlobal.showDialogConditional(dialog , root);
        AppMethodBeat.o(146010);
    }

    /**
     * 功 能：显示 并 Dialog等待消失
     *
     * @param dialog Dialog
     */
    public final static void showAfterDismiss( Dialog dialog , boolean root , DialogInterface dialogInterface) {
        AppMethodBeat.i(146011);
        handler.postDelayed(() -> showDirect( dialog , root), 400L); // 等待消失400ms，显示当前的Dialog
        // Set before the delayed show runs. A dismiss() within those 400ms targets a dialog that
        // is not yet showing.
        currentDialog = dialog;
        AppMethodBeat.o(146011);
    }

    /**
     * 功 能：消失当前Dialog
     */
    public final static void dismiss() {
        AppMethodBeat.i(146009);
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        AppMethodBeat.o(146009);
    }

    static {
        AppMethodBeat.i(146012);
        instance = new DialogHelper();
        // A no-argument Handler binds to the Looper of the thread that initializes this class, so
        // that thread must have a Looper.
        handler = new Handler();
        AppMethodBeat.o(146012);
    }

}
