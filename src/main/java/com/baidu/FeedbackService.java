package com.baidu;

/**
 * Reports the user's feedback on a shown ad: the ad closed for a reason the user picked, and the
 * feedback window shown and left.
 */
public interface FeedbackService {

    void reportCloseAd(int adType, int reason, String disLikeReason, String sessionId, String scene);

    void reportFeedbackShow(int adType, int businessCode, String retInfo, String sessionId);

    void reportFeedbackClick(int adType, int businessCode, String retInfo, String sessionId);
}
