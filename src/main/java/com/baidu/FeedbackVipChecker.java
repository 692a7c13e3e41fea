package com.baidu;

import java.util.List;

/**
 * Whether the signed-in user may have the returning-member offer: a membership among the products
 * that expires, or expired, within the given day bounds.
 */
public interface FeedbackVipChecker {
    boolean check(List<Integer> productIds, int expireWithinXDays, int expireWithinYDays,
                  int expiredForXDays, int expiredForYDays);
}
