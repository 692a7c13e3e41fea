package com.baidu;

/**
 * A scroll host whose content moves under a fixed scroller: the fast scroller shifts its thumb
 * (and the thumb's touch area) back by the host's vertical scroll offset.
 */
public interface OffsetScrollHost extends FastScroller.ScrollHost {
}
