/*
 * Shows collected photo and video items from the ItemSelector in items2, followed by a manager row
 * and a footer row. Row type depends only on position: indexes below items2.size() are content,
 * items2.size() is the manager row (type 4098) and items2.size() plus 1 is the footer (type 1282).
 * In edit mode each content row shows a checkbox; toggling one updates that item's checked flag
 * and pushes every checked item to selectionListener. setEditMode and setPaused only store flags
 * that take effect on the next bind, and setItemList must run before any method other than
 * getItemCount touches items2.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class MyCollectAdapter extends MultiTypeAdapter {

    /**
     * Set only by setItemList; every method except getItemCount dereferences it without a null
     * check.
     */
    public ItemSelector<ContentItem2> items2;

    public ArMyEmotionPresenter listener2;

    /**
     * Read only in bindContentHolder for video rows, so a change reaches visible rows only when
     * they are rebound.
     */
    public boolean paused;

    public boolean editMode = false;

    /**
     * One list reused across toggles: it is cleared and refilled in place, not replaced.
     */
    public List<ContentItem2> selectedItems = new ArrayList<>();

    public ValueConsumer2<List<ContentItem2>> selectionListener;

    public MyCollectAdapter(Context context, ArMyEmotionPresenter listener) {
        super(context, null);
        AppMethodBeat.i(121619);
        this.listener2 = listener;
        AppMethodBeat.o(121619);
    }

    public void setItemList(ItemSelector<ContentItem2> list) {
        this.items2 = list;
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // false sets loadState 21 and hides currentHolder; true sets 18 and redraws the footer at
        // items2.size() plus 1. The two checks exclude each other.
        AppMethodBeat.i(121682);
        this.hasMore = hasMore;
        if (!hasMore) {
            loadState = 21;
            hideItemView(currentHolder);
        }
        if (hasMore) {
            loadState = 18;
            notifyItemChanged(items2.size() + 1);
        }
        AppMethodBeat.o(121682);
    }

    public void update(ContentItem2 add) {
        AppMethodBeat.i(121673);
        items2.remove(add);
        if (items2.size() == 0) {
            ((ArMyEmotionView) listener2.getView()).showEmpty();
        }
        AppMethodBeat.o(121673);
    }

    @Override
    public void clearItems() {
        AppMethodBeat.i(121692);
        if (items2.size() == 0) {
            AppMethodBeat.o(121692);
            return;
        }
        items2.removeAll();
        AppMethodBeat.o(121692);
    }

    public void updateNotInsert(ContentItem2 add) {
        AppMethodBeat.i(121675);
        items2.add(add);
        ((ArMyEmotionView) listener2.getView()).showContent();
        AppMethodBeat.o(121675);
    }

    @Override
    public void release() {
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(121662);
        // Content plus manager and footer rows, e.g. 3 items give 5. An empty or unset list gives
        // 0, so neither extra row appears.
        int count = items2 != null && items2.size() != 0 ?
                items2.size() + 2 : 0;
        AppMethodBeat.o(121662);
        return count;
    }

    @Override
    public void showNoMore() {
        AppMethodBeat.i(121689);
        hasMore = false;
        loadState = 19;
        // The footer sits at items2.size() plus 1, one past the manager row.
        notifyItemChanged(items2.size() + 1);
        AppMethodBeat.o(121689);
    }

    @Override
    public void bindContentHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(121624);
        if (getItemViewType(position) == 4098) {
            ManagerViewHolder managerViewHolder = (ManagerViewHolder) holder;
            FrameLayout container = managerViewHolder.getContainer(managerViewHolder);
            // A manager row without a container gets no click listener, and the rest of the bind
            // is skipped.
            if (container == null) {
                AppMethodBeat.o(121624);
                return;
            }
            container.setOnClickListener(v -> {
                AppMethodBeat.i(121701);
                if (listener2 != null) {
                    listener2.onEditClick(container);
                }
                AppMethodBeat.o(121701);
            });

        } else if (getItemViewType(position) == ContentTypes.TYPE_PHOTO) {
            ArMyEmotionViewHolder photoItemHolder = (ArMyEmotionViewHolder) holder;
            ImageView imageView = photoItemHolder.getPhotoView();
            ImageOptions.Builder builder = new ImageOptions.Builder();
            builder.setPlaceholderResId(DrawableResources2.ar_my_emotion_placeholder);
            builder.setFitScaleType(ImageView.ScaleType.FIT_XY);
            ImageOptions options = builder.build();
            ImageLoader.RequestBuilder loader = ImageLoader.with(context);
            // The item's image URL is set as the loader tag before load is called with the
            // placeholder and FIT_XY options.
            loader.setTag(items2.get(position).getImageUrl());
            loader.setOptions(options);
            loader.load(imageView);
            bindCheckBox(holder, position, ContentTypes.TYPE_PHOTO);
            bindItemData(photoItemHolder, position);

        } else {
            ArMyEmotionViewHolder vH = (ArMyEmotionViewHolder) holder;
            vH.getVideoPlayer().setUp(items2.get(position), null);
            bindCheckBox(holder, position, ContentTypes.TYPE_VIDEO);
            bindItemData(vH, position);
        }

        // getContentItemViewType returns -1 for the manager and footer positions, so only real
        // video items reach this cast.
        if (getContentItemViewType(position) == ContentTypes.TYPE_VIDEO) {
            VideoPlayerHolder videoViewHolder = (VideoPlayerHolder) holder;
            videoViewHolder.getVideoPlayer().setPause(paused);
        }
        AppMethodBeat.o(121624);
    }

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(121621);
        if (viewType == 4098) {
            View managerView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds5.ar_mycollect_manager_item, parent, false);
            RecyclerView.ViewHolder managerViewHolder = new ManagerViewHolder(managerView);
            // The manager row reuses the superclass itemWidth and itemHeight rather than its
            // layout's own size.
            managerView.getLayoutParams().height = itemHeight;
            managerView.getLayoutParams().width = itemWidth;
            AppMethodBeat.o(121621);
            return managerViewHolder;
        }

        RecyclerView.ViewHolder holder = super.createContentHolder(parent, viewType);
        AppMethodBeat.o(121621);
        return holder;
    }

    @Override
    public int getPrimaryLayoutId() {
        return LayoutIds5.ar_myshow_item;
    }

    @Override
    public int getSecondaryLayoutId() {
        return LayoutIds5.ar_myshow_video;
    }

    @Override
    public RecyclerView.ViewHolder createPrimaryHolder(View itemView) {
        AppMethodBeat.i(121636);
        RecyclerView.ViewHolder holder = new ArMyEmotionViewHolder(context, itemView, ContentTypes.TYPE_PHOTO, listener2);
        AppMethodBeat.o(121636);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder createSecondaryHolder(View itemView) {
        AppMethodBeat.i(121640);
        RecyclerView.ViewHolder holder = new ArMyEmotionViewHolder(context, itemView, ContentTypes.TYPE_VIDEO, listener2);
        AppMethodBeat.o(121640);
        return holder;
    }

    public final void bindItemData(ArMyEmotionViewHolder holder, int position) {
        AppMethodBeat.i(121641);
        holder.setEditMode(editMode);
        holder.setBaseBean(items2.get(position), position);
        AppMethodBeat.o(121641);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        AppMethodBeat.i(121652);
        super.onAttachedToRecyclerView(recyclerView);
        AppMethodBeat.o(121652);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        AppMethodBeat.i(121628);
        // Empty payloads mean a full bind. Otherwise only edit mode and the checkbox are refreshed
        // on content rows, and the image and player are left alone.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int typeView = getItemViewType(position);
            if (isItemTypeValid(typeView)) {
                ArMyEmotionViewHolder pHolder = (ArMyEmotionViewHolder) holder;
                pHolder.setEditMode(editMode);
                bindCheckBox(holder, position, typeView);
            }
        }
        AppMethodBeat.o(121628);
    }

    public final boolean isItemTypeValid(int type) {
        return type == ContentTypes.TYPE_VIDEO || type == ContentTypes.TYPE_PHOTO || type == ContentTypes.TYPE_OTHER;
    }


    public final void bindCheckBox(RecyclerView.ViewHolder holder, final int position, int typeView) {
        AppMethodBeat.i(121648);
        if (!isItemTypeValid(typeView)) {
            AppMethodBeat.o(121648);
            return;
        }
        ArMyEmotionViewHolder cHolder = (ArMyEmotionViewHolder) holder;
        CheckBox checkIcon = cHolder.getCheckIcon();
        if (editMode) {
            // The checkbox and its drawable both mirror the item's stored flag.
            boolean checked = items2.get(position).isChecked();
            if (checkIcon.getVisibility() == View.GONE) {
                checkIcon.setVisibility(View.VISIBLE);
            }
            // The previous listener is cleared and setChecked runs before the new listener is
            // attached below, so this bind triggers neither.
            checkIcon.setOnCheckedChangeListener(null);
            checkIcon.setChecked(checked);
            checkIcon.setButtonDrawable(checked ? DrawableResources2.ar_icon_select : DrawableResources2.ar_icon_normal);
            checkIcon.setOnCheckedChangeListener((view, isCheck) -> {
                AppMethodBeat.i(121699);
                // position was captured at bind time; if items were removed since, it may be past
                // the end, and the toggle is ignored.
                if (position >= items2.size()) {
                    AppMethodBeat.o(121699);
                    return;
                }
                items2.get(position).setChecked(isCheck);
                checkIcon.setButtonDrawable(isCheck ? DrawableResources2.ar_icon_select : DrawableResources2.ar_icon_normal);
                if (selectionListener != null) {
                    // The selection is rebuilt from every item, e.g. items 0 and 2 checked push a
                    // two-item list, and only when a listener is set.
                    selectedItems.clear();
                    for (int index = 0; index < items2.size(); index++) {
                        if (items2.get(index).isChecked()) {
                            selectedItems.add(items2.get(index));
                        }
                    }
                    Observable2.of(selectedItems).subscribe(selectionListener);
                }
                AppMethodBeat.o(121699);
            });
        } else {
            // Outside edit mode the checkbox is hidden and its listener is left as it was.
            checkIcon.setVisibility(View.GONE);
        }
        AppMethodBeat.o(121648);
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(121655);
        // The manager and footer positions are checked before items2.get, which would otherwise be
        // called out of range.
        if (position == items2.size()) {
            AppMethodBeat.o(121655);
            return 4098;
        }
        if (position == items2.size() + 1) {
            AppMethodBeat.o(121655);
            return 1282;
        }
        // Any code other than TYPE_VIDEO, TYPE_OTHER included, maps to TYPE_PHOTO.
        int type = items2.get(position).getCode();
        if (type == ContentTypes.TYPE_VIDEO) {
            AppMethodBeat.o(121655);
            return ContentTypes.TYPE_VIDEO;
        }
        int photoType = ContentTypes.TYPE_PHOTO;
        AppMethodBeat.o(121655);
        return photoType;
    }

    @Override
    public int getContentItemViewType(int position) {
        AppMethodBeat.i(121631);
        // -1 marks the manager and footer positions.
        if (position >= items2.size()) {
            AppMethodBeat.o(121631);
            return -1;
        }
        int code = items2.get(position).getCode();
        if (code == ContentTypes.TYPE_VIDEO) {
            AppMethodBeat.o(121631);
            return ContentTypes.TYPE_VIDEO;
        } else {
            int photoType = ContentTypes.TYPE_PHOTO;
            AppMethodBeat.o(121631);
            return photoType;
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setSelectionListener(ValueConsumer2<List<ContentItem2>> selectionListener) {
        this.selectionListener = selectionListener;
    }


    public class ManagerViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout container;

        public ManagerViewHolder(View view) {
            super(view);
            AppMethodBeat.i(136748);
            container = (FrameLayout)view.findViewById(ViewIds6.manager_container);
            AppMethodBeat.o(136748);
        }

        /**
         * Returns the container of the holder passed in, which need not be this instance.
         */
        public FrameLayout getContainer(ManagerViewHolder holder) {
            return holder.container;
        }
    }

    @Override
    public void updateData(List items, boolean hasMore) {
        AppMethodBeat.i(121658);
        // All content is replaced and the selector is notified.
        items2.clear();
        items2.addAll(items);
        items2.notifyChanged();
        AppMethodBeat.o(121658);
    }
}
