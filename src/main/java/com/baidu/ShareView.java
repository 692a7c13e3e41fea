/*
 * Shows a list of share targets and finishes its host activity once the user picks a target or
 * taps the close button. Construction reads the intent's action byte, asks ShareManager for a
 * matching item source, and builds the list only if that source accepts the intent; otherwise it
 * closes at once. An item click hands the chosen entry to the source together with this view
 * before closing. ShareAdapter draws each row's description and icon from the same source.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;

public class ShareView extends LinearLayout implements
        android.view.View.OnClickListener,
        android.widget.AdapterView.OnItemClickListener, StateChangeListener {

    public Button closeButton;
    public ListView shareList;
    public ItemListProvider2 shareSource;
    public Context context;

    public ShareView(Context c, Intent intent) {
        super(c);
        AppMethodBeat.i(61473);
        context = c;
        setupContent(intent);
        AppMethodBeat.o(61473);
    }

    public final void setupContent(Intent intent) {
        AppMethodBeat.i(61483);
        // A missing action extra reads as 0.
        byte flag = intent.getByteExtra("action", (byte) 0);
        ShareManager manager = new ShareManager(context);
        shareSource = manager.createTarget(flag);
        // When the source rejects the intent the layout is never inflated, so shareList and
        // closeButton stay null.
        if (!shareSource.handleIntent(intent)) {
            close();
            AppMethodBeat.o(61483);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.share, this, true);
        shareList = (ListView) findViewById(R.id.shareListView);
        closeButton = (Button) findViewById(R.id.bt_return);
        LinearLayout ll = (LinearLayout) findViewById(R.id.contentView);
        // This view handles both the button's clicks and the list's item clicks. onClick does not
        // check which view was clicked, so any click routed to it closes.
        shareList.setOnItemClickListener(this);
        closeButton.setOnClickListener(this);
        shareList.setAdapter(new ShareAdapter(shareSource));
        AppMethodBeat.o(61483);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(61488);
        close();
        AppMethodBeat.o(61488);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
        AppMethodBeat.i(61492);
        // The list position is used directly as the source index, the same value getItemId
        // returns, and binding happens before close.
        shareSource.bindItem(shareSource.getItem(position), this);
        close();
        AppMethodBeat.o(61492);
    }

    /**
     * Only an Activity context can be finished; with any other context this method does nothing.
     */
    public final void close() {
        AppMethodBeat.i(61495);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        AppMethodBeat.o(61495);
    }

    @Override
    public void onStateChanged(ItemListProvider2 source, ShareContent target, boolean installed) {
        AppMethodBeat.i(61501);
        // Counts only when the source reports a single view type, incrementing the A/B test buffer
        // value for code 674. Nothing is counted when that config is absent.
        if (source.getViewTypeCount() == 1) {
            ImeConfig abTestConfig = ImeGlobal.abTestConfig;
            if (abTestConfig != null) {
                abTestConfig.incrementBufferValue((short) 674);
            }
        }
        AppMethodBeat.o(61501);
    }

    /** The share list reports no flag pairs; nothing to do. */
    @Override
    public void onStateChanged(boolean first, boolean second) {
    }

    public static class ShareAdapter extends BaseAdapter {
        public ItemListProvider2 source;

        public ShareAdapter(ItemListProvider2 s) {
            source = s;
        }

        @Override
        public int getCount() {
            AppMethodBeat.i(127568);
            int i = source.getCount();
            AppMethodBeat.o(127568);
            return i;
        }

        @Override
        public Object getItem(int position) {
            AppMethodBeat.i(127570);
            ShareContent shareTarget = source.getItem(position);
            AppMethodBeat.o(127570);
            return shareTarget;
        }

        /**
         * The row id is simply its position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            ViewHolder holder;
            AppMethodBeat.i(127574);
            // A new row is inflated once and its label and icon views are cached in a ViewHolder
            // stored as the view's tag. A reused row reads that tag back instead of calling
            // findViewById again.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item, null);
                holder = new ViewHolder();
                holder.label = ((ImeTextView) convertView.findViewById(R.id.share_label));
                holder.icon = ((ImageView) convertView.findViewById(R.id.share_icon));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ShareContent target = source.getItem(position);
            if (target != null) {
                holder.label.setText(target.getDescription());
                holder.icon.setImageDrawable(target.getIcon());
            }
            AppMethodBeat.o(127574);
            return convertView;
        }

        public class ViewHolder {
            public TextView label;
            public ImageView icon;
        }
    }
}
