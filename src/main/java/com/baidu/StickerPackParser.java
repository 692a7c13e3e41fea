/*
 * Turns a JSON module into a sticker category of item type 3, read from items.sticker_pack. Each
 * pack's resource_target_info becomes a StickerBean with image, author and board colour. When
 * sticker_infos is present, the bean also gets sub-stickers that carry the pack's unlock flags.
 * All parsing sits in one try block, so any missing key, wrong type or bad colour logs the
 * exception and returns null, never a partial category.
 */
package com.baidu;

import android.graphics.Color;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion2.StickerBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerPackParser implements ModuleParser {
    @Override
    public StickerCategoryBean parse(JSONObject jSONObject) {
        AppMethodBeat.i(128550);
        try {
            // getJSONObject and getJSONArray throw when a key is absent, so a module without
            // items.sticker_pack returns null.
            JSONArray jSONArray = jSONObject.getJSONObject("items").getJSONArray("sticker_pack");
            StickerCategoryBean stickerCategoryBean = new StickerCategoryBean();
            stickerCategoryBean.setItemType(3);
            if (jSONArray != null) {
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < jSONArray.length(); i++) {
                    // Each pack's fields sit under data.resource_target_info. The keys img, title,
                    // id, author, thumbnail and color.board_color are all required.
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i).getJSONObject("data").getJSONObject("resource_target_info");
                    String string = jSONObject2.getString("img");
                    String string2 = jSONObject2.getString("title");
                    String string3 = jSONObject2.getString("id");
                    String string4 = jSONObject2.getString("author");
                    String string5 = jSONObject2.getString("thumbnail");
                    String string6 = jSONObject2.getJSONObject("color").getString("board_color");
                    StickerBean.StickerBeanBuilder stickerBeanBuilder = new StickerBean.StickerBeanBuilder();
                    // sticker_infos is optional. Without it the bean gets no sub-stickers.
                    if (jSONObject2.has("sticker_infos")) {
                        JSONArray jSONArray2 = jSONObject2.getJSONArray("sticker_infos");
                        ArrayList arrayList2 = new ArrayList();
                        if (jSONArray2 != null) {
                            for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                                // Each sub-sticker also nests under data.resource_target_info and
                                // needs its own img, thumbnail and id.
                                JSONObject jSONObject3 = jSONArray2.getJSONObject(i2).getJSONObject("data").getJSONObject("resource_target_info");
                                String string7 = jSONObject3.getString("img");
                                String string8 = jSONObject3.getString("thumbnail");
                                String string9 = jSONObject3.getString("id");
                                // Lock flags are taken from the pack's own info
                                int userUnlock = jSONObject2.getInt("user_unlock");
                                int payLock = jSONObject2.getInt("pay_lock");
                                int isLockAll = jSONObject2.getInt("is_lock_all");
                                int viewVideoLock = jSONObject2.getInt("view_video_lock");
                                int shareLock = jSONObject2.getInt("share_lock");
                                UnlockState unlockState = new UnlockState();
                                unlockState.setPayLock(payLock);
                                unlockState.setIsLockAll(isLockAll);
                                unlockState.setShareLock(shareLock);
                                unlockState.setUserUnlock(userUnlock);
                                unlockState.setViewVideoLock(viewVideoLock);
                                ImageItem.ImageItemBuilder imageItemBuilder = new ImageItem.ImageItemBuilder();
                                // img goes into the event id and thumbnail into the origin url.
                                // Sub-sticker images get no title.
                                imageItemBuilder.withEventId(string7);
                                imageItemBuilder.withId(string9);
                                imageItemBuilder.withOriginUrl(string8);
                                ImageItem build = imageItemBuilder.build();
                                StickerBean.StickerBeanBuilder stickerBeanBuilder2 = new StickerBean.StickerBeanBuilder();
                                stickerBeanBuilder2.withImage(build);
                                stickerBeanBuilder2.withUnlockState(unlockState);
                                arrayList2.add(stickerBeanBuilder2.build());
                            }
                            stickerBeanBuilder.withSubStickers(arrayList2);
                        }
                    }
                    // The colour stays -1 when board_color is empty. Otherwise "#" is prepended:
                    // "ff8800" is parsed as "#ff8800", giving 0xFFFF8800. An unparsable value
                    // throws IllegalArgumentException, which the catch turns into a null result.
                    int i3 = -1;
                    if (!TextUtils.isEmpty(string6)) {
                        i3 = Color.parseColor("#" + string6);
                    }
                    // Only the pack-level image carries a title.
                    ImageItem.ImageItemBuilder imageItemBuilder2 = new ImageItem.ImageItemBuilder();
                    imageItemBuilder2.withEventId(string);
                    imageItemBuilder2.withId(string3);
                    imageItemBuilder2.withOriginUrl(string5);
                    imageItemBuilder2.withTitle(string2);
                    stickerBeanBuilder.withImage(imageItemBuilder2.build());
                    stickerBeanBuilder.withAuthor(string4);
                    stickerBeanBuilder.withColor(i3);
                    arrayList.add(stickerBeanBuilder.build());
                }
                stickerCategoryBean.setStickerBeans(arrayList);
            }
            AppMethodBeat.o(128550);
            return stickerCategoryBean;
        } catch (Exception e) {
            Logger11.log(e);
            AppMethodBeat.o(128550);
            return null;
        }
    }
}
