package com.baidu;

/**
 * The screen that hosts a rewarded ad, which an ImeRewardBase is made for.
 */
public interface RewardContainer {
}
