package com.baidu;

/**
 * Posted on the event engine under "emoji_refresh" when a new emoji set was installed: the emoji
 * panels read the emoji table again.
 */
public final class EmojiRefreshEvent {
}
