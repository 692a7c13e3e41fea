/*
 * Feeds a RecyclerView with one tab per LazyInfo group. setData copies the given list into the
 * adapter's own list. onBindViewHolder writes each group's name and marks the row at
 * selectedPosition as selected. A click on a row's container passes its position and LazyInfo to
 * the OnTabSelectListener. The selected index is only stored by setSelectedPosition, and rows show
 * it when they are next bound.
 */
package com.baidu.input.ime.hardkeyboard.view.lazyphrase;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.KeyboardMetrics;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.lazy.LazyInfo;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 懒人新窗口 -- 各分组Adapter
 */
public class HardKeyboardLazyPhraseTabAdapter extends RecyclerView.Adapter<HardKeyboardLazyPhraseTabAdapter.ViewHolder> {
    private Context context;
    /**
     * The adapter owns this list, and setData replaces its contents rather than keeping the
     * caller's list, so later edits to the caller's list do not reach the tabs.
     */
    private List<LazyInfo> lazyInfos = new ArrayList();
    private OnTabSelectListener listener;

    // 当前TAB的位置
    private int selectedPosition;

    public HardKeyboardLazyPhraseTabAdapter(Context context) {
        AppMethodBeat.i(84828);
        this.context = context;
        AppMethodBeat.o(84828);
    }

    /**
     * 记录当前TAB的位置
     * @param position
     */
    public void setSelectedPosition(int position) {
        // Only stores the index; rows already on screen keep their old selected state until they
        // are bound again.
        this.selectedPosition = position;
    }

    /**
     * 获取当前选中TAB的位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * get data count
     */
    @Override
    public int getItemCount() {
        AppMethodBeat.i(84869);
        int size = lazyInfos.size();
        AppMethodBeat.o(84869);
        return size;
    }

    /**
     * 设置选中的监听
     * @param listener
     */
    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 创建ViewHolder对象
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AppMethodBeat.i(84850);
        // attachToRoot is false because RecyclerView attaches item views itself; viewGroup is
        // passed so the root's layout params are built for it.
        View inflate = LayoutInflater.from(context).inflate
                (R.layout.layout_hard_keyboard_lazy_phrase_tabs_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        AppMethodBeat.o(84850);
        return viewHolder;
    }

    /**
     * bind ViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        AppMethodBeat.i(84865);
        LazyInfo lazyInfo = lazyInfos.get(position);

        // bind分组名称
        if (!TextUtils.isEmpty(lazyInfo.mName)) {
            // Null or empty names are skipped, so the TextView keeps the text it already had.
            viewHolder.tabText.setText(lazyInfo.mName);
        }

        // 若当前position为当前已选择的position，改变其选中状态
        if (selectedPosition == position) {
            // The state is set on both container and text so selectors on each can react; the else
            // branch clears it because a recycled holder may still carry the selection from
            // another position.
            viewHolder.container.setSelected(true);
            viewHolder.tabText.setSelected(true);
        } else {
            viewHolder.container.setSelected(false);
            viewHolder.tabText.setSelected(false);
        }

        // 设置Item点击
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(131947);
                if (listener  != null) {
                    // position is the value captured when the row was bound, and the LazyInfo is
                    // read again from lazyInfos at click time.
                    listener.onTabSelected(position, lazyInfos.get(position));
                }
                AppMethodBeat.o(131947);
            }
        });
        AppMethodBeat.o(84865);
    }

    /**
     * 用来规定Item是VH中的一个变量
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImeTextView tabText;
        private RelativeLayout container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(138394);
            tabText = itemView.findViewById(R.id.tv_lazy_phrase_tab);
            container = itemView.findViewById(R.id.rl_container);

            // 设置内边距
            tabText.setPadding(KeyboardMetrics.getTabPadding(), 0, KeyboardMetrics.getTabPadding(), 0);
            // The size is given in raw pixels, so getTabTextSize must return a pixel value; the
            // padding above is horizontal only, with the same tab padding on both sides.
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyboardMetrics.getTabTextSize());
            AppMethodBeat.o(138394);
        }
    }

    /**
     * 存入数据
     * @param data
     */
    public void setData(List<LazyInfo> data) {
        AppMethodBeat.i(84881);
        // A null list is ignored and keeps the current tabs, while an empty list clears them.
        if (data == null) {
            AppMethodBeat.o(84881);
            return;
        }
        lazyInfos.clear();
        lazyInfos.addAll(data);
        AppMethodBeat.o(84881);
    }


    /**
     * Tab分组选中的监听
     */
    public interface OnTabSelectListener {
        /**
         * Receives the clicked tab's adapter position and its LazyInfo entry.
         */
        void onTabSelected(int position, LazyInfo object);
    }
}
