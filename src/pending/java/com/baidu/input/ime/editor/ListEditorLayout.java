/*
 * An editor view for a list of labels. The hosting activity's intent supplies the labels and a
 * language type; the labels are written one per line into a multi-line EditText, and focus plus
 * the soft keyboard follow on the next UI pass. Dialog buttons drive it: BUTTON1 validates and
 * saves the whole text through ListEditStore, BUTTON2 hides the keyboard and BUTTON3 inserts a
 * newline at the cursor. As a TextWatcher it shows a toast the first time the text becomes empty.
 * setActivity must be called before the view is attached, because onAttachedToWindow reads the
 * activity's intent.
 */
package com.baidu.input.ime.editor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.ColorResolver;
import com.baidu.input.ImeListEditorActivity;
import com.baidu.input_vivo.R;
import com.baidu.VivoNightModeHelper;
import com.baidu.ListEditStore;
import com.baidu.ToastUtil;
import com.baidu.ImeGlobal;
import com.baidu.CandidateView3;
import com.baidu.SymBoardSwitcher;

public final class ListEditorLayout extends LinearLayout implements Runnable,
        TextWatcher, DialogInterface.OnClickListener
{

    // Members
    public String[] labels;
    public ImeListEditorActivity activity;
    public EditText inputView;
    /**
     * -1 when the intent lacks the extra; it is narrowed to a byte when saving.
     */
    public int langType;

    /**
     * Cleared after the first toast and never set again, so the empty-text toast appears once per
     * view.
     */
    public boolean warnOnEmpty = true;

    public ListEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the view's own onDraw run.
        setWillNotDraw(false);
        if(VivoNightModeHelper.isNightModeEnabled(getContext())) {
            VivoNightModeHelper.applyNightModeToView(getContext(),this);
        }
    }

    public void setActivity(ImeListEditorActivity activity) {
        this.activity = activity;
    }

    public final void hideKeyboard() {
        SymBoardSwitcher.setSwitching(false);
        ImeGlobal.imeService.hideSoft(true, false);
    }

    // Watchers
    public final void afterTextChanged(Editable editable) {
        if(this.inputView.getText() != null) {
            String content = this.inputView.getText().toString();
            // The warning fires only when the whole text is empty, for example after select-all
            // and delete.
            if((content == null || content.length() == 0) && this.warnOnEmpty) {
                this.warnOnEmpty = false;
                ToastUtil.showTextRes(getContext(), R.string.listedit_rest, 0);
            }
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

	/* (non-Javadoc)
	 * @see android.view.View#onAttachedToWindow()
	 */
	@Override
	public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Extract labels
        Intent intent = this.activity.getIntent();
        labels = intent.getStringArrayExtra("label");
        // Without labels the method returns before the editor is set up and before the keyboard is
        // posted.
        if(labels == null) {
            return;
        }

        // Langtype
        langType = intent.getIntExtra("langtype", -1);

        // Grab input
        inputView = (EditText) findViewById(R.id.editor);
        inputView.setInputType(1904);
        inputView.setImeOptions(inputView.getImeOptions()
        		| EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        inputView.setGravity(Gravity.TOP);
        inputView.setSingleLine(false);
        inputView.addTextChangedListener(this);

        // Fill content
        int n = labels.length;
        for(int i = 0; i < n; i++) {
            if(labels[i] != null) {
                // Newlines go between labels, not after the last one. For example, {"a", null,
                // "c"} gives "a\nc", while {"a", "b", null} gives "a\nb\n" because only the null
                // last label is skipped.
                if(i == n - 1) {
                    inputView.append(labels[i]);
                } else {
                    inputView.append(labels[i] + "\n");
                }
            }
        }

        if(VivoNightModeHelper.isNightModeEnabled(getContext())) {
            inputView.setTextColor(ColorResolver.getColor(getContext(), com.baidu.input.api.R.color.white));
            inputView.setHintTextColor(Color.parseColor("#CCCCCC"));
            inputView.setBackgroundResource(R.drawable.shape_add_lazy_edittext_bg_dark);
        } else {
            inputView.setTextColor(Color.parseColor("#DE000000"));
            inputView.setHintTextColor(Color.parseColor("#CCCCCC"));
            inputView.setBackgroundResource(R.drawable.shape_add_lazy_edittext_bg);
        }

        // Show keyboard
        removeCallbacks(this);
        // The earlier pending run is removed first, so only one request is queued; posting delays
        // focus and the keyboard until after attachment.
        post(this);
	}

    public void onClick(DialogInterface dialog, int which) {
        // -1 means invalid, 0 means empty and 1 means valid items.
        int status = -1;

        switch(which) {
            case DialogInterface.BUTTON1: // Save
                String content = inputView.getText().toString();
                if(content == null || content.length() <= 0) {
                    status = 0; // Empty content
                } else {
                    // split drops trailing empty strings, so text made only of newlines gives an
                    // empty array and status 0.
                    String[] labels = content.split("\n");
                    if(labels == null || labels.length <= 0) {
                        status = 0; // Empty content
                    } else if(CandidateView3.isValidItems(labels)) {
                        status = 1;
                    }
                }

                // Both empty (0) and valid (1) text are saved as the raw editor text, not the
                // split list. For -1 a toast appears and the keyboard stays up.
                if(status >= 0)
                {
                    ListEditStore.save((byte) langType, inputView.getText().toString());
                    hideKeyboard();
                } else {
                    ToastUtil.showTextRes(getContext(), R.string.listedit_invalid, 0);
                }
                break;

            case DialogInterface.BUTTON2: // Close
                hideKeyboard();
                break;

            case DialogInterface.BUTTON3: // Return
                // The newline goes in at the selection start, and any selected text is kept.
                int cursorPos = inputView.getSelectionStart();
                inputView.getText().insert(cursorPos, "\n");
                break;
        }
    }

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
        // Focus has to be on the editor before showSoftInput is called for it.
        inputView.requestFocus();
        ((InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE
            )).showSoftInput(inputView, 0);
	}
}
