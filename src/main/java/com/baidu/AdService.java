package com.baidu;

/**
 * The ad module as a whole; it declares no members, so a lookup only tells that the ad module is
 * there.
 */
public interface AdService {
}
