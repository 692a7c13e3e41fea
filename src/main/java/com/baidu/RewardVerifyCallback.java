package com.baidu;

/**
 * 激励广告的回调函数
 */
public interface RewardVerifyCallback extends AdEventListener {

    /**
     * 激励广告完成结果回调
     *
     * @param rewardVerify 是否完成有效播放
     */
    void onRewardVerify(boolean rewardVerify);
}
