/*
 * Turns a JSON object holding items.banner into a category bean of item type 70, with one sticker
 * per array entry built from its global id, image and client URL.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion2.StickerBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerResponseParser implements ModuleParser {
    @Override
    public StickerCategoryBean parse(JSONObject data) {
        AppMethodBeat.i(121602);
        StickerCategoryBean stickerCategoryBean;
        try {
            // getJSONObject and getJSONArray throw when a key is missing, so a response without
            // items or banner lands in the catch and yields null rather than an empty category.
            JSONArray jsonArray = data.getJSONObject("items").getJSONArray("banner");
            stickerCategoryBean = new StickerCategoryBean();
            stickerCategoryBean.setItemType(70);
            if (jsonArray != null) {
                List<StickerBean> beans = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i).getJSONObject("data");
                    String globalId = jsonObject.getString("global_id");
                    JSONObject targetInfo = jsonObject.getJSONObject("resource_target_info");
                    String img = targetInfo.getString("img");
                    String clientUrl = targetInfo.getString("client_url");
                    ImageItem.ImageItemBuilder imageBuilder = new ImageItem.ImageItemBuilder();
                    // The image URL from resource_target_info goes into the builder through
                    // withEventId.
                    imageBuilder.withEventId(img);
                    ImageItem imageItem = imageBuilder.build();
                    StickerBean.StickerBeanBuilder builder = new StickerBean.StickerBeanBuilder();
                    builder.withImage(imageItem);
                    builder.withClientUrl(clientUrl);
                    builder.withGlobalId(globalId);
                    beans.add(builder.build());
                }
                stickerCategoryBean.setStickerBeans(beans);
            }
            AppMethodBeat.o(121602);
        } catch (Exception e) {
            // A missing key or wrong type in any one entry drops the whole result: the error is
            // logged and null is returned, not the entries parsed so far.
            Logger11.log(e);
            stickerCategoryBean = null;
            AppMethodBeat.o(121602);
        }
        return stickerCategoryBean;
    }
}
