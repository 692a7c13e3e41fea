package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Keeps a local position that reaches the shared buffer only on commit.
 * <p>
 * It is also the text cursor of the input bars (ComposingBarView, InputBarView), which drive it
 * through {@link CandidateController2}: those calls are the cursor's own steps under the bars'
 * names (beginEdit/endEdit open and close an edit, replaceText inserts, isCursorBefore/setCursorPosition keep the
 * cursor from falling below a position, moveCursorBy advances, moveCursorToCodePoint moves to a code point,
 * commitCursor commits and gives the position), and the arrow buttons step the buffer's cursor.
 */
public class PositionCursor extends CursorTracker implements CandidateController2 {
    public final SettingsProvider3 buffer;
    public int position;

    public PositionCursor() {
        AppMethodBeat.i(149306);
        buffer = ImeGlobal.imeService.inputController.getProvider();
        AppMethodBeat.o(149306);
    }

    @Override // com.baidu.CursorTracker
    public void begin() {
    }

    @Override // com.baidu.CursorTracker
    public void setPosition(int position) {
        this.position = position;
    }

    @Override // com.baidu.CursorTracker
    public void insertAndCommit(String segment, int codePoint) {
        AppMethodBeat.i(149310);
        insert(segment, codePoint);
        commit();
        AppMethodBeat.o(149310);
    }

    @Override // com.baidu.CursorTracker
    public void end() {
    }

    @Override // com.baidu.CursorTracker
    public void insert(String segment, int codePoint) {
        AppMethodBeat.i(149307);
        this.buffer.insert(segment, codePoint);
        // After inserting, the position is re-read from the buffer for codePoint.
        this.position = this.buffer.getPosition(codePoint);
        AppMethodBeat.o(149307);
    }

    @Override // com.baidu.CursorTracker
    public boolean isBefore(int limit) {
        // Strict comparison: a position equal to limit is not before it.
        return this.position < limit;
    }

    @Override // com.baidu.CursorTracker
    public int commit() {
        AppMethodBeat.i(149309);
        // Writes the local position back to the buffer and returns it.
        this.buffer.setPosition(this.position);
        int i = this.position;
        AppMethodBeat.o(149309);
        return i;
    }

    @Override // com.baidu.CursorTracker
    public void advance(int step) {
        // Changes only the local position until commit.
        this.position += step;
    }

    @Override // com.baidu.CursorTracker
    public void moveTo(int codePoint) {
        AppMethodBeat.i(149308);
        this.position = this.buffer.getPosition(codePoint);
        AppMethodBeat.o(149308);
    }

    // The input bars' names for the cursor's steps (CandidateController2).

    /** Opens an edit ({@link #begin()}). */
    @Override
    public void beginEdit() {
        begin();
    }

    /** Closes the edit ({@link #end()}). */
    @Override
    public void endEdit() {
        end();
    }

    /** Inserts the segment for the code point and commits the position ({@link #insertAndCommit}). */
    @Override
    public void insertText(String text, int cursor2) {
        insertAndCommit(text, cursor2);
    }

    /** Inserts the segment for the code point ({@link #insert}). */
    @Override
    public void replaceText(String text, int pos) {
        insert(text, pos);
    }

    /** Whether the local position is before index ({@link #isBefore}). */
    @Override
    public boolean isCursorBefore(int index) {
        return isBefore(index);
    }

    /** Sets the local position to index ({@link #setPosition}). */
    @Override
    public void setCursorPosition(int index) {
        setPosition(index);
    }

    /** Moves the local position on by cursor2 ({@link #advance}). */
    @Override
    public void moveCursorBy(int cursor2) {
        advance(cursor2);
    }

    /** Moves the local position to where the code point stands ({@link #moveTo}). */
    @Override
    public void moveCursorToCodePoint(int mode) {
        moveTo(mode);
    }

    /** Writes the local position to the buffer and returns it ({@link #commit()}). */
    @Override
    public int commitCursor() {
        return commit();
    }

    /**
     * Left arrow of the bar: the buffer's cursor steps one back; false when it already stands at
     * the first position the arrows reach.
     */
    @Override
    public boolean stepCursorBack(InputBar task) {
        int cursor = this.buffer.getCursorIndex();
        if (this.buffer.isFirstPosition(cursor)) {
            return false;
        }
        this.buffer.setPosition(cursor - 1);
        this.position = cursor - 1;
        return true;
    }

    /**
     * Right arrow of the bar: the buffer's cursor steps one on; false when it already stands at
     * the last position the arrows reach.
     */
    @Override
    public boolean stepCursorForward(InputBar task) {
        int cursor = this.buffer.getCursorIndex();
        if (this.buffer.isLastPosition(cursor)) {
            return false;
        }
        this.buffer.setPosition(cursor + 1);
        this.position = cursor + 1;
        return true;
    }

    /**
     * The colour of the bar's underline or selection, from its back colour and its text colour.
     * <p>
     * This is the two colours mixed
     * half and half, channel by channel.
     */
    @Override
    public int mixColors(int end, int nmax) {
        int a = ((end >>> 24) + (nmax >>> 24)) / 2;
        int r = (((end >> 16) & 0xff) + ((nmax >> 16) & 0xff)) / 2;
        int g = (((end >> 8) & 0xff) + ((nmax >> 8) & 0xff)) / 2;
        int b = ((end & 0xff) + (nmax & 0xff)) / 2;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
