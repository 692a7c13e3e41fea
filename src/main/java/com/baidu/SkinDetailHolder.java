/*
 * Binds one shop data item to a card that shows a background image and the item's picture. Taps on
 * the card go to the item's click action and to a click tracker. The constructor inflates the
 * binding once, and bind runs for each item shown. bind replaces the click listener each time, so
 * a reused holder reports the item it last bound.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.resource.parser.SkinDetailResourceModel;
import com.baidu.input.shop.utils.ImageHelper;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;

public final class SkinDetailHolder extends BaseViewHolder3<DynamicDataItem> {
    public final SkinHighlightBinding binding;
    public final ConstraintLayout root;

    @Override
    public void bind(DynamicDataItem dynamicResourceModel) {
        AppMethodBeat.i(88131);
        super.bind(dynamicResourceModel);
        SkinDetailResourceModel skinDetailResourceModel = dynamicResourceModel.parseData(SkinDetailResourceModel.class);
        ImageHelper imageHelper = ImageHelper.INSTANCE;
        RoundedCornerImageView roundedCornerImageView = this.binding.backgroundView;
        // The parsed model is handed to Preconditions4.checkNotNull before its background is read.
        Preconditions4.checkNotNull(skinDetailResourceModel);
        imageHelper.loadImage(roundedCornerImageView, skinDetailResourceModel.getFirstRecommendBackground(), false);
        imageHelper = ImageHelper.INSTANCE;
        RoundedCornerImageView roundedCornerImageView2 = this.binding.imageView;
        imageHelper.loadImage(roundedCornerImageView2, dynamicResourceModel.getResourcePngOrGif(), false);
        // The lambda captures this item, which is why the listener is set again on every bind.
        getRootLayout().setOnClickListener(view -> onResourceClicked(dynamicResourceModel, this, view));
        AppMethodBeat.o(88131);
    }

    @Override
    public View getRootView() {
        AppMethodBeat.i(88142);
        ConstraintLayout layout = getRootLayout();
        AppMethodBeat.o(88142);
        return layout;
    }

    /**
     * Passes the root layout, not the clicked view, to the item's click action when one exists.
     * The tracker is notified even when there is no click action.
     */
    public static final void onResourceClicked(DynamicDataItem dynamicResourceModel, SkinDetailHolder skinDetailHolder, View view) {
        AppMethodBeat.i(88136);
        ItemClickListener2 clickAction = dynamicResourceModel.getClickAction();
        if (clickAction != null) {
            clickAction.onClick(skinDetailHolder.getRootLayout());
        }
        ShopDynamicTracker.INSTANCE.trackItemClick(dynamicResourceModel);
        AppMethodBeat.o(88136);
    }

    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    public SkinDetailHolder(Context context, ViewGroup viewGroup) {
        super();
        AppMethodBeat.i(88114);
        // The binding's root becomes the item view that getRootView returns.
        SkinHighlightBinding inflate = SkinHighlightBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        this.binding = inflate;
        ConstraintLayout root = this.binding.getRoot();
        this.root = root;
        AppMethodBeat.o(88114);
    }
}
