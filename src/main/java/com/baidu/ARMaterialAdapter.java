/*
 * An abstract RecyclerView adapter that shows a mixed list of AR materials, material categories,
 * an add-live-photo row and icon rows in one list. Each row is drawn by MaterialViewHolder.bind,
 * which chooses the thumbnail request and the click action by the item's runtime class. Highlight
 * state lives in two adapter fields: pendingItem is the row drawn as selected, and selectedItem is
 * the one pending before the latest change. Both clicks and selectMaterial shift these fields,
 * then repaint the affected rows with notifyItemChanged. Clicks are forwarded to the presenter.
 * Subclasses can override getItemViewType, getThumbnailPath and onCategoryClick.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.util.download.RemoteTemplateLoader.Scheme;
import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emojis.material.ARMaterialCategroyList;
import com.baidu.input.emotion.type.ar.armake.material.ARMaterialManager;

import java.util.ArrayList;
import java.util.List;

/**
 * AR Material adapter
 *
 */
public abstract class ARMaterialAdapter<T extends ArMaterialContract> extends RecyclerView.Adapter<ARMaterialAdapter<T>.MaterialViewHolder> {
    /**
     * download progress refresh interval in ms
     */
    public static int pageSize = 30;
    public final Context context;
    public T presenter;
    public final RecyclerView recyclerView;
    public final LayoutInflater inflater;
    /**
     * Holds objects of several classes. bind recognises ARMaterial, ARMaterialCategroy,
     * AddLivePhotoItem and IconItem; any other object only gets its overlays hidden. The list is
     * filled in place by setItems.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * A single builder shared by every row. Its placeholder and error images are fixed once in the
     * constructor, while bind overwrites the tag and scale type before each build().
     */
    public final ImageLoadOptions.Builder imageOptions;
    /**
     * The item that was pending before the latest selection change. Its row is repainted so its
     * highlight is redrawn off.
     */
    public Object selectedItem;
    /**
     * The item drawn as highlighted. onBindViewHolder matches it by reference, not by equals.
     */
    public Object pendingItem;
    /**
     * Chooses the placeholder drawable and the layout used for view type 1.
     */
    public ArConfig config;

    /**
     * Precondition: presenter must be non-null, or an IllegalArgumentException is thrown.
     * recyclerView is dereferenced at once for its context.
     */
    public ARMaterialAdapter(RecyclerView recyclerView, T presenter) {
        if (presenter == null) {
            throw new IllegalArgumentException("presenter is null");
        }
        config = AppContext.getInstance().getArConfig();
        this.presenter = presenter;
        this.recyclerView = recyclerView;
        context = recyclerView.getContext();
        inflater = LayoutInflater.from(context);
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        // The error and placeholder images always use the same drawable, picked by
        // useAltPlaceholder.
        builder.setErrorResId(config.useAltPlaceholder()
                ? DrawableResources2.ar_material_placeholder
                : DrawableResources2.ar_material_placeholder_main);
        builder.setPlaceholderResId(config.useAltPlaceholder()
                ? DrawableResources2.ar_material_placeholder
                : DrawableResources2.ar_material_placeholder_main);
        // bind changes this shared builder in place, so each row sets its own tag and scale type.
        builder.setFitScaleType(ImageView.ScaleType.FIT_XY);
        this.imageOptions = builder;
    }

    /**
     * Shifts the selection by one step: pending becomes selected and the argument becomes pending.
     * Example: with selected A and pending B, calling with C leaves selected B and pending C, then
     * repaints A, B and C so that only C is highlighted. Rows are found with indexOf, which uses
     * equals.
     */
    public void selectMaterial(final ARMaterial material) {
        Object oldSelected = selectedItem;
        selectedItem = pendingItem;
        pendingItem = material;
        notifyItemChanged(items.indexOf(oldSelected));
        notifyItemChanged(items.indexOf(selectedItem));
        notifyItemChanged(items.indexOf(material));
    }

    /**
     * Repaints the pending row and the given material's row without changing either selection
     * field.
     */
    public void refreshMaterial(final ARMaterial material) {
        notifyItemChanged(items.indexOf(pendingItem));
        notifyItemChanged(items.indexOf(material));
    }

    @Override
    public int getItemCount() {
        // Guards against items being set to null, since the field is public and not final.
        return items == null ? 0 : items.size();
    }

    @Override
    public MaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 uses the configured layout, 2 and 3 use the two live-photo layouts, and any
        // other value uses the normal layout. The base getItemViewType always returns 1.
        if (viewType == 1) {
            View itemView = inflater.inflate(config.getMaterialItemLayout(), parent, false);
            return new MaterialViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = inflater.inflate(LayoutIds5
                    .aremotion_material_item_livephoto_face, parent, false);
            return new MaterialViewHolder(itemView);
        } else if (viewType == 3) {
            View itemView = inflater.inflate(LayoutIds5
                    .aremotion_material_item_livephoto_emotion, parent, false);
            return new MaterialViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(LayoutIds5
                    .aremotion_material_item_normal, parent, false);
            return new MaterialViewHolder(itemView);
        }
    }

    /**
     * indexOf returns -1 for a material that is not listed, and scrollToItem ignores that index.
     */
    public void scrollToMaterial(final ARMaterial material) {
        scrollToItem(items.indexOf(material));
    }

    @Override
    public void onBindViewHolder(final MaterialViewHolder holder, final int position) {
        final Object item = items.get(position);
        holder.bind(items.get(position), pendingItem == item, position);
    }

    /**
     * Overridable hook; its result becomes the tag on the thumbnail load request.
     */
    public String getThumbnailPath(ARMaterial material) {
        return ARMaterialManager.getThumbUrl(material);
    }

    /**
     * Empty hook for subclasses. The category click listener calls notifyDataSetChanged right
     * after it, so a subclass may replace items here.
     */
    public void onCategoryClick(ARMaterialCategroyList.ARMaterialCategroy category) {
    }

    @Override
    public int getItemViewType(int position) {
        // override with custom viewType when needed
        return 1;
    }

    /**
     * A non-static inner class, so bind reads and writes the adapter's pendingItem, selectedItem,
     * presenter and imageOptions directly.
     */
    public class MaterialViewHolder extends RecyclerView.ViewHolder implements BindableItem {

        public ImageView thumbView;
        public ProgressBar progressBar;
        public ImageView bgView;
        public ImageView bgLivePhotoView;
        public ImageView bgMusicFlag;
        public ImageView livePhotoIndicator;

        /**
         * Only bgLivePhotoView is null-checked in bind, so every inflated layout must contain the
         * other five views.
         */
        public MaterialViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(138843);
            thumbView = itemView.findViewById(ViewIds6.iv_material_thumb);
            bgMusicFlag = itemView.findViewById(ViewIds6.iv_bgmusic_flag);
            bgView = itemView.findViewById(ViewIds6.iv_bg);
            progressBar = itemView.findViewById(ViewIds6.pb_downloading);
            livePhotoIndicator = itemView.findViewById(ViewIds6.iv_livephoto_indicate);
            bgLivePhotoView = itemView.findViewById(ViewIds6.iv_bg_lp);
            AppMethodBeat.o(138843);
        }

        /**
         * The last ARMaterial bound to this holder. The progress runnable compares against it to
         * stop polling once the holder is rebound.
         */
        public ARMaterial material;

        public void bind(final Object item, boolean isSelected, final int position) {
            AppMethodBeat.i(138844);
            // Holders are recycled, so all overlays are hidden first and then shown again only
            // where this item needs them.
            progressBar.setVisibility(View.INVISIBLE);
            bgMusicFlag.setVisibility(View.INVISIBLE);
            livePhotoIndicator.setVisibility(View.INVISIBLE);
            bgView.setVisibility(View.INVISIBLE);
            if (bgLivePhotoView != null) {
                bgLivePhotoView.setVisibility(View.INVISIBLE);
            }
            if (item instanceof ARMaterial) {
                final ARMaterial material = this.material = (ARMaterial) item;
                if (material.isDownloading()) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Polls every pageSize milliseconds while this holder still shows the same
                    // material and it is still downloading. Progress is max minus remaining: with
                    // max 100 and 40 remaining it shows 60. The bar is only updated when that
                    // value changes.
                    progressBar.post(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(132299);
                            if (MaterialViewHolder.this.material == material
                                    && material.isDownloading()) {
                                int newProgress = progressBar.getMax() - material.getDownloadRemaining();
                                if (newProgress != progressBar.getProgress()) {
                                    progressBar.setProgress(newProgress);
                                }
                                progressBar.postDelayed(this, pageSize);
                            } else {
                                progressBar.removeCallbacks(this);
                            }
                            AppMethodBeat.o(132299);
                        }
                    });
                }
                // Music type 2 shows the background-music flag.
                if (material.getMusicType() == 2) {
                    bgMusicFlag.setVisibility(View.VISIBLE);
                }
                // A highlighted material of type 1 uses the live-photo background when the layout
                // has one; every other type uses bgView. Type 3 also shows the live-photo
                // indicator.
                if (isSelected) {
                    if (material.getMaterialType() == 1) {
                        if (bgLivePhotoView != null) {
                            bgLivePhotoView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        bgView.setVisibility(View.VISIBLE);
                    }
                    if (material.getMaterialType() == 3) {
                        livePhotoIndicator.setVisibility(View.VISIBLE);
                    }
                }
                ImageLoader.RequestBuilder requestBuilder = ImageLoader.with(context);
                // The request tag is the thumbnail path, while the options tag is the material's
                // cache key.
                requestBuilder.setTag(getThumbnailPath(material));
                ImageLoadOptions.Builder imgBuilder = imageOptions;
                imgBuilder.setTag(String.valueOf(material.getCacheKey()));
                imgBuilder.setFitScaleType(ImageView.ScaleType.CENTER_CROP);
                requestBuilder.setOptions(imgBuilder.build());
                requestBuilder.load(thumbView);
                // Type 1: clicking the pending item calls enterLivePhotoOnly, otherwise
                // handleMaterialState with 100. Type 3: always becomes pending and reports only when
                // it was not pending already. Types 0 and 2 toggle: a second click clears pending
                // and reports 200.
                itemView.setOnClickListener(view -> {
                    AppMethodBeat.i(138849);
                    if (material.getMaterialType() == 1) {
                        if (pendingItem == material) {
                            presenter.enterLivePhotoOnly();
                        } else {
                            presenter.handleMaterialState(material, getItemViewType(), 100);
                        }
                    } else if (material.getMaterialType() == 3) {
                        selectedItem = pendingItem;
                        pendingItem = material;
                        if (selectedItem != material) {
                            presenter.handleMaterialState(material, getItemViewType(), 100);
                        }
                    } else if (material.getMaterialType() == 2 || material.getMaterialType() == 0) {
                        selectedItem = pendingItem;
                        if (selectedItem == material) {
                            // clicking the current material again deselects it
                            pendingItem = null;
                            presenter.handleMaterialState(material, getItemViewType(), 200);
                        } else {
                            pendingItem = material;
                            presenter.handleMaterialState(material, getItemViewType(), 100);
                        }
                    }
                    // Repaints the row of selectedItem and the clicked row. For a type 1 click
                    // selectedItem is unchanged, so the previously selected row is redrawn.
                    final int oldselectedPosition = items.indexOf(selectedItem);
                    notifyItemChanged(oldselectedPosition);
                    notifyItemChanged(position);
                    // The first count is keyed as context type, list index and id, for example
                    // "half_4_" followed by the id when the context is not an Activity.
                    if (DebugFlags2.statsEnabled) {
                        String activityType = (context instanceof Activity ? "full" : "half");
                        String idx = activityType + "_" + items.indexOf(material);
                        String idxAndMask = idx + "_" + material.getId();
                        BehaviorLogger.getInstance().addCount(50212, idxAndMask);
                        BehaviorLogger.getInstance().addCount(50202
                                , material.getId());
                    }
                    AppMethodBeat.o(138849);
                });
            } else if (item instanceof ARMaterialCategroyList.ARMaterialCategroy) {
                final ARMaterialCategroyList.ARMaterialCategroy category = (ARMaterialCategroyList.ARMaterialCategroy) item;
                ImageLoader.RequestBuilder requestBuilder = ImageLoader.with(context);
                requestBuilder.setTag(category.getIconUrl());
                ImageLoadOptions.Builder imgBuilder = imageOptions;
                imgBuilder.setTag(category.getIconUrl());
                imgBuilder.setFitScaleType(ImageView.ScaleType.FIT_XY);
                requestBuilder.setOptions(imgBuilder.build());
                requestBuilder.load(thumbView);
                itemView.setOnClickListener(view -> {
                    AppMethodBeat.i(138848);
                    onCategoryClick(category);
                    notifyDataSetChanged();
                    AppMethodBeat.o(138848);
                });
            } else if (item instanceof AddLivePhotoItem) {
                final AddLivePhotoItem addLivePhotoItem = (AddLivePhotoItem) item;
                ImageLoader.RequestBuilder requestBuilder = ImageLoader.with(context);
                requestBuilder.setTag(addLivePhotoItem.getIconUrl());
                imageOptions.setTag(addLivePhotoItem.getIconUrl());
                imageOptions.setFitScaleType(ImageView.ScaleType.FIT_XY);
                requestBuilder.setOptions(imageOptions.build());
                requestBuilder.load(thumbView);
                itemView.setOnClickListener(view -> {
                    AppMethodBeat.i(138846);
                    presenter.showPhotoPicker(1, null);
                    AppMethodBeat.o(138846);
                });
            } else if (item instanceof IconItem) {
                // Loads the icon like the other non-material rows. A click passes this holder's
                // view type to onTabAction.
                final IconItem iconItem = (IconItem) item;
                ImageLoader.RequestBuilder requestBuilder = ImageLoader.with(context);
                requestBuilder.setTag(iconItem.getIconUrl());
                imageOptions.setTag(iconItem.getIconUrl());
                imageOptions.setFitScaleType(ImageView.ScaleType.FIT_XY);
                requestBuilder.setOptions(imageOptions.build());
                requestBuilder.load(thumbView);
                itemView.setOnClickListener(view -> {
                    AppMethodBeat.i(138845);
                    presenter.onTabAction(getItemViewType());
                    AppMethodBeat.o(138845);
                });
            }
            AppMethodBeat.o(138844);
        }
    }

    /**
     * A null list is ignored and the current items are kept. The contents are copied into the
     * existing list, and no notify call is made here.
     */
    public void setItems(final List<?> list) {
        if (list == null) {
            return;
        }
        items.clear();
        items.addAll(list);
    }

    /**
     * Indices outside the list are ignored. The visible range comes from the layout positions of
     * the first and last attached child.
     */
    public final void scrollToItem(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        int firstVisibleIndex = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleIndex = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        // Targets before the first visible row are scrolled to directly.
        if (index < firstVisibleIndex) {
            recyclerView.scrollToPosition(index);
        } else if (index > lastVisibleIndex) {
            // The target is not laid out yet, so it is checked again after the next frame. The
            // post repeats until the item falls within the visible range; a list that is not shown
            // lays out nothing, and takes the position when it is laid out.
            recyclerView.scrollToPosition(index);
            if (recyclerView.isShown()) {
                recyclerView.post(() -> {
                    scrollToItem(index);
                });
            }
        } else {
            // Target is on screen: scrollBy moves it by its own left and top. For example, with
            // first visible 10 and index 12, child 2 at left 240 scrolls by 240 horizontally.
            int visibleIndex = index - firstVisibleIndex;
            if (visibleIndex < 0 || visibleIndex >= recyclerView.getChildCount()) {
                return;
            }
            int x = recyclerView.getChildAt(index - firstVisibleIndex).getLeft();
            int y = recyclerView.getChildAt(index - firstVisibleIndex).getTop();
            recyclerView.scrollBy(x, y);
        }
    }

    /**
     * A callback pair for a material click, which carries its category and a type, and for a
     * category click.
     */
    public interface MaterialClickListener {
        void onMaterialClick(ARMaterial material, ARMaterialCategroyList.ARMaterialCategroy category, int type);

        void onCategoryClick(ARMaterialCategroyList.ARMaterialCategroy category);
    }

    /**
     * An icon row built from a drawable resource id. Its URL is used as both the request tag and
     * the options tag.
     */
    public static class IconItem {
        public final int iconRes;

        public IconItem(int iconRes) {
            this.iconRes = iconRes;
        }

        public String getIconUrl() {
            AppMethodBeat.i(137254);
            // Turns the decimal resource id into a drawable-scheme string for the image loader.
            String e = Scheme.DRAWABLE.wrap(String.valueOf(iconRes));
            AppMethodBeat.o(137254);
            return e;
        }
    }

    /**
     * Row that always shows ar_add_livephoto. A click calls showPhotoPicker(1, null).
     */
    public static class AddLivePhotoItem {
        public final int iconRes = DrawableResources2.ar_add_livephoto;

        /**
         * Same drawable-scheme wrapping as IconItem, but always for the fixed add-live-photo
         * resource.
         */
        public String getIconUrl() {
            AppMethodBeat.i(131653);
            String e = Scheme.DRAWABLE.wrap(String.valueOf(iconRes));
            AppMethodBeat.o(131653);
            return e;
        }
    }

}
