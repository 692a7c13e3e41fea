/*
 * Builds a vertical panel for typing a custom tag: an inflated container holds a caller-supplied
 * view at index 0, plus a fake editor with clear and confirm buttons. attachPanel must run before
 * typing, because it installs the candidate action filter and the length-limiting input
 * connection. Hiding or detaching the panel calls resetInputState and, unless markKeepPanel was
 * called since the last attach, releases the emotion views once. Tags are capped at 7 characters
 * both while typing and on confirm, and getTag returns the current editor text.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;
import com.baidu.input.emotion.widget.ShadowView;
import com.baidu.input.fakeview.FakeEditorView;

/**
 * 自定义标签面板
 */
public class CustomTagPanelView extends LinearLayout implements TextWatcher {

    /**
     * Also clicked from onPerformSearch, so the editor's done action goes through the same length
     * check.
     */
    public View confirmButton;
    public FakeEditorView editor;

    public CandidateViewContract candidateController;

    /**
     * Set by markKeepPanel and cleared by attachPanel. While true, hiding or detaching skips
     * releaseEmotionViews.
     */
    public boolean keepPanel = false;
    public FrameLayout container;
    /**
     * Kept so that replaceContainerChild gives the new inner view the same w by h size.
     */
    public ViewGroup.LayoutParams containerParams;
    /**
     * Makes releaseEmotionViews run its work at most once per panel; nothing resets it.
     */
    public boolean emotionReleased = false;
    /**
     * Set on the first allow call of candidateCallback and cleared by resetInputState, so later
     * allow calls only dismiss.
     */
    public boolean confirmed;
    public CandidateViewContract.ActionFilter candidateCallback;
    /**
     * Created lazily on the first attachPanel and reused by later attaches.
     */
    public SearchInputConnection2 inputHelper;
    public View.OnClickListener confirmClickListener;

    public View clearButton;

    public ShadowView shadowFront;

    public CustomTagPanelView(Context context, View inner, int w, int h) {
        super(context);
        AppMethodBeat.i(137932);
        setOrientation(LinearLayout.VERTICAL);

        int layoutId = R.layout.view_custom_tag_panel;
        if (FeatureFlags3.isCacheEnabled()) {
            layoutId = R.layout.view_custom_tag_panel_black;
        }
        // Inflated without a root, so the container gets its layout params only when it is added
        // below. The inner view goes in at index 0, which replaceContainerChild later relies on.
        container = (FrameLayout) LayoutInflater.from(getContext()).inflate(layoutId, null);
        containerParams = new ViewGroup.LayoutParams(w, h);
        container.addView(inner, 0, containerParams);
        addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        candidateController = ServiceLocator2.get(ImeCoreApi.class).getCandidateController();

        // These findViewById lookups reach into the container, so they work only because the
        // container was added as a child just above.
        editor = (FakeEditorView) findViewById(R.id.edit_text);
        editor.addTextChangedListener(this);
        editor.setInputType(1952);
        // The done action arrives as onPerformSearch below and is turned into a confirm click.
        editor.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editor.setSearchEditorCursorListener(new FakeEditorView.SearchEditorCursorListener() {
            @Override
            public void onCursorUpdate(int cursorPos, CharSequence selectedText) {
                //no-op
            }

            @Override
            public void onCursorSelectionUpdate(int selTextStartPos, int selTextEndPos,
                                                int candidateStartPos, int candidateEndPos, int composingStart, int composingEnd) {
                //no-op
            }

            @Override
            public void onEditorClicked() {
                //no-op
            }

            @Override
            public void onPerformSearch(CharSequence query) {
                AppMethodBeat.i(131607);
                confirmButton.performClick();
                AppMethodBeat.o(131607);
            }
        });

        clearButton = findViewById(R.id.clear);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(137948);
                // Clearing shows the candidate bar again and then empties the text through the
                // connection's private command.
                if (candidateController != null) {
                    candidateController.show();
                }
                clearInputText();
                AppMethodBeat.o(137948);
            }
        });
        confirmButton = findViewById(R.id.btn_confirm);

        candidateCallback = new CandidateViewContract.ActionFilter() {

            @Override
            public boolean allow() {
                AppMethodBeat.i(128577);
                if (confirmed) {
                    candidateController.dismiss();
                    AppMethodBeat.o(128577);
                    return true;
                }
                ServiceLocator2.get(ImeHost.class).getImeConfig().prepareCandData();
                ServiceLocator2.get(ImeHost.class).getImeConfig().prepareCandView();
                LayoutSettings ls = ServiceLocator2.get(ImeHost.class).getLayoutSettings();
                ls.showCandViewAndCurrent(CustomTagPanelView.this,
                                                                   ls.getCurrentView());
                PointValue candidate = ls.getDefaultCand();
                // A view can have only one parent, and addView throws if it still has one, so the
                // view is removed from its old parent first.
                removeViewFromParent(candidate.getView());
                addView(candidate.getView(), ViewGroup.LayoutParams.MATCH_PARENT,
                        ImeEventHub.counterA);
                candidateController.dismiss();

                confirmed = true;
                AppMethodBeat.o(128577);
                return true;
            }

        };
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(137947);
                String tagText = getTagText();
                // Texts longer than 7 characters are refused with a toast. For example, 8
                // characters never reach the listener. Empty text does pass through to the
                // listener.
                if (!TextUtils.isEmpty(tagText) && tagText.length() > 7) {
                    ToastUtil.showTextRes(getContext(), R.string.aremotion_voice_input_max,
                                          Toast.LENGTH_SHORT);
                    AppMethodBeat.o(137947);
                    return;
                }
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(v);
                }
                AppMethodBeat.o(137947);
            }
        });
        shadowFront = container.findViewById(R.id.shadow_front);
        // The front shadow is made visible only when the session is ready; otherwise it keeps its
        // inflated visibility.
        if (ImeEventHub.isSessionReady()) {
            shadowFront.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(137932);
    }

    public void replaceContainerChild(View view) {
        AppMethodBeat.i(137933);
        // Assumes the container still has a child at index 0, which is the inner view added in the
        // constructor or a previous replacement.
        container.removeViewAt(0);
        container.addView(view, 0, containerParams);
        AppMethodBeat.o(137933);
    }

    public void markKeepPanel() {
        keepPanel = true;
    }

    @Override
    public Object getTag() {
        AppMethodBeat.i(137944);
        String tagText = getTagText();
        AppMethodBeat.o(137944);
        return tagText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //no-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        AppMethodBeat.i(137941);
        boolean empty = TextUtils.isEmpty(s);
        // The clear button is shown only while the editor holds text.
        clearButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        AppMethodBeat.o(137941);
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(137939);
        // The input state is reset before the emotion views are released and before the superclass
        // detach runs.
        resetInputState();
        if (!keepPanel) {
            releaseEmotionViews();
        }
        super.onDetachedFromWindow();
        AppMethodBeat.o(137939);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        AppMethodBeat.i(137938);
        // Only a change to a non-visible state triggers the reset; becoming visible does nothing
        // extra.
        if (visibility != View.VISIBLE) {
            resetInputState();
            if (!keepPanel) {
                releaseEmotionViews();
            }
        }
        super.onVisibilityChanged(changedView, visibility);
        AppMethodBeat.o(137938);
    }

    public final void releaseEmotionViews() {
        AppMethodBeat.i(137940);
        if (!emotionReleased) {
            // Looks up the emotion soft view and candidate view for the configured types and calls
            // onDetach on each one that has the expected class. The flag is set even when neither
            // view matches.
            ViewConfig vc = AppContext.getEmotionConfig().getViewConfig();
            View softView = ((AppContext) ServiceLocator2.get(IEmotion.class)).getEmotionView(getContext(),
                    vc.getSoftType(), null);
            if (softView instanceof CustomEmotionSoftView) {
                ((CustomEmotionSoftView) softView).onDetach();
            }

            View candView = ((AppContext) ServiceLocator2.get(IEmotion.class)).getEmotionView(getContext(),
                    vc.getCandType(), null);
            if (candView instanceof CustomEmotionCandContentView) {
                ((CustomEmotionCandContentView) candView).onDetach();
            }
            emotionReleased = true;
        }
        AppMethodBeat.o(137940);
    }

    public void setOnConfirmClick(OnClickListener onClickListener) {
        this.confirmClickListener = onClickListener;
    }

    public void attachPanel() {
        AppMethodBeat.i(137934);
        // The filter must be in place before the controller is refreshed below, so the first allow
        // call on confirm sees it.
        candidateController.setActionFilter(candidateCallback);
        if (inputHelper == null) {
            inputHelper = new SearchInputConnection2(editor, new ImeTextView(getContext()), true);
            // Trims incoming text so that committed plus new characters stay within 7. For
            // example, with 5 committed and input "xyz", 8 exceeds 7, so nEdt is 3;
            // getOffsetBefore gives 2 and "xy" is returned with a toast. With exactly 8 already
            // committed, nEdt is 0 and the empty string is returned.
            inputHelper.setOnLimitTextListener((input, composingText) -> {
                AppMethodBeat.i(137946);
                if (TextUtils.isEmpty(input)) {
                    AppMethodBeat.o(137946);
                    return input;
                }
                EditorInputConnection ic = inputHelper;
                ExtractedText ext =
                        (ic != null) ? ic.getExtractedText(new ExtractedTextRequest(), 0) : null;
                int commitNum = 0;
                String extractedText = null;
                if (ext != null) {
                    extractedText = String.valueOf(ext.text);
                    commitNum = TextUtils.isEmpty(extractedText) ? 0 : extractedText.length();
                    // A trailing composing string is stripped so that only committed characters
                    // count toward the limit.
                    if (!TextUtils.isEmpty(composingText) && extractedText.endsWith(composingText)) {
                        extractedText =
                                extractedText.substring(0, extractedText.length() - composingText.length());
                        commitNum = extractedText.length();
                    }
                }

                if (BuildInfo.DEBUG) {
                    Logger11.log("onLimitText, input text is " + input 
                                            + ", extractedText is (commit=" + extractedText + ", composing=" +
                            composingText + "), commitNum is " + commitNum);
                }
                if (input.length() + commitNum > 7) {
                    int nEdt = 7 - commitNum + 1;
                    // Reached only when more than 8 characters are already committed: the field is
                    // cleared, and the committed text, cut before offset 8, is returned as the
                    // input.
                    if (nEdt < 0) {
                        nEdt = 7 + 1;
                        nEdt = TextUtils.getOffsetBefore(extractedText, nEdt);
                        clearInputText();
                        String result = extractedText.substring(0, nEdt);
                        AppMethodBeat.o(137946);
                        return result;
                    }

                    nEdt = TextUtils.getOffsetBefore(input, nEdt);
                    ToastHelper.showToastResource(R.string.aremotion_voice_input_max, null);
                    String result = input.substring(0, nEdt);

                    AppMethodBeat.o(137946);
                    return result;
                }
                AppMethodBeat.o(137946);
                return input;
            });
        }
        // Installed again on every attach, including when the helper already exists.
        ServiceLocator2.get(ImeInputProvider.class).setInputListener(inputHelper);
        // IntEvent(1) is posted only when the current connection is not an
        // EditorInputConnection; resetInputState posts IntEvent(0) under the opposite check.
        if (!(AppContext.getImeService().getCurrentInputConnection() instanceof EditorInputConnection)) {
            EventBus3.getDefault().post(new IntEvent(1));
        }
        // After the refresh, the candidate controller is left non-compact, hidden and out of
        // candidate mode until candidateCallback shows the candidate view.
        candidateController.refresh();
        candidateController.setCompact(false);
        candidateController.setVisible(false);
        candidateController.setCandMode(false);
        // Cleared here so a keep request lasts only until the next attach.
        keepPanel = false;
        AppMethodBeat.o(137934);
    }

    public String getTagText() {
        AppMethodBeat.i(137937);
        // Reads the fake editor's own text, not the input connection's extracted text.
        String s = editor.getEditorText().toString();
        AppMethodBeat.o(137937);
        return s;
    }

    private void removeViewFromParent(View view) {
        AppMethodBeat.i(137949);
        detachView(view);
        AppMethodBeat.o(137949);
    }

    public void resetInputState() {
        AppMethodBeat.i(137936);
        // confirmed is always cleared. The text clearing, the event, removing the filter and
        // setting sticky happen only when the current connection is an EditorInputConnection.
        confirmed = false;
        if (AppContext.getImeService().getCurrentInputConnection() instanceof EditorInputConnection) {
            ((EditorInputConnection) AppContext.getImeService().getCurrentInputConnection()).clearText(false);
            EventBus3.getDefault().post(new IntEvent(0));
            candidateController.setActionFilter(null);
            candidateController.setSticky(true);
        }
        AppMethodBeat.o(137936);
    }

    public final void clearInputText() {
        AppMethodBeat.i(137935);
        // Does nothing when the current connection is not an EditorInputConnection.
        if (AppContext.getImeService().getCurrentInputConnection() instanceof EditorInputConnection) {
            ((EditorInputConnection) AppContext.getImeService().getCurrentInputConnection()).performPrivateCommand("clear_text", null);
        }
        AppMethodBeat.o(137935);
    }

    public final void detachView(View view) {
        AppMethodBeat.i(137942);
        ViewParent vp = view.getParent();
        // A non-null parent is cast to ViewGroup before the view is removed from it.
        if (vp != null) {
            ((ViewGroup) vp).removeView(view);
        }
        AppMethodBeat.o(137942);
    }

}
