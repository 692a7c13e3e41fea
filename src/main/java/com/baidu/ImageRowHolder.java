/*
 * Builds one horizontal row of rounded image cells for a RecyclerView and fills it from an
 * EmotionRowInfo. The constructor creates DimenUtils.getColumnCount() ImageViews and wraps each in
 * a RoundLayout added to the container. It also keeps the ImageViews, in order, in imageViews.
 * bind checks the row type, then either hands the list to bindItems or hides every cell through
 * hideAll. Holders are reused across rows, so each bind restyles a cell fully for an entry item or
 * an emoji item.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.util.download.RemoteTemplateLoader.Scheme;
import com.baidu.input.emotion.type.ar.base.baseview.RoundLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ImageRowHolder extends RecyclerView.ViewHolder implements RowBindable {
    public final ImageLoadOptions imageOption;
    public final ViewCallback2 adapter;
    public final LinearLayout container;
    public final Context context;
    /**
     * One ImageView per column, in left-to-right order; index i is paired with list item i in
     * bindItems.
     */
    public final ArrayList<ImageView> imageViews;
    public final int verticalMargin;
    public final int horizontalMargin;
    /**
     * Full cell footprint including margins; the view itself gets itemWidth minus both horizontal
     * margins.
     */
    public final int itemWidth;
    /**
     * itemWidth scaled by DimenUtils.getHeightRatio() and truncated to int, e.g. 270 * 0.8 gives
     * 216.
     */
    public final int itemHeight;

    public ImageRowHolder(LinearLayout mContainer, ImageLoadOptions mImageOption, MyEmotionTabPresenter mPresenter, ViewCallback2 mAdapter) {
        super(mContainer);
        Preconditions4.checkParameterNotNull(mContainer, "mContainer");
        Preconditions4.checkParameterNotNull(mImageOption, "mImageOption");
        Preconditions4.checkParameterNotNull(mPresenter, "mPresenter");
        Preconditions4.checkParameterNotNull(mAdapter, "mAdapter");
        AppMethodBeat.i(134413);
        this.imageOption = mImageOption;
        this.adapter = mAdapter;
        this.container = mContainer;
        Context context = mContainer.getContext();
        Preconditions4.checkValueNotNull(context, "mContainer.context");
        this.context = context;
        this.imageViews = new ArrayList<>();
        this.verticalMargin = DimenUtils.getItemVerticalMargin();
        this.horizontalMargin = DimenUtils.getItemHorizontalMargin();
        // computeItemWidth reads only DimenUtils, so it can run before the final fields below are
        // assigned.
        int width = computeItemWidth();
        this.itemWidth = width;
        this.itemHeight = (int) (width * DimenUtils.getHeightRatio());
        // 0 is LinearLayout.HORIZONTAL, so the cells sit side by side.
        this.container.setOrientation(0);
        int columnCount = DimenUtils.getColumnCount();
        for (int index = 0; index < columnCount; index++) {
            ImageView imageView = new ImageView(this.context);
            imageView.setBackgroundColor(-1);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.imageViews.add(imageView);
            // This wrapper becomes the image's parent; bindItems and hideAll toggle the wrapper's
            // visibility rather than the image's.
            RelativeLayout roundLayout = new RoundLayout(this.context, DimenUtils.getItemMargin());
            roundLayout.addView(imageView, -1, -1);
            // Margins are subtracted here and added back as layout margins, so each cell takes
            // exactly itemWidth by itemHeight: with itemWidth 270 and horizontalMargin 10 the view
            // is 250 wide, plus 10 on each side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.itemWidth - (this.horizontalMargin * 2), this.itemHeight - (this.verticalMargin * 2));
            int horizontal = this.horizontalMargin;
            layoutParams.rightMargin = horizontal;
            layoutParams.leftMargin = horizontal;
            int vertical = this.verticalMargin;
            layoutParams.bottomMargin = vertical;
            layoutParams.topMargin = vertical;
            this.container.addView(roundLayout, layoutParams);
        }
        // -2 is WRAP_CONTENT in both directions.
        this.container.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
        AppMethodBeat.o(134413);
    }

    /**
     * Integer division drops leftover pixels: a 1080-pixel list over 4 columns gives 270, and 1000
     * over 3 gives 333.
     */
    public final int computeItemWidth() {
        AppMethodBeat.i(134414);
        int width = DimenUtils.getListWidth() / DimenUtils.getColumnCount();
        AppMethodBeat.o(134414);
        return width;
    }

    @Override
    public void bind(EmotionRowInfo rowInfo, boolean animated) {
        AppMethodBeat.i(134415);
        // Only type 6 rows with a non-empty list are bound; a null row, any other type or an empty
        // list collapses the row.
        if (rowInfo != null && rowInfo.getType() == 6) {
            Collection<?> collection = rowInfo.getList();
            if (collection != null && !collection.isEmpty()) {
                bindItems(rowInfo.getList());
            } else {
                hideAll();
            }
        } else {
            hideAll();
        }
        AppMethodBeat.o(134415);
    }

    /**
     * Loops over the columns, not the items: items past the column count are ignored, and columns
     * past the list size are blanked.
     */
    public final void bindItems(List<? extends ValueHolder7<?>> list) {
        AppMethodBeat.i(134416);
        int size = this.imageViews.size();
        int index = 0;
        while (index < size) {
            Object obj = this.imageViews.get(index);
            Preconditions4.checkValueNotNull(obj, "mImageViewList[i]");
            ImageView imageView = (ImageView) obj;
            // INVISIBLE keeps the empty cell's space so filled cells keep their column positions;
            // hideAll uses GONE instead.
            if (index >= list.size()) {
                ViewParent parent = imageView.getParent();
                // A parent that is not a ViewGroup is treated as absent, and no wrapper visibility
                // changes.
                if (!(parent instanceof ViewGroup)) {
                    parent = null;
                }
                ViewGroup viewGroup = (ViewGroup) parent;
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.INVISIBLE);
                }
            } else {
                ViewParent parent2 = imageView.getParent();
                if (!(parent2 instanceof ViewGroup)) {
                    parent2 = null;
                }
                ViewGroup viewGroup2 = (ViewGroup) parent2;
                if (viewGroup2 != null) {
                    // Showing the wrapper again also undoes an earlier hideAll on this recycled
                    // holder.
                    viewGroup2.setVisibility(View.VISIBLE);
                }
                ValueHolder7<?> item = list.get(index);
                // An item that is neither an ArEntryItem nor an ArEmojiItem leaves the image as it
                // was last bound.
                if (!(item instanceof ArEntryItem)) {
                    if (item instanceof ArEmojiItem) {
                        if (((ArEmojiItem) item).getValue() != null) {
                            imageView.setVisibility(View.VISIBLE);
                            // Scale type, background and padding are reset because the entry
                            // branch may have set them on this reused view.
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            imageView.setBackground(null);
                            imageView.setPadding(0, 0, 0, 0);
                            ImageLoader.RequestBuilder builder = ImageLoader.with(this.context);
                            builder.setOptions(this.imageOption);
                            // The icon path is wrapped with the FILE scheme and passed as the
                            // request tag.
                            builder.setTag(Scheme.FILE.wrap(((ArEmojiItem) item).getValue().iconUrl));
                            builder.load(imageView);
                            // Click handling is cleared so that only the touch listener, built
                            // from the item value and the adapter, reacts.
                            imageView.setOnClickListener(null);
                            imageView.setClickable(false);
                            imageView.setOnTouchListener(new ArEmojiTouchListener(this.context, imageView, ((ArEmojiItem) item).getValue(), this.adapter));
                        } else {
                            // An emoji item with no value blanks only the image; its wrapper stays
                            // visible and keeps its space.
                            imageView.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    Context context = imageView.getContext();
                    Preconditions4.checkValueNotNull(context, "view.context");
                    imageView.setBackgroundDrawable(EmotionIcons.getStickerDrawable(context, 0));
                    // Vertical padding of a quarter of itemHeight on each side, e.g. 54 for a
                    // 216-pixel row, leaves the middle half for the drawable.
                    int padding = (int) (((float) this.itemHeight) * 0.25f);
                    imageView.setPadding(0, padding, 0, padding);
                    Context context2 = imageView.getContext();
                    Preconditions4.checkValueNotNull(context2, "view.context");
                    imageView.setImageDrawable(EmotionIcons.getArDrawable(context2, 0));
                    // Drops any emoji touch listener left from an earlier bind, so only the click
                    // handler below fires.
                    imageView.setOnTouchListener(null);
                    imageView.setOnClickListener(ImageRowHolder::onArEntryClick);
                }
            }
            index++;
        }
        AppMethodBeat.o(134416);
    }

    public static final void onArEntryClick(View view) {
        AppMethodBeat.i(134418);
        EmotionIcons.onArEntryClick();
        AppMethodBeat.o(134418);
    }

    /**
     * Setting every wrapper to GONE collapses the row; a later bindItems sets the wrappers back to
     * VISIBLE or INVISIBLE.
     */
    public final void hideAll() {
        AppMethodBeat.i(134417);
        int childCount = this.container.getChildCount();
        for (int index = 0; index < childCount; index++) {
            this.container.getChildAt(index).setVisibility(View.GONE);
        }
        AppMethodBeat.o(134417);
    }
}
