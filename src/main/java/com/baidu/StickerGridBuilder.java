/*
 * Builds and fills rows of sticker cells for a grid. createView makes a horizontal row with one
 * column per DimenUtils.getColumnCount(), each holding a rounded square StickerImageView (id 1)
 * above a one-line label (id 2), sized by calcItemWidth. bindView passes a category's beans to
 * bindItems, which binds as many cells as there are beans and hides the rest. bindItem finds the
 * two views by those ids, copies the bean's data onto the sticker view, starts its image load and
 * styles the label. For the image URL, bindItem recomputes the cell width from the column count at
 * bind time.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.emotion.type.ar.base.baseview.RoundLayout;
import com.baidu.input.emotion2.StickerBean;
import com.baidu.input.emotion2.StickerImageView;

import java.util.List;

public class StickerGridBuilder implements ItemViewFactory {
    /**
     * Black label colour applied when labels are created. bindItem may replace it to match the
     * skin.
     */
    public final int textColor;
    public int spacing;

    public StickerGridBuilder() {
        AppMethodBeat.i(123006);
        textColor = Color.parseColor("#000000");
        spacing = DisplayUtils3.dpToPx(8F);
        // The value spacing ends with is the item padding, which calcItemWidth subtracts on both
        // sides of each cell.
        spacing = DimenUtils.getItemPadding();
        AppMethodBeat.o(123006);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        AppMethodBeat.i(123012);
        LinearLayout baseView = new LinearLayout(context);
        baseView.setOrientation(LinearLayout.HORIZONTAL);
        // One cell per column, all sharing the square width from calcItemWidth. A row's child
        // count is the column count at the time the row was built.
        int itemNum = DimenUtils.getColumnCount();
        int itemWidth = calcItemWidth(itemNum);

        for (int i = 0; i < itemNum; i++) {
            RelativeLayout relativeLayout = new RoundLayout(context, 4);
            StickerImageView imageView = new StickerImageView(context);
            // Ids 1 and 2 are fixed so that bindItem can find the sticker view and the label
            // inside any cell built here.
            imageView.setId(1);
            // One of two background drawables is chosen by FeatureFlags3.isCacheEnabled(). For
            // ordinary stickers, bindItem clears it again.
            if (FeatureFlags3.isCacheEnabled()) {
                imageView.setBackgroundResource(DrawableResources2.emotion2_item_icon_night_bg_t);
            } else {
                imageView.setBackgroundResource(DrawableResources2.emotion2_item_icon_bg_t);
            }

            // The image view fills the rounded container as an itemWidth square.
            relativeLayout.addView(imageView, itemWidth, itemWidth);
            LinearLayout.LayoutParams llayoutParams = new LinearLayout.LayoutParams(itemWidth,
                    itemWidth);

            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams tvParams = createLabelParams();
            ImeTextView textView = createLabel(context, itemWidth);
            linearLayout.addView(relativeLayout, llayoutParams);
            linearLayout.addView(textView, tvParams);
            // With isLast false, only position % itemNum decides the left margin. With four
            // columns, cells 1 to 3 get 8dp and cell 0 gets none.
            setItemMargin(i, itemNum, layoutParams, false);
            baseView.addView(linearLayout, layoutParams);
        }

        AppMethodBeat.o(123012);
        return baseView;
    }

    public final int calcItemWidth(int itemNum) {
        AppMethodBeat.i(123016);
        // Integer arithmetic: the panel width is split evenly across the columns, minus spacing on
        // both sides. For example, width 1080 with 4 columns and spacing 12 gives 270 - 24 = 246
        // px. itemNum must be positive, or the division throws.
        int width = DimenUtils.getPanelWidth() / itemNum - spacing * 2;
        AppMethodBeat.o(123016);
        return width;
    }

    public final LinearLayout.LayoutParams createLabelParams() {
        AppMethodBeat.i(123018);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // 4dp gap between the square and its label.
        tvParams.topMargin = DisplayUtils3.dpToPx(4F);
        AppMethodBeat.o(123018);
        return tvParams;
    }

    public final ImeTextView createLabel(Context context, int itemWidth) {
        AppMethodBeat.i(123020);
        ImeTextView textView = new ImeTextView(context);
        textView.setId(2);
        textView.setTextSize(11F);
        textView.setTextColor(textColor);
        // The label is capped at the cell width and cut to one line with an ellipsis, so long
        // names never widen the column.
        textView.setMaxWidth(itemWidth);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        AppMethodBeat.o(123020);
        return textView;
    }

    /**
     * Sets an 8dp left margin on every cell whose index is not a multiple of itemNum. When isLast
     * is true, index 0 is the only one left without it. Margins are only ever set here, never
     * reset to zero.
     */
    public final void setItemMargin(int position, int itemNum,
            LinearLayout.LayoutParams layoutParams, boolean isLast) {
        AppMethodBeat.i(123021);
        if (isLast) {
            if (position != 0) {
                layoutParams.leftMargin = DisplayUtils3.dpToPx(8F);
            }
        } else {
            if (position % itemNum != 0) {
                layoutParams.leftMargin = DensityUtils.dpToPx(8f);
            }
        }

        if (position % itemNum != 0) {
            layoutParams.leftMargin = DensityUtils.dpToPx(8f);
        }
        AppMethodBeat.o(123021);
    }

    @Override
    public void bindView(StickerCategoryBean spinnerItem, View view,
            AnchorBoundsCallback locationCallback) {
        AppMethodBeat.i(123023);
        int viewType = spinnerItem.getViewType();
        String tabId = spinnerItem.getTabId();
        String originalTitle = spinnerItem.getOriginalTitle();
        // The pack and the extra sticker list are passed as null, so bindItem takes each pack id
        // from its bean and sets an empty packet title.
        bindItems(view, locationCallback, null, spinnerItem.getStickerBeans(),
                spinnerItem.isFirstLine(), viewType, tabId, null, originalTitle);
        AppMethodBeat.o(123023);
    }

    public void bindItems(View view, AnchorBoundsCallback presenter,
            EmoticonPack pack, List<StickerBean> beans,
            boolean isFirstLine, int viewType, String tabId, List<StickerBean> list, String title) {
        AppMethodBeat.i(123031);
        // Any view that is not a ViewGroup is left untouched.
        if (!(view instanceof ViewGroup)) {
            AppMethodBeat.o(123031);
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        // Only min(beans, children) cells are bound. For example, 3 beans in a 5-cell row bind
        // cells 0 to 2 and hide 3 and 4, while a null or empty list hides every cell.
        int beanSize = CollectionUtils2.isEmpty(beans) ? 0 : beans.size();
        int childSize = viewGroup.getChildCount();
        int size = Math.min(beanSize, childSize);

        // One options object, with the error image, placeholder and scale types, is built per row
        // and shared by every cell's request.
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        builder.setErrorResId(DrawableResources2.emotion_custom_loading_error);
        builder.setPlaceholder(SkinColors.getLoadingPlaceholder());
        builder.setCropScaleType(ImageView.ScaleType.FIT_XY);
        builder.setFitScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoadOptions imageOptions = builder.build();
        for (int i = 0; i < size; i++) {
            // Visibility is restored because a reused row may have had this cell hidden by an
            // earlier, shorter bind.
            viewGroup.getChildAt(i).setVisibility(View.VISIBLE);
            bindItem(viewGroup.getChildAt(i), pack, beans.get(i), viewType, tabId, isFirstLine, list,
                    presenter, imageOptions, i, title);
        }

        for (int i = size; i < childSize; i++) {
            viewGroup.getChildAt(i).setVisibility(View.GONE);
        }
        AppMethodBeat.o(123031);
    }

    public final void bindItem(View itemView, EmoticonPack pack,
            final StickerBean item, int viewType, String tabId, boolean isFirstLine,
            List<StickerBean> beans, AnchorBoundsCallback presenter,
            ImageLoadOptions imageOptions, int pos, String title) {
        AppMethodBeat.i(123040);
        // itemView is a column built by createView, so ids 1 and 2 find its sticker view and its
        // label.
        final StickerImageView stickerView = (StickerImageView) itemView
                .findViewById(1);
        ImeTextView decor = itemView.findViewById(2);

        stickerView.setStickBean(item);
        stickerView.setPacket(false);
        stickerView.setLockType(item.getLockType());
        stickerView.setPacketIcon(item.getPacketIcon());
        // With no pack, the title is empty and the pack id comes from the bean itself.
        stickerView.setPacketTitle(pack == null ? "" : pack.getTitle());
        stickerView.setPresenter(presenter);
        stickerView.setPackId(pack == null ? item.getPackId() : pack.getId());
        stickerView.setLock(item.isLocked());
        stickerView.setStickerBeans(beans);
        stickerView.setTabId(tabId);
        stickerView.setPos(pos);
        stickerView.setStatsTabTitle(title);
        // viewType 0 leaves the view's own type unchanged. Type 2 also disables the packet detail
        // and shows the name label below.
        if (viewType != 0) {
            stickerView.setViewType(viewType);
        }

        if (viewType == 2) {
            stickerView.setCanShowPacketDetail(false);
        }

        // The add entry shows a bundled drawable, passed to the loader by resource id, and keeps
        // the background set in createView.
        if (item.isAddItem()) {
            // 加载默认图片
            stickerView.setClickListeners(true);
            ImageLoader.RequestBuilder requestBuilder = ImageLoader.with(itemView.getContext());
            requestBuilder.setTag(Integer.valueOf(DrawableResources2.emotion2_rec_add_emotion_t));
            requestBuilder.setOptions(imageOptions);
            requestBuilder.load(stickerView);
        } else {
            stickerView.setClickListeners(false);
            // Ordinary stickers drop the cell background and request the URL sized to the current
            // cell width. The background is cleared again once the image loads.
            stickerView.setBackground(null);
            int itemWidth = calcItemWidth(DimenUtils.getColumnCount());
            ImageLoader.RequestBuilder requestBuilder = ImageLoader.with(itemView.getContext());
            requestBuilder.setTag(item.getImageUrl(itemWidth));
            requestBuilder.setPlaceholder(new ImageCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    AppMethodBeat.i(138194);
                    stickerView.setBackground(null);
                    AppMethodBeat.o(138194);
                }

                @Override
                public void onFailed(Drawable drawable) {
                }
            });
            requestBuilder.setOptions(imageOptions);
            requestBuilder.load(stickerView);
        }

        if (viewType == 2) {
            decor.setVisibility(View.VISIBLE);
            decor.setText(item.getName());
            // Label colour is white when the dark skin and FeatureFlags3.isCacheEnabled() are both
            // on, black when the skin asks for dark text, and the skin's text colour otherwise.
            if (SettingsManager2.getInstance().isDarkSkin()
                    && FeatureFlags3.isCacheEnabled()) {
                decor.setTextColor(Color.WHITE);
            } else if (SkinColors.useDarkText()) {
                decor.setTextColor(Color.parseColor("#000000"));
            } else {
                decor.setTextColor(SkinColors.getTextColor());
            }
        } else {
            decor.setVisibility(View.GONE);
        }

        // createView added each column with LinearLayout.LayoutParams, which are margin params. So
        // lines marked first get no top margin and all other lines get 8dp.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginParams.topMargin = isFirstLine ? 0 : DensityUtils.dpToPx(8f);
        }

        AppMethodBeat.o(123040);
    }
}
