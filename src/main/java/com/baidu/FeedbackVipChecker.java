package com.baidu;

import android.content.Context;

import com.baidu.input.imemember.api.enums.ProductSourceEnum;
import com.baidu.input.imemember.api.enums.ProductSubSourceEnum;
import com.baidu.input.imemember.api.model.GoodsProduct;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The member module as the shop's pages use it: the user's membership, the listeners that
 * hear when it changes, and whether the signed-in user may have the returning-member offer.
 */
public interface FeedbackVipChecker {
    void addListener(FloatingKeyboardMarker listener);

    void removeListener(FloatingKeyboardMarker listener);

    MemberInfoProvider getMemberInfoProvider();

    default MemberInfoProvider getMemberInfo() {
        return getMemberInfoProvider();
    }

    /** The user's privileges (an ads-free membership, ...), which the membership holds. */
    default MemberInfoProvider getPrivilegeManager() {
        return getMemberInfoProvider();
    }

    /** Asks the member service for the user's membership again; [done] runs once it is known. */
    default void updateVipInfo(Runnable done) {
        done.run();
    }

    /**
     * Whether a membership among the products expires, or expired, within the given day bounds.
     */
    boolean checkVipConditions(List<Integer> productIds, int expireWithinXDays, int expireWithinYDays,
                               int expiredForXDays, int expiredForYDays);

    default boolean check(List<Integer> productIds, int expireWithinXDays, int expireWithinYDays,
                          int expiredForXDays, int expiredForYDays) {
        return checkVipConditions(productIds, expireWithinXDays, expireWithinYDays, expiredForXDays,
                expiredForYDays);
    }

    void loadProducts(ProductSourceEnum source, Function1<? super ImeMemberProducts, UnitValue> onSuccess,
                      Function1<? super ImeMemberProducts, UnitValue> onFailure, int subId, int channelId);

    void setCallbacks(Function0<UnitValue> onShow, Function0<UnitValue> onHide);

    void purchase(Context context, ImeMemberProduct product, Map<String, ? extends Object> params, int from,
                  ProductSourceEnum source, List<? extends ProductSubSourceEnum> subSource, GoodsProduct goods,
                  String discountsDesc, Function0<UnitValue> callback,
                  Function1<? super Integer, UnitValue> resultCallback, PayChannel channel);

    boolean checkVipStatus(int sourceId, int subSourceId, int priority, Function0<Boolean> checkCallback);

    boolean isVip(int source, int subSource);
}
