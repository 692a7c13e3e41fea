/*
 * Builds a white vertical panel with an editor for a custom tag, a clear button and a TagPanel
 * below. While the panel is visible, the IME's input goes to a private input connection wrapping
 * the editor, and its text processor caps the tag at seven characters. When the panel is hidden,
 * the editor is emptied and the connection released. getTag returns the editor text.
 */
package com.baidu.input.ime.aremotion.voiceinput;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.AppContextHolder;
import com.baidu.BaseInputConnection;
import com.baidu.EventBus3;
import com.baidu.FakeInputConnection;
import com.baidu.IntEvent;
import com.baidu.TagPanel;
import com.baidu.TextProcessor;
import com.baidu.input.fakeview.FakeEditorView;
import com.baidu.input_vivo.R;

public class CustomTagByVoicePanel extends LinearLayout {

    private FakeEditorView editText;
    private TagPanel tagPanel;
    private BaseInputConnection inputConnection;

    public CustomTagByVoicePanel(Context context) {
        super(context);
        init();
    }

    public CustomTagByVoicePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);

        // The editor must be looked up before initInputConnection, because the connection is built
        // around it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_tag_panel, this, true);
        editText = (FakeEditorView) findViewById(R.id.edit_text);
        initInputConnection();
        tagPanel = new TagPanel(getContext());
        findViewById(R.id.clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearText();
            }
        });

        addView(tagPanel.getRootView(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public String getTag() {
        return editText.getText().toString();
    }

    public void setOnConfirmListener(TagPanel.TagConfirmListener listener) {
        tagPanel.setOnConfirmListener(listener);
    }

    public void initInputConnection() {
        // The connection and its text processor are built once and reused. Later calls only
        // re-register the connection with the IME.
        if (null == inputConnection) {
            TextView hideTextView = new TextView(getContext());
            inputConnection = new BaseInputConnection(editText, hideTextView, true) {
                @Override
                protected void onActiveChanged(boolean active) {
                    setActive(active);
                }
            };

            inputConnection.setTextProcessor(new TextProcessor() {

                @Override
                public String process(String commitText, String returnText) {
                    // Empty commits pass through untouched; the limit applies only to text being
                    // added.
                    if (!TextUtils.isEmpty(commitText)) {
                        ExtractedText currentText = null;
                        if (null != inputConnection) {
                            // Reads the editor's whole current text through the same connection to
                            // measure what is already there.
                            currentText = inputConnection.getExtractedText(new ExtractedTextRequest(), 0);
                        }
                        int currentTextLength = 0;
                        String currentString = null;
                        if (null != currentText) {
                            currentString = String.valueOf(currentText.text);
                            currentTextLength = TextUtils.isEmpty(currentString) ? 0 : currentString.length();
                            // 去掉末尾的returnText部分
                            if (!TextUtils.isEmpty(returnText) && currentString.endsWith(returnText)) {
                                currentString = currentString.substring(0, currentString.length() - returnText.length());
                                currentTextLength = currentString.length();
                            }
                        }
                        int totalLength = commitText.length() + currentTextLength;

                        // 限制字数
                        final int MAX_TEXT_LENGTH = 7;
                        if (totalLength > MAX_TEXT_LENGTH) {
                            // Gives the number of characters that still fit, plus one, which is
                            // the offset getOffsetBefore steps back from. With 5 characters
                            // present and "abcd" committed, the total is 9 and beyondLength is 3.
                            // getOffsetBefore then returns 2, so "ab" is committed, giving exactly
                            // 7.
                            int beyondLength = MAX_TEXT_LENGTH - currentTextLength + 1;
                            if (beyondLength < 0) {
                                // Reached only when more than 8 characters are present. The editor
                                // is cleared, and a prefix of its old text is committed in place
                                // of the new text. For example, with 10 plain characters the first
                                // 7 are kept.
                                int endIndex = TextUtils.getOffsetBefore(currentString, MAX_TEXT_LENGTH + 1);
                                clearText();
                                commitText = currentString.substring(0, endIndex);
                            } else {
                                // getOffsetBefore steps back one character, or over a whole
                                // surrogate pair, so the cut never splits a supplementary
                                // character. With 7 or 8 characters already present it yields 0,
                                // and nothing is added.
                                int endIndex = TextUtils.getOffsetBefore(commitText, beyondLength);
                                commitText = commitText.substring(0, endIndex);
                            }
                        }
                    }

                    return commitText;
                }
            });
        }

        // IntEvent(1) is posted only when the IME is not already on a FakeInputConnection, so
        // repeated calls post it at most once. releaseInputConnection posts the matching
        // IntEvent(0).
        AppContextHolder.ime.setFakeInputConnection(inputConnection);
        if (!(AppContextHolder.ime.getCurrentInputConnection() instanceof FakeInputConnection)) {
            EventBus3.getDefault().post(new IntEvent(1));
        }
    }

    private void clearText() {
        // Acts only while the IME's current connection is a FakeInputConnection, which it clears
        // through the "clear_text" private command. Otherwise the click does nothing.
        if (AppContextHolder.ime.getCurrentInputConnection() instanceof FakeInputConnection) {
            FakeInputConnection connection = (FakeInputConnection) AppContextHolder.ime.getCurrentInputConnection();
            connection.performPrivateCommand("clear_text", null);
        }
    }

    public void releaseInputConnection() {
        // Does nothing unless the IME's current connection is a FakeInputConnection. In that case
        // it deactivates that connection and posts IntEvent(0).
        if (AppContextHolder.ime.getCurrentInputConnection() instanceof FakeInputConnection) {
            FakeInputConnection connection = (FakeInputConnection) AppContextHolder.ime.getCurrentInputConnection();
            connection.setActive(false);
            EventBus3.getDefault().post(new IntEvent(0));

        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        if (visibility == VISIBLE) {
            // Re-registers the connection each time the panel becomes visible.
            initInputConnection();
        } else {
            // Emptying the editor before releasing means the next show starts with no leftover tag
            // text.
            editText.setText("");
            releaseInputConnection();
        }
        super.onVisibilityChanged(changedView, visibility);
    }
}
