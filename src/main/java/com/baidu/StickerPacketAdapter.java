/*
 * Builds a sticker-packet card and fills it from a category. The card holds a row of four square
 * icon slots, sized from a height value and a column count. createView computes the slot size,
 * stores it in itemWidth and then builds the slots, because createItemView reads that field.
 * bindView finds the content row and each slot's image by id 2. It fills the card with the first
 * packet of the category and hides any slots left over.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.emotion.type.ar.base.baseview.RoundLayout;
import com.baidu.input.emotion2.StickerBean;

import java.util.List;

/**
 * Sticker packet factory
 */
public class StickerPacketAdapter implements ItemViewFactory {
    /**
     * Gap between slots: 8dp converted to pixels once, in the constructor. It is also subtracted
     * from the row width when the slot size is computed.
     */
    public final int itemSpacing;
    /**
     * Load options shared by every icon request in bindView: fit-center scaling with the disk
     * cache turned off.
     */
    public final ImageLoadOptions displayOptions;
    /**
     * Side length of each square slot in pixels. It stays zero until createView runs.
     */
    public int itemWidth;

    public StickerPacketAdapter() {
        AppMethodBeat.i(136348);
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        builder.setFitScaleType(ImageView.ScaleType.FIT_CENTER);
        builder.disableDiskCache();
        displayOptions = builder.build();

        itemSpacing = DensityUtils.dpToPx(8f);
        AppMethodBeat.o(136348);
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        AppMethodBeat.i(136351);
        // Debug or verbose builds take the height from the ImeEventHub counters; other builds use
        // the configured minimum height.
        final int dialogHeight;
        // The debug/verbose path takes the difference of the two counters, so the result can be
        // any int the counters allow.
        if (FeatureFlags3.isDebugMode() || FeatureFlags3.isVerboseLog()) {
            dialogHeight = ImeEventHub.counterD - ImeEventHub.counterC;
        } else {
            dialogHeight = AppConfig3.minHeight;
        }
        final int columns = DimenUtils.getColumnCount();
        // The two 17dp side paddings and the (columns - 1) gaps are taken out, then the rest is
        // split evenly. For example, with dialogHeight 1000, dpToPx(17f) giving 51, itemSpacing 24
        // and 4 columns: (1000 - 102 - 72) / 4 = 206 after integer division.
        final int itemViewWidth = (dialogHeight - DensityUtils.dpToPx(17f) * 2 - (columns - 1) * itemSpacing) / columns;
        // Stored before any slot is built, because createItemView sizes every slot from this
        // field.
        itemWidth = itemViewWidth;
        View itemView = LayoutInflater.from(context).inflate(LayoutIds5.emotion2_detail_sticker_packet, viewGroup, false);
        // Ensure root view layout parameters
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Vertical margins are set only when the inflated params support margins. The height below
        // is set either way.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
            lp.topMargin = DensityUtils.dpToPx(12f);
            lp.bottomMargin = DensityUtils.dpToPx(12f);
        }
        // The card is 42 percent of dialogHeight tall, which is 420 pixels when dialogHeight is
        // 1000.
        layoutParams.height = (int) (dialogHeight * 0.42f);

        LinearLayout content = (LinearLayout) itemView.findViewById(ViewIds6.ll_content);
        // Exactly four slots are built, whatever the column count. Only slot 0 is flagged as
        // first.
        for (int i = 0; i < 4; i++) {
            View packetItemView = createItemView(context, columns, i == 0);
            content.addView(packetItemView);
        }
        AppMethodBeat.o(136351);
        return itemView;
    }

    public final View createItemView(Context context, int columns, boolean first) {
        AppMethodBeat.i(136353);
        RelativeLayout itemView = new RoundLayout(context, 4);
        ImageView image = new ImageView(context);
        // bindView finds the image through this id, so the two values must stay equal.
        image.setId(2);
        // Picks one of two placeholder backgrounds by the flag. The onLoaded callback in bindView
        // removes it once an icon arrives.
        if (FeatureFlags3.isCacheEnabled()) {
            image.setBackgroundResource(DrawableResources2.emotion2_item_icon_night_bg_t);
        } else {
            image.setBackgroundResource(DrawableResources2.emotion2_item_icon_bg_t);
        }
        // The image fills the whole slot as an itemWidth square.
        itemView.addView(image, itemWidth, itemWidth);

        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        // Gaps go only between slots, so the row starts flush with its left edge.
        if (!first) {
            itemLp.leftMargin = itemSpacing;
        }
        if (columns != 0) {
            itemLp.topMargin = DensityUtils.dpToPx(8f);
        }
        itemView.setLayoutParams(itemLp);
        AppMethodBeat.o(136353);
        return itemView;
    }

    @Override
    public void bindView(StickerCategoryBean category, View view, AnchorBoundsCallback anchorCallback) {
        AppMethodBeat.i(136356);
        if (!(view instanceof ViewGroup)) {
            AppMethodBeat.o(136356);
            return;
        }
        ViewGroup vg = (ViewGroup) view;
        TextView titleView = (ImeTextView) vg.findViewById(ViewIds6.tv_title);
        LinearLayout content = (LinearLayout) vg.findViewById(ViewIds6.ll_content);
        TextView creatorView = (ImeTextView) vg.findViewById(ViewIds6.tv_author);
        TextView sizeView = (ImeTextView) vg.findViewById(ViewIds6.tv_nums);
        StickerBean bag = null;
        // Only the first packet of the category is shown. A null category or an empty packet list
        // leaves the card as it was.
        if (category != null) {
            List<StickerBean> bagList = category.getStickerBeans();
            if (!CollectionUtils2.isEmpty(bagList)) {
                bag = bagList.get(0);
            }
        }
        if (bag == null) {
            AppMethodBeat.o(136356);
            return;
        }
        titleView.setText(bag.getTitle());
        creatorView.setText(bag.getAuthor());
        sizeView.setText(bag.getNums());

        List<StickerBean> childList = bag.getSubStickers();
        int listSize = CollectionUtils2.isEmpty(childList) ? 0 : childList.size();
        int contentChildCount = content.getChildCount();
        // Extra sub-stickers beyond the slots, or extra slots beyond the sub-stickers, are left
        // out. With 2 sub-stickers and 4 slots, slots 0 and 1 load icons and slots 2 and 3 are
        // hidden.
        int childCount = Math.min(listSize, contentChildCount);
        for (int i = 0; i < childCount; i++) {
            View itemView = content.getChildAt(i);
            StickerBean child = childList.get(i);
            // Made visible again because an earlier bind with a shorter list may have hidden this
            // slot.
            itemView.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) itemView.findViewById(2);

            ImageLoader.RequestBuilder load = ImageLoader.with(content.getContext());
            // The child's icon URL goes to the request through setTag. Nothing else in this call
            // names the image to fetch.
            load.setTag(child.getIconUrl());
            load.setPlaceholder(new ImageCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    // Clear default image background
                    AppMethodBeat.i(139985);
                    // Drops the slot's placeholder background once the icon is loaded. A failed
                    // load keeps it.
                    imageView.setBackground(null);
                    AppMethodBeat.o(139985);
                }

                @Override
                public void onFailed(Drawable drawable) {
                }
            });
            load.setOptions(displayOptions);
            load.load(imageView);
        }
        // INVISIBLE rather than GONE keeps each hidden slot's space, so the visible icons stay in
        // place.
        for (int i = childCount; i < contentChildCount; i++) {
            content.getChildAt(i).setVisibility(View.INVISIBLE);
        }
        AppMethodBeat.o(136356);
    }
}
