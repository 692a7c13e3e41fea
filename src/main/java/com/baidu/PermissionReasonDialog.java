/*
 * Builds and shows the dialog that explains why permissions are requested, and reports the user's
 * choice through ReasonListener. show() first lets the rationale source from PermissionManager
 * render into the shared DialogBuilder. Only if that source is absent or returns false does
 * buildDialog() fill in the title, buttons and body. show() then creates the Dialog from the
 * builder and, when a window token was given, attaches the dialog's window to that token.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A simple dialog to show the explain reason to user.
 */
public class PermissionReasonDialog {
    public final ReasonListener listener;
    public final int permissionType;
    public final String[] permissions;
    public final IBinder windowToken;
    public final DialogBuilder dialogBuilder;
    /**
     * 1 only for type 256, which selects the inflated reason layout in buildDialog(); every other
     * type gets 0 and the icon-row body.
     */
    public int detailMode;
    /**
     * Stays null until show() stores the builder's result; the button and cancel callbacks read
     * this field when they fire, so they pass the created dialog.
     */
    public Dialog dialog = null;

    /**
     * Creates the reason dialog.
     *
     * @param context Base context
     */
    public PermissionReasonDialog(Context context, IBinder windowToken,
                                  ReasonListener listener, int type, String[] permissions) {
        this.dialogBuilder = new DialogBuilder(context);
        this.listener = listener;
        this.windowToken = windowToken;
        this.permissionType = type;
        this.permissions = permissions;

        setDialogMode(type);
    }

    public final void showDialog() {
        PermissionPage provider = PermissionManager.getInstance().getRationaleSource();
        boolean showed = false;
        // When the source reports that it handled the rationale, buildDialog() is skipped and the
        // builder keeps only what the source set on it.
        if (provider != null) {
            showed = provider.showRationale(dialogBuilder, permissionType, listener);
        }

        if (!showed) {
            buildDialog();
        }
    }

    public final void applyWindowToken() {
        // Requires dialog to be non-null, so this can only run after create(); show() calls it in
        // that order.
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.token = windowToken;
        // The attached-dialog type makes the window manager place this dialog on top of the window
        // that owns the token.
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(lp);
    }

    public final void setDialogMode(int type) {
        if (type == 256) {
            detailMode = 1;
        } else {
            detailMode = 0;
        }
    }

    public final void buildDialog() {
        dialogBuilder.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        dialogBuilder.setTitleRes(StringIds3.permission_title);

        // The negative button carries the "next" label and reports onAccepted, while the positive
        // button carries the "cancel" label and reports onDenied.
        dialogBuilder.setNegativeButtonText(
                dialogBuilder.getContext().getString(StringIds3.bt_next),
                (di, btn) -> {
                    if (listener != null) {
                        listener.onAccepted(dialog);
                    }
                }
        );
        dialogBuilder.setPositiveButtonText(
                dialogBuilder.getContext().getString(StringIds3.bt_cancel),
                (di, btn) -> {
                    if (listener != null) {
                        listener.onDenied(dialog);
                    }
                }
        );

        // Cancelling without a button reports onDismissed, which falls back to onDenied unless the
        // listener overrides it.
        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismissed(PermissionReasonDialog.this.dialog);
                }
            }
        });

        if (detailMode != 0) {
            dialogBuilder.setNeutralText(dialogBuilder.getContext().getString(StringIds3.permission_core_detail));
            View v = LayoutInflater.from(dialogBuilder.getContext()).inflate(LayoutRes4.permission_reason_dialog, null);
            boolean notificationExist = false;
            // Stops at the first POST_NOTIFICATIONS entry. The result only toggles the
            // notification row, and that step is skipped if the layout has no such view.
            for (String permission : permissions) {
                if ("android.permission.POST_NOTIFICATIONS".equals(permission)) {
                    notificationExist = true;
                    break;
                }
            }
            View view = v.findViewById(ViewIds.notification_permission);
            if (view != null) {
                view.setVisibility(notificationExist ? View.VISIBLE : View.GONE);
            }
            dialogBuilder.setCustomView(v);
        } else {
            LinearLayout layout = new LinearLayout(dialogBuilder.getContext());
            // A single params object is reused for every icon; weight 1 on each makes the icons
            // split the row width evenly.
            LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            PermissionManager scheduler = PermissionManager.getInstance();
            int[] iconResIds = scheduler.getIconResIds(permissionType);
            if (iconResIds != null && iconResIds.length > 0) {
                for (int resId : iconResIds) {
                    ImageView iv = new ImageView(dialogBuilder.getContext());
                    iv.setImageResource(resId);
                    ivParams.weight = 1;
                    layout.addView(iv, ivParams);
                }

                layout.setVisibility(View.VISIBLE);
            }

            // The row is full width and 85dp tall, with 20dp padding at each side.
            layout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(85.0F)));
            layout.setGravity(Gravity.CENTER);
            int padding = DensityUtils.dpToPx(20.0F);
            layout.setPadding(padding, 0, padding, 0);

            CharSequence reason = null;
            // Only these four types ask the rationale source for display names; all other types go
            // straight to the fallback text below.
            if (permissionType == 4096
                    || permissionType == 4352
                    || permissionType == 4608
                    || permissionType == 5120) {
                PermissionPage provider = scheduler.getRationaleSource();
                if (provider != null) {
                    List<String> permissions = provider.getPermissions(
                            scheduler.getContext(), permissionType, this.permissions);
                    if (permissions != null) {
                        // The HashSet drops duplicate names, and its iteration order is
                        // unspecified. For example, ["Camera","Camera"] gives "Camera", while two
                        // distinct names give "A;B" or "B;A". The ";" is prefixed only once the
                        // builder already holds text, so no separator leads. An empty list yields
                        // an empty reason.
                        Set<String> permissionNames = new HashSet<>(permissions);
                        if (permissionNames.size() == 1) {
                            reason = permissionNames.iterator().next();
                        } else {
                            StringBuilder title = new StringBuilder();
                            for (String name : permissionNames) {
                                if (!TextUtils.isEmpty(title)) {
                                    name = ";" + name;
                                }
                                title.append(name);
                            }

                            reason = title;
                        }
                    }
                }
            }

            // Covers a missing source, a null list, an empty list, and types outside the four
            // above.
            if (TextUtils.isEmpty(reason)) {
                reason = scheduler.getReasonText(permissionType);
            }

            dialogBuilder.setNeutralText(reason);

            // The row becomes the custom view only if at least one icon was added; otherwise it is
            // just hidden and never attached.
            if (layout.getChildCount() > 0) {
                dialogBuilder.setCustomView(layout);
            } else {
                layout.setVisibility(View.GONE);
            }
        }

        // These types replace the default title set at the start of this method; any other type
        // keeps that default.
        if (permissionType == 64) {
            dialogBuilder.setTitleRes(StringIds3.permission_title2);
        } else if (permissionType == 256) {
            dialogBuilder.setTitle(dialogBuilder.getContext().getString(
                    StringIds3.permission_start_ime, dialogBuilder.getContext().getString(StringIds3.app_name)));
        } else if (permissionType == 8) {
            dialogBuilder.setTitleRes(StringIds3.permission_reason_title_voice);
        } else if (permissionType == 16) {
            dialogBuilder.setTitleRes(StringIds3.permission_reason_title_camera);
        }
    }

    /**
     * 创建Dialog
     */
    public Dialog show() {
        // Building must finish before create(), and create() must run before the token is applied,
        // because applyWindowToken() reads the dialog's window.
        showDialog();
        dialog = dialogBuilder.create();
        if (windowToken != null) {
            applyWindowToken();
        }

        return dialog;
    }

    /**
     * Receives the user's choice in the reason dialog.
     */
    public interface ReasonListener {
        /**
         * 接受请求
         *
         * @param dialog the dialog window
         */
        void onAccepted(Dialog dialog);

        /**
         * 拒绝请求
         *
         * @param dialog the dialog window
         */
        void onDenied(Dialog dialog);

        /**
         * 对话框被取消
         *
         * @param dialog the dialog window
         */
        default void onDismissed(Dialog dialog) {
            // A listener that implements only onAccepted and onDenied therefore treats a cancel as
            // a denial.
            onDenied(dialog);
        }
    }
}
