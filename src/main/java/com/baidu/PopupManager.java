package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.input.ImeService;

/**
 * The item that the keyboard's text bubble ({@code PopupBubbleView}) offers: a text handed to the
 * keyboard (e.g. by an intent) with its title. The bubble reads the item when it is made, inserts
 * it into the editor ({@link #commit(boolean, boolean)}) or drops it ({@link #clear()}).
 */
public class PopupManager {

    private final ImeService service;

    /** The item offered now, null while none. */
    private TextProvider3 currentItem;

    public PopupManager(ImeService service) {
        this.service = service;
    }

    /** The item offered now, null while none. */
    public TextProvider3 getCurrentItem() {
        return currentItem;
    }

    /** Offers {@code item} in the bubble (null offers none). */
    public void setCurrentItem(TextProvider3 item) {
        currentItem = item;
    }

    /**
     * Inserts the item's content into the editor.
     *
     * @param clear     drop the item once inserted
     * @param withTitle insert the title (a line of its own) before the content
     */
    public void commit(boolean clear, boolean withTitle) {
        TextProvider3 item = currentItem;
        if (item != null) {
            StringBuilder text = new StringBuilder();
            NamedToggle title = item.getTitle();
            if (withTitle && title != null && title.getName() != null && !title.getName().isEmpty()) {
                text.append(title.getName()).append('\n');
            }
            text.append(item.getContentText());
            InputConnection ic = service.getCurrentInputConnection();
            if (ic != null && text.length() > 0) {
                ic.commitText(text, 1);
            }
        }
        if (clear) {
            clear();
        }
    }

    /** Drops the item. */
    public void clear() {
        currentItem = null;
    }
}
