/*
 * Displays skin detail resources in a RecyclerView. updateData turns each SkinDetailResourceModel
 * into a generic map by a Moshi JSON round trip, wraps it in a DynamicItemData with the
 * SKIN_DETAILS click type, converts that with SkinResourceConverter, and replaces the whole item
 * list. Each holder wraps a ResourceViewHolder2 whose layout is the row view, and binding passes
 * the item at that position to the wrapper.
 */
package com.baidu;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.IntToBooleanAdapter;
import com.baidu.input.shop.api.StringToBooleanAdapter;
import com.baidu.input.shopbase.dynamic.base.resource.DynamicResourceClickType;
import com.baidu.input.shopbase.dynamic.base.resource.parser.SkinDetailResourceModel;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt___CollectionsKt;

public final class SkinDetailAdapter extends RecyclerView.Adapter<SkinDetailAdapter.SkinDetailViewHolder> {
    public List<DynamicDataItem> items;

    public SkinDetailAdapter() {
        AppMethodBeat.i(5587);
        // Starts empty, so the count is 0 until updateData is called.
        this.items = ListUtil.emptyList();
        AppMethodBeat.o(5587);
    }

    public final void updateData(List<SkinDetailResourceModel> list) {
        AppMethodBeat.i(5611);
        // A null list is rejected before anything changes.
        Preconditions4.checkParameterIsNotNull(list, "data");
        SkinResourceConverter skinResourceConverter = new SkinResourceConverter(false, 1, null);
        Iterable<SkinDetailResourceModel> iterable = list;
        // Capacity comes from the list's size, or 10 when it cannot be taken.
        Collection arrayList = new ArrayList(CollectionsKt2.sizeOrDefault(iterable, 10));
        for (SkinDetailResourceModel skinDetailResourceModel : iterable) {
            // Each model yields exactly one item, so the new list keeps the input's order and
            // length; a map that failed to parse is passed on as null.
            arrayList.add(skinResourceConverter.convert(new DynamicItemModel.DynamicItemData(null, null, 0, null, null, null, null, DynamicResourceClickType.SKIN_DETAILS, null, null, null, null, 0L, 0L, null, modelToMap(skinDetailResourceModel), null, "normal", null, null, null, 1929087, null)));
        }
        this.items = CollectionsKt___CollectionsKt.k(arrayList);
        // The whole list was replaced, so every row is invalidated.
        notifyDataSetChanged();
        AppMethodBeat.o(5611);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(5645);
        int size = this.items.size();
        AppMethodBeat.o(5645);
        return size;
    }

    @Override
    public void onBindViewHolder(SkinDetailViewHolder skinDetailViewHolder, int i) {
        AppMethodBeat.i(5653);
        bindItem(skinDetailViewHolder, i);
        AppMethodBeat.o(5653);
    }

    @Override
    public SkinDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(5649);
        SkinDetailViewHolder createViewHolder = createItemViewHolder(viewGroup, i);
        AppMethodBeat.o(5649);
        return createViewHolder;
    }

    /**
     * Serializes the model with the Int-to-Boolean and String-to-Boolean adapters registered, then
     * parses the JSON back as Map<String, Object>. A parse failure is printed and yields null. A
     * new Moshi instance is built on every call.
     */
    public final Map<String, Object> modelToMap(SkinDetailResourceModel skinDetailResourceModel) {
        AppMethodBeat.i(5627);
        IntentBuilder intentBuilder = IntentBuilder.INSTANCE;
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(new IntToBooleanAdapter());
        builder.add(new StringToBooleanAdapter());
        Moshi build = builder.build();
        String json = build.adapter(SkinDetailResourceModel.class).toJson(skinDetailResourceModel);
        Map map;
        try {
            map = (Map) build.adapter(Types.newParameterizedType(Map.class, new Type[]{String.class, Object.class})).fromJson(json);
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }
        AppMethodBeat.o(5627);
        return map;
    }

    public final SkinDetailViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(5635);
        Preconditions4.checkParameterIsNotNull(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Preconditions4.checkExpressionValueIsNotNull(context, "parent.context");
        // The view type is ignored, so every row gets the same kind of holder.
        SkinDetailViewHolder skinDetailViewHolder = new SkinDetailViewHolder(new ResourceViewHolder2(context, null, 2, null));
        AppMethodBeat.o(5635);
        return skinDetailViewHolder;
    }

    public void bindItem(SkinDetailViewHolder skinDetailViewHolder, int i) {
        AppMethodBeat.i(5641);
        Preconditions4.checkParameterIsNotNull(skinDetailViewHolder, "holder");
        // The position must lie within the current items list.
        skinDetailViewHolder.getDelegate().bindResource(this.items.get(i));
        AppMethodBeat.o(5641);
    }

    public static final class SkinDetailViewHolder extends RecyclerView.ViewHolder {
        public final ResourceViewHolder2 delegate;

        public SkinDetailViewHolder(ResourceViewHolder2 resourceViewHolder2) {
            // The wrapper's layout becomes this holder's itemView, and the wrapper is kept for
            // binding.
            super(resourceViewHolder2.getLayout());
            AppMethodBeat.i(68447);
            this.delegate = resourceViewHolder2;
            AppMethodBeat.o(68447);
        }

        public final ResourceViewHolder2 getDelegate() {
            return this.delegate;
        }
    }
}
