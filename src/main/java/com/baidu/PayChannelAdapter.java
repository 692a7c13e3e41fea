/*
 * Shows a list of PayChannel items as rows with an icon, a name and a checked or unchecked mark.
 * setItems replaces the list and asks the view to refresh. getView inflates a row only when no
 * recycled view is given, and caches its child views in a ChannelViewHolder stored as the view's
 * tag, so reused rows skip the lookups.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class PayChannelAdapter extends BaseAdapter {
    public Context context;
    public List<PayChannel> items;

    public PayChannelAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PayChannel> list) {
        AppMethodBeat.i(13690);
        this.items = list;
        notifyDataSetChanged();
        AppMethodBeat.o(13690);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        AppMethodBeat.i(13699);
        List<PayChannel> list = this.items;
        // A list that was never set counts as empty.
        int size = list == null ? 0 : list.size();
        AppMethodBeat.o(13699);
        return size;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        AppMethodBeat.i(13727);
        PayChannel channel = getChannel(i);
        AppMethodBeat.o(13727);
        return channel;
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0L;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        AppMethodBeat.i(13725);
        PayChannel item = getChannel(i);
        // For a position with no channel, the recycled view is returned unchanged, which may be
        // null.
        if (item == null) {
            AppMethodBeat.o(13725);
            return view;
        }
        if (view == null) {
            // Inflated without a parent and not attached; the list attaches the returned view
            // itself.
            view = LayoutInflater.from(this.context).inflate(LayoutRes3.digital_bank_channel_list_item, (ViewGroup) null, false);
            view.setTag(new ChannelViewHolder(view));
        }
        // A recycled view whose tag is not a ChannelViewHolder is returned without being filled
        // in.
        if (view.getTag() != null && (view.getTag() instanceof ChannelViewHolder)) {
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) view.getTag();
            ImageLoaderHolder.getInstance().load(channelViewHolder.iconView, item.getIcon());
            channelViewHolder.nameView.setText(item.getDisplayName());
            // Only the value 1 counts as selected; any other value shows the unchecked image.
            if (item.getIsSelected() == 1) {
                channelViewHolder.checkView.setImageResource(DrawableRes3.channel_checked);
            } else {
                channelViewHolder.checkView.setImageResource(DrawableRes3.unchecked);
            }
        }
        AppMethodBeat.o(13725);
        return view;
    }

    public PayChannel getChannel(int i) {
        AppMethodBeat.i(13709);
        // Expects items to have been set. Returns null for any position outside 0 to size-1.
        if (i < 0 || i >= this.items.size()) {
            AppMethodBeat.o(13709);
            return null;
        }
        PayChannel payChannelEntity = this.items.get(i);
        AppMethodBeat.o(13709);
        return payChannelEntity;
    }

    public static class ChannelViewHolder {
        public ImageView checkView;
        public ImageView iconView;
        public TextView nameView;

        /**
         * Looks up the icon, name and check views once per inflated row.
         */
        public ChannelViewHolder(View view) {
            AppMethodBeat.i(13666);
            this.iconView = (ImageView) view.findViewById(IdRes3.poly_sdk_bank_icon);
            this.nameView = (TextView) view.findViewById(IdRes3.poly_sdk_bank_name);
            this.checkView = (ImageView) view.findViewById(IdRes3.poly_sdk_bank_select_view);
            AppMethodBeat.o(13666);
        }
    }
}
