/*
 * A native update prompt with a title, a message, an info line, confirm and cancel buttons and a
 * not-remind-again checkbox. It is built in the constructor, so callers can fill it before show.
 * Most setters go through helpers that skip null views, so a layout without one of these views
 * just ignores that call. setChecked and isChecked use the checkbox directly. The window spans the
 * full width and wraps its height.
 */
package com.baidu.input.ime.editor.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.input_vivo.R;

public class UpdateDialog extends Dialog {

    public TextView titleTextView = null;
    public TextView messageTextView = null;
    public Button confirmButton = null;
    public Button cancelButton = null;
    public CheckBox notRemindAgainCheckBox = null;
    public TextView infoTextView = null;

    /**
     *
     * @param context - the context
     * @param themeResID - the theme resource id
     */
    public UpdateDialog(Context context, int themeResID) {
        // The one-argument constructor passes 0, which makes Dialog use the default dialog theme.
        super(context, themeResID);

        // Called from the constructor, so every view field is filled before onCreate and before
        // any setter is called.
        setupView();
    }

    /**
     *
     * @param context - the context
     */
    public UpdateDialog(Context context) {
        this(context, 0);
    }

    private void setListener(View view, android.view.View.OnClickListener listener) {
        // A view missing from the layout is skipped instead of throwing.
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     *
     * @param view - the text view
     *
     * @param text - the text string
     */
    private void setText(TextView view, CharSequence text) {
        // Null views are ignored, so the text setters work even when the layout lacks that view.
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     *
     * @param view - the view
     * @param visibility - the visibility
     */
    private void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void setupView() {
        setContentView(R.layout.upware_dialog_view);
        // The views are looked up inside this container, not through the dialog directly.
        View updateDialogView = findViewById(R.id.update_dialog_view_id_container);
        // All six views are looked up inside the container, by this app's ids.
        titleTextView = (TextView) updateDialogView.findViewById(
                R.id.title
            );
        messageTextView = (TextView) updateDialogView.findViewById(
                R.id.message
            );
        infoTextView = (TextView) updateDialogView.findViewById(
                R.id.info
            );
        confirmButton = (Button) updateDialogView.findViewById(
                R.id.confirm
            );
        cancelButton = (Button) updateDialogView.findViewById(
                R.id.cancel
            );
        notRemindAgainCheckBox = (CheckBox) updateDialogView.findViewById(
                R.id.not_remind_again
            );

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full width, with a height that wraps the content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public boolean isChecked() {
        // A checkbox that is ticked but hidden counts as unchecked.
        return notRemindAgainCheckBox.getVisibility() == View.VISIBLE && notRemindAgainCheckBox.isChecked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setCancelListener(android.view.View.OnClickListener listener) {
        setListener(cancelButton, listener);
    }

    /**
     *
     * @param text - the text string
     */
    public void setCancelText(CharSequence text) {
        setText(cancelButton, text);
    }

    public void setCancelVisibility(int visibility) {
        setVisibility(cancelButton, visibility);
    }

    public void setCheckVisibility(int visibility) {
        setVisibility(notRemindAgainCheckBox, visibility);
    }

    public void setChecked(boolean checked) {
        // Unlike the setters routed through the helpers, this needs the layout to contain
        // not_remind_again.
        notRemindAgainCheckBox.setChecked(checked);
    }

    public void setConfirmListener(android.view.View.OnClickListener listener) {
        setListener(confirmButton, listener);
    }

    public void setConfirmVisibility(int visibility) {
        setVisibility(confirmButton, visibility);
    }

    /**
     *
     * @param text - the text string
     */
    public void setConfrimText(CharSequence text) {
        setText(confirmButton, text);
    }

    /**
     *
     * @param string - the text string
     */
    public void setInfoText(CharSequence string) {
        setText(infoTextView, string);
    }

    public void setInfoVisibility(int visibility) {
        setVisibility(infoTextView, visibility);
    }

    /**
     *
     * @param string - the text string
     */
    public void setMessageText(CharSequence string) {
        setText(messageTextView, string);
    }

    public void setMessageVisibility(int visibility) {
        setVisibility(messageTextView, visibility);
    }

    /**
     *
     * @param string - the text string
     */
    public void setTitleText(CharSequence string) {
        setText(titleTextView, string);
    }
}
