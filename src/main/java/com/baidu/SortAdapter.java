/*
 * Backs a list of input types that the user can sort and delete from. The constructor splits the
 * source list: Chinese-subtype entries named 拼音, 英文 and 语音 go into fixedItems, keyed by their
 * source index, and stay out of the visible rows, while every other entry becomes a row in items.
 * Rows are drawn by getView using the tags that createView sets, and a tap on a row's delete
 * button reports the item to selectListener. removeItem, insertItem and moveItem edit items and
 * refresh the list. getOrderedItems rebuilds the full order with the fixed entries added back.
 */
package com.baidu;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.input_vivo.R;
import com.baidu.util.font.FontTypefaceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 列表适配器，主要用来显示数据并提供交互功能 **/
public class SortAdapter extends BaseAdapter {

    static {
        DensityUtils.dpToPx(24F);
    }

    public List<InputType> items;
    /**
     * Grows on every removeItem call and is never cleared by this class.
     */
    public List<InputType> deletedItems;
    /**
     * The constructor's list itself, kept by reference; classifyItems reads it once, and later
     * edits touch only items.
     */
    public List<InputType> sourceItems;
    public Map<Integer, InputType> fixedItems; //不可移动，不可删除的输入法
    public Map<InputType, String> descriptions;
    public ItemChangeListener changeListener;
    public ItemSelectListener selectListener;

    /**
     * Source positions of the fixed entries, found by classifyItems. Each stays -1 if its name is
     * absent, and a later duplicate name overwrites the index.
     */
    public int pinyinIndex = -1;
    public int englishIndex = -1;
    public int voiceIndex = -1;

    public SortAdapter(List<InputType> items, Map<InputType, String> descriptions) {
        this.items = new ArrayList<>();
        deletedItems = new ArrayList<>();
        fixedItems = new HashMap<>();
        sourceItems = items;
        this.descriptions = descriptions;
        classifyItems();
    }

    /**
     * Walks sourceItems once, in order. For example, a source of [拼音, 英文, another Chinese subtype
     * X, a non-Chinese Y] gives pinyinIndex 0, englishIndex 1, voiceIndex -1 and items [X, Y].
     * Calling it again would append the non-fixed entries to items a second time.
     */
    public final void classifyItems() {
        for (int i = 0; i < sourceItems.size(); i++) {
            if (SubtypeLayoutFactory.isChineseSubtype(sourceItems.get(i).getLanguage())) {
                if (sourceItems.get(i).getName().equals("拼音")) {
                    pinyinIndex = i;
                    fixedItems.put(pinyinIndex, sourceItems.get(i));
                } else if (sourceItems.get(i).getName().equals("英文")) {
                    englishIndex = i;
                    fixedItems.put(englishIndex, sourceItems.get(i));
                } else if (sourceItems.get(i).getName().equals("语音")) {
                    voiceIndex = i;
                    fixedItems.put(voiceIndex, sourceItems.get(i));
                } else {
                    items.add(sourceItems.get(i));
                }
            } else {
                items.add(sourceItems.get(i));
            }
        }
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView();
        }

        // Both tags come from createView: the holder sits under the plain tag and the delete
        // listener under the delete button's id. Resetting the position here keeps a recycled
        // row's button pointing at the row it now shows.
        ItemViewHolder viewHolder = (ItemViewHolder) convertView.getTag();
        DeleteClickListener listener = (DeleteClickListener) convertView.getTag(viewHolder.deleteButton.getId());
        listener.setPosition(position);

        viewHolder.nameText.setText(items.get(position).getDisplayName());
        String des = descriptions == null ? null : descriptions.get(items.get(position));
        des = TextUtils.isEmpty(des) ? items.get(position).getDisplayName() : items.get(position).getDisplayName() + "，" + des;

        viewHolder.nameText.setContentDescription(des);
        viewHolder.nameText.setText(items.get(position).getDisplayName());

        // Chinese subtypes get no sort handle, which matches canSwap refusing any swap that
        // involves one.
        if (SubtypeLayoutFactory.isChineseSubtype(items.get(position).getLanguage())) {
            viewHolder.sortButton.setVisibility(View.GONE);
        } else {
            viewHolder.sortButton.setVisibility(View.VISIBLE);
        }

        FontTypefaceUtil.bindInputFont(convertView, false);

        return convertView;
    }

    /**
     * 设置对象的数据选择监听器
     **/
    public void setSelectListener(ItemSelectListener listener) {
        selectListener = listener;
    }

    public class DeleteClickListener implements View.OnClickListener {

        public int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The count check drops taps from a row whose position no longer exists after the list
            // shrank. The change listener is told first, and then the select listener gets the
            // item.
            if (selectListener != null && getCount() > position) {
                if (changeListener != null) changeListener.onItemClicked();
                selectListener.onItemSelected(items.get(position));
            }

        }
    }

    public interface ItemSelectListener {
        void onItemSelected(InputType keyMapping);
    }

    public interface ItemChangeListener {
        void onItemRemoved();
        void onItemClicked();
    }

    public class ItemViewHolder {
        public ImageView sortButton;
        public ImageView deleteButton;
        public TextView nameText;

        public View rootView;
    }

    /**
     * 将指定的数据项从列表中删除
     *
     * @param keyMapping 指定的数据项
     */
    public void removeItem(InputType keyMapping) {
        // The item is added to deletedItems even when it was not in items, and a second call with
        // the same item adds it again.
        if (items != null && items.contains(keyMapping)) {
            items.remove(keyMapping);
        }

        deletedItems.add(keyMapping);

        notifyDataSetChanged();

        if (changeListener != null) {
            changeListener.onItemRemoved();
        }
    }

    /** 创建一个数据项的 View **/
    public View createView() {
        LayoutInflater inflater = LayoutInflater.from(AppConfig3.getApplication());
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.inputtype_sort_item, null);
        ItemViewHolder holder = new ItemViewHolder();

        DeleteClickListener onClickListener = new DeleteClickListener();

        holder.rootView = view.findViewById(R.id.edit_input_type_item);
        holder.rootView.setBackgroundColor(ScrollBlurHelper.getBlurBackgroundColor(AppConfig3.getApplication()));
        holder.sortButton = holder.rootView.findViewById(R.id.sort_button);

        holder.deleteButton = holder.rootView.findViewById(R.id.delete_button);
        holder.deleteButton.setOnClickListener(onClickListener);
        holder.nameText = holder.rootView.findViewById(R.id.name);

        // The keyed tag uses the delete button's resource id as its key. getView reads both tags
        // back, so changing either key breaks row reuse.
        view.setTag(holder.deleteButton.getId(), onClickListener);
        view.setTag(holder);
        return view;
    }

    /** 从列表中获取一个指定的数据项 **/
    public InputType getItemAt(int location) {
        if (items != null) {
            // An out-of-range location throws from List.get; null comes back only when items is
            // null.
            return items.get(location);
        }
        return null;
    }

    /** 设置对象的列表改变监听器 **/
    public void setChangeListener(ItemChangeListener listener) {
        changeListener = listener;
    }

    /**
     * 设置列表中的数据项目
     *
     * @param keyMappings 数据项
     */
    public void setItems(List<InputType> keyMappings) {
        // Keeps the caller's list itself, so later edits through this adapter change that list.
        // fixedItems and the index fields are left as they were.
        this.items = keyMappings;
        notifyDataSetChanged();
    }

    /**
     * 对数据列表中添加指定的数据项，并根据一定的顺序进列表重新排序
     *
     * @param item 指定的数据项
     */
    public void insertItem(InputType item) {
        // Duplicates are ignored. A Chinese subtype goes to the slot that indexOfSubtypeByRank
        // returns and is dropped when that slot is negative; any other item is appended. The
        // refresh runs even when nothing changed.
        if (items != null && !items.contains(item)) {
            if (SubtypeLayoutFactory.isChineseSubtype(item.getLanguage())) {
                int index = LanguageUtils2.indexOfSubtypeByRank(items, item);
                if (index >= 0) {
                    items.add(index, item);
                }
            } else {
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 将list中从fromIndex位置的数据项到toIndex位置，并移动真个列表数据项的位置
     *
     * @param fromIndex 起始的数据项位置
     * @param toIndex   结束的数据项位置
     */
    public void moveItem(int fromIndex, int toIndex) {
        // Both indices must be in range, or List.get throws. Removing first shifts the later items
        // left, and then inserting at toIndex places the item there: moving 1 to 3 in [A,B,C,D]
        // gives [A,C,D,B].
        if (items != null && items.get(fromIndex) != null && items.get(toIndex) != null) {
            items.add(toIndex, items.remove(fromIndex));
            notifyDataSetChanged();
        }
    }

    /**
     * 获得数据列表中指定一个数据项是否可移动
     *
     * @param fromIndex 起始的数据项位置
     * @param toIndex   结束的数据项位置
     */
    public boolean canSwap(int fromIndex, int toIndex) {
        // Only two non-Chinese rows may swap; a Chinese row on either side blocks it.
        if (!SubtypeLayoutFactory.isChineseSubtype(items.get(fromIndex).getLanguage())
                && !SubtypeLayoutFactory.isChineseSubtype(items.get(toIndex).getLanguage())) {
            return true;
        }
        return false;
    }

    /** 返回重新排序后的数据列表 **/
    public ArrayList<InputType> getOrderedItems() {
        // Builds a new list each call: the pinyin entry, the English entry, then the rows in their
        // current order. The voice entry is inserted at its rank slot, or left out when that slot
        // is negative. For example, rows [X, Y] with a rank slot of 3 give [pinyin, English, X,
        // voice, Y].
        ArrayList<InputType> orderItems = new ArrayList<>();

        orderItems.add(fixedItems.get(pinyinIndex));
        orderItems.add(fixedItems.get(englishIndex));
        orderItems.addAll(items);
        int index = LanguageUtils2.indexOfSubtypeByRank(orderItems,
                fixedItems.get(voiceIndex));
        if (index >= 0) {
            orderItems.add(index, fixedItems.get(voiceIndex));
        }

        return orderItems;
    }

    public List<InputType> getDeletedItems() {
        return deletedItems;
    }
}
