/*
 * Declares four callbacks: two take a float, one takes a boolean and one takes no arguments.
 */
package com.baidu;

public interface RewardedAdListener {
    void onAdClose(float f);

    void onAdSkip(float f);

    void onRewardVerify(boolean z);

    void playCompletion();
}
