/*
 * Declares four remote calls for emoticon and sticker content, each marked with PostPath and
 * taking its input through a ParamQualifier argument. Every method takes a Continuation and
 * returns Object, the Java form of a Kotlin suspend function, so Kotlin callers suspend until a
 * CommonResponse arrives. The three recommendation calls take a map from strings to lists of
 * EmotionCategoryPageInfo and return category tabs typed by their item kind. The feedback call
 * sends a StickerFeedbackRequest, and its payload type is plain Object.
 */
package com.baidu;

import kotlin.coroutines.Continuation;

import com.baidu.input.shop.repository.emotion.model.EmoticonCategoryTabItem;
import com.baidu.input.shop.repository.emotion.model.EmotionCategoryTab;
import com.baidu.input.shop.repository.emotion.model.StickerCategoryTabItem;
import com.baidu.input.shop.repository.emotion.model.StickerPackCategoryTabItem;
import com.baidu.input.shop.repository.emotion.request.EmotionCategoryPageInfo;
import com.baidu.input.shop.repository.emotion.request.StickerFeedbackRequest;
import com.baidu.input.shopbase.repository.model.CommonResponse;

import java.util.List;
import java.util.Map;

public interface EmoticonApi {
    @PostPath("/sapi/v1/sticker/packreco")
    Object getStickerPackRecommend(@ParamQualifier Map<String, List<EmotionCategoryPageInfo>> map, Continuation<? super CommonResponse<List<EmotionCategoryTab<StickerPackCategoryTabItem>>>> continuation2);

    @PostPath("/sapi/v1/emoticon/apprecoemoticon")
    Object getEmoticonAppRecommend(@ParamQualifier Map<String, List<EmotionCategoryPageInfo>> listSkinInfo, Continuation<? super CommonResponse<List<EmotionCategoryTab<EmoticonCategoryTabItem>>>> continuation2);

    @PostPath("/sapi/v1/sticker/reco")
    Object getStickerRecommend(@ParamQualifier Map<String, List<EmotionCategoryPageInfo>> listSkinInfo, Continuation<? super CommonResponse<List<EmotionCategoryTab<StickerCategoryTabItem>>>> continuation2);

    @PostPath("/v5/us/imagefb")
    Object uploadStickerFeedback(@ParamQualifier StickerFeedbackRequest stickerFeedbackRequest, Continuation<? super CommonResponse<Object>> continuation2);
}
