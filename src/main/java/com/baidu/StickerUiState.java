package com.baidu;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The states that the sticker page shows; each kind of state is a subclass of its own.
 */
public abstract class StickerUiState {
    public StickerUiState(DefaultConstructorMarker marker) {
    }
}
