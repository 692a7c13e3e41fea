/*
 * Shows the saved symbol collection as a three-column grid of text thumbnails and lets the user
 * open an entry or pick entries to delete. Mode 1 reloads entries from CollectionRepository on
 * each setCurrentPage(1), builds CollectionItem objects and copies them into the adapter's own
 * list. Mode 2 marks every item unchecked and turns taps into selection toggles counted in
 * selectedCount. The bottom button opens a confirm dialog, and its delete button calls
 * removeSelected, which writes the remaining names back through CollectionRepository and asks for
 * page 1.
 */
package com.baidu;

import com.baidu.ResourceStrings;

import com.baidu.ToastUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.emotion.data.manager.DefaultEmotion;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 收藏管理页
 */
@SuppressLint("InflateParams")
public final class CollectionManagePage extends PageNavigator implements
        View.OnClickListener, DialogInterface.OnClickListener {
    
    /**
     * ===========缩略图相关 begin===========
     **/
    public static class CollectionItem {
        /**
         * Entry text; it is also the source of the rendered thumbnail and the only field written
         * back on save.
         */
        public String name;
        /**
         * Filled lazily by the adapter and drawn again whenever it is null or recycled.
         */
        public Bitmap thumbnail;
        /**
         * 0 hides the check box (viewing mode), 1 shows it unchecked, 2 shows it checked and marks
         * the item for deletion.
         */
        public int state;
        /**
         * Position in the loaded collection, sent after SEPARATOR when the entry is opened.
         */
        public int index;
    }

    /**
     * Holds its own ArrayList of references to the page's CollectionItem objects; getItem returns
     * null, so items are reached through getItemAt or the view tags.
     */
    public class CollectionAdapter extends BaseAdapter {
        public ArrayList<CollectionItem> items = new ArrayList<CollectionItem>();

        public LayoutInflater inflater = null;

        public View.OnClickListener clickListener = null;

        /**
         * Cell height in pixels; stays 0 until updateMode sets it from itemSize.
         */
        public int itemHeight;

        /**
         * Cell width in pixels, set by configureGrid before the adapter is attached to the grid.
         */
        public int columnWidth;

        public float textSize;

        public Drawable uncheckedDrawable = null;
        
        public Drawable checkedDrawable = null;

        public CollectionAdapter(Context context,
                View.OnClickListener onClickListener, LayoutInflater inflater) {
            clickListener = onClickListener;
            this.inflater = inflater;
            // Base text size scaled by screen density, e.g. 17 * 2.0 = 34 px at density 2;
            // renderText shrinks a per-call Paint, never this field.
            this.textSize = 17f * AppConfig3.density;
            this.uncheckedDrawable = null;
            this.checkedDrawable = null;
            
            // The checked look reuses the same checkbox bitmap, tinted by createCheckDrawable.
            this.uncheckedDrawable = this.inflater.getContext().getResources().
              getDrawable(R.drawable.circle_checkbox_false);
            Resources resources = this.inflater.getContext().getResources();
            this.checkedDrawable = createCheckDrawable(resources);
        }

        /**
         * Returns 0 and leaves the list alone on null input; otherwise it replaces the list
         * (append false) or extends it, refreshes the grid and returns the new count.
         */
        public int setItems(ArrayList<CollectionItem> newItems,
                boolean append) {
            if (newItems == null) {
                return 0;
            }
            if (!append) {
                items.clear();
            }

            items.addAll(newItems);
            notifyDataSetChanged();

            return items.size();
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }

        public void setItemWidth(int width) {
            columnWidth = width;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {

            public ImageView thumb;

            public ImageView checkBox;
        }

        @Override
        @SuppressLint("InflateParams")
        public View getView(int position, View convertView, ViewGroup parent) {
            View containerLayout = convertView;
            ViewHolder holder = null;
            // A new cell is inflated, forced to the configured cell size, and its two image views
            // are cached in a tag; a recycled cell reuses that holder.
            if (null == containerLayout) {
                containerLayout = (RelativeLayout) inflater.inflate(
                        R.layout.sym_collection_item, parent,
                        false);
                ViewGroup.LayoutParams lp = containerLayout.getLayoutParams();
                lp.height = itemHeight;
                lp.width = columnWidth;

                holder = new ViewHolder();

                holder.thumb = (ImageView) containerLayout
                        .findViewById(R.id.thumb);
                holder.checkBox = (ImageView) containerLayout
                        .findViewById(R.id.check);

                containerLayout.setTag(holder);
            } else {
                holder = (ViewHolder) containerLayout.getTag();
            }
            containerLayout.setId(position);
            // Right padding of 1 px on the first two columns and bottom padding on every cell
            // leave thin gaps between cells; the third column gets no right gap, matching the 2 px
            // taken off the width in configureGrid.
            switch (position % 3) {
            case 0:
                containerLayout.setPadding(0, 0, 1, 1);
                break;
            case 1:
                containerLayout.setPadding(0, 0, 1, 1);
                break;
            case 2:
                containerLayout.setPadding(0, 0, 0, 1);
                break;
            default:
                break;
            }

            CollectionItem item = getItemAt(position);

            // A cached thumbnail that has been recycled is treated as missing and rendered again
            // from the item's text.
            if (item.thumbnail == null || item.thumbnail.isRecycled()) {
                item.thumbnail = renderText(item.name, columnWidth, itemHeight);
            }

            // Thumbnails larger than the cell in either dimension are scaled down to fit; smaller
            // ones are shown at natural size, centred.
            if (item.thumbnail.getHeight() > itemHeight
                    || item.thumbnail.getWidth() > columnWidth) {
                holder.thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                holder.thumb.setScaleType(ImageView.ScaleType.CENTER);
            }
            holder.thumb.setImageBitmap(item.thumbnail);
            // Both views share the page's listener, and the item tags let onClick know which entry
            // was tapped.
            holder.checkBox.setOnClickListener(clickListener);
            holder.thumb.setOnClickListener(clickListener);
            // State 1 shows the plain circle, state 2 the tinted one, and state 0 removes the
            // background so no check box is seen.
            if (item.state == 1) {
                holder.checkBox.setBackgroundDrawable(uncheckedDrawable);
            } else if (item.state == 2) {
                holder.checkBox.setBackgroundDrawable(checkedDrawable);
            } else if (item.state == 0) {
                holder.checkBox.setBackgroundDrawable(null);
            }
            holder.checkBox.setTag(item);
            holder.thumb.setTag(item);
            return containerLayout;
        }

        public final CollectionItem getItemAt(int position) {
            if (position >= 0 && position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        /**
         * 绘制缩略图
         */
        public final Bitmap renderText(String text, int width, int height) {
            if (null == text) {
                return null;
            }

            // Limit 0 drops trailing empty strings, so "a\nb\n" gives two lines; an empty text
            // still gives one empty line.
            String[] strs = text.split("\n", 0);
            
            Paint paint = new Paint();
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setAntiAlias(true);
            paint.setColor(0xff000000);
            paint.setTypeface(Typeface.DEFAULT);

            // The widest line sets the scale used for every line.
            String maxString = "";
            float maxWidth = 0;
            for (String s : strs) {
                float w = paint.measureText(s);
                if (w > maxWidth) {
                    maxWidth = w;
                    maxString = s;
                }
            }
            fitTextSize(width, maxWidth, paint);

            int fittedWidth = (int) paint.measureText(maxString);
            // 字号缩小超过一半时加粗
            if (maxWidth > fittedWidth << 1) {
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            }

            float w = fittedWidth;
            // Each line gets 16/15 of the text size, e.g. size 15 with 2 lines gives a height of
            // 32.
            float h = paint.getTextSize() * strs.length * 16.0F / 15.0F;
            // The extra pixel on each side covers the truncation of w and h to int.
            Rect area = new Rect(0, 0, (int) w + 1, (int) h + 1);
            if (area.width() <= 0 || area.height() <= 0) {
                return null;
            }

            Bitmap bitmap = Bitmap.createBitmap(area.width(), area.height(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // The first baseline sits at 9/10 of the text size from the top, and each following
            // line moves down by 16/15 of the size, matching the height computed above.
            int top = (int) (9 * paint.getTextSize() / 10);
            // w * textSize / textSize equals w, and the bitmap is w + 1 wide, so left is (int) 0.5
            // = 0.
            int left = (int) ((area.width() - w * textSize / textSize) / 2);
            for (String s : strs) {
                canvas.drawText(s, left, top, paint);
                top = (int) (top + paint.getTextSize() * 16 / 15);
            }

            canvas.save();
            canvas.restore();

            return bitmap;
        }

        /**
         * Leaves the paint unchanged when the text already fits; otherwise it scales the size by
         * limit/current and subtracts 1, e.g. 34 * 100 / 300 - 1 = 10.33, truncated to 10.
         */
        public final void fitTextSize(int limit, float current, Paint paint) {
            if (current > limit) {
                paint.setTextSize((int) (paint.getTextSize() * limit / current - 1));
            }
        }
        
    }
    
    /** ===========缩略图相关 end=========== */
    
    public static String SEPARATOR = "----";

    public GridView gridView;

    public CollectionAdapter adapter;

    public TextView bottomButton;

    public View rootView;

    /**
     * Also returned by getPageCount; values other than 1 and 2 make updateMode finish the
     * activity.
     */
    public int mode = 1; // 1: 普通查看；2：删除

    public ArrayList<CollectionItem> items;

    /**
     * Count of items in state 2; onClick keeps it in step, and it is reset on entering mode 2 and
     * after deletion.
     */
    public int selectedCount = 0;

    public int itemHeight = 0;

    /**
     * Side length of a cell from configureGrid; mode 1 copies it into itemHeight, so cells are
     * square.
     */
    public int itemSize = 0;

    /**
     * The confirmation dialog while it is open; dismissDialog closes it and clears the reference.
     */
    public Dialog dialog;

    /**
     * When true, the next mode 1 refresh shows a tip toast once and clears the flag.
     */
    public boolean showTip;

    /**
     * Passed along on every save; starts as the defaults from initCollectionInfo and is replaced
     * by the stored copy each time mode 1 loads, which may leave it null.
     */
    public CollectionInfo collectionInfo;

    /**
     * The grid width is set before the adapter is attached; row height and the data only arrive
     * once setCurrentPage runs updateMode.
     */
    public CollectionManagePage(Activity context, boolean tip) {
        super(context);
        ResourceStrings.init(context, true);
        AppInitializer.initIfNeeded(context);
        AppInitializer.applyResources(context.getResources());
        AppInitializer.initSafely(context);
        this.showTip = tip;
        initCollectionInfo();
        // Inflated with a null parent, which is why the class suppresses the InflateParams lint
        // warning.
        rootView = LayoutInflater.from(getActivity()).inflate(
                R.layout.sym_collection_manage, null);

        gridView = (GridView) rootView.findViewById(R.id.list);
        bottomButton = (ImeTextView) rootView.findViewById(R.id.bt_bottom);
        bottomButton.setOnClickListener(this);

        items = new ArrayList<CollectionManagePage.CollectionItem>();
        adapter = new CollectionAdapter(context, this, getActivity()
                .getLayoutInflater());

        configureGrid(context);
        gridView.setAdapter(adapter);
    }

    /**
     * 配置网格控件
     */
    public final void configureGrid(Activity activity) {
        gridView.setNumColumns(3);

        // In landscape the display height is used as the width for the columns.
        int screenWidth = AppConfig3.displayWidth;
        if (!AppConfig3.isPortrait) {
            screenWidth = AppConfig3.displayHeight;
        }

        screenWidth = screenWidth - 2;

        // Example: a 1080 px width minus 2 gives 1078 / 3 = 359 px per column.
        itemSize = screenWidth / 3;
        adapter.setItemWidth(itemSize);
    }

    @Override
    public View getView2() {
        return rootView;
    }

    @Override
    public int getPageCount() {
        // 1: 普通查看；2：删除
        return mode;
    }

    @Override
    public void refresh() {
        // Refreshing only closes a confirmation dialog that is still open.
        dismissDialog();
    }

    @Override
    public void release() {
        // Reports the current mode to notifyPageChange.
        notifyPageChange(getPageCount());

    }

    /**
     * 删除选中项
     */
    public void removeSelected() {
        // Survivors are collected in a copy because removing from items while looping over it with
        // for-each would throw ConcurrentModificationException.
        ArrayList<CollectionItem> temp = new ArrayList<CollectionManagePage.CollectionItem>();
        temp.addAll(items);
        for (CollectionItem item : items) {
            if (item.state == 2) {
                temp.remove(item);
            }
        }
        items.clear();
        selectedCount = 0;
        items.addAll(temp);
        // Writes the remaining names back before asking for page 1.
        saveItems();
        notifyPageChange(1);
    }

    public final void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 初始化收藏夹信息
     */
    public void initCollectionInfo() {
        collectionInfo = new CollectionInfo();
        collectionInfo = new CollectionInfo();
        // The same "collection" key is used by loadCollectionInfo and for the file path in
        // saveItems.
        collectionInfo.key = "collection";
        collectionInfo.name = collectionInfo.key;
        collectionInfo.flag = "0";
        collectionInfo.version = "0";
        // The id is the built-in collection emotion's id, as a decimal string.
        collectionInfo.id = DefaultEmotion.SYM_CHAR_COLLECTION.getId() + "";
    }

    /**
     * 读取收藏夹信息
     */
    public void loadCollectionInfo() {
        this.collectionInfo = null;
        // Replaced by whatever the repository returns, so updateMode checks it for null before
        // use.
        this.collectionInfo = CollectionRepository.read(getActivity(),
                "collection", false);
    }

    /**
     * 保存更改后的收藏信息
     */
    public void saveItems() {
        // Only names are saved, in list order, so each entry's saved position becomes its index on
        // the next load.
        ArrayList<ClipEntry> newItemList = new ArrayList<ClipEntry>();
        if (null != items) {
            for (CollectionItem item : items) {
                ClipEntry clipEntry = new ClipEntry();
                clipEntry.content = item.name;
                newItemList.add(clipEntry);
            }
        }
        CollectionRepository.write(FilePathManager
                .getInstance().getInternalFilesPath("collection"),
                newItemList, 0, collectionInfo);
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新显示
     */
    public final void updateMode() {
        switch (mode) {
        case 1:
            // Viewing mode rebuilds items from storage each time, with index set to the list
            // position and state 0 so no check box shows.
            items.clear();
            loadCollectionInfo();
            if (null != collectionInfo && null != collectionInfo.items) {
                for (int i = 0; i < collectionInfo.items.size(); i++) {
                    CollectionItem ci = new CollectionItem();
                    ci.name = collectionInfo.items.get(i).content;
                    ci.index = i; // 表示当前项所在位置
                    ci.state = 0;
                    items.add(ci);
                }
            }

            itemHeight = itemSize;
            adapter.setItemHeight(itemHeight);

            // An empty collection shows the hint view in place of the grid.
            if (items.size() == 0) {
                rootView.findViewById(R.id.err_hint).setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.err_hint).setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
            }

            // Replaces the adapter's list with the freshly loaded items.
            adapter.setItems(items, false);
            adapter.notifyDataSetChanged();
            bottomButton.setVisibility(View.GONE);

            if (showTip) {
                showTip = false;
                ToastUtil.showTextRes(getActivity(),
                        R.string.sym_collection_tip, Toast.LENGTH_SHORT);
            }
            break;
        case 2:
            // Deletion mode keeps the loaded items and shows every check box unchecked; the button
            // stays hidden until something is selected.
            Iterator<CollectionItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                CollectionItem item = iterator.next();
                item.state = 1;
            }
            adapter.notifyDataSetChanged();
            selectedCount = 0;
            bottomButton.setText(getActivity().getString(R.string.delete));
            bottomButton.setVisibility(View.GONE);
            break;
        default:
            // Any mode other than 1 or 2 closes the activity.
            getActivity().finish();
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.banner_back:
            getActivity().finish();
            break;
        case R.id.check:
        case R.id.thumb:
            // getView puts the CollectionItem in the tag of both the check box and the thumbnail,
            // so either tap resolves to the same entry.
            CollectionItem item = (CollectionItem) v.getTag();
            if (mode == 1) {
                // Viewing mode opens the entry with code 75 and the name joined to its index by
                // SEPARATOR.
                ActivityRouter2.navigate(getActivity(), (byte) 75,
                        item.name + SEPARATOR + item.index);
            } else {
                // Each tap toggles between states 1 and 2 and moves selectedCount by one.
                if (item.state == 2) {
                    item.state = 1;
                    selectedCount--;
                } else {
                    item.state = 2;
                    selectedCount++;
                }
                adapter.notifyDataSetChanged();
                // The count is added in parentheses, e.g. the delete label followed by "(2)"; with
                // nothing selected the plain label is used and the button is hidden.
                bottomButton.setText(getActivity().getString(R.string.delete)
                        + (selectedCount > 0 ? ("(" + selectedCount + ")") : ""));
                bottomButton.setVisibility(selectedCount > 0 ? View.VISIBLE
                        : View.GONE);
            }
            break;
        case R.id.bt_bottom:
            // The selected count is formatted into the confirm message, and the dialog reports
            // back to this page's onClick(DialogInterface, int).
            String msgconfirm = String.format(
                    getActivity().getString(R.string.sym_delete_confirm), ""
                            + selectedCount);
            showConfirmDialog(getActivity().getString(R.string.sym_delete_confirm_title),
                    msgconfirm, this);
            break;
        default:
            break;
        }
    }

    @Override
    public void setCurrentPage(int page) {
        this.mode = page;
        // 1: 普通查看；2：删除
        updateMode();
    }

    @Override
    public void setVisible(boolean b) {
        // In viewing mode it reports 2 when shown and 0 when hidden; in any other mode it reports
        // 1.
        this.notifyPageChange(mode == 1 ? (b ? 2 : 0) : 1);
    }

    /**
     * 删除符号确认对话框
     * 
     * @param title
     * @param message
     * @param listener
     */
    public final void showConfirmDialog(String title, String message,
            DialogInterface.OnClickListener listener) {
        DialogBuilder builder = new DialogBuilder(getActivity(), -3);

        builder.setTitle(title);
        builder.setNeutralText(message);
        // Delete is the negative button and cancel the positive one; onClick acts only on
        // BUTTON_NEGATIVE, so the two must stay matched.
        builder.setNegativeButton(R.string.bt_delete, listener);
        builder.setPositiveButton(com.baidu.input.api.R.string.bt_cancel, listener);

        // The reference is kept so refresh can dismiss the dialog.
        dialog = builder.create();
        DialogHelper.showDialog(dialog);
    }
    
    /**
     * SRC_IN keeps the checkbox bitmap's alpha shape and fills it with the given color, so the
     * checked circle has the same outline as the unchecked one.
     */
    public static Drawable createCheckDrawable(Resources resources) {
        int color = -14581287;
        Bitmap bm = BitmapFactory.decodeResource(resources, R.drawable.circle_checkbox_false);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bm);
        bitmapDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return bitmapDrawable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only BUTTON_NEGATIVE (the delete button) removes items. Any other button just closes
        // the dialog.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            removeSelected();
        }
    }

}
