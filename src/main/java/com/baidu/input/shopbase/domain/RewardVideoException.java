package com.baidu.input.shopbase.domain;

/**
 * A reward video that did not earn its reward: closed before the end, or not played for want of
 * a network.
 */
public class RewardVideoException extends Exception {
    public RewardVideoException(String message) {
        super(message);
    }
}
