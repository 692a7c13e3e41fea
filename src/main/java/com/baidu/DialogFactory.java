/*
 * Contract for building a Dialog from a context, three click listeners and an IBinder, leaving
 * each argument's role to implementers.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;

public interface DialogFactory {
    Dialog createDialog(Context context, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2, DialogInterface.OnClickListener onClickListener3, IBinder iBinder);
}
