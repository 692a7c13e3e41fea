/*
 * Binds a dynamic module made of up to three data items onto a skin item row. Item 0 fills the
 * icon and title, item 1 the right-hand text, item 2 the end icon. bindViewHolder first hides the
 * optional views, then shows each one only when its item exists and carries what it needs. Each
 * listener is a lambda that forwards to one of the static click methods, which look up the item's
 * click action when the tap happens.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;
import com.baidu.input.shop.utils.ImageHelper;

import java.util.List;

public final class DynamicModuleItem4 extends DynamicModule {
    public DynamicDetailModuleModel detailModel;
    public final List<DynamicDataItem> data;
    public final DynamicModuleType moduleType;

    /**
     * Module type and data list are checked for null; the detail model is stored without a check.
     */
    public DynamicModuleItem4(DynamicModuleType dynamicModuleType, List<DynamicDataItem> list, DynamicDetailModuleModel dynamicDetailModuleModel) {
        Preconditions4.checkParameterNotNull(dynamicModuleType, "moduleType");
        Preconditions4.checkParameterNotNull(list, "data");
        AppMethodBeat.i(97894);
        this.moduleType = dynamicModuleType;
        this.detailModel = dynamicDetailModuleModel;
        this.data = list;
        AppMethodBeat.o(97894);
    }

    /**
     * Bound only when item 0 had a click action, so the action is expected to be non-null here and
     * checkNotNull enforces that.
     */
    public static final void onTitleClick(DynamicModuleItem4 dynamicModuleItem4, View view) {
        AppMethodBeat.i(97957);
        Preconditions4.checkParameterNotNull(dynamicModuleItem4, "this$0");
        ItemClickListener2 clickAction = dynamicModuleItem4.getItems().get(0).getClickAction();
        Preconditions4.checkNotNull(clickAction);
        Preconditions4.checkExpressionNotNull(view, "it");
        clickAction.onClick(view);
        AppMethodBeat.o(97957);
    }

    /**
     * Title fallback: used when item 0 has no action but a third item exists, so a title tap runs
     * item 2's action. The action is read again at tap time and skipped if null.
     */
    public static final void onTitleFallbackClick(DynamicModuleItem4 dynamicModuleItem4, View view) {
        AppMethodBeat.i(97963);
        Preconditions4.checkParameterNotNull(dynamicModuleItem4, "this$0");
        ItemClickListener2 clickAction = dynamicModuleItem4.getItems().get(2).getClickAction();
        if (clickAction != null) {
            Preconditions4.checkExpressionNotNull(view, "it");
            clickAction.onClick(view);
        }
        AppMethodBeat.o(97963);
    }

    /**
     * Runs item 1's action for the right-hand text, read at tap time and skipped if null.
     */
    public static final void onSubtitleClick(DynamicModuleItem4 dynamicModuleItem4, View view) {
        AppMethodBeat.i(97972);
        Preconditions4.checkParameterNotNull(dynamicModuleItem4, "this$0");
        ItemClickListener2 clickAction = dynamicModuleItem4.getItems().get(1).getClickAction();
        if (clickAction != null) {
            Preconditions4.checkExpressionNotNull(view, "it");
            clickAction.onClick(view);
        }
        AppMethodBeat.o(97972);
    }

    /**
     * End icon tap runs item 2's action, the same lookup the title fallback uses.
     */
    public static final void onMoreClick(DynamicModuleItem4 dynamicModuleItem4, View view) {
        AppMethodBeat.i(97980);
        Preconditions4.checkParameterNotNull(dynamicModuleItem4, "this$0");
        ItemClickListener2 clickAction = dynamicModuleItem4.getItems().get(2).getClickAction();
        if (clickAction != null) {
            Preconditions4.checkExpressionNotNull(view, "it");
            clickAction.onClick(view);
        }
        AppMethodBeat.o(97980);
    }

    @Override // com.baidu.DynamicModule
    public void bindViewHolder(DynamicViewHolder dynamicViewHolder) {
        AppMethodBeat.i(97950);
        Preconditions4.checkParameterNotNull(dynamicViewHolder, "viewHolder");
        // Cast without a check: this module must only be bound to a SkinItemViewHolder.
        SkinItemViewHolder skinItemViewHolder = (SkinItemViewHolder) dynamicViewHolder;
        Context context = skinItemViewHolder.itemView.getContext();
        // Both optional views start hidden on every bind, so a recycled holder never keeps the
        // right text or end icon of the module it showed before.
        skinItemViewHolder.getBinding().rightTextView.setVisibility(View.GONE);
        skinItemViewHolder.getBinding().endIcon.setVisibility(View.GONE);
        // With no items only the two views above are hidden; icon, title and their listener are
        // left as they were.
        if (!getItems().isEmpty()) {
                        ImageView imageView = skinItemViewHolder.getBinding().icon;
            Preconditions4.checkExpressionNotNull(imageView, "holder.itemBinding.icon");
            ImageHelper.INSTANCE.loadImage(imageView, getItems().get(0).getResourcePngOrGif(), false);
            TextView textView = skinItemViewHolder.getBinding().title;
            String title = getItems().get(0).getTitle();
            // A null title shows as empty text.
            if (title == null) {
                title = "";
            }
            textView.setText(title);
            // Listener choice, for example with three items and no action on item 0: the title
            // forwards to item 2's action.
            if (getItems().get(0).getClickAction() != null) {
                skinItemViewHolder.getBinding().title.setOnClickListener(view -> onTitleClick(this, view));
            } else if (getItems().size() > 2) {
                skinItemViewHolder.getBinding().title.setOnClickListener(view -> onTitleFallbackClick(this, view));
            } else {
                // Clearing the listener stops a recycled holder from keeping a previous module's
                // title click.
                skinItemViewHolder.getBinding().title.setOnClickListener((View.OnClickListener) null);
            }
            if (getItems().size() > 1) {
                String title2 = getItems().get(1).getTitle();
                if (title2 == null) {
                    title2 = "";
                }
                // The right text is shown only when item 1's title is not blank and item 1 has an
                // action; otherwise it stays hidden, as it does when there is only one item.
                if (!kotlin.text.StringsKt.isBlank((CharSequence) title2) && getItems().get(1).getClickAction() != null) {
                    skinItemViewHolder.getBinding().rightTextView.setText(title2);
                    skinItemViewHolder.getBinding().rightTextView.setVisibility(View.VISIBLE);
                    skinItemViewHolder.getBinding().rightTextView.setOnClickListener(view -> onSubtitleClick(this, view));
                } else {
                    skinItemViewHolder.getBinding().rightTextView.setVisibility(View.GONE);
                }
            }
            if (getItems().size() > 2) {
                skinItemViewHolder.getBinding().endIcon.layout(0, 0, 0, 0);
                skinItemViewHolder.getBinding().endIcon.setVisibility(View.VISIBLE);
                skinItemViewHolder.getBinding().endIcon.setOnClickListener(view -> onMoreClick(this, view));
                // A non-blank image source for item 2 is loaded through Glide; a blank one falls
                // back to the bundled vector_more drawable.
                if (!kotlin.text.StringsKt.isBlank((CharSequence) getItems().get(2).getResourcePngOrGif())) {
                    com.bumptech.glide.Glide.with(context).load(getItems().get(2).getResourcePngOrGif()).into(skinItemViewHolder.getBinding().endIcon);
                } else {
                    skinItemViewHolder.getBinding().endIcon.setImageResource(com.baidu.input_vivo.R.drawable.vector_more);
                }
            }
        }
        AppMethodBeat.o(97950);
    }

    @Override // com.baidu.DynamicModule
    public DynamicDetailModuleModel getModel() {
        return this.detailModel;
    }

    @Override // com.baidu.DynamicModule
    public List<DynamicDataItem> getItems() {
        return this.data;
    }

    @Override // com.baidu.DynamicModule
    public DynamicModuleType getModuleType() {
        return this.moduleType;
    }
}
