package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Keeps a local position that reaches the shared buffer only on commit.
 */
public class PositionCursor extends CursorTracker {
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
}
