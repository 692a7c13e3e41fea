package com.torviria.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.baidu.ClickFeedbackDrawable;
import com.baidu.DropDownListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The system's list popup with the vivo look: one text row per DropDownListItem, each row on a
 * ClickFeedbackDrawable background, optional dividers between rows, a cap on the rows shown
 * before the list scrolls, and a listener that may adjust the window just before it shows.
 */
public class VListPopupWindow extends ListPopupWindow {

    /** Told just before the popup shows, so it can change window flags first. */
    public interface OnShowListener {
        void onShow(VListPopupWindow window);
    }

    public final Context context;
    public final List<DropDownListItem> items = new ArrayList<>();
    public boolean dividerShown = true;
    /** Rows shown at most before the list scrolls; 0 shows all. */
    public int maxVisibleItems;
    public OnShowListener onShowListener;
    private final ItemAdapter adapter = new ItemAdapter();

    public VListPopupWindow(Context context) {
        super(context);
        this.context = context;
        setAdapter(adapter);
        setModal(true);
    }

    public void setDividerShown(boolean shown) {
        this.dividerShown = shown;
        adapter.notifyDataSetChanged();
    }

    public void setItems(List<DropDownListItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void setMaxVisibleItems(int count) {
        this.maxVisibleItems = count;
    }

    public void setOnShowListener(OnShowListener listener) {
        this.onShowListener = listener;
    }

    private int rowHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void show() {
        if (onShowListener != null) {
            onShowListener.onShow(this);
        }
        if (maxVisibleItems > 0 && items.size() > maxVisibleItems) {
            setHeight(rowHeight() * maxVisibleItems);
        } else {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.show();
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getItemId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            TextView title;
            View divider;
            if (convertView instanceof LinearLayout) {
                row = (LinearLayout) convertView;
                title = (TextView) row.getChildAt(0);
                divider = row.getChildAt(1);
            } else {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                row.setBackground(new ClickFeedbackDrawable(context));
                title = new TextView(context);
                title.setGravity(Gravity.CENTER_VERTICAL);
                int pad = rowHeight() / 3;
                title.setPadding(pad, 0, pad, 0);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight() - 1));
                divider = new View(context);
                divider.setBackgroundColor(Color.argb(0x1f, 0, 0, 0));
                row.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            DropDownListItem item = items.get(position);
            title.setText(item.getTitle());
            title.setEnabled(item.getItemEnable());
            divider.setVisibility(dividerShown && position < items.size() - 1 ? View.VISIBLE : View.INVISIBLE);
            return row;
        }
    }
}
