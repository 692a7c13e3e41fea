/*
 * Drives in-place editing of the sentence rows that a ResultView shows. onItemClick puts a row
 * into edit mode and moves a single TextWatcher onto that row's EditText. After each change, the
 * watcher sends the text of the highlighted span to NoteEditPresenter.applyEdit. A global layout
 * listener compares visible window heights to detect the soft keyboard: a taller frame that
 * reaches the display bottom ends editing, and a shorter one is reported to an optional
 * SoftKeyListener. createLayoutListener must run before onStart registers the listener.
 * editPresenter is assigned only in onItemClick, so onFinish needs an earlier item click.
 */
package com.baidu;

import android.app.Activity;
import android.graphics.Rect;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.meeting.ui.view.NoteEditText;
import com.baidu.input.meeting.ui.view.ResultView;

import java.util.ArrayList;

public class SentenceEditPresenter extends ResultPresenterBase {
    public NoteEditPresenter editPresenter;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Row index of the last clicked item. It is used to find the EditText that the watcher must be
     * taken off when another row is clicked.
     */
    public int lastTag;
    /**
     * Visible frame height from the previous layout pass; the listener subtracts the current
     * height from it.
     */
    public int lastVisibleHeight;
    public int keyboardHeightDelta;
    public SoftKeyListener softKeyListener;
    public boolean spanChanged;
    /**
     * Set by onTextChanged and cleared by afterTextChanged, so only passes that follow a real text
     * change are processed.
     */
    public boolean textChanged = false;
    public Rect visibleRect = new Rect();
    public boolean watcherAttached;
    public TextWatcher textWatcher;

    public SentenceEditPresenter(ResultView resultView) {
        super(resultView);
        AppMethodBeat.i(134765);
        this.textWatcher = new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                int spanStart;
                int spanEnd;
                AppMethodBeat.i(114251);
                SentenceEditPresenter sentenceEditPresenter = SentenceEditPresenter.this;
                // Skips the pass unless onTextChanged has run since the last processed change. The
                // flag is cleared first, so each change is handled once.
                if (!sentenceEditPresenter.textChanged) {
                    AppMethodBeat.o(114251);
                    return;
                }
                sentenceEditPresenter.textChanged = false;
                EditText viewFromViewHolder = sentenceEditPresenter.resultView.getViewFromViewHolder(SentenceEditPresenter.this.editPresenter.getEditingIndex());
                if (viewFromViewHolder == null) {
                    AppMethodBeat.o(114251);
                    return;
                }
                // The cast requires the row's Editable to be a SpannableStringBuilder; any other
                // Editable type throws ClassCastException.
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) viewFromViewHolder.getText();
                // The pausing span is read when the view is not in the HL state, and the fore span
                // otherwise. Only that one span bounds the text sent to applyEdit.
                if (SentenceEditPresenter.this.resultView.isNotHLState()) {
                    spanStart = spannableStringBuilder.getSpanStart(SentenceEditPresenter.this.resultView.getPausingSpan());
                    spanEnd = spannableStringBuilder.getSpanEnd(SentenceEditPresenter.this.resultView.getPausingSpan());
                } else {
                    spanStart = spannableStringBuilder.getSpanStart(SentenceEditPresenter.this.resultView.getForeSpan());
                    spanEnd = spannableStringBuilder.getSpanEnd(SentenceEditPresenter.this.resultView.getForeSpan());
                }
                // getSpanStart and getSpanEnd return -1 when the span is not attached to this
                // text, and in that case nothing is applied.
                if (spanStart != -1 && spanEnd != -1) {
                    ResultAdapter adapter = SentenceEditPresenter.this.resultView.getAdapter();
                    SentenceSegment segment = null;
                    RichTextModel richTextModel2 = null;
                    if (adapter != null && SentenceEditPresenter.this.resultView.getAdapter().getData() != null) {
                        ArrayList<RichTextModel> data = SentenceEditPresenter.this.resultView.getAdapter().getData();
                        // An editing index outside the adapter data leaves the model null, but
                        // applyEdit still receives the span text.
                        if (SentenceEditPresenter.this.editPresenter.getEditingIndex() >= 0 && SentenceEditPresenter.this.editPresenter.getEditingIndex() < data.size()) {
                            richTextModel2 = data.get(SentenceEditPresenter.this.editPresenter.getEditingIndex());
                        }
                    }
                    SentenceEditPresenter sentenceEditPresenter2 = SentenceEditPresenter.this;
                    sentenceEditPresenter2.spanChanged = sentenceEditPresenter2.editPresenter.applyEdit(spannableStringBuilder.subSequence(spanStart, spanEnd), richTextModel2);
                    if (richTextModel2 != null) {
                        // Compares the segment under the current selection with the presenter's
                        // current segment. The selection moves to spanStart only when they differ
                        // and applyEdit reported a change.
                        segment = richTextModel2.findSegment(viewFromViewHolder.getSelectionStart(), viewFromViewHolder.getSelectionEnd());
                    }
                    if (segment != null && !segment.equals(SentenceEditPresenter.this.editPresenter.getCurrentSegment()) && SentenceEditPresenter.this.spanChanged) {
                        SentenceEditPresenter.this.editPresenter.updateSelection(SentenceEditPresenter.this.editPresenter.getEditingIndex(), spanStart);
                    }
                    AppMethodBeat.o(114251);
                    return;
                }
                AppMethodBeat.o(114251);
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                SentenceEditPresenter.this.textChanged = true;
            }
        };
        AppMethodBeat.o(134765);
    }

    public void removeLayoutListener() {
        AppMethodBeat.i(134771);
        this.resultView.getViewTreeObserver().removeGlobalOnLayoutListener(this.layoutListener);
        AppMethodBeat.o(134771);
    }

    @Override // com.baidu.ResultPresenterBase
    public void onFinish() {
        AppMethodBeat.i(134773);
        this.resultView.postEvent(3);
        EditText viewFromViewHolder = this.resultView.getViewFromViewHolder(this.editPresenter.getEditingIndex());
        if (viewFromViewHolder != null) {
            // The cursor is hidden and the watcher detached only if the row's EditText is still
            // found. watcherAttached is cleared so that the next click attaches the watcher
            // afresh.
            setEditCursorVisible(viewFromViewHolder, false);
            viewFromViewHolder.removeTextChangedListener(this.textWatcher);
            this.watcherAttached = false;
        }
        this.resultView.resetResultViewState();
        this.editPresenter.endEdit();
        AppMethodBeat.o(134773);
    }

    public void createLayoutListener() {
        AppMethodBeat.i(134769);
        // Watches the visible frame height to detect the soft keyboard showing or hiding.
        this.layoutListener = () -> {
            AppMethodBeat.i(134778);
            this.resultView.getWindowVisibleDisplayFrame(this.visibleRect);
            // Positive when the visible frame got shorter and negative when it got taller. For
            // example, a last height of 1800 and a current height of 1000 give 800, and going back
            // to 1800 gives -800.
            this.keyboardHeightDelta = this.lastVisibleHeight - (this.visibleRect.bottom - this.visibleRect.top);
            // No height change means no keyboard event, so only the stored height is refreshed.
            if (this.keyboardHeightDelta == 0) {
                Rect rect = this.visibleRect;
                this.lastVisibleHeight = rect.bottom - rect.top;
                AppMethodBeat.o(134778);
                return;
            }
            // A taller frame whose bottom reaches the display height is treated as the keyboard
            // closing, which ends editing.
            if (this.keyboardHeightDelta < 0 && this.visibleRect.bottom >= AppConfig3.displayHeight) {
                this.resultView.hidePlayControl();
                onFinish();
            } else if (this.keyboardHeightDelta > 0 && this.softKeyListener != null) {
                SoftKeyListener softKeyListener = this.softKeyListener;
                Rect rect2 = this.visibleRect;
                // The listener receives the new visible height, not the delta; in the example
                // above that is 1000.
                softKeyListener.onSoftKey(rect2.bottom - rect2.top);
            }
            Rect rect3 = this.visibleRect;
            this.lastVisibleHeight = rect3.bottom - rect3.top;
            AppMethodBeat.o(134778);
        };
        AppMethodBeat.o(134769);
    }

    public void setSoftKeyListener(SoftKeyListener softKeyListener) {
        this.softKeyListener = softKeyListener;
    }

    @Override // com.baidu.ResultPresenterBase
    public void onItemClick(View view) {
        AppMethodBeat.i(134772);
        // The clicked view's tag must be an Integer row index; a missing tag throws
        // NullPointerException on unboxing.
        int intValue = ((Integer) view.getTag()).intValue();
        if (this.editPresenter == null) {
            this.editPresenter = this.resultView.getEditPresenter();
        }
        // beginEdit runs before the row lookup, so it is called even when the EditText is not
        // found and the method returns early.
        this.editPresenter.beginEdit();
        EditText viewFromViewHolder = this.resultView.getViewFromViewHolder(intValue);
        if (viewFromViewHolder == null) {
            AppMethodBeat.o(134772);
            return;
        }
        setEditCursorVisible(viewFromViewHolder, true);
        viewFromViewHolder.requestFocus();
        if (!this.watcherAttached) {
            this.watcherAttached = true;
            viewFromViewHolder.addTextChangedListener(this.textWatcher);
        } else if (this.lastTag != intValue) {
            EditText viewFromViewHolder2 = this.resultView.getViewFromViewHolder(this.lastTag);
            if (viewFromViewHolder2 != null) {
                viewFromViewHolder2.removeTextChangedListener(this.textWatcher);
            }
            viewFromViewHolder.addTextChangedListener(this.textWatcher);
        }
        this.editPresenter.setEditing(intValue, ((NoteEditText) viewFromViewHolder).getSentencePos());
        this.lastTag = intValue;
        AppMethodBeat.o(134772);
    }

    @Override // com.baidu.ResultPresenterBase
    public void onStart() {
        AppMethodBeat.i(134774);
        this.resultView.getHlSentenceMap().clear();
        if (this.resultView.getContext() instanceof Activity) {
            ((Activity) this.resultView.getContext()).getWindow().setSoftInputMode(16);
        }
        this.resultView.hasShowProgressBar(false);
        // The starting height is recorded before the listener is added, so the first layout pass
        // compares against the current frame.
        this.resultView.getWindowVisibleDisplayFrame(this.visibleRect);
        this.lastVisibleHeight = this.visibleRect.height();
        this.resultView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        AppMethodBeat.o(134774);
    }

    public final void setEditCursorVisible(EditText editText, boolean z) {
        AppMethodBeat.i(134776);
        if (editText != null) {
            editText.setCursorVisible(z);
        }
        AppMethodBeat.o(134776);
    }

    public interface SoftKeyListener {
        void onSoftKey(int i);
    }
}
