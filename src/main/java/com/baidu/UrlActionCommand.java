package com.baidu;

import android.text.TextUtils;

/**
 * A word that the input core hands over with an action: with a url (a template whose "**" takes
 * the word) the url is opened as {@link UrlOpener2#handleUrl} does; without one the word is
 * committed to the editor, as the url path falls back to when nothing opens it.
 */
public class UrlActionCommand {
    public final String url;
    public final String word;
    /** Whether the text before the cursor is deleted before the word is committed. */
    public final boolean deleteSurrounding;
    /** The core's key of the word (which word or source it came from). */
    public final String key;

    public UrlActionCommand(String url, String word, boolean deleteSurrounding, String key) {
        this.url = url;
        this.word = word;
        this.deleteSurrounding = deleteSurrounding;
        this.key = key;
    }

    public void execute() {
        if (!TextUtils.isEmpty(url)) {
            UrlOpener2.handleUrl(url, word, deleteSurrounding);
        } else if (word != null) {
            new WordClickAction(word, deleteSurrounding, false).isOpen();
        }
    }
}
