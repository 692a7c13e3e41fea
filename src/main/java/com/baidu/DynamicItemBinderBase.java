package com.baidu;

import com.baidu.input.shopbase.repository.model.DynamicItemDataType;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;
import com.baidu.input.shopbase.repository.model.ResourceShowType;

/**
 * Base for binders that turn a dynamic item into a resource model.
 * @param <T> type of the bound value
 */
public abstract class DynamicItemBinderBase<T> {
    public T value;

    /**
     * The item as the shop's views show it. Every converter gives a {@link DynamicDataItem} (the
     * class that DynamicResourceModel names elsewhere), as DynamicItemModel.parseResource does.
     */
    public abstract DynamicDataItem createModel(DynamicItemModel.DynamicItemData data);

    public final T getValue() {
        return value;
    }

    public final void setValue(T value) {
        this.value = value;
    }

    public final boolean shouldSkip(DynamicItemModel.DynamicItemData data) {
        return false;
    }

    /**
     * Builds a fresh model on every call. A non-blank video URL takes precedence, and the image
     * URL is copied alongside it. With neither URL present, the model still shows as PNG.
     */
    public final DynamicDataItem buildItemModel(DynamicItemModel.DynamicItemData data) {
        DynamicDataItem dynamicResourceModel = new DynamicDataItem();
        if (shouldSkip(data)) {
            return DynamicDataItem.Companion.createEmpty();
        }
        if (!kotlin.text.StringsKt.isBlank(data.getVideoUrl())) {
            dynamicResourceModel.setResourceShowType(ResourceShowType.MP4);
            dynamicResourceModel.setResourceMp4(data.getVideoUrl());
            dynamicResourceModel.setResourcePngOrGif(data.getImageUrl());
            String videoUrl = dynamicResourceModel.getResourceMp4();
            boolean noVideo = false;
            if (videoUrl == null || kotlin.text.StringsKt.isBlank(videoUrl)) {
                noVideo = true;
            }
            // Without a usable video the item falls back to a static image
            if (noVideo) {
                dynamicResourceModel.setResourceShowType(ResourceShowType.PNG);
            }
        } else if (!kotlin.text.StringsKt.isBlank(data.getImageUrl())) {
            dynamicResourceModel.setResourceShowType(ResourceShowType.PNG);
            dynamicResourceModel.setResourcePngOrGif(data.getImageUrl());
        } else {
            dynamicResourceModel.setResourceShowType(ResourceShowType.PNG);
            // An empty string rather than null, so this path never leaves the image URL unset.
            dynamicResourceModel.setResourcePngOrGif("");
        }
        dynamicResourceModel.setTitle(data.getTitle());
        dynamicResourceModel.setSubtitle(data.getSubtitle());
        dynamicResourceModel.setId(data.getId());
        dynamicResourceModel.setJumpUrl(data.getJumpUrl());
        // The item counts as an advert only when its type equals DynamicItemDataType.ADVERT's
        // value; every other type gives false.
        dynamicResourceModel.setAds(Boolean.valueOf(data.getType() == DynamicItemDataType.ADVERT.getValue()));
        dynamicResourceModel.setExtra(data.getExtra());
        // The item's extras are what the converters' parseData reads their resource model from.
        dynamicResourceModel.setData(data.getExtras());
        // Only adverts receive advert info from the data; other items keep whatever the
        // constructor left in that field.
        if (kotlin.jvm.internal.Intrinsics.areEqual(dynamicResourceModel.isAds(), true)) {
            dynamicResourceModel.setAdvertInfo(data.getAdvertInfo());
        }
        dynamicResourceModel.setStatInfo(data.getStatInfo());
        return dynamicResourceModel;
    }
}
