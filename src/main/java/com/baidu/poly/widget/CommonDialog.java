package com.baidu.poly.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The cashier's notice dialog: a title, a message and a row of buttons, each of which hands the
 * dialog to its listener.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** A button of the dialog: its text and what a click on it does. */
    public abstract static class DialogButton {
        public abstract String getText();

        public abstract OnButtonClickListener getClickListener();
    }

    public interface OnButtonClickListener {
        void onClick(Dialog dialog);
    }

    public static class Builder {
        private String title;
        private String message;
        private DialogButton[] buttons = new DialogButton[0];

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setButtons(DialogButton... buttons) {
            this.buttons = buttons;
            return this;
        }

        public CommonDialog create(Context context) {
            final CommonDialog dialog = new CommonDialog(context);
            int padding = dp(context, 20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding / 2);
            root.setBackgroundColor(Color.WHITE);
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setTextColor(0xFF1F1F1F);
                titleView.setGravity(Gravity.CENTER);
                root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (!TextUtils.isEmpty(message)) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                messageView.setTextColor(0xFF666666);
                messageView.setPadding(0, padding / 2, 0, padding / 2);
                root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (final DialogButton button : buttons) {
                TextView buttonView = new TextView(context);
                buttonView.setText(button.getText());
                buttonView.setTextColor(0xFF456FFF);
                buttonView.setGravity(Gravity.CENTER);
                buttonView.setOnClickListener(v -> {
                    OnButtonClickListener listener = button.getClickListener();
                    if (listener != null) {
                        listener.onClick(dialog);
                    }
                });
                row.addView(buttonView, new LinearLayout.LayoutParams(0, dp(context, 44), 1f));
            }
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }

        private static int dp(Context context, int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }
    }
}
