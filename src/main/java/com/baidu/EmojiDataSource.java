package com.baidu;

/**
 * The AR emojis that the user made, as the manager's grid shows them (their files in the AR emoji
 * folder).
 */
public class EmojiDataSource extends EmojiAdapter2 {
}
