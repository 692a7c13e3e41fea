/*
 * Declares one call that supplies the emoji groups as a list of NamedEntry items.
 */
package com.baidu;

import java.util.List;

public interface EmojiGroupSource {
    List<NamedEntry> getEmojiGroups();
}
