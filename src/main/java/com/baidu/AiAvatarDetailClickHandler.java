package com.baidu;

import com.baidu.input.shop.DynamicClickActionModule;

/**
 * Supplies what a click on an AI avatar of a dynamic page does.
 */
public class AiAvatarDetailClickHandler implements Supplier3<ContextTextListener> {
    @Override
    public ContextTextListener get() {
        return new DynamicClickActionModule().provideAiAvatarListener();
    }
}
