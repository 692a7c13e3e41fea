/*
 * Backs a list of cloud output services shown by a SugBarView host. It inflates one
 * SugMoreItemView row per service and styles it with the host's text colours, font size and bar
 * height. setServices replaces the list and refreshes it, and getView binds each row to its
 * service and ticks the row whose position equals the selected position. That position is a static
 * field shared by every adapter instance. Each row's ViewHolder is also its click listener: it
 * writes the shared selection and forwards the click to the host callback.
 */
package com.baidu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.input.ime.cloudinput.CloudOutputService;
import com.baidu.input.ime.cloudinput.ui.SugMoreItemView;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看更多展示列表的适配类
 *
 */
@Deprecated
public class SugMoreAdapter extends BaseAdapter {

    private SugBarView host;
    private List<CloudOutputService> items = new ArrayList<>();
    /**
     * -1 means no row is selected; because the field is static, a value set through one adapter is
     * what every other instance reads on its next bind.
     */
    private static int selectedPosition = -1;
    private ThemeColors colors = new ThemeColors();
    /**
     * Captured once in the constructor; every row inflated later uses this height, even if the bar
     * height changes.
     */
    private int itemHeight;
    private final CloudCardContract sugState;

    public SugMoreAdapter(SugBarView host) {
        this.host = host;
        itemHeight = SugBarView.getBarHeightWithoutBorder();
        this.sugState = host.getSugState();
    }

    /**
     * 更新选中项
     */
    public void updateSelectedPosition(int position) {
        // Writes the shared static field, so every instance sees the new selection the next time
        // its rows are bound.
        selectedPosition = setSelectedPosition(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public static int setSelectedPosition(int selectedPosition) {
        // Returns the value just stored, so a caller can assign and use it in one expression.
        return SugMoreAdapter.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getItemService(position);
    }

    public CloudOutputService getItemService(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return items == null ? null : items.get(position);
    }

    public void setServices(CloudOutputService[] services) {
        items.clear();
        // When isEmpty reports the array as empty, the list stays cleared, and
        // notifyDataSetChanged still runs so the view empties.
        if (!CollectionUtils2.isEmpty(services)) {
            for (int i = 0; i < services.length; i++) {
                items.add(services[i]);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        final CloudOutputService service = getItemService(position);
        // A view is reused only if its tag is one of this adapter's ViewHolder objects; any other
        // view is replaced by a freshly inflated row.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof ViewHolder)) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(AppConfig3.getApplication());
            View itemView = inflater.inflate(R.layout.sug_more_item_view, null, false);
            viewHolder.itemView = (SugMoreItemView) itemView.findViewById(R.id.sug_more_item);
            // Text colours, font size and divider colour are applied only when a row is inflated,
            // so a recycled row keeps the values it got then.
            viewHolder.itemView.setCandTextNM(host.getCandTextNM());
            viewHolder.itemView.setCandTextHL(host.getCandFirstTextNM());
            viewHolder.itemView.setFontSize(host.getFontSize());
            viewHolder.container = (itemView.findViewById(R.id.sug_more_divider));
            viewHolder.container.setBackgroundColor(colors.getSubtleColor());
            // The row view inside the inflated layout already has layout params from its parent,
            // and only their height is overwritten with the captured bar height.
            ViewGroup.LayoutParams layoutParam = viewHolder.itemView.getLayoutParams();
            layoutParam.height = itemHeight;
            viewHolder.itemView.setBackgroundDrawable(createPressedBackground());
            viewHolder.itemView.setOnClickListener(viewHolder);
            // The host acts as the SugCallback, so every row's clicks report back to the same
            // SugBarView.
            viewHolder.listener = host;
            view = itemView;
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // These fields are rewritten on every bind because a recycled holder still carries the
        // previous row's service and position.
        viewHolder.itemView.setContent(service);
        viewHolder.service = service;
        // Records whether the host's sug state counts this service as a sug card; only such rows
        // toggle their checked mark when clicked.
        viewHolder.selected = sugState.isSugCard(service);
        viewHolder.position = position;
        // Example: with selectedPosition 2, only the row bound at position 2 is checked, and -1
        // leaves every row unchecked.
        if (selectedPosition == position) {
            viewHolder.itemView.checked = true;
        } else {
            viewHolder.itemView.checked = false;
        }
        return view;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * The pressed state is added first because StateListDrawable uses the first matching state
     * set, and the empty set matches every state.
     */
    public StateListDrawable createPressedBackground() {
        StateListDrawable stateList = new StateListDrawable();
        Drawable notPressed = new ColorDrawable(Color.TRANSPARENT);
        Drawable pressed = new ColorDrawable(colors.getPressColor());
        stateList.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateList.addState(new int[]{}, notPressed);
        return stateList;
    }


    public static class ViewHolder implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only rows marked selected toggle. The shared selection changes only when a listener
            // is set: it is set to this row's position when the row becomes checked and reset to
            // -1 when it is unchecked.
            if (selected) {
                itemView.checked = !itemView.checked;
                if (listener != null) {
                    if (itemView.checked) {
                        setSelectedPosition(position);
                    } else {
                        setSelectedPosition(-1);
                    }
                }
            }
            // The listener hears about every click, including on rows that did not toggle, and
            // receives the row's current checked flag.
            if (listener != null) listener.onSugClicked(service, position, itemView.checked, null);
        }

        SugMoreItemView itemView;
        private View container;
        boolean selected;
        CloudOutputService service;
        SugListView.SugCallback listener;
        private int position;
    }
}
