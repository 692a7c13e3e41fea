/*
 * Holds a title, hint, display text and color plus an ordered list of segments. buildText joins
 * the segments' contents into text, and findSegmentAt maps a character position back to the
 * segment that ends there. findSegmentAt counts segment lengths rather than reading text, so
 * buildText should run after the segments change.
 */
package com.baidu;

import android.graphics.Color;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class RichTextModel {
    public String title;
    public String hint;
    public String text;
    public int textColor;
    public List<Sentence> segments;

    public String getText() {
        return text;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Sentence> getSegments() {
        return segments;
    }

    public String getTitle() {
        return title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public RichTextModel() {
        AppMethodBeat.i(145922);
        textColor = Color.parseColor("#a6a6a6");
        segments = new ArrayList<>();
        AppMethodBeat.o(145922);
    }

    public int getTextColor() {
        return textColor;
    }

    public String getHint() {
        return hint;
    }

    public void setSegments(List<Sentence> segments) {
        this.segments = segments;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void addSegment(Sentence sentence) {
        AppMethodBeat.i(145923);
        this.segments.add(sentence);
        AppMethodBeat.o(145923);
    }

    public void buildText() {
        AppMethodBeat.i(145925);
        // When CollectionUtils2.isEmpty reports the segments as empty, text keeps its previous
        // value instead of being cleared; segments with empty content add nothing.
        if (!CollectionUtils2.isEmpty(segments)) {
            StringBuilder builder = new StringBuilder();
            for (Sentence t : segments) {
                if (!TextUtils.isEmpty(t.getContent())) {
                    builder.append(t.getContent());
                }
            }
            setText(builder.toString());
        }
        AppMethodBeat.o(145925);
    }

    public Sentence findSegmentAt(int leftMargin, int rightMargin) {
        AppMethodBeat.i(145924);
        // Only a collapsed position counts: both arguments must be equal and positive, and at
        // least two segments and non-empty text are needed; otherwise the result is null.
        if (leftMargin <= 0 || rightMargin <= 0 || leftMargin != rightMargin) {
            AppMethodBeat.o(145924);
            return null;
        }
        if (TextUtils.isEmpty(text) || segments == null || segments.size() < 2) {
            AppMethodBeat.o(145924);
            return null;
        }
        // Sums segment lengths to find where each segment ends and returns the one ending exactly
        // at the position. With "ab" and "cde", position 2 gives the first and 5 gives the second,
        // while 3 gives null because the running total jumps past it.
        int total = 0;
        for (Sentence t : segments) {
            if (!TextUtils.isEmpty(t.getContent())) {
                total += t.getContent().length();
                if (total == leftMargin) {
                    AppMethodBeat.o(145924);
                    return t;
                } else if (total > leftMargin) {
                    AppMethodBeat.o(145924);
                    return null;
                }
            }
        }
        AppMethodBeat.o(145924);
        return null;
    }
}
