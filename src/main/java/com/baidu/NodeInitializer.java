package com.baidu;

import java.util.Random;

/**
 * Sets one starting value of a sprite as it is emitted, drawn from the given random source.
 */
public interface NodeInitializer {
    void initialize(SpriteNode spriteNode, Random random);

    void reset();
}
