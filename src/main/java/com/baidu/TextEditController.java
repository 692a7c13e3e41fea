package com.baidu;

/**
 * Operations on an editable text buffer: cursor moves, selection, clipboard, undo and redo,
 * locking and lifecycle. The interface itself fixes no order between calls.
 */
public interface TextEditController {
    boolean canUndo();

    void clearBuffer();

    void clearSelection();

    void commit();

    void copy();

    void cut();

    void deleteBefore();

    void flush();

    int getCursorPosition();

    int getMode();

    boolean hasSelection();

    boolean isAnimating();

    boolean isComposing();

    boolean isEmpty();

    boolean isFull();

    boolean isLocked();

    boolean isReadOnly();

    void moveCursorLeft();

    void moveCursorRight();

    void paste();

    void pause();

    void redo();

    void reset();

    void resume();

    void selectAll();

    void setLocked(boolean z);

    void show();

    void undo();
}
