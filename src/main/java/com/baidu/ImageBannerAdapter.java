/*
 * Shows a list of DynamicDataItem as banner pages. createHolder inflates one full-size
 * BannerItemBinding per page. bind loads the item's PNG or GIF into the rounded image view, sets a
 * click handler and reports the item's stats. A click runs onItemClick, which calls the item's own
 * click action and then logs the click with its pagemark and resource id to two trackers. The
 * untyped onCreateHolder and onBindView overrides from BannerAdapter only cast and forward to
 * createHolder and bind, so those typed methods do all the work.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;
import com.baidu.input.shop.utils.ImageHelper;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.HashMap;
import java.util.List;

public final class ImageBannerAdapter extends BannerAdapter {

    /**
     * Keeps the inflated binding so bind can reach the image view without looking it up again.
     */
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final BannerItemBinding itemBinding;

        public BannerViewHolder(BannerItemBinding bannerItemBinding) {
            super(bannerItemBinding.getRoot());
            Preconditions.checkNotNullParameter(bannerItemBinding, "itemBinding");
            AppMethodBeat.i(96096);
            this.itemBinding = bannerItemBinding;
            AppMethodBeat.o(96096);
        }

        public final BannerItemBinding getItemBinding() {
            return this.itemBinding;
        }
    }

    public ImageBannerAdapter(List<DynamicDataItem> list) {
        super(list);
        Preconditions.checkNotNullParameter(list, "itemData");
        AppMethodBeat.i(96114);
        AppMethodBeat.o(96114);
    }

    /**
     * Static, so the lambda in bind captures only the item. A null click action skips straight to
     * reporting, so the click is still logged when the item has no action.
     */
    public static final void onItemClick(DynamicDataItem dynamicDataItem, View view) {
        AppMethodBeat.i(96137);
        Preconditions.checkNotNullParameter(dynamicDataItem, "$data");
        ItemClickListener2 clickAction = dynamicDataItem.getClickAction();
        if (clickAction != null) {
            Preconditions.checkNotNullExpressionValue(view, "it");
            clickAction.onClick(view);
        }
        HashMap hashMap = new HashMap();
        DynamicItemModel.ArrGlobalId arrGlobalId = dynamicDataItem.getArrGlobalId();
        // A missing ArrGlobalId stores null under both keys instead of leaving them out, so the
        // report map holds both keys for every click.
        hashMap.put("BISParamShopPagemarkOEM", arrGlobalId == null ? null : arrGlobalId.getPagemark());
        DynamicItemModel.ArrGlobalId arrGlobalId2 = dynamicDataItem.getArrGlobalId();
        hashMap.put("BISParamShopResourceIDOEM", arrGlobalId2 != null ? arrGlobalId2.getResourceId() : null);
        ShopStats.report("BICPageShopMainOEM", "BISEventClick", "BICElementShopSkinBannerOEM", hashMap);
        // Runs after ShopStats.report, so one click is reported to both trackers.
        ShopDynamicTracker.INSTANCE.trackItemClick(dynamicDataItem);
        AppMethodBeat.o(96137);
    }

    public void bind(BannerViewHolder bannerViewHolder, final DynamicDataItem dynamicDataItem, int i, int i2) {
        AppMethodBeat.i(96127);
        Preconditions.checkNotNullParameter(bannerViewHolder, "holder");
        Preconditions.checkNotNullParameter(dynamicDataItem, "data");
        ImageHelper imageHelper = ImageHelper.INSTANCE;
        RoundedCornerImageView roundedCornerImageView = bannerViewHolder.getItemBinding().image;
        Preconditions.checkNotNullExpressionValue(roundedCornerImageView, "holder.itemBinding.image");
        imageHelper.loadImage(roundedCornerImageView, dynamicDataItem.getResourcePngOrGif(), false);
        // The listener is replaced on each bind, so a recycled holder's click goes to the item it
        // shows now, not to the one it was first bound to.
        bannerViewHolder.itemView.setOnClickListener(view -> onItemClick(dynamicDataItem, view));
        // Runs on every bind, so an item that is bound again reports again.
        dynamicDataItem.reportStats();
        AppMethodBeat.o(96127);
    }

    @Override
    public void onBindView(Object obj, Object obj2, int i, int i2) {
        AppMethodBeat.i(96148);
        bind((BannerViewHolder) obj, (DynamicDataItem) obj2, i, i2);
        AppMethodBeat.o(96148);
    }

    @Override
    public Object onCreateHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(96142);
        BannerViewHolder createHolder = createHolder(viewGroup, i);
        AppMethodBeat.o(96142);
        return createHolder;
    }

    public BannerViewHolder createHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(96121);
        Preconditions.checkNotNullParameter(viewGroup, "parent");
        BannerItemBinding inflate = BannerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Preconditions.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…          false\n        )");
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the item root fills the page in both
        // directions and replaces whatever params inflation gave it.
        inflate.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        BannerViewHolder bannerViewHolder = new BannerViewHolder(inflate);
        AppMethodBeat.o(96121);
        return bannerViewHolder;
    }
}
