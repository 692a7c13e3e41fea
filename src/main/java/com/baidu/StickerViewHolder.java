/*
 * Configures one row of sticker placeholder slots entirely in its constructor. It walks the row's
 * children in order, gives ImageView children a background and image chosen by position, sizes
 * each slot from the panel width split across columns, and spaces slots with margins and padding.
 * Every slot shows the emotion_my_sticker_collection_empty_tip toast when tapped. Children added
 * after construction are not configured.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup mView;
    public final int itemGap;
    public final int itemMargin;

    public StickerViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        Preconditions4.checkNotNullParameter(viewGroup, "mView");
        AppMethodBeat.i(139068);
        this.mView = viewGroup;
        // itemMargin takes the vertical margin and itemGap the horizontal one; swapping them would
        // transpose the row's spacing.
        this.itemMargin = DimenUtils.getItemVerticalMargin();
        this.itemGap = DimenUtils.getItemHorizontalMargin();
        int childCount = this.mView.getChildCount();
        int i = 0;
        // Size, decorate and wire up every placeholder slot
        while (i < childCount) {
            int next = i + 1;
            View childAt = this.mView.getChildAt(i);
            ImageView imageView = null;
            // The same ImageView child receives both the background here and the image below;
            // children that are not ImageViews skip both but are still sized.
            if (childAt instanceof ImageView) {
                imageView = (ImageView) childAt;
            }
            if (imageView != null) {
                Context context = this.mView.getContext();
                Preconditions4.checkNotNullExpressionValue(context, "mView.context");
                imageView.setBackgroundDrawable(StickerSlotDrawables.backgroundFor(context, i));
            }
            ImageView iconView = null;
            if (childAt instanceof ImageView) {
                iconView = (ImageView) childAt;
            }
            if (iconView != null) {
                Context iconContext = this.mView.getContext();
                Preconditions4.checkNotNullExpressionValue(iconContext, "mView.context");
                iconView.setImageDrawable(StickerSlotDrawables.imageFor(iconContext, i));
            }
            // Example: a panel of 1080 over 4 columns gives 270; a ratio of 1.0 keeps the height
            // at 270; if 8dp is 24px and itemMargin is 12, the slot is 246 by 246.
            int itemWidth = getItemWidth();
            int totalHeight = (int) (itemWidth * DimenUtils.getHeightRatio());
            int slotWidth = itemWidth - DisplayUtils3.dpToPx(AppConfig3.getApplication(), 8.0f);
            int slotHeight = totalHeight - (this.itemMargin * 2);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            // Only margin-aware params are resized; other children keep their layout size but
            // still get padding and the click handler.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                layoutParams.width = slotWidth;
                layoutParams.height = slotHeight;
                // Outer edges get no horizontal margin, so gaps appear only between slots; a
                // single child gets 0 on both sides.
                if (i == 0) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = 0;
                } else {
                    ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = this.itemGap;
                }
                if (i == this.mView.getChildCount() - 1) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = 0;
                } else {
                    ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = this.itemGap;
                }
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = this.itemMargin;
                ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = this.itemMargin;
            }
            // Integer division: a 246-pixel slot gets 61 pixels of padding on each side, leaving a
            // 124-pixel content area.
            int horizontalPadding = slotWidth / 4;
            int verticalPadding = slotHeight / 4;
            childAt.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            childAt.setOnClickListener(StickerViewHolder::onStickerClick);
            i = next;
        }
        AppMethodBeat.o(139068);
    }

    public final int getItemWidth() {
        AppMethodBeat.i(139069);
        // Integer division drops the remainder, e.g. 1000 / 3 gives 333; a column count of zero
        // throws ArithmeticException.
        int width = DimenUtils.getPanelWidth() / DimenUtils.getColumnCount();
        AppMethodBeat.o(139069);
        return width;
    }

    public static final void onStickerClick(View view) {
        AppMethodBeat.i(139071);
        ToastHelper.showToastResource(StringResIds.emotion_my_sticker_collection_empty_tip);
        AppMethodBeat.o(139071);
    }
}
