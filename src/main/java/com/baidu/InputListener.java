package com.baidu;

/**
 * A listener that the basic input module keeps for the input events of other modules.
 */
public interface InputListener {
}
