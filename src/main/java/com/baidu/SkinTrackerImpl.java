package com.baidu;

import com.baidu.input.emotion.data.db.greendao.gen.EmojiSkin;

import java.util.HashSet;
import java.util.Set;

/**
 * What the emoji panel keeps of the skin tones: the tone the user chose for an emoji (stored in the
 * emoji skin table under the emoji's base character, where the emoji table reads it back on its
 * next load), whether the skin popup is up, and which emoji have shown their app restriction hint.
 */
public class SkinTrackerImpl {
    private final Set<Integer> hintShown = new HashSet<>();
    private boolean popupShown;

    /** Stores the tone chosen for the emoji. */
    public void saveSkin(EmojiBean bean, EmojiSkin skin) {
        int key = EmojiDictionary.getInstance().getSkinIndex(bean.getEmojiId());
        if (key <= 0) {
            return;
        }
        DatabaseManager2.getInstance().getSession().getEmojiSkinBeanDao()
                .insertOrReplace(new StatusRecord((long) key, skin.getValue(), true));
    }

    /** Whether the user chose a tone for the emoji. */
    public boolean hasSavedSkin(EmojiBean bean) {
        int key = EmojiDictionary.getInstance().getSkinIndex(bean.getEmojiId());
        return key > 0 && DatabaseManager2.getInstance().getSession().getEmojiSkinBeanDao().load((long) key) != null;
    }

    public boolean isPopupShown() {
        return popupShown;
    }

    public void setPopupShown(boolean shown) {
        popupShown = shown;
    }

    public boolean isHintShown(EmojiBean bean) {
        return hintShown.contains(bean.getEmojiId());
    }

    public void markHintShown(EmojiBean bean) {
        hintShown.add(bean.getEmojiId());
    }
}
