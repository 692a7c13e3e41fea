/*
 * Drives playback highlighting in a ResultView list of voice-print notes. As InputStateListener
 * callbacks report playback progress, it finds the EditText of the item at a position, locates the
 * sentence covering an offset and marks it with a span. When playback moves on, it clears spans or
 * empty items. Row views come from getViewHolder and findEditText, which return null for positions
 * with no view. It also opens the rename dialog and saves sentences through ResultView.
 */
package com.baidu;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.meeting.ui.view.ResultView;
import com.baidu.input_vivo.R;

import java.util.List;

public class VoicePrintNotePresenter implements InputStateListener {
    public ResultView resultView;
    public SentenceHighlighter sentenceHighlighter;
    public Sentence currentSentence;

    public VoicePrintNotePresenter(ResultView resultView) {
        AppMethodBeat.i(153445);

        this.resultView = resultView;
        sentenceHighlighter = new SentenceHighlighter(this);

        AppMethodBeat.o(153445);
    }

    public SentenceHighlighter getSentenceHighlighter() {
        return sentenceHighlighter;
    }

    public Sentence getCurrentSentence() {
        return currentSentence;
    }

    // 播放的位置改变
    @Override
    public void onRangeChanged(int start, int duration) {
        AppMethodBeat.i(153447);

        // Returns early unless a view exists at both the duration position and the start position;
        // only the start item is then edited.
        if (findEditText(duration) == null) {
            AppMethodBeat.o(153447);
            return;
        }

        EditText et = findEditText(start);
        if (et == null) {
            AppMethodBeat.o(153447);
            return;
        }

        SpannableStringBuilder sb = (SpannableStringBuilder) et.getText();

        // 未识别到文字的全清楚
        if (TextUtils.isEmpty(sb)) {
            // An empty item is cleared unless ResultView keeps the last empty item and is not in
            // voice-print mode.
            if (!resultView.isSaveLastEmptyItem()
                    || resultView.isVoicePrintMode()) {
                clearItem(start, sb);
            }
            AppMethodBeat.o(153447);
            return;
        }

        // 暂停状态不做高亮
        if (resultView.isNotePausing()) {
            AppMethodBeat.o(153447);
            return;
        }

        // 清空前一个句子的高亮
        sb.removeSpan(resultView.getForeSpan());
        // setTextKeepState sets the text again while keeping the cursor and selection.
        et.setTextKeepState(sb);
        AppMethodBeat.o(153447);
    }

    @Override
    public void onRangeRemoved(int position, int cutoff) {
        AppMethodBeat.i(153446);

        // Out-of-range positions, including any position when the list is empty, are ignored.
        if (position < 0 || position > resultView.getAdapter().getData().size() - 1) {
            AppMethodBeat.o(153446);
            return;
        }

        RichTextModel item = (RichTextModel) resultView.getAdapter().getData().get(position);
        EditText et = findEditText(position);
        if (et == null) {
            AppMethodBeat.o(153446);
            return;
        }

        SpannableStringBuilder sb = (SpannableStringBuilder) et.getText();
        int index = -1;
        int start = 0;
        List<Sentence> list = item.getSegments();

        // 计算出播放位置对应的句子索引
        for (int i = 0; i < list.size(); i++) {
            // Walks cumulative sentence lengths. For example, lengths 5, 7, 3 and cutoff 9 give
            // index 1 starting at 5. Cutoff 5 falls in sentence 0 because both ends are inclusive.
            int length = list.get(i).getContent().length();
            if (start <= cutoff && start + length >= cutoff) {
                index = i;
                break;
            }
            start += length;
        }

        // No match, as when cutoff exceeds the total length, leaves the text untouched.
        if (index < 0 || index >= list.size()) {
            AppMethodBeat.o(153446);
            return;
        }

        // 当前播放句子发生改变
        try {
            // Any exception from highlighting or from span changes is swallowed, leaving the view
            // as far as it got.
            currentSentence = list.get(index);
            sentenceHighlighter.highlight(currentSentence, start);
            // In the no-highlight state the sentence is not recorded in the map and gets the
            // pausing span instead.
            if (!resultView.isNotHLState()) {
                resultView.setHlSentenceMap(position, currentSentence);
            }

            // 高亮显示当前文字
            int end = start + currentSentence.getContent().length();
            sb.removeSpan(resultView.getForeSpan());
            if (resultView.isNotHLState()) {
                sb.setSpan(resultView.getPausingSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                sb.setSpan(resultView.getForeSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            et.setTextKeepState(sb);
        } catch (Exception e) {
        }
        AppMethodBeat.o(153446);
    }

    public ResultAdapter.ResultViewHolder getViewHolder(int index) {
        AppMethodBeat.i(153454);
        // No child view for the position gives null.
        View child = resultView.getManager().findViewByPosition(index);
        if (child == null) {
            AppMethodBeat.o(153454);
            return null;
        }

        ResultAdapter.ResultViewHolder vh = (ResultAdapter.ResultViewHolder) resultView.getListView().getChildViewHolder(child);
        AppMethodBeat.o(153454);
        return vh;
    }

    @Override
    public void onReset() {
        AppMethodBeat.i(153448);
        resultView.postEvent(1);
        AppMethodBeat.o(153448);
    }

    @Override
    public void onSelect(int position) {
        AppMethodBeat.i(153449);

        ImeService imeService = Global.imeService;
        if (imeService != null) {
            // Hides the soft keyboard before switching items, if the service exists.
            imeService.hideSoft(true);
        }

        // 另一条在播放了,清全刚才那一条
        EditText et = findEditText(position);
        if (et != null) {

            // 未识别到文字的全清楚
            SpannableStringBuilder sb = (SpannableStringBuilder) et.getText();
            if (TextUtils.isEmpty(sb)) {
                if (!resultView.isSaveLastEmptyItem()
                        || resultView.isVoicePrintMode()) {
                    clearItem(position, sb);
                }
            } else {
                sb.removeSpan(resultView.getForeSpan());
                et.setText(sb);
            }
        }

        if (resultView.isNotePausing()) {
            resultView.refreshComposingBuffer();
        }

        // Recorded highlights are cleared on each selection before event 2 is posted.
        resultView.getHlSentenceMap().clear();
        resultView.postEvent(2);

        AppMethodBeat.o(153449);
    }

    public EditText findEditText(int postion) {
        AppMethodBeat.i(153453);
        ResultAdapter.ResultViewHolder vh = getViewHolder(postion);
        if (vh == null) {
            AppMethodBeat.o(153453);
            return null;
        }

        EditText editText = vh.editText;
        AppMethodBeat.o(153453);
        return editText;
    }

    public final void clearItem(int position, SpannableStringBuilder sb) {
        AppMethodBeat.i(153450);
        List list = resultView.getAdapter().getData();
        // A non-last item, or any item when the list is null or empty, is removed after its span
        // is dropped; the last item is kept and blanked instead.
        if (list == null || list.isEmpty() ||
                position != list.size() - 1) {

            if (sb != null) {
                sb.removeSpan(resultView.getForeSpan());
            }

            resultView.getAdapter().removeItem(position);
        } else {
            if (resultView.getAdapter().getItem(position) != null) {
                resultView.getAdapter().getItem(position).setText("");
                resultView.getAdapter().notifyItemChanged(position);
            }
        }
        AppMethodBeat.o(153450);
    }

    public void showRenameDialog(Context context, final RichTextModel model) {
        AppMethodBeat.i(153451);
        // No renaming while recording or without a model.
        if (resultView.getCurrentState() instanceof RecordingState || model == null) {
            AppMethodBeat.o(153451);
            return;
        }

        VoicePrintNameHelper helper = resultView.getVoicePrintNameHelper();
        helper.setNames(model.getTitle(), model.getHint());
        // The hint before editing is captured so that the update runs only when the edited hint
        // differs from it.
        final String originalName = model.getHint();
        helper.showEditDialog(context, context.getString(R.string.input_vp_name), new NickNameDialog.OnNickNameEditListener() {
            @Override
            public void onNickNameEdit(String nickname, String hint) {
                AppMethodBeat.i(117112);
                if (!TextUtils.equals(originalName, hint)) {
                    resultView.updateVoicePrintName(nickname, hint);
                }
                AppMethodBeat.o(117112);
            }
        });

        AppMethodBeat.o(153451);
    }

    public void saveSentence(Sentence sentence) {
        AppMethodBeat.i(153452);
        resultView.updateSentenceToDb(sentence);
        AppMethodBeat.o(153452);
    }
}
