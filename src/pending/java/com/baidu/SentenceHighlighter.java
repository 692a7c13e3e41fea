/*
 * Highlights the transcript sentence that matches the current playback time in a ResultView list
 * and scrolls so that it stays visible. highlightAtTime handles steady playback: it turns the
 * position into a server time with toLocalTime, finds the sentences whose time range holds it,
 * locates their list item with findGroupIndex, and paints a span through applyHighlight or
 * applyHighlightWithScroll. resetAndHighlight handles jumps: it clears old spans, picks one
 * sentence through highlightSentence and HighlightState, and then empties highlightedSentences.
 * The fields highlightedPosition, isScrolling, currentIndex, isNewSentence and
 * highlightedSentences carry state between calls. The two time-driven entry points and both apply
 * methods are synchronized on this object.
 */
package com.baidu;

import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.meeting.ui.view.ResultView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SentenceHighlighter {

    public ResultView resultView;
    /**
     * Set when the list was told to jump to an item. The next applyHighlight skips scrolling
     * inside the text while it is set, unless the list has one item, and then clears it.
     */
    public boolean isScrolling = false;
    /**
     * Adapter position of the item last highlighted or scrolled to. It is compared with
     * findGroupIndex results to choose between applyHighlight and applyHighlightWithScroll.
     */
    public volatile int highlightedPosition = 0;
    /**
     * Start offset of the first sentence in the current group of same-timed sentences. When
     * recording is requested, a span starts here instead of at the sentence's own offset.
     */
    public int currentIndex;
    /**
     * True when the last updateHighlightedSentences call started a new group; this makes
     * setSpanOnView remove the previous spans first.
     */
    public boolean isNewSentence = false;
    /**
     * Sentences that share one server start and end time and are highlighted together. Its first
     * element decides whether an incoming sentence joins the group.
     */
    public ArrayList<Sentence> highlightedSentences = new ArrayList<>();
    /**
     * Scratch rect reused by scrollToVisibleText, first for the list's global bounds and then for
     * the text view's local visible bounds.
     */
    public Rect visibleRect = new Rect();

    public SentenceHighlighter(ResultView resultView) {
        AppMethodBeat.i(89887);
        this.resultView = resultView;
        AppMethodBeat.o(89887);
    }

    /**
     * Records the position and makes the list's layout manager jump straight to it.
     */
    public final void scrollToItem(int position) {
        AppMethodBeat.i(90070);
        highlightedPosition = position;
        resultView.getManager().scrollToPosition(position);
        AppMethodBeat.o(90070);
    }

    /**
     * Returns the sentence list of the focused member, or null when the view is not in the play
     * state or any step of the lookup is missing.
     */
    public final List<Sentence> getSentences(NoteInfo noteInfo) {
        AppMethodBeat.i(89991);
        if (resultView.getCurrentState() != resultView.getPlayState()) {
            AppMethodBeat.o(89991);
            return null;
        }
        Map members = noteInfo.getMembers();
        if (members == null) {
            AppMethodBeat.o(89991);
            return null;
        }
        ConfigEntry configEntry = (ConfigEntry) members.get(noteInfo.getFocusMembersId());
        if (configEntry == null) {
            AppMethodBeat.o(89991);
            return null;
        }
        List<Sentence> sentences = configEntry.getSentences();
        if (sentences == null) {
            AppMethodBeat.o(89991);
            return null;
        }
        Iterator<Sentence> iterator = sentences.iterator();
        while (iterator.hasNext()) {
            Sentence sentence = iterator.next();
            // Null or empty sentences are removed through the iterator of the list that
            // configEntry returns, so that list must support removal.
            if (sentence == null || TextUtils.isEmpty(sentence.getContent())) {
                iterator.remove();
            }
        }
        AppMethodBeat.o(89991);
        return sentences;
    }

    /**
     * Applies the fore span from i to i2 and sets the text again so the view redraws. Any
     * exception, such as an offset outside the text, gives false instead of propagating.
     */
    public final boolean setSpanOnView(int i, int i2, SpannableStringBuilder spannableStringBuilder, Sentence sentence, ResultAdapter.ResultViewHolder resultViewHolder, boolean isNeedRecord) {
        AppMethodBeat.i(90003);
        try {
            // With recording, the start is replaced by currentIndex, so same-timed sentences are
            // painted as one span from the group's first start. Without recording, the group is
            // still updated but the span keeps i.
            if (isNeedRecord) {
                i = updateHighlightedSentences(sentence, i);
            } else {
                updateHighlightedSentences(sentence, i);
            }
            if (isNewSentence) {
                resultView.removeOldItemSpan();
            }
            // SPAN_INCLUSIVE_INCLUSIVE also covers text inserted at either edge of the range.
            spannableStringBuilder.setSpan(resultView.getForeSpan(), i, i2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            resultViewHolder.textView.setText(spannableStringBuilder);
            AppMethodBeat.o(90003);
            return true;
        } catch (Exception e) {
            AppMethodBeat.o(90003);
            return false;
        }
    }

    public final int updateHighlightedSentences(Sentence sentence, int i) {
        AppMethodBeat.i(90021);
        // A new group starts when none exists or when the server start or end differs from the
        // group's first sentence. Example: A (1000-2000) at offset 0 starts a group and returns 0;
        // B (1000-2000) at offset 12 joins it and also returns 0.
        if (highlightedSentences.isEmpty() || highlightedSentences.get(0).getServerStartTime() != sentence.getServerStartTime() || highlightedSentences.get(0).getServerEndTime() != sentence.getServerEndTime()) {
            if (!highlightedSentences.isEmpty()) {
                highlightedSentences.clear();
            }
            isNewSentence = true;
            currentIndex = i;
            highlightedSentences.add(sentence);
        } else {
            // Within a group, a sentence whose content equals one already held is not added again,
            // and currentIndex is left unchanged.
            boolean isContained = false;
            Iterator<Sentence> it = highlightedSentences.iterator();
            while (it.hasNext()) {
                if (TextUtils.equals(it.next().getContent(), sentence.getContent())) {
                    isContained = true;
                    break;
                }
            }
            if (!isContained) {
                highlightedSentences.add(sentence);
            }
            isNewSentence = false;
        }
        int i2 = currentIndex;
        AppMethodBeat.o(90021);
        return i2;
    }

    /**
     * Gives the character offset of the sentence inside its item's text by summing the content
     * lengths of the earlier segments until the sentence id matches.
     */
    public final int computeSentenceOffset(Sentence sentence, int itemPosition) {
        AppMethodBeat.i(89966);
        int offset = 0;
        RichTextModel item = resultView.getAdapter().getItemAt(itemPosition);
        if (null != item && !item.getSegments().isEmpty()) {
            int i = 0;
            while (i < item.getSegments().size()) {
                Sentence s = (Sentence) item.getSegments().get(i);
                if (null != s) {
                    if (TextUtils.equals(s.getSentenceId(), sentence.getSentenceId())) {
                        break;
                    }
                    // Example: segments of length 5 and 7 before the match give 12. Null segments
                    // add nothing, and if no id matches the result is the whole length.
                    offset += s.getContent().length();
                }
                i++;
            }
        }
        AppMethodBeat.o(89966);
        return offset;
    }

    /**
     * Maps a position on the joined audio timeline to the server time of the audio part it falls in,
     * or -1 if it lies past all parts.
     */
    public final long toLocalTime(long position, int audioInfoSize, NoteInfo noteInfo) {
        AppMethodBeat.i(90037);
        long duration = 0;
        for (int i = 0; i < audioInfoSize; i++) {
            AudioInfo audioInfo = (AudioInfo) noteInfo.getAudioInfos().get(i);
            duration += audioInfo.getDuration();
            if (position < duration) {
                // Example: durations 3000 and 5000 with position 4000. The running total 3000 is
                // not above 4000, but 8000 is, so the result is the second part's start time plus
                // 4000 minus 3000.
                long localTime = audioInfo.getStartTime() + position;
                for (int j = 0; j < i; j++) {
                    localTime -= ((AudioInfo) noteInfo.getAudioInfos().get(j)).getDuration();
                }
                AppMethodBeat.o(90037);
                return localTime;
            }
        }
        AppMethodBeat.o(90037);
        return -1;
    }

    /** Returns the adapter item that holds the sentence at the given flat index. */
    public final int findGroupIndex(int rawIndex) {
        int realIndex = 0;
        AppMethodBeat.i(90053);
        for (int i = 0; i < resultView.getAdapter().getData().size(); i++) {
            realIndex = ((RichTextModel) resultView.getAdapter().getData().get(i)).getSegments().size() + realIndex;
            // rawIndex is zero-based, so item i holds it once the running count reaches rawIndex +
            // 1. Example: items with 3 and 4 segments and rawIndex 3 give counts 3 and then 7, so
            // 1 is returned. An index past the end falls back to 0.
            if (realIndex >= rawIndex + 1) {
                AppMethodBeat.o(90053);
                return i;
            }
        }
        AppMethodBeat.o(90053);
        return 0;
    }

    /**
     * Scrolls the list so that the characters startIndex..endIndex of textView come into view. It
     * does nothing while the user is pressing the list.
     */
    public final void scrollToVisibleText(TextView textView, int startIndex, int endIndex) {
        AppMethodBeat.i(90090);
        if (resultView.isUserPressed()) {
            AppMethodBeat.o(90090);
            return;
        }
        resultView.getGlobalVisibleRect(visibleRect);
        // Y position of the start line inside the text, computed as line index times line height;
        // it is 0 before the text has a layout.
        int pixelPosition = textView.getLayout() != null ? textView.getLayout().getLineForOffset(startIndex) * textView.getLineHeight() : 0;
        int textViewOriginHeight = visibleRect.height();
        textView.getLocalVisibleRect(visibleRect);
        int lineHeight = textView.getLineHeight();
        // These are the character offsets at the first and last visible lines, each inset by one
        // line, so text touching an edge counts as hidden.
        int top = textView.getOffsetForPosition(visibleRect.left, visibleRect.top + lineHeight);
        int bottom = textView.getOffsetForPosition(visibleRect.right, visibleRect.bottom - lineHeight);
        if (startIndex < top || endIndex > bottom) {
            // Distance of the start line from the text height minus half the list's visible
            // height. Example: line at 600, text 2000 high, list 1000 high gives -900.
            int dis2Center = pixelPosition - (textView.getHeight() - (textViewOriginHeight / 2));
            if (startIndex <= top) {
                // The sign is forced negative so the list scrolls up, and one extra line is added;
                // the branch below forces it positive to scroll down.
                if (dis2Center > 0) {
                    dis2Center *= -1;
                }
                resultView.getListView().smoothScrollBy(0, dis2Center - lineHeight);
            } else if (endIndex >= bottom) {
                if (dis2Center < 0) {
                    dis2Center *= -1;
                }
                resultView.getListView().smoothScrollBy(0, dis2Center + lineHeight);
            }
        }
        AppMethodBeat.o(90090);
    }

    public final void scrollIfOutside(int position, int firstVisibleItemPosition, int lastVisibleItemPosition) {
        AppMethodBeat.i(90098);
        // The last visible position counts as outside as well. isScrolling tells the next
        // applyHighlight not to scroll inside the text too.
        if (position < firstVisibleItemPosition || position >= lastVisibleItemPosition) {
            resultView.getManager().scrollToPosition(position);
            isScrolling = true;
        }
        AppMethodBeat.o(90098);
    }

    /**
     * Used when the target item differs from highlightedPosition. It resets currentIndex, brings
     * the item into the list, then paints without recording, so the span starts at the sentence's
     * own offset.
     */
    public final synchronized void applyHighlightWithScroll(Sentence sentence, int itemPosition) {
        AppMethodBeat.i(89961);
        currentIndex = 0;
        scrollIfOutside(itemPosition, resultView.getManager().findFirstVisibleItemPosition(), resultView.getManager().findLastVisibleItemPosition());
        // If no holder comes back for the item, nothing is painted and highlightedPosition stays
        // unchanged.
        ResultAdapter.ResultViewHolder resultViewHolder = resultView.getViewHolderById(itemPosition);
        if (resultViewHolder != null) {
            int offset = computeSentenceOffset(sentence, itemPosition);
            int end = sentence.getContent().length() + offset;
            highlightedPosition = itemPosition;
            SpannableStringBuilder builder = (SpannableStringBuilder) resultViewHolder.textView.getText();
            if (builder != null) {
                setSpanOnView(offset, end, builder, sentence, resultViewHolder, false);
            }
        }
        AppMethodBeat.o(89961);
    }

    public final synchronized void applyHighlight(Sentence sentence, int itemPosition) {
        AppMethodBeat.i(89977);
        ResultAdapter.ResultViewHolder resultViewHolder = resultView.getViewHolderById(itemPosition);
        if (resultViewHolder != null) {
            int offset = computeSentenceOffset(sentence, itemPosition);
            int end = sentence.getContent().length() + offset;
            // In-text scrolling happens only for the item already highlighted, and only when the
            // list has a single item or no list jump is pending.
            if (highlightedPosition == itemPosition && (resultView.getAdapter().getData().size() == 1 || !isScrolling)) {
                scrollToVisibleText(resultViewHolder.textView, offset, end);
            }
            isScrolling = false;
            highlightedPosition = itemPosition;
            SpannableStringBuilder builder = (SpannableStringBuilder) resultViewHolder.textView.getText();
            if (builder != null) {
                setSpanOnView(offset, end, builder, sentence, resultViewHolder, true);
            }
        }
        AppMethodBeat.o(89977);
    }

    public synchronized void highlightAtTime(long serverStartTime, float speed, NoteInfo noteInfo) {
        AppMethodBeat.i(89947);
        if (resultView.getCurrentState() != resultView.getPlayState()) {
            AppMethodBeat.o(89947);
            return;
        }
        List<Sentence> sentences = getSentences(noteInfo);
        if (sentences == null || sentences.isEmpty()) {
            AppMethodBeat.o(89947);
            return;
        }
        // A negative value means the position lies past every audio part.
        long playTime = toLocalTime(serverStartTime, noteInfo.getAudioInfos().size(), noteInfo);
        if (playTime < 0) {
            AppMethodBeat.o(89947);
            return;
        }
        Sentence targetSentence = null;
        int sentencesSz = sentences.size();
        for (int rawIndex = 0; rawIndex < sentencesSz; rawIndex++) {
            Sentence sentence = sentences.get(rawIndex);
            if (sentence != null) {
                long sentenceStartTime = sentence.getServerStartTime();
                long sentenceEndTime = sentence.getServerEndTime();
                // Each sentence whose inclusive server range holds the play time and is not yet
                // highlighted gets painted, so several same-timed sentences can be painted in one
                // call.
                if (playTime < sentenceStartTime || playTime > sentenceEndTime) {
                    if (targetSentence != null && playTime > targetSentence.getServerEndTime()) {
                        break;
                    }
                } else if (highlightedSentences.isEmpty() || !highlightedSentences.contains(sentence)) {
                    int groupIndex = findGroupIndex(rawIndex);
                    // An item other than the last highlighted one needs the list scrolled to it
                    // before painting.
                    if (highlightedPosition != groupIndex) {
                        applyHighlightWithScroll(sentence, groupIndex);
                    } else {
                        applyHighlight(sentence, groupIndex);
                    }
                    resultView.setHlSentenceMap(groupIndex, sentence);
                    targetSentence = sentence;
                } else {
                    AppMethodBeat.o(89947);
                    return;
                }
            }
        }
        AppMethodBeat.o(89947);
    }

    /**
     * Highlights sentences[index] after a jump in position. Nothing is painted once playback has
     * finished.
     */
    public final void highlightSentence(List<Sentence> sentences, int index) {
        HighlightState state;
        AppMethodBeat.i(89919);
        // With null data or at most one item, every sentence lives in item 0: the text scrolls
        // inside the view and the span is recorded.
        if (resultView.getAdapter().getData() == null || resultView.getAdapter().getData().size() <= 1) {
            state = new HighlightState(sentences, index, 0).prepare();
            if (state.isFailed()) {
                AppMethodBeat.o(89919);
                return;
            }
            scrollToVisibleText(state.getViewHolder().textView, state.getStartOffset(), state.getEndOffset());
            if (!resultView.isPlayFinish()) {
                resultView.setHlSentenceMap(0, state.getSentence());
                setSpanOnView(state.getStartOffset(), state.getEndOffset(), state.getText(), state.getSentence(), state.getViewHolder(), true);
            }
        } else {
            // With several items, the list jumps to the sentence's item and the span is painted
            // without recording.
            int groupIndex = findGroupIndex(index);
            scrollToItem(groupIndex);
            isScrolling = true;
            if (!resultView.isPlayFinish()) {
                state = new HighlightState(sentences, index, groupIndex).prepare();
                if (state.isFailed()) {
                    AppMethodBeat.o(89919);
                    return;
                }
                resultView.setHlSentenceMap(groupIndex, state.getSentence());
                setSpanOnView(state.getStartOffset(), state.getEndOffset(), state.getText(), state.getSentence(), state.getViewHolder(), false);
            }
        }
        AppMethodBeat.o(89919);
    }

    /**
     * Picks one sentence for a new play position. It takes the last sentence if the time is at or
     * past that sentence's start, the first if the time is before the first start, the one whose
     * range holds the time, or the following one when the time falls between two sentences.
     */
    public synchronized void resetAndHighlight(long position, float speed, NoteInfo noteInfo) {
        AppMethodBeat.i(89901);
        if (resultView.getCurrentState() != resultView.getPlayState()) {
            AppMethodBeat.o(89901);
            return;
        }
        List<Sentence> sentences = getSentences(noteInfo);
        if (sentences == null || sentences.isEmpty()) {
            AppMethodBeat.o(89901);
            return;
        }
        long playTime = toLocalTime(position, noteInfo.getAudioInfos().size(), noteInfo);
        if (playTime < 0) {
            AppMethodBeat.o(89901);
            return;
        }
        int sentencesSz = sentences.size();
        // Old spans are removed before the new highlight is painted.
        resultView.removeOldItemSpan();
        if (playTime >= sentences.get(sentencesSz - 1).getServerStartTime()) {
            highlightSentence(sentences, sentencesSz - 1);
        } else {
            int index = 0;
            // Example: ranges 0-1000, 1500-2500 and 3000-4000 with play time 1200. The time is not
            // inside index 0 but lies in the gap before 1500, so index 1 is chosen.
            while (index < sentencesSz - 1) {
                Sentence cur = sentences.get(index);
                Sentence nextSentence = sentences.get(index + 1);
                long curSentenceStartTime = cur.getServerStartTime();
                long curSentenceEndTime = cur.getServerEndTime();
                if (playTime < sentences.get(0).getServerStartTime() || (playTime >= curSentenceStartTime && playTime <= curSentenceEndTime)) {
                    highlightSentence(sentences, index);
                    break;
                }
                // Play time falls in the gap before the next sentence.
                if (playTime > curSentenceEndTime && playTime < nextSentence.getServerStartTime()) {
                    highlightSentence(sentences, index + 1);
                    break;
                }
                index++;
            }
        }
        // Clearing afterwards makes the next highlightAtTime start a new group.
        highlightedSentences.clear();
        AppMethodBeat.o(89901);
    }

    /**
     * Collects the view holder, its text, the sentence and its character range for one highlight.
     * prepare fills these in and sets failed instead of throwing when a piece is missing.
     */
    public class HighlightState {
        public int endOffset;
        public boolean failed;
        public int itemPosition;
        public Sentence sentence;
        public int sentenceIndex;
        public List<Sentence> sentences;
        public int startOffset;
        public SpannableStringBuilder text;
        public ResultAdapter.ResultViewHolder viewHolder;

        public HighlightState(List<Sentence> sentences, int sentenceIndex, int itemPosition) {
            this.sentences = sentences;
            this.sentenceIndex = sentenceIndex;
            this.itemPosition = itemPosition;
        }

        public ResultAdapter.ResultViewHolder getViewHolder() {
            return this.viewHolder;
        }

        public SpannableStringBuilder getText() {
            return this.text;
        }

        public Sentence getSentence() {
            return this.sentence;
        }

        public int getStartOffset() {
            return this.startOffset;
        }

        public int getEndOffset() {
            return this.endOffset;
        }

        public boolean isFailed() {
            return this.failed;
        }

        /**
         * Fails when there is no holder for the item, the holder's text is null, the list is null
         * or empty, or the index is out of range or points to null.
         */
        public HighlightState prepare() {
            AppMethodBeat.i(144967);
            this.viewHolder = SentenceHighlighter.this.resultView.getViewHolderById(this.itemPosition);
            if (this.viewHolder == null) {
                this.failed = true;
                AppMethodBeat.o(144967);
                return this;
            }
            // The cast requires the text view to hold a SpannableStringBuilder; any other
            // CharSequence throws ClassCastException.
            this.text = (SpannableStringBuilder) this.viewHolder.textView.getText();
            if (this.text == null) {
                this.failed = true;
                AppMethodBeat.o(144967);
                return this;
            } else if (this.sentences == null || this.sentences.isEmpty()) {
                this.failed = true;
                AppMethodBeat.o(144967);
                return this;
            } else {
                this.sentence = null;
                if (this.sentenceIndex >= 0 && this.sentenceIndex < this.sentences.size()) {
                    this.sentence = this.sentences.get(this.sentenceIndex);
                }
                if (this.sentence == null) {
                    this.failed = true;
                    AppMethodBeat.o(144967);
                    return this;
                }
                this.startOffset = SentenceHighlighter.this.computeSentenceOffset(this.sentence, this.itemPosition);
                // Empty content gives an empty range that starts and ends at the start offset.
                if (TextUtils.isEmpty(this.sentence.getContent())) {
                    this.endOffset = this.startOffset;
                } else {
                    this.endOffset = this.startOffset + this.sentence.getContent().length();
                }
                this.failed = false;
                AppMethodBeat.o(144967);
                return this;
            }
        }
    }
}
