package com.baidu.input.ime.reconstruction;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.PermissionManager;
import com.baidu.PermissionUtils4;
import com.baidu.input_vivo.R;

/**
 * Bar in the logo menu that tells the user a permission the keyboard's features need is off, with
 * an action that asks for it. {@link #checkAndRequestPermission} asks for the permissions of one
 * PermissionManager request type and reports whether they are granted.
 */
public class PermissionNotiBar extends LinearLayout {
    /** Request type of the permissions the bar asks for. */
    public static final int TYPE_DEFAULT = 2;

    /** Told whether the permissions were granted. */
    public interface Callback {
        void onResult(boolean granted);
    }

    private final TextView message;
    private final TextView action;

    public PermissionNotiBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        message = new TextView(context);
        message.setText(R.string.permission_noti_bar_message);
        message.setTextColor(Color.DKGRAY);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        action = new TextView(context);
        action.setText(R.string.permission_noti_bar_action);
        action.setTextColor(Color.rgb(0x1E, 0x6F, 0xFF));
        action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        action.setOnClickListener(v -> checkAndRequestPermission(getContext(), TYPE_DEFAULT,
                granted -> setVisibility(granted ? GONE : VISIBLE)));
        addView(action, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Reports true at once when the permissions of type are granted; else asks for them and
     * reports whether the first one was granted.
     */
    public static void checkAndRequestPermission(Context context, int type, Callback callback) {
        PermissionManager manager = PermissionManager.getInstance();
        String[] names = manager.getPermissionNames(type);
        if (names == null || PermissionUtils4.arePermissionsGranted(names)) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        manager.requestPermissions(names, type, (granted, requestCode) -> {
            if (callback != null) {
                callback.onResult(granted != null && granted.length > 0 && granted[0]);
            }
        });
    }
}
