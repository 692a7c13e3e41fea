/*
 * Shows a non-cancelable dialog explaining why a permission is needed, in one of two styles chosen
 * from the permission code. Next and close taps are reported to a PermissionReasonListener. The
 * constructor stores the listener, token and code, attaches the window when a token is present,
 * and fixes the style. onCreate then fills either the icon row and reason text for a single
 * permission or the multi-permission panel, and overrides the title for two codes.
 */
package com.baidu.input.mpermissions;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.TypefaceManager;
import com.baidu.ResourceIds;
import com.baidu.PermissionInfo;

public class PermissionReasonDialog extends AlertDialog {

    /**
     * TYPE_SINGLE shows icons and a reason text taken from PermissionInfo for the code. TYPE_CORE
     * shows the layout's multi-permission panel instead.
     */
    private static final int TYPE_SINGLE = 0;
    private static final int TYPE_CORE = 1;
    private PermissionReasonListener listener;
    private IBinder token;
    private int style;
    private int code;

    public PermissionReasonDialog(Context context, IBinder token, PermissionReasonListener listener, int permissionCode) {
        this(context, ResourceIds.style.menudialog);
        this.listener = listener;
        this.token = token;
        if (this.token != null) {
            setWindowLayout();
        }
        this.code = permissionCode;
        // The style must be fixed here, before onCreate, because initViews branches on it.
        setStyle(code);
    }

    public PermissionReasonDialog(Context context, int theme) {
        super(context, theme);
    }

    private void setStyle(int code) {
        // Only code 256 selects the core style; every other code, including unknown ones, falls
        // back to the single style.
        if (code == 256) {
            style = TYPE_CORE;
        } else {
            style = TYPE_SINGLE;
        }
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

        // The attached-dialog type needs the parent window's token, so both are set before
        // setAttributes.
        params.token = this.token;

        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;

        win.setAttributes(params);
    }

    // 初始化界面View信息
    private void initViews() {
        setContentView(ResourceIds.layout.permission_reason_dialog);
        TextView next_btn = (TextView) findViewById(ResourceIds.id.next_btn); // 下一步
        next_btn.setTypeface(TypefaceManager.getInstance().getTypeface());
        next_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNextClick(PermissionReasonDialog.this);
                }
            }
        });

        ImageView iv_close = (ImageView) findViewById(ResourceIds.id.iv_close);
        // Neither the close icon nor the next button dismisses the dialog here, so both outcomes
        // are left to the listener.
        iv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick(PermissionReasonDialog.this);
                }
            }
        });

        LinearLayout icons = (LinearLayout) findViewById(ResourceIds.id.p_icons_layout);
        TextView permission_reason = (TextView) findViewById(ResourceIds.id.permission_intro);
        TextView alertTitle = (TextView) findViewById(ResourceIds.id.title);

        LinearLayout multipanels = (LinearLayout) findViewById(ResourceIds.id.multi_permission_layout);
        if (style == TYPE_SINGLE) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // When getIcons returns null, no icons are added but the icon row is still made
            // visible below.
            int[] releatedIcons = PermissionInfo.getInstance().getIcons(code);
            if (releatedIcons != null) {
                for (int i : releatedIcons) {
                    ImageView image = new ImageView(getContext());
                    image.setImageResource(i);
                    // A weight of 1 on every icon splits the row width equally; three icons each
                    // take a third.
                    params.weight = 1.0f;
                    icons.addView(image, params);
                }
            }

            permission_reason.setTypeface(TypefaceManager.getInstance().getTypeface());
            // The reason text uses the same code as the icons, so both describe one permission.
            permission_reason.setText(PermissionInfo.getInstance().getReason(code));
            icons.setVisibility(View.VISIBLE);
            permission_reason.setVisibility(View.VISIBLE);

            multipanels.setVisibility(View.GONE);
        } else {
            // Exactly one of the two view groups is visible: this branch hides the
            // single-permission views and shows the panel.
            icons.setVisibility(View.GONE);
            permission_reason.setVisibility(View.GONE);

            multipanels.setVisibility(View.VISIBLE);
        }


        // Code 64 keeps the single style but gets its own title. Code 256 pairs the core style
        // with its title, and other codes keep the layout's title.
        if (code == 64) {
            alertTitle.setText(ResourceIds.string.permission_title2);
        } else if (code == 256) {
            alertTitle.setText(ResourceIds.string.permission_start_ime);
        }


        setCancelable(false);
    }

    public interface PermissionReasonListener {

        /**
         * Called on a next tap; the dialog is not dismissed for the listener.
         */
        public void onNextClick(AlertDialog dialog);

        /**
         * Called on a close-icon tap; dismissal is again left to the listener.
         */
        public void onCloseClick(AlertDialog dialog);
    }

}
