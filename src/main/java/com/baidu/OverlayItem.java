package com.baidu;

/** The listener that an {@link OverlayController} (an overlay scene of a skin) holds for its owner. */
public interface OverlayItem {
}
