package com.baidu.input.ime.editor.update;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.input_vivo.R;

/**
 * Update notice shown inside the keyboard's popup: a title, a message (such as the days left
 * before a forced update), the update's own info text, a "do not remind again" check box and the
 * cancel and confirm (install) buttons.
 */
public class UpdateView extends LinearLayout {
    public final TextView titleView;
    public final TextView messageView;
    public final TextView infoView;
    public final CheckBox checkBox;
    public final Button cancelButton;
    public final Button confirmButton;

    public UpdateView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        infoView = new TextView(context);
        addView(infoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        checkBox = new CheckBox(context);
        checkBox.setText(R.string.update_view_no_remind);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        buttons.setGravity(Gravity.END);
        cancelButton = new Button(context);
        cancelButton.setText(R.string.bt_cancel);
        buttons.addView(cancelButton);
        confirmButton = new Button(context);
        confirmButton.setText(R.string.update_view_confirm);
        buttons.addView(confirmButton);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setMessageText(CharSequence text) {
        messageView.setText(text);
    }

    /** View.VISIBLE, INVISIBLE or GONE for the message line. */
    public void setMessageVisibility(int visibility) {
        messageView.setVisibility(visibility);
    }

    public void setInfoText(CharSequence text) {
        infoView.setText(text);
    }

    /** View.VISIBLE, INVISIBLE or GONE for the "do not remind again" check box. */
    public void setCheckVisibility(int visibility) {
        checkBox.setVisibility(visibility);
    }

    /** View.VISIBLE, INVISIBLE or GONE for the cancel button. */
    public void setCancelVisibility(int visibility) {
        cancelButton.setVisibility(visibility);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }
}
