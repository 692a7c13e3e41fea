/*
 * Immutable request body for sticker feedback, with seven string properties mapped by @Json to
 * keys such as "resource_provider", "fb_type" and "fb_detail". Only providerId, thumbnail and
 * image are checked for null; resourceId, feedbackType, feedbackDetail and query may be null. The
 * getters return the stored values unchanged.
 */
package com.baidu.input.shop.repository.emotion.request;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;
import com.baidu.Preconditions4;
import com.baidu.flywheel.trace.core.AppMethodBeat;

@JsonClass(generateAdapter = true)
public final class StickerFeedbackRequest {
    public final String feedbackDetail;
    public final String feedbackType;
    public final String image;
    public final String providerId;
    public final String query;
    public final String resourceId;
    public final String thumbnail;

    /**
     * Parameter names match neither the JSON keys nor the fields: str carries "resource_provider"
     * into providerId, str5 "fb_type" into feedbackType and str6 "fb_detail" into feedbackDetail.
     */
    public StickerFeedbackRequest(@Json(name = "resource_provider") String str, @Json(name = "resource_id") String str2, @Json(name = "thumbnail") String str3, @Json(name = "image") String str4, @Json(name = "fb_type") String str5, @Json(name = "fb_detail") String str6, @Json(name = "query") String str7) {
        // All three checks run before any field is assigned, so a null in any of them throws with
        // nothing stored.
        Preconditions4.checkNotNullParameter(str, "providerId");
        Preconditions4.checkNotNullParameter(str3, "thumbnail");
        Preconditions4.checkNotNullParameter(str4, "image");
        AppMethodBeat.i(3983);
        this.providerId = str;
        this.resourceId = str2;
        this.thumbnail = str3;
        this.image = str4;
        this.feedbackType = str5;
        this.feedbackDetail = str6;
        this.query = str7;
        AppMethodBeat.o(3983);
    }

    public final String getFeedbackDetail() {
        return this.feedbackDetail;
    }

    public final String getFeedbackType() {
        return this.feedbackType;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getProviderId() {
        return this.providerId;
    }

    public final String getQuery() {
        return this.query;
    }

    public final String getResourceId() {
        return this.resourceId;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }
}
