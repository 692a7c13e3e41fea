/*
 * Contract for a view that binds an emoji skin into an ImageView, toggles and reports selection,
 * shows, hides and sets alpha.
 */
package com.baidu;

import android.widget.ImageView;

import com.baidu.input.emotion.data.db.greendao.gen.EmojiSkin;

import kotlin.Pair;

public interface EmojiSkinView {
    void bindSkin(EmojiBean emojiBean, ImageView imageView);

    Pair<EmojiBean, EmojiSkin> getSkinPair();

    boolean isSelected();

    void onHide();

    void onShow();

    void setAlpha(float f);

    void toggle();
}
