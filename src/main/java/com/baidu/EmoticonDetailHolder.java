/*
 * Shows one emoticon pack card: each bind parses the item's data into an
 * EmoticonDetailResourceModel and reads a board color, then fills the title and image and tints
 * several decoration views from that one color. A click on the card root passes the pack's numeric
 * id and title to the scene listener held by ClickEventHub, if one is set.
 */
package com.baidu;

import kotlin.Unit;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.resource.parser.EmoticonDetailResourceModel;
import com.baidu.input.shop.utils.ImageHelper;

import java.util.Map;

/**
 * The binding is inflated once per holder and reused; every bind restyles the same views.
 */
public final class EmoticonDetailHolder extends BaseViewHolder3 {
    public final ItemEmoticonPackBinding binding;
    public final View rootView;

    public EmoticonDetailHolder(ViewGroup viewGroup) {
        super();
        Preconditions.checkNotNullParameter(viewGroup, "parent");
        AppMethodBeat.i(86966);
        // attachToRoot is false, so the view gets the parent's layout params without being added
        // to it.
        ItemEmoticonPackBinding inflate = ItemEmoticonPackBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Preconditions.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        this.binding = inflate;
        ConstraintLayout root = this.binding.getRoot();
        Preconditions.checkNotNullExpressionValue(root, "binding.root");
        this.rootView = root;
        AppMethodBeat.o(86966);
    }

    @Override
    public void bind(Object obj) {
        AppMethodBeat.i(87013);
        // Any argument that is not a DynamicDataItem fails this cast with ClassCastException.
        bindResource((DynamicDataItem) obj);
        AppMethodBeat.o(87013);
    }

    /** Reads "color" -> "board_color" from the item data as a hex color, with a default blue. */
    public final int getBoardColor(DynamicDataItem dynamicDataItem) {
        String str;
        AppMethodBeat.i(87000);
        Map<String, Object> data = dynamicDataItem.getData();
        Preconditions.checkNotNull(data);
        Object obj = data.get("color");
        String str2 = null;
        // A missing "color" entry, a non-map value, or a non-string board_color all end in the
        // default.
        if (obj instanceof Map) {
            Object obj2 = ((Map) obj).get("board_color");
            if (obj2 instanceof String) {
                str2 = (String) obj2;
            }
            str = str2;
        } else {
            str = null;
        }
        if (str == null) {
            str = "FF298FFF";
        }
        // parseUnsignedInt allows values above Integer.MAX_VALUE, so "FF298FFF" becomes a negative
        // int with full alpha. A six-digit string such as "298FFF" parses to 0x00298FFF, whose
        // alpha is zero, so that color draws fully transparent. A non-hex string throws
        // NumberFormatException.
        int boardColor = Integer.parseUnsignedInt(str, 16);
        AppMethodBeat.o(87000);
        return boardColor;
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    public void bindResource(DynamicDataItem dynamicDataItem) {
        String str;
        AppMethodBeat.i(86993);
        Preconditions.checkNotNullParameter(dynamicDataItem, "resourceData");
        // The base class gets the item before any views are styled.
        super.bind(dynamicDataItem);
        ItemEmoticonPackBinding itemEmoticonPackBinding = this.binding;
        EmoticonDetailResourceModel emoticonDetailResourceModel = dynamicDataItem.parseData(EmoticonDetailResourceModel.class);
        final int boardColor = getBoardColor(dynamicDataItem);
        TextView textView = itemEmoticonPackBinding.titleTextView;
        String str2 = "";
        // A null model or a null title leaves the title empty instead of failing.
        if (emoticonDetailResourceModel == null || (str = emoticonDetailResourceModel.getTitle()) == null) {
            str = str2;
        }
        textView.setText(str);
        itemEmoticonPackBinding.titleTextView.setTextColor(boardColor);
        ImageHelper imageHelper = ImageHelper.INSTANCE;
        ImageView imageView = itemEmoticonPackBinding.imageView;
        Preconditions.checkNotNullExpressionValue(imageView, "imageView");
        if (emoticonDetailResourceModel != null) {
            String img = emoticonDetailResourceModel.getImg();
            if (img != null) {
                str2 = img;
            }
        }
        // A null model or a null image URL passes an empty string to the loader.
        imageHelper.loadImage(imageView, str2, false);
        itemEmoticonPackBinding.topDecorationView.setBackground(new ColorDrawable(ViewUtils.applyAlpha(boardColor, 0.2f)));
        FrameLayout frameLayout = itemEmoticonPackBinding.topDecorationCircleView;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);
        // The gradient runs from the tinted board color at 0.3 to the int 0, which is fully
        // transparent.
        gradientDrawable.setColors(new int[]{ViewUtils.applyAlpha(boardColor, 0.3f), 0});
        Unit kotlinUnit = Unit.INSTANCE;
        frameLayout.setBackground(gradientDrawable);
        View view = itemEmoticonPackBinding.cardBgView;
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        // The value -1 is 0xFFFFFFFF, which is opaque white. Its border is a 1dp stroke of the
        // board color at 0.2.
        gradientDrawable2.setColor(-1);
        gradientDrawable2.setCornerRadius(DimensionUtils.dpToPx(8));
        gradientDrawable2.setStroke(DimensionUtils.dpToPx(1), ViewUtils.applyAlpha(boardColor, 0.2f));
        Unit kotlinUnit2 = Unit.INSTANCE;
        view.setBackground(gradientDrawable2);
        itemEmoticonPackBinding.winkImageView.setColorFilter(ViewUtils.applyAlpha(boardColor, 0.3f), PorterDuff.Mode.SRC_IN);
        // The listener captures the model parsed in this bind. A later bind replaces it, so a
        // click always uses the newest item.
        this.binding.getRoot().setOnClickListener(clicked -> onItemClick(this, emoticonDetailResourceModel, clicked));
        AppMethodBeat.o(86993);
    }

    public static final void onItemClick(EmoticonDetailHolder emoticonDetailHolder, EmoticonDetailResourceModel emoticonDetailResourceModel, View view) {
        AppMethodBeat.i(87008);
        Preconditions.checkNotNullParameter(emoticonDetailHolder, "this$0");
        // If no listener is registered, the click does nothing.
        OnSceneEventListener onSceneEventListener = ClickEventHub.Companion.getInstance().getListenerReference().get();
        if (onSceneEventListener != null) {
            Context context = emoticonDetailHolder.getView().getContext();
            Preconditions.checkNotNullExpressionValue(context, "view.context");
            String id;
            // A null model or a null id gives 0. An id that is not a decimal integer makes
            // parseInt throw on click.
            int parseInt = (emoticonDetailResourceModel == null || (id = emoticonDetailResourceModel.getId()) == null) ? 0 : Integer.parseInt(id);
            String str = "";
            // Both a null model and a null title end up as an empty string.
            String title = emoticonDetailResourceModel == null ? str : emoticonDetailResourceModel.getTitle();
            if (title != null) {
                str = title;
            }
            onSceneEventListener.onSceneEvent(context, parseInt, str);
        }
        AppMethodBeat.o(87008);
    }
}
