package com.baidu;

import android.widget.ImageView;

import com.baidu.input.emotion.data.db.greendao.gen.EmojiSkin;

/**
 * What the emoji grids ask of the panel when the user touches an emoji: clicks on an emoji or on
 * its skin anchor, the skin tone chosen for it, the app restriction hint, and whether the grids may
 * scroll now. {@link EmojiScrollController} implements it.
 */
public interface EmojiInteraction {
    /** The user chose a skin tone for the emoji. */
    void onSkinSelected(EmojiBean emojiBean, EmojiSkin emojiSkin);

    /** The user pressed the skin anchor of the emoji. */
    void onAnchorClick(EmojiBean emojiBean, ImageView imageView);

    /** Shows the hint when the current app does not take the emoji. */
    void checkAppRestriction(EmojiBean emojiBean);

    boolean isSkinLocked(EmojiBean emojiBean);

    boolean isSkinEnabled(EmojiBean emojiBean);

    /** The user clicked the emoji. */
    void onEmojiClick(EmojiBean emojiBean, ImageView imageView);

    /** The skin tone kept for the emoji. */
    EmojiSkin getSkin(EmojiBean emojiBean);

    /** Whether the grids may scroll: no skin choice is in progress. */
    boolean isNotScrolling();
}
