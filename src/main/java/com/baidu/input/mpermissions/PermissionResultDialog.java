/*
 * Shows a non-cancelable dialog that reports a refused permission and passes taps on its two
 * buttons to a PermissionResultListener. The constructor stores the listener, token and permission
 * code. When a token is given, it also attaches the window before the dialog is shown. onCreate
 * then picks one of two layouts, fills the message from PermissionManager for that code, and wires
 * both buttons to onClick.
 */
package com.baidu.input.mpermissions;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.PermissionManager;
import com.baidu.PunctuationTypeface;
import com.baidu.input_vivo.R;

public class PermissionResultDialog extends AlertDialog implements View.OnClickListener {

    private PermissionResultListener listener;
    private IBinder token;
    private int code;

    /**
     * The token must be stored before setWindowLayout runs, because that method copies it into the
     * window parameters. With a null token the window keeps the theme's default type.
     */
    public PermissionResultDialog(Context context, IBinder token, PermissionResultListener listener, int permissionCode) {
        this(context, R.style.menudialog);
        this.listener = listener;
        this.token = token;
        this.code = permissionCode;
        if (this.token != null) {
            setWindowLayout();
        }
    }

    public PermissionResultDialog(Context context, int theme) {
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

        // The attached-dialog window type needs the token of a parent window, so the token and the
        // type are set together and applied in one setAttributes call.
        params.token = this.token;

        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;

        win.setAttributes(params);
    }

    // 初始化界面View信息
    private void initViews() {
        // 选取引导面板的布局
        int layoutId = PermissionManager.getInstance().isSkipGuide2() ?
                R.layout.ai_permission_result_dialog : R.layout.permission_result_dialog;
        // The layout is chosen each time onCreate runs. Both layouts must contain cancel_btn,
        // ok_btn and permission_content, or the calls on the views below fail with a
        // NullPointerException.
        setContentView(layoutId);

        TextView cancel_btn = (TextView) findViewById(R.id.cancel_btn); // 取消
        TextView ok_btn = (TextView) findViewById(R.id.ok_btn);

        // 设置按钮字体
        cancel_btn.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        ok_btn.setTypeface(PunctuationTypeface.getInstance().getTypeface());

        // 特定权限码时更改确认按钮文字
        if (code == 64) {
            ok_btn.setText(R.string.permission_board_goto);
        }

        cancel_btn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);

        TextView permission_content = (TextView) findViewById(R.id.permission_content);
        // The message comes from the same code, so the label change above and this text always
        // describe the same permission.
        permission_content.setText(PermissionManager.getInstance().buildRefuseMessage(code));

        // Back-key and outside taps are disabled, and neither button dismisses the dialog here, so
        // closing it is left to the listener.
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener was passed in; ids other than the two buttons are
        // ignored too.
        if (listener != null) {
            if (v.getId() == R.id.cancel_btn) {
                listener.onCancelClick(PermissionResultDialog.this);
            } else if (v.getId() == R.id.ok_btn) {
                listener.onOkClick(PermissionResultDialog.this);
            }
        }
    }

    public interface PermissionResultListener {

        public void onCancelClick(AlertDialog dialog);

        public void onOkClick(AlertDialog dialog);
    }

}
