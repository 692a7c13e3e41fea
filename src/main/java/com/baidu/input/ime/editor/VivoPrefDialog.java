/*
 * A two-button confirmation dialog. The constructors and setConfirmText store the title, the body
 * and the confirm label, and initData applies them once onCreate has inflated the layout. The body
 * is either plain text or a SpannableString whose links can be clicked. Both buttons report to one
 * DialogInterface.OnClickListener, passing BUTTON1 for confirm or BUTTON2 for cancel, and then
 * dismiss the dialog.
 */
package com.baidu.input.ime.editor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.input_vivo.R;

public class VivoPrefDialog extends AlertDialog {

    public TextView tvTitle;
    public TextView tvContent;
    public Button btConfirm;
    public Button btCancel;
    /**
     * Starts empty, so initData keeps the layout's own confirm label unless setConfirmText ran
     * first.
     */
    public String confirmText="";
    public String titleStr;
    public String contentStr;
    public SpannableString spannableString;
    public OnClickListener onClickListener;

    /**
     * Plain-text body: spannableString stays null, so initData sets only contentStr.
     */
    public VivoPrefDialog(Context context, String titleStr, String contentStr, OnClickListener onClickListener) {
        super(context);
        this.titleStr = titleStr;
        this.contentStr = contentStr;
        this.onClickListener = onClickListener;
    }

    /**
     * Linked body: contentStr stays null, so initData takes the span branch and turns on link
     * clicks.
     */
    public VivoPrefDialog(Context context, String titleStr, SpannableString spannableString, OnClickListener onClickListener) {
        super(context);
        this.titleStr = titleStr;
        this.spannableString = spannableString;
        this.onClickListener = onClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vivo_pref_dialog);
        // Touches outside the window leave the dialog open.
        setCanceledOnTouchOutside(false);
        // Order matters: initData and initEvent use the views that initView looks up.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btConfirm = findViewById(R.id.bt_confirm);
        btCancel = findViewById(R.id.bt_cancel);
    }

    private void initData() {
        if (!TextUtils.isEmpty(titleStr)) {
            tvTitle.setText(titleStr);
        }
        if (!TextUtils.isEmpty(contentStr)) {
            tvContent.setText(contentStr);
        }
        // Checked after contentStr, so a span would replace plain text if both were set.
        if (spannableString != null) {
            tvContent.setText(spannableString);
            //必须设置超链接On的属性
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (!TextUtils.isEmpty(confirmText)) {
            btConfirm.setText(confirmText);
        }
    }

    private void initEvent() {
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                onClickListener.onClick(VivoPrefDialog.this, DialogInterface.BUTTON1);
                VivoPrefDialog.this.dismiss();
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(VivoPrefDialog.this, DialogInterface.BUTTON2);
               VivoPrefDialog.this.dismiss();
            }
        });
    }

    /**
     * Only takes effect if called before the dialog is first shown, because initData reads
     * confirmText once, inside onCreate.
     */
    public void setConfirmText(String text) {
        confirmText = text;
    }


}
