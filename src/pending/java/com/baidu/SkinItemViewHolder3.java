package com.baidu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.mycenter.goods.model.PurchaseGoodsModel;
import com.baidu.input.shop.utils.ImageHelper;
import com.baidu.input.shopbase.utils.KeyboardHelper;

/**
 * Holds one purchased-skin row: title, optional check mark and preview image.
 */
public final class SkinItemViewHolder3 {
    public final PurchaseSkinViewItemBinding binding;
    public final ConstraintLayout root;

    public SkinItemViewHolder3(Context context, ViewGroup parent) {
        AppMethodBeat.i(7989);
        PurchaseSkinViewItemBinding inflate = PurchaseSkinViewItemBinding.inflate(LayoutInflater.from(context), parent, false);
        this.binding = inflate;
        ConstraintLayout root = binding.getRoot();
        this.root = root;
        AppMethodBeat.o(7989);
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }

    public final void bindItem(PurchaseSkinAdapter.SkinInfo skinInfo, boolean editMode, PurchaseSkinAdapter.ItemClickListener itemClick) {
        AppMethodBeat.i(7996);
        setTitle(skinInfo.getInfo().getName());
        bindSkin(skinInfo, editMode, itemClick);
        // In edit mode a tap toggles the check just as the check icon does. Otherwise status 0
        // opens the detail page and any other status shows the offline toast.
        this.binding.getRoot().setOnClickListener(view -> {
            AppMethodBeat.i(8019);
            if (editMode) {
                skinInfo.setChecked(!skinInfo.isChecked());
                setChecked(skinInfo.isChecked());
                itemClick.onCheckChanged();
            } else if (skinInfo.getInfo().getStatus() == 0) {
                Router.getInstance().build("/shop_skin/skin-detail").withString(ShopRouteKeys.INSTANCE.getSkinDetail().getIdKey(), skinInfo.getInfo().getId()).navigation(view.getContext());
            } else {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(getRoot().getContext(), getRoot().getContext().getString(ShopStrings.user_purchased_skin_offline), 0).show();
            }
            AppMethodBeat.o(8019);
        });
        AppMethodBeat.o(7996);
    }

    public final void setTitle(String title) {
        AppMethodBeat.i(7997);
        PurchaseSkinViewItemBinding purchaseSkinViewItemBinding = this.binding;
        // A null title shows as empty text.
        if (title == null) {
            title = "";
        }
        purchaseSkinViewItemBinding.titleText.setText(title);
        AppMethodBeat.o(7997);
    }

    public final void bindSkin(PurchaseSkinAdapter.SkinInfo skinInfo, boolean editMode, final PurchaseSkinAdapter.ItemClickListener itemClick) {
        AppMethodBeat.i(8002);
        // Visibility 0 is VISIBLE and 8 is GONE. The check icon is redrawn from skinInfo on every
        // bind so it matches the item.
        if (editMode) {
            this.binding.checkImageView.setVisibility(0);
            this.binding.checkImageView.setOnClickListener(view -> {
                AppMethodBeat.i(8021);
                skinInfo.setChecked(!skinInfo.isChecked());
                setChecked(skinInfo.isChecked());
                itemClick.onCheckChanged();
                AppMethodBeat.o(8021);
            });
            setChecked(skinInfo.isChecked());
        } else {
            this.binding.checkImageView.setVisibility(8);
        }
        String url = null;
        // 设置预览图
        if (skinInfo.getInfo().getType() == 2) {
            if (KeyboardHelper.INSTANCE.isDarkMode()) {
                PurchaseGoodsModel.PurchaseSkinOrFontInfo.UserGif g = skinInfo.getInfo().getUserGif();
                if (g != null) url = g.getDarkUrl();
            } else {
                PurchaseGoodsModel.PurchaseSkinOrFontInfo.UserGif g = skinInfo.getInfo().getUserGif();
                if (g != null) url = g.getUrl();
            }
        } else {
            if (KeyboardHelper.INSTANCE.isDarkMode()) {
                PurchaseGoodsModel.PurchaseSkinOrFontInfo.UserImage i = skinInfo.getInfo().getUserImage();
                if (i != null) url = i.getDarkUrl();
            } else {
                PurchaseGoodsModel.PurchaseSkinOrFontInfo.UserImage i = skinInfo.getInfo().getUserImage();
                if (i != null) url = i.getUrl();
            }
        }
        // A null url is passed as an empty string to both the loader and the placeholder colour.
        AppContext2.with(this.root.getContext())
                .load(url != null ? url : "")
                .placeholder(new ColorDrawable(ImageHelper.INSTANCE.getPlaceholderColor(url != null ? url : "")))
                .into(this.binding.previewImage);
        AppMethodBeat.o(8002);
    }

    public final void setChecked(boolean z) {
        AppMethodBeat.i(8006);
        if (z) {
            this.binding.checkImageView.setImageResource(ShopDrawables.vector_radio_checked);
        } else {
            this.binding.checkImageView.setImageResource(ShopDrawables.vector_radio_unchecked);
        }
        AppMethodBeat.o(8006);
    }
}
