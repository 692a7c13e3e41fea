/*
 * Runnable that asks the manager's repository for its distinct key strings and hands them to a
 * TagMatchCallback. That callback picks one key and runs the limited query with this task's type
 * and callback.
 */
package com.baidu;

public class EmojiLoadTask implements Runnable {
    public final String keyword;
    public final int type;
    public final ItemCallback callback;
    public final AREmojiManager manager;

    public EmojiLoadTask(AREmojiManager manager, String keyword, int type, ItemCallback callback) {
        this.manager = manager;
        this.keyword = keyword;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        AREmojiManager.getCache(manager).queryDistinctKeys(new TagMatchCallback(this));
    }
}
