package com.baidu;

/**
 * The player state a looping track's {@link LoopCompletionListener} belongs to.
 */
public class PlayerData {
}
