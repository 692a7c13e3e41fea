package com.baidu;

/**
 * A change that the editor of the in-keyboard search service is told about on the event bus
 * ({@code EventBus3}); the input controller posts kind 0 when the keyboard's float mode was
 * switched while that editor is active. Not sticky.
 */
public class EditorEvent implements Event {
    public final int kind;

    public EditorEvent(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
