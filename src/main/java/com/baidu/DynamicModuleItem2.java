/*
 * A banner-style dynamic module that keeps its type, item list and detail model, and binds them
 * into an item view holder. Binding loads the model's background image, gives the banner an
 * adapter over the items, and sizes the banner pages from the screen width.
 */
package com.baidu;

import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;
import com.baidu.input.shop.utils.ImageHelper;

import java.util.List;

public final class DynamicModuleItem2 extends DynamicModule {
    public DynamicDetailModuleModel detailModel;

    public final List<DynamicDataItem> itemData;

    public final DynamicModuleType moduleType;

    public DynamicModuleItem2(DynamicModuleType moduleType, List<DynamicDataItem> itemData,
        DynamicDetailModuleModel detailModel) {
        AppMethodBeat.i(97745);
        this.moduleType = moduleType;
        this.itemData = itemData;
        this.detailModel = detailModel;
        AppMethodBeat.o(97745);
    }

    @Override
    public DynamicDetailModuleModel getModel() {
        return this.detailModel;
    }

    @Override
    public List<DynamicDataItem> getItems() {
        return this.itemData;
    }

    @Override
    public DynamicModuleType getModuleType() {
        return this.moduleType;
    }

    @Override
    public void bindViewHolder(DynamicViewHolder viewHolder) {
        AppMethodBeat.i(97775);
        // The cast fails with ClassCastException if another holder type is passed.
        ItemBindingViewHolder holder = (ItemBindingViewHolder) viewHolder;
        ImageView imageView = holder.getBinding().background;
        DynamicDetailModuleModel model = getModel();
        // A detail model must be present before its background image is read.
        Preconditions4.checkNotNull(model);
        ImageHelper.loadImage(imageView, model.getBackgroundImage());
        holder.getBinding().banner.setAdapter(new BannerImageAdapter(getItems()));
        // Screen width in dp minus 52, divided by 4.2, then truncated; a 360 dp screen gives (360
        // - 32 - 20) / 4.2 ≈ 73.3, so 73.
        int bannerWidth = (int) ((DensityUtils.pxToDp(DensityUtils.getScreenWidth(imageView.getContext())) - 32 - 20) / 4.2);
        holder.getBinding().banner.setBannerGalleryEffect(bannerWidth, 10, 0.75f);
        AppMethodBeat.o(97775);
    }
}
