/*
 * Adapts an AddressSelection into a RecyclerView list of address rows, optionally led by a grid of
 * hot alternative addresses. getAddressData, run from the constructor and from setData, changes
 * the selection's list in place: it appends a not-selected row, inserts or refreshes a hot-group
 * row at index 0, and records hasHotGroup. onBindViewHolder then renders each position either as
 * the hot grid, through renderHotGroups, or as a normal row. Both kinds of tap report to the
 * listener and set hotSelectionActive, which the next getAddressData uses to decide which hot item
 * is marked selected.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sapi2.ecommerce.R;
import com.baidu.sapi2.ecommerce.result.AddressBean;
import com.baidu.sapi2.utils.Log;

import java.util.Iterator;
import java.util.List;

public class AddressListAdapter2 extends RecyclerView.Adapter {
    /**
     * Dark-mode text colours are applied once here, so a holder keeps the mode the adapter had
     * when the holder was created.
     */
    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView categoryView;
        public TextView pyView;
        public TextView nameView;
        public TextView hotView;
        public LinearLayout hotGroup;
        public ImageView checkView;

        public AddressViewHolder(View view, boolean darkMode) {
            super(view);
            AppMethodBeat.i(84264);
            itemLayout = view.findViewById(R.id.sapi_sdk_rl_address_item);
            categoryView = view.findViewById(R.id.sapi_sdk_tv_address_category);
            pyView = view.findViewById(R.id.sapi_sdk_tv_address_py);
            nameView = view.findViewById(R.id.sapi_sdk_tv_address_name);
            hotView = view.findViewById(R.id.sapi_sdk_tv_address_hot);
            hotGroup = view.findViewById(R.id.sapi_sdk_ll_address_hot_group);
            checkView = view.findViewById(R.id.sapi_sdk_tv_address_check);
            Resources r = view.getContext().getResources();
            if (darkMode) {
                categoryView.setTextColor(r.getColor(R.color.sapi_sdk_dialog_address_selector_item_address_py_text_dark_color));
                pyView.setTextColor(r.getColor(R.color.sapi_sdk_dialog_address_selector_item_address_py_text_dark_color));
                nameView.setTextColor(r.getColor(R.color.sapi_sdk_dialog_address_selector_item_address_text_dark_color));
                hotView.setTextColor(r.getColor(R.color.sapi_sdk_dialog_address_selector_item_address_py_text_dark_color));
            }
            AppMethodBeat.o(84264);
        }
    }

    /**
     * Hot-grid taps pass -1 as position; list-row taps pass the adapter position captured at bind
     * time.
     */
    public interface OnAddressSelectedListener {
        void onAddressSelected(int position, AddressBean address);
    }

    /**
     * initJoinPoints assigns this from the static block below; this initializer comes first in
     * source order and so runs first, which keeps the null from overwriting the assigned value.
     */
    public static JoinPoint.JoinPointSignature removeAllViewsJoinPoint = null;
    public boolean darkMode;
    public boolean hasHotGroup;
    /**
     * A hot-grid tap sets this to true and a list-row tap sets it to false; only
     * updateHotSelection reads it.
     */
    public boolean hotSelectionActive;
    public OnAddressSelectedListener listener;

    public Context context;
    public AddressSelection data;
    /**
     * Must be non-null whenever getAddressData runs with hotSelectionActive true and a hot group
     * present, because updateHotSelection calls equals on it.
     */
    public String selectedId;

    /**
     * The stored data is the same object that was passed in, already altered by getAddressData.
     */
    public AddressListAdapter2(Context context, boolean darkMode, AddressSelection data) {
        AppMethodBeat.i(83941);
        this.context = context;
        this.darkMode = darkMode;
        this.data = getAddressData(data);
        AppMethodBeat.o(83941);
    }

    /**
     * Re-runs the list preparation, which also recomputes hasHotGroup and the hot items' selected
     * flags. Passing the same selection again adds no duplicate rows, because each helper checks
     * for its own earlier insertion.
     */
    public void setData(AddressSelection data) {
        AppMethodBeat.i(84145);
        this.data = getAddressData(data);
        AppMethodBeat.o(84145);
    }

    static {
        AppMethodBeat.i(84169);
        initJoinPoints();
        AppMethodBeat.o(84169);
    }

    /**
     * The row is inflated with attachToRoot false, leaving attachment to RecyclerView.
     */
    public AddressViewHolder onCreateAddressViewHolder(ViewGroup group, int viewType) {
        AppMethodBeat.i(84077);
        AddressViewHolder holder = new AddressViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_sapi_sdk_item_address_selector, group, false), this.darkMode);
        AppMethodBeat.o(84077);
        return holder;
    }

    /**
     * hasHotGroup is cleared first, so a null or empty selection leaves no stale flag. The
     * not-selected row is appended before the hot group goes in at index 0, so it stays last. A
     * null input returns null, and a missing or empty list is returned untouched.
     */
    public final AddressSelection getAddressData(AddressSelection rawData) {
        AppMethodBeat.i(84023);
        this.hasHotGroup = false;
        if (rawData == null) {
            AppMethodBeat.o(84023);
            return null;
        }
        List<AddressBean> items = rawData.addresses;
        if (items != null) {
            if (items.size() != 0) {
                appendNotSelectedItem(items);
                insertHotGroup(rawData, items);
                AppMethodBeat.o(84023);
                return rawData;
            }
        }
        AppMethodBeat.o(84023);
        return rawData;
    }

    public final void appendNotSelectedItem(List<AddressBean> items) {
        AppMethodBeat.i(84037);
        try {
            // The caller guarantees a non-empty list; a last item with hasLeaf set, or an existing
            // placeholder, suppresses the append. Example: [A, B] with B plain becomes [A, B,
            // placeholder], where the placeholder's id is "-1" and its type is copied from B.
            AddressBean lastItem = items.get(items.size() - 1);
            if (lastItem == null || lastItem.hasLeaf || lastItem.isNotSelected) {
                AppMethodBeat.o(84037);
                return;
            }
            AddressBean notSelectedItem = new AddressBean();
            notSelectedItem.id = "-1";
            notSelectedItem.name = "暂不选择";
            notSelectedItem.type = lastItem.type;
            notSelectedItem.isNotSelected = true;
            items.add(notSelectedItem);
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
        AppMethodBeat.o(84037);
    }

    public final void insertHotGroup(AddressSelection rawData, List<AddressBean> items) {
        AppMethodBeat.i(84048);
        List<AddressBean> hotGroups = rawData.alternativeAddresses;
        // items is non-empty here because getAddressData checks it, so reading index 0 before the
        // early return cannot fail.
        AddressBean firstItem = items.get(0);
        if (hotGroups == null || hotGroups.isEmpty()) {
            AppMethodBeat.o(84048);
            return;
        }
        // An existing hot row at the front is reused rather than duplicated and keeps its own
        // hotlists; only its selection flags are refreshed, and the new alternativeAddresses are
        // not copied into it.
        if (firstItem.hotlists != null) {
            this.hasHotGroup = true;
            updateHotSelection(firstItem);
            AppMethodBeat.o(84048);
            return;
        }
        // A new hot row wraps the alternativeAddresses list itself and is marked hasLeaf.
        AddressBean hotGroup = new AddressBean();
        hotGroup.hotlists = hotGroups;
        hotGroup.hasLeaf = true;
        items.add(0, hotGroup);
        this.hasHotGroup = true;
        updateHotSelection(hotGroup);
        AppMethodBeat.o(84048);
    }

    public final void updateHotSelection(AddressBean group) {
        AppMethodBeat.i(84062);
        // With an active hot selection, only the items whose id equals selectedId are flagged;
        // otherwise, for example after a list-row tap, every flag is cleared.
        if (this.hotSelectionActive) {
            for (AddressBean item : group.hotlists) {
                item.isHotSelected = this.selectedId.equals(item.id);
            }
        } else {
            Iterator<AddressBean> it = group.hotlists.iterator();
            while (it.hasNext()) {
                it.next().isHotSelected = false;
            }
        }
        AppMethodBeat.o(84062);
    }

    /**
     * Rebuilds the grid from scratch on each bind. It takes at most the first 8 items and lays
     * them out four per row in full rows only: 8 items give 2 rows, 6 give 1 row showing items 0
     * to 3, and fewer than 4 give none.
     */
    public final void renderHotGroups(LinearLayout hotContainer, List<AddressBean> hotItems) {
        AppMethodBeat.i(84010);
        // Trace hook for the removeAllViews call below
        JoinPoint makeJP = Factory.makeJP(removeAllViewsJoinPoint, this, hotContainer);
        TraceDispatcher.getInstance().dispatch(makeJP);
        hotContainer.removeAllViews();
        if (hotItems.size() > 8) {
            hotItems = hotItems.subList(0, 8);
        }
        int row = 0;
        while (row < hotItems.size() / 4) {
            LinearLayout lineLayout = new LinearLayout(this.context);
            // Each row fills the width (-1, MATCH_PARENT) and wraps its height (-2, WRAP_CONTENT),
            // with the same dimension used as both left and right padding.
            lineLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            lineLayout.setPadding((int) this.context.getResources().getDimension(R.dimen.sapi_sdk_address_dialog_item_hot_group_top_padding), 0, (int) this.context.getResources().getDimension(R.dimen.sapi_sdk_address_dialog_item_hot_group_top_padding), 0);
            for (int i = 0; i < 4; i++) {
                AddressBean item = hotItems.get((row * 4) + i);
                if (item != null) {
                    TextView hotText = new TextView(this.context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) this.context.getResources().getDimension(R.dimen.sapi_sdk_address_dialog_item_hot_group_text_width), (int) this.context.getResources().getDimension(R.dimen.sapi_sdk_address_dialog_item_hot_group_text_height));
                    layoutParams.bottomMargin = (int) this.context.getResources().getDimension(R.dimen.sapi_sdk_address_dialog_item_hot_group_text_top_margin);
                    hotText.setLayoutParams(layoutParams);
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 13dp.
                    hotText.setTextSize(1, 13.0f);
                    hotText.setClickable(true);
                    // The background and text colour come from four variants, chosen by the item's
                    // isHotSelected flag and by darkMode.
                    if (item.isHotSelected) {
                        if (this.darkMode) {
                            hotText.setBackground(this.context.getResources().getDrawable(R.drawable.sapi_sdk_dialog_address_nearby_city_bg_selected_dark));
                            hotText.setTextColor(this.context.getResources().getColor(R.color.sapi_sdk_dialog_address_hot_city_text_selected_dark));
                        } else {
                            hotText.setBackground(this.context.getResources().getDrawable(R.drawable.sapi_sdk_dialog_address_nearby_city_bg_selected));
                            hotText.setTextColor(this.context.getResources().getColor(R.color.sapi_sdk_dialog_address_hot_city_text_selected));
                        }
                    } else if (this.darkMode) {
                        hotText.setBackground(this.context.getResources().getDrawable(R.drawable.sapi_sdk_dialog_address_nearby_city_dark_bg));
                        hotText.setTextColor(this.context.getResources().getColor(R.color.sapi_sdk_dialog_address_hot_city_text_dark));
                    } else {
                        hotText.setBackground(this.context.getResources().getDrawable(R.drawable.sapi_sdk_dialog_address_nearby_city_bg));
                        hotText.setTextColor(this.context.getResources().getColor(R.color.sapi_sdk_dialog_address_hot_city_text));
                    }
                    // Gravity 17 is Gravity.CENTER.
                    hotText.setGravity(17);
                    hotText.setText(item.name);
                    hotText.setOnClickListener(new View.OnClickListener() {
                        {
                            AppMethodBeat.i(84492);
                            AppMethodBeat.o(84492);
                        }

                        @Override
                        public void onClick(View v) {
                            AppMethodBeat.i(84500);
                            if (AddressListAdapter2.this.listener != null) {
                                // The flag is set before the callback, so if the listener calls
                                // setData, updateHotSelection already sees the hot selection as
                                // active.
                                hotSelectionActive = true;
                                listener.onAddressSelected(-1, item);
                            }
                            AppMethodBeat.o(84500);
                        }
                    });
                    lineLayout.addView(hotText);
                    // A zero-size spacer with weight 1 follows each of the first three cells and
                    // splits the leftover width evenly between the four fixed-width cells; a null
                    // item adds neither a cell nor a spacer.
                    if (i != 3) {
                        View view = new View(this.context);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, 0);
                        layoutParams2.weight = 1.0f;
                        view.setLayoutParams(layoutParams2);
                        lineLayout.addView(view);
                    }
                }
            }
            hotContainer.addView(lineLayout);
            row++;
        }
        AppMethodBeat.o(84010);
    }

    /**
     * A null selection, an empty list or a null item returns early, so the recycled holder keeps
     * whatever it showed before.
     */
    public void onBindViewHolder(AddressViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AppMethodBeat.i(84129);
        AddressSelection selection = this.data;
        if (selection == null) {
            AppMethodBeat.o(84129);
            return;
        }
        List<AddressBean> items = selection.addresses;
        if (items != null && items.size() != 0) {
            AddressBean bean = items.get(position);
            if (bean == null) {
                AppMethodBeat.o(84129);
                return;
            }
            List<AddressBean> hotlists = bean.hotlists;
            // Hot rows hide the normal row layout and show the grid, and normal rows do the
            // reverse, so a recycled holder switches cleanly between the two kinds.
            if (hotlists != null && !hotlists.isEmpty()) {
                holder.itemLayout.setVisibility(View.GONE);
                holder.hotView.setVisibility(View.VISIBLE);
                holder.hotGroup.setVisibility(View.VISIBLE);
                renderHotGroups(holder.hotGroup, bean.hotlists);
            } else {
                holder.hotView.setVisibility(View.GONE);
                holder.hotGroup.setVisibility(View.GONE);
                holder.itemLayout.setVisibility(View.VISIBLE);
                String namePyInit = bean.namePyInit;
                // namePyInit is upper-cased and shown only when isShowPy is set.
                holder.pyView.setText(namePyInit == null ? "" : namePyInit.toUpperCase());
                holder.pyView.setVisibility(bean.isShowPy ? View.VISIBLE : View.GONE);
                String name = bean.name;
                holder.nameView.setText(name == null ? "" : name);
                String title = this.data.title;
                // A row counts as selected when the selection's title equals the item's id. It
                // then gets the highlight colours and a tinted check mark; other rows get the
                // plain background and a hidden check.
                if (title != null && title.equals(bean.id)) {
                    if (this.darkMode) {
                        holder.itemLayout.setBackgroundColor(this.context.getResources().getColor(R.color.sapi_sdk_dialog_address_selector_item_selected_dark_bg));
                        holder.nameView.setTextColor(this.context.getResources().getColor(R.color.sapi_sdk_dialog_address_selector_item_address_selected_text_dark_color));
                    } else {
                        holder.itemLayout.setBackgroundColor(this.context.getResources().getColor(R.color.sapi_sdk_dialog_address_selector_item_selected_bg));
                        holder.nameView.setTextColor(this.context.getResources().getColor(R.color.sapi_sdk_dialog_address_selector_item_address_selected_text_color));
                    }
                    holder.checkView.setVisibility(View.VISIBLE);
                    holder.checkView.setColorFilter(this.context.getResources().getColor(R.color.sapi_sdk_dialog_address_selector_item_address_selected_text_color));
                } else {
                    if (this.darkMode) {
                        holder.itemLayout.setBackground(this.context.getResources().getDrawable(R.drawable.sapi_sdk_addr_selector_item_bg_dark));
                        holder.nameView.setTextColor(this.context.getResources().getColor(R.color.sapi_sdk_dialog_address_selector_item_address_text_dark_color));
                    } else {
                        holder.itemLayout.setBackground(this.context.getResources().getDrawable(R.drawable.sapi_sdk_addr_selector_item_bg));
                        holder.nameView.setTextColor(this.context.getResources().getColor(R.color.sapi_sdk_dialog_address_selector_item_address_text_color));
                    }
                    holder.checkView.setVisibility(View.GONE);
                }
                // The listener captures the bind-time position and item. Clearing
                // hotSelectionActive here makes the next data refresh clear every hot flag.
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    {
                        AppMethodBeat.i(89481);
                        AppMethodBeat.o(89481);
                    }

                    @Override
                    public void onClick(View v) {
                        AppMethodBeat.i(89487);
                        if (AddressListAdapter2.this.listener != null) {
                            hotSelectionActive = false;
                            listener.onAddressSelected(position, bean);
                        }
                        AppMethodBeat.o(89487);
                    }
                });
            }
            // The category header belongs to the first address row, which follows the hot group if present
            if (this.hasHotGroup) {
                holder.categoryView.setVisibility(position != 1 ? View.GONE : View.VISIBLE);
            } else {
                holder.categoryView.setVisibility(position != 0 ? View.GONE : View.VISIBLE);
            }
            AppMethodBeat.o(84129);
            return;
        }
        AppMethodBeat.o(84129);
    }

    /**
     * Counts the prepared list, including any inserted hot row and placeholder.
     */
    @Override
    public int getItemCount() {
        AppMethodBeat.i(84134);
        if (this.data == null || this.data.addresses == null) {
            AppMethodBeat.o(84134);
            return 0;
        }
        int size = this.data.addresses.size();
        AppMethodBeat.o(84134);
        return size;
    }

    /**
     * Builds the join-point descriptor for the LinearLayout.removeAllViews call made in
     * renderHotGroups; the static initializer calls this.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(84178);
        Factory factory = new Factory("AddrPagerListAdapter.java", AddressListAdapter2.class);
        removeAllViewsJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.widget.LinearLayout", "", "", "", "void"), 1);
        AppMethodBeat.o(84178);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Bridges the framework's untyped callback to the typed overload. The cast holds because
     * onCreateViewHolder only creates AddressViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AppMethodBeat.i(84157);
        onBindViewHolder((AddressViewHolder) holder, position);
        AppMethodBeat.o(84157);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(84164);
        AddressViewHolder holder = onCreateAddressViewHolder(parent, viewType);
        AppMethodBeat.o(84164);
        return holder;
    }
}
