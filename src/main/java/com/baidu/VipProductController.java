/*
 * Member-product controller in which isVip, checkVipStatus and checkVipConditions each return
 * false, while loadProducts, purchase, addListener and removeListener only null-check their
 * required arguments and do nothing else. buildObserver hands off to newProductView, which creates
 * a ProductView on the given service, and getMemberInfoProvider returns a new DefaultMemberState
 * on each call.
 */
package com.baidu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imemember.api.enums.ProductSourceEnum;
import com.baidu.input.imemember.api.enums.ProductSubSourceEnum;
import com.baidu.input.imemember.api.model.GoodsProduct;
import com.baidu.input.modular.ObservableImeService;

import java.util.List;
import java.util.Map;

public final class VipProductController extends ObserverPresenter implements FeedbackVipChecker {
    @Override
    public boolean checkVipConditions(List<Integer> list, int productId, int subId, int memberId, int channelId) {
        AppMethodBeat.i(151074);
        // Only the list is null-checked; the ids are not read and the result is false whatever
        // they hold.
        Preconditions4.checkNotNull(list, "userVipConditions");
        AppMethodBeat.o(151074);
        return false;
    }

    @Override
    public MemberInfoProvider getMemberInfoProvider() {
        AppMethodBeat.i(151078);
        // A new instance each call, so no two callers receive the same provider object.
        DefaultMemberState defaultMemberState = new DefaultMemberState();
        AppMethodBeat.o(151078);
        return defaultMemberState;
    }

    @Override
    public ImeServiceBase buildObserver(ObservableImeService host) {
        AppMethodBeat.i(151096);
        // Creation happens in newProductView; the ProductView is returned as the ImeServiceBase
        // observer.
        ProductView productView = newProductView(host);
        AppMethodBeat.o(151096);
        return productView;
    }

    @Override
    public void loadProducts(ProductSourceEnum productSourceEnum, Function1<? super ImeMemberProducts, UnitValue> onSuccess, Function1<? super ImeMemberProducts, UnitValue> onFailure, int subId, int channelId) {
        AppMethodBeat.i(151076);
        // Only source must be non-null; neither callback is invoked and the ids are not read.
        Preconditions4.checkNotNull(productSourceEnum, "source");
        AppMethodBeat.o(151076);
    }

    @Override
    public void setCallbacks(Function0<UnitValue> onShow, Function0<UnitValue> onHide) {
    }

    @Override
    public void removeListener(FloatingKeyboardMarker listener) {
        AppMethodBeat.i(151072);
        Preconditions4.checkNotNull(listener, "listener");
        AppMethodBeat.o(151072);
    }

    @Override
    public void purchase(Context context, ImeMemberProduct product, Map<String, ? extends Object> params, int from, ProductSourceEnum source, List<? extends ProductSubSourceEnum> subSource, GoodsProduct goods, String discountsDesc, Function0<UnitValue> callback, Function1<? super Integer, UnitValue> resultCallback, PayChannel channel) {
        AppMethodBeat.i(151081);
        // Checked in this order: context, product, source; the remaining arguments, including both
        // callbacks, are not read.
        Preconditions4.checkNotNull(context, "context");
        Preconditions4.checkNotNull(product, "product");
        Preconditions4.checkNotNull(source, "source");
        AppMethodBeat.o(151081);
    }

    @Override
    public boolean checkVipStatus(int sourceId, int subSourceId, int priority, Function0<Boolean> checkCallback) {
        // Returns false without running checkCallback.
        return false;
    }

    @Override
    public void addListener(FloatingKeyboardMarker listener) {
        AppMethodBeat.i(151082);
        // The listener is only null-checked, not stored.
        Preconditions4.checkNotNull(listener, "listener");
        AppMethodBeat.o(151082);
    }

    @Override
    public boolean isVip(int source, int subSource) {
        return false;
    }

    public ProductView newProductView(ObservableImeService observableImeService) {
        AppMethodBeat.i(151095);
        // A new ProductView bound to the given service on every call.
        ProductView productView = new ProductView(observableImeService);
        AppMethodBeat.o(151095);
        return productView;
    }
}
