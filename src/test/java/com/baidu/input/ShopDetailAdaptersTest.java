package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.input.shop.api.model.StickerDetailModel;
import com.baidu.input.shop.repository.skin.model.SkinDetailModel;
import com.baidu.input.shopbase.repository.ServiceWrapper;
import com.baidu.input.shopbase.repository.emotion.model.EmoticonPackDetailModel;
import com.baidu.input.shopbase.repository.emotion.model.StickerPackDetailModel;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop server's detail answers are read by the models' generated moshi adapters (the shop's
 * Moshi finds them by name): each JSON key lands in its property, and a missing key keeps the
 * model's default.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailAdaptersTest {
    @Test
    public void detailAnswersFillTheModelsThroughTheirGeneratedAdapters() throws Exception {
        Moshi moshi = ServiceWrapper.getMoshi();

        JsonAdapter<StickerPackDetailModel> pack = moshi.adapter(StickerPackDetailModel.class);
        assertTrue(pack.toString().startsWith("GeneratedJsonAdapter(StickerPackDetailModel)"));
        StickerPackDetailModel p = pack.fromJson("{\"id\":\"7\",\"cnum\":3,\"can_donate\":1,\"is_lock_all\":1}");
        assertEquals(3, p.getCnum());
        assertEquals(1, p.getCanDonate());
        assertTrue(p.getLockAll());
        assertEquals(1, p.getStickerPackType());
        assertTrue(pack.toJson(p).contains("\"can_donate\":1"));

        com.baidu.input.shop.repository.emotion.model.StickerPackDetailModel shopPack = moshi.adapter(
                com.baidu.input.shop.repository.emotion.model.StickerPackDetailModel.class).fromJson("{\"cnum\":4}");
        assertEquals(4, shopPack.getCopyCount());

        JsonAdapter<EmoticonPackDetailModel> emoticons = moshi.adapter(EmoticonPackDetailModel.class);
        assertTrue(emoticons.toString().startsWith("GeneratedJsonAdapter(EmoticonPackDetailModel)"));
        EmoticonPackDetailModel e = emoticons.fromJson("{\"id\":\"101\",\"summary\":\"faces\",\"can_donate\":2}");
        assertEquals("faces", e.getSubTitle());
        assertEquals(2, e.getCanReward());
        assertEquals(1, e.getButtonColor());

        JsonAdapter<SkinDetailModel> skin = moshi.adapter(SkinDetailModel.class);
        SkinDetailModel s = skin.fromJson("{\"id\":\"9\",\"adv_code_id\":\"r1\",\"adv_share_lock_priority\":2}");
        assertEquals("r1", s.getRewardAdPlaceId());
        assertEquals(Integer.valueOf(2), s.getAdvLockPriority());
        assertTrue(skin.toJson(s).contains("\"adv_code_id\":\"r1\""));

        JsonAdapter<StickerDetailModel> sticker = moshi.adapter(StickerDetailModel.class);
        StickerDetailModel d = sticker.fromJson("{\"id\":\"s1\",\"unknown\":[1],\"can_donate\":5,\"sticker_pack_info\":{\"id\":\"p\"}}");
        assertEquals("s1", d.getId());
        assertEquals(5, d.getCanDonate());
        assertEquals("p", d.getStickerPackInfo().getId());
        assertTrue(sticker.toJson(d).contains("\"sticker_pack_info\":{\"id\":\"p\""));
    }
}
