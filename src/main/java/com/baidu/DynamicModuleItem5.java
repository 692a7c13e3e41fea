/*
 * Binds a two-slot dynamic skin module to a view holder: the left slot always shows item 0, and
 * the right slot shows item 1 only when the item list has more than one entry. Each slot gets the
 * item's title with a title colour from UiModeHelper for the holder's context, a price tag built
 * from the item's data parsed as SkinDetailResourceModel, and an image loaded through ImageHelper.
 * Taps go through the static click handlers, which run the item's optional click action and then
 * report the click to ShopDynamicTracker. Each bind also reports the display of the whole item
 * list, with a null module name and id when there is no model.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.UiModeHelper;
import com.baidu.input.shopbase.dynamic.base.resource.parser.SkinDetailResourceModel;
import com.baidu.input.shopbase.dynamic.base.view.PriceTagView;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;
import com.baidu.input.shop.utils.ImageHelper;

import java.util.List;

/**
 * 皮肤动态模块 左右排列双图片
 */
public final class DynamicModuleItem5 extends DynamicModule {

    public final DynamicModuleType moduleType;
    public final List<DynamicDataItem> itemData;
    /**
     * Unlike the other two fields this one is not final; getModel returns it as is and may return
     * null, which bindViewHolder allows for when tracking.
     */
    public DynamicDetailModuleModel detailModel;

    /**
     * 左右双图片模块
     * @param moduleType 模块类型
     * @param itemData 模块相关数据项集合 每个模块包含一个或两个数据项
     * @param model 模块对象
     */
    public DynamicModuleItem5(DynamicModuleType moduleType, List<DynamicDataItem> itemData, DynamicDetailModuleModel model) {
        super();
        AppMethodBeat.i(99021);

        this.moduleType = moduleType;
        this.itemData = itemData;
        detailModel = model;
        shuffleColors();

        AppMethodBeat.o(99021);
    }

    @Override
    public DynamicDetailModuleModel getModel() {
        return detailModel;
    }

    @Override
    public List<DynamicDataItem> getItems() {
        return itemData;
    }

    @Override
    public DynamicModuleType getModuleType() {
        return moduleType;
    }

    /**
     * Reads item index 1, so it is only valid for modules with two items; bindViewHolder wires it
     * up only in that case. The click is tracked even when the item has no click action.
     */
    public static final void onRightItemClick(DynamicModuleItem5 dynamicModuleItem5, View it) {
        AppMethodBeat.i(99081);

        ItemClickListener2 clickAction = dynamicModuleItem5.getItems().get(1).getClickAction();
        if (clickAction != null) {
            clickAction.onClick(it);
        }
        ShopDynamicTracker.INSTANCE.trackItemClick(dynamicModuleItem5.getItems().get(1));

        AppMethodBeat.o(99081);
    }

    @Override
    public void bindViewHolder(DynamicViewHolder viewHolder) {
        AppMethodBeat.i(99071);

        // The holder must be a DynamicModuleViewHolder; any other DynamicViewHolder fails this
        // cast with ClassCastException.
        DynamicModuleViewHolder holder = (DynamicModuleViewHolder) viewHolder;
        Context context = holder.itemView.getContext();

        // 初始化数据
        holder.getItemBinding().left.title.setText(getItems().get(0).getTitle());
        holder.getItemBinding().left.title.setTextColor(UiModeHelper.INSTANCE.getTitleTextColor(context));
        SkinDetailResourceModel dataModel = getItems().get(0).parseData(SkinDetailResourceModel.class);
        PriceTagView priceTagView = holder.getItemBinding().left.priceTag;
        // Both prices fall back to 0.0f when the parsed model has no price tag, so an item without
        // one yields PriceTagData(lock flags, 0.0f, 0.0f) rather than failing.
        PriceTagView.PriceTagData data = new PriceTagView.PriceTagData(dataModel.isLockAll(), dataModel.getShareLock(), dataModel.getViewVideoLock(), dataModel.getPayLock(), dataModel.getPriceTag() == null ? 0.0f : dataModel.getPriceTag().getOriginalPrice(), dataModel.getPriceTag() == null ? 0.0f : dataModel.getPriceTag().getCurrentPrice());
        priceTagView.setData(data);
        ImageHelper.loadImage(holder.getItemBinding().left.image, getItems().get(0).getResourcePngOrGif());
        // The listener is set again on every bind, so a recycled holder always calls back into the
        // module it was last bound to.
        holder.getItemBinding().left.getRoot().setOnClickListener((view) -> {
            DynamicModuleItem5.onLeftItemClick(DynamicModuleItem5.this, view);
        });

        // 第二个皮肤存在时加载右侧组件
        if (getItems().size() > 1) {
            // The right side is bound only when a second item exists. Otherwise it is hidden and
            // its listener cleared.
            holder.getItemBinding().right.getRoot().setVisibility(View.VISIBLE);
            // The dataModel, priceTagView and data locals from the left slot are reused for the
            // right slot and overwritten here.
            dataModel = getItems().get(1).parseData(SkinDetailResourceModel.class);
            holder.getItemBinding().right.title.setText(getItems().get(1).getTitle());
            holder.getItemBinding().right.title.setTextColor(UiModeHelper.INSTANCE.getTitleTextColor(context));
            priceTagView = holder.getItemBinding().right.priceTag;
            data = new PriceTagView.PriceTagData(dataModel.isLockAll(), dataModel.getShareLock(), dataModel.getViewVideoLock(), dataModel.getPayLock(), dataModel.getPriceTag() == null ? 0.0f : dataModel.getPriceTag().getOriginalPrice(), dataModel.getPriceTag() == null ? 0.0f : dataModel.getPriceTag().getCurrentPrice());
            priceTagView.setData(data);
            ImageHelper.loadImage(holder.getItemBinding().right.image, getItems().get(1).getResourcePngOrGif());
            holder.getItemBinding().right.getRoot().setOnClickListener((view) -> {
                DynamicModuleItem5.onRightItemClick(DynamicModuleItem5.this, view);
            });
        } else {
            // Holders are recycled, so an earlier bind with two items may have left a listener and
            // VISIBLE state; both are reset here. INVISIBLE rather than GONE keeps the right
            // slot's layout space reserved.
            holder.getItemBinding().right.getRoot().setOnClickListener(null);
            holder.getItemBinding().right.getRoot().setVisibility(View.INVISIBLE);
        }

        // 埋点
        ShopDynamicTracker.INSTANCE.trackItemDisplay(getModel() == null ? null : getModel().getModuleName(), getModel() == null ? null : getModel().getModuleId(), getItems());

        AppMethodBeat.o(99071);
    }

    /**
     * Same flow as onRightItemClick for item index 0, which must exist. bindViewHolder reads that
     * item unconditionally too.
     */
    public static final void onLeftItemClick(DynamicModuleItem5 dynamicModuleItem5, View it) {
        AppMethodBeat.i(99077);

        ItemClickListener2 clickAction = dynamicModuleItem5.getItems().get(0).getClickAction();
        if (clickAction != null) {
            clickAction.onClick(it);
        }
        ShopDynamicTracker.INSTANCE.trackItemClick(dynamicModuleItem5.getItems().get(0));

        AppMethodBeat.o(99077);
    }
}
