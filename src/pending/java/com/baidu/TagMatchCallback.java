/*
 * Picks, from the repository's key strings, the single word that best matches the task's keyword.
 * It then runs the limited query with that word, the task's type and its callback.
 */
package com.baidu;

import android.text.TextUtils;

import java.util.List;

public class TagMatchCallback implements ItemCallback<String> {
    public final EmojiLoadTask loadTask;

    public TagMatchCallback(EmojiLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onResult(List<String> tags) {
        String target = null;
        int place = -1;
        // Each tag is split on "|", and the word whose first occurrence in the keyword starts
        // latest wins; ties keep the earlier word. Example: keyword "big cat" with tag "big|cat"
        // gives "big" at 0, then "cat" at 4, so "cat" wins. Words that never occur score -1 and
        // cannot win, so target stays null when nothing matches.
        for (String tag : tags) {
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            String[] words = tag.split("\\|");
            for (String me : words) {
                int idx = loadTask.keyword.indexOf(me);
                if (idx > place) {
                    place = idx;
                    target = me;
                }
            }


        }
        AREmojiManager.getCache(loadTask.manager).queryByKeyWithLimit(loadTask.type, target, loadTask.callback);
    }

}
