/*
 * Shows one font goods entry, an image and a title, in a list row and reacts to taps on it.
 * bindGoodsItem turns a FontGoodsItem into a DynamicDataItem: resolveImage picks the image address
 * and its type for the current keyboard layout, and an empty token marks the item as empty with no
 * click action. bind then loads the image, sets the title and installs a click handler. A tap runs
 * the stored click action, or shows an offline toast when there is none.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.input.shopbase.repository.font.model.FontTagSearchModel;
import com.baidu.input.shopbase.repository.model.ResourceShowType;
import com.baidu.input.shop.utils.ImageHelper;
import com.baidu.input.shopbase.utils.KeyboardHelper;
import com.baidu.input.shopbase.widget.ImeShopToast;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import com.baidu.input_vivo.R;

import kotlin.Pair;

public final class FontGoodsViewHolder extends BaseViewHolder3<DynamicDataItem> {
    /**
     * The view binding, inflated once in the constructor; bind reads imageView and titleView from
     * it on every rebind.
     */
    public final FontItemBinding binding;
    public final LinearLayout root;

    @Override
    public View getRootView() {
        return getRoot();
    }

    /**
     * Inflates with attachToRoot false, so the row takes its layout params from viewGroup but is
     * not added to it here.
     */
    public FontGoodsViewHolder(Context context, ViewGroup viewGroup) {
        super();
        FontItemBinding inflate = FontItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        binding = inflate;
        LinearLayout root = inflate.getRoot();
        this.root = root;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Returns the image address paired with its type. Within the chosen set, the nine-key layout
     * picks key9 and any other layout picks key26. With a null item or a null image the address is
     * null, but the type is still PNG. The GIF branch calls getGif() directly, so it expects a
     * non-null GIF whenever the show type is 2.
     */
    public final Pair<String, ResourceShowType> resolveImage(FontTagSearchModel.FontGoodsItem goodsItem) {
        Integer showType = goodsItem == null ? null : goodsItem.getShowType();
        // show type 2 uses the GIF preview, anything else the PNG one
        if (showType == null || showType.intValue() != 2) {
            if (KeyboardHelper.INSTANCE.isNineKeyLayout()) {
                FontTagSearchModel.FontGoodsItem.Image image = goodsItem == null ? null : goodsItem.getImage();
                return new Pair<>(image == null ? null : image.getKey9(), ResourceShowType.PNG);
            } else {
                FontTagSearchModel.FontGoodsItem.Image image = goodsItem == null ? null : goodsItem.getImage();
                return new Pair<>(image == null ? null : image.getKey26(), ResourceShowType.PNG);
            }
        }
        if (KeyboardHelper.INSTANCE.isNineKeyLayout()) {
            return new Pair<>(goodsItem.getGif().getKey9(), ResourceShowType.GIF);
        } else {
            return new Pair<>(goodsItem.getGif().getKey26(), ResourceShowType.GIF);
        }
    }

    /**
     * An empty token sets the empty flag, and an empty item gets no click action, which makes
     * handleClick show the offline toast instead. A null image address is stored as an empty
     * string, so the data item never holds a null resource.
     */
    public final void bindGoodsItem(FontTagSearchModel.FontGoodsItem fontGoodsItem) {
        DynamicDataItem dynamicDataItem = new DynamicDataItem();
        dynamicDataItem.setEmpty(fontGoodsItem.getToken().length() == 0);
        dynamicDataItem.setId(fontGoodsItem.getToken());
        dynamicDataItem.setTitle(fontGoodsItem.getTitle());
        Pair<String, ResourceShowType> resolvedImage = resolveImage(fontGoodsItem);
        String pngUrl = resolvedImage.getFirst();
        if (pngUrl == null) {
            pngUrl = "";
        }
        dynamicDataItem.setResourcePngOrGif(pngUrl);
        dynamicDataItem.setResourceShowType(resolvedImage.getSecond());
        FontTokenClickListener fontTokenClickListener;
        if (dynamicDataItem.isEmpty()) {
            fontTokenClickListener = null;
        } else {
            String token = fontGoodsItem.getToken();
            if (token == null) {
                token = "";
            }
            fontTokenClickListener = new FontTokenClickListener(token, false);
        }
        dynamicDataItem.setClickAction(fontTokenClickListener);
        bind(dynamicDataItem);
    }

    @Override
    public void bind(final DynamicDataItem dynamicDataItem) {
        super.bind(dynamicDataItem);
        RoundedCornerImageView roundedCornerImageView = this.binding.imageView;
        ImageHelper.INSTANCE.loadImage(roundedCornerImageView, dynamicDataItem.getResourcePngOrGif(), false);
        this.binding.titleView.setText(dynamicDataItem.getTitle());
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FontGoodsViewHolder.handleClick(dynamicDataItem, FontGoodsViewHolder.this, view);
            }
        });
    }

    /**
     * Static, so the anonymous listener in bind passes in the item captured at bind time together
     * with this holder. The toast text comes from the row's own context, and the toast is shown
     * with duration 0.
     */
    public static final void handleClick(DynamicDataItem dynamicDataItem, FontGoodsViewHolder fontGoodsViewHolder, View view) {
        ItemClickListener2 clickAction = dynamicDataItem.getClickAction();
        if (clickAction != null) {
            clickAction.onClick(view);
        } else {
            ImeShopToast.INSTANCE.show(fontGoodsViewHolder.getRoot().getContext(), fontGoodsViewHolder.getRoot().getContext().getString(R.string.font_tag_search_offline), 0);
        }
    }
}
