/*
 * Builds RichTextModel blocks from note sentences. buildSegments groups consecutive sentences by
 * speaker, using the note's members for title, hint and colour. resolveSegments picks tag-based
 * blocks for simple notes, or else one block of the current session member's sentences. For tags,
 * collectIds makes one titled block per tag and gathers sentence ids; removeMatching strips those
 * ids from the caller's last model, and the leftover sentences form a final block.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TextSegmenter {
    /**
     * Returns an empty list when members is null, when list is null or empty, or when the first
     * sentence's user has no member entry. Later users without an entry still get a model, but
     * with no title, hint or colour. For users A, A, B, A this yields three models: A with two
     * sentences, then B, then A.
     */
    public List<RichTextModel> buildSegments(List<Sentence> list, NoteInfo noteInfo) {
        AppMethodBeat.i(141584);
        ArrayList arrayList = new ArrayList();
        Map<String, ConfigEntry> members = noteInfo.getMembers();
        if (members == null) {
            AppMethodBeat.o(141584);
            return arrayList;
        }
        if (list != null && list.size() > 0) {
            RichTextModel richTextModel = new RichTextModel();
            StringBuilder sb = new StringBuilder();
            String userId = list.get(0).getUserId();
            ConfigEntry configEntry = members.get(userId);
            if (configEntry == null) {
                AppMethodBeat.o(141584);
                return arrayList;
            }
            richTextModel.setTitle(userId);
            richTextModel.setHint(configEntry.getHint());
            richTextModel.setTextColor(configEntry.getTextColor());
            richTextModel.addSegment(list.get(0));
            sb.append(list.get(0).getContent());
            arrayList.add(richTextModel);
            for (int i = 1; i < list.size(); i++) {
                Sentence sentence = list.get(i);
                // A new model starts only when the user differs from the previous sentence's user,
                // so only adjacent runs are merged.
                if (!TextUtils.equals(list.get(i - 1).getUserId(), sentence.getUserId())) {
                    // The finished run's text is stored before the buffer is reset. The last run's
                    // text is stored after the loop.
                    richTextModel.setText(sb.toString());
                    sb.setLength(0);
                    richTextModel = new RichTextModel();
                    String userId2 = sentence.getUserId();
                    ConfigEntry configEntry2 = members.get(userId2);
                    if (configEntry2 != null) {
                        richTextModel.setTitle(userId2);
                        richTextModel.setHint(configEntry2.getHint());
                        richTextModel.setTextColor(configEntry2.getTextColor());
                    }
                    richTextModel.addSegment(sentence);
                    arrayList.add(richTextModel);
                } else {
                    richTextModel.addSegment(sentence);
                }
                sb.append(sentence.getContent());
            }
            richTextModel.setText(sb.toString());
        }
        AppMethodBeat.o(141584);
        return arrayList;
    }

    /**
     * Simple notes with at least one tag are resolved from the tags and the passed models. Other
     * notes ignore the passed models and return at most one model, for the member keyed by
     * ShopLaunchUtils.getSessionId().
     */
    public List<RichTextModel> resolveSegments(NoteInfo noteInfo, ArrayList<RichTextModel> arrayList) {
        AppMethodBeat.i(141585);
        ArrayList arrayList2 = new ArrayList();
        List<EmotionTab2> tags = noteInfo.getTags();
        Map<String, ConfigEntry> members = noteInfo.getMembers();
        if (noteInfo.isSimpleNote() && tags != null && !tags.isEmpty()) {
            List<RichTextModel> resolveBlocks = resolveBlocks(tags, arrayList);
            AppMethodBeat.o(141585);
            return resolveBlocks;
        } else if (members != null) {
            ConfigEntry configEntry = members.get(ShopLaunchUtils.getSessionId());
            if (configEntry != null) {
                List<Sentence> sentences = configEntry.getSentences();
                RichTextModel segment = toSegment(sentences);
                if (sentences != null) {
                    segment.setSegments(new ArrayList<>(sentences));
                }
                arrayList2.add(segment);
            }
            AppMethodBeat.o(141585);
            return arrayList2;
        } else {
            AppMethodBeat.o(141585);
            return arrayList2;
        }
    }

    /**
     * A null list gives a model with neither text nor segments set. Otherwise the text is all
     * contents concatenated in order.
     */
    public RichTextModel toSegment(List<Sentence> list) {
        AppMethodBeat.i(141586);
        RichTextModel richTextModel = new RichTextModel();
        if (list != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i).getContent());
            }
            richTextModel.setText(sb.toString());
            richTextModel.setSegments(list);
        }
        AppMethodBeat.o(141586);
        return richTextModel;
    }

    public List<RichTextModel> resolveBlocks(List<EmotionTab2> list, ArrayList<RichTextModel> arrayList) {
        AppMethodBeat.i(141587);
        ArrayList arrayList2 = new ArrayList();
        // Tag blocks are built before the input is checked, so they are returned even when
        // arrayList is null or empty. The leftover block is added only when both the input and the
        // collected ids are non-empty.
        List collectIds = collectIds(list, arrayList2);
        if (arrayList != null && !arrayList.isEmpty()) {
            if (!collectIds.isEmpty()) {
                // The lock on RichTextModel.class is held while the last input model's segments
                // are filtered and the leftover block is built.
                synchronized (RichTextModel.class) {
                    try {
                        addSegment(removeMatching(collectIds, arrayList), arrayList2);
                    } catch (Throwable th) {
                        AppMethodBeat.o(141587);
                        throw th;
                    }
                }
            }
        }
        AppMethodBeat.o(141587);
        return arrayList2;
    }

    /**
     * An empty sentence list still appends a model, with empty text.
     */
    public final List<RichTextModel> addSegment(List<Sentence> list, List<RichTextModel> list2) {
        AppMethodBeat.i(141588);
        RichTextModel richTextModel = new RichTextModel();
        StringBuffer stringBuffer = new StringBuffer();
        for (Sentence sentence : list) {
            stringBuffer.append(sentence.getContent());
            richTextModel.addSegment(sentence);
        }
        richTextModel.setText(stringBuffer.toString());
        stringBuffer.setLength(0);
        list2.add(richTextModel);
        AppMethodBeat.o(141588);
        return list2;
    }

    public List<String> collectIds(List<EmotionTab2> list, List<RichTextModel> list2) {
        AppMethodBeat.i(141589);
        ArrayList arrayList = new ArrayList();
        if (list == null || list.isEmpty()) {
            AppMethodBeat.o(141589);
            return arrayList;
        }
        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;
        // Every tag except the last becomes a block through appendBlock. Null tags are skipped.
        while (i < list.size() - 1) {
            EmotionTab2 emotionTab2 = list.get(i);
            if (emotionTab2 != null) {
                appendBlock(list2, arrayList, stringBuffer, emotionTab2);
            }
            i++;
        }
        EmotionTab2 emotionTab22 = list.get(list.size() - 1);
        if (emotionTab22 != null) {
            // A trailing block without an index is merged into the previous segment
            if (TextUtils.isEmpty(emotionTab22.getIndex()) && !list2.isEmpty()) {
                // appendBlock always clears the buffer, so here it holds only the trailing items.
                // For tags ("1": s1, s2) and ("": s3) the result is one model "1" with s1, s2 and
                // s3, while the ids are only [s1, s2].
                RichTextModel richTextModel = list2.get(list2.size() - 1);
                for (Sentence sentence : emotionTab22.getItems()) {
                    richTextModel.addSegment(sentence);
                    stringBuffer.append(sentence.getContent());
                }
                richTextModel.setText(richTextModel.getText() + stringBuffer.toString());
                stringBuffer.setLength(0);
            } else {
                appendBlock(list2, arrayList, stringBuffer, emotionTab22);
            }
        }
        AppMethodBeat.o(141589);
        return arrayList;
    }

    public final void appendBlock(List<RichTextModel> list, List<String> list2, StringBuffer stringBuffer, EmotionTab2 emotionTab2) {
        AppMethodBeat.i(141590);
        RichTextModel richTextModel = new RichTextModel();
        richTextModel.setTitle(emotionTab2.getIndex());
        richTextModel.setHint(emotionTab2.getTitle());
        richTextModel.setTextColor(emotionTab2.getResolvedIndex());
        for (Sentence sentence : emotionTab2.getItems()) {
            richTextModel.addSegment(sentence);
            stringBuffer.append(sentence.getContent());
            // These ids are what removeMatching later strips from the input's last model.
            list2.add(sentence.getSentenceId());
        }
        richTextModel.setText(stringBuffer.toString());
        list.add(richTextModel);
        // The buffer is shared with collectIds, so clearing it keeps the next block's text from
        // including this one.
        stringBuffer.setLength(0);
        AppMethodBeat.o(141590);
    }

    public final List<Sentence> removeMatching(List<String> list, List<RichTextModel> list2) {
        AppMethodBeat.i(141591);
        // Only the last model is examined, so list2 must be non-empty. Matches are removed through
        // the iterator of the list getSegments() returns, and that same list is returned: segments
        // [s1, s2, s9] with ids [s1, s2] leave [s9].
        List<Sentence> segments = list2.get(list2.size() - 1).getSegments();
        Iterator<Sentence> it = segments.iterator();
        while (it.hasNext()) {
            Sentence next = it.next();
            Iterator<String> it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                } else if (TextUtils.equals(it2.next(), next.getSentenceId())) {
                    it.remove();
                    break;
                }
            }
        }
        AppMethodBeat.o(141591);
        return segments;
    }
}
