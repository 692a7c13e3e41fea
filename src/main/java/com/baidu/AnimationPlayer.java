/*
 * Contract for a canvas-drawn animation with start, stop and an EmojiEmitter listener.
 */
package com.baidu;

import android.graphics.Canvas;

public interface AnimationPlayer {
    void onDraw(Canvas canvas);

    void setListener(EmojiEmitter emojiEmitter);

    void start();

    void stop();
}
