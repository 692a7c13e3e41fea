/*
 * Shows a non-cancelable dialog that lists which of four permission rows apply, with one next
 * button reported to an OnReasonClickListener. The constructor stores the listener, token,
 * permission list and code, and attaches the window when a token is given. onCreate inflates the
 * layout and shows each row only if its manifest permission name is in the list.
 */
package com.baidu.input.mpermissions;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.TypefaceManager;
import com.baidu.ResourceIds;

import java.util.ArrayList;

public class AIPermissionReasonDialog extends AlertDialog {

    private OnReasonClickListener listener;
    private IBinder token;
    private int code;
    private ArrayList<String> mPermissions;

    /**
     * mPermissions is first read in onCreate, so it must be non-null before show(). Assigning it
     * after setWindowLayout is fine because that method does not use it.
     */
    public AIPermissionReasonDialog(ArrayList<String> permissions, Context context, IBinder token, OnReasonClickListener listener, int permissionCode) {
        this(context, ResourceIds.style.menudialog);
        this.listener = listener;
        this.token = token;
        if (this.token != null) {
            setWindowLayout();
        }
        this.mPermissions = permissions;
        this.code = permissionCode;

    }

    public AIPermissionReasonDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    // 初始化窗口布局
    private void setWindowLayout() {

        Window win = getWindow();

        // 获取窗口对应的布局参数并将其传递给窗口
        WindowManager.LayoutParams params = win.getAttributes();

        // The attached-dialog type needs the parent window's token, so both are written before
        // setAttributes.
        params.token = this.token;

        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;

        win.setAttributes(params);
    }

    // 初始化界面View信息
    private void initViews() {
        setContentView(ResourceIds.layout.ai_permission_reason_dialog);

        TextView next_btn = (TextView) findViewById(ResourceIds.id.next_btn); // 下一步

        next_btn.setTypeface(TypefaceManager.getInstance().getTypeface());
        // The tap does not dismiss the dialog, and setCancelable(false) blocks the back key, so
        // the listener decides when it closes.
        next_btn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(AIPermissionReasonDialog.this);
            }
        });

        // GONE removes a row from the layout, so hidden permissions leave no gap. For example, a
        // list holding only RECORD_AUDIO shows just voice_permission.
        findViewById(ResourceIds.id.storage_permission).setVisibility(shouldShow(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        findViewById(ResourceIds.id.voice_permission).setVisibility(shouldShow(Manifest.permission.RECORD_AUDIO));
        findViewById(ResourceIds.id.location_permission).setVisibility(shouldShow(Manifest.permission.ACCESS_COARSE_LOCATION));
        findViewById(ResourceIds.id.contact_permission).setVisibility(shouldShow(Manifest.permission.READ_CONTACTS));

        setCancelable(false);
    }

    private int shouldShow(String permission) {
        // Matching is by exact manifest string. The location row depends only on
        // ACCESS_COARSE_LOCATION, so a list holding only the fine-location name leaves it hidden.
        return mPermissions.contains(permission) ? View.VISIBLE : View.GONE;
    }

    public interface OnReasonClickListener {
        public void onClick(AlertDialog dialog);
    }

}
