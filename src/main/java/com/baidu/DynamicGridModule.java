/*
 * Renders a list of items as a grid of image-and-title cells and reports a statistic on each tap.
 * getColumnCount picks three or four columns from the item count, and getRowCount derives the row
 * count from that. bindViewHolder uses both counts to rebuild the GridLayout on every bind,
 * inflating one cell per item. Each cell's click goes through onItemClick, which runs the item's
 * own action and then sends the report.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.gridlayout.widget.GridLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;
import com.baidu.input.shop.utils.ImageHelper;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;

public final class DynamicGridModule extends DynamicModule {
    public final List<DynamicDataItem> itemData;
    public DynamicDetailModuleModel detailModel;
    public final DynamicModuleType moduleType;

    public DynamicGridModule(DynamicModuleType moduleType, List<DynamicDataItem> itemData, DynamicDetailModuleModel dynamicDetailModuleModel) {
        Preconditions4.checkParameterNotNull(moduleType, "moduleType");
        Preconditions4.checkParameterNotNull(itemData, "itemData");
        AppMethodBeat.i(98055);
        this.moduleType = moduleType;
        this.itemData = itemData;
        this.detailModel = dynamicDetailModuleModel;
        AppMethodBeat.o(98055);
    }

    @Override // com.baidu.DynamicModule
    public DynamicDetailModuleModel getModel() {
        return this.detailModel;
    }

    @Override // com.baidu.DynamicModule
    public List<DynamicDataItem> getItems() {
        return this.itemData;
    }

    @Override // com.baidu.DynamicModule
    public DynamicModuleType getModuleType() {
        return this.moduleType;
    }

    public final int getColumnCount() {
        AppMethodBeat.i(98095);
        // Fewer than four items give three columns and four or more give four: 3 items → 3, 5
        // items → 4, an empty list → 3.
        int size = getItems().size() < 4 ? 3 : 4;
        AppMethodBeat.o(98095);
        return size;
    }

    public final int getRowCount() {
        AppMethodBeat.i(98101);
        float size = getItems().size();
        float columnCount = getColumnCount();
        // Rounds the division up
        int i = (int) (size / columnCount);
        // If truncation dropped a remainder, one row is added. For 7 items over 4 columns, 1.75
        // truncates to 1, and 7 > 4 gives 2 rows. 8 items give exactly 2, and no items give 0.
        if (Float.compare(size, i * columnCount) > 0) {
            i++;
        }
        AppMethodBeat.o(98101);
        return i;
    }

    @Override // com.baidu.DynamicModule
    public void bindViewHolder(final DynamicViewHolder viewHolder) {
        AppMethodBeat.i(98092);
        Preconditions4.checkParameterNotNull(viewHolder, "viewHolder");
        // The holder must be a SkinItemViewHolder2, or this cast throws ClassCastException.
        DynamicGridBinding binding = ((SkinItemViewHolder2) viewHolder).getItemBinding();
        Context context = binding.getRoot().getContext();
        // Clearing first keeps a rebind of the same holder from appending new cells after the old
        // ones.
        binding.getRoot().removeAllViews();
        // The counts are set before any children are added, so each auto-placed cell lands in this
        // grid's shape.
        binding.getRoot().setColumnCount(getColumnCount());
        binding.getRoot().setRowCount(getRowCount());
        Iterator<IndexedValue<DynamicDataItem>> it = CollectionsKt.withIndex(getItems()).iterator();
        while (it.hasNext()) {
            // The entry is held as final so the click listener can capture it; its index also
            // decides the top margin below.
            final IndexedValue<DynamicDataItem> indexedEntry = it.next();
            ToolbarItemBinding inflate = ToolbarItemBinding.inflate(LayoutInflater.from(context));
            Preconditions4.checkValueNotNull(inflate, "inflate(LayoutInflater.from(context))");
            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    DynamicGridModule.onItemClick(indexedEntry, view);
                }
            });
            // A resource string that parses as an int is treated as a resource ID and loaded
            // through Glide with centre crop and 8 dp rounded corners. Any other string goes to
            // ImageHelper.loadImage.
            Integer resourceId = StringsKt.toIntOrNull(indexedEntry.getValue().getResourcePngOrGif());
            if (resourceId != null) {
                Glide.with(context).load(resourceId).transform(new CenterCropTransformation(), new RoundedCornersTransformation2(DensityUtils.dpToPx(8))).into(inflate.image);
            } else {
                RoundedCornerImageView roundedCornerImageView = inflate.image;
                Preconditions4.checkValueNotNull(roundedCornerImageView, "eachBinding.image");
                ImageHelper.loadImage(roundedCornerImageView, indexedEntry.getValue().getResourcePngOrGif());
            }
            inflate.text.setText(indexedEntry.getValue().getTitle());
            LinearLayout rootView = inflate.getRoot();
            // Integer.MIN_VALUE is GridLayout.UNDEFINED, so each cell takes the next free slot.
            // Weight 1 in both specs shares spare space evenly across rows and columns.
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(GridLayout.spec(Integer.MIN_VALUE, 1.0f), GridLayout.spec(Integer.MIN_VALUE, 1.0f));
            layoutParams.setGravity(17);
            // Items below the first row get a top gap
            if (indexedEntry.getIndex() >= getColumnCount()) {
                // With 7 items and 4 columns, indices 4 to 6 get this 8 dp margin and indices 0 to
                // 3 get none.
                layoutParams.topMargin = DensityUtils.dpToPx(8);
            }
            rootView.setLayoutParams(layoutParams);
            binding.getRoot().addView(inflate.getRoot());
        }
        AppMethodBeat.o(98092);
    }

    /**
     * The item's click action runs first if present; the statistic is reported on every tap, with
     * or without an action.
     */
    public static final void onItemClick(IndexedValue<DynamicDataItem> indexedEntry, View view) {
        AppMethodBeat.i(98114);
        Preconditions4.checkParameterNotNull(indexedEntry, "$each");
        ItemClickListener2 clickListener = indexedEntry.getValue().getClickAction();
        if (clickListener != null) {
            Preconditions4.checkValueNotNull(view, "it");
            clickListener.onClick(view);
        }
        HashMap hashMap = new HashMap();
        DynamicItemModel.ArrGlobalId arrGlobalId = indexedEntry.getValue().getArrGlobalId();
        // A missing global ID stores null values under both keys rather than leaving the keys out.
        hashMap.put("BISParamShopPagemarkOEM", arrGlobalId == null ? null : arrGlobalId.getPageMark());
        DynamicItemModel.ArrGlobalId arrGlobalId2 = indexedEntry.getValue().getArrGlobalId();
        hashMap.put("BISParamShopResourceIDOEM", arrGlobalId2 == null ? null : arrGlobalId2.getResourceId());
        ShopStats.report("BICPageShopMainOEM", "BISEventClick", "BICElementShopSkinToolbarOEM", hashMap);
        AppMethodBeat.o(98114);
    }
}
