package com.baidu;

import android.view.View;

import com.baidu.input.emotion.data.db.greendao.gen.EmojiSkin;

/**
 * Picks the skin tone of emoji that have several: an emoji that can be varied is selected by a
 * long press (the skin popup opens over its view), and the chosen skin is stored for it.
 */
public interface EmojiSelector {
    /** The emoji is being varied now (its skin popup is up). */
    boolean isSelected(EmojiBean emojiBean);

    /** Opens or closes the skin popup of the emoji over its view. */
    void toggleSelection(EmojiBean emojiBean, View anchor);

    /** Hides the hint that the emoji has skins. */
    void dismissHint(EmojiBean emojiBean);

    /** The emoji has skins to choose from. */
    boolean canSelect(EmojiBean emojiBean);

    /** Opens the skin popup of the emoji over its view. */
    void startSelection(EmojiBean emojiBean, View anchor);

    /** Stores the skin chosen for the emoji. */
    void setSkin(EmojiBean emojiBean, EmojiSkin skin);

    /** A skin was chosen for the emoji. */
    void onSkinSelected(EmojiBean emojiBean);

    /** The skin stored for the emoji, or null for the default. */
    EmojiSkin getSkin(EmojiBean emojiBean);
}
