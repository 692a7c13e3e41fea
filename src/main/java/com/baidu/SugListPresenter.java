package com.baidu;

/**
 * Presenter of the emoji list: fills each item's holder, answers clicks on items (commits the
 * emoji), refreshes an item after its skin changed and gives the text a tip shows for an item.
 */
public interface SugListPresenter {
    /** Fills the holder at this position (image, content description, state). */
    void bindSetting(EmojiAdapter.EmojiViewHolder holder, int position);

    /** Marks the emoji as the one being entered (recent list, state). */
    void bindItem(EmojiBean emojiBean);

    /** The emoji was clicked: it is entered into the editor. */
    void onItemClicked(EmojiBean emojiBean);

    /** The emoji's data changed (its skin): its stored entry is updated. */
    void update(EmojiBean emojiBean);

    /** The emoji's item is drawn again. */
    void refresh(EmojiBean emojiBean);

    /** The text a tip over this emoji shows. */
    String getItemText(EmojiBean emojiBean);
}
