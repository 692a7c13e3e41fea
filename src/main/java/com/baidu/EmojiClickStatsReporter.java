/*
 * Each call to bindItem first hands the item to SectionedListPresenter's bindItem, then logs a
 * stats event through the StreamStats service, with the item's category id, skin-aware emoji
 * config and skin value joined by underscores.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.StreamStats;

import java.util.HashMap;

public class EmojiClickStatsReporter extends SectionedListPresenter {
    public EmojiClickStatsReporter(ItemListCallback emojiPanelView) {
        super(emojiPanelView);
    }

    @Override // com.baidu.SectionedListPresenter
    public void bindItem(EmojiBean emojiBean) {
        AppMethodBeat.i(132616);
        super.bindItem(emojiBean);
        HashMap hashMap = new HashMap();
        String cateId = String.valueOf(emojiBean.getCateId());
        String emojiConfigWithSkin = EmojiDictionary.getInstance().getEmojiConfigWithSkin(emojiBean.getEmojiId(), (byte) 1, false);
        String skinIndex = "" + emojiBean.getSkinInfo().getValue();
        // Category 3 with skin value 1 gives 3_<config>_1.
        hashMap.put("BISParamViewLocationValue", cateId + "_" + emojiConfigWithSkin + "_" + skinIndex);
        ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageEmoji", "BISEventClick", "BIEElementEmojiCell", hashMap);
        AppMethodBeat.o(132616);
    }
}
