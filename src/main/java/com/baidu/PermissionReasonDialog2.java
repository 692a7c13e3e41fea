/*
 * Builds a dialog explaining why the listed runtime permissions are needed, which the back key
 * cannot dismiss. It shows one row for each permission present in the list, plus a next button
 * that hands the dialog to a DialogNextListener. The five-argument constructor stores the list,
 * the window token and the listener. show() then fills the builder through setupContent and
 * creates the dialog. When a token was given, show() attaches the dialog's window to it through
 * applyWindowToken.
 */
package com.baidu;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

/**
 * Description:
 * 动态请求权限
 */
public class PermissionReasonDialog2 {
    /**
     * Set only by show(); the next button's handler reads it at click time.
     */
    public Dialog dialog;
    public DialogNextListener listener;
    /**
     * Must be set before show(), because visibilityFor calls contains on it; the two-argument
     * constructor leaves it null.
     */
    public ArrayList<String> permissions;
    public final DialogBuilder builder;
    /**
     * Optional; when it is null the window keeps the attributes the builder gave it.
     */
    public IBinder token;

    public interface DialogNextListener {
        void onNext(Dialog dialog);
    }

    public PermissionReasonDialog2(final ArrayList<String> permissions, Context context, IBinder token,
                                   DialogNextListener listener, int requestCode) {
        // Delegates with theme 0 so the builder exists before the remaining fields are set.
        this(context, 0);
        this.listener = listener;
        this.token = token;
        this.permissions = permissions;
    }

    public PermissionReasonDialog2(Context context, int theme) {
        AppMethodBeat.i(46199);
        this.dialog = null;
        this.builder = new DialogBuilder(context, theme);
        AppMethodBeat.o(46199);
    }

    public Dialog show() {
        AppMethodBeat.i(46206);
        // Content must be on the builder before create(), and the token can only be applied once
        // the dialog and its window exist.
        setupContent();
        dialog = builder.create();
        if (token != null) {
            applyWindowToken();
        }
        Dialog dialog2 = dialog;
        AppMethodBeat.o(46206);
        return dialog2;
    }

    public final void setupContent() {
        AppMethodBeat.i(46248);
        builder.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        builder.setTitleRes(StringIds3.ai_permission_title);
        builder.setNegativeButtonText(builder.getContext().getString(StringIds3.bt_next),
                (dialogInterface, i) -> {
                    AppMethodBeat.i(46264);
                    // The dialog field is read when the button is clicked, after show() has
                    // assigned it.
                    if (listener != null) {
                        listener.onNext(dialog);
                    }
                    AppMethodBeat.o(46264);
                });
        // The neutral button gets text but no click handler here.
        builder.setNeutralText(builder.getContext().getString(StringIds3.ai_permission_core_detail));
        View customView = LayoutInflater.from(builder.getContext()).inflate(LayoutRes4.ai_permission_reason_dialog, null);
        // Each row is shown only when its permission is in the list; the location row is matched
        // on ACCESS_COARSE_LOCATION only.
        customView.findViewById(ViewIds.storage_permission).setVisibility(visibilityFor(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        customView.findViewById(ViewIds.voice_permission).setVisibility(visibilityFor(Manifest.permission.RECORD_AUDIO));
        customView.findViewById(ViewIds.location_permission).setVisibility(visibilityFor(Manifest.permission.ACCESS_COARSE_LOCATION));
        customView.findViewById(ViewIds.contact_permission).setVisibility(visibilityFor(Manifest.permission.READ_CONTACTS));
        builder.setCustomView(customView);
        // Not cancelable, so the user leaves the dialog through its buttons.
        builder.setCancelable(false);
        AppMethodBeat.o(46248);
    }

    public final int visibilityFor(String permission) {
        AppMethodBeat.i(46255);
        // 0 and 8 are View.VISIBLE and View.GONE, so rows for absent permissions take up no space.
        int visibility = permissions.contains(permission) ? 0 : 8;
        AppMethodBeat.o(46255);
        return visibility;
    }

    public final void applyWindowToken() {
        AppMethodBeat.i(46223);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.token = token;
        // Setting the token and TYPE_APPLICATION_ATTACHED_DIALOG attaches the dialog's window to
        // the window that owns that token.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(layoutParams);
        AppMethodBeat.o(46223);
    }
}
