package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of stickers in the "my emotions" list (collected stickers, or a sticker pack's when
 * fromPack): one image cell a column; a touch sends the sticker, a long touch opens its popup.
 */
public final class StickerRowHolder extends RecyclerView.ViewHolder implements RowBindable {
    public final ImageLoadOptions imageOption;
    public final MyEmotionTabPresenter presenter;
    public final boolean fromPack;
    public final Context context;
    public final ArrayList<ImageView> imageViews = new ArrayList<>();
    public final int itemWidth;

    public StickerRowHolder(LinearLayout container, ImageLoadOptions imageOption, MyEmotionTabPresenter presenter, boolean fromPack) {
        super(container);
        this.imageOption = imageOption;
        this.presenter = presenter;
        this.fromPack = fromPack;
        this.context = container.getContext();
        this.itemWidth = DimenUtils.getListWidth() / DimenUtils.getColumnCount();
        int itemHeight = (int) (itemWidth * DimenUtils.getHeightRatio());
        int horizontal = DimenUtils.getItemHorizontalMargin();
        int vertical = DimenUtils.getItemVerticalMargin();
        container.setOrientation(LinearLayout.HORIZONTAL);
        for (int index = 0; index < DimenUtils.getColumnCount(); index++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth - horizontal * 2, itemHeight - vertical * 2);
            params.leftMargin = horizontal;
            params.rightMargin = horizontal;
            params.topMargin = vertical;
            params.bottomMargin = vertical;
            container.addView(imageView, params);
            imageViews.add(imageView);
        }
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bind(EmotionRowInfo rowInfo, boolean drawDivider) {
        List<? extends ValueHolder7<?>> list = rowInfo == null ? null : rowInfo.getList();
        for (int index = 0; index < imageViews.size(); index++) {
            ImageView imageView = imageViews.get(index);
            Object value = list != null && index < list.size() ? list.get(index).getValue() : null;
            if (!(value instanceof ImageItem)) {
                imageView.setVisibility(ViewGroup.INVISIBLE);
                imageView.setOnClickListener(null);
                imageView.setOnLongClickListener(null);
                continue;
            }
            final ImageItem sticker = (ImageItem) value;
            imageView.setVisibility(ViewGroup.VISIBLE);
            String path = sticker.getLocalPath();
            ImageLoader.RequestBuilder builder = ImageLoader.with(context);
            builder.setOptions(imageOption);
            builder.setTag(TextUtils.isEmpty(path) ? sticker.getUrl(itemWidth) : path);
            builder.load(imageView);
            imageView.setOnClickListener(view -> presenter.onStickerPreviewTap(sticker));
            imageView.setOnLongClickListener(view -> presenter.onStickerLongPress(sticker));
        }
    }
}
