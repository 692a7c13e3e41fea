/*
 * RecyclerView adapter for locally stored skins. setData replaces the rows. bindSkinItem draws
 * each row's thumbnail, name, in-use marker, badge and lock, and sets the row's click behaviour.
 * Outside edit mode a click opens the skin: the mechanical keyboard page, the DIY page or the
 * detail screen. In edit mode, eligible rows toggle a check mark and report it to the listener.
 * setEditMode and updateSelection rewrite the checked flags in dataList and notify rows. For skin
 * type 1, position 0 is a DIY entrance unless a SkinMineActivity host's store has is_hide_share
 * set.
 */
package com.baidu;

import com.baidu.input_vivo.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo;
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity;
import com.baidu.input.shop.ui.skin.mine.SkinMineActivity;
import com.baidu.input.shop.utils.ImageHelper;
import com.baidu.input.shopbase.extensions.ViewExtensionKt;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

public final class SkinLocalAdapter extends RecyclerView.Adapter<SkinLocalAdapter.SkinViewHolder> {
    public final OnSkinSelectListener listener;
    public final int skinType;
    /**
     * The list belongs to the adapter; setData copies the elements in, so later changes to the
     * caller's list are not seen, though the SkinItemData objects themselves are shared.
     */
    public final List<SkinItemData> dataList = new ArrayList<>();
    /**
     * Read by bindSkinItem to choose between opening a skin on click and toggling its check mark.
     */
    public boolean isEditMode = false;
    /**
     * Used only to look for a SkinMineActivity host; while it is null, position 0 of skin type 1
     * always counts as the DIY entrance and openSkin passes a null share flag.
     */
    public FragmentActivity activity = null;

    /**
     * Called by toggleSelection after an item's checked flag flips, with the new value and that
     * item's SkinLocalInfo.
     */
    public interface OnSkinSelectListener {
        void onSelectionChanged(boolean checked, SkinLocalInfo info);
    }

    public SkinLocalAdapter(int skinType, OnSkinSelectListener listener) {
        AppMethodBeat.i(46226);
        this.skinType = skinType;
        this.listener = listener;
        AppMethodBeat.o(46226);
    }

    /**
     * Uses a full notifyDataSetChanged because every row may have changed.
     */
    public final void setData(List<SkinItemData> list) {
        AppMethodBeat.i(46241);
        this.dataList.clear();
        this.dataList.addAll(list);
        notifyDataSetChanged();
        AppMethodBeat.o(46241);
    }

    public final void setActivity(FragmentActivity fragmentActivity) {
        AppMethodBeat.i(46245);
        this.activity = fragmentActivity;
        AppMethodBeat.o(46245);
    }

    /**
     * Both entering and leaving edit mode clear every checked flag, then rebind all rows so check
     * views and click listeners match the new mode.
     */
    public final void setEditMode(boolean enable) {
        AppMethodBeat.i(46294);
        this.isEditMode = enable;
        for (SkinItemData skinItemData : this.dataList) {
            skinItemData.setChecked(false);
        }
        notifyItemRangeChanged(0, getItemCount());
        AppMethodBeat.o(46294);
    }

    /**
     * Each item becomes checked when its SkinLocalInfo equals any entry of list, and unchecked
     * otherwise; only items whose flag actually changes are notified. For example, with items A,
     * B, C where B is checked and list holds [C], B is unchecked and C is checked, so two rows
     * refresh.
     */
    public final void updateSelection(List<SkinLocalInfo> list) {
        AppMethodBeat.i(46286);
        for (IndexedValue<SkinItemData> indexedItem : CollectionsKt.withIndex(this.dataList)) {
            // i2 ends as the matching position in list, or -1 when nothing matches; only whether
            // it is above -1 matters below.
            int i2 = 0;
            Iterator<SkinLocalInfo> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    i2 = -1;
                    break;
                } else if (Preconditions4.areEqual(indexedItem.getValue().getSkinLocalInfo(), it.next())) {
                    break;
                } else {
                    i2++;
                }
            }
            if (i2 > -1) {
                if (!indexedItem.getValue().isChecked()) {
                    indexedItem.getValue().setChecked(true);
                    notifyItemChanged(indexedItem.getIndex());
                }
            } else if (indexedItem.getValue().isChecked()) {
                indexedItem.getValue().setChecked(false);
                notifyItemChanged(indexedItem.getIndex());
            }
        }
        AppMethodBeat.o(46286);
    }

    public final int getSkinType() {
        return this.skinType;
    }

    public final OnSkinSelectListener getListener() {
        return this.listener;
    }

    public void bindSkinItem(SkinViewHolder skinViewHolder, int i) {
        AppMethodBeat.i(46352);
        SkinItemBinding binding = skinViewHolder.getBinding();
        final Context context = skinViewHolder.itemView.getContext();
        final SkinItemData skinItemData = this.dataList.get(i);
        // The DIY entrance shows a fixed drawable, center-cropped with 8 dp rounded corners, in
        // place of the skin's thumbnail file.
        if (isDiyEntrance(this.skinType, i)) {
            Glide.with(context).load(Integer.valueOf(R.drawable.ic_custom_diy_entrance))
                    .transform(new Transformation[]{new CenterCropTransformation(), new RoundedCornersTransformation2(ViewExtensionKt.dpToPx(8))})
                    .into(binding.skinImageView);
        } else {
            ImageHelper imageHelper = ImageHelper.INSTANCE;
            RoundedCornerImageView roundedCornerImageView = binding.skinImageView;
            String absolutePath = new File(skinItemData.getSkinLocalInfo().getThumbPath()).getAbsolutePath();
            ImageHelper.loadImage(roundedCornerImageView, absolutePath, false);
        }
        // The text is set only when it differs, so rebinding the same item leaves the name view
        // untouched.
        if (!TextUtils.equals(binding.nameView.getText(), skinItemData.getSkinLocalInfo().getName())) {
            binding.nameView.setText(skinItemData.getSkinLocalInfo().getName());
        }
        if (skinItemData.isUsing()) {
            binding.usingView.setVisibility(View.VISIBLE);
        } else {
            binding.usingView.setVisibility(View.GONE);
        }
        if (skinItemData.isUsing()) {
            binding.usingView.setVisibility(View.VISIBLE);
        } else {
            binding.usingView.setVisibility(View.GONE);
        }
        // The badge appears when the skin's type equals the companion's badge type; edit mode
        // hides it again further down.
        if (skinItemData.getSkinLocalInfo().getType() == SkinLocalInfo.Companion.getBadgeType()) {
            binding.badgeView.setVisibility(View.VISIBLE);
        } else {
            binding.badgeView.setVisibility(View.GONE);
        }
        // Reset on every bind because rows are recycled; only ineligible rows in edit mode may
        // turn it back on.
        binding.lockView.setVisibility(View.GONE);
        if (this.isEditMode) {
            // Only skins that are not the DIY entrance, not in use and not built in can be checked.
            if (!isDiyEntrance(this.skinType, i) && !skinItemData.isUsing() && !skinItemData.getSkinLocalInfo().isBuiltIn()) {
                if (skinItemData.isUsing()) {
                    binding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            SkinLocalAdapter.showUsingSkinHint(context, view);
                        }
                    });
                } else {
                    // Eligible rows show the check view with an icon matching the current flag,
                    // and a click toggles it.
                    binding.checkView.setVisibility(View.VISIBLE);
                    updateCheckIcon(binding, skinItemData.isChecked());
                    binding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            SkinLocalAdapter.toggleSelection(skinItemData, SkinLocalAdapter.this, binding, view);
                        }
                    });
                }
            } else {
                // Ineligible rows can show a lock icon when the skin config enables it; they have
                // no check view and no click listener, so tapping them does nothing.
                if (ModuleHolderManager.Companion.getInstance().getSkinConfig().isLockIconEnabled()) {
                    binding.lockView.setVisibility(View.VISIBLE);
                }
                binding.checkView.setVisibility(View.GONE);
                binding.getRoot().setOnClickListener(null);
            }
            binding.badgeView.setVisibility(View.GONE);
        } else {
            // The listener captures the bound position i, which openSkin uses to recognise the DIY
            // entrance.
            binding.checkView.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SkinLocalAdapter.openSkin(skinItemData, context, SkinLocalAdapter.this, i, view);
                }
            });
        }
        AppMethodBeat.o(46352);
    }

    public static final void showUsingSkinHint(Context context, View view) {
        AppMethodBeat.i(46394);
        // The hint toast is shown only when ClickThrottle allows the click.
        if (ClickThrottle.INSTANCE.allowClick()) {
            ToastUtil.showText(context, context.getString(R.string.delete_using_skin_hint), Toast.LENGTH_SHORT);
        }
        AppMethodBeat.o(46394);
    }

    /**
     * The flag is flipped first so the listener and the icon both see the new state; only the icon
     * is redrawn through the binding, with no notifyItemChanged.
     */
    public static final void toggleSelection(SkinItemData skinItemData, SkinLocalAdapter skinLocalAdapter, SkinItemBinding skinItemBinding, View view) {
        AppMethodBeat.i(46401);
        skinItemData.setChecked(!skinItemData.isChecked());
        OnSkinSelectListener listener = skinLocalAdapter.getListener();
        boolean checked = skinItemData.isChecked();
        SkinLocalInfo skinLocalInfo = skinItemData.getSkinLocalInfo();
        listener.onSelectionChanged(checked, skinLocalInfo);
        skinLocalAdapter.updateCheckIcon(skinItemBinding, skinItemData.isChecked());
        AppMethodBeat.o(46401);
    }

    public static final void openSkin(SkinItemData skinItemData, Context context, SkinLocalAdapter skinLocalAdapter, int i, View view) {
        AppMethodBeat.i(46437);
        // An in-use mechanical skin, on a device that supports mechanical keyboards, is routed to
        // a separate page instead of the detail screen.
        if (skinItemData.isUsing() && MechanicalKbUtils.isSupported() && MechanicalKbUtils.isMechanicalSkin(skinItemData.getSkinLocalInfo().getToken())) {
            ActivityRouter2.navigate(context, (byte) 120, null);
            AppMethodBeat.o(46437);
            return;
        }
        // The DIY entrance opens the DIY route and logs a click event, then returns without
        // opening details.
        if (skinLocalAdapter.isDiyEntrance(skinLocalAdapter.getSkinType(), i)) {
            ARouter.getInstance().build("/shop_skin/skin-diy").navigation(context);
            ShopStats.logWithMap("BICPageShopSkinMineOEM", "BISEventClick", "BICElementShopSkinMineDiyOEM", null);
            AppMethodBeat.o(46437);
            return;
        }
        SkinDetailActivity.Companion companion = SkinDetailActivity.Companion;
        String token = skinItemData.getSkinLocalInfo().getToken();
        FragmentActivity fragmentActivity = skinLocalAdapter.activity;
        SkinMineActivity skinMineActivity = null;
        if (fragmentActivity instanceof SkinMineActivity) {
            skinMineActivity = (SkinMineActivity) fragmentActivity;
        }
        // The share flag is null when the host is not a SkinMineActivity, and otherwise is that
        // activity's is_hide_share value.
        IntentBuilder detailRoute = companion.createRouteRequest(context, null, token, skinMineActivity == null ? null : Boolean.valueOf(skinLocalAdapter.isShareHidden(skinMineActivity)));
        context.startActivity(detailRoute.createIntent(context, java.util.Collections.<String, Object>emptyMap()));
        AppMethodBeat.o(46437);
    }

    /**
     * Every row inflates the same SkinItemBinding, whatever the view type.
     */
    public SkinViewHolder createSkinViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(46300);
        SkinItemBinding binding = SkinItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        SkinViewHolder skinViewHolder = new SkinViewHolder(binding);
        AppMethodBeat.o(46300);
        return skinViewHolder;
    }

    /**
     * True only for skin type 1 at position 0, and then only when there is no SkinMineActivity
     * host or its share flag is false.
     */
    public final boolean isDiyEntrance(int i, int i2) {
        AppMethodBeat.i(46368);
        boolean z = false;
        if (i == 1 && i2 == 0) {
            FragmentActivity fragmentActivity = this.activity;
            SkinMineActivity skinMineActivity = null;
            if (fragmentActivity instanceof SkinMineActivity) {
                skinMineActivity = (SkinMineActivity) fragmentActivity;
            }
            if (skinMineActivity == null || !isShareHidden(skinMineActivity)) {
                z = true;
            }
        }
        AppMethodBeat.o(46368);
        return z;
    }

    public final void updateCheckIcon(SkinItemBinding skinItemBinding, boolean z) {
        AppMethodBeat.i(46376);
        if (z) {
            skinItemBinding.checkView.setImageDrawable(ColorResolver.getDrawable(skinItemBinding.getRoot().getContext(), R.drawable.ic_radio_mini_checked));
        } else {
            skinItemBinding.checkView.setImageDrawable(ColorResolver.getDrawable(skinItemBinding.getRoot().getContext(), R.drawable.ic_radio_mini_unchecked));
        }
        AppMethodBeat.o(46376);
    }

    public final boolean isShareHidden(SkinMineActivity skinMineActivity) {
        AppMethodBeat.i(46382);
        SharedPrefsStore store = SharedPrefsProvider.wrapActivityIntent(skinMineActivity);
        // A missing store counts as not hidden.
        boolean hidden = store == null ? false : store.getBoolean("is_hide_share", false);
        AppMethodBeat.o(46382);
        return hidden;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(46390);
        int size = this.dataList.size();
        AppMethodBeat.o(46390);
        return size;
    }

    /**
     * Holds the binding so bindSkinItem can reach the child views directly.
     */
    public static final class SkinViewHolder extends RecyclerView.ViewHolder {
        public final SkinItemBinding binding;

        public final SkinItemBinding getBinding() {
            return this.binding;
        }

        public SkinViewHolder(SkinItemBinding skinItemBinding) {
            super(skinItemBinding.getRoot());
            AppMethodBeat.i(19909);
            this.binding = skinItemBinding;
            AppMethodBeat.o(19909);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(SkinViewHolder skinViewHolder, int i) {
        AppMethodBeat.i(46443);
        bindSkinItem(skinViewHolder, i);
        AppMethodBeat.o(46443);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SkinViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(46440);
        SkinViewHolder skinViewHolder = createSkinViewHolder(viewGroup, i);
        AppMethodBeat.o(46440);
        return skinViewHolder;
    }
}
