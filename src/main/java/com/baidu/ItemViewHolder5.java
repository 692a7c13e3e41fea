/*
 * View holder whose item view is the root of a banner layout binding. It keeps that binding so
 * bind code can reach the banner's views.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ItemViewHolder5 extends BaseViewHolder {
    public final BannerLayoutBinding binding;

    public ItemViewHolder5(BannerLayoutBinding bannerLayoutBinding) {
        // Java requires the super call first, so a null binding fails here at getRoot() before the
        // null check below can run.
        super(bannerLayoutBinding.getRoot());
        Preconditions4.checkParameterIsNotNull(bannerLayoutBinding, "itemBinding");
        Preconditions4.checkExpressionValueIsNotNull(bannerLayoutBinding.getRoot(), "itemBinding.root");
        AppMethodBeat.i(96164);
        this.binding = bannerLayoutBinding;
        AppMethodBeat.o(96164);
    }

    public final BannerLayoutBinding getBinding() {
        return this.binding;
    }
}
