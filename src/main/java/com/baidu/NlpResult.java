/*
 * Builds a structured result from a JSON response through parse3. It reads an intent string and an
 * "object" body whose "state" carries a code and a message. It then turns each "text_show" entry
 * into a TextSegment with its candidates, and each "edit_detail" entry into an EditDetail. Each
 * segment's start offset is the total length of the content before it.
 * TextSegment.getCandidateTexts later offers the candidates whose text differs from the segment's
 * shown content.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NlpResult extends NluResultElement {
    public int code;
    public List<EditDetail> edits;
    public String message;
    public String textCommand;
    public List<TextSegment> segments;
    /**
     * Set only through setIndex; parse3 leaves it at 0.
     */
    public int index;

    public void setIndex(int i) {
        index = i;
    }

    public static class Candidate2 {
        public String content;

        /**
         * The score argument is discarded; only the content text is kept.
         */
        public Candidate2(String content, double d) {
            this.content = content;
        }

        public static String getContent(Candidate2 candidate) {
            return candidate.content;
        }
    }

    public static class EditDetail {
        public String operation;
        public String sourceContent;

        /**
         * Like the other static setters here, this returns the value it stores so the call can be
         * used inline.
         */
        public static String setOperation(EditDetail editDetail, String operation) {
            editDetail.operation = operation;
            return operation;
        }

        public static String setSourceContent(EditDetail editDetail, String sourceContent) {
            editDetail.sourceContent = sourceContent;
            return sourceContent;
        }
    }

    public static class TextSegment {
        public String content;
        public List<Candidate2> candidates;
        public int segmentType;
        public int startOffset;

        public String getContent() {
            return this.content;
        }

        public int getStartOffset() {
            return this.startOffset;
        }

        public int getSegmentType() {
            return this.segmentType;
        }

        // Candidate texts other than the segment's own content.
        public String[] getCandidateTexts() {
            AppMethodBeat.i(32791);
            // A null list, or one with fewer than two candidates, yields null. The array is sized
            // one less than the list, leaving room for every candidate except one matching the
            // content.
            if (candidates != null && candidates.size() > 1) {
                String[] texts = new String[(candidates.size() - 1)];
                int i = 0;
                // Example: with candidates a, b, c and content b, a fills slot 0. b matches, so i
                // drops back and returns to 1. c fills slot 1, and the result is a, c.
                for (int i2 = 0; i2 < candidates.size() && i < candidates.size() - 1; i2++) {
                    if (candidates.get(i2).content.equals(content)) {
                        // Cancels the increment below so the next non-matching candidate fills the
                        // same slot.
                        i--;
                    } else {
                        texts[i] = candidates.get(i2).content;
                    }
                    i++;
                }
                AppMethodBeat.o(32791);
                return texts;
            }
            AppMethodBeat.o(32791);
            return null;
        }

        public static String setContent(TextSegment textSegment, String content) {
            textSegment.content = content;
            return content;
        }

        public static String getContent(TextSegment textSegment) {
            return textSegment.content;
        }

        public static int setStartOffset(TextSegment textSegment, int startOffset) {
            textSegment.startOffset = startOffset;
            return startOffset;
        }

        public static List getCandidates(TextSegment textSegment) {
            return textSegment.candidates;
        }

        public static int setSegmentType(TextSegment textSegment, int segmentType) {
            textSegment.segmentType = segmentType;
            return segmentType;
        }

        public static List setCandidates(TextSegment textSegment, List list) {
            textSegment.candidates = list;
            return list;
        }
    }

    public NlpResult(JSONObject json) {
        super(json);
        domain = 7;
    }

    /**
     * Returns null when json is null, when the "object" body or its "state" is missing, or when
     * the state code is outside 0 to 20. Otherwise every field is filled from the body.
     */
    public static NlpResult parse3(JSONObject json) {
        AppMethodBeat.i(29987);
        if (json == null) {
            AppMethodBeat.o(29987);
            return null;
        }
        String str = "intent";
        String intent = json.optString(str);
        str = "object";
        JSONObject body = json.optJSONObject(str);
        if (body == null) {
            AppMethodBeat.o(29987);
            return null;
        }
        JSONArray textShow = body.optJSONArray("text_show");
        JSONArray editDetails = body.optJSONArray("edit_detail");
        JSONObject state = body.optJSONObject("state");
        if (state == null) {
            AppMethodBeat.o(29987);
            return null;
        }
        str = "code";
        int code = state.optInt(str);
        String str2 = "msg";
        String msg = state.optString(str2);
        // Codes 0 through 20 are accepted; for example, -1 or 21 yield null.
        if (code < 0 || code >= 21) {
            AppMethodBeat.o(29987);
            return null;
        }
        // The constructor passes the raw JSON to the superclass and sets domain to 7. The intent
        // is then assigned from the value read above.
        NlpResult nlpResult = new NlpResult(json);
        nlpResult.intent = intent;
        nlpResult.segments = new ArrayList();
        nlpResult.edits = new ArrayList();
        nlpResult.code = code;
        nlpResult.message = msg;
        nlpResult.textCommand = body.optString("text_command");
        // Offsets accumulate content length: contents "ab" then "cde" get start offsets 0 and 2.
        int offset = 0;
        for (int i = 0; textShow != null && i < textShow.length(); i++) {
            JSONObject item = textShow.optJSONObject(i);
            TextSegment textSegment = new TextSegment();
            TextSegment.setContent(textSegment, item.optString("show_content"));
            TextSegment.setSegmentType(textSegment, item.optInt("segment_type"));
            TextSegment.setStartOffset(textSegment, offset);
            offset += TextSegment.getContent(textSegment).length();
            JSONArray candidateArray = item.optJSONArray("candidates");
            // Without a "candidates" array the segment's list stays null, which getCandidateTexts
            // treats as having no alternatives.
            if (candidateArray != null) {
                TextSegment.setCandidates(textSegment, new ArrayList());
                for (int i2 = 0; i2 < candidateArray.length(); i2++) {
                    JSONObject candidate = candidateArray.optJSONObject(i2);
                    TextSegment.getCandidates(textSegment).add(new Candidate2(candidate.optString("content"), candidate.optDouble("score")));
                }
            }
            nlpResult.segments.add(textSegment);
        }
        int i3 = 0;
        // Each edit maps "op" to operation and "src_content" to sourceContent, kept in array
        // order.
        while (editDetails != null && i3 < editDetails.length()) {
            JSONObject edit = editDetails.optJSONObject(i3);
            EditDetail editDetail = new EditDetail();
            editDetail.operation = edit.optString("op");
            editDetail.sourceContent = edit.optString("src_content");
            nlpResult.edits.add(editDetail);
            i3++;
        }
        AppMethodBeat.o(29987);
        return nlpResult;
    }

    public int getCode() {
        return this.code;
    }

    // Returns the message text after the first ':', or the whole message if there is none.
    public String getMessage() {
        AppMethodBeat.i(29951);
        String str;
        if (this.message == null) {
            str = null;
            AppMethodBeat.o(29951);
            return str;
        }
        int indexOf = this.message.indexOf(":");
        // Only the first colon splits: "E1:timeout" gives "timeout" and "a:b:c" gives "b:c".
        if (indexOf < 0 || indexOf + 1 > this.message.length()) {
            str = this.message;
            AppMethodBeat.o(29951);
            return str;
        }
        str = this.message.substring(indexOf + 1, this.message.length());
        AppMethodBeat.o(29951);
        return str;
    }

    public int getIndex() {
        return this.index;
    }

    public String getTextCommand() {
        return this.textCommand;
    }

    public List<TextSegment> getSegments() {
        return this.segments;
    }
}
