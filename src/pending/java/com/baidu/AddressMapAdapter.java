/*
 * RecyclerView adapter that lists address search results as JSONObject rows between a single
 * search-box header and a single load-more footer. getItemViewType maps adapter positions to the
 * three row kinds, createItemViewHolder builds the matching holder, and bindItem shifts positions
 * by headerCount before handing each row its JSON item. Rows mark the address whose map_addrid
 * equals the id AddressMapData reports as checked, highlight the keyword in the name and format
 * the distance. Tapping a row notifies the listener and redraws the whole list, so the check mark
 * reflects whatever id is checked afterwards.
 */
package com.baidu;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.pass.ecommerce.view.ScrollRecyclerView;
import com.baidu.sapi2.ecommerce.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddressMapAdapter extends RecyclerAdapterBase {
    /**
     * Optional; a row tap still refreshes the list when it is null.
     */
    public ScrollRecyclerView.OnItemClickListener itemClickListener;
    /**
     * Null until setItems or clearItems first runs; getDataCount treats null as empty.
     */
    public List<JSONObject> items;
    public AddressMapData addressData;
    /**
     * Highlighted inside each name; null or empty turns highlighting off.
     */
    public String keyword;
    /**
     * Read when holders are created and again on every bind, so changing it later restyles
     * existing rows only partly.
     */
    public boolean darkTheme;
    /**
     * One header row comes before the data, and every data position is offset by this count.
     */
    public int headerCount = 1;
    public int footerCount = 1;

    /**
     * Handed to the footer on bind; stays true until setItems passes a value.
     */
    public boolean hasMore = true;

    /**
     * Header row: its background is made transparent (color 0), and bindItem never calls bind on
     * it.
     */
    public class SearchBoxHolder extends BaseViewHolder {
        public SearchBoxHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(87992);
            itemView.setBackgroundColor(0);
            AppMethodBeat.o(87992);
        }
    }

    public class AddressItemHolder extends BaseViewHolder implements View.OnClickListener {
        public View divider;
        public ImageView icon;
        public TextView addressView;
        public ImageView checkedIcon;
        public TextView distanceView;
        public TextView nameView;

        /**
         * Called from bindItem with the data index; data must be a JSONObject or the cast throws.
         */
        @Override
        public void bind(int position, Object data) {
            AppMethodBeat.i(81488);
            bindAddress(position, (JSONObject) data);
            AppMethodBeat.o(81488);
        }

        public AddressItemHolder(View view) {
            super(view);
            AppMethodBeat.i(81436);
            view.setOnClickListener(this);
            this.icon = (ImageView) view.findViewById(R.id.sapi_sdk_addr_map_item_ic);
            this.nameView = (TextView) view.findViewById(R.id.sapi_sdk_addr_map_item_name);
            this.distanceView = (TextView) view.findViewById(R.id.sapi_sdk_addr_map_item_distance);
            this.addressView = (TextView) view.findViewById(R.id.sapi_sdk_addr_map_item_address);
            this.checkedIcon = (ImageView) view.findViewById(R.id.sapi_sdk_addr_map_item_checked_ic);
            this.divider = view.findViewById(R.id.sapi_sdk_addr_map_item_line);
            Resources resources = view.getContext().getResources();
            // Dark colours are applied once here, while the light branch keeps the layout's own
            // colours and only sets the background drawable.
            if (AddressMapAdapter.this.darkTheme) {
                view.setBackgroundColor(resources.getColor(R.color.sapi_sdk_addr_list_bg_dark_color));
                this.nameView.setTextColor(resources.getColor(R.color.sapi_sdk_addr_suggest_list_item_name_text_dark_color));
                this.distanceView.setTextColor(resources.getColor(R.color.sapi_sdk_dialog_address_selector_item_address_py_text_dark_color));
                this.addressView.setTextColor(resources.getColor(R.color.sapi_sdk_dialog_address_selector_item_address_py_text_dark_color));
                this.divider.setBackgroundColor(resources.getColor(R.color.sapi_sdk_dialog_address_selector_line_dark_color));
                this.checkedIcon.setImageResource(R.drawable.sapi_sdk_addr_map_addr_checked_dark_ic);
                view.setBackgroundResource(R.drawable.sapi_sdk_map_addr_item_bg_dark);
            } else {
                view.setBackgroundResource(R.drawable.sapi_sdk_map_addr_item_bg);
            }
            AppMethodBeat.o(81436);
        }

        @Override
        public void onClick(View v) {
            AppMethodBeat.i(81485);
            if (AddressMapAdapter.this.itemClickListener != null) {
                AddressMapAdapter.this.itemClickListener.onItemClickListener(this.position, this.item);
            }
            // Runs whether or not a listener exists, rebinding every row so that each one
            // recomputes its checked state.
            AddressMapAdapter.this.notifyDataSetChanged();
            AppMethodBeat.o(81485);
        }


        public void bindAddress(int position, JSONObject item) {
            AppMethodBeat.i(81479);
            super.bind(position, item);
            // Checked state is not stored per row; it is recomputed from addressData on each bind,
            // and a null or empty id leaves every row unchecked.
            String addrId = AddressMapAdapter.this.addressData.getCheckedAddrId();
            boolean hasChecked = false;
            if (!TextUtils.isEmpty(addrId)) {
                hasChecked = addrId.equals(item.optString("map_addrid"));
            }
            if (hasChecked) {
                this.checkedIcon.setVisibility(View.VISIBLE);
                if (AddressMapAdapter.this.darkTheme) {
                    this.icon.setImageResource(R.drawable.sapi_sdk_addr_map_location_addr_checked_dark_ic);
                } else {
                    this.icon.setImageResource(R.drawable.sapi_sdk_addr_map_location_addr_checked_ic);
                }
            } else {
                this.itemView.setBackgroundResource(AddressMapAdapter.this.darkTheme ? R.drawable.sapi_sdk_map_addr_item_bg_dark : R.drawable.sapi_sdk_map_addr_item_bg);
                if (AddressMapAdapter.this.darkTheme) {
                    this.icon.setImageResource(R.drawable.sapi_sdk_addr_map_location_addr_no_check_dark_ic);
                } else {
                    this.icon.setImageResource(R.drawable.sapi_sdk_addr_map_location_addr_no_check_ic);
                }
                this.checkedIcon.setVisibility(View.GONE);
            }
            // optString gives "" for a missing key, so the name and address views show empty text
            // rather than failing.
            String name = item.optString("map_name");
            if (!TextUtils.isEmpty(AddressMapAdapter.this.keyword)) {
                // The match is case-sensitive and only the first one counts: name "Park Road" with
                // keyword "Road" gives index 5 and colours characters 5 to 8.
                int index = name.indexOf(AddressMapAdapter.this.keyword);
                if (index < 0) {
                    this.nameView.setText(name);
                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder(name);
                    Resources resources = this.nameView.getContext().getResources();
                    if (AddressMapAdapter.this.darkTheme) {
                        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the colour does not grow onto
                        // text inserted at either edge.
                        builder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.sapi_sdk_color_4e6ff2_dark)), index, index + AddressMapAdapter.this.keyword.length(), 33);
                    } else {
                        builder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.sapi_sdk_color_4e6ff2)), index, index + AddressMapAdapter.this.keyword.length(), 33);
                    }
                    this.nameView.setText(builder);
                }
            } else {
                this.nameView.setText(name);
            }
            // optInt gives 0 for a missing key, shown as "0m". Below 1000 it prints whole metres,
            // e.g. 850 -> "850m". Otherwise it prints kilometres to one decimal, e.g. 1234 ->
            // 1.234 -> "1.2km", using the default locale's decimal separator.
            int meters = item.optInt("map_distance");
            if (meters < 1000) {
                this.distanceView.setText(meters + "m");
            } else {
                this.distanceView.setText(String.format("%.1f", new Object[]{Float.valueOf(((float) meters) / 1000.0f)}) + "km");
            }
            this.addressView.setText(item.optString("map_address"));
            this.itemView.setOnClickListener(this);
            AppMethodBeat.o(81479);
        }
    }

    /**
     * No refresh happens here; the new keyword shows on the next bind.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setItemClickListener(ScrollRecyclerView.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * items starts null, so the adapter reports no rows at all until data arrives.
     */
    public AddressMapAdapter(AddressMapData addressData, boolean isDark) {
        AppMethodBeat.i(81227);
        this.addressData = addressData;
        this.darkTheme = isDark;
        AppMethodBeat.o(81227);
    }

    /**
     * Counts data rows only, excluding the header and footer.
     */
    public final int getDataCount() {
        AppMethodBeat.i(81230);
        List<JSONObject> list = this.items;
        int i = 0;
        if (list != null) {
            i = list.size();
        }
        AppMethodBeat.o(81230);
        return i;
    }

    /**
     * With no data the header and footer are hidden too; otherwise, e.g., 5 items give 1 + 5 + 1 =
     * 7 rows.
     */
    public int getItemCount() {
        AppMethodBeat.i(81244);
        if (getDataCount() == 0) {
            AppMethodBeat.o(81244);
            return 0;
        }
        int count = this.headerCount + getDataCount() + this.footerCount;
        AppMethodBeat.o(81244);
        return count;
    }


    /**
     * Returns 0 for the search box, 1 for an address and 2 for load more; with 5 items, position 0
     * -> 0, 1..5 -> 1 and 6 -> 2.
     */
    public int getItemViewType(int position) {
        AppMethodBeat.i(81248);
        if (position < this.headerCount) {
            AppMethodBeat.o(81248);
            return 0;
        }
        if (position >= this.headerCount && position < getDataCount() + this.headerCount) {
            AppMethodBeat.o(81248);
            return 1;
        }
        AppMethodBeat.o(81248);
        return 2;
    }

    /**
     * viewType follows getItemViewType; any value other than 0 or 1 gets the load-more holder,
     * which receives the theme flag through its constructor.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(81260);
        if (viewType == 0) {
            SearchBoxHolder searchBoxHolder = new SearchBoxHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sapi_sdk_addr_map_searchbox, parent, false));
            AppMethodBeat.o(81260);
            return searchBoxHolder;
        } else if (viewType == 1) {
            AddressItemHolder addressItemHolder = new AddressItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sapi_sdk_item_address_map, parent, false));
            AppMethodBeat.o(81260);
            return addressItemHolder;
        } else {
            LoadMoreViewHolder loadMoreViewHolder = new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sapi_sdk_item_address_map_load_more, parent, false), this.darkTheme);
            AppMethodBeat.o(81260);
            return loadMoreViewHolder;
        }
    }

    /**
     * The header is left unbound. An address row gets its data index, e.g. position 3 ->
     * items.get(2), and the footer gets hasMore boxed as a Boolean.
     */
    public void bindItem(BaseViewHolder holder, int position) {
        AppMethodBeat.i(81271);
        int viewType = getItemViewType(position);
        if (1 == viewType) {
            int dataPos = position - this.headerCount;
            holder.bind(dataPos, this.items.get(dataPos));
        } else if (2 == viewType) {
            holder.bind(position, Boolean.valueOf(this.hasMore));
        }
        AppMethodBeat.o(81271);
    }

    /**
     * An existing list is emptied in place rather than replaced, so any outside reference to it
     * sees the change.
     */
    public void clearItems() {
        AppMethodBeat.i(81279);
        List<JSONObject> list = this.items;
        if (list == null) {
            this.items = new ArrayList();
        } else {
            list.clear();
        }
        notifyDataSetChanged();
        AppMethodBeat.o(81279);
    }

    /**
     * Replaces rather than appends, and items must be non-null or addAll throws. hasMore is stored
     * first so the footer binds with the new value after the refresh.
     */
    public void setItems(List<JSONObject> items, boolean hasMore) {
        AppMethodBeat.i(81299);
        this.hasMore = hasMore;
        List<JSONObject> list = this.items;
        if (list == null) {
            this.items = new ArrayList();
        } else {
            list.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
        AppMethodBeat.o(81299);
    }

    /**
     * The cast holds because createItemViewHolder only returns BaseViewHolder subclasses.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AppMethodBeat.i(81307);
        bindItem((BaseViewHolder) holder, i);
        AppMethodBeat.o(81307);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(81313);
        BaseViewHolder createItemViewHolder = createItemViewHolder(viewGroup, i);
        AppMethodBeat.o(81313);
        return createItemViewHolder;
    }
}
