package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.input.layout.store.emoji.EmojiDownloadBtn;
import com.baidu.input.layout.store.emoji.EmojiStoreListMode;
import com.baidu.input.layout.widget.recycling.RecyclingImageView;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an emoji store list: each row holds as many cells as the list has columns, a cell
 * an entry's picture, its name and its download button (tagged with the entry). A cell's view id
 * is its entry's id; the list page hears the touches on cells and buttons.
 */
public class EmojiStoreGridAdapter extends BaseAdapter {
    public final Context context;
    public final EmojiStoreListMode listMode;
    public final List<EmojiStoreData.EmojiInfo> items = new ArrayList<>();
    public int numColumns = 3;
    public final ImageLoadOptions imageOptions;

    public EmojiStoreGridAdapter(Context context, EmojiStoreListMode listMode) {
        this.context = context;
        this.listMode = listMode;
        imageOptions = new ImageLoadOptions.Builder().setPlaceholderResId(R.drawable.loading_bg_big)
                .setErrorResId(R.drawable.loading_bg_big).setFitScaleType(ImageView.ScaleType.FIT_XY).build();
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = Math.max(1, numColumns);
    }

    /** Reads each entry's local state again (downloaded, installed). */
    public void refreshItems() {
        for (EmojiStoreData.EmojiInfo info : items) {
            if (info.getDownloadTask() == null) {
                info.refreshStatus();
            }
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** The entry of the id, or null. */
    public EmojiStoreData.EmojiInfo findById(int id) {
        for (EmojiStoreData.EmojiInfo info : items) {
            if (info.id == id) {
                return info;
            }
        }
        return null;
    }

    /** Takes a page of entries: after those held when append, else in their place. */
    public void addItems(List<EmojiStoreData.EmojiInfo> page, boolean append) {
        if (!append) {
            items.clear();
        }
        if (page != null) {
            items.addAll(page);
        }
    }

    public List<EmojiStoreData.EmojiInfo> getItems() {
        return items;
    }

    /** Drops the entries and their views' pictures. */
    public void release() {
        items.clear();
    }

    @Override
    public int getCount() {
        return (items.size() + numColumns - 1) / numColumns;
    }

    @Override
    public Object getItem(int position) {
        return items.subList(position * numColumns, Math.min(items.size(), (position + 1) * numColumns));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == numColumns
                ? (LinearLayout) convertView : newRow();
        for (int i = 0; i < numColumns; i++) {
            int index = position * numColumns + i;
            View cell = row.getChildAt(i);
            if (index < items.size()) {
                cell.setVisibility(View.VISIBLE);
                bindCell(cell, items.get(index));
            } else {
                cell.setVisibility(View.INVISIBLE);
                cell.setOnClickListener(null);
            }
        }
        return row;
    }

    final LinearLayout newRow() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(dp(4), dp(6), dp(4), dp(6));
        for (int i = 0; i < numColumns; i++) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(dp(4), 0, dp(4), 0);
            RecyclingImageView thumb = new RecyclingImageView(context);
            thumb.setScaleType(ImageView.ScaleType.FIT_XY);
            cell.addView(thumb, new LinearLayout.LayoutParams(dp(80), dp(80)));
            TextView name = new TextView(context);
            name.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            name.setSingleLine(true);
            name.setEllipsize(TextUtils.TruncateAt.END);
            name.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            nameParams.topMargin = dp(4);
            cell.addView(name, nameParams);
            EmojiDownloadBtn button = new EmojiDownloadBtn(context);
            button.setId(R.id.skin_down);
            button.setBackgroundResource(R.drawable.emoji_download_bg);
            button.setText(R.string.bt_download, R.string.skin_downloaded);
            button.setmDisableTextColor(0xFF1B61A2);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(dp(72), dp(28));
            buttonParams.topMargin = dp(4);
            cell.addView(button, buttonParams);
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    final void bindCell(View cell, EmojiStoreData.EmojiInfo info) {
        LinearLayout group = (LinearLayout) cell;
        cell.setId(info.id);
        cell.setOnClickListener(listMode);
        ImageView thumb = (ImageView) group.getChildAt(0);
        if (!TextUtils.equals((String) thumb.getTag(R.id.tag_info), info.thumbnailUrl)) {
            thumb.setTag(R.id.tag_info, info.thumbnailUrl);
            ImageLoader.RequestBuilder builder = ImageLoader.with(context);
            builder.setTag(info.thumbnailUrl);
            builder.setOptions(imageOptions);
            builder.load(thumb);
        }
        ((TextView) group.getChildAt(1)).setText(info.name);
        EmojiDownloadBtn button = (EmojiDownloadBtn) group.getChildAt(2);
        button.setTag(info);
        button.setOnClickListener(listMode);
        DownloadJob task = info.getDownloadTask();
        if (task != null) {
            button.setState(2);
            button.setProgress(task.getProgress());
        } else {
            button.setState(info.status == 3 ? 1 : 0);
        }
        info.downloadButton = button;
    }
}
