/*
 * Shows a non-cancelable dialog that explains why a permission is needed, with its content chosen
 * by an integer code. The constructor stores the listener, token and code. When a token is given,
 * it attaches the window to that token, and it then picks one of two styles. Code 256 shows the
 * multi-permission text block. Every other code shows an icon row and a reason taken from
 * PermissionInfo, except code 128, which uses a fixed SMS icon and text. The views are built in
 * onCreate. Button clicks only notify the Listener, so the dialog never dismisses itself.
 */
package com.baidu.input.permission;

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
import com.baidu.PermissionInfo;
import com.baidu.input_vivo.R;

/**
 * 权限说明
 */
public class PermissionReasonDialog extends AlertDialog {

    /**
     * May be null, in which case the next and close clicks do nothing.
     */
    private Listener listener;
    /**
     * When non-null, the dialog window is bound to the window owning this token.
     */
    private IBinder token;
    /**
     * Selects the style, icons, reason text and title; 64, 128 and 256 get special handling.
     */
    private int code;
    private int style;
    private static final int TYPE_SINGLE = 0;
    private static final int TYPE_CORE = 1;

    /**
     * The token must be assigned before setWindowLayout, which reads it; code is set afterwards
     * because only setStyle and initViews use it.
     */
    public PermissionReasonDialog(Context context, IBinder token, Listener listener, int code) {
        this(context, R.style.menudialog);
        this.listener = listener;
        this.token = token;
        if (this.token != null) {
            setWindowLayout();
        }
        this.code = code;
        setStyle(code);
    }

    /**
     * Used on its own, this leaves listener and token null and code 0, so onCreate shows the
     * single style for code 0.
     */
    public PermissionReasonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * For example, 256 gives TYPE_CORE, while 128 or 64 give TYPE_SINGLE.
     */
    private void setStyle(int code) {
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

    /**
     * An application-attached dialog type needs the token of an existing window, so this runs only
     * when a token was supplied.
     */
    private void setWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.token = token;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(lp);
    }

    private void initViews() {
        setContentView(R.layout.permission_reason_dialog);
        TextView nextBtn = findViewById(R.id.next_btn);
        nextBtn.setTypeface(TypefaceManager.getInstance().getTypeface());
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNextClick(PermissionReasonDialog.this);
                }
            }
        });
        ImageView imageView = findViewById(R.id.iv_close);
        // The close image starts hidden, so its listener fires only if the view is made visible.
        imageView.setVisibility(View.GONE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick(PermissionReasonDialog.this);
                }
            }
        });
        LinearLayout singleIconLayout = findViewById(R.id.p_icons_layout);
        TextView txtMessage = findViewById(R.id.permission_intro);
        TextView txtTitle = findViewById(R.id.title);
        LinearLayout multiTextLayout = findViewById(R.id.multi_permission_layout);
        if (style == TYPE_SINGLE) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            int[] icons;
            // Code 128 bypasses the PermissionInfo lookup and uses a fixed SMS icon; the same
            // bypass applies to the reason text below.
            if (code == 128) {
                icons = new int[]{R.drawable.permission_read_sms};
            } else {
                icons = PermissionInfo.getInstance().getIcons(code);
            }
            // A null array leaves the icon row empty but still visible.
            if (icons != null) {
                for (int icon : icons) {
                    ImageView view = new ImageView(getContext());
                    view.setImageResource(icon);
                    // Every icon gets weight 1, so n icons split the row width equally; the same
                    // params object is reused for each view.
                    lp.weight = 1f;
                    singleIconLayout.addView(view, lp);
                }
            }
            txtMessage.setTypeface(TypefaceManager.getInstance().getTypeface());
            if (code == 128) {
                txtMessage.setText(R.string.permission_reason_read_sms);
            } else {
                txtMessage.setText(PermissionInfo.getInstance().getReason(code));
            }
            singleIconLayout.setVisibility(View.VISIBLE);
            txtMessage.setVisibility(View.VISIBLE);
            multiTextLayout.setVisibility(View.GONE);
        } else {
            singleIconLayout.setVisibility(View.GONE);
            txtMessage.setVisibility(View.GONE);
            multiTextLayout.setVisibility(View.VISIBLE);
        }
        // Codes other than 64, 256 and 128 keep the title defined in the layout.
        if (code == 64) {
            txtTitle.setText(R.string.permission_title2);
        } else if (code == 256) {
            txtTitle.setText(R.string.permission_start_ime);
        } else if (code == 128) {
            txtTitle.setText(R.string.permission_read_sms);
        }
        // Back presses and outside touches cannot close the dialog; only the Listener callbacks
        // can.
        setCancelable(false);
    }

    /**
     * Each callback receives the dialog itself so the listener can dismiss it.
     */
    public interface Listener {
        void onNextClick(AlertDialog dialog);
        void onCloseClick(AlertDialog dialog);
    }

}
