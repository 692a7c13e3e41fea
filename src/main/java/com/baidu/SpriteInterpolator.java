package com.baidu;

/**
 * Changes a {@link SpriteNode} over its lifetime: {@link SpriteNode#update} calls apply on each
 * frame, after the sprite's own motion, with the milliseconds since the sprite started.
 */
public interface SpriteInterpolator {
    void apply(SpriteNode sprite, long elapsedMillis);
}
