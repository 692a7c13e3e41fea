/*
 * Shows one purchased avatar entry as a card and handles taps on it in two modes. bindAvatar turns
 * a PurchaseAvatarAdapter.AvatarItem into a DynamicDataItem holding the id, title, preview URL,
 * show type and a click action that opens the item's images. It then hands that item to
 * bindResourceData, which loads the image, sets the title and wires the root click. When
 * selectable is false, a tap runs the stored click action, or shows an offline toast if there is
 * none. When selectable is true, a tap toggles the item's selected flag, redraws the radio icon
 * and notifies the listener. bindAvatar sets avatarInfo, selectable and listener, and the click
 * handler reads them later, so a direct call to bindResourceData uses whatever the last bindAvatar
 * left there.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shop.mycenter.goods.model.PurchaseGoodsModel;
import com.baidu.input.shop.utils.ImageHelper;
import com.baidu.input.shopbase.repository.model.ResourceShowType;
import com.baidu.input.shopbase.utils.KeyboardHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class AiAvatarViewHolder extends BaseViewHolder3<DynamicDataItem> {

    public final ItemAiavatarBinding binding;
    public final ConstraintLayout root;
    public PurchaseAvatarAdapter.AvatarItem avatarInfo;
    public boolean selectable;
    public PurchaseAvatarAdapter.ItemClickListener listener;

    public AiAvatarViewHolder(Context context, ViewGroup parent) {
        super();

        // attachToRoot is false, so the parent only supplies layout params and the inflated view
        // is not added to it here.
        ItemAiavatarBinding binding = ItemAiavatarBinding.inflate(LayoutInflater.from(context),
                parent, false);
        this.binding = binding;
        ConstraintLayout layout = binding.getRoot();
        this.root = layout;
    }

    @Override
    public View getRootView() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    public final void bindAvatar(PurchaseAvatarAdapter.AvatarItem aiavatarInfo,
                                 boolean selectable,
                                 PurchaseAvatarAdapter.ItemClickListener itemClickListener) {
        this.avatarInfo = aiavatarInfo;
        this.selectable = selectable;
        this.listener = itemClickListener;

        List<PreviewImage> imgs = new ArrayList<>();
        // Avatars without an id are skipped, and a missing image or thumbnail URL becomes "", so
        // every PreviewImage gets non-null strings and the remaining entries keep their order.
        for (PurchaseGoodsModel.PurchaseAiAvatarInfo info : aiavatarInfo.getAiAvatars()) {
            String id = info.getId();
            if (id == null) {
                continue;
            }
            String imgUrl = info.getImg_url();
            if (imgUrl == null) {
                imgUrl = "";
            }
            String smallImgUrl = info.getThumbnail_url();
            if (smallImgUrl == null) {
                smallImgUrl = "";
            }
            imgs.add(new PreviewImage(id, 0.0f, imgUrl, smallImgUrl, false, 0));
        }

        DynamicDataItem model = new DynamicDataItem();

        String resourceId = aiavatarInfo.getInfo().getId();
        // The item is marked empty only for an id that is present but empty; a null id leaves the
        // flag false.
        boolean isEmpty = resourceId != null && resourceId.length() == 0;
        model.setEmpty(isEmpty);
        model.setId(aiavatarInfo.getInfo().getId());
        model.setTitle(aiavatarInfo.getInfo().getTitle());

        // The URL part may be null, for example when there is no thumbnail, so it is turned into
        // "" before it is stored.
        Pair<String, ResourceShowType> p = buildShowTypePair(aiavatarInfo.getInfo());
        String url = p.getFirst();
        if (url == null) {
            url = "";
        }
        model.setResourcePngOrGif(url);
        model.setResourceShowType(p.getSecond());

        // Only status 0 gets a click action, built from the collected images and the item's index;
        // any other status leaves it null, and a tap in non-selectable mode then shows the offline
        // toast.
        if (aiavatarInfo.getInfo().getStatus() == 0) {
            BaseClickListener baseClickListener =
                    new BaseClickListener(imgs, aiavatarInfo.getIndex());
            model.setClickAction(baseClickListener);
        } else {
            model.setClickAction(null);
        }

        UnitValue unit = UnitValue.INSTANCE;

        bindResourceData(model);
    }

    public void bindResourceData(DynamicDataItem resourceData) {
        super.bind(resourceData);

        ImageHelper.INSTANCE.load((ImageView) getRootLayout().findViewById(R.id.image), resourceData.getResourcePngOrGif());

        ImeTextView title = binding.getRoot().findViewById(R.id.title);
        title.setText(resourceData.getTitle());

        // The radio icon appears only in selectable mode, and its state comes from avatarInfo's
        // selected flag, which counts as false while avatarInfo is null.
        binding.checkImageView.setVisibility(selectable ? View.VISIBLE : View.GONE);
        setRadioChecked(avatarInfo != null && avatarInfo.isSelected());
        binding.getRoot().setOnClickListener(view -> {
            if (!selectable) {
                UnitValue handled = null;
                ItemClickListener2 clickAction = resourceData.getClickAction();
                if (clickAction != null) {
                    clickAction.onClick(view);
                    handled = UnitValue.INSTANCE;
                }
                if (handled == null) {

                    ToastUtil.showText(getRootLayout().getContext(),
                            getRootLayout().getContext().getString(R.string.user_purchased_aiavatar_offline),
                            Toast.LENGTH_SHORT);
                }
            } else {
                // The flag is stored on the AvatarItem itself, so the choice survives a later
                // rebind, and the icon is redrawn from it afterwards.
                if (avatarInfo != null) {
                    avatarInfo.setSelected((avatarInfo == null
                            ? false : !avatarInfo.isSelected()));
                }
                setRadioChecked(avatarInfo != null && avatarInfo.isSelected());

                // The listener runs after the flag has changed, so it sees the new selection.
                if (listener != null) {
                    listener.onCheckChanged();
                }
            }
        });
    }

    /**
     * Both branches return the thumbnail URL; only the type differs. For example, show_type 2
     * gives GIF when the keyboard supports GIF and PNG when it does not, while any other
     * show_type, a missing one or null info gives PNG.
     */
    public final Pair<String, ResourceShowType> buildShowTypePair(PurchaseGoodsModel.PurchaseAiAvatarInfo avatarInfo) {
        Integer showType = null;
        if (avatarInfo != null) {
            showType = avatarInfo.getShow_type();
        }

        if (showType != null && showType.intValue() == 2) {

            KeyboardHelper keyboardHelper = KeyboardHelper.INSTANCE;
            if (keyboardHelper.supportsGif()) {
                return new Pair(avatarInfo.getThumbnail_url(), ResourceShowType.GIF);
            } else {
                return new Pair(avatarInfo.getThumbnail_url(), ResourceShowType.PNG);
            }
        } else {
            return new Pair(avatarInfo == null ? null : avatarInfo.getThumbnail_url(), ResourceShowType.PNG);
        }
    }

    /**
     * Only swaps the drawable; the checked state itself lives in the AvatarItem.
     */
    public final void setRadioChecked(boolean checked) {
        if (checked) {
            binding.checkImageView.setImageResource(R.drawable.vector_radio_checked);
        } else {
            binding.checkImageView.setImageResource(R.drawable.vector_radio_unchecked);
        }
    }
}
