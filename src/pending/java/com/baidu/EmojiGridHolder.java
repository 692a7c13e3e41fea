package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Holder whose grid children are sized from ScreenConfig and get emoji drawables chosen by child
 * index.
 */
public final class EmojiGridHolder extends RecyclerView.ViewHolder {

    public final int horizontalMargin;

    public final int verticalMargin;

    public final ViewGroup container;

    public EmojiGridHolder(ViewGroup mView) {
        super(mView);
        Preconditions.checkNotNullParameter(mView, "mView");
        AppMethodBeat.i(139769);
        this.container = mView;
        this.verticalMargin = ScreenConfig.getItemVerticalMargin();
        this.horizontalMargin = ScreenConfig.getItemHorizontalMargin();
        // If ar_make is absent, no make listener is set and every child gets the empty-tip
        // listener.
        ImageView arChildView = (ImageView) this.container.findViewById(EmojiResIds.ar_make);

        if (arChildView != null) {
            arChildView.setOnClickListener(EmojiGridHolder::onMakeClick);
        }

        int i = 0;

        for (int childCount = this.container.getChildCount(); i < childCount; ++i) {
            View childView = this.container.getChildAt(i);
            ImageView backgroundView = null;

            // An ImageView child gets both a sticker background and an AR image, both picked by
            // position i.
            if (childView instanceof ImageView) {
                backgroundView = (ImageView) childView;
            }

            if (backgroundView != null) {
                Context context = this.container.getContext();
                Preconditions.checkNotNullExpressionValue(context, "mView.context");
                Drawable drawable = EmojiDrawables.getStickerDrawable(context, i);
                backgroundView.setBackgroundDrawable(drawable);
            }

            ImageView imageView = null;

            if (childView instanceof ImageView) {
                imageView = (ImageView) childView;
            }

            if (imageView != null) {
                Context context = this.container.getContext();
                Preconditions.checkNotNullExpressionValue(context, "mView.context");
                Drawable drawable = EmojiDrawables.getArDrawable(context, i);
                imageView.setImageDrawable(drawable);
            }

            // Example: panel 1080 over 4 columns gives 270 wide; ratio 1.2 gives 324 high; margins
            // 10 and 8 leave a 250x308 child.
            int itemWidth = this.getItemWidth();
            int itemHeight = (int) ((float) itemWidth * ScreenConfig.getItemHeightRatio());
            int childWidth = itemWidth - 2 * this.horizontalMargin;
            int childHeight = itemHeight - 2 * this.verticalMargin;
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            // Only MarginLayoutParams get the size and margins; other children keep their inflated
            // size but still get padding.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                layoutParams.width = childWidth;
                layoutParams.height = childHeight;
                ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = horizontalMargin;
                ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = horizontalMargin;
                ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = verticalMargin;
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = verticalMargin;
            }

            // A quarter of the child height goes to top and bottom padding, e.g. 308 gives 77
            // each.
            int vPadding = (int) ((float) childHeight * 0.25F);
            childView.setPadding(0, vPadding, 0, vPadding);
            // The ar_make child keeps its make listener; every other child shows the
            // empty-collection tip.
            if (!Preconditions.areEqual(childView, arChildView)) {
                childView.setOnClickListener(EmojiGridHolder::onEmptyTipClick);
            }
        }

        AppMethodBeat.o(139769);

    }

    public static final void onMakeClick(View onMakeClick) {
        AppMethodBeat.i(139771);
        EmojiDrawables.onArEntryClick();
        AppMethodBeat.o(139771);
    }

    public static final void onEmptyTipClick(View onEmptyTipClick) {
        AppMethodBeat.i(139772);
        ToastHelper.showToastResource(StringResIds.emotion_my_sticker_collection_empty_tip);
        AppMethodBeat.o(139772);
    }

    public final int getItemWidth() {
        AppMethodBeat.i(139770);
        // Integer division truncates; a zero column count throws ArithmeticException.
        int itemWidth = ScreenConfig.getPanelWidth() / ScreenConfig.getColumnCount();
        AppMethodBeat.o(139770);
        return itemWidth;
    }
}
