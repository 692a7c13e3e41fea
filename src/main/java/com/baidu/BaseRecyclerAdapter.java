/*
 * Adapter base for lists of ArBaseBean items that picks one of two cell layouts per item and gives
 * every cell the same size. getContentItemViewType maps each bean to TYPE_SECONDARY or
 * TYPE_PRIMARY. createContentHolder inflates the matching subclass layout and holder, then forces
 * itemWidth by itemHeight on the view. bindContentHolder hands the bean and its position to the
 * holder. Subclasses supply both layouts and holders, and retryLoad also notifies an optional
 * OnReleaseListener.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter extends BaseLoadAdapter<ArBaseBean> {
    /**
     * View type of a primary (photo) item, and the type code its holder is made with: the AR
     * lists' picture cell ({@link ArLayoutSizes#IMAGE_TYPE}). It differs from TYPE_SECONDARY and
     * from the footer's 1282.
     */
    public static final int TYPE_PRIMARY = ArLayoutSizes.IMAGE_TYPE;
    /**
     * View type of a secondary (video) item: an item whose bean's getType() equals it (the AR
     * lists' video cell, {@link ArLayoutSizes#VIDEO_TYPE}).
     */
    public static final int TYPE_SECONDARY = ArLayoutSizes.VIDEO_TYPE;
    /**
     * Optional; told after each retryLoad, and skipped while null.
     */
    public OnReleaseListener listener;

    public BaseRecyclerAdapter(Context context, List<ArBaseBean> data) {
        super(context, data);
    }

    /**
     * 创建主布局Holder
     */
    public abstract RecyclerView.ViewHolder createPrimaryHolder(View view);

    /**
     * 设置主布局的布局文件ID
     */
    @LayoutRes
    public abstract int getPrimaryLayoutId();

    /**
     * 创建副布局Holder
     */
    public abstract RecyclerView.ViewHolder createSecondaryHolder(View view);

    /**
     * 设置副布局的布局文件ID
     */
    @LayoutRes
    public abstract int getSecondaryLayoutId();

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getContentItemViewType, so any value other than TYPE_PRIMARY gets
        // the secondary layout and holder.
        if (viewType == TYPE_PRIMARY) {
            // Inflating against parent without attaching gives the view layout params from the
            // parent, which the size lines below then overwrite.
            View view = LayoutInflater.from(parent
                    .getContext())
                    .inflate(getPrimaryLayoutId(), parent, false);
            holder = createPrimaryHolder(view);
            // Every cell takes the inherited itemWidth and itemHeight, whatever size its layout
            // file declares.
            view.getLayoutParams().height = itemHeight;
            view.getLayoutParams().width = itemWidth;
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(getSecondaryLayoutId(), parent, false);
            holder = createSecondaryHolder(view);
            view.getLayoutParams().height = itemHeight;
            view.getLayoutParams().width = itemWidth;
            // Only secondary views carry their holder as a tag.
            view.setTag(holder);
        }
        return holder;
    }

    @Override
    public void bindContentHolder(RecyclerView.ViewHolder holder, int contentPosition) {
        // contentPosition indexes items directly, so it must lie within the list.
        ArBaseBean baseBean = items.get(contentPosition);
        if (getContentItemViewType(contentPosition) == TYPE_PRIMARY) {
            // Both holder kinds are cast to VideoPlayerHolder, so createPrimaryHolder and
            // createSecondaryHolder must return that type or binding throws ClassCastException.
            VideoPlayerHolder primaryHolder = (VideoPlayerHolder) holder;
            primaryHolder.setBaseBean(baseBean, contentPosition);
        } else {
            VideoPlayerHolder secondaryHolder = (VideoPlayerHolder) holder;
            secondaryHolder.setBaseBean(baseBean, contentPosition);
        }
    }

    @Override
    public int getContentItemViewType(int position) {
        int type = items.get(position).getType();
        // Only an exact match with TYPE_SECONDARY counts as secondary; every other bean type,
        // known or not, falls back to primary.
        return type == TYPE_SECONDARY ? TYPE_SECONDARY : TYPE_PRIMARY;
    }

    @Override
    public void retryLoad() {
        // The base retry runs first, then the listener is told.
        super.retryLoad();
        if (this.listener == null) {
            return;
        }
        this.listener.onReleased();
    }

    public void setListener(OnReleaseListener listener) {
        this.listener = listener;
    }

    public interface OnReleaseListener {
        void onReleased();
    }
}
