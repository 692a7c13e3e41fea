package com.baidu;

import java.util.List;

/**
 * The AR emojis that the user liked, as the "my emotions" tab lists them.
 */
public interface ArEmojiSource {
    List<AREmojiInfo> getEmojis();
}
