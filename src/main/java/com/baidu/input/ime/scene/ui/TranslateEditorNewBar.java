package com.baidu.input.ime.scene.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.MethodInvocation;
import com.baidu.input_vivo.R;

/**
 * The translate bar over the keyboard: a one-line field that takes the text to translate (the
 * keyboard writes into it) and a close button. The traced editor calls below run the plain
 * InputConnection calls that the trace wraps.
 */
public class TranslateEditorNewBar extends LinearLayout {
    public final EditText editText;
    public final TextView closeButton;

    public TranslateEditorNewBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        addView(editText, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        closeButton = new TextView(context);
        closeButton.setId(R.id.close_search_btn);
        closeButton.setText("\u00d7");
        closeButton.setGravity(Gravity.CENTER);
        closeButton.setOnClickListener(v -> {
            editText.setText("");
            setVisibility(View.GONE);
        });
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        refreshUI(false);
    }

    /** The text typed so far. */
    public String getText() {
        return editText.getText().toString();
    }

    /**
     * Colours the bar for the current light or dark background; an orientation change also asks
     * for a new layout.
     */
    public void refreshUI(boolean orientationChanged) {
        boolean dark = (getResources().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        int textColor = dark ? Color.WHITE : Color.BLACK;
        editText.setTextColor(textColor);
        closeButton.setTextColor(textColor);
        if (orientationChanged) {
            requestLayout();
        }
        invalidate();
    }

    /** Clears the text and the listeners; the bar is not used afterwards. */
    public void release() {
        editText.setText("");
        closeButton.setOnClickListener(null);
    }

    /** The call the trace wraps: finishes the composing text of the connection. */
    public static boolean invokeOriginal(TranslateEditorNewBar bar, InputConnection connection, MethodInvocation invocation) {
        return connection != null && connection.finishComposingText();
    }

    /** A command that commits text into the translate field's connection. */
    public static class TranslateCommand {
        /** The call the trace wraps: commits the text to the connection. */
        public static boolean commitText(TranslateCommand command, InputConnection connection, CharSequence text,
                                         int newCursorPosition, MethodInvocation invocation) {
            return connection != null && connection.commitText(text, newCursorPosition);
        }
    }
}
