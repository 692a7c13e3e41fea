/*
 * Carries the fields of a sticker feedback report. Moshi binds them through the @Json names on the
 * constructor parameters, so providerId travels as resource_provider, fbType as fb_type and
 * fbDetail as fb_detail. Under Moshi's code-generation naming, @JsonClass pairs the class with
 * StickerFeedbackRequestJsonAdapter.
 */
package com.baidu.input.shopbase.repository.emotion.request;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;
import com.baidu.Preconditions4;
import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * feedback
 */
@JsonClass(generateAdapter = true)
public final class StickerFeedbackRequest {

    /**
     * Every field is final and set once in the constructor; each getter returns its field as
     * stored.
     */
    public final String providerId;
    public final String resourceId;
    public final String thumbnail;
    public final String image;
    public final String fbType;
    public final String fbDetail;
    public final String query;

    public StickerFeedbackRequest(@Json(name = "resource_provider")
            String providerId, @Json(name = "resource_id") String resourceId,
            @Json(name = "thumbnail") String thumbnail,
            @Json(name = "image") String image,
            @Json(name = "fb_type") String fbType,
            @Json(name = "fb_detail") String fbDetail,
            @Json(name = "query") String query) {
        // Only providerId, thumbnail and image pass through the null checks. resourceId, fbType,
        // fbDetail and query are stored unchecked and may be null, matching the adapter's
        // treatment of them as optional.
        Preconditions4.checkNotNullParameter(providerId, "providerId");
        Preconditions4.checkNotNullParameter(thumbnail, "thumbnail");
        Preconditions4.checkNotNullParameter(image, "image");
        AppMethodBeat.i(105337);
        this.providerId = providerId;
        this.resourceId = resourceId;
        this.thumbnail = thumbnail;
        this.image = image;
        this.fbType = fbType;
        this.fbDetail = fbDetail;
        this.query = query;
        AppMethodBeat.o(105337);
    }

    public final String getFbDetail() {
        return this.fbDetail;
    }

    public final String getFbType() {
        return this.fbType;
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
